package com.jalnovik.androidstudioeditor.glrender;

/**
 * An abstraction layer for operations to be ported across threads.
 */
public interface IOpenglHandler
{
  /**
   * Queue up an operation to be run on another thread.
   * @param runnable The operation to delegate.
   * @return True if the operation was accepted.
   */
  boolean queue( Runnable runnable );

  /**
   * Releases the handler. Callers should still check queue's return value.
   */
  void destroy();
}
