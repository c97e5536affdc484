/*
 * Wraps a native line symbol behind a long handle and forwards every getter and setter to a static
 * native method that takes that handle first. Style, marker style and marker placement cross the
 * boundary as int codes: getValue turns them into codes on write, and fromValue turns them back
 * into enums on read. Wrappers come from the constructors, which each create a fresh native
 * object, or from the handle factory, which adopts a handle made elsewhere, such as the outline
 * returned by the marker symbol.
 */
package com.sytenix.internal.jni;

public class CoreSimpleLineSymbol extends CoreLineSymbol
{

	/**
	 * Handle 0 gives null. Otherwise the no-arg constructor has already created a native object of
	 * its own, so that spare object is destroyed first and the wrapper then keeps the given
	 * handle.
	 */
	public static CoreSimpleLineSymbol createCoreSimpleLineSymbolFromHandle(long handle) {
		if (handle != 0) {
			 CoreSimpleLineSymbol jObj = new CoreSimpleLineSymbol();
			if (jObj.mHandle != 0) CoreSymbol.nativeDestroy(jObj.mHandle);
			jObj.mHandle = handle;
			return jObj;
		}
		return null;
	}
	public CoreSimpleLineSymbol() {
		mHandle = nativeCreate();
	}

	/**
	 * This is an overload on the concrete type rather than an override of equals(Object). The
	 * comparison is made in native code, and a null other is sent as handle 0.
	 */
	public boolean equals(CoreSimpleLineSymbol other) {
		return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
	}

	public CoreSimpleLineSymbolMarkerPlacement getMarkerPlacement() {
		return CoreSimpleLineSymbolMarkerPlacement.fromValue(nativeGetMarkerPlacement(getHandle()));
	}

	public CoreSimpleLineSymbolMarkerStyle getMarkerStyle() {
		return CoreSimpleLineSymbolMarkerStyle.fromValue(nativeGetMarkerStyle(getHandle()));
	}

	public CoreSimpleLineSymbolStyle getStyle() {
		return CoreSimpleLineSymbolStyle.fromValue(nativeGetStyle(getHandle()));
	}

	public void setMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement style) {
		nativeSetMarkerPlacement(getHandle(), style.getValue());
	}

	public void setMarkerStyle(CoreSimpleLineSymbolMarkerStyle style) {
		nativeSetMarkerStyle(getHandle(), style.getValue());
	}

	public void setStyle(CoreSimpleLineSymbolStyle style) {
		nativeSetStyle(getHandle(), style.getValue());
	}

	/**
	 * The returned handle is wrapped through the multilayer polyline factory, so a 0 from native
	 * code comes back as null.
	 */
	public CoreMultilayerPolylineSymbol toMultilayerSymbol() {
		return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
	}

	public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle style, CoreColor color, float width) {
		// A null color is sent as handle 0. A null style throws NullPointerException before any
		// native object is made.
		mHandle = nativeCreateWith(style.getValue(), (color != null ? color.getHandle() : 0), width);
	}

	public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle style, CoreColor color, float width, CoreSimpleLineSymbolMarkerStyle markerStyle, CoreSimpleLineSymbolMarkerPlacement markerPlacement) {
		// Both marker enums are reduced to their int codes, so a null markerStyle or
		// markerPlacement also throws before the native call.
		mHandle = nativeCreateWithMarkerStyleAndPlacement(style.getValue(), (color != null ? color.getHandle() : 0), width, markerStyle.getValue(), markerPlacement.getValue());
	}

	private static native boolean nativeEquals(long mHandle, long other);
	private static native int nativeGetMarkerPlacement(long mHandle);
	private static native int nativeGetMarkerStyle(long mHandle);
	private static native int nativeGetStyle(long mHandle);
	private static native void nativeSetMarkerPlacement(long mHandle, int style);
	private static native void nativeSetMarkerStyle(long mHandle, int style);
	private static native void nativeSetStyle(long mHandle, int style);
	private static native long nativeToMultilayerSymbol(long mHandle);
	private static native long nativeCreate();
	private static native long nativeCreateWith(int style, long color, float width);
	private static native long nativeCreateWithMarkerStyleAndPlacement(int style, long color, float width, int markerStyle, int markerPlacement);
}
