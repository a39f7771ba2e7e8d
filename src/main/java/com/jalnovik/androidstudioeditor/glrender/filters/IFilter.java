/*
 * GPU texture filter contract: getType tags the implementation for casting, and filter maps an
 * input texture to its result.
 */
package com.jalnovik.androidstudioeditor.glrender.filters;

import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.utils.Destroyable;

public interface IFilter
	extends
		Destroyable
{
	int getType();

	void resizeOutput(final int width, final int height);

	Texture filter(final Texture texture);
}
