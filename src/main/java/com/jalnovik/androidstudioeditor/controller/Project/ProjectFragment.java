/*
 * Overlays touch controls on the editor surface: a selection border plus delete, rotate, scale,
 * edit-text and finish buttons that follow the bounds of the selected layer. Selection events from
 * the surface fragment's selection arrive in onEvent(ILayer, IProjectEvent), which sets
 * selectedLayer and subscribes to that layer's own events. Transform events arrive in
 * onEvent(IProjectEvent); they hide the controls while a move, rotate or scale runs and refit them
 * once every category has ended. The rotate and scale buttons turn drags into LayerTransformEvents
 * sent straight to the selected layer, wrapped in start and end events. Most visibility changes
 * are batched through SetVisibility onto the UI thread, and onActivityCreated needs onCreateView's
 * views and the sibling surface fragment to already exist.
 */
package com.jalnovik.androidstudioeditor.controller.Project;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.ISvgLayer;
import com.jalnovik.androidstudioeditor.data.layers.ITextLayer;
import com.jalnovik.androidstudioeditor.data.layers.TextLayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.SelectionEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerTransformEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.glrender.ISurface;
import com.jalnovik.androidstudioeditor.utils.FragmentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles only the controls around the main surface and their interaction with that surface.
 */
public class ProjectFragment extends Fragment implements ILayerEventListener, IProjectEventListener {

	//region Fields
	//region Current State
	protected Project project;

	/**
	 * Root view inflated in onCreateView. It is the reference view for view-space layer bounds,
	 * and its left and top offsets are added to raw touch coordinates.
	 */
	protected View view;

	/**
	 * Surface size, written by TouchBoundsChangeListener and zero until the first surface change.
	 * setLayerBounds does nothing while either value is zero.
	 */
	protected int screenWidth;
	protected int screenHeight;


	// View that captures touch events
	protected View touchControlsView;
	// View that contains the border
	protected View selectionView;
	// Button for deleting a selected layer
	private View buttonDelete;
	// Button for starting rotating the layer
	protected View contextButtonRotate;
	// Button for starting scaling the layer
	protected View contextButtonScale;
	// Button for starting editing the layer text (if layer is a text layer)
	protected View contextButtonEditText;
	// Button for ending rotating, scaling or editing text
	protected View contextButtonFinish;

	// Set this to the layer that is currently selected
	@Nullable
	protected ILayer selectedLayer;

	/**
	 * The selection view's layout left margin minus layer_selection_layer_margin. setLayerBounds
	 * uses it as the nominal margin on every side and shrinks it where the padded box leaves the
	 * screen.
	 */
	protected int marginSize;
	/**
	 * marginSize plus layer_selection_layer_padding: how far the layer's bounding box is grown on
	 * each side before the touch controls are sized to it.
	 */
	protected int layerPaddingSize;

	/**
	 * Shared batcher for visibility changes that may be requested off the UI thread. Code already
	 * on the UI thread, such as refreshLayerBoundsMainThread and the transform button handlers,
	 * sets visibility directly.
	 */
	protected final SetVisibility setVisibility = new SetVisibility();

	/**
	 * Kept as fields so callers can attach extra click handlers through setOnEditTextClickListener
	 * and setOnFinishClickListener; those setters need onCreateView to have assigned these fields
	 * first.
	 */
	protected ButtonOnClickListener editTextListener;
	protected ButtonOnClickListener finishListener;

	/**
	 * Bitmask choosing which kinds of newly added layer get the finish-button-only state. By
	 * default only text layers do.
	 */
	protected int showFinishButtonFlags = DEFAULT_SHOW_FINISH_BUTTON_FLAGS;
	protected static final int DEFAULT_SHOW_FINISH_BUTTON_FLAGS = ProjectFragment.SHOW_FINISH_BUTTON_ON_NEW_TEXT_FLAG;
	/**
	 * Distinct bits, so both can be set at once; the setters below OR one in or mask it out
	 * without touching the other.
	 */
	protected static final int SHOW_FINISH_BUTTON_ON_NEW_OVERLAY_FLAG = 1 << 0;
	protected static final int SHOW_FINISH_BUTTON_ON_NEW_TEXT_FLAG = 1 << 1;

	/**
	 * Unwraps layer-associated events in onEvent(IProjectEvent) and keeps the layer of the last
	 * one, which is how ADD_LAYER finds the newly added layer.
	 */
	protected final LayerAssociatedProjectEvent.LayerAssociatedEventCache layerAssociatedEventCache =
			new LayerAssociatedProjectEvent.LayerAssociatedEventCache();

