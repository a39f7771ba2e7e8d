/*
 * Shows every color from ColorUtils as a row of square swatches inside a horizontal scroll and
 * tracks one selected swatch. init builds the row once per constructor and gives each swatch a
 * shared click listener that moves the highlight and notifies the ColorSelectListener. selectColor
 * reuses that click path by calling performClick on the matching swatch, then scrolls it to the
 * middle. All swatches share a static size taken from the first exact height they are measured
 * with.
 */
package com.dravitia.designforce.activity.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dravitia.designforce.activity.editor.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette extends HorizontalScrollView {
	Swatch selectedSwatch;
	List<Swatch> allSwatches = new ArrayList<Swatch>();

	public ColorPalette(Context context) {
		super(context);
		init();
	}

	public ColorPalette(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ColorPalette(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.HORIZONTAL);
		OnClickListener clickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only Swatch views get this listener, so the cast holds. The old highlight is
				// cleared before the new one is set, and without a listener the selection still
				// changes.
				Swatch s = (Swatch) v;
				if (selectedSwatch != null)
					selectedSwatch.setSelected(false);
				selectedSwatch = s;
				s.setSelected(true);
				if (colorSelectListener != null)
					colorSelectListener.onColorSelected(s.color);
			}
		};

		int[] colors;
		// In the layout preview the fixed DEFAULT_SWATCH list is used instead of
		// ColorUtils.getAllColors.
		if (isInEditMode()) {
			colors = ColorUtils.DEFAULT_SWATCH;
		} else
			colors = ColorUtils.getAllColors();

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		for (int color : colors) {
			Swatch swatch = new Swatch(getContext(), color);
			swatch.setOnClickListener(clickListener);
			ll.addView(swatch, params);
			allSwatches.add(swatch);
		}
		addView(ll, params);
	}

	public void selectColor(int color) {
		for (Swatch swatch : allSwatches) {
			// If colors repeat, the first swatch with an equal color wins.
			if (swatch.color == color) {
				swatch.performClick();
				// Centers the swatch: a swatch at left 500 with width 100 in a palette 300 wide
				// scrolls to 500-(300-100)/2=400. Before layout these sizes are 0.
				scrollTo(swatch.getLeft() - (getWidth() - swatch.getWidth()) / 2, 0);
				return;
			}
		}
		// With no match, the highlight is removed and the row scrolls back to the start.
		if (selectedSwatch != null) {
			selectedSwatch.setSelected(false);
			scrollTo(0, 0);
		}
	}

	public interface ColorSelectListener {
		void onColorSelected(int color);
	}

	private ColorSelectListener colorSelectListener;

	public void setColorSelectListener(ColorSelectListener colorSelectListener) {
		this.colorSelectListener = colorSelectListener;
	}

	static class Swatch extends View {
		public Swatch(Context context, int color) {
			super(context);
			this.color = color;
		}

		private static Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		static {
			selectedPaint.setColor(Color.BLACK);
			selectedPaint.setStyle(Paint.Style.STROKE);
		}

		public int color;
		/**
		 * Static, so one size holds for every swatch in every palette, and it stays 0 until first
		 * set.
		 */
		private static int dimen;

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(color);
			// The outline is drawn over the fill only while the swatch is selected.
			if (isSelected())
				canvas.drawRect(0, 0, dimen, dimen, selectedPaint);
		}

		// all swatches share one square size, taken from the first exact height
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			if (dimen > 0)
				setMeasuredDimension(dimen, dimen);
			else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
				dimen = MeasureSpec.getSize(heightMeasureSpec);
				setMeasuredDimension(dimen, dimen);
				// Stroke width is a sixth of the size by integer division, so 60 gives 10.
				selectedPaint.setStrokeWidth(dimen / 6);
			} else
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}
}
