/*
 * A stack of saved 4x4 transforms, where current indexes the top and -1 means empty. Popped arrays
 * are kept and overwritten by the next push, so pushing again does not allocate.
 * getTransformToRender hands out the top snapshot when one exists, otherwise the live transform.
 */
package com.jalnovik.androidstudioeditor.glrender.layers.utils;

import com.jalnovik.androidstudioeditor.data.Transform;

import java.util.ArrayList;
import java.util.List;

public class TransformSaver
{
    protected   final   List<float[]> savedTransforms = new ArrayList<>();
    protected   int current = -1;

    public void useTransform(float[] transformToUse)
    {
        synchronized (savedTransforms) {
            // Advances to the next slot and adds an array only when the list has not yet grown
            // that far.
            if(savedTransforms.size() <= ++current) {
                savedTransforms.add(Transform.create());
            }
            Transform.copy(transformToUse, savedTransforms.get(current));
        }
    }

    public void popTransform()
    {
        synchronized (savedTransforms) {
            --current;
        }
    }

    public void getTransformToRender(float[] currentTransform, float[] outTransform)
    {
        float[] sourceTransform;
        synchronized (savedTransforms) {
            if(current == -1) {
                sourceTransform = currentTransform;
            } else {
                sourceTransform = savedTransforms.get(current);
            }
        }
        // When both arrays are the same, the copy is skipped.
        if(outTransform != sourceTransform) {
            Transform.copy(sourceTransform, outTransform);
        }
    }

    public int size()
    {
        return current + 1;
    }
}
