/*
 * Maps a frame ID to a sized, positioned region with a shape, returned as an IF_ShapeLayout. Each
 * branch of getFrameData sets that region's size and margins in percent, plus either a rectangle
 * or oval type or an ordered outline of points. The shared tail then scales these by Supporter's
 * ratio and pattern-size fields into pixel layout parameters. Those fields must be set before
 * calling, since Supporter.initial leaves them at 0.
 */
package com.pelrivex.processing;

import android.graphics.PointF;
import android.widget.RelativeLayout;

import com.pelrivex.extend.IF_ShapeLayout;
import com.pelrivex.extend.Supporter;

import java.util.ArrayList;

public class FrameLayoutCreater {
	
	public FrameLayoutCreater()
	{
		
	}
	/**
	 * Each call builds a new IF_ShapeLayout and a new point list, so callers can change one result
	 * without affecting later calls. An ID that matches no branch keeps all four sizes at 0, the
	 * TYPE_CUSTOM type and an empty list, which gives 0 by 0 layout params at margin 0.
	 */
	public IF_ShapeLayout getFrameData(float _id){
		IF_ShapeLayout result = new IF_ShapeLayout();
		// Percent values before scaling; kept as double so the multiplication and division below
		// are not integer arithmetic.
		double margin_top = 0, width = 0, height = 0, margin_left = 0;
		// TYPE_CUSTOM is the default; only the rect and oval branches override it.
		int type = IF_ShapeLayout.TYPE_CUSTOM;
		ArrayList<PointF> list_point = new ArrayList<PointF>(); 
		// Matching uses exact float equality, so the argument must be the same float value as the
		// literal here, as FrameCreater's IDs are; 1.1f and 1.11f are separate branches.
		if(_id == 1.1f){
			width = 65;
			height = 60;
			margin_left = 26;
			margin_top = 35;
			// Rectangle and oval branches add no points; the type alone describes the shape inside
			// the box.
			type = IF_ShapeLayout.TYPE_RECT;
		}else if(_id == 1.2f){
			width = 50;
			height = 70;
			margin_left = 4;
			margin_top = 24;
			// Outline points for TYPE_CUSTOM shapes, kept in order; every coordinate lies between
			// 0 and 100 and is stored unscaled, unlike the box sizes below.
			list_point.add(new PointF(50	,1		));
			list_point.add(new PointF(9		,1		));	
			list_point.add(new PointF(6		,9		));	
			list_point.add(new PointF(2		,27		));
			list_point.add(new PointF(2		,40		));	
			list_point.add(new PointF(6		,47		));	
			list_point.add(new PointF(16	,55		));	
			list_point.add(new PointF(30	,62		));	
			list_point.add(new PointF(50	,62		));	
			list_point.add(new PointF(74	,62		));	
			list_point.add(new PointF(95	,50		));	
			list_point.add(new PointF(97	,42		));	
			list_point.add(new PointF(98	,32		));	
			list_point.add(new PointF(98	,21		));	
			list_point.add(new PointF(94	,11		));	
			list_point.add(new PointF(91	,1		));	
			list_point.add(new PointF(52	,1		));	
			
		}else if(_id == 1.3f){
			width = 63;
			height = 53;
			margin_left = 11;
			margin_top = 42;
			
			list_point.add(new PointF(50 , 7		));
			list_point.add(new PointF(3 , 8		));	
			list_point.add(new PointF(9 , 38		));	
			list_point.add(new PointF(13 , 71		));
			list_point.add(new PointF(13 , 75		));	
			list_point.add(new PointF(24 , 90		));
			list_point.add(new PointF(50 , 90		));	
			list_point.add(new PointF(61 , 90		));	
			list_point.add(new PointF(72 , 76		));	
			list_point.add(new PointF(76 , 59		));	
			list_point.add(new PointF(78 , 50		));	
			list_point.add(new PointF(80 , 34		));	
			list_point.add(new PointF(82 , 7		));	
			list_point.add(new PointF(52 , 7		));
		}else if(_id == 1.4f){
			width = 44;
			height = 55;
			margin_left = 28;
			margin_top = 30;
			type = IF_ShapeLayout.TYPE_RECT;
			
		}
		else if(_id == 1.5f){
			width = 52;
			height = 36;
			margin_left = 16;
			margin_top = 58;
			type = IF_ShapeLayout.TYPE_OVAL;
			
		}
		else if(_id == 1.6f){
			width = 67;
			height = 49;
			margin_left = 23;
			margin_top = 44;
			
			
			list_point.add(new PointF(50 , 1	));
			list_point.add(new PointF(41 ,  3	));	
			list_point.add(new PointF(35 ,  4	));	
			list_point.add(new PointF(30 ,  6	));
			list_point.add(new PointF(25 ,  9	));	
			list_point.add(new PointF(20 ,  13	));
			list_point.add(new PointF(15 ,  17	));	
			list_point.add(new PointF(10 ,  24	));	
			list_point.add(new PointF(5 ,   33	));	
			list_point.add(new PointF(4 ,   35	));
			list_point.add(new PointF(3 ,   38	));	
			list_point.add(new PointF(2 ,   43	));
			list_point.add(new PointF(2 ,   55	));	
			list_point.add(new PointF(3 ,   60	));
			list_point.add(new PointF(4 ,   64	));	
			list_point.add(new PointF(5 ,   67	));	
			list_point.add(new PointF(5 ,   70	));	
			list_point.add(new PointF(7 ,   72	));	
			list_point.add(new PointF(10,   77	));	
			list_point.add(new PointF(15,   83	));
			list_point.add(new PointF(21,   88	));	
			list_point.add(new PointF(25,   90	));
			list_point.add(new PointF(55,   98	));	
			list_point.add(new PointF(61,   98	));	
			list_point.add(new PointF(66,   97	));	
			list_point.add(new PointF(72,   95	));	
			list_point.add(new PointF(78,   92	));	
			list_point.add(new PointF(83,   88	));	
			list_point.add(new PointF(88,   83	));	
			list_point.add(new PointF(93,   76	));	
			list_point.add(new PointF(95,   72	));	
			list_point.add(new PointF(96,   69	));	
			list_point.add(new PointF(98,   63	));	
			list_point.add(new PointF(99,   55	));	
			list_point.add(new PointF(99,   44	));	
			list_point.add(new PointF(95,   31	));	
			list_point.add(new PointF(90,   23	));	
			list_point.add(new PointF(85,   17	));	
			list_point.add(new PointF(80,   12	));	
			list_point.add(new PointF(75,   8	));	
			list_point.add(new PointF(70,   6	));	
			list_point.add(new PointF(65,   4	));	
			list_point.add(new PointF(59,   2	));	
			
		}else if(_id == 1.7f){
			width = 48;
			height = 35;
			margin_left = 6;
			margin_top = 61;
			
			list_point.add(new PointF(50,	0	));
			list_point.add(new PointF(30,	0	));
			list_point.add(new PointF(3,	50	));
			list_point.add(new PointF(3,	76	));
			list_point.add(new PointF(20,	100));
			list_point.add(new PointF(82,  100	));
			list_point.add(new PointF(100, 70	));
			list_point.add(new PointF(100, 46	));
			list_point.add(new PointF(70,	0	));
			
			
		}else if(_id == 1.8f){
			width = 46;
			height = 48;
			margin_left = 46;
			margin_top = 18;
			
			list_point.add(new PointF(46, 4		));
			list_point.add(new PointF(28, 14	));
			list_point.add(new PointF(10, 34	));
			list_point.add(new PointF(2, 56		));
			list_point.add(new PointF(2, 70		));
			list_point.add(new PointF(13, 94	));
			list_point.add(new PointF(21, 96	));
			list_point.add(new PointF(27, 98	));
			list_point.add(new PointF(65, 98	));
			list_point.add(new PointF(90, 92	));
			list_point.add(new PointF(97, 82	));
			list_point.add(new PointF(99,70	));
			list_point.add(new PointF(100,59	));
			list_point.add(new PointF(100,49	));
			list_point.add(new PointF(100,35	));
			list_point.add(new PointF(98,28	));
			list_point.add(new PointF(95,23	));
			list_point.add(new PointF(91,20		));
			list_point.add(new PointF(76,6		));
			list_point.add(new PointF(62,2		));
			list_point.add(new PointF(54,4		));
			
			
		}
		else if(_id == 1.9f){
			width = 48;
			height = 36;
			margin_left = 2;
			margin_top = 50;
			type = IF_ShapeLayout.TYPE_OVAL;
			
		}else if(_id == 1.11f){
			width = 74;
			height = 45;
			margin_left = 12;
			margin_top = 45;
			list_point.add(new PointF(0,23		));
			list_point.add(new PointF(16,100	));
			list_point.add(new PointF(100,78	));
			list_point.add(new PointF(100,66	));
			list_point.add(new PointF(84,0	    ));
			list_point.add(new PointF(50,0		));
			list_point.add(new PointF(0,15		));
			
		}
		else if(_id == 1.12f){
			width = 66;
			height = 62;
			margin_left = 10;
			margin_top = 14;
			
			list_point.add(new PointF(30, 	1	));
			list_point.add(new PointF(1, 	86	));
			list_point.add(new PointF(75, 	99	));
			list_point.add(new PointF(98,	17	));
			
			
		}
		else if(_id == 1.13f){
			width = 58;
			height = 44;
			margin_left = 10;
			margin_top = 48;
			list_point.add(new PointF(46,	15	));
			list_point.add(new PointF(35,	10	));
			list_point.add(new PointF(24,	10	));
			list_point.add(new PointF(15,	14	));
			list_point.add(new PointF(5,	25	));
			list_point.add(new PointF(1,	35	));
			list_point.add(new PointF(1,	47	));
			list_point.add(new PointF(10,	62	));
			list_point.add(new PointF(20,	74	));
			list_point.add(new PointF(40,	88	));
			list_point.add(new PointF(60,	100	));
			list_point.add(new PointF(63,	100	));
			list_point.add(new PointF(90,	60	));
			list_point.add(new PointF(98,	34	));
			list_point.add(new PointF(98,	25	));
			list_point.add(new PointF(90,	10	));
			list_point.add(new PointF(79,	3	));
			list_point.add(new PointF(70,	1	));
			list_point.add(new PointF(60,	3	));
		}
		// Ratios are applied first, then the results are taken as a percentage of the pattern
		// size. With ratios of 1 the numbers stay plain percentages, while if the ratios or
		// pattern sizes are still 0, every size and margin comes out 0.
		margin_left *= Supporter.RATIO_SCALED_WIDTH;
		margin_top *= Supporter.RATIO_SCALED_HEIGHT;
		width *= Supporter.RATIO_SCALED_WIDTH;
		height *= Supporter.RATIO_SCALED_HEIGHT;
		
		// Math.ceil rounds any fractional pixel up. For ID 1.1f with both ratios 1, a 500 by 400
		// pattern gives width 500*65/100 = 325, height 400*60/100 = 240, left margin 130 and top
		// margin 140. A 333-wide pattern gives width ceil(216.45) = 217.
		width = Math.ceil(Supporter.SIZE_PATTERN_WIDTH * width / 100);
		height = Math.ceil(Supporter.SIZE_PATTERN_HEIGHT * height / 100);
		margin_left = Math.ceil(Supporter.SIZE_PATTERN_WIDTH * margin_left / 100);
		margin_top = Math.ceil(Supporter.SIZE_PATTERN_HEIGHT * margin_top / 100);
		// Width and height go to the constructor and the margins are set afterwards; the int casts
		// lose nothing because ceil has already produced whole numbers.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)width, (int)height);
		params.leftMargin = (int) margin_left;
		params.topMargin = (int) margin_top;
		
		
		// The point list stored here is the same object filled above, not a copy.
		result.setShapeType(type);
		result.setListOfPoint(list_point);
		result.setLayoutParams(params);
		
		return result;
	}
}
