/*
 * Read-only pair of a float frame ID and an image file name; getFrameImagePath prefixes the name
 * with "frames/".
 */
package com.pelrivex.extend;

public class IF_FrameInfo {

	private float _id;
	private String _assetPath;

	public IF_FrameInfo(float ID, String path) {
		_id = ID;
		_assetPath = path;
	}

	public float getFrameID() {
		return _id;
	}

	public String getNameOfFrame() {
		return _assetPath;
	}

	public String getFrameImagePath() {
		return "frames/" + _assetPath;
	}
}
