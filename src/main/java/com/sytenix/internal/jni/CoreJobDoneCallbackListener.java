/*
 * Callback with no arguments that CoreJob.setJobDoneCallback takes.
 */
package com.sytenix.internal.jni;

public interface CoreJobDoneCallbackListener {
  void jobDone();
}
