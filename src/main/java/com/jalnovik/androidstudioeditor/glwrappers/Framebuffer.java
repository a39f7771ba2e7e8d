package com.jalnovik.androidstudioeditor.glwrappers;

import android.opengl.GLES20;

import com.jalnovik.androidstudioeditor.utils.Destroyable;

/**
 * Wraps one GL framebuffer name. The index becomes -1 once destroyed, so calling destroy() again
 * does nothing.
 */
public class Framebuffer implements Destroyable
	{
	protected int index;

	protected Framebuffer( int index )
		{
		this.index = index;
		}

	public static Framebuffer create()
		{
		int buffers[] = new int[ 1 ];
		GLES20.glGenFramebuffers( 1, buffers, 0 );
		
		// Ensure that we actually managed to create the frame buffer.
		if ( Utils.checkError( "Generated frame buffer" ) )
			{
				return null;
			}
		
		return new Framebuffer( buffers[ 0 ] );
		}

	@Override
	public void destroy()
		{
		if ( index != -1 )
			{
			int buffers[] = { index };
			// Clear the index before deleting so a repeated destroy() skips the delete.
			index = -1;

			GLES20.glDeleteFramebuffers( 1, buffers, 0 );
			Utils.checkError( "Delete Crop Renderer Frame Buffer" );
			}
		}

	public void setTexture( Texture texture )
		{
		setTexture( texture.getTextureIndex() );
		}

	/**
	 * Leaves this framebuffer bound after returning, so later draws go into the texture at mip
	 * level 0 of colour attachment 0.
	 */
	public void setTexture( int textureIndex )
		{
		// Bind the given frame buffer.
		GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, index );
		Utils.checkError( "Bind framebuffer" );

		// Attach the texture to the given frame buffer.
		GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIndex, 0 );
		Utils.checkError( "Framebuffer Texture" );
		// Ensure that the frame buffer was generated successfully.
		Utils.checkFramebuffer( "Attach framebuffer color" );
		}
	
	public void setAsOutput()
		{
		// Bind the given frame buffer.
		GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, index );
		Utils.checkError( "Bind framebuffer" );

		// Ensure that the frame buffer was generated successfully.
		Utils.checkFramebuffer( "Texture framebuffer" );
		}
	}
