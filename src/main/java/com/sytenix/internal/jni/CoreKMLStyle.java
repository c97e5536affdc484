/*
 * Wraps a native KML style that groups an icon, a label, a line and a polygon sub-style, each read
 * and replaced through its own getter and setter pair. The native object is created in the no-arg
 * constructor and released at most once by dispose, close or the finalizer. Sub-style getters wrap
 * the returned handles, and setters pass null as handle 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLStyle
		implements Closeable
	{
		static {
			ArcGISEnvironment.initialize();
		}
		
		/**
		 * Allocates a native style right away, which is why the handle factory must destroy it
		 * again.
		 */
		public CoreKMLStyle() {
			mHandle = CoreKMLStyle.nativeCreate();
		}
		
		/**
		 * Here the constructor creates a fresh native style, so it is destroyed before the given
		 * handle is adopted and adoption leaks nothing. Handle 0 returns null and creates nothing.
		 */
		public static CoreKMLStyle createCoreKMLStyleFromHandle(long handle) {
			CoreKMLStyle instance = null;
			if (handle != 0) {
				instance = new CoreKMLStyle();
				if (instance.mHandle != 0) {
					
					CoreKMLStyle.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		/**
		 * Destroys the native style no more than once, even under concurrent calls, and sets
		 * mHandle to 0. After that, accessors pass handle 0 to native code.
		 */
		private void disposeInner() {
			if (mDisposed.compareAndSet(false, true)) {
				if (getHandle() != 0) {
					nativeDestroy(getHandle());
				}
				mHandle = 0;
				
			}
		}
		
		public void close() {
			dispose();
		}
		
		public void dispose() {
			disposeInner();
		}
		
		public void finalize() throws Throwable {
			try {
				disposeInner();
			} catch(Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreKMLStyle.\n" + e.getMessage());
				e.printStackTrace();
				
			} finally {
				super.finalize();
			}
		}
		
		public long getHandle() {
			return mHandle;
		}
		
		public CoreKMLIconStyle getIconStyle() {
			return CoreKMLIconStyle.createCoreKMLIconStyleFromHandle(
				nativeGetIconStyle(getHandle()));
		}
		
		public CoreKMLLabelStyle getLabelStyle() {
			return CoreKMLLabelStyle.createCoreKMLLabelStyleFromHandle(
				nativeGetLabelStyle(getHandle()));
		}
		
		public CoreKMLLineStyle getLineStyle() {
			return CoreKMLLineStyle.createCoreKMLLineStyleFromHandle(
				nativeGetLineStyle(getHandle()));
		}
		
		/**
		 * When native code reports handle 0, the polygon style factory returns null.
		 */
		public CoreKMLPolygonStyle getPolygonStyle() {
			return CoreKMLPolygonStyle.createCoreKMLPolygonStyleFromHandle(
				nativeGetPolygonStyle(getHandle()));
		}
		
		public void setIconStyle(CoreKMLIconStyle value) {
			 nativeSetIconStyle(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		public void setLabelStyle(CoreKMLLabelStyle value) {
			 nativeSetLabelStyle(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		public void setLineStyle(CoreKMLLineStyle value) {
			 nativeSetLineStyle(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		/**
		 * A null style is passed to native code as handle 0.
		 */
		public void setPolygonStyle(CoreKMLPolygonStyle value) {
			 nativeSetPolygonStyle(
				getHandle(), 
				value == null ? 0 : value.getHandle());
		}
		
		public static native void nativeDestroy(long handle);
		
		private static native long nativeCreate();
		
		private static native long nativeGetIconStyle(long receiver);
		
		private static native long nativeGetLabelStyle(long receiver);
		
		private static native long nativeGetLineStyle(long receiver);
		
		private static native long nativeGetPolygonStyle(long receiver);
		
		private static native void nativeSetIconStyle(long receiver, long param0);
		
		private static native void nativeSetLabelStyle(long receiver, long param0);
		
		private static native void nativeSetLineStyle(long receiver, long param0);
		
		private static native void nativeSetPolygonStyle(long receiver, long param0);
		
		protected long mHandle;
		protected long mWeakGlobalReferenceHelper;
		private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	}
