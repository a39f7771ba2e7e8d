// Stands in for android.opengl.GLSurfaceView's GL thread, which cannot run under Robolectric: it
// has no window surface and no EGL, so the real thread never calls the renderer. This one (a
// Robolectric shadow, named in robolectric.properties) runs the renderer on a thread of its own
// with no GL context: onSurfaceCreated once the view is attached and has a size, onSurfaceChanged
// with the view's size, onDrawFrame when asked or continuously (about 60 a second), and the queued
// events in order. GLES20 calls draw nothing there, so pixels read back are blank.
package com.dravitia.designforce;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Implements(GLSurfaceView.class)
public class StandInGLSurfaceView extends ShadowSurfaceView {
    private static final List<GlThread> threads = new ArrayList<>();

    @RealObject
    private GLSurfaceView view;
    private GlThread thread;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        if (thread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        thread = new GlThread(view, renderer);
        synchronized (threads) {
            threads.add(thread);
        }
        thread.start();
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        if (event == null) {
            throw new IllegalArgumentException("r must not be null");
        }
        thread.queue(event);
    }

    @Implementation
    protected void requestRender() {
        thread.requestRender();
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        thread.setRenderMode(renderMode);
    }

    @Implementation
    protected int getRenderMode() {
        return thread.renderMode;
    }

    @Implementation
    protected void onPause() {
        thread.setPaused(true);
    }

    @Implementation
    protected void onResume() {
        thread.setPaused(false);
    }

    /** Ends the threads of the previous test. */
    @Resetter
    public static void reset() {
        synchronized (threads) {
            for (GlThread thread : threads) {
                thread.exit();
            }
            threads.clear();
        }
    }

    private static final class GlThread extends Thread {
        private final GLSurfaceView view;
        private final GLSurfaceView.Renderer renderer;
        private final LinkedList<Runnable> events = new LinkedList<>();
        private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
        private boolean renderRequested = true;
        private boolean paused;
        private boolean exit;
        private boolean created;
        private int width;
        private int height;

        GlThread(GLSurfaceView view, GLSurfaceView.Renderer renderer) {
            super("GLThread stand-in");
            setDaemon(true);
            this.view = view;
            this.renderer = renderer;
        }

        synchronized void queue(Runnable event) {
            events.add(event);
            notifyAll();
        }

        synchronized void requestRender() {
            renderRequested = true;
            notifyAll();
        }

        synchronized void setRenderMode(int renderMode) {
            this.renderMode = renderMode;
            notifyAll();
        }

        synchronized void setPaused(boolean paused) {
            this.paused = paused;
            renderRequested = true;
            notifyAll();
        }

        synchronized void exit() {
            exit = true;
            notifyAll();
        }

        @Override
        public void run() {
            try {
                while (true) {
                    Runnable event = null;
                    boolean create = false;
                    boolean change = false;
                    synchronized (this) {
                        while (true) {
                            if (exit) {
                                return;
                            }
                            if (!events.isEmpty()) {
                                event = events.removeFirst();
                                break;
                            }
                            // The view's window surface exists while it is attached and laid out.
                            int w = view.getWidth();
                            int h = view.getHeight();
                            if (!paused && view.isAttachedToWindow() && w > 0 && h > 0) {
                                create = !created;
                                change = w != width || h != height;
                                if (create || change || renderRequested || renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                                    created = true;
                                    width = w;
                                    height = h;
                                    renderRequested = false;
                                    break;
                                }
                            }
                            // Attaching and layout are not signalled here, so look again after a frame's time.
                            wait(16);
                        }
                    }
                    if (event != null) {
                        event.run();
                        continue;
                    }
                    if (create) {
                        renderer.onSurfaceCreated(null, null);
                    }
                    if (change) {
                        renderer.onSurfaceChanged(null, width, height);
                    }
                    renderer.onDrawFrame(null);
                    if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                        Thread.sleep(16);
                    }
                }
            } catch (InterruptedException e) {
                // ended
            }
        }
    }
}
