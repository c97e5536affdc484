/*
 * Maps the native integer codes 0 to 10 to job kinds. Each constant's stored value equals its case
 * in fromValue, so getValue and fromValue undo each other.
 */
package com.sytenix.internal.jni;

public enum CoreJobType {
  DOWNLOADPREPLANNEDOFFLINEMAPJOB(0), ESTIMATETILECACHESIZEJOB(1), EXPORTTILECACHEJOB(2), EXPORTVECTORTILESJOB(3), GENERATEGEODATABASEJOB(4), GENERATEOFFLINEMAPJOB(5), GEOPROCESSINGJOB(6), OFFLINEMAPSYNCJOB(7), SYNCGEODATABASEJOB(8), UNKNOWN(9), UTILITYNETWORKVALIDATIONJOB(10);

  private final int mValue;

  CoreJobType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreJobType fromValue(int value) {
    // For example, 9 returns UNKNOWN and 10 returns UTILITYNETWORKVALIDATIONJOB, while 11 or any
    // negative code throws UnsupportedOperationException.
    switch (value) {
      case 0: return DOWNLOADPREPLANNEDOFFLINEMAPJOB;
      case 1: return ESTIMATETILECACHESIZEJOB;
      case 2: return EXPORTTILECACHEJOB;
      case 3: return EXPORTVECTORTILESJOB;
      case 4: return GENERATEGEODATABASEJOB;
      case 5: return GENERATEOFFLINEMAPJOB;
      case 6: return GEOPROCESSINGJOB;
      case 7: return OFFLINEMAPSYNCJOB;
      case 8: return SYNCGEODATABASEJOB;
      case 9: return UNKNOWN;
      case 10: return UTILITYNETWORKVALIDATIONJOB;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreJobType.values()");
    }
  }
}
