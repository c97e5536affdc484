/*
 * Wraps a native request that the client carries out and answers. Callers read its URI,
 * parameters, headers, HTTP operation, content type, body and attachments, then report the outcome
 * through handleResponseWithResponse. createFromHandle picks the wrapper subclass from the native
 * object type. A cancellation listener may be registered; disposeInner tears down its native
 * registration and the reference helper, and it runs at most once for close, dispose and the
 * finalizer together.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A request that the core asks the client to send; the client answers it with
 * handleResponseWithResponse. createFromHandle gives the subclass of the native object type.
 */
public class CoreRequest implements Closeable {
  static {
    // Initializes the environment when the class loads, before any of its native methods can run.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Set by the first disposeInner call so that the native request and helper are released only
   * once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreRequest() {
  }

  /**
   * Returns null for handle 0, otherwise the wrapper subclass that matches the native object
   * type; a type without a wrapper throws UnsupportedOperationException.
   */
  public static CoreRequest createFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // The native type int is mapped first, so an int with no CoreRequestType constant already
    // throws inside fromValue. For example, type 1 gives FILEREQUEST and a CoreFileRequest
    // wrapper.
    CoreRequestType objectType = CoreRequestType.fromValue(nativeGetObjectType(handle));
    switch (objectType) {
      case REQUEST:
        return CoreRequest.createCoreRequestFromHandle(handle);
      case FILEREQUEST:
        return CoreFileRequest.createCoreFileRequestFromHandle(handle);
      case TILEREQUEST:
        return CoreTileRequest.createCoreTileRequestFromHandle(handle);
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType);
    }
  }

  public static CoreRequest createCoreRequestFromHandle(long handle) {
    CoreRequest ret = null;
    if (handle != 0) {
      ret = new CoreRequest();
      ret.mHandle = handle;
    }
    return ret;
  }

  public CoreRequestType getObjectType() {
    return CoreRequestType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  private void disposeInner() {
    // compareAndSet admits a single caller, whether it comes from dispose, close or the finalizer,
    // and on any thread.
    if (mDisposed.compareAndSet(false, true)) {
      // The callback is removed first because that passes mHandle to native, and mHandle is still
      // set at this point. A null listener never creates a helper.
      setCancelRequestCallback(null);
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      if (getHandle() != 0) {
        // The native request is destroyed only after its callback registration and helper are
        // gone.
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // A failure during release is printed instead of propagated, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRequest.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // A null byte array from native gives null, not an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  public CoreDictionary getParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameters(getHandle()));
  }
  private static native long nativeGetParameters(long handle);

  public CoreDictionary getHeaders() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetHeaders(getHandle()));
  }
  private static native long nativeGetHeaders(long handle);

  public CoreHTTPOperation getHTTPOperation() {
    return CoreHTTPOperation.fromValue(nativeGetHTTPOperation(getHandle()));
  }
  private static native int nativeGetHTTPOperation(long handle);

  public String getContentType() {
    byte[] bytes = nativeGetContentType(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetContentType(long handle);

  public CoreByteArray getBody() {
    return CoreByteArray.createCoreByteArrayFromHandle(nativeGetBody(getHandle()));
  }
  private static native long nativeGetBody(long handle);

  public CoreArray getAttachments() {
    return CoreArray.createCoreArrayFromHandle(nativeGetAttachments(getHandle()));
  }
  private static native long nativeGetAttachments(long handle);

  public Object getRequestContext() {
    // Returns whatever object native holds as the context, with no conversion.
    return nativeGetRequestContext(getHandle());
  }
  private static native Object nativeGetRequestContext(long handle);

  /**
   * Answers the request: the data (or null), ETag, content type, HTTP status code, the failure (or null)
   * and the public response object (or null).
   */
  public void handleResponseWithResponse(byte[] data, String eTag, String contentType, int statusCode, Throwable error, Object response) {
    nativeHandleResponseWithResponse(getHandle(), data, eTag, contentType, statusCode, error, response);
  }
  private static native void nativeHandleResponseWithResponse(long handle, byte[] data, String eTag, String contentType, int statusCode, Throwable error, Object response);

  /**
   * Native registration handle for the cancel callback; 0 while none is registered.
   */
  private long mCancelRequestCallbackHandle;
  /**
   * Listener called by onCancelRequest. It stays on the Java side, and native receives only the
   * helper made from this object.
   */
  private CoreCancelRequestCallbackListener mCancelRequestCallbackListener;

  /**
   * Called by the core when it cancels the request.
   */
  public void onCancelRequest() {
    // Reading the field once into a local means a concurrent setCancelRequestCallback(null) cannot
    // clear it between the null check and the call.
    CoreCancelRequestCallbackListener listener = mCancelRequestCallbackListener;
    if (listener != null) {
      listener.cancelRequest();
    }
  }

  /**
   * Registers the one cancellation listener, replacing an earlier one; null only removes it.
   */
  public void setCancelRequestCallback(CoreCancelRequestCallbackListener listener) {
    // An earlier registration is destroyed before anything else, so at most one native cancel
    // callback exists for this request.
    if (mCancelRequestCallbackHandle != 0) {
      nativeDestroyCancelRequestCallback(mHandle, mCancelRequestCallbackHandle);
      mCancelRequestCallbackHandle = 0;
    }
    mCancelRequestCallbackListener = listener;
    if (listener != null) {
      // The helper is created on the first non-null listener and reused by later registrations
      // until disposal.
      if (mWeakGlobalReferenceHelper == 0) {
        mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
      }
      // The returned handle is kept so that the next call or disposeInner can destroy this
      // registration.
      mCancelRequestCallbackHandle = nativeSetCancelRequestCallback(mHandle, mWeakGlobalReferenceHelper);
    }
  }
  private static native long nativeSetCancelRequestCallback(long handle, long weakGlobalReferenceHelper);
  private static native void nativeDestroyCancelRequestCallback(long handle, long callbackHandle);
}
