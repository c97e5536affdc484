package com.sytenix.internal.jni;

public class CoreSubtypeSubtable implements CoreFeatureFormSource, CorePopupSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSubtypeSubtable() {
  }

  public static CoreSubtypeSubtable createCoreSubtypeSubtableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSubtypeSubtable ret = new CoreSubtypeSubtable();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public CoreFeatureFormDefinition getFeatureFormDefinition() {
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetFeatureFormDefinition(getHandle()));
  }
  private static native long nativeGetFeatureFormDefinition(long handle);
}
