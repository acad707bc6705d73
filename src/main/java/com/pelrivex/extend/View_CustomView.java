package com.pelrivex.extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * One image on the picture: the photo in its frame window, or a sticker over the whole content.
 * It is as large as its parent; the image is drawn through a matrix that dragging, zoom, flip and
 * rotate change. The photo is clipped to the window's shape.
 */
public class View_CustomView extends View {

	private final static float STEP_ZOOM = 1.1f;
	private final static float STEP_ROTATE = 90f;

	private boolean isSticker;
	private int parentWidth, parentHeight;
	private Path shape;
	private Bitmap bitmap;
	private Matrix matrix = new Matrix();
	private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private OnViewSelectedListener listener;
	private int viewIndex = 0;
	private float lastX, lastY;

	public View_CustomView(Context context) {
		super(context);
	}

	public void setTypeOfView(boolean sticker) {
		isSticker = sticker;
	}

	public void setParentSize(int width, int height) {
		parentWidth = width;
		parentHeight = height;
	}

	/**
	 * TYPE_RECT clips to the view, TYPE_OVAL to its oval, TYPE_CUSTOM to the polygon through the
	 * points, which are percentages of the view's width and height.
	 */
	public void setPointsOfShape(ArrayList<PointF> points, int type) {
		shape = new Path();
		if (type == IF_ShapeLayout.TYPE_RECT) {
			shape.addRect(0, 0, parentWidth, parentHeight, Path.Direction.CW);
		} else if (type == IF_ShapeLayout.TYPE_OVAL) {
			shape.addOval(new RectF(0, 0, parentWidth, parentHeight), Path.Direction.CW);
		} else {
			for (int i = 0; i < points.size(); i++) {
				float x = points.get(i).x * parentWidth / 100;
				float y = points.get(i).y * parentHeight / 100;
				if (i == 0)
					shape.moveTo(x, y);
				else
					shape.lineTo(x, y);
			}
			shape.close();
		}
	}

	/**
	 * The photo starts covering the view, centred; a sticker starts centred at a third of the
	 * parent's smaller side. A frame chosen before any photo hands in null, which draws nothing.
	 */
	public void setBitmap(Bitmap bmp) {
		bitmap = bmp;
		if (bmp == null)
			return;
		float scale = isSticker
				? Math.min(parentWidth, parentHeight) / 3f / Math.max(bmp.getWidth(), bmp.getHeight())
				: Math.max((float) parentWidth / bmp.getWidth(), (float) parentHeight / bmp.getHeight());
		matrix.reset();
		matrix.postScale(scale, scale);
		matrix.postTranslate((parentWidth - bmp.getWidth() * scale) / 2, (parentHeight - bmp.getHeight() * scale) / 2);
		invalidate();
	}

	public void setOnSelectedListener(OnViewSelectedListener _listener) {
		listener = _listener;
	}

	public void setViewIndex(int index) {
		viewIndex = index;
	}

	public void applyZoom(boolean zoomIn) {
		float scale = zoomIn ? STEP_ZOOM : 1 / STEP_ZOOM;
		PointF center = getImageCenter();
		matrix.postScale(scale, scale, center.x, center.y);
		invalidate();
	}

	public void applyFlip(boolean vertical) {
		PointF center = getImageCenter();
		matrix.postScale(vertical ? 1 : -1, vertical ? -1 : 1, center.x, center.y);
		invalidate();
	}

	public void applyRotate() {
		PointF center = getImageCenter();
		matrix.postRotate(STEP_ROTATE, center.x, center.y);
		invalidate();
	}

	/**
	 * Lets go of the image and shape. A sticker's bitmap is its own and is recycled; the photo's is
	 * shared with the next photo view and is kept.
	 */
	public void releaseResourceMemory() {
		if (isSticker && bitmap != null)
			bitmap.recycle();
		bitmap = null;
		shape = null;
		listener = null;
	}

	private PointF getImageCenter() {
		float[] pt = { bitmap.getWidth() / 2f, bitmap.getHeight() / 2f };
		matrix.mapPoints(pt);
		return new PointF(pt[0], pt[1]);
	}

	// a sticker answers only touches on its image; the photo answers any touch in its window
	private boolean isOnImage(float x, float y) {
		if (!isSticker)
			return true;
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] pt = { x, y };
		inverse.mapPoints(pt);
		return pt[0] >= 0 && pt[1] >= 0 && pt[0] < bitmap.getWidth() && pt[1] < bitmap.getHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(parentWidth, parentHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null)
			return;
		canvas.save();
		if (shape != null)
			canvas.clipPath(shape);
		canvas.drawBitmap(bitmap, matrix, paint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!isOnImage(event.getX(), event.getY()))
				return false;
			if (listener != null)
				listener.onSelected(viewIndex);
			break;
		case MotionEvent.ACTION_MOVE:
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			invalidate();
			break;
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
