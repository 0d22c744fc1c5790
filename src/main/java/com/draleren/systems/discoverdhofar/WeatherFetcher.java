/*
 * Makes a blocking HTTP GET for current weather and returns the whole response body as a string,
 * or null on any failure. Because it waits on the network, it has to be called off the Android
 * main thread.
 */
package com.draleren.systems.discoverdhofar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeatherFetcher {

	public String fetchWeather(String city){

		// The city argument is ignored; the request always uses the fixed URL.
		String urlString="http://api.openweathermap.org/data/2.5/weather?q=Salalah&APPID=YOUR_APP_ID";


		HttpURLConnection conn1=null;
		InputStream is=null;
		try{
			URL url1=new URL(urlString);
			conn1=(HttpURLConnection)url1.openConnection();
			conn1.setRequestMethod("GET");
			conn1.setDoInput(true);
			conn1.setDoOutput(true);
			conn1.connect();
			StringBuffer buffer=new StringBuffer();
			is = conn1.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String inputLine;
			while ((inputLine = br.readLine()) != null) {
				// readLine drops line endings, so each line is joined back with CRLF; a body
				// without a final newline gains one.
				buffer.append(inputLine + "\r\n");
			}
			is.close();
			conn1.disconnect();
			String response = buffer.toString();
			return response;
		}catch (Throwable t) {
			t.printStackTrace();
		} finally {
			// Cleanup can run after the stream was already closed, or while is or conn1 is still
			// null. Each call has its own catch so that a failure in one does not skip the other.
			try {is.close();} catch (Throwable t) {}
			try {conn1.disconnect();} catch (Throwable t) {}
		}
		return null;

	}
	
	public String echo(String message){
		return message;
	}
	
	private static String baseUrl = "http://api.openweathermap.org/data/2.5/weather?q=";
	private static String appIdSuffix = "&APPID=YOUR_APP_ID";
}
