/*
 * Subclass of CoreGeotriggerFeed whose only addition is a from-handle factory; it returns null for
 * 0 and otherwise stores the handle.
 */
package com.sytenix.internal.jni;

public class CoreLocationGeotriggerFeed extends CoreGeotriggerFeed {
  protected CoreLocationGeotriggerFeed() {
  }

  public static CoreLocationGeotriggerFeed createCoreLocationGeotriggerFeedFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationGeotriggerFeed ret = new CoreLocationGeotriggerFeed();
    ret.mHandle = handle;
    return ret;
  }

}
