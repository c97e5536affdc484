package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * A basemap layer read from the local filesystem
 */
public class CoreMobileBasemapLayer extends CoreLayer {
  private static native byte[] nativeGetPath(long handle);

  private static native long nativeGetSublayerIds(long handle);

  /**
   * Gets the path to the file or directory that contains the content for this basemap.
   *
   * @return the file or directory path to the basemap file(s)
   */
  public String getPath() {
    // Native code returns UTF-8 bytes, and a null array stays null.
    byte[] bytes = nativeGetPath(this.getHandle());
    String value = null;
    if (bytes != null) {
      value = new String(bytes, StandardCharsets.UTF_8);
    }
    return value;
  }

  /**
   * Gets the IDs of all sublayers.
   *
   * @return the IDs of all sublayers
   */
  public CoreArray getSublayerIds() {
    return com.sytenix.internal.jni.CoreArray.createFromHandle(nativeGetSublayerIds(this.getHandle()));
  }

  /**
   * Creates a Core mobile basemap layer using a handle.
   *
   * @param handle the handle of the type CoreMobileBasemapLayer
   * @return an instance of the CoreMobileBasemapLayer class
   */
  public static CoreMobileBasemapLayer createCoreMobileBasemapLayerFromHandle(long handle) {
    // Handle 0 gives null. Otherwise any handle from the superclass constructor is destroyed
    // before the given one is adopted.
    CoreMobileBasemapLayer instance = null;
    if (handle != 0) {
      instance = new CoreMobileBasemapLayer();
      if (instance.mHandle != 0) {
        CoreLayer.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }
    return instance;
  }

  /**
   * Private, so Java code obtains instances only through the handle factory.
   */
  private CoreMobileBasemapLayer() {
  }
}
