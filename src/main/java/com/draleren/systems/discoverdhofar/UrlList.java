/*
 * A growing list of image strings; getItems returns the live list, not a copy.
 */
package com.draleren.systems.discoverdhofar;

import java.util.ArrayList;

public class UrlList {

	private ArrayList items = new ArrayList();
	
	public UrlList () {

	}
	
	public ArrayList getItems()
	{
		return items;
	}
	
	public void addItem(String image)
	{
		this.items.add(image);
	}

}
