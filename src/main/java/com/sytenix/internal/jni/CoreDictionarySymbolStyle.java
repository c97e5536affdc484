/*
 * Wraps a native dictionary symbol style, a CoreSymbolStyle subtype. It can be created from a
 * portal item, a URL or a file, and each of these paths ends in the same handle factory, which
 * returns null for handle 0. Accessors read field names and configurations as CoreArray wrappers.
 * getSymbolAsync returns a CoreTask for asynchronous symbol creation.
 */
package com.sytenix.internal.jni;

public class CoreDictionarySymbolStyle extends CoreSymbolStyle {
  protected CoreDictionarySymbolStyle() {
  }

  public CoreDictionarySymbolStyle(CorePortalItem arg0) {
    mHandle = nativeCreateWithPortalItem((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithPortalItem(long arg0);

  public static CoreDictionarySymbolStyle createCoreDictionarySymbolStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDictionarySymbolStyle ret = new CoreDictionarySymbolStyle();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getConfigurations() {
    return CoreArray.createCoreArrayFromHandle(nativeGetConfigurations(getHandle()));
  }
  private static native long nativeGetConfigurations(long handle);

  /**
   * The URL string goes to native code unchanged; the handle that comes back is wrapped, or null
   * is returned if the handle is 0.
   */
  public static CoreDictionarySymbolStyle createDictionarySymbolStyleFromURL(String arg0) {
    return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeCreateDictionarySymbolStyleFromURL(arg0));
  }
  private static native long nativeCreateDictionarySymbolStyleFromURL(String arg0);

  public static CoreDictionarySymbolStyle createFromFile(String arg0) {
    return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeCreateFromFile(arg0));
  }
  private static native long nativeCreateFromFile(String arg0);

  /**
   * Native code returns UTF-8 bytes, which are decoded here; a null array gives a null name rather
   * than an empty string.
   */
  public String getDictionaryName() {
    byte[] bytes = nativeGetDictionaryName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDictionaryName(long handle);

  public CoreArray getSymbologyFieldNames() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSymbologyFieldNames(getHandle()));
  }
  private static native long nativeGetSymbologyFieldNames(long handle);

  public CoreArray getTextFieldNames() {
    return CoreArray.createCoreArrayFromHandle(nativeGetTextFieldNames(getHandle()));
  }
  private static native long nativeGetTextFieldNames(long handle);

  /**
   * Passes the dictionary's handle, or 0 for null, and returns a task wrapper instead of a symbol;
   * the result arrives through that task.
   */
  public CoreTask getSymbolAsync(CoreDictionary arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsyncWithDictionary(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetSymbolAsyncWithDictionary(long handle, long arg0);
}
