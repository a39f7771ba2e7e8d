/*
 * Holds the GL resources that shader effects share: one framebuffer, a vertex buffer for a quad
 * with texture coordinates, an index buffer that splits the quad into two triangles, an
 * orthographic projection and a transform. create allocates and fills these and returns null when
 * the framebuffer cannot be made. destroy frees the buffers and framebuffer, and the buffer
 * getters must not be called after it. Every GL call here needs a current GL context.
 */
package com.jalnovik.androidstudioeditor.glrender.filters;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.glrender.IOpenglHandler;
import com.jalnovik.androidstudioeditor.glrender.ProjectRenderer;
import com.jalnovik.androidstudioeditor.glwrappers.Framebuffer;
import com.jalnovik.androidstudioeditor.glwrappers.Utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class ShaderEffectContext {
    /**
     * Positions of the two buffer names inside buffers.
     */
    protected static final int VERTEX_BUFFER = 0;
    protected static final int INDEX_BUFFER = 1;

    /**
     * BOTTOM is 1 and TOP is -1, so the projection built from them inverts the y axis compared
     * with an ordinary orthographic view.
     */
    protected static final float LEFT = -1;
    protected static final float RIGHT = 1;
    protected static final float BOTTOM = 1;
    protected static final float TOP = -1;

    public final IOpenglHandler handler;
    protected final float[] projectionMatrix = new float[16];
    protected final float[] transform = Transform.create();

    protected int[] buffers;

    protected Framebuffer framebuffer;

    protected ShaderEffectContext(IOpenglHandler handler, Framebuffer framebuffer, int[] buffers) {
        this.handler = handler;
        this.buffers = buffers;

        Matrix.orthoM(projectionMatrix, 0, LEFT, RIGHT, BOTTOM, TOP, -1, 1);

        this.framebuffer = framebuffer;
    }

    public static ShaderEffectContext create(IOpenglHandler handler) {
        Framebuffer framebuffer = Framebuffer.create();

        ShaderEffectContext shaderEffectContext = null;

        if (framebuffer == null) {
            return shaderEffectContext;
        }

        int[] buffers = new int[2];
        // Both names are made in one call; the error check at the start of each fill below reports
        // a failure from this call.
        GLES20.glGenBuffers(2, buffers, 0);

        setVertexBufferData(buffers[VERTEX_BUFFER]);
        setIndexBufferData(buffers[INDEX_BUFFER]);
        shaderEffectContext = new ShaderEffectContext(handler, framebuffer, buffers);
        return shaderEffectContext;
    }

    public void destroy() {
        // The null checks make a second destroy call do nothing.
        if (buffers != null) {
            GLES20.glDeleteBuffers(2, buffers, 0);
            buffers = null;
        }

        if (framebuffer != null) {
            framebuffer.destroy();
            framebuffer = null;
        }
    }

    protected static void setVertexBufferData(int index) {
        // 64 bytes: 4 vertices, each holding x, y, s and t as 4-byte floats.
        short vertexSize = 4 * 4 * 4; // 4 vertices * xy, st * float * 4 bytes/float
        
        FloatBuffer buffer = ByteBuffer.allocateDirect(vertexSize).order(ByteOrder.nativeOrder()).asFloatBuffer();

        // Vertices 0 to 3 are top-left, bottom-left, top-right and bottom-right, with t of 1 at
        // TOP and 0 at BOTTOM; the index buffer refers to them by these numbers.
        ProjectRenderer.setVertex(buffer, LEFT, TOP, 0, 1);
        ProjectRenderer.setVertex(buffer, LEFT, BOTTOM, 0, 0);
        ProjectRenderer.setVertex(buffer, RIGHT, TOP, 1, 1);
        ProjectRenderer.setVertex(buffer, RIGHT, BOTTOM, 1, 0);

        ((Buffer) buffer).position(0);

        Utils.checkError("Generate vertex buffer");

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, index);
        Utils.checkError("Bind vertex buffer");
        // glBufferData reads from the buffer's current position, which the rewind above set to 0.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexSize, buffer, GLES20.GL_STATIC_DRAW);
        Utils.checkError("Vertex buffer data");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        Utils.checkError("Unbind array buffer");
    }

    protected static void setIndexBufferData(int index) {
        // Triangles (0,2,1) and (1,3,2) share the diagonal from bottom-left to top-right and
        // together cover the quad; 6 shorts take 12 bytes.
        short[] indices = { 0, 2, 1, 1, 3, 2 };

        Utils.checkError("Generate index buffer");
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, index);
        Utils.checkError("Bind index buffer");

        int arraySize = indices.length * 2; // 2 bytes/short

        ShortBuffer buffer = ByteBuffer.allocateDirect(arraySize).order(ByteOrder.nativeOrder()).asShortBuffer();

        ((Buffer) buffer.put(indices)).position(0);

        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, arraySize, buffer, GLES20.GL_STATIC_DRAW);
        Utils.checkError("Index buffer data");
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        Utils.checkError("Unbind element array buffer");
    }
    
    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    public float[] getTransform() {
        return transform;
    }
    
    /**
     * Reads the array directly, so this throws once destroy has set buffers to null.
     */
    public int getVertexBuffer() {
        return buffers[VERTEX_BUFFER];
    }
    
    public int getIndexBuffer() {
        return buffers[INDEX_BUFFER];
    }
    
    public Framebuffer getFramebuffer() {
        return framebuffer;
    }

    public IOpenglHandler getHandler() {
        return handler;
    }
}
