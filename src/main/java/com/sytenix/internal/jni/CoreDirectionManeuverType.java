/*
 * Converts direction maneuver types to native codes 0 to 18 and back, in the order they are
 * declared.
 */
package com.sytenix.internal.jni;

public enum CoreDirectionManeuverType {
  DEPART(0), ELEVATOR(1), ESCALATOR(2), FORKLEFT(3), FORKRIGHT(4), ROUNDABOUT(5), STAIRS(6), STRAIGHT(7), TURNLEFT(8), TURNRIGHT(9), SHARPLEFT(10), SHARPRIGHT(11), BEARLEFT(12), BEARRIGHT(13), UTURN(14), STOP(15), RAMPLEFT(16), RAMPRIGHT(17), PEDESTRIANRAMP(18);

  private final int mValue;

  CoreDirectionManeuverType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Each code has its own case, so a new constant needs a matching case here. For example, 14
   * gives UTURN and 18 gives PEDESTRIANRAMP.
   */
  public static CoreDirectionManeuverType fromValue(int value) {
    switch (value) {
      case 0: return DEPART;
      case 1: return ELEVATOR;
      case 2: return ESCALATOR;
      case 3: return FORKLEFT;
      case 4: return FORKRIGHT;
      case 5: return ROUNDABOUT;
      case 6: return STAIRS;
      case 7: return STRAIGHT;
      case 8: return TURNLEFT;
      case 9: return TURNRIGHT;
      case 10: return SHARPLEFT;
      case 11: return SHARPRIGHT;
      case 12: return BEARLEFT;
      case 13: return BEARRIGHT;
      case 14: return UTURN;
      case 15: return STOP;
      case 16: return RAMPLEFT;
      case 17: return RAMPRIGHT;
      case 18: return PEDESTRIANRAMP;
      // Codes below 0 or above 18 throw instead of returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionManeuverType.values()");
    }
  }
}
