package com.dravitia.designforce.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.database.AssetCloud;
import com.jalnovik.androidstudioeditor.data.database.ElementType;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.svg.MySvg;
import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.LoadingBlurDialog;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.ImageUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.parse.ParseFile;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the PNG or SVG given as the intent's data as a new overlay of the current team's pack.
 * The picked file is shown first. Upload saves it and a PNG thumbnail as files, asks the asset
 * server to add the element to the team pack, stores the answer locally and tells the overlays
 * screen through the notification_asset_uploaded broadcast.
 */
public class AssetUploadActivity extends AppCompatActivity {

	private static final String TAG = "AssetUploadActivity";

	/**
	 * Asset function that adds a new element to a pack. It answers like the packs function, with
	 * the changed pack under "packs" and the new element under "elements".
	 */
	private static final String ADD_ELEMENT_TO_PACK_FUNCTION = "addElementToPack";

	/**
	 * Thumbnails are fitted inside this square, in pixels.
	 */
	private static final int MAX_THUMBNAIL_SIZE = 256;

	@InjectView(R.id.ivAsset)
	ImageView ivAsset;
	@InjectView(R.id.btnUpload)
	View btnUpload;

	private Uri assetUri;
	private String extension;

	/**
	 * Set once the picked file has loaded. It is both the preview and the uploaded thumbnail.
	 */
	@Nullable
	private Bitmap thumbnail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asset_upload);
		ButterKnife.inject(this);

		assetUri = getIntent().getData();
		if (assetUri == null) {
			finish();
			return;
		}
		// MainActivity lets only names ending in "png" or "svg" through.
		extension = FileUtils.getExtensionForUri(this, assetUri).toLowerCase();

		// Upload waits for the thumbnail.
		btnUpload.setEnabled(false);
		new SvgLoader(this).requestSvgFromFile(assetUri, new SvgLoader.SvgHandler() {
			@Override
			public void onSvgLoaded(MySvg mySvg) {
				onThumbnailLoaded(renderThumbnail(mySvg));
			}

			@Override
			public void onBitmapLoaded(Bitmap bitmap, int w, int h) {
				onThumbnailLoaded(ImageUtils.scaleDown(bitmap, MAX_THUMBNAIL_SIZE, MAX_THUMBNAIL_SIZE, true));
			}

			@Override
			public void onLoadError(Exception exception) {
				Log.e(TAG, "Could not open " + assetUri, exception);
				showErrorAsync("Cannot open image", "The image could not be opened. Please pick another one.");
			}
		}, MySvg.ColorType.STICKER, true);
	}

	/**
	 * Draws the SVG into the largest size inside the thumbnail square with the same aspect ratio.
	 */
	@NonNull
	private static Bitmap renderThumbnail(@NonNull MySvg mySvg) {
		float canvasWidth = mySvg.getCanvasWidth();
		float canvasHeight = mySvg.getCanvasHeight();
		float ratio = Math.min(MAX_THUMBNAIL_SIZE / canvasWidth, MAX_THUMBNAIL_SIZE / canvasHeight);
		int width = Math.max(1, (int) (ratio * canvasWidth));
		int height = Math.max(1, (int) (ratio * canvasHeight));

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawPicture(mySvg.renderToPicture(), new Rect(0, 0, width, height));
		return bitmap;
	}

	private void onThumbnailLoaded(@NonNull final Bitmap bitmap) {
		UiUtils.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				thumbnail = bitmap;
				ivAsset.setImageBitmap(bitmap);
				btnUpload.setEnabled(true);
			}
		});
	}

	@OnClick(R.id.btnUpload)
	void upload() {
		final byte[] assetBytes = FileUtils.getBytesForUri(this, assetUri);
		if (assetBytes == null || thumbnail == null) {
			showErrorAsync("Cannot open image", "The image could not be read. Please pick another one.");
			return;
		}

		final String teamId;
		final String packId;
		//realm block
		{
			Realm realm = null;
			try {
				realm = Realm.getDefaultInstance();
				LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
				teamId = currentTeam.getObjectId();
				packId = currentTeam.getTeamPackId();
			} finally {
				if (realm != null) {
					realm.close();
				}
			}
		}

		// The element is named after the picked file, e.g. "logo" for ".../logo.png".
		String path = FileUtils.getRealPathFromURI(this, assetUri);
		final String name = FileUtils.getFileName(path != null ? path : assetUri.getLastPathSegment());

		final ParseFile assetFile = new ParseFile(name + "." + extension, assetBytes);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
		final ParseFile thumbnailFile = new ParseFile(name + "_thumb.png", stream.toByteArray());

		final LoadingBlurDialog dialog = new LoadingBlurDialog(this);
		dialog.show();

		List<Task<Void>> uploadTasks = new ArrayList<>();
		uploadTasks.add(assetFile.saveInBackground());
		uploadTasks.add(thumbnailFile.saveInBackground());
		Task.whenAll(uploadTasks).continueWith(new Continuation<Void, Void>() {
			@Override
			public Void then(Task<Void> task) throws Exception {
				if (task.getError() != null) {
					onUploadFailed(dialog, task.getError());
					return null;
				}

				Map<String, Object> params = new HashMap<>();
				params.put("teamId", teamId);
				params.put("packId", packId);
				params.put(ElementWrapper.NAME_KEY, name);
				params.put(ElementWrapper.ASSET_NAME_KEY, name + "." + extension);
				params.put(ElementWrapper.TYPE_KEY, ElementType.SHAPE.getName());
				params.put(ElementWrapper.ASSET_KEY, assetFile.getUrl());
				params.put(ElementWrapper.THUMBNAIL_KEY, thumbnailFile.getUrl());

				AssetCloud.callFunction(ADD_ELEMENT_TO_PACK_FUNCTION, params, new AssetCloud.AssetCloudResponse() {
					@Override
					public void handle(JSONObject result, Exception error) {
						if (error != null) {
							onUploadFailed(dialog, error);
							return;
						}

						try {
							// Stores the new element and the pack that now lists it.
							PackWrapper.updateDatabase(AssetUploadActivity.this, result, null);
						} catch (JSONException e) {
							onUploadFailed(dialog, e);
							return;
						}

						onUploaded(dialog);
					}
				});
				return null;
			}
		});
	}

	/**
	 * The broadcast makes the overlays screen force a refresh when it starts again, which also
	 * fetches the new element's files.
	 */
	private void onUploaded(@NonNull final LoadingBlurDialog dialog) {
		LocalBroadcastManager
				.getInstance(App.getContext())
				.sendBroadcast(new Intent(getString(R.string.notification_asset_uploaded)));
		KeenHelper.recordUploadedElementAsync(extension, "Camera Roll");

		UiUtils.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.detach();
				finish();
			}
		});
	}

	/**
	 * The screen stays open, so the upload can be tried again or cancelled.
	 */
	private void onUploadFailed(@NonNull final LoadingBlurDialog dialog, @NonNull Exception error) {
		Log.e(TAG, "Failed to upload " + assetUri, error);
		UiUtils.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.setFailure("There was a problem uploading this overlay.\n\nPlease try again later.");
			}
		});
	}

	/**
	 * The activity closes when the alert is dismissed.
	 */
	private void showErrorAsync(final String title, final String message) {
		UiUtils.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder b = new AlertDialog.Builder(AssetUploadActivity.this);
				b.setCancelable(false);
				b.setTitle(title);
				b.setMessage(message);
				b.setPositiveButton("Okay", null);
				b.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
				b.show();
			}
		});
	}

	@OnClick(R.id.btnClose)
	void closeWindow() {
		finish();
	}
}
