/*
 * Drives the text panel for the selected layer. When a TextLayer is selected it shows the text
 * input, and otherwise it shows a title. It writes each edit straight into the layer and lets the
 * user step line spacing and kerning and cycle the alignment. The constructor calls update, then
 * adds a text watcher and a one-shot layout listener that focuses the field and raises the
 * keyboard. The static isNewText flag is set through markAsNew, shared by every instance and
 * consumed by that layout listener.
 */
package com.dravitia.designforce.activity.editor.controls.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.EditorEvent;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;

@SuppressLint("ViewConstructor")
public class FontNavigation extends NavigationBaseView {
	@InjectView(R.id.tvTitle)
	TextView title;
	@InjectView(R.id.etText)
	EditText etText;
	@InjectView(R.id.llInput)
	LinearLayout llInput;
	@InjectView(R.id.llFormatting)
	LinearLayout llFormatting;
	@InjectView(R.id.llKerningContainer)
	View kerningContainer;
	@InjectView(R.id.tvLeading)
	TextView tvLeading;
	@InjectView(R.id.tvKerning)
	TextView tvKerning;
	@InjectView(R.id.btnAlignment)
	ImageButton btnAlignment;

	public FontNavigation(Context context, ProjectSelectedLayer layer) {
		super(context, layer);
		// Kerning controls are hidden on devices below Lollipop.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			kerningContainer.setVisibility(View.GONE);

		// update runs before the watcher is attached, so filling etText here does not write the
		// text back into the layer.
		update();


		etText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each change writes the whole field content into the layer, and if the selection
				// is not a TextLayer the edit is dropped. Later update calls that set etText also
				// pass through here.
				if (getLayer().getSelectedLayer() instanceof TextLayer) {
					TextLayer layer = (TextLayer) getLayer().getSelectedLayer();
					layer.setText(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		llInput.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
							int oldRight, int oldBottom) {
				// Removing itself first makes the focus and keyboard step run on the first layout
				// change only.
				llInput.removeOnLayoutChangeListener(this);
				etText.requestFocus();
				((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
								InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				// A new text starts fully selected so typing replaces it, and otherwise the caret
				// goes to the end. Clearing the flag makes the next panel behave normally.
				if (isNewText) {
					etText.setSelection(0, etText.getText().length());
					isNewText = false;
				} else {
					etText.setSelection(etText.getText().length());
				}
			}
		});
	}

	/**
	 * Static, so a markAsNew call affects whichever panel next lays out its input, not one chosen
	 * instance.
	 */
	private static boolean isNewText;

	public static void markAsNew() {
		isNewText = true;
	}

	protected int getLayoutId() {
		return R.layout.font_navigation;
	}

	public void update() {
		// A null selection counts as not text, so the title is shown and the input hidden.
		boolean isTextLayer = getLayer().getSelectedLayer() != null && getLayer().getSelectedLayer().isOfType(TextLayer
						.CLASS_TYPE);
		title.setVisibility(isTextLayer ? View.GONE : View.VISIBLE);
		llInput.setVisibility(isTextLayer ? View.VISIBLE : View.GONE);
		if (isTextLayer) {
			TextLayer textLayer = (TextLayer) getLayer().getSelectedLayer();
			etText.setText(textLayer.getText());
			tvLeading.setText(String.valueOf(textLayer.getLineSpacing()));
			// Kerning is shown cast to int, which drops any fraction.
			tvKerning.setText(String.valueOf((int) textLayer.getKerning()));
			updateAlignImage(textLayer.getTextAlignment());
		}
	}

	@OnClick(R.id.btnOptions)
	void showOptions() {
		llInput.setVisibility(View.GONE);
		llFormatting.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.back)
	void back() {
		// Back works in two levels. With the formatting panel open, it returns to the input panel.
		// Only from the input panel does it post NAVIGATE_BACK and call selectLayer with -1.
		if (llFormatting.getVisibility() == View.VISIBLE) {
			llFormatting.setVisibility(View.GONE);
			llInput.setVisibility(View.VISIBLE);
		} else {
			postEvent(EditorEvent.NAVIGATE_BACK);
			getLayer().selectLayer(-1);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden while etText still has its window token, before super detaches
		// the view.
		imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
		super.onDetachedFromWindow();
	}

	@OnClick({R.id.btnDecreaseLeading, R.id.btnIncreaseLeading, R.id.btnDecreaseKerning, R.id.btnIncreaseKerning,
					R.id.btnAlignment})
	void formatClick(View v) {
		// Clicks are ignored unless the selection is a TextLayer.
		if (getLayer().getSelectedLayer() != null && getLayer().getSelectedLayer() instanceof TextLayer) {
			TextLayer layer = (TextLayer) getLayer().getSelectedLayer();
			switch (v.getId()) {
				case R.id.btnDecreaseLeading:
					// Line spacing is kept within 0 to 100, so a decrease at 0 stays 0.
					layer.setLineSpacing(Math.max(0, layer.getLineSpacing() - 1));
					tvLeading.setText(String.valueOf(layer.getLineSpacing()));
					break;
				case R.id.btnIncreaseLeading:
					layer.setLineSpacing(Math.min(100, layer.getLineSpacing() + 1));
					tvLeading.setText(String.valueOf(layer.getLineSpacing()));
					break;
				case R.id.btnDecreaseKerning:
					// Kerning is clamped between -10 and 50, so 50 plus one stays 50.
					layer.setKerning(Math.max(-10, layer.getKerning() - 1));
					tvKerning.setText(String.valueOf((int) layer.getKerning()));
					break;
				case R.id.btnIncreaseKerning:
					layer.setKerning(Math.min(50, layer.getKerning() + 1));
					tvKerning.setText(String.valueOf((int) layer.getKerning()));
					break;
				case R.id.btnAlignment:
					// cycle to the next alignment value
					Paint.Align align = layer.getTextAlignment();
					Paint.Align[] values = Paint.Align.values();
					// Paint.Align orders LEFT, CENTER, RIGHT, so RIGHT (ordinal 2) wraps to
					// (2+1)%3=0, which is LEFT.
					align = values[(align.ordinal() + 1) % values.length];
					layer.setTextAlignment(align);
					updateAlignImage(align);
					break;

			}
		}
	}

	private void updateAlignImage(Paint.Align align) {
		// Each of the three alignments gets its own icon.
		switch (align) {
			case CENTER:
				btnAlignment.setImageResource(R.drawable.panel_b_typecenter);
				break;
			case LEFT:
				btnAlignment.setImageResource(R.drawable.panel_b_typeleft);
				break;
			case RIGHT:
				btnAlignment.setImageResource(R.drawable.panel_b_typeright);
				break;
		}
	}

}