	//endregion

	//region Static
	protected static final int TRANSFORM_FLAG_MOVE = 1 << 0;
	/**
	 * One bit per gesture category in transformFlags, so overlapping move, rotate and scale
	 * gestures must each end before the controls are refitted.
	 */
	protected static final int TRANSFORM_FLAG_ROTATE = 1 << 1;
	protected static final int TRANSFORM_FLAG_SCALE = 1 << 2;

	//endregion

	//region Reusable Objects
	protected final RectF tmpLayerBounds = new RectF();
	/**
	 * tmpLayerBounds and tmpLayerCenter are overwritten on every call to
	 * getSelectionAxisAlignedBoundingBox or getSelectedCenter, so callers must read the result
	 * before the next call.
	 */
	protected final PointF tmpLayerCenter = new PointF();

	/**
	 * Single event object reused for every transform sent to a layer; its type or values are
	 * overwritten before each onEvent call.
	 */
	protected final LayerTransformEvent layerTransformEvent = new LayerTransformEvent();
	//endregion
	//endregion

	//region Getters and Setters
	public Project getProject() {return this.project;}

	/**
	 * If a project is set before onActivityCreated, that method skips both adopting the surface's
	 * project and subscribing to the surface's selection events.
	 */
	public void setProject(Project project) {this.project = project;}

	/**
	 * Finds the surface fragment among this fragment's child fragments by its layout id. The cast
	 * throws if a different fragment type holds that id.
	 */
	public ProjectSurfaceFragment getProjectSurfaceFragment() {
		FragmentManager fragmentManager = FragmentUtils.getFragmentManagerForChildFragment(this);
		return (ProjectSurfaceFragment) fragmentManager.findFragmentById(R.id.editor_project_surface_fragment);
	}

	public static ProjectFragment getInstance(FragmentManager fragmentManager) {
		return (ProjectFragment) fragmentManager.findFragmentById(R.id.editor_project_fragment);
	}

	public static ProjectFragment getInstance(Activity parentActivity) {
		return getInstance(parentActivity.getFragmentManager());
	}

	/**
	 * Disables the button that allows the user to delete the current Layer.
	 */
	public void disableDeleteLayer() {
		// GONE rather than INVISIBLE, so the button also stops taking layout space. It is applied
		// directly, not through the batcher, so it belongs on the UI thread after onCreateView.
		buttonDelete.setVisibility(View.GONE);
	}

	/**
	 * Runs when the edit-text button is tapped. Clearing newLayer stops a later reselection from
	 * restoring the finish-button state, and it leaves only the finish button visible.
	 */
	public void onEditTextStart() {
		newLayer = null;
		setVisibility.setVisibility(contextButtonEditText, Visibility.INVISIBLE);
		setVisibility.setVisibility(contextButtonRotate, Visibility.INVISIBLE);
		setVisibility.setVisibility(contextButtonScale, Visibility.INVISIBLE);
		setVisibility.setVisibility(contextButtonFinish, Visibility.VISIBLE);
	}

	public void onEditTextEnd() {
		showEditButtons();
	}
	//endregion


	//region Methods
	protected void showFinishButton() {
		// Picks button visibility from the selected layer's type, then lets the matching flag
		// replace the edit buttons with the finish button. With the default flags (text bit, value
		// 2), a new ITextLayer gives showFlag 2, and 2 & 2 != 0, so only finish shows. A new
		// ISvgLayer gives showFlag 1, and 2 & 1 == 0, so rotate and scale show. Any other layer
		// type keeps showFlag 0, so the finish button never shows for it.
		Visibility editTextButtonVisibility;
		Visibility editButtonVisibility;
		Visibility finishButtonVisibility;
		int showFlag = 0;

		if (selectedLayer instanceof ITextLayer) {
			editTextButtonVisibility = Visibility.VISIBLE;
			editButtonVisibility = Visibility.VISIBLE;
			finishButtonVisibility = Visibility.INVISIBLE;
			showFlag = SHOW_FINISH_BUTTON_ON_NEW_TEXT_FLAG;
		} else {
			if (selectedLayer instanceof ISvgLayer) {
				showFlag = SHOW_FINISH_BUTTON_ON_NEW_OVERLAY_FLAG;
			}
			editButtonVisibility = Visibility.VISIBLE;
			finishButtonVisibility = Visibility.INVISIBLE;
			editTextButtonVisibility = Visibility.INVISIBLE;
		}

		if ((showFinishButtonFlags & showFlag) != 0) {
			finishButtonVisibility = Visibility.VISIBLE;
			editButtonVisibility = Visibility.INVISIBLE;
			editTextButtonVisibility = Visibility.INVISIBLE;
		}

		setVisibility.setVisibility(contextButtonEditText, editTextButtonVisibility);
		setVisibility.setVisibility(contextButtonRotate, editButtonVisibility);
		setVisibility.setVisibility(contextButtonScale, editButtonVisibility);
		setVisibility.setVisibility(contextButtonFinish, finishButtonVisibility);
	}

