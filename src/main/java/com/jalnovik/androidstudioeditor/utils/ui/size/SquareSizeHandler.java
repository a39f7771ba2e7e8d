package com.jalnovik.androidstudioeditor.utils.ui.size;

/**
 * This will take the width and height observed by a SquareSizeHandler.ISizeHandler and return the smaller of the two.
 */
public class SquareSizeHandler implements SizableView.ISizeHandler {
    public interface ISizeHandler {
        /**
         * @return - an int to identify which side of the viewport is about to be constrained.
         */
        int getType();
        int getWidth(SquareSizeHandler owner);
        int getHeight(SquareSizeHandler owner);
    }

    protected int length = 0;
    protected final ISizeHandler sizeHandler;

    public static SizableView createSizableView(ISizeHandler sizeHandler) {
        return new SizableView(new SquareSizeHandler(sizeHandler));
    }

    public SquareSizeHandler(ISizeHandler sizeHandler) {
        this.sizeHandler = sizeHandler;
    }

    @Override
    public void onDestroy(SizableView ignored) { }

    @Override
    public void registerCallbacks(SizableView owner) {
        // Nothing is hooked here. The current length is only pushed if one is known; later updates
        // come only when setSize is called on the owner.
        if (isSizeKnown(owner)) {
            owner.setSize();
        }
    }

    @Override
    public boolean isSizeKnown(SizableView owner) {
        // A length of zero means unknown, so a view with any zero side counts as not sized.
        return length != 0;
    }

    @Override
    public int getWidth(SizableView owner) {
        return length;
    }

    @Override
    public int getHeight(SizableView owner) {
        return length;
    }

    @Override
    public boolean didSizeChange(SizableView ignored) {
        int width = sizeHandler.getWidth(this);
        int height = sizeHandler.getHeight(this);

        // A 300 wide by 200 high area gives a length of 200, reported as both width and height.
        int newLength = Math.min(width, height);
        boolean didLengthChange = length != newLength;

        length = newLength;
        return didLengthChange;
    }
}
