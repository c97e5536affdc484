/*
 * Read-only view of one native search result. Category, key, name and symbol class come back as
 * UTF-8 decoded strings and tags as an array wrapper, while the symbol itself is available only
 * through an asynchronous task.
 */
package com.sytenix.internal.jni;

public class CoreSymbolStyleSearchResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle 0; the factory below fills it.
   */
  protected CoreSymbolStyleSearchResult() {
  }

  public static CoreSymbolStyleSearchResult createCoreSymbolStyleSearchResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolStyleSearchResult ret = new CoreSymbolStyleSearchResult();
    ret.mHandle = handle;
    return ret;
  }

  public String getCategory() {
    byte[] bytes = nativeGetCategory(getHandle());
    // Null bytes from native map to a null string; other bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetCategory(long handle);

  public String getKey() {
    byte[] bytes = nativeGetKey(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetKey(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public CoreTask getSymbolAsync() {
    // Returns a task wrapper, or null if native gives handle 0; the symbol is obtained from the
    // task.
    return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle()));
  }
  private static native long nativeGetSymbolAsync(long handle);

  public String getSymbolClass() {
    byte[] bytes = nativeGetSymbolClass(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSymbolClass(long handle);

  public CoreArray getTags() {
    // Unlike the vectors in the search parameters, tags come back as a CoreArray wrapper.
    return CoreArray.createCoreArrayFromHandle(nativeGetTags(getHandle()));
  }
  private static native long nativeGetTags(long handle);
}
