package com.jalnovik.androidstudioeditor.utils.ui.size;

/**
 * An extension to a {@link android.view.View} that allows easy reliable access to the size.
 * e.g. onSizeChanged is not reliable and ViewTreeObserver access can be painful and error prone.
 */
public interface ISizableView {
    public interface ISetSizeListener {
        /**
         * Called when the size of the view gets set.
         */
        void onSetSize(ISizableView sizableView, int width, int height);

        /**
         * In SizableView, listeners are removed right after this call.
         */
        void onDestroy(ISizableView sizableView);
    }

    void destroy();

    void addSetSizeListener(ISetSizeListener listener);

    void removeSetSizeListener(ISetSizeListener listener);

    /**
     * Width and height are meaningful only while this returns true.
     */
    boolean isSizeKnown();
    int getWidth();
    int getHeight();
}
