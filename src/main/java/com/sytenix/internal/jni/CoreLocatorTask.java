/*
 * Java face of a native geocoding task addressed by a long handle: every public method passes
 * getHandle() plus its arguments to a static native method and wraps what comes back. Geocode,
 * reverse-geocode and suggest calls return a CoreTask built from the native result handle, which
 * is null when that handle is zero. Object arguments travel as their own handles, with a null
 * argument sent as zero, and strings come back as UTF-8 byte arrays. Load state and the API key
 * are reached through the CoreLoadable and CoreAPIKeyResource interfaces.
 */
package com.sytenix.internal.jni;

public class CoreLocatorTask implements CoreLoadable, CoreAPIKeyResource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Destroys the native object at most once per non-zero handle and then zeroes the field, so
   * calling dispose again does nothing; any later call on this instance passes zero to native
   * code.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Left empty for the handle factory, which fills mHandle itself.
   */
  protected CoreLocatorTask() {
  }

  /**
   * Creates a new native task from the given string and stores the returned handle.
   */
  public CoreLocatorTask(String arg0) {
    mHandle = nativeCreateWithString(arg0);
  }
  private static native long nativeCreateWithString(String arg0);

  /**
   * Wraps a handle without creating anything; zero yields null, so callers of methods returning
   * this type must handle null.
   */
  public static CoreLocatorTask createCoreLocatorTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocatorTask ret = new CoreLocatorTask();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask geocodeWithParameters(String arg0, CoreGeocodeParameters arg1) {
    // A null parameters object is sent as handle zero; the string goes to native code as it is.
    return CoreTask.createCoreTaskFromHandle(nativeGeocodeWithParameters(getHandle(), arg0, (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeGeocodeWithParameters(long handle, String arg0, long arg1);

  public CoreTask geocodeWithSearchValuesAndParameters(CoreDictionary arg0, CoreGeocodeParameters arg1) {
    // The search-values dictionary and the parameters may each be null, and each is then passed as
    // zero.
    return CoreTask.createCoreTaskFromHandle(nativeGeocodeWithSearchValuesAndParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeGeocodeWithSearchValuesAndParameters(long handle, long arg0, long arg1);

  public CoreTask geocodeWithSuggestResultAndParameters(CoreSuggestResult arg0, CoreGeocodeParameters arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeGeocodeWithSuggestResultAndParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeGeocodeWithSuggestResultAndParameters(long handle, long arg0, long arg1);

  public CoreLocatorInfo getLocatorInfo() {
    // Returns null when native code gives handle zero; otherwise a new wrapper object is built on
    // every call.
    return CoreLocatorInfo.createCoreLocatorInfoFromHandle(nativeGetLocatorInfo(getHandle()));
  }
  private static native long nativeGetLocatorInfo(long handle);

  public CoreTask reverseGeocode(CorePoint arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeReverseGeocode(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeReverseGeocode(long handle, long arg0);

  public CoreTask reverseGeocodeWithParameters(CorePoint arg0, CoreReverseGeocodeParameters arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeReverseGeocodeWithParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeReverseGeocodeWithParameters(long handle, long arg0, long arg1);

  public CoreTask suggest(String arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeSuggest(getHandle(), arg0));
  }
  private static native long nativeSuggest(long handle, String arg0);

  public CoreTask suggestWithParameters(String arg0, CoreSuggestParameters arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeSuggestWithParameters(getHandle(), arg0, (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeSuggestWithParameters(long handle, String arg0, long arg1);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // Native code hands back raw UTF-8 bytes; a null array stays null instead of becoming an empty
    // string.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The native integer code is converted through CoreLoadStatus.fromValue, which decides what
    // happens for a code it does not know.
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
    // The listener is handed to native code as a plain Object; no null check or wrapping happens
    // on the Java side.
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
    // load, retryLoad and cancelLoad only forward to native code and return nothing; the outcome
    // is observed through getLoadStatus, getLoadError or the two callbacks.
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

  @Override
  public String getApiKey() {
    byte[] bytes = nativeGetApiKey(getHandle());
    // Same UTF-8 decoding as getUri, with null kept as null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetApiKey(long handle);

  @Override
  public void setAPIKey(String arg0) {
    nativeSetAPIKey(getHandle(), arg0);
  }

  private static native void nativeSetAPIKey(long handle, String arg0);
}
