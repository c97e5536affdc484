/*
 * Wraps a native domain that can be written to JSON and rebuilt from it. Reads such as name, field
 * type, object type and hash go straight to native code with the stored handle. Results come back
 * as Java strings, enums or dictionary wrappers. Instances are built from a handle, since the
 * protected constructor creates no native object.
 */
package com.sytenix.internal.jni;

public class CoreDomain implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDomain() {
  }

  public static CoreDomain createCoreDomainFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDomain ret = new CoreDomain();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public String toJSON() {
    // Native code returns UTF-8 bytes; a null array yields a null string, not an empty one.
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

  public CoreFieldType getFieldType() {
    // An integer that CoreFieldType.fromValue cannot map is not handled here.
    return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
  }
  private static native int nativeGetFieldType(long handle);

  public static CoreDomain fromJSON(String arg0) {
    // Passes the Java string straight to native code; a zero handle from it makes the factory
    // return null instead of a domain.
    return CoreDomain.createCoreDomainFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public long hash() {
    return nativeHash(getHandle());
  }
  private static native long nativeHash(long handle);

  public String getName() {
    // Decoded the same way as toJSON: UTF-8 bytes, with null passed through as null.
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public CoreDomainType getObjectType() {
    // An integer outside 0 to 3 makes fromValue throw UnsupportedOperationException.
    return CoreDomainType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
