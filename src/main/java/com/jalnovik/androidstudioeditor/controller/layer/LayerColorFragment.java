/*
 * Edits a layer's colour with four sliders for hue, saturation, value and alpha. setLayer copies
 * the layer's colour into the shared HSV array and alpha and posts a slider refresh to the UI
 * thread. It then sends the layer COLOR_START and switches the reusable event to COLOR. Each user
 * slider change rebuilds an ARGB colour and sends it as COLOR, and onDestroy sends COLOR_END. The
 * syncingFromCode flag stops refreshes made from code from being sent back to the layer as edits.
 */
package com.jalnovik.androidstudioeditor.controller.layer;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerColorEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IntProjectEvent;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;

public class LayerColorFragment extends Fragment {
    /**
     * Hue runs in whole degrees; saturation and value use 360 steps over 0..1; alpha uses the
     * 0..255 channel range.
     */
    protected int MAX_HUE = 360;
    protected int MAX_SATURATION = 360;
    protected int MAX_VALUE = 360;
    protected int MAX_ALPHA = 255;

    protected SeekBar hueSeekBar;
    protected SeekBar saturationSeekBar;
    protected SeekBar valueSeekBar;
    protected SeekBar alphaSeekBar;

    /**
     * Until a layer is set the colour is hue 0 at full saturation and value, and alpha is 255
     * because MAX_ALPHA is initialised earlier in declaration order.
     */
    protected final float[] hueSaturationValue = new float[] {0, 1, 1};
    protected int alpha = MAX_ALPHA;

    /**
     * A single event object is reused, its type moving from COLOR_START to COLOR to COLOR_END.
     */
    protected final IntProjectEvent layerColorEvent = new IntProjectEvent();
    protected ILayer layer;
    private boolean syncingFromCode;

