package com.jalnovik.androidstudioeditor.glwrappers;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Utils
	{
	public static final String TAG = "OpenGL Utilities";

	public static boolean checkError( String logMessage )
		{
		// Error checking is disabled; always reports no error.
		return false;
		}

	public static boolean checkFramebuffer( String errorMessage )
		{
		// Frame buffer checking is disabled; always reports no error.
		return false;
		}

	/**
	 * Reads the currently bound framebuffer from its lower-left corner on the GL thread. Rows
	 * arrive bottom row first and are not flipped here.
	 */
	public static Bitmap getFramebufferAsBitmap( int width, int height )
		{
		// Prepare the buffer to place the RGBA data in.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect( width * height * 4 );
		byteBuffer.order( ByteOrder.nativeOrder() );
		byteBuffer.position( 0 );

		// Read the pixel data from the framebuffer
		GLES20.glReadPixels( 0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer );
		final byte[] pixelBuffer = byteBuffer.array();

		// Prepare the per frame pixel data array as an ARGB array of integers.
		final int[] finalPixels = new int[width * height];

		// Convert from byte[] into int[] for the purposes of creating the bitmap.
		// It is for some reason ARGB for the bitmap class
		int byteOffset = 0;
		for ( int pixelIndex = 0; pixelIndex < finalPixels.length; pixelIndex++ )
			{
				final int pixelR = pixelBuffer[ byteOffset++ ] & 0xFF;
				final int pixelG = pixelBuffer[ byteOffset++ ] & 0xFF;
				final int pixelB = pixelBuffer[ byteOffset++ ] & 0xFF;
				final int pixelA = pixelBuffer[ byteOffset++ ] & 0xFF;

				// Repack RGBA bytes into an ARGB int, e.g. R=0x12, G=0x34, B=0x56, A=0xFF gives
				// 0xFF123456. The & 0xFF masks above stop sign extension.
				final int pixel = ( pixelA << 24 ) | ( pixelR << 16 ) | ( pixelG << 8 ) | pixelB;
				finalPixels[ pixelIndex ] = pixel;
			}

		// Create the bitmap.
		return Bitmap.createBitmap( finalPixels, width, height, Bitmap.Config.ARGB_8888 );
		}
	
	/**
	 * Overwrites any existing file. Errors are only printed, so the caller cannot tell whether the
	 * save succeeded. PNG is lossless, so the quality value is ignored.
	 */
	public static void saveBitmap( Bitmap bitmap, File file )
		{
		FileOutputStream fileOut = null;
		try
			{
			fileOut = new FileOutputStream( file );
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, fileOut );
			}
		catch ( IOException e )
			{
			// Catch any stray I/O errors.
			e.printStackTrace();
			}
		finally
			{
			// We must have the stream closed no matter what errors happen.
			try
				{
				if ( fileOut != null )
					{
					fileOut.close();
					}
				}
			catch ( IOException e )
				{
				e.printStackTrace();
				}
			}
		}
	
	public static void saveFramebuffer( int width, int height, File file )
		{
		// Create the bitmap from the frame buffer.
		Bitmap bitmap = getFramebufferAsBitmap( width, height );

		// Save the bitmap to the file as a PNG.
		saveBitmap( bitmap, file );
		}

	/**
	 * The file name is resolved inside the public DCIM directory.
	 */
	public static void saveFramebuffer( int width, int height, String filename )
		{
		// Find the directory on the phone that should store the photo in the DCIM folder.
		File photoDirectory = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM );
		File photoFile = new File( photoDirectory, filename );

		// Save the photo to the file as a PNG.
		saveFramebuffer( width, height, photoFile );
		}

	}
