package com.sytenix.internal.jni;

public class CoreRGBColor extends CoreColor {

	private CoreRGBColor() {
	}

	/**
	 * Wraps an existing native handle instead of creating a new color. A zero handle yields null,
	 * not an empty wrapper.
	 */
	public static CoreRGBColor createCoreRGBColorFromHandle(long handle) {
		CoreRGBColor o = null;
		if (handle != 0) {
			o = new CoreRGBColor();
			// Releases any handle set during construction before it is overwritten, so it is not
			// leaked.
			if (o.mHandle != 0) {
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	/**
	 * Gets the alpha component of the RGB color.
	 */
	public short getAlpha() {
		return nativeGetAlpha(getHandle());
	}

	/**
	 * Gets the blue component of the RGB color.
	 */
	public short getBlue() {
		return nativeGetBlue(getHandle());
	}

	/**
	 * Gets the green component of the RGB color.
	 */
	public short getGreen() {
		return nativeGetGreen(getHandle());
	}

	/**
	 * Gets RGBA value.
	 */
	public long getRGBA() {
		return nativeGetRGBA(getHandle());
	}

	/**
	 * Gets the red component of the RGB color.
	 */
	public short getRed() {
		return nativeGetRed(getHandle());
	}

	public CoreRGBColor(long rgba) {
		mHandle = nativeCreateFromRGBA(rgba);
	}

	/**
	 * Components are shorts and are passed to native unchecked. No range check is done on the Java
	 * side.
	 */
	public CoreRGBColor(short red, short green, short blue, short alpha) {
		mHandle = nativeCreateFromValues(red, green, blue, alpha);
	}

	private static native long nativeCreateFromRGBA(long rgba);

	private static native long nativeCreateFromValues(short red, short green, short blue, short alpha);

	private static native short nativeGetAlpha(long thisPtr);

	private static native short nativeGetBlue(long thisPtr);

	private static native short nativeGetGreen(long thisPtr);

	private static native long nativeGetRGBA(long thisPtr);

	private static native short nativeGetRed(long thisPtr);
}
