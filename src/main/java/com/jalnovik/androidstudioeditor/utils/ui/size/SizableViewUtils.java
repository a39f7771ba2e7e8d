package com.jalnovik.androidstudioeditor.utils.ui.size;

import android.view.View;

public class SizableViewUtils
{
    /**
     * Either get or create the {@link SizableView} for any given android view.
     * Note: If possible, always use this method instead of {@link ViewSizeHandler#createSizableView(android.view.View)} since
     * this could mean you're overriding the {@link SizableView} set in
     * {@link ISizableViewGetter}
     */
    public static SizableView toSizableView(View view)
    {
        // Views that are not getters get a new SizableView and ViewSizeHandler on every call, so
        // callers should keep the returned object.
        if (view instanceof ISizableViewGetter) {
            ISizableViewGetter sizableViewGetter = (ISizableViewGetter) view;
            return sizableViewGetter.getSizableView();
        } else {
            return ViewSizeHandler.createSizableView(view);
        }
    }

}
