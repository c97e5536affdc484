/*
 * Builds native 3D marker symbols in fixed shapes and reads or changes their style. Each static
 * shape factory turns its color into a handle (0 when null), calls one native constructor, and
 * wraps the returned handle through the handle factory, so a 0 result comes back as null. Each
 * shape has two factories, and the second also takes an anchor position, which is sent as its int
 * code. The public constructors do not use the factory: they create the native object directly and
 * keep its handle.
 */
package com.sytenix.internal.jni;

public class CoreSimpleMarkerSceneSymbol extends CoreMarkerSceneSymbol
{

	/**
	 * Diameter and height go to native code unchanged, with no range check on this side.
	 */
	public static CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeight(CoreColor color, double diameter, double height) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeConeWithColorDiameterHeight((color != null ? color.getHandle() : 0), diameter, height));
	}

	/**
	 * The anchor position is reduced to its int code, so a null anchor throws NullPointerException
	 * before the native call.
	 */
	public static CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeConeWithColorDiameterHeightAnchorPosition((color != null ? color.getHandle() : 0), diameter, height, anchorPosition.getValue()));
	}

	/**
	 * Handle 0 returns null. For a nonzero handle h, the no-arg constructor first creates a native
	 * object; that object is destroyed so it is not left alive, and mHandle is set to h, which
	 * makes the wrapper the holder of h.
	 */
	public static CoreSimpleMarkerSceneSymbol createCoreSimpleMarkerSceneSymbolFromHandle(long handle) {
		if (handle != 0) {
			 CoreSimpleMarkerSceneSymbol jObj = new CoreSimpleMarkerSceneSymbol();
			if (jObj.mHandle != 0) CoreSymbol.nativeDestroy(jObj.mHandle);
			jObj.mHandle = handle;
			return jObj;
		}
		return null;
	}

	/**
	 * The cube takes a single size value, where the cone, cylinder, diamond and tetrahedron
	 * factories take both a diameter and a height.
	 */
	public static CoreSimpleMarkerSceneSymbol cubeWithColorSize(CoreColor color, double size) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeCubeWithColorSize((color != null ? color.getHandle() : 0), size));
	}

	/**
	 * Same as the plain cube factory, except that the anchor position is also sent as its int
	 * code.
	 */
	public static CoreSimpleMarkerSceneSymbol cubeWithColorSizeAnchorPosition(CoreColor color, double size, CoreSceneSymbolAnchorPosition anchorPosition) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeCubeWithColorSizeAnchorPosition((color != null ? color.getHandle() : 0), size, anchorPosition.getValue()));
	}

	public static CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeight(CoreColor color, double diameter, double height) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeCylinderWithColorDiameterHeight((color != null ? color.getHandle() : 0), diameter, height));
	}

	public static CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeCylinderWithColorDiameterHeightAnchorPosition((color != null ? color.getHandle() : 0), diameter, height, anchorPosition.getValue()));
	}

	public static CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeight(CoreColor color, double diameter, double height) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeDiamondWithColorSizeHeight((color != null ? color.getHandle() : 0), diameter, height));
	}

	public static CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeDiamondWithColorSizeHeightAnchorPosition((color != null ? color.getHandle() : 0), diameter, height, anchorPosition.getValue()));
	}

	/**
	 * The sphere is given a diameter only, with no height.
	 */
	public static CoreSimpleMarkerSceneSymbol sphereWithColorDiameter(CoreColor color, double diameter) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeSphereWithColorDiameter((color != null ? color.getHandle() : 0), diameter));
	}

	public static CoreSimpleMarkerSceneSymbol sphereWithColorDiameterAnchorPosition(CoreColor color, double diameter, CoreSceneSymbolAnchorPosition anchorPosition) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeSphereWithColorDiameterAnchorPosition((color != null ? color.getHandle() : 0), diameter, anchorPosition.getValue()));
	}

	public static CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeight(CoreColor color, double diameter, double height) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeTetrahedronWithColorSizeHeight((color != null ? color.getHandle() : 0), diameter, height));
	}

	public static CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
		return createCoreSimpleMarkerSceneSymbolFromHandle(nativeTetrahedronWithColorSizeHeightAnchorPosition((color != null ? color.getHandle() : 0), diameter, height, anchorPosition.getValue()));
	}

	/**
	 * Creates a fresh native object. The handle factory also runs this constructor and then
	 * destroys the object it made.
	 */
	public CoreSimpleMarkerSceneSymbol() {
		mHandle = nativeCreate();
	}

	/**
	 * The style comes back as an int code and is mapped to the enum by fromValue.
	 */
	public CoreSimpleMarkerSceneSymbolStyle getStyle() {
		return CoreSimpleMarkerSceneSymbolStyle.fromValue(nativeGetStyle(getHandle()));
	}

	public void setStyle(CoreSimpleMarkerSceneSymbolStyle style) {
		// A null style throws NullPointerException when getValue is called, before anything
		// reaches native code.
		nativeSetStyle(getHandle(), style.getValue());
	}

	/**
	 * This constructor takes a style plus separate width, height and depth in one call. A null
	 * color becomes handle 0, and a null style or anchor throws NullPointerException.
	 */
	public CoreSimpleMarkerSceneSymbol(CoreSimpleMarkerSceneSymbolStyle style, CoreColor color, double width, double height, double depth, CoreSceneSymbolAnchorPosition anchorPosition) {
		mHandle = nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(style.getValue(), (color != null ? color.getHandle() : 0), width, height, depth, anchorPosition.getValue());
	}

	private static native int nativeGetStyle(long mHandle);
	private static native void nativeSetStyle(long mHandle, int style);
	private static native long nativeConeWithColorDiameterHeight(long color, double diameter, double height);
	private static native long nativeConeWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);
	private static native long nativeCubeWithColorSize(long color, double size);
	private static native long nativeCubeWithColorSizeAnchorPosition(long color, double size, int anchorPosition);
	private static native long nativeCylinderWithColorDiameterHeight(long color, double diameter, double height);
	private static native long nativeCylinderWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);
	private static native long nativeDiamondWithColorSizeHeight(long color, double diameter, double height);
	private static native long nativeDiamondWithColorSizeHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);
	private static native long nativeSphereWithColorDiameter(long color, double diameter);
	private static native long nativeSphereWithColorDiameterAnchorPosition(long color, double diameter, int anchorPosition);
	private static native long nativeTetrahedronWithColorSizeHeight(long color, double diameter, double height);
	private static native long nativeTetrahedronWithColorSizeHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);
	private static native long nativeCreate();
	private static native long nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(int style, long color, double width, double height, double depth, int anchorPosition);
}
