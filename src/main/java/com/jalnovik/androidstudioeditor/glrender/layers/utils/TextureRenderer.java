/*
 * Static helpers for drawing a textured quad. setupTextureProgram registers shader names under the
 * UniformDefinitions and AttributeDefinitions keys, and every later setter looks those keys up, so
 * it must run on a program before draw. draw uses the program, binds the texture, sets both
 * matrices and the tint color, and then issues the element draw from the given vertex and index
 * buffers.
 */
package com.jalnovik.androidstudioeditor.glrender.layers.utils;

import android.graphics.Color;
import android.opengl.GLES20;

import com.jalnovik.androidstudioeditor.glwrappers.Program;
import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.glwrappers.Utils;

public class TextureRenderer
{
    public static void setupTextureProgram(Program program) {
        program.addUniform("u_projection", Program.UniformDefinitions.PROJECTION);
        program.addUniform("u_modelview", Program.UniformDefinitions.MODEL_VIEW);
        program.addUniform("u_texture", Program.UniformDefinitions.TEXTURE);
        program.addUniform("u_color", Program.UniformDefinitions.COLOR);
        program.addAttribute("a_position", Program.AttributeDefinitions.POSITION);
        program.addAttribute("a_texCoordIn", Program.AttributeDefinitions.TEXTURE_COORDINATE);
    }

    public static void draw(Program program, int vertexBuffer, int indexBuffer, Texture texture, int color, float[] projectionMatrix, float[] transform) {
        program.use();
        setTextureToDraw(program, texture);
        setMatrices(program, projectionMatrix, transform);
        setColor(program, color);
        drawVertices(program, vertexBuffer, indexBuffer);
    }

    public static void setTextureToDraw(Program program, Texture texture) {
        setTextureToDraw(program, texture.getTextureIndex());
    }

    /**
     * The texture is bound on unit 1, and the sampler uniform is set to 1 so that it reads from
     * that unit.
     */
    public static void setTextureToDraw(Program program, int textureIndex) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
        Utils.checkError("Activate texture " + 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIndex);
        Utils.checkError("Bind texture " + textureIndex);
        program.setUniform(Program.UniformDefinitions.TEXTURE, 1);
        Utils.checkError("Set texture uniform");
        if(program.hasUniform(Program.UniformDefinitions.HAS_TEXTURE)) {
            program.setUniform(Program.UniformDefinitions.HAS_TEXTURE, 1);
            Utils.checkError("Set has texture uniform");
        }
    }

    public static void setMatrices(Program program, float[] projectionMatrix, float[] transform) {
        program.setUniform(Program.UniformDefinitions.PROJECTION, projectionMatrix);
        program.setUniform(Program.UniformDefinitions.MODEL_VIEW, transform);
    }

    public static void setColor(Program program, int color) {
        // Each 0-255 channel of the packed color becomes a 0-1 float; for example, 0x80FF0000
        // gives r=1, g=0, b=0, a=128/255≈0.502.
        program.setUniform(Program.UniformDefinitions.COLOR, Color.red(color) / 255F, Color.green(color) / 255F, Color.blue(color) / 255F, Color.alpha(color) / 255F);
    }

    public static void drawVertices(Program program, int vertexBuffer, int indexBuffer) {
        int positionHandle = program.getAttribute(Program.AttributeDefinitions.POSITION);
        int textCoordHandle = program.getAttribute(Program.AttributeDefinitions.TEXTURE_COORDINATE);

        GLES20.glEnableVertexAttribArray(positionHandle);
        Utils.checkError("Enable vertex array position");

        setVertexBufferToDraw(positionHandle, textCoordHandle, vertexBuffer, indexBuffer);

        // Six unsigned-short indices from the start of the bound index buffer, which form two
        // triangles.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, 0);
        Utils.checkError("Draw elements");

        // Both buffer bindings are cleared afterwards so the next GL user starts with no buffer
        // bound.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        Utils.checkError("Unbind array buffer");
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        Utils.checkError("Unbind element array buffer");
        GLES20.glDisableVertexAttribArray(positionHandle);
    }

    public static void setVertexBufferToDraw(int positionHandle, int textCoordHandle, int vertexBuffer, int indexBuffer) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
        Utils.checkError("Bind vertex buffer");

        final int COORDS_PER_VERTEX = 2;
        final int TEXTCOORDS_PER_VERTEX = 2;
        final int FLOAT_SIZE_BYTES = 4;
        // Vertices are interleaved as x, y, u, v floats, so the stride is 4*4 = 16 bytes and the
        // texture coordinates start at byte 2*4 = 8.
        final int STRIDE = (COORDS_PER_VERTEX + TEXTCOORDS_PER_VERTEX) * FLOAT_SIZE_BYTES;

        GLES20.glVertexAttribPointer(positionHandle, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, STRIDE, 0);
        Utils.checkError("Vertex attribute pointer position");
        GLES20.glVertexAttribPointer(textCoordHandle, TEXTCOORDS_PER_VERTEX, GLES20.GL_FLOAT, false, STRIDE, COORDS_PER_VERTEX * FLOAT_SIZE_BYTES);
        Utils.checkError("Vertex attribute pointer texture coordinates");
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);
        Utils.checkError("Bind index buffer");
    }
}
