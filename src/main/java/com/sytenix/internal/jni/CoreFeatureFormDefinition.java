/*
 * Wraps a native form definition behind a handle. Each getter passes that handle to a static
 * native method and converts what comes back: UTF-8 byte arrays become Strings, and returned
 * handles are wrapped as CoreDictionary objects. Instances are built by
 * createCoreFeatureFormDefinitionFromHandle, which fromJSON also goes through, and dispose
 * releases the native object.
 */
package com.sytenix.internal.jni;

public class CoreFeatureFormDefinition implements CoreJSONSerializable, CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle after destroying it makes a second dispose call skip nativeDestroy
    // instead of passing the same handle again.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureFormDefinition() {
  }

  public static CoreFeatureFormDefinition createCoreFeatureFormDefinitionFromHandle(long handle) {
    // A zero handle means there is no native object, so the caller gets null rather than a wrapper
    // holding 0.
    if (handle == 0) return null;
    CoreFeatureFormDefinition ret = new CoreFeatureFormDefinition();
    ret.mHandle = handle;
    return ret;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    // A null byte array from native is passed through as null, not turned into an empty string;
    // otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public static CoreFeatureFormDefinition fromJSON(Object arg0) {
    // The JSON argument is handed to native as a plain Object, unchanged; if native returns handle
    // 0, the factory turns that into null.
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(Object arg0);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}
