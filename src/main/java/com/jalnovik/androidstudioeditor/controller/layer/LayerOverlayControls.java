/*
 * Binds one layer to a row view in a layer list. It claims the view by tagging it with itself,
 * fills in the title and a thumbnail, and wires click, drag, delete and copy handlers. SELECT and
 * DESELECT events from the layer show or hide an options panel that is inflated from a stub the
 * first time it is needed. A horizontal drag slides an overlay between two left-margin limits, and
 * on release it snaps open or closed around their midpoint. The reference-counted thumbnail bitmap
 * survives view changes, while the thumbnail loader is discarded on every rebind and recreated
 * when contents load.
 */
package com.jalnovik.androidstudioeditor.controller.layer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.SelectionEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.imageloading.async.ReferenceCountedBitmap;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.utils.FitViewImageHandler;
import com.jalnovik.androidstudioeditor.imageloading.utils.IDesiredSizeImageHandler;
import com.jalnovik.androidstudioeditor.utils.Utils;
import com.jalnovik.androidstudioeditor.utils.ui.ScrollGestureDetector;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.LoadingSizableImageView;

public class LayerOverlayControls implements IProjectEventListener, IDesiredSizeImageHandler, View.OnClickListener, ScrollGestureDetector.IScrollListener {
    public static final String TAG = "LayerOverlayControls";

    /**
     * A view stores its current owner under this key, and isViewOwned compares the stored value
     * with this, so a recycled view that has been handed to another controller is detected.
     */
    public static final int LAYER_OVERLAY_CONTROLS_TAG = Utils.hash("LayerOverlayControls");

    protected final LayerOverlayControlsContext context;
    protected final ScrollGestureDetector gestureDetector;
    protected View view = null;
    /**
     * The slidable overlay inside the row. It is looked up on the first drag and cleared whenever
     * the view changes, so bounds are measured again for each bound view.
     */
    protected View viewOnTop = null;
    /**
     * Left-margin limits for the overlay: the closed position is the overlay's left at the first
     * drag, and the open position is the right edge of the existence controls.
     */
    protected int viewOnTopLeftMin;
    protected int viewOnTopLeftMax;
    /**
     * True while the overlay rests at viewOnTopLeftMax, exposing the controls beneath it; show and
     * hide keep this in step with the margin.
     */
    protected boolean isExistenceControlShowing = false;
    protected ILayer layer;
    @Nullable
    protected IImageLoader thumbnailLoader = null;
    protected LoadingSizableImageView thumbnailHandler = null;
    /**
     * Kept across rebinds so a newly attached view can show the last bitmap at once instead of a
     * loading state.
     */
    protected ReferenceCountedBitmap thumbnail = null;
    /**
     * Remembered so a view attached later shows or hides the options panel to match the current
     * selection.
     */
    protected boolean isSelected = false;

    public LayerOverlayControls(LayerOverlayControlsContext context, ILayer layer) {
        this.context = context;
        this.layer = layer;

        Resources resources = context.resources;
        float horizontalThreshold = resources.getDimension(R.dimen.layer_controls_move_threshold);
        // A vertical threshold of Float.MAX_VALUE means vertical motion can never start a scroll,
        // so only horizontal drags reach onStart, onMove and onEnd.
        float verticalThreshold = Float.MAX_VALUE;
        gestureDetector = ScrollGestureDetector.create(this, horizontalThreshold, verticalThreshold);

        // Registering here is what routes this layer's SELECT and DESELECT events to onEvent.
        layer.addLayerEventListener(this);
    }

    /**
     * Tears down in order: the loader is destroyed and the handler told of it, the bitmap
     * reference is released, the view tag is cleared under the same lock setView uses, and finally
     * the listener is unregistered and the layer dropped.
     */
    public void destroy() {
        if (thumbnailLoader != null) {
            thumbnailLoader.destroy();
            if (thumbnailHandler != null) {
                thumbnailHandler.onDestroy(thumbnailLoader);
                thumbnailHandler = null;
            }
            thumbnailLoader = null;
        }

        if (thumbnail != null) {
            thumbnail.release();
            thumbnail = null;
        }

        synchronized (this) {
            safeRemoveTagOnView();
        }

        if (layer != null) {
            layer.removeLayerEventListener(this);
            layer = null;
        }
    }

