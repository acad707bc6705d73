/*
 * Builds a fixed, ordered catalog of twelve frames, each pairing a float ID with an image file
 * name, and offers lookup by list index, by name or at random. The IDs are the keys that
 * FrameLayoutCreater.getFrameData compares exactly to choose a frame's layout.
 */
package com.pelrivex.processing;

import com.pelrivex.extend.IF_FrameInfo;

import java.util.ArrayList;
import java.util.Random;

public class FrameCreater {
	
	private ArrayList<IF_FrameInfo> arr;
	
	public FrameCreater(){
		arr = new ArrayList<IF_FrameInfo>();
		init();
	}
	
	private void init(){
		arr.add(new IF_FrameInfo(1.1f, "frames0.png"));
		arr.add(new IF_FrameInfo(1.2f, "frames1.png"));
		arr.add(new IF_FrameInfo(1.3f, "frames2.png"));
		arr.add(new IF_FrameInfo(1.4f, "frames3.png"));
		arr.add(new IF_FrameInfo(1.5f, "frames4.png"));
		arr.add(new IF_FrameInfo(1.6f, "frames5.png"));
		arr.add(new IF_FrameInfo(1.7f, "frames6.png"));
		arr.add(new IF_FrameInfo(1.8f, "frames7.png"));
		arr.add(new IF_FrameInfo(1.9f, "frames8.png"));
		arr.add(new IF_FrameInfo(1.11f, "frames9.png"));
		arr.add(new IF_FrameInfo(1.12f, "frames11.png"));
		arr.add(new IF_FrameInfo(1.13f, "frames12.png"));
	}
	
	public IF_FrameInfo getFrameInfo(int index){
		return arr.get(index);
	}
	
	/**
	 * r.nextInt(11) + 1 yields 1 to 11, so the result is one of the entries at those indices.
	 */
	public IF_FrameInfo get_random(){
		Random r = new Random();
		
		return arr.get(r.nextInt(11) + 1);
	}
	
	/**
	 * Compares against the bare file name, not the "frames/" path, and returns the first match or
	 * null when none matches.
	 */
	public IF_FrameInfo findByName(String name){
		for(int i = 0 ; i < arr.size() ; i++){
			if(arr.get(i).getNameOfFrame().equals(name)){
				return arr.get(i);
			}
		}
		
		return null;
	}
}
