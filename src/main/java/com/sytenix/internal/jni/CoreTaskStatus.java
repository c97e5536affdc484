/*
 * Converts task states to native codes 0 through 4 and back.
 */
package com.sytenix.internal.jni;

/**
 * The state of a core task. NOTSTARTED (value 0) is a task that has not run.
 */
public enum CoreTaskStatus {
  NOTSTARTED(0),
  RUNNING(1),
  COMPLETED(2),
  CANCELED(3),
  FAILED(4);

  private final int mValue;

  CoreTaskStatus(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreTaskStatus fromValue(int value) {
    // Set in each case and returned after the switch; the default branch throws, so null is never
    // returned.
    CoreTaskStatus ret = null;
    switch (value) {
      case 0:
        ret = NOTSTARTED;
        break;
      case 1:
        ret = RUNNING;
        break;
      case 2:
        ret = COMPLETED;
        break;
      case 3:
        ret = CANCELED;
        break;
      case 4:
        ret = FAILED;
        break;
      default:
        // A code outside 0 to 4, such as 5, reaches here.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreTaskStatus.values()");
    }
    return ret;
  }
}