    /**
     * Returns the bound view only while its tag still points at this controller; otherwise
     * setView(null) drops the view, forgets the overlay and destroys the thumbnail loader.
     */
    public View getView() {
        if (view != null) {
            synchronized (view) {
                if (!isViewOwned()) {
                    // The view has been taken over by another owner; let go of it
                    setView(null);
                    return null;
                }
            }
        }
        return view;
    }

    public boolean isViewValid() {
        return getView() != null;
    }

    /**
     * A different view clears our tag from the old view and binds the new one. If the same view is
     * passed again but another controller now holds its tag, it is rebound to reclaim it. If the
     * same view is still owned, nothing happens, so the thumbnail is not reloaded needlessly.
     */
    public void setView(View view) {
        // Synchronized prevents concurrent setView
        synchronized (this) {
            if (view != this.view) {
                safeRemoveTagOnView(this, this.view);
                viewOnTop = null;
                hookUpView(view);
            } else if (view != null && !isViewOwned()) {
                hookUpView(view);
            }
        }
    }

    /**
     * A callback proxy for the following callbacks:
     * <ul>
     * <li>Select</li>
     * <li>Deselect</li>
     * </ul>
     *
     * @param event The event to receive.
     */
    @Override
    public void onEvent(IProjectEvent event) {
        // Events that handleEventForLayer reports as handled stop here; the rest are matched by
        // their type code against SELECT and DESELECT.
        if (LayerAssociatedProjectEvent.handleEventForLayer(this, event, layer)) {
            return;
        }

        int eventType = event.getEventType();
        if (eventType == SelectionEventType.SELECT.getEventType()) {
            onSelected();
        } else if (eventType == SelectionEventType.DESELECT.getEventType()) {
            onDeselected();
        }
    }

    @Override
    public void onDestroy(IImageLoader loader) {
        // Ids are compared so a destroy callback from a loader that has already been replaced does
        // not clear the current one.
        if (thumbnailLoader != null && thumbnailLoader.getId() == loader.getId()) {
            thumbnailLoader = null;
            if (thumbnailHandler != null) {
                thumbnailHandler.onDestroy(loader);
            }
        }
    }

    // This handles the thumbnail handler

    @Override
    public boolean isDefaultImageSizeScaled() {
        // The field is read once into a local so the null check and the call use the same handler.
        IImageLoader.IImageHandler thumbnailHandler = this.thumbnailHandler;
        return thumbnailHandler != null && thumbnailHandler.isDefaultImageSizeScaled();
    }

    @NonNull
    @Override
    public Point getScaledDefaultImageSize(int imageWidth, int imageHeight) {
        IImageLoader.IImageHandler thumbnailHandler = this.thumbnailHandler;
        // Without a handler the size passes through unscaled, so a 640x480 image stays 640x480.
        return thumbnailHandler != null ?
                thumbnailHandler.getScaledDefaultImageSize(imageWidth, imageHeight) :
                new Point(imageWidth, imageHeight);
    }

    @Override
    public void handleImage(Bitmap bitmap) {
        // The old bitmap's reference is released before it is replaced. The new bitmap is stored
        // even with no bound view, so loadViewThumbnail can show it on the next bind.
        if (thumbnail != null) {
            thumbnail.release();
        }
        thumbnail = new ReferenceCountedBitmap(bitmap);
        // isViewValid also drops a view that another controller has taken over, so the bitmap is
        // not pushed into that controller's row.
        if (isViewValid()) {
            thumbnailHandler.setBitmap(thumbnail);
        }
    }

    @Override
    public int getMaxWidth() {
        return thumbnailHandler.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return thumbnailHandler.getMaxHeight();
    }

    // IDesiredSizeImageHandler

