/*
 * Callback that receives either a result or the exception that prevented it.
 */
package com.jalnovik.androidstudioeditor.utils;

public interface ICallbackResult<T> {
    public void resultReceived(T result, Exception error);
}
