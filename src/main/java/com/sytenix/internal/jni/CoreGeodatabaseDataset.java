/*
 * Declares one method: getHandle, which gives the address of the native dataset.
 */
package com.sytenix.internal.jni;

public interface CoreGeodatabaseDataset {
  long getHandle();
}
