/*
 * Wraps a native renderer handle that holds one symbol along with a label and a description.
 * Strings are read back from native code as UTF-8 byte arrays but written as Java Strings, and the
 * symbol crosses the boundary as a handle, with 0 standing for null.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreSimpleRenderer extends CoreRenderer
{

	public CoreSimpleRenderer() {
		mHandle = nativeCreate();
	}

	public String getDescription() {
		// Native code returns raw UTF-8 bytes. A null array becomes a null String, so callers must
		// handle null here.
		byte[] bytee = nativeGetDescription(getHandle());
		return (bytee != null ? new String(bytee, StandardCharsets.UTF_8) : null);
	}

	public String getLabel() {
		byte[] bytee = nativeGetLabel(getHandle());
		return (bytee != null ? new String(bytee, StandardCharsets.UTF_8) : null);
	}

	public CoreSymbol getSymbol() {
		// The handle is wrapped by the base symbol factory, so the result is typed as the general
		// symbol class.
		return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
	}

	public void setDescription(String description) {
		nativeSetDescription(getHandle(), description);
	}

	public void setLabel(String label) {
		nativeSetLabel(getHandle(), label);
	}

	public void setSymbol(CoreSymbol symbol) {
		nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
	}

	public CoreSimpleRenderer(CoreSymbol symbol) {
		// A null symbol is sent as handle 0.
		mHandle = nativeCreateWithSymbol((symbol != null ? symbol.getHandle() : 0));
	}

	public static CoreSimpleRenderer createCoreSimpleRendererFromHandle(long handle) {
		if (handle != 0) {
			CoreSimpleRenderer jObj = new CoreSimpleRenderer();
			// The spare object made by the no-arg constructor is freed with the renderer's destroy
			// call before its handle is replaced. Handle 0 returns null.
			if (jObj.mHandle != 0) CoreRenderer.nativeDestroy(jObj.mHandle);
			jObj.mHandle = handle;
			return jObj;
		}
		return null;
	}

	private static native byte[] nativeGetDescription(long mHandle);
	private static native byte[] nativeGetLabel(long mHandle);
	private static native long nativeGetSymbol(long mHandle);
	private static native void nativeSetDescription(long mHandle, String description);
	private static native void nativeSetLabel(long mHandle, String label);
	private static native void nativeSetSymbol(long mHandle, long symbol);
	private static native long nativeCreate();
	private static native long nativeCreateWithSymbol(long symbol);

  /**
   * Returns the base renderer type, because the cloned handle is wrapped by the renderer factory.
   */
  public CoreRenderer clone() {
    return CoreRenderer.createCoreRendererFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
