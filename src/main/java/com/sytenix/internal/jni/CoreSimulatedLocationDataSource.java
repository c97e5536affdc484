/*
 * Wraps a native location data source that holds a list of locations, a current location index and
 * an iteration rate. Each of these is read or written through a static native call on the handle.
 * Locations can be supplied as a vector, taken from a polyline, or taken from a polyline together
 * with simulation parameters, and each form sends 0 for a null argument.
 */
package com.sytenix.internal.jni;

public class CoreSimulatedLocationDataSource extends CoreLocationDataSource
{

	public CoreSimulatedLocationDataSource() {
		mHandle = nativeCreate();
	}

	/**
	 * Handle 0 returns null. Otherwise the object made by the constructor is destroyed with the
	 * location data source destroy call, and the given handle is adopted.
	 */
	public static CoreSimulatedLocationDataSource createCoreSimulatedLocationDataSourceFromHandle(long handle) {
		if (handle != 0) {
			CoreSimulatedLocationDataSource jObj = new CoreSimulatedLocationDataSource();
			if (jObj.mHandle != 0) CoreLocationDataSource.nativeDestroy(jObj.mHandle);
			jObj.mHandle = handle;
			return jObj;
		}
		return null;
	}

	public int getCurrentLocationIndex() {
		return nativeGetCurrentLocationIndex(getHandle());
	}

	public double getIterationRate() {
		return nativeGetIterationRate(getHandle());
	}

	public CoreVector getLocations() {
		// The vector handle from native code is wrapped through the vector factory.
		return CoreVector.createCoreVectorFromHandle(nativeGetLocations(getHandle()));
	}

	public void setCurrentLocationIndex(int value) {
		// No range check is made here; the int is passed to native code as given.
		nativeSetCurrentLocationIndex(getHandle(), value);
	}

	public void setIterationRate(double value) {
		nativeSetIterationRate(getHandle(), value);
	}

	public void setLocations(CoreVector vector3D) {
		nativeSetLocations(getHandle(), (vector3D != null ? vector3D.getHandle() : 0));
	}

	public void setLocationsWithPolyline(CorePolyline positions) {
		nativeSetLocationsWithPolyline(getHandle(), (positions != null ? positions.getHandle() : 0));
	}

	/**
	 * Either argument may be null and is then sent as handle 0, independently of the other.
	 */
	public void setLocationsWithPolylineAndParameters(CorePolyline positions, CoreSimulationParameters parameters) {
		nativeSetLocationsWithPolylineAndParameters(getHandle(), (positions != null ? positions.getHandle() : 0), (parameters != null ? parameters.getHandle() : 0));
	}

	private static native int nativeGetCurrentLocationIndex(long mHandle);
	private static native double nativeGetIterationRate(long mHandle);
	private static native long nativeGetLocations(long mHandle);
	private static native void nativeSetCurrentLocationIndex(long mHandle, int value);
	private static native void nativeSetIterationRate(long mHandle, double value);
	private static native void nativeSetLocations(long mHandle, long vector3D);
	private static native void nativeSetLocationsWithPolyline(long mHandle, long positions);
	private static native void nativeSetLocationsWithPolylineAndParameters(long mHandle, long positions, long parameters);
	private static native long nativeCreate();
}
