/*
 * Exposes a native network definition through read-only getters. Each getter passes the stored
 * handle to a static native method and wraps the handle that comes back in the matching Java type.
 * Lookups by name pass the string straight to native code. The factories shown in this package,
 * for capabilities, attributes and sources, build a fresh wrapper on every call and give null when
 * native code returns a zero handle.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNetworkDefinition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Only a nonzero handle reaches nativeDestroy. Zeroing it afterwards turns a second dispose into
   * a no-op.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityNetworkDefinition() {
  }

  public static CoreUtilityNetworkDefinition createCoreUtilityNetworkDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetworkDefinition ret = new CoreUtilityNetworkDefinition();
    ret.mHandle = handle;
    return ret;
  }

  public CoreUtilityNetworkCapabilities getCapabilities() {
    return CoreUtilityNetworkCapabilities.createCoreUtilityNetworkCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
  }
  private static native long nativeGetCapabilities(long handle);

  public CoreArray getCategories() {
    return CoreArray.createCoreArrayFromHandle(nativeGetCategories(getHandle()));
  }
  private static native long nativeGetCategories(long handle);

  public CoreArray getDomainNetworks() {
    return CoreArray.createCoreArrayFromHandle(nativeGetDomainNetworks(getHandle()));
  }
  private static native long nativeGetDomainNetworks(long handle);

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  public CoreUtilityDomainNetwork getDomainNetwork(String arg0) {
    return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle(), arg0));
  }
  private static native long nativeGetDomainNetwork(long handle, String arg0);

  /**
   * Yields null when native code returns a zero handle for the given name, because
   * createCoreUtilityNetworkAttributeFromHandle maps zero to null.
   */
  public CoreUtilityNetworkAttribute getNetworkAttribute(String arg0) {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle(), arg0));
  }
  private static native long nativeGetNetworkAttribute(long handle, String arg0);

  public CoreUtilityNetworkSource getNetworkSource(String arg0) {
    return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle(), arg0));
  }
  private static native long nativeGetNetworkSource(long handle, String arg0);

  public CoreTask getRulesAsync(CoreVector arg0) {
    // A null vector is sent as handle 0, so no NullPointerException is raised on the Java side.
    // The result comes back wrapped as a CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeGetRulesAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetRulesAsync(long handle, long arg0);

  public CoreArray getNetworkAttributes() {
    return CoreArray.createCoreArrayFromHandle(nativeGetNetworkAttributes(getHandle()));
  }
  private static native long nativeGetNetworkAttributes(long handle);

  public CoreArrayObservable getNetworkSources() {
    // Unlike the other collection getters, this one wraps its result as CoreArrayObservable rather
    // than CoreArray.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetNetworkSources(getHandle()));
  }
  private static native long nativeGetNetworkSources(long handle);

  public int getSchemaVersion() {
    // The int comes straight from native code, with no mapping or range check in Java.
    return nativeGetSchemaVersion(getHandle());
  }
  private static native int nativeGetSchemaVersion(long handle);

  public CoreArray getTerminalConfigurations() {
    return CoreArray.createCoreArrayFromHandle(nativeGetTerminalConfigurations(getHandle()));
  }
  private static native long nativeGetTerminalConfigurations(long handle);
}
