/*
 * Wraps native snap rules behind a long handle. Rules are obtained asynchronously: the two static
 * factories pass native code the handle of a utility network plus either an asset type, or a
 * feature table and attributes, and return a CoreTask that wraps the pending result.
 * getRuleBehavior then asks the rules for an element's behavior. The handle is released once via
 * close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapRules implements Closeable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;

  protected long mHandle;

  public static CoreSnapRules createCoreSnapRulesFromHandle(long handle) {
    if (handle != 0L) {
      CoreSnapRules rules = new CoreSnapRules();
      if (rules.mHandle != 0L) {
        nativeDestroy(rules.mHandle);
      }

      rules.mHandle = handle;
      return rules;
    } else {
      return null;
    }
  }

  /**
   * A null network or asset type is sent to native code as handle 0.
   */
  public static CoreTask createFromAssetTypeAsync(CoreUtilityNetwork network, CoreUtilityAssetType assetType) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateFromAssetTypeAsync(network != null ? network.getHandle() : 0L, assetType != null ? assetType.getHandle() : 0L));
  }

  /**
   * Each null argument becomes handle 0, and the rules arrive through the returned task rather
   * than as a direct result.
   */
  public static CoreTask createFromAttributesAsync(CoreUtilityNetwork network, CoreFeatureTable table, CoreDictionary attributes) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateFromAttributesAsync(network != null ? network.getHandle() : 0L, table != null ? table.getHandle() : 0L, attributes != null ? attributes.getHandle() : 0L));
  }

  private void disposeInner() {
    // The atomic flag lets nativeDestroy run at most once across close, dispose and finalize.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.mHandle = 0L;
    }

  }

  private static native long nativeCreateFromAssetTypeAsync(long networkHandle, long assetTypeHandle);

  private static native long nativeCreateFromAttributesAsync(long networkHandle, long tableHandle, long attributesHandle);

  public static native void nativeDestroy(long handle);

  private static native int nativeGetRuleBehavior(long handle, long elementHandle);

  public void close() {
    this.dispose();
  }

  public void dispose() {
    this.disposeInner();
  }

  public void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSnapRules.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreSnapRuleBehavior getRuleBehavior(CoreElement element) {
    // A null element is passed as handle 0, and the native int result is mapped through
    // CoreSnapRuleBehavior.fromValue.
    return CoreSnapRuleBehavior.fromValue(nativeGetRuleBehavior(this.getHandle(), element != null ? element.getHandle() : 0L));
  }
}
