/*
 * Builds an off-screen strip that shows the team logo, or the team name when no logo loaded, on a
 * background colored by a branding style, and draws it into a bitmap drawable. The constructor
 * copies team fields and starts fetching the logo into the shared strip view.
 * generateAutoBrandedCard waits for that fetch, then restyles, measures, lays out and draws the
 * strip. autoBrandImage stacks a given image above the strip, and autoBrandFile downloads and
 * decodes a file before passing it to autoBrandImage.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.AutoBrandingStyle;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import java.io.File;
import java.util.ArrayList;

public class Autobrander {

    private static final String TAG = "Autobrander";

    /**
     * One view reused by every render, so each card call restyles it first, and overlapping calls
     * share its state.
     */
    @NonNull
    private final AutobranderView autobranderView;
    private final AutoBrandingStyle autoBrandingStyle;
    private final String teamName;
    private final String teamAutoBrandingLogoUrl;
    /**
     * Completes once the logo fetch has finished, whether or not it succeeded, or at once when
     * there is no logo URL; every render waits on it.
     */
    private Task<Void> imagesLoadedTask;
    @NonNull
    private final Context context;

    /**
     * Reads everything it needs from the team record here and keeps no reference to it, so callers
     * can close the Realm right after construction.
     */
    public Autobrander(@NonNull Context c, @NonNull LocalTeamData localTeamData) {
        context = c;
        autobranderView = new AutobranderView(context);
        autoBrandingStyle = LocalTeamData.getAutoBrandingStyle(localTeamData);
        teamName = localTeamData.getName();
        teamAutoBrandingLogoUrl = localTeamData.getAutoBrandingLogoUrl();
        imagesLoadedTask = loadImages();
    }

    public void generateAutoBrandedCard(@Nullable AutoBrandingStyle autobrandingStyleOverride, @NonNull final AutobranderCompletion completion) {
        AutoBrandingStyle styleToApply;
        if (autobrandingStyleOverride == null) {
            styleToApply = this.autoBrandingStyle;
        } else {
            styleToApply = autobrandingStyleOverride;
        }
        final AutoBrandingStyle finalStyle = styleToApply;
        // continueWith runs whether or not the wait failed, so a card is drawn even without a
        // logo. With no executor given, the step runs on the thread that finished the wait, or at
        // once on the caller's thread if the task is already done.
        this.imagesLoadedTask.continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                configureViewWithStyle(finalStyle);
                // Both specs are UNSPECIFIED with size 0, so the strip takes its content's natural
                // size.
                autobranderView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                int width = autobranderView.getMeasuredWidth();
                int height = autobranderView.getMeasuredHeight();

                // createBitmap needs a width and height above zero. At four bytes per ARGB_8888
                // pixel, a 1080 by 200 strip takes 864,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                // The view is never attached to a window, so it needs this explicit layout before
                // draw can place its children.
                autobranderView.layout(0, 0, width, height);
                autobranderView.draw(canvas);

                completion.handle(new BitmapDrawable(context.getResources(), bitmap), null);

                return null;
            }
        });
    }

    /**
     * A null file skips rendering and passes the download error straight to completion.
     */
    public void autoBrandFile(@NonNull File file, @Nullable final AutoBrandingStyle style, @NonNull final AutobranderCompletion completion) {
        FileUtils.downloadFile(context, file, new FileUtils.FileDownloadCompletion() {
            @Override
            public void handle(File file, Exception e) {
                if (file != null) {
                    Bitmap assetBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    Drawable drawable = new BitmapDrawable(context.getResources(), assetBitmap);
                    autoBrandImage(drawable, style, completion);
                } else {
                    completion.handle(null, e);
                }
            }
        });
    }

    /**
     * The output width is the image's own width, and the strip is drawn at its own width,
     * left-aligned rather than stretched.
     */
    public void autoBrandImage(@NonNull final Drawable imageDrawable, @Nullable final AutoBrandingStyle style, @NonNull final AutobranderCompletion completion) {
        generateAutoBrandedCard(style, new AutobranderCompletion() {
            @Override
            public void handle(Drawable brandStripDrawable, Exception e) {
                // For an 800 by 600 image and a 400 by 120 strip, the bitmap is 800 by 720: the
                // image fills rows 0 to 600, and the strip covers x 0 to 400 on rows 600 to 720.
                int width = imageDrawable.getIntrinsicWidth();
                int height = imageDrawable.getIntrinsicHeight() + brandStripDrawable.getIntrinsicHeight();

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                imageDrawable.setBounds(0, 0, imageDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight());
                imageDrawable.draw(canvas);

                // Offsetting by the image's height places the strip directly below the image.
                brandStripDrawable.setBounds(0, imageDrawable.getIntrinsicHeight(), brandStripDrawable.getIntrinsicWidth(), imageDrawable.getIntrinsicHeight() + brandStripDrawable.getIntrinsicHeight());
                brandStripDrawable.draw(canvas);

                completion.handle(new BitmapDrawable(context.getResources(), bitmap), null);
            }
        });
    }

    private void configureViewWithStyle(@NonNull AutoBrandingStyle style) {
        autobranderView.setBackgroundColor(backgroundColorForStyle(style));

        int textColor = textColorForStyle(style);
        autobranderView.teamNameTV.setTextColor(textColor);
        autobranderView.teamNameTV.setText(this.teamName);

        // The logo has a drawable only after loadImages has set it, so an absent or failed logo
        // falls back to the team name text.
        if (autobranderView.logoIV.getDrawable() != null) {
            autobranderView.teamNameTV.setVisibility(View.GONE);
            autobranderView.logoIV.setVisibility(View.VISIBLE);
        } else {
            autobranderView.teamNameTV.setVisibility(View.VISIBLE);
            autobranderView.logoIV.setVisibility(View.GONE);
        }
    }

    /**
     * Each fetch adds a completion source that resolves to true or false but never to an error, so
     * the combined wait can't fail because of a fetch.
     */
    private Task<Void> loadImages() {

        ArrayList<Task<Boolean>> tasks = new ArrayList<>();

        // An empty URL adds no task, and whenAll of an empty list is already complete.
        if (this.teamAutoBrandingLogoUrl.length() > 0) {
            final TaskCompletionSource<Boolean> taskCS = new TaskCompletionSource<>();
            tasks.add(taskCS.getTask());

            FileHandler fileHandler = FileHandler.create(this.teamAutoBrandingLogoUrl);
            FileFetcher.getInstance(context).requestFileData(fileHandler, new FileFetcher.FileFetcherResponse() {
                @Override
                public void handle(boolean success, final File file, String requestedUrl) {
                    if (success) {

                        Bitmap bitmap;
                        try {
                            // Decoding happens in the fetcher callback, before any hop to the UI
                            // thread.
                            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to load the auto branding image " + requestedUrl);
                            taskCS.setResult(false);
                            return;
                        }

                        final Bitmap autoBrandingImage = bitmap;

                        // The bitmap is set on the UI thread because it touches a view. The result
                        // is set only after that, so a waiting render sees the logo.
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                autobranderView.logoIV.setImageBitmap(autoBrandingImage);
                                taskCS.setResult(true);
                            }
                        });
                    } else {
                        // Complete the task so a failed logo download doesn't block the card
                        taskCS.setResult(false);
                    }
                }
            });
        }

        return Task.whenAll(tasks);
    }

    /**
     * Opaque white unless the style is DARK_BACKGROUND, which gives near-black rgb(13, 13, 13).
     */
    private static int backgroundColorForStyle(@NonNull AutoBrandingStyle style) {
        int backgroundColor = 0xFFFFFFFF;
        switch (style) {
            case DARK_BACKGROUND:
                backgroundColor = Color.rgb(13, 13, 13);
                break;
        }
        return backgroundColor;
    }

    /**
     * Black by default; LIGHT_BACKGROUND gives near-black rgb(13, 13, 13), and DARK_BACKGROUND
     * gives white.
     */
    private static int textColorForStyle(@NonNull AutoBrandingStyle style) {
        int textColor = Color.BLACK;
        switch (style) {
            case LIGHT_BACKGROUND:
                textColor = Color.rgb(13, 13, 13);
                break;
            case DARK_BACKGROUND:
                textColor = Color.WHITE;
                break;
        }
        return textColor;
    }

    /**
     * Inner class holding the strip's two child views; configureViewWithStyle switches logo and
     * name visibility on each render.
     */
    private class AutobranderView extends LinearLayout {
        private final TextView teamNameTV;
        private final ImageView logoIV;

        public AutobranderView(Context context) {
            super(context);

            inflate(getContext(), R.layout.view_autobrander, this);

            teamNameTV = (TextView) findViewById(R.id.teamNameTV);
            logoIV = (ImageView) findViewById(R.id.logoIV);

            // 0xFF is fully opaque.
            logoIV.setImageAlpha(0xFF);

            teamNameTV.getPaint().setSubpixelText(true);
            // The typeface is loaded from assets each time a strip view is built, which is once
            // per Autobrander.
            Typeface avenirBlackTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Avenir-Black.ttf");
            teamNameTV.setTypeface(avenirBlackTypeface);
        }
    }

    /**
     * On success the drawable is set and e is null; autoBrandFile reports a failed download as a
     * null drawable with its exception.
     */
    public interface AutobranderCompletion {
        void handle(Drawable drawable, Exception e);
    }

}
