/*
 * Wraps an editable native description of a domain. The name and field type can be read and
 * written, and the object type tells which kind of description it is. Instances come from the
 * handle factory, as the protected constructor creates no native object.
 */
package com.sytenix.internal.jni;

public class CoreDomainDescription {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDomainDescription() {
  }

  public static CoreDomainDescription createCoreDomainDescriptionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDomainDescription ret = new CoreDomainDescription();
    ret.mHandle = handle;
    return ret;
  }

  public CoreFieldType getFieldType() {
    return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
  }
  private static native int nativeGetFieldType(long handle);

  public void setFieldType(CoreFieldType value) {
    // A null value throws NullPointerException here, before any native call.
    nativeSetFieldType(getHandle(), value.getValue());
  }
  private static native void nativeSetFieldType(long handle, int value);

  public String getName() {
    // Decodes UTF-8 bytes from native code; a null array gives null.
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public void setName(String value) {
    // The setter hands the Java String to native code as is, while the getter reads bytes back.
    nativeSetName(getHandle(), value);
  }
  private static native void nativeSetName(long handle, String value);

  public CoreDomainDescriptionType getObjectType() {
    // A code outside 0 to 2 makes fromValue throw.
    return CoreDomainDescriptionType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
