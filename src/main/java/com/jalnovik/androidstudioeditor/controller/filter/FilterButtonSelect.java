/*
 * Binds one filter row and handles clicks on it. setView fills the row's image, name and click
 * listener. The image is decoded on a new thread. The static boundFilters map records which filter
 * last claimed each image wrapper, so a decode that finishes after the row was rebound to another
 * filter is dropped. A click writes this filter's id into the context's shared event and posts it
 * through the context's notification.
 */
package com.jalnovik.androidstudioeditor.controller.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.imageloading.utils.BitmapLoading;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.ILoadingImageView;

public class FilterButtonSelect implements View.OnClickListener {
    public static final String TAG = "FilterButtonSelect";

    // The filter most recently bound to each image view wrapper; guarded by itself.
    private static final Map<ILoadingImageView, Integer> boundFilters =
            new WeakHashMap<ILoadingImageView, Integer>();

    @StringRes
    protected final int filter;

    protected final String name;
    protected final int drawableId;
    protected final FilterUiContext context;

    public FilterButtonSelect(@StringRes int filter, String name, int drawableId, FilterUiContext context) {
        this.filter = filter;
        this.name = name;
        this.drawableId = drawableId;
        this.context = context;
    }

    public void setView(View filterItem) {
        setImage(filterItem);
        setName(filterItem);
        setListener(filterItem);
    }

    @Override
    public void onClick(View v) {
        // The event object is shared by every entry built from the same context, so the value is
        // set right before each post.
        context.filterEvent.setValue(filter);
        context.notification.post(context.filterEvent);
    }

    protected void setImage(View filterItem) {
        View imageViewUncasted = filterItem.findViewById(R.id.filter_item_loading_image);
        if (imageViewUncasted == null) {
            return;
        }

        ILoadingImageView imageView = context.loadingImageViewCache.get(imageViewUncasted);
        if (imageView == null) {
            return;
        }

        // The owner is recorded before the thread starts, so a later setView on the same recycled
        // row replaces it and the older thread's bitmap is discarded in setBitmap.
        synchronized (boundFilters) {
            boundFilters.put(imageView, filter);
        }
        imageView.startLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                setBitmap(imageView);
            }
        }).start();
    }

    protected void setName(View filterItem) {
        View textViewUncasted = filterItem.findViewById(R.id.filter_item_name);
        if (textViewUncasted == null) {
            return;
        }

        TextView textView = textViewUncasted instanceof TextView  ? (TextView)textViewUncasted : null;
        if (textView == null) {
            return;
        }

        textView.setText(name);
    }

    protected void setBitmap(ILoadingImageView imageView) {
        // Width and height both come from the same square button dimension.
        int width = (int) context.resources.getDimension(R.dimen.editor_filter_button_size);
        int height = (int) context.resources.getDimension(R.dimen.editor_filter_button_size);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass fills only the image size into options, so the sample size can be chosen
        // before any pixels are allocated.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(context.resources, drawableId, options);

        BitmapLoading.setOptionsSampleSizeAboveImageSize(options, width, height);

        options.inJustDecodeBounds = false;
        // Turning off density scaling keeps the sampled size as decoded; DENSITY_NONE below keeps
        // drawing from rescaling it again.
        options.inScaled = false;

        Bitmap bitmap = BitmapFactory.decodeResource(context.resources, drawableId, options);

        bitmap.setDensity(Bitmap.DENSITY_NONE);

        // A null owner means the wrapper has no recorded claim; otherwise only the filter that
        // last claimed it may set the bitmap.
        synchronized (boundFilters) {
            Integer owner = boundFilters.get(imageView);
            if (owner == null || owner == filter) {
                imageView.setBitmap(bitmap);
            }
        }
    }

    protected void setListener(View filterItem) {
        filterItem.setOnClickListener(this);
    }
}
