/*
 * Wraps a native site layer definition (a layer id, a name field and a site id field) behind a
 * long handle. Instances come from the three-argument constructor, from fromJSON, or from
 * createCoreSiteLayerDefinitionFromHandle when native code returns a handle. The getters and
 * toJSON read through that handle and decode the returned byte arrays as UTF-8. The handle is
 * released once, by close, dispose or the finalizer, whichever runs first, and mHandle is zero
 * afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSiteLayerDefinition implements Closeable, CoreJSONSerializable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;

  public CoreSiteLayerDefinition() {

  }

  protected long mHandle;

  /**
   * Returns null for a zero handle, otherwise takes ownership of the given one. The no-arg
   * constructor leaves mHandle at zero, so the destroy branch is not taken here.
   */
  public static CoreSiteLayerDefinition createCoreSiteLayerDefinitionFromHandle(long handle) {
    if (handle != 0L) {
      CoreSiteLayerDefinition definition = new CoreSiteLayerDefinition();
      if (definition.mHandle != 0L) {
        nativeDestroy(definition.mHandle);
      }

      definition.mHandle = handle;
      return definition;
    } else {
      return null;
    }
  }

  private void disposeInner() {
    // compareAndSet flips false to true for the first caller only; later calls of close, dispose
    // or finalize skip nativeDestroy.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      // Zeroing the handle makes later native calls receive 0 rather than the destroyed handle.
      this.mHandle = 0L;
    }

  }

  private static native long nativeCreateWithProperties(String layerId, String nameField, String siteIdField);

  public static native void nativeDestroy(long handle);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeGetLayerId(long handle);

  private static native byte[] nativeGetNameField(long handle);

  private static native byte[] nativeGetSiteIdField(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);

  /**
   * A zero handle from native parsing yields null rather than a wrapper with an empty handle.
   */
  public static CoreSiteLayerDefinition fromJSON(String json) {
    return createCoreSiteLayerDefinitionFromHandle(nativeFromJSON(json));
  }

  public void close() {
    this.dispose();
  }

  public void dispose() {
    this.disposeInner();
  }

  /**
   * Exceptions from disposal are printed, not propagated, and super.finalize always runs from the
   * finally block.
   */
  public void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSiteLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * A null byte array from native code becomes a null string, not an empty one.
   */
  public String getLayerId() {
    byte[] bytes = nativeGetLayerId(this.getHandle());
    String result = null;
    if (bytes != null) {
      result = new String(bytes, StandardCharsets.UTF_8);
    }

    return result;
  }

  public String getNameField() {
    byte[] bytes = nativeGetNameField(this.getHandle());
    String result = null;
    if (bytes != null) {
      result = new String(bytes, StandardCharsets.UTF_8);
    }

    return result;
  }

  public String getSiteIdField() {
    byte[] bytes = nativeGetSiteIdField(this.getHandle());
    String result = null;
    if (bytes != null) {
      result = new String(bytes, StandardCharsets.UTF_8);
    }

    return result;
  }

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(this.getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(this.getHandle()));
  }

  public String toJSON() {
    byte[] bytes = nativeToJSON(this.getHandle());
    String result = null;
    if (bytes != null) {
      result = new String(bytes, StandardCharsets.UTF_8);
    }

    return result;
  }

  public CoreSiteLayerDefinition(String layerId, String nameField, String siteIdField) {
    this.mHandle = nativeCreateWithProperties(layerId, nameField, siteIdField);
  }
}
