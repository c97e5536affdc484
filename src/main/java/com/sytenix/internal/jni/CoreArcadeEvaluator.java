/*
 * Wraps a native Arcade evaluator built from an expression and a profile. Evaluation and the
 * attribute lookups are asynchronous: each returns a CoreTask wrapping the handle the core gives
 * back. Loading follows CoreLoadable, where load, retryLoad and cancelLoad drive the native state
 * and the status, error and callbacks report it.
 */
package com.sytenix.internal.jni;

public class CoreArcadeEvaluator implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle makes a repeated dispose do nothing, and later calls pass handle 0 to the
    // core.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcadeEvaluator() {
  }

  public CoreArcadeEvaluator(CoreArcadeExpression arg0, CoreArcadeProfile arg1) {
    // A null expression goes to the core as handle 0, but arg1 must not be null because its
    // getValue is called here.
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), arg1.getValue());
  }
  private static native long nativeCreate2(long arg0, int arg1);

  public static CoreArcadeEvaluator createCoreArcadeEvaluatorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcadeEvaluator ret = new CoreArcadeEvaluator();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask evaluateAsync(CoreDictionary arg0) {
    // A null dictionary is sent as handle 0; the returned task wraps whatever handle the core
    // answers.
    return CoreTask.createCoreTaskFromHandle(nativeEvaluateAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeEvaluateAsync(long handle, long arg0);

  public CoreArcadeExpression getExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetExpression(getHandle()));
  }
  private static native long nativeGetExpression(long handle);

  public CoreTask getAttributesUsingFeatureTableAsync(String arg0, CoreFeatureTable arg1) {
    // arg0 goes to the core as a Java String; a null feature table is sent as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingFeatureTableAsync(getHandle(), arg0, (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeGetAttributesUsingFeatureTableAsync(long handle, String arg0, long arg1);

  public CoreTask getAttributesUsingGeoElementAsync(String arg0, CoreElement arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingGeoElementAsync(getHandle(), arg0, (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeGetAttributesUsingGeoElementAsync(long handle, String arg0, long arg1);

  public boolean isStable() {
    return nativeIsStable(getHandle());
  }
  private static native boolean nativeIsStable(long handle);

  public CoreArcadeProfile getProfile() {
    // CoreArcadeProfile.fromValue throws UnsupportedOperationException for any code it has no case
    // for, so an unmapped code from the core surfaces as that exception.
    return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
  }
  private static native int nativeGetProfile(long handle);

  public CoreVector getProfileVariablesUsed() {
    return CoreVector.createCoreVectorFromHandle(nativeGetProfileVariablesUsed(getHandle()));
  }
  private static native long nativeGetProfileVariablesUsed(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    // The listener is handed straight to the core as an Object; no Java-side reference to it is
    // kept here.
    nativeSetLoadStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadStatusChangedCallback(long handle, Object listener);

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    nativeSetDoneLoadingCallback(getHandle(), listener);
  }
  private static native void nativeSetDoneLoadingCallback(long handle, Object listener);

  @Override
  public void load() {
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);
}
