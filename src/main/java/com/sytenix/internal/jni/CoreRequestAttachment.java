/*
 * Adopts a native multipart attachment handle through its factory and reads the attachment's
 * fields through it. The text getters decode UTF-8 and return null when native gives no bytes.
 * dispose releases the handle and zeroes it, so a second call does nothing.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * A file part of a multipart request: its form field name, content type, file name and data.
 */
public class CoreRequestAttachment {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRequestAttachment() {
  }

  public static CoreRequestAttachment createCoreRequestAttachmentFromHandle(long handle) {
    // Handle 0 yields null rather than a wrapper around 0.
    if (handle == 0) return null;
    CoreRequestAttachment ret = new CoreRequestAttachment();
    ret.mHandle = handle;
    return ret;
  }

  public String getParameterName() {
    byte[] bytes = nativeGetParameterName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetParameterName(long handle);

  public String getContentType() {
    byte[] bytes = nativeGetContentType(getHandle());
    // A null byte array stays null; otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetContentType(long handle);

  public String getFileName() {
    byte[] bytes = nativeGetFileName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFileName(long handle);

  public CoreByteArray getData() {
    return CoreByteArray.createCoreByteArrayFromHandle(nativeGetData(getHandle()));
  }
  private static native long nativeGetData(long handle);
}
