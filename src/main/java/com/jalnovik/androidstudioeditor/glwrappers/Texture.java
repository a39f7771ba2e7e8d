package com.jalnovik.androidstudioeditor.glwrappers;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.jalnovik.androidstudioeditor.utils.Destroyable;

/**
 * Holds a GL texture name and its size. destroy() sets the name to -1, so repeated calls skip the
 * deletion.
 */
public class Texture implements Destroyable
	{
	protected int textureIndex = 0;
	protected int width;
	protected int height;

	/**
	 * Both filters use nearest sampling and no mipmaps are generated. A mipmapped minification
	 * filter would leave the texture incomplete.
	 */
	public static final int MIN_FILTER = GLES20.GL_NEAREST;
	public static final int MAX_FILTER = GLES20.GL_NEAREST;

	public enum WrapMode
	{
		CLAMP,
		REPEAT;
	}
	
	public static Texture create( Bitmap bitmap )
		{
		return create( bitmap, WrapMode.CLAMP );
		}
		
	/**
	 * Width and height are taken from the bitmap. The texture is left bound to GL_TEXTURE_2D.
	 */
	public static Texture create( Bitmap bitmap, WrapMode wrapMode )
		{
		// Create the texture object to send to the GPU.
		int textureIndex = createTexture( wrapMode );
		
		// Get the GPU to store the texture.
		setBitmap( textureIndex, bitmap );	
		return new Texture( textureIndex, bitmap.getWidth(), bitmap.getHeight() );
		}
	
	public static Texture create( int width, int height )
	{
		return create( width, height, WrapMode.CLAMP );
	}
	
	/**
	 * Allocates RGBA storage with undefined contents, e.g. 256x128 reserves 256*128*4 = 131072
	 * bytes. It is meant to be rendered into, e.g. through Framebuffer.setTexture.
	 */
	public static Texture create( int width, int height, WrapMode wrapMode )
	{
		// Create the texture object to send to the GPU.
		int textureIndex = createTexture( wrapMode );

		// Get the GPU to store the texture.
		setTextureData( textureIndex, width, height );
		return new Texture( textureIndex, width, height );
	}
		
	public Texture( int textureIndex, int width, int height )
		{			
		this.textureIndex = textureIndex;
		this.width = width;
		this.height = height;
		}

	@Override
	public void destroy()
		{
		if ( textureIndex != -1 )
			{
			int textures[] = { textureIndex };
			GLES20.glDeleteTextures( 1, textures, 0 );
			Utils.checkError( "delete texture" );
			textureIndex = -1;
			}
		}

	public int getTextureIndex()
		{
		return textureIndex;
		}

	public int getWidth()
		{
		return width;
		}

	public int getHeight()
		{
		return height;
		}
	
	/**
	 * Uploads only when the bitmap matches the recorded size. Otherwise it returns false and
	 * leaves the texture unchanged.
	 */
	public boolean setBitmap( Bitmap bitmap )
		{
		if ( bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight() )
			{
			setBitmap( textureIndex, bitmap );
			return true;
			}
		
		return false;
		}

	protected static int createTexture( WrapMode wrapMode )
		{
		// Create the slot for the texture once in the OpenGL system.
		int textures[] = new int[ 1 ];
		GLES20.glGenTextures( 1, textures, 0 );
		Utils.checkError( "generate texture" );
		int textureIndex = textures[ 0 ];

		// Bind this texture to make the following set calls impact this texture.
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIndex );
		Utils.checkError( "bind texture" );

		// Set the properties of the texture.
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, MIN_FILTER );
		Utils.checkError( "set texture parameter min filter" );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, MAX_FILTER );
		Utils.checkError( "set texture parameter max filter" );
		
		final int glWrapMode;
		// The default branch is unreachable with the current WrapMode values and falls back to
		// clamping.
		switch( wrapMode )
			{
			case CLAMP:
				glWrapMode = GLES20.GL_CLAMP_TO_EDGE;
				break;
			case REPEAT:
				glWrapMode = GLES20.GL_REPEAT;
				break;
			default:
				glWrapMode = GLES20.GL_CLAMP_TO_EDGE;
				break;
			}
		
		// In GLES 2.0, REPEAT needs power-of-two sizes or the texture is incomplete. CLAMP works
		// for any size.
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, glWrapMode ); // GL_CLAMP_TO_EDGE GL_REPEAT
		Utils.checkError( "set texture parameter wrap s" );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, glWrapMode ); // GL_CLAMP_TO_EDGE GL_REPEAT
		Utils.checkError( "set texture parameter wrap t" );
		
		return textureIndex;
		}

	protected static void setBitmap( int textureIndex, Bitmap bitmap )
		{
		// Bind this texture to make the following set calls impact this texture.
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIndex );
		Utils.checkError( "bind texture" );
		
		Log.d( "Texture", "Set the texture. Width: " + bitmap.getWidth() + " Height: " + bitmap.getHeight() );

		// Set the texture image data
		GLUtils.texImage2D( GLES20.GL_TEXTURE_2D, 0, bitmap, 0 );
		Utils.checkError( "set texture image 2d" );
		}
	
	public static void setTextureData( int textureIndex, int width, int height )
	{
		// Bind this texture to make the following set calls impact this texture.
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIndex );
		Utils.checkError( "bind texture" );

		GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );		
		Utils.checkError( "set texture size" );
	}
	}