	/**
	 * Clearing newLayer makes checkShowFinishButton stop matching the layer, so the normal edit
	 * buttons stay up afterwards.
	 */
	public void hideFinishButton() {
		newLayer = null;
		showEditButtons();
	}

	/**
	 * The edit-text button appears only for a TextLayer; rotate and scale are always shown, and
	 * finish is hidden.
	 */
	public void showEditButtons() {
		if (selectedLayer instanceof TextLayer) {
			setVisibility.setVisibility(contextButtonEditText, Visibility.VISIBLE);
		} else {
			setVisibility.setVisibility(contextButtonEditText, Visibility.INVISIBLE);
		}

		setVisibility.setVisibility(contextButtonRotate, Visibility.VISIBLE);
		setVisibility.setVisibility(contextButtonScale, Visibility.VISIBLE);
		setVisibility.setVisibility(contextButtonFinish, Visibility.INVISIBLE);
	}

	/**
	 * The extra listener runs after the built-in handler, and only on a completed tap.
	 */
	public void setOnEditTextClickListener(View.OnClickListener onEditTextClickListener) {
		editTextListener.setExtraOnClickListener(onEditTextClickListener);
	}

	public void setOnFinishClickListener(View.OnClickListener onFinishClickListener) {
		finishListener.setExtraOnClickListener(onFinishClickListener);
	}

	/**
	 * Changes only the overlay bit, leaving the text bit as it is.
	 */
	public void setShowFinishButtonOnNewOverlay(boolean showFinishButtonOnNewOverlay) {
		if (showFinishButtonOnNewOverlay) {
			showFinishButtonFlags |= SHOW_FINISH_BUTTON_ON_NEW_OVERLAY_FLAG;
		} else {
			showFinishButtonFlags &= ~SHOW_FINISH_BUTTON_ON_NEW_OVERLAY_FLAG;
		}
	}

