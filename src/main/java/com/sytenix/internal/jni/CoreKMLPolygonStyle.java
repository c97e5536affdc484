/*
 * Wraps a native KML polygon style and exposes its fill and outline flags as getter and setter
 * pairs that pass the handle to native code.
 */
package com.sytenix.internal.jni;

public class CoreKMLPolygonStyle extends CoreKMLColorStyle
	{
		
		/**
		 * Because it is private, only the handle factory below calls it, and that factory then
		 * replaces mHandle.
		 */
		private CoreKMLPolygonStyle() { }
		
		/**
		 * Handle 0 gives null. A non-zero handle replaces whatever mHandle superclass construction
		 * left, and that old handle is destroyed first through CoreKMLColorStyle.nativeDestroy.
		 */
		public static CoreKMLPolygonStyle createCoreKMLPolygonStyleFromHandle(long handle) {
			CoreKMLPolygonStyle instance = null;
			if (handle != 0) {
				instance = new CoreKMLPolygonStyle();
				if (instance.mHandle != 0) {
					
					CoreKMLColorStyle.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		public CoreKMLPolygonStyle(CoreColor fillColor) {
			mHandle = CoreKMLPolygonStyle.nativeCreateWithFillColor(fillColor == null ? 0 : fillColor.getHandle());
		}
		
		public boolean getIsFilled() {
			return 
				nativeGetIsFilled(getHandle());
		}
		
		public boolean getIsOutlined() {
			return 
				nativeGetIsOutlined(getHandle());
		}
		
		public void setIsFilled(boolean value) {
			 nativeSetIsFilled(
				getHandle(), 
				value);
		}
		
		
		public void setIsOutlined(boolean value) {
			 nativeSetIsOutlined(
				getHandle(), 
				value);
		}
		
		private static native long nativeCreateWithFillColor(long param0);
		
		private static native boolean nativeGetIsFilled(long receiver);
		
		private static native boolean nativeGetIsOutlined(long receiver);
		
		private static native void nativeSetIsFilled(long receiver, boolean param0);
		
		private static native void nativeSetIsOutlined(long receiver, boolean param0);
	}
