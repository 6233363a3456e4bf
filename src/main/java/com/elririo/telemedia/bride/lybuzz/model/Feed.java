/*
 * Bundles a list of feed entries with a total count that the caller supplies rather than one taken
 * from the list size. Entries come from a JSON array, one WhatsHotItem per element, with failing
 * elements skipped. They can also come from a single JSON object wrapped as one WeddingPost, or
 * from a ready-made list.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Feed {

	private ArrayList<Wedding2> items = new ArrayList<Wedding2>();
	private int count = 0;
	public Feed(JSONArray whatNewArray,int count) {
		super();
		this.count=count;
		
		for(int i=0;i<whatNewArray.length();i++){
				try{
					items.add(new WhatsHotItem(whatNewArray.getJSONObject(i)));
				}catch(Exception e){e.printStackTrace();}
			}

	}

	public Feed(JSONObject jsonObject,int count, int width) {
		this.count=count;
		WeddingPost post = new WeddingPost(jsonObject,width);
		System.out.println("Contains::======================================================"+post.getId()+" IMAGE:::"+post.getImageUrl());
		items.add(post);
		
		
	}

	/**
	 * Keeps the given list object itself, so later changes the caller makes to it show through
	 * getItems.
	 */
	public Feed(ArrayList feedItems, int totalCount) {
		super();
		this.count=totalCount;
	this.items=feedItems;
	}

	public ArrayList<Wedding2> getItems() {
		
		return items;
	}

	public int getCount() {
		
		return count;
	}

}
