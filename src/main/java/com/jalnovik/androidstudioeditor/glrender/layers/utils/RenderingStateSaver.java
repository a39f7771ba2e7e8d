/*
 * Records the current framebuffer binding in saveRenderingState and binds it again in
 * restoreRenderingState, so code that draws into another framebuffer can return to the previous
 * target. Calls are paired, save first, and need a current GL context.
 */
package com.jalnovik.androidstudioeditor.glrender.layers.utils;

import android.opengl.GLES20;

import com.jalnovik.androidstudioeditor.glwrappers.Utils;

public class RenderingStateSaver
{
    protected   static  final   int RENDERING_STATE_COUNT = 1;
    protected   static  final   int RENDERING_STATE_FRAMEBUFFER_BINDING = 0;

    /**
     * Sized by RENDERING_STATE_COUNT and indexed by the RENDERING_STATE_* constants.
     */
    protected   final   int[] renderingState = new int[RENDERING_STATE_COUNT];

    public void saveRenderingState()
    {
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, renderingState, 0);
        Utils.checkError("Getting the render framebuffer binding");
    }

    public void restoreRenderingState()
    {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderingState[RENDERING_STATE_FRAMEBUFFER_BINDING]);
        Utils.checkError("Setting the render framebuffer binding");
        Utils.checkFramebuffer("Restore rendering framebuffer");
    }
}
