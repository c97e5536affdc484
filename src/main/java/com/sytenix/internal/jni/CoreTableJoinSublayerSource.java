/*
 * Wraps a native sublayer source that joins two other sublayer sources on a left field name and a
 * right field name with a given join type. Handle storage and disposal come from
 * CoreSublayerSource. This class adds the join-specific native getters and a setter for the field
 * vector. Instances come from the five-argument constructor or from adopting an existing handle.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTableJoinSublayerSource extends CoreSublayerSource {
  private CoreTableJoinSublayerSource() {
  }

  /**
   * The private constructor still runs the superclass constructor, so any handle that it set is
   * released through CoreSublayerSource.nativeDestroy before the given handle is adopted. A zero
   * handle returns null.
   */
  public static CoreTableJoinSublayerSource createCoreTableJoinSublayerSourceFromHandle(long handle) {
    CoreTableJoinSublayerSource ret = null;
    if (handle != 0) {
      ret = new CoreTableJoinSublayerSource();
      if(ret.mHandle != 0) {
        CoreSublayerSource.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private static native long nativeGetFields(long handle);
  public CoreVector getFields() {
    CoreVector ret = CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    return ret;
  }

  private static native int nativeGetJoinType(long handle);
  public CoreJoinType getJoinType() {
    CoreJoinType ret = CoreJoinType.fromValue(nativeGetJoinType(getHandle()));
    return ret;
  }

  private static native byte[] nativeGetLeftFieldName(long handle);
  public String getLeftFieldName() {
    // The bytes are decoded as UTF-8, and a null array gives null. The right field name getter
    // follows the same rule.
    byte[] leftFieldNameBytes = nativeGetLeftFieldName(getHandle());
    String ret = null;
    if (leftFieldNameBytes != null) {
      ret = new String(leftFieldNameBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native long nativeGetLeftSublayerSource(long handle);
  public CoreSublayerSource getLeftSublayerSource() {
    // The left source is rebuilt through CoreSublayerSource.createFromHandle. That means the
    // runtime type of the returned wrapper is chosen by that factory, not by this class.
    CoreSublayerSource ret = CoreSublayerSource.createFromHandle(nativeGetLeftSublayerSource(getHandle()));
    return ret;
  }

  private static native byte[] nativeGetRightFieldName(long handle);
  public String getRightFieldName() {
    byte[] rightFieldNameBytes = nativeGetRightFieldName(getHandle());
    String ret = null;
    if (rightFieldNameBytes != null) {
      ret = new String(rightFieldNameBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native long nativeGetRightSublayerSource(long handle);
  public CoreSublayerSource getRightSublayerSource() {
    CoreSublayerSource ret = CoreSublayerSource.createFromHandle(nativeGetRightSublayerSource(getHandle()));
    return ret;
  }

  private static native void nativeSetFields(long handle, long vector);
  public void setFields(CoreVector vector) {
    // A null vector is forwarded as handle zero.
    nativeSetFields(getHandle(), vector != null ? vector.getHandle() : 0);
  }

  private static native long nativeCreateWithJoin(String leftFieldName, long leftSublayerSource, String rightFieldName, long rightSublayerSource, int joinType);
  public CoreTableJoinSublayerSource(String leftFieldName, CoreSublayerSource leftSublayerSource, String rightFieldName, CoreSublayerSource rightSublayerSource, CoreJoinType joinType) {
    // Null source wrappers become handle zero, while a null join type throws NullPointerException
    // before anything is allocated.
    mHandle = nativeCreateWithJoin(leftFieldName, leftSublayerSource != null ? leftSublayerSource.getHandle() : 0, rightFieldName, rightSublayerSource != null ? rightSublayerSource.getHandle() : 0, joinType.getValue());
  }

}
