package com.dravitia.designforce.activity.editor.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A FrameLayout kept square: its side follows the width it is given, or the height after
 * setMatchWidth(false).
 */
public class SquareLayout extends FrameLayout {
	private boolean matchWidth = true;

	public SquareLayout(Context context) {
		super(context);
	}

	public void setMatchWidth(boolean matchWidth) {
		this.matchWidth = matchWidth;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sideSpec = matchWidth ? widthMeasureSpec : heightMeasureSpec;
		super.onMeasure(sideSpec, sideSpec);
	}
}
