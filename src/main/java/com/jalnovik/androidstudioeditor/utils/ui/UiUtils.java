package com.jalnovik.androidstudioeditor.utils.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.jalnovik.androidstudioeditor.utils.ui.size.ISizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.SizableView;
import com.jalnovik.androidstudioeditor.utils.ui.size.ViewSizeHandler;

import bolts.Task;
import bolts.TaskCompletionSource;

public class UiUtils {

    /**
     * Queues the runnable on the main looper, also when called from the main thread.
     */
    public static void postOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Resolves on the main thread with the view's width, once it has been laid out with a width
     * above zero.
     */
    public static Task<Integer> getImageWidthAsync(final ImageView imageView) {
        final TaskCompletionSource<Integer> result = new TaskCompletionSource<>();
        postOnUiThread(new Runnable() {
            @Override
            public void run() {
                SizableView sizableView = ViewSizeHandler.createSizableView(imageView);
                sizableView.addSetSizeListener(new ISizableView.ISetSizeListener() {
                    @Override
                    public void onSetSize(ISizableView view, int width, int height) {
                        if (width > 0 && result.trySetResult(width)) {
                            view.destroy();
                        }
                    }

                    @Override
                    public void onDestroy(ISizableView view) { }
                });
                // A view that is already laid out reports its width now.
                sizableView.setSize();
            }
        });
        return result.getTask();
    }
}
