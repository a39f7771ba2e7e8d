package com.jalnovik.androidstudioeditor.glrender;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Environment;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * glReadPixels reads the current GL context, so run must execute on the thread that owns it.
 */
public class ScreenImageRequest implements Runnable
{

	protected final int width;
	protected final int height;
	protected final ICallbackResult<Bitmap> callback;

	public ScreenImageRequest(int width, int height, ICallbackResult<Bitmap> callback)
	{
		this.width = width;
		this.height = height;
		this.callback = callback;
	}

	public static int[] getScreenPixels(final int mWidth, final int mHeight)
	{
		int capacity = mWidth * mHeight;
		// 4 bytes per RGBA pixel, e.g. 320 × 320 gives 409,600 bytes.
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(4 * capacity);
		bytebuffer.order(ByteOrder.nativeOrder());
		GLES20.glReadPixels(0, 0, mWidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bytebuffer);
		int[] pixelsBuffer = new int[capacity];
		// In native order on a little-endian device, the bytes R,G,B,A read as 0xAABBGGRR, while
		// Bitmap expects 0xAARRGGBB.
		bytebuffer.asIntBuffer().get(pixelsBuffer);

		// Swap the red and blue channels
		for (int i = 0; i < capacity; i++)
		{
			int pixel = pixelsBuffer[i];
			// e.g. 0x80332211 becomes 0x80112233. The masked red value is non-negative, so >>
			// brings in no sign bits.
			pixelsBuffer[i] = ((pixel & 0xFF) << 16) | (pixel & 0xFF00FF00) | ((pixel & 0x00FF0000) >> 16);
		}
		return pixelsBuffer;
	}

	/**
	 * Get an image of whatever is currently displayed.
	 * @return Bitmap of the current screen contents
	 */
	public static Bitmap getScreenBitmap(final int mWidth, final int mHeight)
	{
		int[] pixelsBuffer = getScreenPixels(mWidth, mHeight);
		Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		// GL rows start at the bottom. Starting at the last row with a stride of -mWidth flips the
		// image upright.
		bitmap.setPixels(pixelsBuffer, pixelsBuffer.length - mWidth, -mWidth, 0, 0, mWidth, mHeight);
		return bitmap;
	}

	/**
	 * Returns the path unchanged if any of its parent directories exists.
	 *
	 * If no existing parent directory is found, then the path will be appended to the default DCIM directory
	 * of your system's standard external storage type.
	 *
	 * @param filePath File path to correct
	 * @return File path, possibly corrected
	 */
	public static String correctFilepath(String filePath)
	{
		return correctFilepath(filePath, Environment.DIRECTORY_DCIM);
	}

	/**
	 * @see #correctFilepath(String filePath)
	 */
	public static String correctFilepath(String filePath, String defaultRoot)
	{
		final File file = new File(filePath);

		// A bare name such as "a.png" has no parent, so it always goes under the default root.
		File f = file.getParentFile();
		while (f != null)
		{
			if (f.exists())
				return filePath;
			f = f.getParentFile();
		}

		File sd = Environment.getExternalStoragePublicDirectory(defaultRoot);
		File dest = new File(sd, filePath);
		filePath = dest.getAbsolutePath();

		return filePath;
	}

	public static void savePng(Bitmap bitmap, String filename)
	{
		// Failures are only printed; the caller gets no signal that the file was not written.
		final String fullFilename = ScreenImageRequest.correctFilepath(filename);

		FileOutputStream out = null;

		try
		{
			out = new FileOutputStream(fullFilename);
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (out != null)
					out.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public static void savePngAsync(final Bitmap bitmap, final boolean recycleBitmap, final String filename)
	{
		final Runnable saveTask = new Runnable()
		{
			@Override
			public void run()
			{
				savePng(bitmap, filename);
				// Recycle only after the write finishes, on the save thread.
				if (recycleBitmap)
					bitmap.recycle();
			}
		};
		new Thread(saveTask).start();
	}

	@Override
	public void run()
	{
		Bitmap bitmap = getScreenBitmap(width, height);
		callback.resultReceived(bitmap, null);
	}
}
