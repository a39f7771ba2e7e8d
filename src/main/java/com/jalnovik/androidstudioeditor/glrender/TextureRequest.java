package com.jalnovik.androidstudioeditor.glrender;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

import org.json.JSONObject;

public class TextureRequest
{

	/**
	 * A handy shortcut that loads a Project and renders it.
	 * @param glSurfaceView Surface to use for OpenGL rendering
	 * @param context ApplicationContext, preferable, but it can be Activity
	 * @param resources Application Resources object
	 * @param assets Application AssetManager
	 * @param projectJson Project JSON data
	 * @param width Width requested
	 * @param height Height requested
	 * @param callbackResult Where the results are sent
	 */
	public static void getProjectBitmapAsync(GLSurfaceView glSurfaceView, final Context context, Resources resources,
											 final AssetManager assets, JSONObject projectJson, int width,
											 int height, final ICallbackResult<Bitmap> callbackResult)
	{
		// The project uses a square logical size from resources, independent of the requested
		// output size.
		final int logicalSize = resources.getInteger(R.integer.parseCanvasSize);
		final Project project = new Project(logicalSize, logicalSize);
		final SvgLoader svgLoader = new SvgLoader(context);
		project.loadProject(svgLoader, assets, projectJson);

		getProjectBitmapAsync(glSurfaceView, resources, project, width, height, new ICallbackResult<Bitmap>()
		{
			@Override
			public void resultReceived(Bitmap result, Exception error)
			{
				// This method created the project, so it destroys it before passing the result on.
				project.destroy();
				callbackResult.resultReceived(result, error);
			}
		});
	}

	public static void getProjectBitmapAsync(GLSurfaceView glSurfaceView, Resources resources, Project project,
											 int width, int height,
											 final ICallbackResult<Bitmap> callbackResult)
	{

		final SurfaceViewOpenglHandler surfaceViewOpenglHandler = new SurfaceViewOpenglHandler();
		// isSurfaceCreated is still false here, so work queued by the renderer is held until
		// onSurfaceCreated is called on this handler.
		surfaceViewOpenglHandler.setSurfaceView(glSurfaceView);

		final EditorRenderer editorRenderer = new EditorRenderer(project, surfaceViewOpenglHandler, resources);
		// A GLSurfaceView accepts setRenderer only once, so the view cannot serve a second
		// request.
		glSurfaceView.setRenderer(editorRenderer); // This handles all the required setup

		// Must follow setRenderer, which GLSurfaceView requires before setRenderMode.
		glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

		// Clean up the renderer and handler once the bitmap has been delivered.
		editorRenderer.getProjectBitmapAsync(width, height, true, new ICallbackResult<Bitmap>()
		{
			@Override
			public void resultReceived(Bitmap result, Exception error)
			{
				// The renderer and handler are torn down before the caller sees the result.
				editorRenderer.destroy();
				surfaceViewOpenglHandler.destroy();
				callbackResult.resultReceived(result, error);
			}
		});
	}
}
