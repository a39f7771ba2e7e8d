/*
 * Loads a project's image into an ImageView as a chain of Bolts tasks. setProjectImage optionally
 * shows a placeholder, then downloadFileForImageWidth waits for the view's width from UiUtils and
 * asks LocalProjectData for a file sized to that width, using a Realm instance it opens and closes
 * around that call. setImageAsync then has Picasso decode that file into the view on the UI
 * thread, resized to the view's size. Each returned task resolves to the image file, or fails with
 * an exception when the download yields no file or Picasso reports an error.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;

import java.io.File;

public class ProjectImageUtils
{
    @NonNull
    public static Task<File> setProjectImage(
        final @NonNull String projectId,
        final @NonNull ImageView imageView)
    {
        return setProjectImage(projectId, imageView, null);
    }

    @NonNull
    public static Task<File> setProjectImage(
        final @NonNull String projectId,
        final @NonNull ImageView imageView,
        final @Nullable Drawable placeholder)
    {
        if (placeholder != null)
        {
            imageView.setImageDrawable(placeholder);
        }
        // onSuccessTask skips this continuation when the download task fails or is cancelled, so
        // that failure reaches the caller unchanged.
        return downloadFileForImageWidth(projectId, imageView).onSuccessTask(new Continuation<File, Task<File>>()
        {
            @Override
            public Task<File> then(Task<File> task) throws Exception
            {
                File imageFile = task.getResult();
                // A download that completes without a file is turned into a failed task, so
                // callers only see success when there is a file to show.
                if (imageFile == null)
                {
                    return Task.forError(new Exception(
                            "Failed to download a file for project " + projectId));
                }
                return setImageAsync(task.getResult(), imageView, placeholder);
            }
        });
    }

    @NonNull
    public static Task<File> downloadFileForImageWidth(
            final @NonNull String projectId,
            final @NonNull ImageView imageView)
    {
        final Context context = imageView.getContext();
        // continueWithTask runs once the width task finishes, whatever its outcome, and the task
        // it returns becomes the result of this method.
        return UiUtils.getImageWidthAsync(imageView).continueWithTask(new Continuation<Integer, Task<File>>() {
            @Override
            public Task<File> then(Task<Integer> task) throws Exception {
                int width = task.getResult();
                // The Realm is closed in finally as soon as LocalProjectData returns its task, not
                // when that task completes.
                Realm realm = null;
                try
                {
                    realm = Realm.getDefaultInstance();
                    return LocalProjectData.downloadFileForImageWidth(context, realm, projectId, width);
                }
                finally
                {
                    if (realm != null)
                    {
                        realm.close();
                    }
                }
            }
        });
    }

    @NonNull
    public static Task<File> setImageAsync(final @NonNull File result, final @NonNull ImageView imageView)
    {
        return setImageAsync(result, imageView, null);
    }

    @NonNull
    public static Task<File> setImageAsync(
        final @NonNull File imageFile,
        final @NonNull ImageView imageView,
        final @Nullable Drawable placeholder)
    {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A positive layout width or height is a fixed size; MATCH_PARENT and WRAP_CONTENT are
        // negative constants, so those fall back to the measured size. For example, layout width
        // 200 gives 200, while MATCH_PARENT uses getWidth().
        final int width = layoutParams.width > 0 ? layoutParams.width : imageView.getWidth();
        final int height = layoutParams.height > 0 ? layoutParams.height : imageView.getHeight();
        return setImageAsync(imageFile, imageView, width, height, placeholder);
    }

    public static @NonNull Task<File> setImageAsync(
            final @NonNull File imageFile,
            final @NonNull ImageView imageView,
            final int width,
            final int height,
            final @Nullable Drawable placeholder)
    {
        // The completion source bridges Picasso's callback to a Bolts task, so this method can
        // return before the image has loaded.
        final TaskCompletionSource<File> taskCompletionSource = new TaskCompletionSource<>();
        // Picasso requires into() to be called on the main thread, so the request is built and
        // started inside a posted Runnable.
        UiUtils.postOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                RequestCreator requestCreator = Picasso.with(imageView.getContext()).load(imageFile)
                        .resize(width, height);
                if (placeholder != null)
                {
                    requestCreator.placeholder(placeholder);
                }

                requestCreator.into(imageView, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {
                        taskCompletionSource.setResult(imageFile);
                    }

                    @Override
                    public void onError()
                    {
                        taskCompletionSource.setError(
                            new Exception("Picasso failed to load " + imageFile));
                    }
                });
            }
        });
        // The task completes later, from onSuccess or onError.
        return taskCompletionSource.getTask();
    }
}
