/*
 * Wraps a native KML track, a geometry built from an array of elements, an altitude mode, two
 * flags and a model. It uses the handle inherited from CoreKMLGeometry. Getters wrap the returned
 * handles with each type's factory, and the one setter passes a handle or 0.
 */
package com.sytenix.internal.jni;

public class CoreKMLTrack extends CoreKMLGeometry {
  protected CoreKMLTrack() {
  }

  public CoreKMLTrack(CoreArray arg0, CoreKMLAltitudeMode arg1, boolean arg2, boolean arg3, CoreKMLModel arg4) {
    // A null array or model is sent as 0, but arg1 is dereferenced without a check, so a null
    // altitude mode throws NullPointerException before any native call.
    mHandle = nativeCreate5((arg0 != null ? arg0.getHandle() : 0), arg1.getValue(), arg2, arg3, (arg4 != null ? arg4.getHandle() : 0));
  }
  private static native long nativeCreate5(long arg0, int arg1, boolean arg2, boolean arg3, long arg4);

  public static CoreKMLTrack createCoreKMLTrackFromHandle(long handle) {
    // Returns null for handle 0; otherwise the new track adopts the given handle.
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

  public void setExtendedNonSchemaData(CoreKMLNonSchemaData arg0) {
    // A null argument is passed to native code as handle 0.
    nativeSetExtendedNonSchemaData(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetExtendedNonSchemaData(long handle, long arg0);
}
