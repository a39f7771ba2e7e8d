/*
 * Holds the highest supported layer version and its tenths-scaled decimal string.
 */
package com.jalnovik.androidstudioeditor.data;

public class EditorConfig
{
	public static int getLayerVersion()
	{
		return 45;
	}

	public static String getLayerVersionString()
	{
		return String.format("%f", getLayerVersion() / 10.0);
	}

}
