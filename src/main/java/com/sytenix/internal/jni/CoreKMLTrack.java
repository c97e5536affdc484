package com.sytenix.internal.jni;

public class CoreKMLTrack {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLTrack() {
  }

  public static CoreKMLTrack createCoreKMLTrackFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLTrack ret = new CoreKMLTrack();
    ret.mHandle = handle;
    return ret;
  }

}
