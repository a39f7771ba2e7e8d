/*
 * Turns project events into navigation between editor control screens held in one fragment
 * container. The constructor registers the object as a listener on the project, so every event the
 * project raises reaches onEvent. onEvent maps the event type to a ControlChangeEvent and then
 * either builds a new control fragment or pops the back stack. Each builder wires its fragment to
 * the shared ProjectSelectedLayer, its project or the SVG loader. addFragment pushes the fragment
 * as a back-stack entry named after the event, and closeToOverlayControls later uses that name to
 * unwind to the overlay screen.
 */
package com.jalnovik.androidstudioeditor.controller.Project;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.jalnovik.androidstudioeditor.controller.filter.FilterControlsFragment;
import com.jalnovik.androidstudioeditor.controller.layer.LayerColorFragment;
import com.jalnovik.androidstudioeditor.controller.layer.LayerOverlayControlsContext;
import com.jalnovik.androidstudioeditor.controller.layer.LayerTransformFragment;
import com.jalnovik.androidstudioeditor.controller.layer.OverlayControlsFragment;
import com.jalnovik.androidstudioeditor.controller.photo.PhotoSelectionFragment;
import com.jalnovik.androidstudioeditor.controller.selection.CategoryFragment;
import com.jalnovik.androidstudioeditor.controller.selection.ElementFragment;
import com.jalnovik.androidstudioeditor.controller.selection.FontAdapter;
import com.jalnovik.androidstudioeditor.controller.selection.FontFragment;
import com.jalnovik.androidstudioeditor.controller.selection.PackFragment;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IStringProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.StringProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;

public class EditorNavigation implements IProjectEventListener
{
    /**
     * Shared selection state; each builder hands either this object or its project to the new
     * fragment.
     */
    protected final ProjectSelectedLayer projectSelectedLayer;
    /**
     * One Bundle instance is given to every fragment this class creates, so they all share the
     * same arguments object.
     */
    protected final Bundle fragmentArguments;

    protected final Context context;
    protected final ContentResolver contentResolver;
    protected final FragmentManager fragmentManager;
    protected final Resources resources;
    protected final SvgLoader svgLoader;
    /**
     * View id of the container that each control fragment is added to or replaces.
     */
    protected final int fragmentContainerId;

    public EditorNavigation(FragmentManager fragmentManager, Bundle fragmentArguments, int fragmentContainerId, Context context,
                            ProjectSelectedLayer projectLayerController, ContentResolver contentResolver, Resources resources,
                            SvgLoader svgLoader)
    {
        this.fragmentManager = fragmentManager;

        this.fragmentArguments = fragmentArguments;
        this.fragmentContainerId = fragmentContainerId;

        this.context = context;
        this.contentResolver = contentResolver;
        this.projectSelectedLayer = projectLayerController;
        this.resources = resources;
        this.svgLoader = svgLoader;

        // From here on every event the project raises is passed to onEvent, including ones
        // unrelated to navigation, which onEvent ignores.
        projectLayerController.getProject().addListener(this);
    }

    protected Fragment createPhotoSelection()
    {
        PhotoSelectionFragment fragment = new PhotoSelectionFragment();
        fragment.setContext(this.projectSelectedLayer, this.contentResolver);
        return fragment;
    }

    public Fragment createOverlayControl()
    {
        OverlayControlsFragment fragment = new OverlayControlsFragment();
        // A new LayerOverlayControlsContext wrapper around the selection and resources is built
        // for each overlay fragment.
        fragment.setContext(new LayerOverlayControlsContext(this.projectSelectedLayer, this.resources));
        fragment.setSvgLoader(this.svgLoader);
        return fragment;
    }

    public Fragment createTransformControl()
    {
        LayerTransformFragment fragment = new LayerTransformFragment();
        fragment.setProjectSelectedLayer(this.projectSelectedLayer);
        // Always true here, whatever the ProjectSelectedLayer's own isBaseLayerIgnored setting is.
        fragment.setIsBaseLayerIgnored(true);
        return fragment;
    }

    public Fragment createColorControl()
    {
        LayerColorFragment fragment = new LayerColorFragment();
        // The layer is read once, when the fragment is built, and is null if nothing is selected
        // at that moment.
        ILayer layer = this.projectSelectedLayer.getSelectedLayer();
        fragment.setLayer(layer);
        return fragment;
    }

    public Fragment createFilterControl()
    {
        FilterControlsFragment fragment = new FilterControlsFragment();
        fragment.setContext(this.projectSelectedLayer.getProject());
        return fragment;
    }

