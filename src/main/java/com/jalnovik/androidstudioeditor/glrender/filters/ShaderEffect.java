/*
 * Runs one GLSL shader pass as an android.media.effect.Effect. create builds a program from two
 * asset files, setParameter collects uniform values, and apply draws the source texture through
 * the program into the destination texture. Drawing uses the framebuffer, quad buffers, projection
 * and transform of the shared ShaderEffectContext, so that context must outlive every apply call.
 * After release the program is null and apply does nothing.
 */
package com.jalnovik.androidstudioeditor.glrender.filters;

import android.content.res.AssetManager;
import android.media.effect.Effect;
import android.opengl.GLES20;
import android.util.Log;

import com.jalnovik.androidstudioeditor.glrender.layers.utils.RenderingStateSaver;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.TextureRenderer;
import com.jalnovik.androidstudioeditor.glwrappers.Framebuffer;
import com.jalnovik.androidstudioeditor.glwrappers.Program;
import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.glwrappers.Utils;
import com.jalnovik.androidstudioeditor.utils.DestroyRunnable;
import com.jalnovik.androidstudioeditor.utils.Destroyable;

import java.util.HashMap;
import java.util.Map;

public class ShaderEffect extends Effect {
    private static final String TAG = "ShaderEffect";

    /**
     * Shared with other effects; supplies the offscreen framebuffer, the quad buffers, the
     * matrices and the handler that destroys GL objects later.
     */
    protected final ShaderEffectContext context;

    protected final String name;

    protected final RenderingStateSaver renderingStateSaver = new RenderingStateSaver();

    protected Program program;

    /**
     * Filled by setParameter and uploaded on every apply, so a value set once is sent again each
     * pass until it is replaced under the same key.
     */
    protected final Map<String, Object> parameters = new HashMap<>();
    /**
     * Caches uniform handles by name, so each name is asked of the program only the first time it
     * is used.
     */
    protected final Map<String, Integer> uniformLocations = new HashMap<>();

    protected ShaderEffect(ShaderEffectContext context, Program program, String name) {
        this.context = context;
        this.name = name;
        this.program = program;
    }

    /**
     * Returns null when the program cannot be built, so callers must check the result. A GL
     * context must be current because the program is bound and set up at once.
     */
    public static ShaderEffect create(AssetManager assets, ShaderEffectContext context, String name, String vertexShaderFilename, String fragmentShaderFilename) {
        Program program = createProgram(assets, vertexShaderFilename, fragmentShaderFilename);
        ShaderEffect shaderEffect = null;
        if (program != null) {
            program.use();
            TextureRenderer.setupTextureProgram(program);
            program.addUniform("u_has_texture", Program.UniformDefinitions.HAS_TEXTURE);
            shaderEffect = new ShaderEffect(context, program, name);
        }
        return shaderEffect;
    }

    protected static Program createProgram(AssetManager assets, String vertexShaderFilename, String fragmentShaderFilename) {
        String vertexShader = Program.openShaderFile(assets, vertexShaderFilename);
        String fragmentShader = Program.openShaderFile(assets, fragmentShaderFilename);
        return Program.create(vertexShader, fragmentShader);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void apply(int sourceTex, int width, int height, int destTex) {
        // A released effect leaves destTex untouched.
        if (program == null) {
            return;
        }
        GLES20.glViewport(0, 0, width, height);
        Utils.checkError("ShaderEffect set viewport");
        renderingStateSaver.saveRenderingState();

        Framebuffer framebuffer = context.getFramebuffer();

        framebuffer.setAsOutput();
        // Gives destTex fresh width x height storage before it is attached, so a 640x480 call
        // always yields a 640x480 target whatever size the texture had before.
        Texture.setTextureData(destTex, width, height);
        // These filter settings act on whichever texture is bound to GL_TEXTURE_2D at this point.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);

        framebuffer.setTexture(destTex);

        // Clears old content of destTex, so pixels the quad does not cover keep the clear color.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Utils.checkFramebuffer("Clear shader effect framebuffer color");

        program.use();
        TextureRenderer.setTextureToDraw(program, sourceTex);
        TextureRenderer.setMatrices(program, context.getProjectionMatrix(), context.getTransform());

        // Uniforms are uploaded after program.use because GL writes uniforms to the program in
        // use.
        doSetParameters();

        TextureRenderer.drawVertices(program, context.getVertexBuffer(), context.getIndexBuffer());

        renderingStateSaver.restoreRenderingState();
    }

    @Override
    public void setParameter(String parameter, Object value) {
        parameters.put(parameter, value);
    }

    protected void doSetParameters() {
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            doSetParameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Gets the handle through the cache, then picks the setter by the runtime type of value:
     * float[] goes to the array overload, Float and Integer to the scalar ones. Any other type,
     * null included, is only logged and nothing is uploaded, though its handle is still cached.
     */
    protected void doSetParameter(String parameter, Object value) {
        int handle;
        if (!uniformLocations.containsKey(parameter)) {
            handle = program.getUniformLocation(parameter);
            uniformLocations.put(parameter, handle);
        } else {
            handle = uniformLocations.get(parameter);
        }

        if (value instanceof float[]) {
            program.setUniform(handle, (float[])value);
        } else if (value instanceof Float) {
            program.setUniform(handle, (Float)value);
        } else if (value instanceof Integer) {
            program.setUniform(handle, (Integer)value);
        } else {
            Log.w(TAG, "Could not set parameter " + parameter +  " with value " + value + " for " + getName() + " because the parameter is not recognized.");
        }
    }

    @Override
    public void release() {
        // The field is cleared at once so later apply calls return early; the GL program itself is
        // destroyed by a DestroyRunnable queued on the context's handler.
        Destroyable[] renderObjects = new Destroyable[1];
        renderObjects[0] = program;

        program = null;

        context.getHandler().queue(new DestroyRunnable(renderObjects));
    }
}
