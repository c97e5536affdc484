/*
 * Wraps a native KML scale of three doubles and owns it through a handle that dispose, close or
 * the finalizer releases at most once. ArcGISEnvironment.initialize runs in the static block, so
 * it comes before any native call from this class. The getters, equality and hashing all pass the
 * current handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLScale
		implements Closeable
	{
		static {
			ArcGISEnvironment.initialize();
		}
		
		/**
		 * Leaves mHandle at 0, so when the handle factory uses it, the destroy branch there never
		 * fires.
		 */
		public CoreKMLScale() {
			
		}
		
		public static CoreKMLScale createCoreKMLScaleFromHandle(long handle) {
			CoreKMLScale instance = null;
			if (handle != 0) {
				instance = new CoreKMLScale();
				if (instance.mHandle != 0) {
					
					CoreKMLScale.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		/**
		 * compareAndSet lets only one caller destroy the native object, even if dispose and the
		 * finalizer race. mHandle is then 0, so later calls pass handle 0 to native code.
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
		
		/**
		 * This is an overload taking CoreKMLScale, so Object.equals(Object) and hash-based
		 * collections are unaffected, and hash() is likewise separate from hashCode(). A null
		 * argument is compared as handle 0.
		 */
		public boolean equals(CoreKMLScale other) {
			return 
				nativeEquals(
					getHandle(), 
					other == null ? 0 : other.getHandle());
		}
		
		public void finalize() throws Throwable {
			try {
				disposeInner();
			} catch(Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreKMLScale.\n" + e.getMessage());
				e.printStackTrace();
				
			} finally {
				super.finalize();
			}
		}
		
		public long getHandle() {
			return mHandle;
		}
		
		public double getScaleX() {
			return 
				nativeGetScaleX(getHandle());
		}
		
		public double getScaleY() {
			return 
				nativeGetScaleY(getHandle());
		}
		
		public double getScaleZ() {
			return 
				nativeGetScaleZ(getHandle());
		}
		
		public long hash() {
			return 
				nativeHash(getHandle());
		}
		
		public CoreKMLScale(double x, double y, double z) {
			mHandle = CoreKMLScale.nativeCreate(x, y, z);
		}
		
		public static native void nativeDestroy(long handle);
		
		private static native long nativeCreate(double param0, double param1, double param2);
		
		private static native boolean nativeEquals(long receiver, long param0);
		
		private static native double nativeGetScaleX(long receiver);
		
		private static native double nativeGetScaleY(long receiver);
		
		private static native double nativeGetScaleZ(long receiver);
		
		private static native long nativeHash(long receiver);
		
		protected long mHandle;
		protected long mWeakGlobalReferenceHelper;
		private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	}
