/*
 * Runs a chain of android.media.effect effects on the GPU. Each effect writes into its own GL
 * texture, which becomes the next effect's input, and the last texture is exposed as
 * outputTexture. Every method issues GLES20 calls, so the GL context the effects belong to must be
 * current. setEffects and resizeOutput keep the texture array matched to the effect count and the
 * output size.
 */
package com.jalnovik.androidstudioeditor.glrender.filters;

import android.media.effect.Effect;
import android.opengl.GLES20;

import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.utils.Utils;

import java.util.Arrays;

public class EffectFilter
	implements
		IFilter
{
	/**
	 * Type tag that lets callers check that an IFilter is an EffectFilter before casting.
	 */
	public static final int TYPE = Utils.hash("EffectFilter");

	/**
	 * Scratch buffer for the viewport x, y, width and height, reused on every filter call.
	 */
	protected final int[] tempVector = new int[4];
	protected int id;
	protected Effect[] effects;
	/**
	 * One GL texture name per effect; index i holds the output of effect i.
	 */
	protected int[] textures;
	protected Texture outputTexture;

	public EffectFilter(final int id, final Effect[] effects, final int outputWidth, final int outputHeight)
	{
		this.id = id;
		this.effects = effects;
		this.textures = new int[this.effects.length];
		this.genTextures(outputWidth, outputHeight);
	}

	/**
	 * Resizes the texture array to the new effect count and keeps the names it already holds.
	 * Going from 2 to 3 effects copies into a length-3 array and generates one name at offset 2.
	 * Going from 3 to 1 deletes the two names from offset 1 and truncates the array. With an
	 * unchanged count it returns early and keeps the current output texture.
	 */
	public void setEffects(final int id, final Effect[] effects)
	{
		this.id = id;
		this.effects = effects;

		if (this.textures.length < this.effects.length)
		{
			final int[] temp = Arrays.copyOf(this.textures, this.effects.length);
			GLES20.glGenTextures(temp.length - this.textures.length, temp, this.textures.length);
			this.textures = temp;
		}
		else if (this.textures.length > this.effects.length)
		{
			GLES20.glDeleteTextures(this.textures.length - this.effects.length, this.textures, this.effects.length);
			this.textures = Arrays.copyOf(this.textures, this.effects.length);
		}
		else
		{
			return;
		}

		// Update the output texture because something changed
		this.outputTexture = new Texture(this.textures[this.textures.length -1], this.outputTexture.getWidth(), this.outputTexture.getHeight());
	}

	public int getId()
	{
		return this.id;
	}

	@Override
	public void destroy()
	{
		if (this.textures != null)
		{
			GLES20.glDeleteTextures(this.textures.length, this.textures, 0);
			this.textures = null;
		}
	}

	@Override
	public int getType()
	{
		return TYPE;
	}

	@Override
	public void resizeOutput(final int width, final int height)
	{
		// A size change deletes every texture name and generates a new set, recreating
		// outputTexture at the new size.
		if (width != this.outputTexture.getWidth() || height != this.outputTexture.getHeight())
		{
			GLES20.glDeleteTextures(this.textures.length, this.textures, 0);
			this.genTextures(width, height);
		}
	}

	@Override
	public Texture filter(final Texture texture)
	{
		int[] dimensions = this.tempVector;
		GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, dimensions, 0);
		com.jalnovik.androidstudioeditor.glwrappers.Utils.checkError("Get viewport size");

		// The first effect reads the caller's texture at its own size; each later effect reads the
		// previous output at the output size.
		int sourceTexture = texture.getTextureIndex();
		int width = texture.getWidth();
		int height = texture.getHeight();

		int stepIndex = 0;
		for (final Effect effect : this.effects)
		{
			final int outputTexture = this.textures[stepIndex];

			effect.apply(sourceTexture, width, height, outputTexture);

			sourceTexture = outputTexture;
			width = this.outputTexture.getWidth();
			height = this.outputTexture.getHeight();
			stepIndex++;
		}

		// Reset the viewport so transforms work again.
		GLES20.glViewport(dimensions[0], dimensions[1], dimensions[2], dimensions[3]);
		com.jalnovik.androidstudioeditor.glwrappers.Utils.checkError("Set viewport");

		// Resets the blend function to normal after the effects ran.
		GLES20.glEnable(GLES20.GL_BLEND);
		com.jalnovik.androidstudioeditor.glwrappers.Utils.checkError("Enable blending");
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		com.jalnovik.androidstudioeditor.glwrappers.Utils.checkError("Set blend function one minus source alpha");

		return this.outputTexture;
	}

	protected void genTextures(final int outputWidth, final int outputHeight)
	{
		GLES20.glGenTextures(this.textures.length, this.textures, 0);
		this.outputTexture = new Texture(this.textures[this.textures.length - 1], outputWidth, outputHeight);
	}

	protected class EffectStep
	{
		public int textureIndex;
		public Effect effect = null;

		public void destroy()
		{
			if (effect != null)
			{
				effect.release();
				effect = null;
			}
		}
	}
}