    public void setLayer(@NonNull final ILayer layer) {
        doSetLayer(layer);

        // If the view has not been created yet the sliders are null and skipped; hookUpControls
        // later reads the values stored by doSetLayer.
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                onColorChangeFromCode();
            }
        });

        // COLOR_START is delivered synchronously, before the posted slider refresh can run.
        layerColorEvent.setEventType(LayerColorEvent.COLOR_START.getEventType());
        layer.onEvent(layerColorEvent);

        layerColorEvent.setEventType(LayerColorEvent.COLOR.getEventType());
    }

    public void setLayer(LayerOverlayControlsContext controlsContext) {
        setLayer(controlsContext.projectSelectedLayer.getSelectedLayer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_layer_color_fragment, container, false);

        hookUpControls(view);

        return view;
    }

    @Override
    public void onDestroy() {
        layerColorEvent.setEventType(LayerColorEvent.COLOR_END.getEventType());
        // COLOR_END is sent only when a layer was set.
        if (layer != null) {
            layer.onEvent(layerColorEvent);
        }

        super.onDestroy();
    }

    protected void setHue(int progress) {
        // Stored as degrees directly, since the hue slider's maximum is 360.
        hueSaturationValue[0] = progress;

        onColorChangeFromUi();
    }

    protected void setSaturation(int progress) {
        // Example: progress 180 gives saturation 180 / 360 = 0.5.
        hueSaturationValue[1] = (float)progress / MAX_SATURATION;

        onColorChangeFromUi();
    }

    protected void setValue(int progress) {
        hueSaturationValue[2] = (float)progress / MAX_VALUE;

        onColorChangeFromUi();
    }

    protected void setAlpha(int progress) {
        alpha = progress;

        onColorChangeFromUi();
    }

    protected void hookUpControls(View view) {
        // Each slider is optional; a missing view or one that is not a SeekBar leaves its field
        // null.
        hueSeekBar = toSeekBar(view.findViewById(R.id.layer_color_option_hue));
        if (hueSeekBar != null) {
            hookUpHueControls(hueSeekBar);
        }

        saturationSeekBar = toSeekBar(view.findViewById(R.id.layer_color_option_saturation));
        if (saturationSeekBar != null) {
            hookUpSaturationControls(saturationSeekBar);
        }

        valueSeekBar = toSeekBar(view.findViewById(R.id.layer_color_option_value));
        if (valueSeekBar != null) {
            hookUpValueControls(valueSeekBar);
        }

        alphaSeekBar = toSeekBar(view.findViewById(R.id.layer_color_option_opacity));
        if (alphaSeekBar != null) {
            hookUpAlphaControls(alphaSeekBar);
        }
    }

    protected static SeekBar toSeekBar(View view) {
        return view != null && view instanceof SeekBar ? (SeekBar) view : null;
    }

    protected void hookUpHueControls(SeekBar seekBar) {
        // The maximum is set before the progress so the value is not clamped to the default
        // maximum. The listener is attached last, so this initial setting is not sent to the
        // layer.
        seekBar.setMax(MAX_HUE);
        setHueToSeekBar(seekBar);
        seekBar.setOnSeekBarChangeListener(new HueSeekBarListener());
    }

    protected void setHueToSeekBar(SeekBar seekBar) {
        setToSeekBar(seekBar, (int) hueSaturationValue[0]);
    }

    protected void hookUpSaturationControls(SeekBar seekBar) {
        seekBar.setMax(MAX_SATURATION);
        setSaturationToSeekBar(seekBar);
        seekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener());
    }

    protected void setSaturationToSeekBar(SeekBar seekBar) {
        setToSeekBar(seekBar, hueSaturationValue[1], MAX_SATURATION);
    }

    protected void hookUpValueControls(SeekBar seekBar) {
        seekBar.setMax(MAX_VALUE);
        setValueToSeekBar(seekBar);
        seekBar.setOnSeekBarChangeListener(new ValueSeekBarListener());
    }

    protected void setValueToSeekBar(SeekBar seekBar) {
        setToSeekBar(seekBar, hueSaturationValue[2], MAX_VALUE);
    }

    protected void hookUpAlphaControls(SeekBar seekBar) {
        seekBar.setMax(MAX_ALPHA);
        setAlphaToSeekBar(seekBar);
        seekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener());
    }

    protected void setAlphaToSeekBar(SeekBar seekBar) {
        setToSeekBar(seekBar, alpha);
    }

    protected void setToSeekBar(SeekBar seekBar, int value) {
        seekBar.setProgress(value);
    }

    protected void setToSeekBar(SeekBar seekBar, float value, int max) {
        // Example: saturation 0.5 gives progress (int)(360 * 0.5) = 180; the cast truncates, so
        // 0.999 gives 359.
        setToSeekBar(seekBar, (int)(max * value));
    }

    protected void onColorChangeFromUi() {
        if (layer == null) {
            return;
        }

        // Builds the colour from the current HSV array and alpha, so an untouched channel keeps
        // its last value.
        layerColorEvent.setValue(Color.HSVToColor(alpha, hueSaturationValue));

        layer.onEvent(layerColorEvent);
    }

    protected void onColorChangeFromCode() {
        // setProgress reports changes to the listeners during the call, so the flag must be raised
        // before the first slider update.
        syncingFromCode = true;
        if (hueSeekBar != null) {
            setHueToSeekBar(hueSeekBar);
        }

        if (saturationSeekBar != null) {
            setSaturationToSeekBar(saturationSeekBar);
        }

        if (valueSeekBar != null) {
            setValueToSeekBar(valueSeekBar);
        }

        if (alphaSeekBar != null) {
            setAlphaToSeekBar(alphaSeekBar);
        }
        syncingFromCode = false;
    }

    protected void doSetLayer(ILayer layer) {
        this.layer = layer;

        int color = layer.getColor();

        // colorToHSV overwrites all three HSV entries; alpha is read separately because HSV has no
        // alpha channel.
        Color.colorToHSV(color, hueSaturationValue);
        alpha = Color.alpha(color);
    }

    /**
     * Touch start and stop are ignored. Subclasses react to progress changes from the user or
     * from code, except the slider sync that follows setting a layer.
     */
    protected abstract class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    protected class HueSeekBarListener extends SeekBarListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is not checked; only the flag separates user drags from the sync after
            // setLayer.
            if (!syncingFromCode) setHue(progress);
        }
    }

    protected class SaturationSeekBarListener extends SeekBarListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!syncingFromCode) setSaturation(progress);
        }
    }

    protected class ValueSeekBarListener extends SeekBarListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!syncingFromCode) setValue(progress);
        }
    }

    protected class AlphaSeekBarListener extends SeekBarListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!syncingFromCode) setAlpha(progress);
        }
    }
}