    @Override
    public int getDesiredImageWidth() {
        // Returns 0 and logs a stack trace when no thumbnail handler has been obtained yet.
        int result = 0;

        IDesiredSizeImageHandler imageHandler = thumbnailHandler;
        if (imageHandler != null) {
            result = imageHandler.getDesiredImageWidth();
        } else {
            Log.e(TAG, "Tried to get the desired size before the thumbnail handler is ready.", new Throwable());
        }

        return result;
    }

    @Override
    public int getDesiredImageHeight() {
        int result = 0;

        IDesiredSizeImageHandler imageHandler = thumbnailHandler;
        if (imageHandler != null) {
            result = imageHandler.getDesiredImageHeight();
        } else {
            Log.e(TAG, "Tried to get the desired size before the thumbnail handler is ready.", new Throwable());
        }

        return result;
    }

    // Click events

    @Override
    public void onClick(View v) {
        // A tap on an opened row first slides the overlay closed, then selects the layer.
        if (isExistenceControlShowing) {
            hideExistenceControl(viewOnTop);
        }
        select();
    }

    // Scroll gesture detector

    @Override
    public void onStart(@NonNull ScrollGestureDetector scrollGestureDetector) {
        // All touches of existence control will be treated as selection changes
        select();


        // The bounds are measured once per bound view, at the first drag, and reused until setView
        // or safeRemoveTagOnView clears viewOnTop.
        if (viewOnTop == null && view != null) {
            viewOnTop = view.findViewById(R.id.layer_options_view_on_top);
            viewOnTopLeftMin = viewOnTop.getLeft();
            View existenceControls = view.findViewById(R.id.layer_existence_controls);
            viewOnTopLeftMax = existenceControls.getRight();
        }
    }

    @Override
    public boolean onMove(@NonNull ScrollGestureDetector scrollGestureDetector, float deltaX, float deltaY) {
        View vot = this.viewOnTop;
        if (vot != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vot.getLayoutParams();
            // The new margin is clamped to the limits: with a margin of 10, min 0 and max 120, a
            // deltaX of 25 gives 35, while a deltaX of 200 gives 210, which becomes 120.
            int left = layoutParams.leftMargin + (int) deltaX;
            left = Math.max(Math.min(left, viewOnTopLeftMax), viewOnTopLeftMin);
            layoutParams.leftMargin = left;
            vot.requestLayout();
        }
        return false;
    }

    @Override
    public void onEnd(@NonNull ScrollGestureDetector scrollGestureDetector) {
        View vot = this.viewOnTop;
        if (vot != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vot.getLayoutParams();

            int left = layoutParams.leftMargin;
            // The midpoint between the limits decides the snap: with min 0 and max 120 the middle
            // is 60, so a release at 61 opens and a release at 60 closes.
            int middle = (viewOnTopLeftMin + viewOnTopLeftMax) >> 1;
            boolean isExistenceControlShowing = left > middle;
            if (isExistenceControlShowing) {
                showExistenceControl(vot);
            } else {
                hideExistenceControl(vot);
            }
        }
    }

    /**
     * The tag is cleared only if it still points at taggedObject, so a controller that has lost
     * the view cannot erase the new owner's claim. It locks on the view, as getView and hookUpView
     * do.
     */
    protected static void safeRemoveTagOnView(final Object taggedObject, final View view) {
        // Accessing tag thread-safe
        if (view != null) {
            synchronized (view) {
                if (view.getTag(LAYER_OVERLAY_CONTROLS_TAG) == taggedObject) {
                    view.setTag(LAYER_OVERLAY_CONTROLS_TAG, null);
                }
            }
        }
    }

    /**
     * Wraps the bare event type in a SimpleProjectEvent and posts it to the project that owns the
     * layer selection.
     */
    protected void post(int eventType) {
        SimpleProjectEvent projectEvent = new SimpleProjectEvent();
        projectEvent.setEventType(eventType);
        context.projectSelectedLayer.getProject().post(projectEvent);
    }

    /**
     * Unbinds fully. It is called from destroy while holding the lock on this. The cached bitmap
     * and thumbnailHandler are left alone.
     */
    protected void safeRemoveTagOnView() {
        safeRemoveTagOnView(this, view);
        view = null;
        viewOnTop = null;

        // We can have one thumbnail loader at a time
        // Another thumbnail loader will be added when a new view is attached
        safeRemoveThumbnailLoader();
    }

