/*
 * Wraps a native KML placemark behind a long handle. The constructors and the handle factory set
 * mHandle, and every accessor passes getHandle() to a static native method. Any null argument is
 * sent as handle 0, and returned handles are wrapped in Java objects. A placemark can be built
 * empty, from a KML geometry, or around an existing native handle.
 */
package com.sytenix.internal.jni;

public class CoreKMLPlacemark extends CoreKMLNode
		implements CoreGeoElement
	{
		
		public CoreKMLPlacemark() {
			mHandle = CoreKMLPlacemark.nativeCreate();
		}
		
		/**
		 * Handle 0 returns null. Otherwise the public constructor has already run nativeCreate, so
		 * that fresh native placemark is destroyed before the given handle is adopted. Without
		 * that step, each adoption would leave an unused native object behind.
		 */
		public static CoreKMLPlacemark createCoreKMLPlacemarkFromHandle(long handle) {
			CoreKMLPlacemark instance = null;
			if (handle != 0) {
				instance = new CoreKMLPlacemark();
				if (instance.mHandle != 0) {
					
					CoreKMLPlacemark.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		public CoreKMLPlacemark(CoreKMLGeometry geometry) {
			mHandle = CoreKMLPlacemark.nativeCreateWithGeometry(geometry == null ? 0 : geometry.getHandle());
		}
		
		/**
		 * The anchor and the map view reach native code as handles, with 0 standing for null. The
		 * computed point is wrapped through CorePoint's factory.
		 */
		public CorePoint computeCalloutLocation(CorePoint anchor, CoreMapView mapView) {
			return CorePoint.createCorePointFromHandle(
				nativeComputeCalloutLocation(
					getHandle(), 
					anchor != null ? anchor.getHandle() : 0,
					mapView != null ? mapView.getHandle() : 0));
		}
		
		@Override
		public CoreDictionary getAttributes() {
			return CoreDictionary.createCoreDictionaryFromHandle(
				nativeGetAttributes(getHandle()));
		}
		
		public CoreVector getGeometries() {
			return CoreVector.createCoreVectorFromHandle(
				nativeGetGeometries(getHandle()));
		}
		
		@Override
		public CoreGeometry getGeometry() {
			return CoreGeometry.createFromHandle(
				nativeGetGeometry(getHandle()));
		}
		
		/**
		 * The int from native code is mapped to an enum constant by CoreKMLGraphicType.fromValue.
		 */
		public CoreKMLGraphicType getGraphicType() {
			return CoreKMLGraphicType.fromValue(
				nativeGetGraphicType(getHandle()));
		}
		
		public CoreKMLGeometry getKMLGeometry() {
			return CoreKMLGeometry.createFromHandle(
				nativeGetKMLGeometry(getHandle()));
		}
		
		/**
		 * setGeometry takes a general geometry and setKMLGeometry takes a KML geometry. In both,
		 * null is sent as handle 0.
		 */
		public void setGeometry(CoreGeometry value) {
			 nativeSetGeometry(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		public void setKMLGeometry(CoreKMLGeometry value) {
			 nativeSetKMLGeometry(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		private static native long nativeCreate();
		
		private static native long nativeComputeCalloutLocation(long receiver, long param0, long param1);
		
		private static native long nativeGetAttributes(long receiver);
		
		private static native long nativeGetGeometries(long receiver);
		
		private static native long nativeGetGeometry(long receiver);
		
		private static native int nativeGetGraphicType(long receiver);
		
		private static native long nativeGetKMLGeometry(long receiver);
		
		private static native void nativeSetGeometry(long receiver, long param0);
		
		private static native void nativeSetKMLGeometry(long receiver, long param0);
		
		private static native long nativeCreateWithGeometry(long param0);
	}
