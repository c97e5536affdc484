/*
 * Subclass of a feature-table wrapper that adds only a factory; the handle field and all behaviour
 * come from the parent class.
 */
package com.sytenix.internal.jni;

public class CoreGeodatabaseFeatureTable extends CoreArcGISFeatureTable {
  protected CoreGeodatabaseFeatureTable() {
  }

  public static CoreGeodatabaseFeatureTable createCoreGeodatabaseFeatureTableFromHandle(long handle) {
    // Returns null for handle 0; otherwise the inherited mHandle field is set directly to the
    // given handle.
    if (handle == 0) return null;
    CoreGeodatabaseFeatureTable ret = new CoreGeodatabaseFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

}
