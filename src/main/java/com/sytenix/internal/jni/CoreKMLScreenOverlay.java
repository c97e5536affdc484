/*
 * Wraps a native KML screen overlay that holds an icon, a color, a draw order, a rotation and four
 * image coordinates (overlay, screen, rotation and size). Each property is a getter and setter
 * pair that passes the handle to native code. Returned handles are wrapped in Java objects, and
 * null objects are sent as handle 0.
 */
package com.sytenix.internal.jni;

public class CoreKMLScreenOverlay extends CoreKMLNode
	{
		
		/**
		 * Because it is private, only the handle factory calls it, and that factory then
		 * overwrites mHandle.
		 */
		private CoreKMLScreenOverlay() { }
		
		/**
		 * Handle 0 yields null. Otherwise, any native object left in mHandle by superclass
		 * construction is destroyed before the given handle is adopted.
		 */
		public static CoreKMLScreenOverlay createCoreKMLScreenOverlayFromHandle(long handle) {
			CoreKMLScreenOverlay instance = null;
			if (handle != 0) {
				instance = new CoreKMLScreenOverlay();
				if (instance.mHandle != 0) {
					
					CoreKMLScreenOverlay.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		/**
		 * A null icon is sent as handle 0.
		 */
		public CoreKMLScreenOverlay(CoreKMLIcon icon) {
			mHandle = CoreKMLScreenOverlay.nativeCreateWithIcon(icon == null ? 0 : icon.getHandle());
		}
		
		/**
		 * The color handle is wrapped through CoreColor.createFromHandle.
		 */
		public CoreColor getColor() {
			return CoreColor.createFromHandle(
				nativeGetColor(getHandle()));
		}
		
		public int getDrawOrder() {
			return 
				nativeGetDrawOrder(getHandle());
		}
		
		public CoreKMLIcon getIcon() {
			return CoreKMLIcon.createCoreKMLIconFromHandle(
				nativeGetIcon(getHandle()));
		}
		
		/**
		 * getOverlayCoordinate, getRotationCoordinate, getScreenCoordinate and getSize each read a
		 * different native coordinate and wrap it through the same CoreKMLImageCoordinate factory.
		 */
		public CoreKMLImageCoordinate getOverlayCoordinate() {
			return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(
				nativeGetOverlayCoordinate(getHandle()));
		}
		
		/**
		 * The rotation is a double passed straight through, with no range check on the Java side.
		 */
		public double getRotation() {
			return 
				nativeGetRotation(getHandle());
		}
		
		public CoreKMLImageCoordinate getRotationCoordinate() {
			return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(
				nativeGetRotationCoordinate(getHandle()));
		}
		
		public CoreKMLImageCoordinate getScreenCoordinate() {
			return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(
				nativeGetScreenCoordinate(getHandle()));
		}
		
		public CoreKMLImageCoordinate getSize() {
			return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(
				nativeGetSize(getHandle()));
		}
		
		public void setColor(CoreColor value) {
			 nativeSetColor(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		
		/**
		 * The draw order is an int passed on unchanged, and the Java side clamps nothing.
		 */
		public void setDrawOrder(int value) {
			 nativeSetDrawOrder(
				getHandle(), 
				value);
		}
		
		public void setIcon(CoreKMLIcon value) {
			 nativeSetIcon(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		/**
		 * A null coordinate is sent as handle 0, the same rule that every object-valued setter in
		 * this class follows.
		 */
		public void setOverlayCoordinate(CoreKMLImageCoordinate value) {
			 nativeSetOverlayCoordinate(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		
		public void setRotation(double value) {
			 nativeSetRotation(
				getHandle(), 
				value);
		}
		
		public void setRotationCoordinate(CoreKMLImageCoordinate value) {
			 nativeSetRotationCoordinate(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		public void setScreenCoordinate(CoreKMLImageCoordinate value) {
			 nativeSetScreenCoordinate(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		public void setSize(CoreKMLImageCoordinate value) {
			 nativeSetSize(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		private static native long nativeCreateWithIcon(long param0);
		
		private static native long nativeGetColor(long receiver);
		
		private static native int nativeGetDrawOrder(long receiver);
		
		private static native long nativeGetIcon(long receiver);
		
		private static native long nativeGetOverlayCoordinate(long receiver);
		
		private static native double nativeGetRotation(long receiver);
		
		private static native long nativeGetRotationCoordinate(long receiver);
		
		private static native long nativeGetScreenCoordinate(long receiver);
		
		private static native long nativeGetSize(long receiver);
		
		private static native void nativeSetColor(long receiver, long param0);
		
		private static native void nativeSetDrawOrder(long receiver, int param0);
		
		private static native void nativeSetIcon(long receiver, long param0);
		
		private static native void nativeSetOverlayCoordinate(long receiver, long param0);
		
		private static native void nativeSetRotation(long receiver, double param0);
		
		private static native void nativeSetRotationCoordinate(long receiver, long param0);
		
		private static native void nativeSetScreenCoordinate(long receiver, long param0);
		
		private static native void nativeSetSize(long receiver, long param0);
	}
