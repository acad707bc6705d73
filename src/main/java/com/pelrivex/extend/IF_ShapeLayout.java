/*
 * Mutable holder for one frame's placement: RelativeLayout parameters, an ordered point list and a
 * shape type code. FrameLayoutCreater fills all three, and the getters hand back the stored
 * objects themselves.
 */
package com.pelrivex.extend;

import android.graphics.PointF;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class IF_ShapeLayout {
	private RelativeLayout.LayoutParams layoutParams;
	private ArrayList<PointF> arr_point;
	private int typeOfShape;

	/**
	 * Shape type codes; FrameLayoutCreater only adds points for TYPE_CUSTOM, so oval and rect
	 * results carry an empty list.
	 */
	public final static int TYPE_OVAL = 0x01;
	public final static int TYPE_RECT = 0x02;
	public final static int TYPE_CUSTOM = 0x03;

	public void setLayoutParams(RelativeLayout.LayoutParams _data) {
		layoutParams = _data;
	}

	public RelativeLayout.LayoutParams getLayoutParams() {
		return layoutParams;
	}

	public void setListOfPoint(ArrayList<PointF> _data) {
		arr_point = _data;
	}

	public ArrayList<PointF> getListOfPoint() {
		return arr_point;
	}

	public void setShapeType(int _type) {
		typeOfShape = _type;
	}

	public int getShapeType() {
		return typeOfShape;
	}
}
