/*
 * Bundles what each filter row needs: resources, the notification target, and one reusable int
 * event. It also holds a cache that wraps row views as ILoadingImageView. The cache constructor
 * builds wrappers with LoadingSizableImageView.create and releases them with destroy, and its
 * onDestroy does nothing. One context is shared by every row of an adapter, so all rows post the
 * same event object.
 */
package com.jalnovik.androidstudioeditor.controller.filter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalnovik.androidstudioeditor.data.notification.codes.FilterEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventNotification;
import com.jalnovik.androidstudioeditor.utils.generic.Cache;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.ILoadingImageView;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.LoadingSizableImageView;

public class FilterUiContext {
    public final Resources resources;
    public final IProjectEventNotification notification;
    public final IntProjectEvent filterEvent;
    public final Cache<View, ILoadingImageView> loadingImageViewCache = new Cache<>(new Cache.IConstructor<View, ILoadingImageView>() {
        @Override
        @NonNull
        public ILoadingImageView create(@NonNull Cache<View, ILoadingImageView> cache, @NonNull View view) {
            return LoadingSizableImageView.create(view);
        }

        @Override
        public void destroyObject(@NonNull Cache<View, ILoadingImageView> cache, @NonNull View view, @NonNull ILoadingImageView objectToDestroy) {
            objectToDestroy.destroy();
        }

        @Override
        public void onDestroy(@NonNull Cache<View, ILoadingImageView> cache) {

        }
    });

    public FilterUiContext(Resources resources, IProjectEventNotification notification) {
        this.resources = resources;
        this.notification = notification;
        this.filterEvent = new IntProjectEvent();

        // The event type is fixed here once; rows only change its value before posting.
        this.filterEvent.setEventType(FilterEventType.SET.getEventType());
    }
}
