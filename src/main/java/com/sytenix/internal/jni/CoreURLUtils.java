/*
 * Static helper that asks native code for a URL's server context and decodes the UTF-8 result,
 * with null kept as null.
 */
package com.sytenix.internal.jni;

public class CoreURLUtils {
  private CoreURLUtils() {
  }

  public static String getServerContext(String url) {
    byte[] bytes = nativeGetServerContext(url);
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServerContext(String url);
}
