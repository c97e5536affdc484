/*
 * Wraps a native KML simple field described by a type, a name, a display name and an array flag.
 * The wrapper owns the native object until dispose, close or the finalizer releases it at most
 * once. Names come back as UTF-8 bytes decoded to strings, the type comes back as an int mapped to
 * an enum, and native code answers equality and hashing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLSimpleField
		implements Closeable
	{
		static {
			ArcGISEnvironment.initialize();
		}
		
		public CoreKMLSimpleField() {
			
		}
		
		/**
		 * The no-arg constructor allocates nothing, so for a non-zero handle the wrapper simply
		 * takes ownership. Handle 0 returns null.
		 */
		public static CoreKMLSimpleField createCoreKMLSimpleFieldFromHandle(long handle) {
			CoreKMLSimpleField instance = null;
			if (handle != 0) {
				instance = new CoreKMLSimpleField();
				if (instance.mHandle != 0) {
					
					CoreKMLSimpleField.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		/**
		 * type must not be null, because type.getValue() runs before any native code and throws
		 * NullPointerException on null. The two strings are passed as Java strings.
		 */
		public CoreKMLSimpleField(CoreKMLSimpleFieldType type, String name, String displayName, 
							   boolean isArray) {
			mHandle = CoreKMLSimpleField.nativeCreate(type.getValue(), name, displayName, isArray);
		}
		
		/**
		 * After this runs, every getter passes handle 0 to native code.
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
		 * This overloads rather than overrides Object.equals, so hash-based collections still
		 * compare by identity. A null argument is compared as handle 0.
		 */
		public boolean equals(CoreKMLSimpleField other) {
			return 
				nativeEquals(
					getHandle(), 
					other == null ? 0 : other.getHandle());
		}
		
		public void finalize() throws Throwable {
			try {
				disposeInner();
			} catch(Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreKMLSimpleField.\n" + e.getMessage());
				e.printStackTrace();
				
			} finally {
				super.finalize();
			}
		}
		
		/**
		 * A null result from native code stays null instead of becoming an empty string.
		 */
		public String getDisplayName() {
			byte[] tempBytes = nativeGetDisplayName(getHandle());
			return tempBytes == null ? null : new String(tempBytes, StandardCharsets.UTF_8);
		}
		
		public long getHandle() {
			return mHandle;
		}
		
		public boolean getIsArray() {
			return 
				nativeGetIsArray(getHandle());
		}
		
		public String getName() {
			byte[] tempBytes = nativeGetName(getHandle());
			return tempBytes == null ? null : new String(tempBytes, StandardCharsets.UTF_8);
		}
		
		public CoreKMLSimpleFieldType getType() {
			return CoreKMLSimpleFieldType.fromValue(
				nativeGetType(getHandle()));
		}
		
		public long hash() {
			return 
				nativeHash(getHandle());
		}
		
		public static native void nativeDestroy(long handle);
		
		private static native long nativeCreate(int param0, String param1, String param2, boolean param3);
		
		private static native boolean nativeEquals(long receiver, long param0);
		
		private static native byte[] nativeGetDisplayName(long receiver);
		
		private static native boolean nativeGetIsArray(long receiver);
		
		private static native byte[] nativeGetName(long receiver);
		
		private static native int nativeGetType(long receiver);
		
		private static native long nativeHash(long receiver);
		
		protected long mHandle;
		protected long mWeakGlobalReferenceHelper;
		private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	}