	public void setShowFinishButtonOnNewText(boolean showFinishButtonOnNewText) {
		if (showFinishButtonOnNewText) {
			showFinishButtonFlags |= SHOW_FINISH_BUTTON_ON_NEW_TEXT_FLAG;
		} else {
			showFinishButtonFlags &= ~SHOW_FINISH_BUTTON_ON_NEW_TEXT_FLAG;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching; the framework adds the returned view to the container.
		view = inflater.inflate(R.layout.project_fragment, container, false);

		touchControlsView = view.findViewById(R.id.editor_layer_touch_controls);

		selectionView = view.findViewById(R.id.editor_layer_selection);
		// The selection view's layout params must be MarginLayoutParams, because this cast and
		// setLayerBounds both rely on it.
		marginSize = ((ViewGroup.MarginLayoutParams) selectionView.getLayoutParams()).leftMargin;
		marginSize -= (int) getResources().getDimension(R.dimen.layer_selection_layer_margin);
		layerPaddingSize = marginSize + (int) getResources().getDimension(R.dimen.layer_selection_layer_padding);

		buttonDelete = view.findViewById(R.id.editor_layer_button_delete);
		// Uses a touch listener rather than a click listener, so deletion fires only when the
		// finger lifts without having left the button.
		buttonDelete.setOnTouchListener(new ButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				project.removeLayer(selectedLayer);
			}
		}));

		contextButtonRotate = view.findViewById(R.id.editor_layer_button_rotate);
		// Rotate and scale are driven by dragging from the button, not by tapping it.
		contextButtonRotate.setOnTouchListener(new RotateButtonListener());

		contextButtonScale = view.findViewById(R.id.editor_layer_button_scale);
		contextButtonScale.setOnTouchListener(new ScaleButtonListener());

		contextButtonEditText = view.findViewById(R.id.editor_layer_button_edit_text);
		editTextListener = new ButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {ProjectFragment.this.onEditTextStart();}
		});
		contextButtonEditText.setOnTouchListener(editTextListener);

		contextButtonFinish = view.findViewById(R.id.editor_layer_button_finish);
		finishListener = new ButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {ProjectFragment.this.hideFinishButton();}
		});
		contextButtonFinish.setOnTouchListener(finishListener);

		return view;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The surface fragment must already be attached here, because it is dereferenced right
		// away.
		final ProjectSurfaceFragment projectSurfaceFragment = getProjectSurfaceFragment();
		if (getProject() == null) {
			// Only when no project was injected does this fragment subscribe to selection events
			// and take the surface's project.
			projectSurfaceFragment.getProjectSelectedLayer().addSelectionListener(this);
			setProject(projectSurfaceFragment.getProject());
		}

		View touchControlsBounds = view.findViewById(R.id.editor_layer_touch_controls_bounds);
		// Keeps the touch-controls container the same size as the rendering surface.
		projectSurfaceFragment.getSurface().addSurfaceChangeListener(new TouchBoundsChangeListener(touchControlsBounds));
		// Subscribes to project-level layer events, which arrive in onEvent(IProjectEvent).
		getProject().addLayerEventListener(this);
	}

	@Override
	public void onEvent(ILayer notifyingLayer, IProjectEvent projectEvent) {
		// Only event types that convert to a SelectionEventType are acted on; SELECT and DESELECT
		// route to select and deselect with the notifying layer.
		int eventType = projectEvent.getEventType();
		SelectionEventType selectionEventType = SelectionEventType.toSelectionEventType(eventType);
		if (selectionEventType != null) {
			switch (selectionEventType) {
				case SELECT:
					select(notifyingLayer);
					break;
				case DESELECT:
					deselect(notifyingLayer);
					break;
			}
		}
	}

	/**
	 * Receives surface size changes, stores them, then resizes the touch bounds and refits the
	 * selection on the UI thread.
	 */
	private class TouchBoundsChangeListener implements ISurface.ISurfaceChangeListener {

		private TouchBoundsChangeListener(View touchControlsBounds) {this.touchControlsBounds = touchControlsBounds;}

		protected final View touchControlsBounds;

		@Override
		public void onSurfaceChanged(ISurface surface, final int width, final int height) {
			screenWidth = width;
			screenHeight = height;
			Activity activity = getActivity();
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Layout changes are posted to the UI thread because the surface callback
						// may arrive on another thread.
						ViewGroup.LayoutParams layoutParams = touchControlsBounds.getLayoutParams();
						layoutParams.width = screenWidth;
						layoutParams.height = screenHeight;
						touchControlsBounds.setLayoutParams(layoutParams);
						if (selectedLayer != null) {
							refreshLayerBoundsMainThread(selectedLayer);
						}
					}
				});
			}
		}
	}

	@Override
	public void onEvent(IProjectEvent event) {
		// Layer-associated events are unwrapped first; the cache then holds the layer for the
		// ADD_LAYER branch below.
		IProjectEvent projectEvent = layerAssociatedEventCache.getLayerlessEvent(event);
		int eventType = projectEvent.getEventType();
		LayerTransformEventType layerTransformEventType = LayerTransformEventType.toLayerTransformEventType(eventType);
		if (layerTransformEventType != null) {
			switch (layerTransformEventType) {
				// Both the start and the in-progress event set the bit and hide the controls, so
				// they stay hidden for the whole gesture even if the start event was missed.
				case MOVE_START:
				case MOVE:
					transformFlags |= TRANSFORM_FLAG_MOVE;
					setVisibility.setVisibility(touchControlsView, Visibility.GONE);
					break;
				// Refits only when no other category is active. For example, with move and rotate
				// overlapping, flags are 1|2 = 3; MOVE_END leaves 2 and nothing happens, then
				// ROTATE_END leaves 0 and the bounds refresh.
				case MOVE_END:
					transformFlags &= ~TRANSFORM_FLAG_MOVE;
					onTransformCategoryEnd();
					break;
				case ROTATE_START:
				case ROTATE:
					transformFlags |= TRANSFORM_FLAG_ROTATE;
					setVisibility.setVisibility(touchControlsView, Visibility.GONE);
					break;
				case ROTATE_END:
					transformFlags &= ~TRANSFORM_FLAG_ROTATE;
					onTransformCategoryEnd();
					break;
				case SCALE_START:
				case SCALE:
					transformFlags |= TRANSFORM_FLAG_SCALE;
					setVisibility.setVisibility(touchControlsView, Visibility.GONE);
					break;
				case SCALE_END:
					transformFlags &= ~TRANSFORM_FLAG_SCALE;
					onTransformCategoryEnd();
					break;
				// Clears every category at once and refits unconditionally.
				case TRANSFORMATION_END:
					transformFlags = 0;
					refreshLayerBounds();
					break;
				// A change in the source's size refits the bounds only when no gesture is in
				// progress.
				case SOURCE_SIZE_CHANGE:
					onTransformCategoryEnd();
					break;
			}
		} else if (eventType == LayersEventType.ADD_LAYER.getEventType()) {
			// select also calls checkShowFinishButton, so the finish state appears whichever
			// arrives second: this add event or the selection of the new layer.
			newLayer = layerAssociatedEventCache.getCachedLayer();
			checkShowFinishButton();
		}
	}

	/**
	 * Most recently added layer. It is cleared by onEditTextStart and hideFinishButton, and
	 * therefore also by deselect and by selecting a different layer.
	 */
	@Nullable
	protected ILayer newLayer = null;
	/**
	 * Combination of TRANSFORM_FLAG_* bits for gesture categories still in progress.
	 */
	protected int transformFlags = 0;

	protected void onTransformCategoryEnd() {
		if (transformFlags == 0) {
			refreshLayerBounds();
		}
	}

	/**
	 * selectedLayer is read again inside the posted runnable, because the selection may have been
	 * cleared between posting and running.
	 */
	protected void refreshLayerBounds() {
		if (isSelected()) {
			final Activity activity = getActivity();
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ILayer selectedLayer = ProjectFragment.this.selectedLayer;
						if (selectedLayer != null) {
							refreshLayerBoundsMainThread(selectedLayer);
						}
					}
				});
			}
		}
	}

	/**
	 * Shows the touch controls only when setLayerBounds actually placed them; otherwise their
	 * visibility is left unchanged.
	 */
	protected void refreshLayerBoundsMainThread(@NonNull ILayer selectedLayer) {
		if (setLayerBounds(selectedLayer)) {
			touchControlsView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A layer that gets passed into this method will receive all user input events until
	 * {@link #deselect(ILayer)} is called with the same layer.
	 */
	public void select(final ILayer selectedLayer) {
		// The base photo can never be selected: choosing it clears the selection and hides the
		// controls without subscribing to its events.
		if (selectedLayer == getProject().getBasePhoto()) {
			this.selectedLayer = null;
			hideFinishButton();
			setVisibility.setVisibility(touchControlsView, Visibility.GONE);
		} else {
			ProjectFragment.this.selectedLayer = selectedLayer;
			// Subscribes to this layer's events until deselect removes the subscription.
			selectedLayer.addLayerEventListener(this);
			Activity activity = getActivity();
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ILayer selectedLayer = ProjectFragment.this.selectedLayer;
						if (selectedLayer != null) {
							// Gives the finish-button state when this is the newly added layer.
							// Otherwise hideFinishButton shows the edit buttons and also clears
							// newLayer, so selecting the new layer again later shows the ordinary
							// buttons.
							if (!checkShowFinishButton()) {
								hideFinishButton();
							}
							refreshLayerBoundsMainThread(selectedLayer);
						}
					}
				});
			}
		}
	}

	/**
	 * toDeselect must be non-null, because it is dereferenced to remove the listener.
	 */
	public void deselect(final ILayer toDeselect) {
		this.selectedLayer = null;
		hideFinishButton();
		toDeselect.removeLayerEventListener(this);
		// Make sure controls are hidden so the user doesn't accidentally touch them
		setVisibility.setVisibility(touchControlsView, Visibility.GONE);
	}

	public boolean isSelected() {
		return selectedLayer != null;
	}

	/**
	 * Uses identity comparison with the newly added layer; the case where both are null also
	 * counts as a match.
	 */
	protected boolean checkShowFinishButton() {
		boolean showFinishButton;
		if (selectedLayer == newLayer) {
			showFinishButton = true;
			showFinishButton();
		} else {
			showFinishButton = false;
		}
		return showFinishButton;
	}

	/**
	 * Gives view-space bounds through ProjectUtils when a project is known, otherwise the layer's
	 * own axis-aligned box, written into the shared tmpLayerBounds.
	 */
	protected RectF getSelectionAxisAlignedBoundingBox(@NonNull ILayer selectedLayer) {
		if (project != null) {
			ProjectUtils.getAxisAlignedBoundingBoxViewSpace(selectedLayer, project, view, tmpLayerBounds);
		} else {
			selectedLayer.getAxisAlignedBoundingBox(tmpLayerBounds);
		}
		return tmpLayerBounds;
	}

	protected PointF getSelectedCenter(@NonNull ILayer selectedLayer) {
		RectF rectF = getSelectionAxisAlignedBoundingBox(selectedLayer);
		tmpLayerCenter.x = rectF.centerX();
		tmpLayerCenter.y = rectF.centerY();
		return tmpLayerCenter;
	}

	/**
	 * Pads the layer box, clamps it to the screen, and shrinks the border margin on each side by
	 * the amount clamped off. Example: marginSize 30, padding 50, screen 1000x800, layer box
	 * (20,100)-(500,400). Padding gives (-30,50)-(550,450). The left edge overflows by 30, so
	 * leftMargin is max(0, 30-30) = 0 and left becomes 0, while the other margins stay 30. The
	 * controls are then translated to (0,50) and sized 550x400.
	 */
	protected boolean setLayerBounds(@NonNull ILayer selectedLayer) {
		boolean setBounds = false;
		// Returns false without changing anything until the surface size is known.
		if (screenWidth != 0 && screenHeight != 0) {
			RectF selectedRect = getSelectionAxisAlignedBoundingBox(selectedLayer);

			// A zero-width or zero-height layer box leaves the controls as they are and returns
			// false.
			if (selectedRect.width() != 0 && selectedRect.height() != 0) {
				selectedRect.left -= layerPaddingSize;
				selectedRect.top -= layerPaddingSize;
				selectedRect.right += layerPaddingSize;
				selectedRect.bottom += layerPaddingSize;

				ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) selectionView.getLayoutParams());
				if (selectedRect.left < 0) {
					int overLeft = (int) (-selectedRect.left);
					marginLayoutParams.leftMargin = Math.max(0, marginSize - overLeft);
					selectedRect.left = 0;
				} else {
					marginLayoutParams.leftMargin = marginSize;
				}
				if (selectedRect.top < 0) {
					int overTop = (int) (-selectedRect.top);
					marginLayoutParams.topMargin = Math.max(0, marginSize - overTop);
					selectedRect.top = 0;
				} else {
					marginLayoutParams.topMargin = marginSize;
				}
				if (selectedRect.right > screenWidth) {
					// The right edge is truncated to int before subtracting, so overflows of less
					// than one pixel count as zero.
					int overRight = (int) (selectedRect.right) - screenWidth;
					marginLayoutParams.rightMargin = Math.max(0, marginSize - overRight);
					selectedRect.right = screenWidth;
				} else {
					marginLayoutParams.rightMargin = marginSize;
				}
				if (selectedRect.bottom > screenHeight) {
					int overBottom = (int) selectedRect.bottom - screenHeight;
					marginLayoutParams.bottomMargin = Math.max(0, marginSize - overBottom);
					selectedRect.bottom = screenHeight;
				} else {
					marginLayoutParams.bottomMargin = marginSize;
				}
				selectionView.setLayoutParams(marginLayoutParams);

				// The controls are positioned by translation and sized through layout params,
				// using the clamped, padded box.
				touchControlsView.setTranslationX(selectedRect.left);
				touchControlsView.setTranslationY(selectedRect.top);

				ViewGroup.LayoutParams layoutParams = touchControlsView.getLayoutParams();
				layoutParams.width = ((int) Math.ceil(selectedRect.width()));
				layoutParams.height = ((int) Math.ceil(selectedRect.height()));
				touchControlsView.setLayoutParams(layoutParams);
				setBounds = true;
			}
		}
		return setBounds;
	}

	protected void sendSimpleLayerEvent(@NonNull ILayer selectedLayer, LayerTransformEventType transformationEvent) {
		// Reuses the shared event object; only its type is set here.
		layerTransformEvent.setEventType(transformationEvent);
		selectedLayer.onEvent(layerTransformEvent);
	}

	//endregion

	//region Inner Classes
	protected class ButtonOnClickListener extends ButtonOnTouchListener {
		/**
		 * Treats a touch sequence as a click only if the finger lifts without ever leaving the
		 * view; once it has left, further moves are no longer consumed.
		 */
		protected final Rect viewBounds = new Rect();
		protected boolean didLeaveView;
		protected View.OnClickListener onClickListener;
		protected View.OnClickListener extraOnClickListener;

		public ButtonOnClickListener(View.OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
		}

		public void setExtraOnClickListener(View.OnClickListener extra) { this.extraOnClickListener = extra;}

		@Override
		protected boolean onTouchDown(View view, MotionEvent motionEvent) {
			didLeaveView = false;
			return true;
		}

		@Override
		protected boolean onTouchMove(View view, MotionEvent motionEvent) {
			view.getHitRect(viewBounds);
			// getHitRect is in parent coordinates while event x and y are view-local, so the
			// offset puts both in the same space. For example, a button at left 100 touched at x
			// 20 tests 120 against the hit rect.
			float x = motionEvent.getX() + viewBounds.left;
			float y = motionEvent.getY() + viewBounds.top;
			// OR-assigned, so the click stays cancelled even if the finger comes back inside.
			didLeaveView |= !viewBounds.contains((int) x, (int) y);

			return !didLeaveView;
		}

		@Override
		protected void onTouchUp(View view) {
			if (!didLeaveView) {
				onClickListener.onClick(view);
				if (extraOnClickListener != null) extraOnClickListener.onClick(view);
			}
		}
	}

	/**
	 * Dispatches masked actions to the three hooks, and ACTION_UP is always consumed. Other
	 * actions, including ACTION_CANCEL, return false and do not call onTouchUp.
	 */
	protected abstract class ButtonOnTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent motionEvent) {
			boolean consume = false;
			switch (motionEvent.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					consume = onTouchDown(v, motionEvent);
					break;
				case MotionEvent.ACTION_MOVE:
					consume = onTouchMove(v, motionEvent);
					break;
				case MotionEvent.ACTION_UP:
					onTouchUp(v);
					consume = true;
					break;
			}
			return consume;
		}

		protected abstract boolean onTouchDown(View view, MotionEvent motionEvent);

		protected abstract boolean onTouchMove(View view, MotionEvent motionEvent);

		protected abstract void onTouchUp(View view);
	}

	protected class RotateButtonListener extends TransformButtonListener {
		/**
		 * Angle from the layer centre to the finger at the last step actually applied.
		 */
		protected float lastRotation;

		@Override
		protected void setLastFrame(ILayer selectedLayer, float screenX, float screenY) {
			lastRotation = getRotationRadians(selectedLayer, screenX, screenY);
		}

		@Override
		protected void track(ILayer selectedLayer, float screenX, float screenY) {

			// Rotation snaps to steps of 2.5 degrees
			final float min_angle = ProjectTouchHandler.ROTATION_INCREMENTS;
			// Only whole increments are sent, and the remainder carries into the next move. With
			// an increment of 0.05 rad and a delta of 0.12, 0.12 % 0.05 = 0.02, so 0.10 is sent
			// and lastRotation advances by 0.10. A delta of one increment or less sends nothing.
			float rotationRadians = getRotationRadians(selectedLayer, screenX, screenY);
			float deltaRotationRadians = rotationRadians - lastRotation;

			if (Math.abs(deltaRotationRadians) > min_angle) {
				float snapToRadian = (deltaRotationRadians % min_angle);
				deltaRotationRadians -= snapToRadian;
				layerTransformEvent.setRotation(deltaRotationRadians);
				selectedLayer.onEvent(layerTransformEvent);
				lastRotation += deltaRotationRadians;
			}
		}

		@Override
		protected LayerTransformEventType getStartEvent() {return LayerTransformEventType.ROTATE_START;}

		@Override
		protected LayerTransformEventType getEndEvent() {return LayerTransformEventType.ROTATE_END;}

		protected float getRotationRadians(ILayer selectedLayer, float x, float y) {
			PointF center = getSelectedCenter(selectedLayer);
			float dx = x - center.x;
			float dy = y - center.y;

			// The centre is recomputed from the current layer bounds on each call, and with screen
			// y pointing down a positive angle turns clockwise.
			return (float) Math.atan2(dy, dx);
		}
	}

	protected class ScaleButtonListener extends TransformButtonListener {
		/**
		 * Distance from the layer centre to the finger at the previous move event.
		 */
		protected float lastDistance;

		@Override
		protected void setLastFrame(ILayer selectedLayer, float screenX, float screenY) {
			lastDistance = getDistance(selectedLayer, screenX, screenY);
		}

		@Override
		protected void track(ILayer selectedLayer, float screenX, float screenY) {
			float distance = getDistance(selectedLayer, screenX, screenY);
			// The scale is relative to the previous move, not to touch-down. For example, a
			// distance going from 100 to 120 sends a uniform factor of 1.2, and 120 becomes the
			// new base.
			float scale = distance / lastDistance;
			layerTransformEvent.setScale(scale, scale);
			selectedLayer.onEvent(layerTransformEvent);
			lastDistance = distance;
		}

		@Override
		protected LayerTransformEventType getStartEvent() {return LayerTransformEventType.SCALE_START;}

		@Override
		protected LayerTransformEventType getEndEvent() {return LayerTransformEventType.SCALE_END;}

		protected float getDistance(ILayer selectedLayer, float x, float y) {
			PointF center = getSelectedCenter(selectedLayer);

			float dx = x - center.x;
			float dy = y - center.y;

			return (float) Math.sqrt(dx * dx + dy * dy);
		}
	}

	protected abstract class TransformButtonListener extends ButtonOnTouchListener {
		protected float getScreenEventX(MotionEvent event) {
			// Adds the fragment root's left offset to the raw screen position, the point space
			// that getSelectedCenter is compared in.
			return event.getRawX() + view.getLeft();
		}

		protected float getScreenEventY(MotionEvent event) {
			return event.getRawY() + view.getTop();
		}

		@Override
		protected boolean onTouchDown(View view, MotionEvent motionEvent) {
			// With no selection the touch is not consumed, so no transform starts.
			ILayer selectedLayer = ProjectFragment.this.selectedLayer;
			if (selectedLayer == null) return false;

			setLastFrame(selectedLayer, getScreenEventX(motionEvent), getScreenEventY(motionEvent));

			touchControlsView.setVisibility(View.GONE);
			// The start events go out in the order transformation, touch, category; onTouchUp
			// sends the matching ends in reverse order.
			sendSimpleLayerEvent(selectedLayer, LayerTransformEventType.TRANSFORMATION_START);
			sendSimpleLayerEvent(selectedLayer, LayerTransformEventType.TOUCH_START);
			sendSimpleLayerEvent(selectedLayer, getStartEvent());

			return true;
		}

		@Override
		protected boolean onTouchMove(View view, MotionEvent motionEvent) {
			ILayer selectedLayer = ProjectFragment.this.selectedLayer;
			if (selectedLayer == null) return false;

			track(selectedLayer, getScreenEventX(motionEvent), getScreenEventY(motionEvent));
			return true;
		}

		@Override
		protected void onTouchUp(View view) {
			// Uses the current selectedLayer field, so no end events are sent if the selection was
			// cleared during the drag.
			if (selectedLayer != null) {
				touchControlsView.setVisibility(View.VISIBLE);
				sendSimpleLayerEvent(selectedLayer, getEndEvent());
				sendSimpleLayerEvent(selectedLayer, LayerTransformEventType.TOUCH_END);
				sendSimpleLayerEvent(selectedLayer, LayerTransformEventType.TRANSFORMATION_END);
			}
		}

		protected abstract void setLastFrame(ILayer selectedLayer, float screenX, float screenY);

		protected abstract void track(ILayer selectedLayer, float screenX, float screenY);

		protected abstract LayerTransformEventType getStartEvent();

		protected abstract LayerTransformEventType getEndEvent();
	}

	/**
	 * Mirrors the View visibility constants so the batcher can store requests and map them in run.
	 */
	enum Visibility {
		VISIBLE,
		INVISIBLE,
		GONE
	}

	/**
	 * Batches visibility requests from any thread into one UI-thread pass. The map keeps only the
	 * latest request per view, and isSetToRun ensures at most one runnable is posted at a time.
	 * Both methods lock the same monitor, so requests made during a pass wait until it has
	 * finished.
	 */
	protected class SetVisibility implements Runnable {
		protected boolean isSetToRun = false;
		protected final Map<View, Visibility> visibilityMap = new HashMap<>();

		public void setVisibility(View view, Visibility visibility) {
			synchronized (this) {
				visibilityMap.put(view, visibility);
				if (!isSetToRun) {
					isSetToRun = true;
					Activity activity = getActivity();
					// With no activity attached, the request stays in the map and the flag resets,
					// so the next successful post applies it too.
					if (activity != null) activity.runOnUiThread(this);
					else isSetToRun = false;
				}
			}
		}

		@Override
		public void run() {
			synchronized (this) {
				for (Map.Entry<View, Visibility> visibilityPair : visibilityMap.entrySet()) {
					int goneOrVisible;
					switch (visibilityPair.getValue()) {
						case VISIBLE:
							goneOrVisible = View.VISIBLE;
							break;
						case INVISIBLE:
							goneOrVisible = View.INVISIBLE;
							break;
						default:
							goneOrVisible = View.GONE;
							break;
					}
					visibilityPair.getKey().setVisibility(goneOrVisible);
				}
				// The map is cleared and the flag reset under the lock, so the next request posts
				// a new pass.
				visibilityMap.clear();
				isSetToRun = false;
			}
		}
	}

	//endregion


}
