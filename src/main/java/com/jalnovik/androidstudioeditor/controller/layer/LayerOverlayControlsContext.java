/*
 * Holds what all layer overlay controls share: the project's selection controller, resources for
 * dimensions, and a cache from thumbnail views to LoadingSizableImageView wrappers. Because of the
 * cache, a view bound again and again gets the same wrapper.
 */
package com.jalnovik.androidstudioeditor.controller.layer;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.utils.generic.Cache;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.LoadingSizableImageView;

public class LayerOverlayControlsContext {
    public final ProjectSelectedLayer projectSelectedLayer;
    public final Resources resources;

    /**
     * The cache builds a wrapper the first time a view is looked up and destroys each wrapper when
     * the cache releases it.
     */
    protected Cache<View, LoadingSizableImageView> imageViewCache = new Cache<View, LoadingSizableImageView>(new Cache.IConstructor<View, LoadingSizableImageView>() {
        @Override
        public void onDestroy(@NonNull Cache<View, LoadingSizableImageView> cache) {
            // No special clean up
        }

        @NonNull
        @Override
        public LoadingSizableImageView create(@NonNull final Cache<View, LoadingSizableImageView> cache, @NonNull final View view) {
            return LoadingSizableImageView.create(view);
        }

        @Override
        public void destroyObject(@NonNull final Cache<View, LoadingSizableImageView> cache, @NonNull final View view, @NonNull final LoadingSizableImageView objectToDestroy) {
            objectToDestroy.destroy();
        }
    });

    public LayerOverlayControlsContext(ProjectSelectedLayer projectSelectedLayer, Resources resources) {
        this.projectSelectedLayer = projectSelectedLayer;
        this.resources = resources;
    }

    /**
     * Destroying the cache destroys its wrappers. After this the field is null, so
     * getLoadingSizableImageView must not be called again.
     */
    public void destroy() {
        if (imageViewCache != null) {
            imageViewCache.destroy();
            imageViewCache = null;
        }
    }

    public LoadingSizableImageView getLoadingSizableImageView(View view) {
        return imageViewCache.get(view);
    }
}
