/*
 * Wraps a native 2D marker symbol handle and forwards reads and writes of its color, outline, size
 * and style to static native methods. Object-valued properties travel as handles: setters send 0
 * for null, and getters wrap the returned handle through the matching factory. Conversion to a
 * multilayer symbol and cloning each wrap a new handle that comes back from native code.
 */
package com.sytenix.internal.jni;

public class CoreSimpleMarkerSymbol extends CoreMarkerSymbol
{

	/**
	 * Handle 0 gives null. Otherwise the native object created by the constructor is destroyed
	 * before mHandle is replaced by the given handle.
	 */
	public static CoreSimpleMarkerSymbol createCoreSimpleMarkerSymbolFromHandle(long handle) {
		if (handle != 0) {
			 CoreSimpleMarkerSymbol jObj = new CoreSimpleMarkerSymbol();
			if (jObj.mHandle != 0) CoreSymbol.nativeDestroy(jObj.mHandle);
			jObj.mHandle = handle;
			return jObj;
		}
		return null;
	}
	public CoreSimpleMarkerSymbol() {
		mHandle = nativeCreate();
	}

	/**
	 * This overloads equals with the concrete type rather than overriding equals(Object); a null
	 * other is compared as handle 0.
	 */
	public boolean equals(CoreSimpleMarkerSymbol other) {
		return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
	}

	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	/**
	 * The outline goes through the line symbol factory, so a 0 handle from native code returns
	 * null rather than an empty wrapper.
	 */
	public CoreSimpleLineSymbol getOutline() {
		return CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(nativeGetOutline(getHandle()));
	}

	public float getSize() {
		return nativeGetSize(getHandle());
	}

	public CoreSimpleMarkerSymbolStyle getStyle() {
		return CoreSimpleMarkerSymbolStyle.fromValue(nativeGetStyle(getHandle()));
	}

	public void setColor(CoreColor color) {
		nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
	}

	public void setOutline(CoreSimpleLineSymbol outline) {
		// A null outline is sent as handle 0.
		nativeSetOutline(getHandle(), (outline != null ? outline.getHandle() : 0));
	}

	public void setSize(float size) {
		nativeSetSize(getHandle(), size);
	}

	public void setStyle(CoreSimpleMarkerSymbolStyle style) {
		nativeSetStyle(getHandle(), style.getValue());
	}

	/**
	 * The returned handle is wrapped by the multilayer point factory, which turns 0 into null.
	 */
	public CoreMultilayerPointSymbol toMultilayerSymbol() {
		return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
	}

	public CoreSimpleMarkerSymbol(CoreSimpleMarkerSymbolStyle style, CoreColor color, float size) {
		mHandle = nativeCreateWith(style.getValue(), (color != null ? color.getHandle() : 0), size);
	}

	private static native long nativeCreate();
	private static native long nativeCreateWith(int style, long color, float size);
	private static native boolean nativeEquals(long mHandle, long other);
	private static native long nativeGetColor(long mHandle);
	private static native long nativeGetOutline(long mHandle);
	private static native float nativeGetSize(long mHandle);
	private static native int nativeGetStyle(long mHandle);
	private static native void nativeSetColor(long mHandle, long color);
	private static native void nativeSetOutline(long mHandle, long outline);
	private static native void nativeSetSize(long mHandle, float size);
	private static native void nativeSetStyle(long mHandle, int style);
	private static native long nativeToMultilayerSymbol(long mHandle);

  /**
   * The result has the general symbol type, not this class, because the handle is wrapped by the
   * base symbol factory.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
