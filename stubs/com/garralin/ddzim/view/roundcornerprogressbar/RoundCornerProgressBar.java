// Stands in for the repackaged RoundCornerProgressBar library, written from its callers: a View that
// draws a rounded bar with the part progress/max filled.
package com.garralin.ddzim.view.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {

	private float mMax = 100;
	private float mProgress;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF mRect = new RectF();

	/**
	 * XML attributes are ignored: colors are fixed and the corner radius is half the height, while
	 * the library reads colors and radius from attributes.
	 */
	public RoundCornerProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMax(float max) {
		mMax = max;
		invalidate();
	}

	public void setProgress(float progress) {
		mProgress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 2f;
		mRect.set(0, 0, getWidth(), getHeight());
		mPaint.setColor(Color.LTGRAY);
		canvas.drawRoundRect(mRect, radius, radius, mPaint);
		float part = mMax > 0 ? Math.max(0, Math.min(1, mProgress / mMax)) : 0;
		mRect.right = getWidth() * part;
		mPaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
		canvas.drawRoundRect(mRect, radius, radius, mPaint);
	}
}