    /**
     * Only the loader is destroyed here; the bitmap and the thumbnailHandler reference remain.
     */
    protected void safeRemoveThumbnailLoader() {
        if (thumbnailLoader != null) {
            thumbnailLoader.destroy();
            thumbnailLoader = null;
        }
    }

    protected void loadViewContents(View view) {
        loadViewTitle(view);
        loadViewThumbnail(view);
    }

    protected void loadViewTitle(View view) {
        View titleView = view.findViewById(R.id.layer_options_title);
        if (titleView != null) {
            TextView titleTextView = (TextView) titleView;
            titleTextView.setText(layer.getTitle());
        }
    }

    protected void loadViewThumbnail(View view) {
        View thumbnailView = view.findViewById(R.id.layer_options_loading_thumbnail);
        if (thumbnailView != null) {
            // The wrapper comes from the context's cache keyed by the thumbnail view, so rebinding
            // the same view reuses its wrapper. A cached bitmap is shown at once; otherwise the
            // loading state is started.
            LoadingSizableImageView imageView = thumbnailHandler = context.getLoadingSizableImageView(thumbnailView);
            // We need to handle re-sizing
            if (thumbnail == null) {
                imageView.startLoading();
            } else {
                imageView.setBitmap(thumbnail);
            }

            // A loader is created only if none exists. If the layer supplies none, the method
            // returns before reloadOnResize, and the view keeps whatever the previous step set.
            if (thumbnailLoader == null) {
                thumbnailLoader = layer.createThumbnailLoader(new FitViewImageHandler(this));
                if (thumbnailLoader == null) {
                    return;
                }
            }
            imageView.reloadOnResize(thumbnailLoader);
        }
    }

    protected void hookupEvents(View view) {
        hookupSelectEvents(view);
        hookupDeleteEvent(view);
        hookupCopyEvent(view);
    }

    protected void hookupSelectEvents(View view) {
        // When the layout has no dedicated listener view, the whole row receives the clicks and
        // touches.
        View listeningView = view.findViewById(R.id.layer_options_event_listener);

        // Hook up click events. View found first
        if (listeningView == null) {
            listeningView = view;
        }

        listeningView.setOnClickListener(this);
        // The same view carries both the click listener and the gesture detector, so a tap selects
        // the layer and a horizontal drag slides the overlay.
        listeningView.setOnTouchListener(gestureDetector);
    }

