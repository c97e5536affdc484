/*
 * Maps each date and time format to the integer code used across the native boundary, and back
 * again. getValue gives the code stored in a constant and fromValue turns a code into its
 * constant, so both places need updating when a constant is added. The codes run from 0 to 29 in
 * declaration order, so each code also equals the constant's ordinal.
 */
package com.sytenix.internal.jni;

public enum CoreDateTimeFormat {
  LONGTIME(0),
  SHORTTIME(1),
  DAYSHORTMONTHYEAR(2),
  LONGDATE(3),
  LONGMONTHDAYYEAR(4),
  LONGMONTHYEAR(5),
  SHORTDATE(6),
  SHORTDATELE(7),
  SHORTDATELELONGTIME(8),
  SHORTDATELELONGTIME24(9),
  SHORTDATELESHORTTIME(10),
  SHORTDATELESHORTTIME24(11),
  SHORTDATELONGTIME(12),
  SHORTDATELONGTIME24(13),
  SHORTDATESHORTTIME(14),
  SHORTDATESHORTTIME24(15),
  SHORTMONTHYEAR(16),
  YEAR(17),
  DAYSHORTMONTHYEARLONGTIME(18),
  DAYSHORTMONTHYEARLONGTIME24(19),
  DAYSHORTMONTHYEARSHORTTIME(20),
  DAYSHORTMONTHYEARSHORTTIME24(21),
  LONGDATELONGTIME(22),
  LONGDATELONGTIME24(23),
  LONGDATESHORTTIME(24),
  LONGDATESHORTTIME24(25),
  LONGMONTHDAYYEARLONGTIME(26),
  LONGMONTHDAYYEARLONGTIME24(27),
  LONGMONTHDAYYEARSHORTTIME(28),
  LONGMONTHDAYYEARSHORTTIME24(29);

  /**
   * The code stored per constant and sent to or read from native methods. It is set once in the
   * constructor and never changes.
   */
  private final int mValue;

  CoreDateTimeFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Uses an explicit switch rather than values() or the ordinal, so a new constant needs its own
   * case here. For example, 9 returns SHORTDATELELONGTIME24 and 17 returns YEAR.
   */
  public static CoreDateTimeFormat fromValue(int value) {
    switch (value) {
      case 0: return LONGTIME;
      case 1: return SHORTTIME;
      case 2: return DAYSHORTMONTHYEAR;
      case 3: return LONGDATE;
      case 4: return LONGMONTHDAYYEAR;
      case 5: return LONGMONTHYEAR;
      case 6: return SHORTDATE;
      case 7: return SHORTDATELE;
      case 8: return SHORTDATELELONGTIME;
      case 9: return SHORTDATELELONGTIME24;
      case 10: return SHORTDATELESHORTTIME;
      case 11: return SHORTDATELESHORTTIME24;
      case 12: return SHORTDATELONGTIME;
      case 13: return SHORTDATELONGTIME24;
      case 14: return SHORTDATESHORTTIME;
      case 15: return SHORTDATESHORTTIME24;
      case 16: return SHORTMONTHYEAR;
      case 17: return YEAR;
      case 18: return DAYSHORTMONTHYEARLONGTIME;
      case 19: return DAYSHORTMONTHYEARLONGTIME24;
      case 20: return DAYSHORTMONTHYEARSHORTTIME;
      case 21: return DAYSHORTMONTHYEARSHORTTIME24;
      case 22: return LONGDATELONGTIME;
      case 23: return LONGDATELONGTIME24;
      case 24: return LONGDATESHORTTIME;
      case 25: return LONGDATESHORTTIME24;
      case 26: return LONGMONTHDAYYEARLONGTIME;
      case 27: return LONGMONTHDAYYEARLONGTIME24;
      case 28: return LONGMONTHDAYYEARSHORTTIME;
      case 29: return LONGMONTHDAYYEARSHORTTIME24;
      // Any code outside 0 to 29, including negative values, throws here instead of returning
      // null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDateTimeFormat.values()");
    }
  }
}
