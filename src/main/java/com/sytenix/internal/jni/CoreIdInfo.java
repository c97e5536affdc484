/*
 * Wraps a native id record with an id, a name and an object type. createFromHandle reads the
 * native object type first and builds the matching Java wrapper: a CoreFeatureServiceLayerIdInfo
 * or CoreMapServiceLayerIdInfo for those types, a plain CoreIdInfo for the base type, and an
 * exception for anything else. createCoreIdInfoFromHandle always builds the plain type. Release
 * goes through the once-only dispose path.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdInfo implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreIdInfo createCoreIdInfoFromHandle(long handle)
  {
    CoreIdInfo returnValue = null;
    if (handle != 0) {
      returnValue = new CoreIdInfo();
      if(returnValue.mHandle != 0) {
      CoreIdInfo.nativeDestroy(returnValue.mHandle);
      }
      returnValue.mHandle = handle;
    }
    return returnValue;
  }

  /**
   * Use this instead of createCoreIdInfoFromHandle when the concrete type is not known. For
   * example, a handle whose native type maps to MAPSERVICELAYERIDINFO comes back as a
   * CoreMapServiceLayerIdInfo, usable as a CoreIdInfo. A zero pointer returns null without any
   * native call.
   */
  public static CoreIdInfo createFromHandle(long pointer)
  {
    CoreIdInfo returnValue;
    if(pointer != 0) {
      CoreIdInfoType objectType = CoreIdInfoType.fromValue(nativeGetObjectType(pointer));

      switch(objectType) {
        case FEATURESERVICELAYERIDINFO:
          returnValue = com.sytenix.internal.jni.CoreFeatureServiceLayerIdInfo.createCoreFeatureServiceLayerIdInfoFromHandle(pointer);
          break;
        case IDINFO:
          returnValue = com.sytenix.internal.jni.CoreIdInfo.createCoreIdInfoFromHandle(pointer);
          break;
        case MAPSERVICELAYERIDINFO:
          returnValue = com.sytenix.internal.jni.CoreMapServiceLayerIdInfo.createCoreMapServiceLayerIdInfoFromHandle(pointer);
          break;
        // Any other type value throws UnsupportedOperationException naming the type, instead of
        // returning a wrapper of the wrong class.
        default:
          throw  new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }

    }
    else
    {
      returnValue = null;
    }
    return returnValue;
  }

  /**
   * The id is read from native code on each call as a 64-bit long.
   */
  public long getId()
  {
    long returnValue = CoreIdInfo.nativeGetId(getHandle());
    return returnValue;
  }

  public String getName()
  {
    byte[] returnValue = CoreIdInfo.nativeGetName(getHandle());
    String value = null;
    if (returnValue != null) {
      value = new String(returnValue, StandardCharsets.UTF_8);
    }
    return value;
  }

  public CoreIdInfoType getObjectType()
  {
    int returnValue = CoreIdInfo.nativeGetObjectType(getHandle());
    return CoreIdInfoType.fromValue(returnValue);
  }

  public static native void nativeDestroy(long internalptr);
  private static native long nativeGetId(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native int nativeGetObjectType(long handle);

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        CoreIdInfo.nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreIdInfo.\n"+ e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  @Override
  public void close()
  {
    dispose();
  }

  public long getHandle()
  {
    return mHandle;
  }

}
