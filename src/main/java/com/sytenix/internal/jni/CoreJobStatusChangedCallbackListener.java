/*
 * Callback that CoreJob.setStatusChangedCallback takes; it receives the new status value.
 */
package com.sytenix.internal.jni;

public interface CoreJobStatusChangedCallbackListener {
  void jobStatusChanged(CoreJobStatus arg0);
}
