package com.sytenix.internal.jni;

public class CoreKMLTrackElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLTrackElement() {
  }

  public static CoreKMLTrackElement createCoreKMLTrackElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLTrackElement ret = new CoreKMLTrackElement();
    ret.mHandle = handle;
    return ret;
  }

}
