-- Stand-in data for StandInServer: the schema and rows of the salalahdb file it builds and serves.
-- Places and coordinates are real places of Dhofar (approximate, 4 decimals). Phone numbers other
-- than 9999 (Oman's emergency number) are placeholders.
-- Statements end with ";" at the end of a line; lines starting with -- are dropped.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE category (_id INTEGER PRIMARY KEY, nameAr TEXT, nameEn TEXT);
INSERT INTO category VALUES
 (1, 'الشواطئ', 'Beaches'),
 (2, 'العيون والشلالات', 'Springs and waterfalls'),
 (3, 'المواقع التاريخية', 'Historic sites'),
 (4, 'الجبال والكهوف', 'Mountains and caves'),
 (5, 'الفنادق', 'Hotels'),
 (6, 'المطاعم', 'Restaurants');
CREATE TABLE willaya (_id INTEGER PRIMARY KEY, nameAr TEXT, nameEn TEXT);
INSERT INTO willaya VALUES (1, 'صلالة', 'Salalah'), (2, 'طاقة', 'Taqah'), (3, 'مرباط', 'Mirbat'), (4, 'رخيوت', 'Rakhyut');
CREATE TABLE locations (locID INTEGER PRIMARY KEY, nameAr TEXT, nameEn TEXT, descriptionAr TEXT, descriptionEn TEXT,
 website TEXT, noteAr TEXT, noteEn TEXT, addressAr TEXT, addressEn TEXT, willayaID INTEGER, categoryID INTEGER,
 lat REAL, lon REAL, thumbnail INTEGER);
INSERT INTO locations VALUES
 (1, 'شاطئ الحافة', 'Haffa Beach', 'شاطئ رملي طويل على كورنيش صلالة تحفه أشجار النخيل وجوز الهند.',
  'A long sandy beach on the Salalah corniche, lined with coconut and banana groves.', 'https://www.experienceoman.om',
  'السباحة خطرة في موسم الخريف.', 'Swimming is dangerous in the khareef season.', 'الحافة، صلالة', 'Al Haffa, Salalah', 1, 1, 17.0030, 54.1130, 1),
 (2, 'شاطئ المغسيل', 'Mughsail Beach', 'شاطئ أبيض تحت الجبال غرب صلالة، وفيه نوافير البحر الطبيعية.',
  'A white beach below the mountains west of Salalah, with natural sea blowholes.', 'https://www.experienceoman.om',
  'ابتعد عن فتحات النوافير عند ارتفاع الموج.', 'Keep away from the blowholes when the sea is high.', 'طريق المغسيل، صلالة', 'Mughsail road, Salalah', 1, 1, 16.8803, 53.7745, 2),
 (3, 'شاطئ رخيوت', 'Rakhyut Beach', 'خليج هادئ بين الجبال في أقصى غرب ظفار.',
  'A quiet bay between the mountains in the far west of Dhofar.', 'https://www.experienceoman.om',
  'الطريق جبلي ومتعرج.', 'The road is steep and winding.', 'رخيوت', 'Rakhyut', 4, 1, 16.7406, 53.4176, 3),
 (4, 'عين رزات', 'Ain Razat', 'عين ماء عذبة تحيط بها حدائق وأشجار شرق صلالة.',
  'A freshwater spring among gardens and trees east of Salalah.', 'https://www.experienceoman.om',
  'مكان مناسب للنزهات العائلية.', 'A good place for family picnics.', 'رزات، صلالة', 'Razat, Salalah', 1, 2, 17.1325, 54.2358, 1),
 (5, 'وادي دربات', 'Wadi Darbat', 'واد أخضر فيه بحيرات وشلال كبير يجري في موسم الخريف.',
  'A green valley with lakes and a large waterfall that runs in the khareef season.', 'https://www.experienceoman.om',
  'الشلال يجري بعد الخريف فقط.', 'The waterfall runs only after the khareef.', 'دربات، طاقة', 'Darbat, Taqah', 2, 2, 17.1080, 54.4470, 2),
 (6, 'منتزه البليد الأثري', 'Al Baleed Archaeological Park', 'أطلال مدينة ظفار القديمة ومتحف أرض اللبان.',
  'The ruins of the old city of Zafar and the Museum of the Frankincense Land.', 'https://www.experienceoman.om',
  'يغلق يوم الجمعة صباحا.', 'Closed on Friday mornings.', 'البليد، صلالة', 'Al Baleed, Salalah', 1, 3, 17.0001, 54.1245, 3),
 (7, 'سمهرم', 'Sumhuram Archaeological Park', 'ميناء قديم لتجارة اللبان يطل على خور روري.',
  'An ancient frankincense port overlooking Khor Rori.', 'https://www.experienceoman.om',
  'رسوم دخول رمزية.', 'A small entry fee is charged.', 'خور روري، طاقة', 'Khor Rori, Taqah', 2, 3, 17.0389, 54.4331, 7),
 (8, 'طوي أعتير', 'Tawi Atair Sinkhole', 'حفرة طبيعية عميقة في الجبال تسكنها الطيور.',
  'A deep natural sinkhole in the mountains, home to many birds.', 'https://www.experienceoman.om',
  'لا تقترب من حافة الحفرة.', 'Do not go near the edge.', 'طوي أعتير، مرباط', 'Tawi Atair, Mirbat', 3, 4, 17.1097, 54.5653, 1),
 (9, 'كراون بلازا صلالة', 'Crowne Plaza Resort Salalah', 'منتجع على شاطئ البحر في صلالة.',
  'A beachfront resort in Salalah.', 'https://www.ihg.com',
  'الحجز المسبق مطلوب في الخريف.', 'Book ahead in the khareef season.', 'الدهاريز، صلالة', 'Ad Dahariz, Salalah', 1, 5, 17.0065, 54.0665, 2),
 (10, 'مطعم بن عتيق', 'Bin Ateeq Restaurant', 'مطعم يقدم الأكلات العمانية التقليدية في جلسات أرضية.',
  'A restaurant serving traditional Omani dishes with floor seating.', 'https://www.experienceoman.om',
  'يفتح حتى منتصف الليل.', 'Open until midnight.', 'وسط صلالة', 'Central Salalah', 1, 6, 17.0190, 54.0880, 3);
CREATE VIRTUAL TABLE locationsfts USING fts4 (locID, nameAr, nameEn, descriptionAr, descriptionEn, website, noteAr, noteEn,
 addressAr, addressEn, willayaID, categoryID, lat, lon, thumbnail);
INSERT INTO locationsfts SELECT locID, nameAr, nameEn, descriptionAr, descriptionEn, website, noteAr, noteEn,
 addressAr, addressEn, willayaID, categoryID, lat, lon, thumbnail FROM locations;
CREATE TABLE images (_id INTEGER, imgurl TEXT);
INSERT INTO images VALUES
 (9, 'http://data.example/DiscoverDhofar/images/crowne-plaza-1.png'),
 (9, 'http://data.example/DiscoverDhofar/images/crowne-plaza-2.png'),
 (6, 'http://data.example/DiscoverDhofar/images/al-baleed.png');
CREATE TABLE numbers (_id INTEGER, number TEXT);
INSERT INTO numbers VALUES (9, '23235333');
CREATE TABLE importantNum (nameAr TEXT, nameEn TEXT, phoneNo INTEGER);
INSERT INTO importantNum VALUES
 ('الشرطة', 'Police', 9999),
 ('الإسعاف', 'Ambulance', 9999),
 ('الدفاع المدني', 'Civil Defence', 9999),
 ('مستشفى السلطان قابوس', 'Sultan Qaboos Hospital', 23211555);
