package com.sytenix.internal.jni;

public class CoreKMLTrack extends CoreKMLGeometry {
  protected CoreKMLTrack() {
  }

  public static CoreKMLTrack createCoreKMLTrackFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLTrack ret = new CoreKMLTrack();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getElements() {
    return CoreArray.createCoreArrayFromHandle(nativeGetElements(getHandle()));
  }
  private static native long nativeGetElements(long handle);

  public CoreKMLNonSchemaData getExtendedNonSchemaData() {
    return CoreKMLNonSchemaData.createCoreKMLNonSchemaDataFromHandle(nativeGetExtendedNonSchemaData(getHandle()));
  }
  private static native long nativeGetExtendedNonSchemaData(long handle);

  public CoreVector getExtendedSchemaData() {
    return CoreVector.createCoreVectorFromHandle(nativeGetExtendedSchemaData(getHandle()));
  }
  private static native long nativeGetExtendedSchemaData(long handle);

  public CoreKMLModel getModel() {
    return CoreKMLModel.createCoreKMLModelFromHandle(nativeGetModel(getHandle()));
  }
  private static native long nativeGetModel(long handle);

  public void setExtendedNonSchemaData(Object arg0) {
    nativeSetExtendedNonSchemaData(getHandle(), arg0);
  }
  private static native void nativeSetExtendedNonSchemaData(long handle, Object arg0);
}
