/*
 * Maps native form input codes 0 to 7 to constants in declared order, with 7 giving
 * UNSUPPORTEDFORMINPUT; for instance fromValue(3) returns SWITCHFORMINPUT. Codes outside that
 * range throw UnsupportedOperationException rather than falling back to UNSUPPORTEDFORMINPUT.
 */
package com.sytenix.internal.jni;

public enum CoreFormInputType {
  TEXTBOXFORMINPUT(0), TEXTAREAFORMINPUT(1), COMBOBOXFORMINPUT(2), SWITCHFORMINPUT(3), RADIOBUTTONSFORMINPUT(4), DATETIMEPICKERFORMINPUT(5), BARCODESCANNERFORMINPUT(6), UNSUPPORTEDFORMINPUT(7);

  private final int mValue;

  CoreFormInputType(int value) {
    mValue = value;
  }

  /**
   * Gives back the code that fromValue accepts for this constant.
   */
  public int getValue() {
    return mValue;
  }

  public static CoreFormInputType fromValue(int value) {
    switch (value) {
      case 0: return TEXTBOXFORMINPUT;
      case 1: return TEXTAREAFORMINPUT;
      case 2: return COMBOBOXFORMINPUT;
      case 3: return SWITCHFORMINPUT;
      case 4: return RADIOBUTTONSFORMINPUT;
      case 5: return DATETIMEPICKERFORMINPUT;
      case 6: return BARCODESCANNERFORMINPUT;
      case 7: return UNSUPPORTEDFORMINPUT;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreFormInputType.values()");
    }
  }
}
