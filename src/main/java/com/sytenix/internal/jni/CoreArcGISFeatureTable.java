package com.sytenix.internal.jni;

public class CoreArcGISFeatureTable extends CoreFeatureTable implements CoreFeatureFormSource {
  protected CoreArcGISFeatureTable() {
  }

  public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeatureTable ret = new CoreArcGISFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public CoreFeatureFormDefinition getFeatureFormDefinition() {
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetFeatureFormDefinition(getHandle()));
  }
  private static native long nativeGetFeatureFormDefinition(long handle);
}