    private void hookupDeleteEvent(View view) {
        View delete = view.findViewById(R.id.layer_options_button_delete);
        if (delete != null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal goes through the project; this controller does not remove its own
                    // row here.
                    context.projectSelectedLayer.getProject().removeLayer(layer);
                }
            });
        }
    }

    protected void hookupCopyEvent(View view) {
        View copyView = view.findViewById(R.id.layer_options_button_copy);
        if (copyView != null) {
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy is added to the project as a new layer.
                    ILayer copy = layer.copy();
                    context.projectSelectedLayer.getProject().addLayer(copy);
                }
            });
        }
    }

    /**
     * Handle selection interaction.
     */
    private void onSelected() {
        isSelected = true;

        // getView is used instead of the field so a view now owned by another controller is not
        // touched. isSelected is still updated, so a later bind shows the right state.
        View view = getView();
        if (view != null) {
            showLayerOptions(view);
        }
    }

    private void onDeselected() {
        isSelected = false;

        View view = getView();
        if (view != null) {
            hideLayerOptions(view);
            View vot = viewOnTop;
            // The overlay is slid closed only if it was open. The flag is then reset even when no
            // view is bound.
            if (vot != null && isExistenceControlShowing) {
                hideExistenceControl(vot);
            }
        }

        // Prevent issues on select repeat
        isExistenceControlShowing = false;
    }

    /**
     * Listeners are attached again on every show, replacing earlier ones with new listener
     * objects.
     */
    protected void showLayerOptions(View view) {
        View layerControls = getLayerControls(view);
        if (layerControls != null) {
            layerControls.setVisibility(View.VISIBLE);
            hookUpControlEvents(layerControls);
        }
    }

    protected void hideLayerOptions(View view) {
        View layerControls = getLayerControls(view);
        if (layerControls != null) {
            layerControls.setVisibility(View.GONE);
        }
    }

    protected View getLayerControls(View view) {
        return getInflatedViewFromStub(view, R.id.layer_options_controls, R.id.layer_options_controls_stub);
    }

    /**
     * An already inflated panel is found by its own id. Otherwise the ViewStub is inflated. The
     * result is null if neither the panel nor a ViewStub is present.
     */
    protected View getInflatedViewFromStub(View view, int inflatedViewId, int stubId) {
        View controls = view.findViewById(inflatedViewId);
        if (controls == null) {
            View stub = view.findViewById(stubId);
            if (stub != null && stub instanceof ViewStub) {
                ViewStub viewStub = (ViewStub) stub;
                controls = viewStub.inflate();
            }
        }

        return controls;
    }

    protected void hookUpControlEvents(View layerControls) {
        hookUpTransformControlEvent(layerControls);
        hookUpColorControlEvent(layerControls);
    }

    protected void hookUpTransformControlEvent(View layerControls) {
        View transformView = layerControls.findViewById(R.id.layer_options_transform);
        if (transformView != null) {
            transformView.setOnClickListener(new TransformClickListener());
        }
    }

    protected void hookUpColorControlEvent(View layerControls) {
        View colorView = layerControls.findViewById(R.id.layer_options_color);
        if (colorView != null) {
            // The colour button is hidden for layers that cannot be coloured, but its listener is
            // attached either way.
            colorView.setVisibility(layer.canColor() ? View.VISIBLE : View.GONE);
            colorView.setOnClickListener(new ColorClickListener());
        }
    }

    protected void showExistenceControl(View viewOnTop) {
        isExistenceControlShowing = true;
        setViewOnTopPosition(viewOnTop, viewOnTopLeftMax);
    }

    protected void hideExistenceControl(View viewOnTop) {
        isExistenceControlShowing = false;
        setViewOnTopPosition(viewOnTop, viewOnTopLeftMin);
    }

    /**
     * The overlay must have RelativeLayout parameters. requestLayout makes the new left margin
     * take effect.
     */
    protected void setViewOnTopPosition(View viewOnTop, int x) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewOnTop.getLayoutParams();
        layoutParams.leftMargin = x;
        viewOnTop.requestLayout();
    }

    /**
     * The request goes to the project's selection controller. isSelected does not change here,
     * only when onEvent receives SELECT or DESELECT.
     */
    protected void select() {
        context.projectSelectedLayer.selectLayer(layer);
    }

    /**
     * Requires a non-null view.
     */
    protected boolean isViewOwned() {
        return view.getTag(LAYER_OVERLAY_CONTROLS_TAG) == this;
    }

    /**
     * The old loader is discarded first, because loadViewContents creates a new one for this view.
     * The tag is set under the view's lock before contents load, and isSelected is applied last so
     * a recycled view matches this layer's state.
     */
    protected void hookUpView(View view) {
        // We can have only one thumbnail loader at a time
        // Another thumbnail loader will be added when the new view is attached
        safeRemoveThumbnailLoader();

        // Set the view
        this.view = view;
        if (view != null) {
            synchronized (view) {
                view.setTag(LAYER_OVERLAY_CONTROLS_TAG, this);
            }

            loadViewContents(view);
            hookupEvents(view);

            // Determine if this is a selected layer and show the layer options if it is
            if (isSelected) {
                showLayerOptions(view);
            } else {
                hideLayerOptions(view);
            }
        }
    }

    /**
     * Asks the project to open the transform controls for the selected layer.
     */
    protected class TransformClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            post(ControlChangeEvent.OPEN_TRANSFORM_CONTROLS.getEventType());
        }
    }

    /**
     * Asks the project to open the colour controls for the selected layer.
     */
    protected class ColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            post(ControlChangeEvent.OPEN_COLOR_CONTROLS.getEventType());
        }
    }
}