    public Fragment createCategorySelection()
    {
        CategoryFragment fragment = new CategoryFragment();
        fragment.setEventNotification(this.projectSelectedLayer.getProject());
        return fragment;
    }

    public Fragment createPackFragment(IProjectEvent event)
    {
        PackFragment fragment = new PackFragment();
        IStringProjectEvent stringEvent = StringProjectEvent.toStringProjectEvent(event);
        // When the event carries no string value, the category id is set to null rather than
        // failing.
        fragment.setCategoryId(stringEvent == null ? null : stringEvent.getStringValue());
        fragment.setEventNotification(this.projectSelectedLayer.getProject());
        return fragment;
    }

    public Fragment createElementFragment(IProjectEvent event)
    {
        ElementFragment fragment = new ElementFragment();
        IStringProjectEvent stringEvent = StringProjectEvent.toStringProjectEvent(event);
        // Without a string event, the element list falls back to a fixed default pack id.
        fragment.setPackId(stringEvent == null ? "N75nxNz13z" : stringEvent.getStringValue());
        fragment.setProject(this.projectSelectedLayer.getProject());
        fragment.setSvgLoader(this.svgLoader);
        return fragment;
    }

    protected Fragment createTextFragment(IProjectEvent event) {
        FontFragment fragment = new FontFragment();
        fragment.setProject(this.projectSelectedLayer.getProject());
        IStringProjectEvent stringEvent = StringProjectEvent.toStringProjectEvent(event);
        String packId = stringEvent == null ? null : stringEvent.getStringValue();
        // A null pack id covers both a non-string event and a string event whose value is null;
        // either case shows the plain TEXT font set instead of a font pack.
        if (packId != null) {
            fragment.setFontPack(packId);
        }
        else {
            fragment.setFonts(FontAdapter.TextType.TEXT);
        }
        return fragment;
    }

    public void closeToOverlayControls()
    {
        // Flag 0 pops every entry above the most recent one named OPEN_OVERLAY_CONTROLS but keeps
        // that entry, so the overlay screen is shown again.
        this.fragmentManager.popBackStack(ControlChangeEvent.OPEN_OVERLAY_CONTROLS.toString(), 0);
    }

    @Override
    public void onEvent(IProjectEvent event)
    {
        // Event types that are not control changes map to null, so non-navigation events pass
        // through here without effect.
        ControlChangeEvent controlChange = ControlChangeEvent.toControlChangeEvent(event.getEventType());
        if (controlChange == null)
        {
            return;
        }

        Fragment fragment = null;
        switch (controlChange)
        {
            case OPEN_PHOTO_SELECTION:
                fragment = createPhotoSelection();
                break;
            case OPEN_OVERLAY_CONTROLS:
                fragment = createOverlayControl();
                break;
            case OPEN_TRANSFORM_CONTROLS:
                fragment = createTransformControl();
                break;
            case OPEN_COLOR_CONTROLS:
                fragment = createColorControl();
                break;
            case OPEN_FILTER_CONTROLS:
                fragment = createFilterControl();
                break;
            case OPEN_CATEGORY_SELECTION:
                fragment = createCategorySelection();
                break;
            case OPEN_PACK_SELECTION:
                fragment = createPackFragment(event);
                break;
            case OPEN_ELEMENT_SELECTION:
                fragment = createElementFragment(event);
                break;
            case OPEN_TEXT_SELECTION:
                fragment = createTextFragment(event);
                break;
            case CLOSE_CURRENT_CONTROLS:
                // The close cases return before setArguments because they create no fragment; this
                // one pops only the top entry.
                this.fragmentManager.popBackStack();
                return;
            case CLOSE_TO_OVERLAY_CONTROLS:
                closeToOverlayControls();
                return;

            default:
                return;
        }
        // Reached only by the opening cases, each of which assigned a new fragment, so fragment is
        // non-null here.
        fragment.setArguments(this.fragmentArguments);
        addFragment(fragment, controlChange);

    }

    protected void addFragment(Fragment fragment, ControlChangeEvent controlChange)
    {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The first control is added into the empty container and later ones replace whatever is
        // shown; popping an entry reverses its transaction, which restores the replaced fragment.
        if (this.fragmentManager.getBackStackEntryCount() == 0)
        {
            transaction.add(fragmentContainerId, fragment);
        }
        else
        {
            transaction.replace(fragmentContainerId, fragment);
        }
        // The entry name is the enum's string form, which closeToOverlayControls matches; opening
        // the same control twice creates two entries with that name, and popping by name stops at
        // the most recent one.
        transaction.addToBackStack(controlChange.toString());
        transaction.commit();
    }
}
