package com.draleren.systems.discoverdhofar;

/*##################################################

    Class description:
        * A class to represent a Phone number.
        * It contains the name of the number in Arabic
          the name in English & the number itself.

####################################################
*/
public class ImportantNumber {

    /*---------------------------------------

        Class vars.

    ----------------------------------------*/
    int phoneNo;
    String nameAr;
    String nameEn;


    /*---------------------------------------

        Getters & setters:

    ----------------------------------------*/
    public String getNameAr() {
        return nameAr;
    }

    public void setPhoneNo(int phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    /**
     * Stored as int, so leading zeros are not kept and the value cannot exceed 2147483647.
     */
    public int getPhoneNo() {
        return phoneNo;
    }
}
