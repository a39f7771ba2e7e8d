/*
 * Pass-through filter: filter returns the input texture itself, and since it owns no GL resources,
 * destroy and resizeOutput have nothing to do.
 */
package com.jalnovik.androidstudioeditor.glrender.filters;

import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.utils.Utils;

public class EmptyFilter
    implements
        IFilter
{
    public static final int TYPE = Utils.hash("EmptyFilter");

    @Override
    public void destroy()
    {
    }

    @Override
    public int getType()
    {
        return TYPE;
    }

    @Override
    public void resizeOutput(final int width, final int height)
    {
    }

    @Override
    public Texture filter(final Texture input)
    {
        return input;
    }
}
