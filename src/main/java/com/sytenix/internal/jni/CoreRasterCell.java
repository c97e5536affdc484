/*
 * Wraps a native raster cell that acts as a geo element. The Java object owns one native handle
 * and forwards attribute, geometry and callout queries to static native methods. It releases the
 * handle at most once, through close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterCell implements Closeable, CoreGeoElement {

	static {
		ArcGISEnvironment.initialize();
	}

	protected long mWeakGlobalReferenceHelper;

	/**
	 * Flips to true on the first disposal, so later calls to close, dispose or finalize do
	 * nothing.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	/**
	 * Returns null for handle 0. Otherwise a new wrapper takes ownership of the handle and
	 * destroys it on disposal.
	 */
	public static CoreRasterCell createCoreRasterCellFromHandle(long handle) {
		CoreRasterCell o = null;
		if (handle != 0) {
			o = new CoreRasterCell();
			if (o.mHandle != 0) {
				nativeDestroy(o.mHandle);
			}
			o.mHandle = handle;
		}
		return o;
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes getHandle() return 0 after disposal.
			mHandle = 0;
		}
	}

	public void close() {
		dispose();
	}

	/*
	 * Required by the CoreGeoElement interface.
	 */
	public CorePoint computeCalloutLocation(CorePoint calloutPlacementPosition, CoreMapView mapView) {
		// Null arguments become handle 0, and the returned point handle is wrapped as a CorePoint.
		return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), (calloutPlacementPosition != null ? calloutPlacementPosition.getHandle() : 0), (mapView != null ? mapView.getHandle() : 0)));
	}

	public void dispose() {
		disposeInner();
	}

	public void finalize() throws Throwable {
		try {
			try {
				// Exceptions during finalization are printed rather than thrown, and the finally
				// block still runs super.finalize().
				disposeInner();
			} catch (Exception exn) {
				System.err.println("Error - exception thrown in finalizer of CoreRasterCell.\n" + exn.getMessage());
				exn.printStackTrace();
			}
		} finally {
			super.finalize();
		}
	}

	/**
	 * The attribute table for this raster cell.
	 */
	public CoreDictionary getAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * The geometry of the geoElement that represents its location.
	 * Returns null if the geoElement does not have a geometry.
	 */
	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	/**
	 * Sets the geometry of the geoElement that represents its location.
	 * @param geometry the geometry to set
	 */
	public void setGeometry(CoreGeometry geometry) {
		nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
	}

	private static native long nativeComputeCalloutLocation(long thisPtr, long calloutPlacementPositionPtr, long mapViewPtr);

	public static native void nativeDestroy(long handle);

	private static native long nativeGetAttributes(long thisPtr);

	private static native long nativeGetGeometry(long thisPtr);

	private static native void nativeSetGeometry(long thisPtr, long geometryPtr);
}
