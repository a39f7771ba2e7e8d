/*
 * Lets the user set the team's auto-branding logo from a grid with three sections: an upload
 * header, the team's existing elements, and a remove-logo header. Picking an element, uploading a
 * PNG chosen through the system picker, or removing the logo each shows a loading dialog and calls
 * into LocalTeamData. All three results end in onLogoUploaded, which closes the dialog on the UI
 * thread and then either shows an error alert or goes back.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ElementsAdapter;
import com.dravitia.designforce.adapters.LayoutWithButtonConstructor;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.LoadingBlurDialog;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import io.realm.Realm;

public class AutoBrandingSelectLogoFragment extends FragmentBase {

    /**
     * Request code that ties the picker started in selectFileToUpload to the check in
     * onActivityResult.
     */
    private static final int LOGO_UPLOAD_REQUEST = 18;

    @InjectView( R.id.recycler_view )
    RecyclerView recyclerView;

    @InjectView( R.id.loadingView )
    View loadingView;

    private static final String TAG = "ABSelectLogoFragment";
    private static final int COLUMNS = 2;

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {

        SingleTypeRecyclerViewAdapter uploadHeader = LayoutWithButtonConstructor.createAdapter( getActivity(),R.layout.header_logo_upload, R.id.upload_button, new View.OnClickListener() {
            @Override
            public void onClick(View view ) {
                selectFileToUpload();
            }
        } );

        ElementsAdapter elementsAdapter = ElementsAdapter.createForCurrentTeam( getActivity(), new ElementsAdapter.ElementClickListener() {
            @Override
            public void onElementSelected(String elementId) {
                setAutoBrandingImageWithElement(elementId);
            }
        } );

        SingleTypeRecyclerViewAdapter removeLogoHeader = LayoutWithButtonConstructor.createAdapter( getActivity(),R.layout.header_logo_remove, R.id.btnRemoveLogo, new View.OnClickListener() {
            @Override
            public void onClick(View view ) {
                removeLogo();
            }
        } );

        // The order is upload header, elements, remove header, and the span sizes passed at setup
        // follow this same order.
        CombinedRecycleViewAdapters adapters = new CombinedRecycleViewAdapters( uploadHeader, elementsAdapter, removeLogoHeader );
        recyclerView.setAdapter( adapters );

        GridLayoutManager gridLayoutManager = new GridLayoutManager( getActivity(), COLUMNS );
        // With COLUMNS at 2, both headers take 2 spans (a full row) and each element takes 1, so
        // elements appear two per row between the headers.
        gridLayoutManager.setSpanSizeLookup( adapters.createSpanSizeLookup( 2, 1, 2 ) );
        recyclerView.setLayoutManager( gridLayoutManager );

    }

    private void setAutoBrandingImageWithElement( @NonNull String elementId ) {
        final LoadingBlurDialog dialog = new LoadingBlurDialog( getActivity() );
        dialog.show();

        LocalTeamData.setAutoBrandingImageWithElement( getActivity(), elementId, new FunctionCallback<LocalTeamData>() {
            @Override
            public void done( LocalTeamData object, ParseException e ) {
                onLogoUploaded( e, dialog );
            }
        } );
    }

    private void selectFileToUpload(){
        // Limits the picker to PNG images and wraps it in a chooser titled with the given text.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/png");
        startActivityForResult(Intent.createChooser(intent, "PNG from Camera Roll"),
                LOGO_UPLOAD_REQUEST);
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {

        // Other request codes, cancelled picks and results without a Uri are ignored; no dialog
        // has been shown yet, so nothing needs closing.
        if (requestCode == LOGO_UPLOAD_REQUEST)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                Uri uri = null;
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                    setAutoBrandingImage( uri );
                }
            }
        }

    }

    private void setAutoBrandingImage( @NonNull final Uri uri ) {
        final LoadingBlurDialog dialog = new LoadingBlurDialog( getActivity() );
        dialog.show();

        // The Realm instance is closed in finally once setAutoBrandingImage returns, including
        // when it throws.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
        LocalTeamData.setAutoBrandingImage( realm, getActivity(), uri, new FunctionCallback<LocalTeamData>() {
            @Override
            public void done( LocalTeamData object, ParseException e ) {
                onLogoUploaded( e, dialog );
            }
        } );
        } finally {
            if(realm != null){
                realm.close();
            }
        }
    }

    private void onLogoUploaded( final Exception e, @NonNull final LoadingBlurDialog dialog ) {
        // Posts the work so the dialog and views are handled on the UI thread, whichever thread
        // ran the callback.
        UiUtils.postOnUiThread( new Runnable() {
            @Override
            public void run() {
                // The dialog is detached before the success or failure branch, so it closes in
                // both cases.
                dialog.detach();

                if ( e != null ) {
                    Log.e( TAG, "Failed to set the element as the logo.", e );
                    // The alert or back navigation is skipped when viewsNull() reports true by the
                    // time the result arrives.
                    if ( !viewsNull() ){
                        showError();
                    }
                } else {
                    if ( !viewsNull() ){
                        back();
                    }
                }
            }
        } );


    }

    /**
     * Follows the same Realm open-and-close pattern as setAutoBrandingImage. Its result goes
     * through onLogoUploaded, so success also navigates back.
     */
    private void removeLogo() {
        final LoadingBlurDialog dialog = new LoadingBlurDialog( getActivity() );
        dialog.show();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
        LocalTeamData.removeLogo( realm, new FunctionCallback<LocalTeamData>() {
            @Override
            public void done( LocalTeamData object, ParseException e ) {
                onLogoUploaded( e, dialog );
            }
        } );
        } finally {
            if(realm != null){
                realm.close();
            }
        }
    }

    /**
     * The neutral button has no listener, so pressing it only dismisses the alert.
     */
    private void showError() {
        new AlertDialog.Builder( getActivity() )
                .setTitle( R.string.error_title )
                .setMessage( R.string.error_message_set_logo )
                .setNeutralButton( R.string.cancel, null ).create().show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_logo;
    }

    @Override
    protected String onSetTitle() {
        return getActivity().getString( R.string.select_logo_title );
    }

}
