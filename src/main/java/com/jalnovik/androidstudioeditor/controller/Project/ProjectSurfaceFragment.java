/*
 * Hosts the OpenGL view that draws a project and owns that project's selection state. Rendering is
 * set up once both a ProjectSelectedLayer and the inflated GLSurfaceView exist; whichever arrives
 * second triggers setupRendering. getProject and getProjectSelectedLayer create a default square
 * project on first use. The image, surface and background methods pass straight to the renderer,
 * so they need rendering to be set up first.
 */
package com.jalnovik.androidstudioeditor.controller.Project;

import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.glrender.EditorRenderer;
import com.jalnovik.androidstudioeditor.glrender.ISurface;
import com.jalnovik.androidstudioeditor.glrender.SurfaceViewOpenglHandler;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

public class ProjectSurfaceFragment extends Fragment{

    protected ProjectSelectedLayer projectSelectedLayer;

    protected GLSurfaceView surfaceView;
    protected SurfaceViewOpenglHandler openglHandler;
    protected EditorRenderer renderer;

    public void setProjectSelectedLayer(ProjectSelectedLayer projectSelectedLayer) {
        this.projectSelectedLayer = projectSelectedLayer;

        // With no view yet, onCreateView sets up rendering later.
        if (surfaceView != null) {
            setupRendering();
        }
    }

    public void initializeProject() {
        // Square canvas sized from resources
        int width = getResources().getInteger(R.integer.parseCanvasSize);
        int height = width;
        Project project = new Project(width, height);
        // The base layer is ignored, so selection starts at index 1 and the base photo is not
        // selected when it is added.
        ProjectSelectedLayer projectLayerController = new ProjectSelectedLayer(project, true);
        this.setProjectSelectedLayer(projectLayerController);
    }

    public ProjectSelectedLayer getProjectSelectedLayer() {
        // The first call with no project builds one through initializeProject.
        if (this.projectSelectedLayer == null) {
            initializeProject();
        }
        return this.projectSelectedLayer;
    }

    public Project getProject() {
        if (this.projectSelectedLayer == null) {
            initializeProject();
        }
        return this.projectSelectedLayer.getProject();
    }

    public void saveProjectImageAsync(int imageWidthPixels, int imageHeightPixels, boolean isExporting, String filePath) {
        // renderer is null until setupRendering has run.
        renderer.saveProjectImageAsync(imageWidthPixels, imageHeightPixels, isExporting, filePath);
    }

    public void getProjectBitmapAsync(int imageWidthPixels, int imageHeightPixels, boolean isExporting, ICallbackResult<Bitmap> callback)
    {
        renderer.getProjectBitmapAsync(imageWidthPixels, imageHeightPixels, isExporting, callback);
    }

    public ISurface getSurface() {
        return renderer;
    }

    public void setBackgroundTile(@NonNull Resources resources, int tileImageResource, int columns, int rows)
    {
        renderer.setBackgroundTile(resources, tileImageResource, columns, rows);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_surface_fragment, container, false);

        surfaceView = (GLSurfaceView) view.findViewById(R.id.project_surface_view);

        // Rendering is set up here only if the project arrived before the view; otherwise
        // setProjectSelectedLayer does it.
        if (projectSelectedLayer != null) {
            setupRendering();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view redraws continuously while the fragment is started; onStop switches it to
        // redrawing only on request.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onStop() {
        super.onStop();
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onResume() {
        super.onResume();
        // renderer exists here only if a project was set before or during view creation.
        renderer.onResume();
    }

    protected void setupRendering() {
        final Resources resources = getResources();
        this.openglHandler = new SurfaceViewOpenglHandler();
        // The handler receives the view before the renderer that uses it is built.
        this.openglHandler.setSurfaceView(surfaceView);
        renderer = new EditorRenderer(getProject(), openglHandler, resources);
        // GLSurfaceView requires the ES 2 context to be requested before setRenderer.
        surfaceView.setEGLContextClientVersion(2);
        // Every GL call is checked for errors and logged.
        surfaceView.setDebugFlags(GLSurfaceView.DEBUG_CHECK_GL_ERROR | GLSurfaceView.DEBUG_LOG_GL_CALLS);
        surfaceView.setRenderer(renderer);

        // Touches on the surface go to a handler bound to the same selection state.
        surfaceView.setOnTouchListener(ProjectTouchHandler.create(projectSelectedLayer, resources));
    }

}
