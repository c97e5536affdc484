/*
 * Wraps a native KML schema data object that pairs an attribute dictionary with a schema, and
 * releases it at most once through dispose, close or the finalizer. Reads wrap the returned
 * handles in Java objects, and single attributes are written by name through a native setter.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLSchemaData
		implements Closeable
	{
		static {
			ArcGISEnvironment.initialize();
		}
		
		public CoreKMLSchemaData() {
			
		}
		
		public static CoreKMLSchemaData createCoreKMLSchemaDataFromHandle(long handle) {
			CoreKMLSchemaData instance = null;
			if (handle != 0) {
				instance = new CoreKMLSchemaData();
				if (instance.mHandle != 0) {
					
					CoreKMLSchemaData.nativeDestroy(instance.mHandle);
				}
				instance.mHandle = handle;
			}
			return instance;
		}
		
		/**
		 * Either argument may be null, in which case it is passed as handle 0.
		 */
		public CoreKMLSchemaData(CoreDictionary attributes, CoreKMLSchema schema) {
			mHandle = CoreKMLSchemaData.nativeCreate(attributes == null ? 0 : attributes.getHandle(), schema == null ? 0 : schema.getHandle());
		}
		
		/**
		 * The atomic flag ensures that repeated or concurrent disposal destroys the native object
		 * no more than once.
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
				System.err.println("Error - exception thrown in finalizer of CoreKMLSchemaData.\n" + e.getMessage());
				e.printStackTrace();
				
			} finally {
				super.finalize();
			}
		}
		
		public CoreDictionary getAttributes() {
			return CoreDictionary.createCoreDictionaryFromHandle(
				nativeGetAttributes(getHandle()));
		}
		
		public long getHandle() {
			return mHandle;
		}
		
		/**
		 * Each call builds a new CoreKMLSchema wrapper from the returned handle, and that wrapper
		 * destroys the handle when it is disposed or finalized. A handle of 0 gives null.
		 */
		public CoreKMLSchema getSchema() {
			return CoreKMLSchema.createCoreKMLSchemaFromHandle(
				nativeGetSchema(getHandle()));
		}
		
		/**
		 * Sets one attribute by name, and a null value reaches native code as handle 0.
		 */
		public void setAttributeValue(String name, CoreElement value) {
			 nativeSetAttributeValue(
				getHandle(), 
				name, 
				value == null ? 0 : value.getHandle());
		}
		
		public static native void nativeDestroy(long handle);
		
		private static native long nativeCreate(long param0, long param1);
		
		private static native long nativeGetAttributes(long receiver);
		
		private static native long nativeGetSchema(long receiver);
		
		private static native void nativeSetAttributeValue(long receiver, String param0, long param1);
		
		protected long mHandle;
		protected long mWeakGlobalReferenceHelper;
		private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	}
