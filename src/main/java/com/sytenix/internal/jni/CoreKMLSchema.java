/*
 * Wraps a native KML schema built from an array of simple fields, a name and an id. The wrapper
 * owns that native object until dispose, close or the finalizer releases it at most once. Field
 * lookups wrap native handles, and text comes back as UTF-8 bytes that are decoded into Java
 * strings.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLSchema
		implements Closeable
	{
		static {
			ArcGISEnvironment.initialize();
		}
		
		public CoreKMLSchema() {
			
		}
		
		/**
		 * Handle 0 returns null. Otherwise the handle goes into a wrapper whose no-arg constructor
		 * allocated nothing, so the returned object owns the handle and destroys it on disposal.
		 */
		public static CoreKMLSchema createCoreKMLSchemaFromHandle(long handle) {
			CoreKMLSchema instance = null;
			if (handle != 0) {
				instance = new CoreKMLSchema();
				if (instance.mHandle != 0) {
					
					CoreKMLSchema.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		/**
		 * A null fields array is passed as handle 0, and name and schemaId reach native code as
		 * Java strings.
		 */
		public CoreKMLSchema(CoreArray fields, String name, String schemaId) {
			mHandle = CoreKMLSchema.nativeCreate(fields == null ? 0 : fields.getHandle(), name, schemaId);
		}
		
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
		 * An exception from disposal is printed to standard error instead of being rethrown, and
		 * super.finalize runs in every case.
		 */
		public void finalize() throws Throwable {
			try {
				disposeInner();
			} catch(Exception e) {
				System.err.println("Error - exception thrown in finalizer of CoreKMLSchema.\n" + e.getMessage());
				e.printStackTrace();
				
			} finally {
				super.finalize();
			}
		}
		
		/**
		 * When native code returns handle 0 for the lookup, the simple field factory turns it into
		 * null.
		 */
		public CoreKMLSimpleField getField(String name) {
			return CoreKMLSimpleField.createCoreKMLSimpleFieldFromHandle(
				nativeGetField(getHandle(), name));
		}
		
		public CoreArray getFields() {
			return CoreArray.createFromHandle(
				nativeGetFields(getHandle()));
		}
		
		public long getHandle() {
			return mHandle;
		}
		
		/**
		 * A null byte array from native code yields null, not an empty string.
		 */
		public String getName() {
			byte[] tempBytes = nativeGetName(getHandle());
			return tempBytes == null ? null : new String(tempBytes, StandardCharsets.UTF_8);
		}
		
		public String getSchemaId() {
			byte[] tempBytes = nativeGetSchemaId(getHandle());
			return tempBytes == null ? null : new String(tempBytes, StandardCharsets.UTF_8);
		}
		
		public static native void nativeDestroy(long handle);
		
		private static native long nativeCreate(long param0, String param1, String param2);
		
		private static native long nativeGetField(long receiver, String param0);
		
		private static native long nativeGetFields(long receiver);
		
		private static native byte[] nativeGetName(long receiver);
		
		private static native byte[] nativeGetSchemaId(long receiver);
		
		protected long mHandle;
		protected long mWeakGlobalReferenceHelper;
		private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	}
