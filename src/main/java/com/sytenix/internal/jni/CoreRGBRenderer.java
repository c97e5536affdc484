/*
 * Wraps a native RGB stretch renderer behind a long handle. Constructors build the native object
 * from stretch parameters, band indexes, weights and optional pansharpening inputs. Getters pass
 * getHandle() to static native methods and wrap each returned handle or enum value in a Java
 * object.
 */
package com.sytenix.internal.jni;

public class CoreRGBRenderer extends CoreBaseStretchRenderer {

	private CoreRGBRenderer() {
	}

	/**
	 * Returns null for handle 0. Otherwise it builds an empty wrapper and makes it own the given
	 * handle.
	 */
	public static CoreRGBRenderer createCoreRGBRendererFromHandle(long handle) {
		CoreRGBRenderer o = null;
		if (handle != 0) {
			o = new CoreRGBRenderer();
			// If construction left a native object attached, that object is destroyed first, so
			// the wrapper holds only the adopted handle.
			if (o.mHandle != 0) {
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	/**
	 * Gets the collection of band index values.
	 */
	public CoreArray getBandIndexes() {
		return CoreArray.createFromHandle(nativeGetBandIndexes(getHandle()));
	}

	/**
	 * Gets an object representing the panchromatic raster.
	 */
	public CoreRaster getPanchromaticRaster() {
		// CoreRaster.createFromHandle checks the native object type. The result may therefore be a
		// GeoPackage, image service or mosaic dataset raster subclass, and it is null for handle
		// 0.
		return CoreRaster.createFromHandle(nativeGetPanchromaticRaster(getHandle()));
	}

	/**
	 * Gets the pansharpen type.
	 */
	public CorePansharpenType getPansharpenType() {
		// The native int is mapped back to the enum through fromValue.
		return CorePansharpenType.fromValue(nativeGetPansharpenType(getHandle()));
	}

	/**
	 * Gets the collection of raster value weight adjustments per band.
	 */
	public CoreArray getWeights() {
		return CoreArray.createFromHandle(nativeGetWeights(getHandle()));
	}

	public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes, CoreVector weights, boolean displayBackgroundValues) {
		// Each null argument is passed to native code as handle 0.
		mHandle = nativeCreateWithStretchParameters((stretchParameters != null ? stretchParameters.getHandle() : 0), (bandIndexes != null ? bandIndexes.getHandle() : 0), (weights != null ? weights.getHandle() : 0), displayBackgroundValues);
	}

	public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes, CoreVector weights, boolean displayBackgroundValues, CorePansharpenType pansharpenType, CoreRaster panchromaticRaster, CoreVector panchromaticWeights) {
		// pansharpenType is dereferenced without a null check, so a null value throws
		// NullPointerException. The other object arguments may be null and become handle 0.
		mHandle = nativeCreateWithStretchParametersAndPansharpenType((stretchParameters != null ? stretchParameters.getHandle() : 0), (bandIndexes != null ? bandIndexes.getHandle() : 0), (weights != null ? weights.getHandle() : 0), displayBackgroundValues, pansharpenType.getValue(), (panchromaticRaster != null ? panchromaticRaster.getHandle() : 0), (panchromaticWeights != null ? panchromaticWeights.getHandle() : 0));
	}

	private static native long nativeCreateWithStretchParameters(long stretchParametersPtr, long bandIndexesPtr, long weightsPtr, boolean displayBackgroundValues);

	private static native long nativeCreateWithStretchParametersAndPansharpenType(long stretchParametersPtr, long bandIndexesPtr, long weightsPtr, boolean displayBackgroundValues, int pansharpenType, long panchromaticRasterPtr, long panchromaticWeightsPtr);

	private static native long nativeGetBandIndexes(long thisPtr);

	private static native long nativeGetPanchromaticRaster(long thisPtr);

	private static native int nativeGetPansharpenType(long thisPtr);

	private static native long nativeGetWeights(long thisPtr);
}
