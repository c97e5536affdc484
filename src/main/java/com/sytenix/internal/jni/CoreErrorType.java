/*
 * Maps the core's integer error codes to named constants and back: each constant stores its code,
 * getValue returns it, and fromValue walks a switch that lists every code to find the constant.
 * The two directions are inverse for every constant, so a code read from native can be turned into
 * a constant and sent back unchanged. A code not in the switch is rejected with an exception;
 * fromValue never falls back to UNKNOWN.
 */
package com.sytenix.internal.jni;

/**
 * The core's error types; each value is the error code. Codes group by area as ErrorFactory maps
 * them: 0-999 common, 8000-8999 licensing, 10000-10999 C++ standard exceptions, 15000-15999
 * navigation, 18000-18999 authentication, 20000-20999 feature form validation.
 */
public enum CoreErrorType {
  /**
   * UNKNOWN's code -1 lies below every group, so fromValue reaches it only when native passes
   * exactly -1.
   */
  UNKNOWN(-1),
  /**
   * Code 0 has its own constant, so fromValue(0) returns COMMONNOERROR rather than throwing.
   */
  COMMONNOERROR(0),
  COMMONEXPIRED(1),
  COMMONFILE(2),
  COMMONFILENOTFOUND(3),
  COMMONILLEGALSTATE(4),
  COMMONINVALIDACCESS(5),
  COMMONINVALIDARGUMENT(6),
  COMMONINVALIDCALL(7),
  COMMONINVALIDJSON(8),
  COMMONINVALIDPROPERTY(9),
  COMMONIO(10),
  COMMONNOTIMPLEMENTED(11),
  COMMONNULLPTR(12),
  COMMONOBJECTALREADYOWNED(13),
  COMMONOUTOFRANGE(14),
  COMMONTIMEOUT(15),
  COMMONUSERCANCELED(16),
  COMMONUSERDEFINEDFAILURE(17),
  /**
   * Licensing holds one code, so fromValue(8000) throws because only 8001 is listed in that range.
   */
  LICENSINGUNLICENSEDFEATURE(8001),
  /**
   * This group starts at 10001 and ends at 10004, so 10000 and 10005 both throw in fromValue.
   */
  STDBADFUNCTIONCALL(10001),
  STDINVALIDARGUMENT(10002),
  STDOUTOFRANGE(10003),
  STDRANGEERROR(10004),
  NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE(15001),
  /**
   * Authentication codes run without gaps from 18001 to 18014.
   */
  AUTHENTICATIONCHALLENGECANCELED(18001),
  AUTHENTICATIONCREDENTIALCANNOTBESHARED(18002),
  AUTHENTICATIONFORBIDDEN(18003),
  AUTHENTICATIONIAPCREDENTIALREQUIRED(18004),
  AUTHENTICATIONIAPFAILURE(18005),
  AUTHENTICATIONINVALIDAPIKEY(18006),
  AUTHENTICATIONINVALIDCREDENTIALS(18007),
  AUTHENTICATIONINVALIDIAPCREDENTIAL(18008),
  AUTHENTICATIONINVALIDTOKEN(18009),
  AUTHENTICATIONOAUTHFAILURE(18010),
  AUTHENTICATIONSSLREQUIRED(18011),
  AUTHENTICATIONTOKENEXPIRED(18012),
  AUTHENTICATIONTOKENREQUIRED(18013),
  AUTHENTICATIONUNABLETODETERMINETOKENURL(18014),
  /**
   * Feature form validation codes run 20001 through 20010 with no gaps.
   */
  FEATUREFORMEXCEEDSMAXIMUMDATETIMEERROR(20001),
  FEATUREFORMEXCEEDSMAXIMUMLENGTHERROR(20002),
  FEATUREFORMEXCEEDSNUMERICMAXIMUMERROR(20003),
  FEATUREFORMFIELDISREQUIREDERROR(20004),
  FEATUREFORMINCORRECTVALUETYPEERROR(20005),
  FEATUREFORMLESSTHANMINIMUMDATETIMEERROR(20006),
  FEATUREFORMLESSTHANMINIMUMLENGTHERROR(20007),
  FEATUREFORMLESSTHANNUMERICMINIMUMERROR(20008),
  FEATUREFORMNOTINCODEDVALUEDOMAINERROR(20009),
  /**
   * A new constant needs a matching case in fromValue, or fromValue rejects its code even though
   * the constant exists.
   */
  FEATUREFORMNULLNOTALLOWEDERROR(20010);

  /**
   * The native error code for this constant, fixed at construction.
   */
  private final int mValue;

  CoreErrorType(int value) {
    mValue = value;
  }

  /**
   * Returns the code sent to native, the inverse of fromValue.
   */
  public int getValue() {
    return mValue;
  }

  /**
   * Looks a code up by exact match: fromValue(18003) returns AUTHENTICATIONFORBIDDEN, while
   * fromValue(18) throws because the common group stops at 17.
   */
  public static CoreErrorType fromValue(int value) {
    CoreErrorType ret = null;
    switch (value) {
      case -1:
        ret = UNKNOWN;
        break;
      case 0:
        ret = COMMONNOERROR;
        break;
      case 1:
        ret = COMMONEXPIRED;
        break;
      case 2:
        ret = COMMONFILE;
        break;
      case 3:
        ret = COMMONFILENOTFOUND;
        break;
      case 4:
        ret = COMMONILLEGALSTATE;
        break;
      case 5:
        ret = COMMONINVALIDACCESS;
        break;
      case 6:
        ret = COMMONINVALIDARGUMENT;
        break;
      case 7:
        ret = COMMONINVALIDCALL;
        break;
      case 8:
        ret = COMMONINVALIDJSON;
        break;
      case 9:
        ret = COMMONINVALIDPROPERTY;
        break;
      case 10:
        ret = COMMONIO;
        break;
      case 11:
        ret = COMMONNOTIMPLEMENTED;
        break;
      case 12:
        ret = COMMONNULLPTR;
        break;
      case 13:
        ret = COMMONOBJECTALREADYOWNED;
        break;
      case 14:
        ret = COMMONOUTOFRANGE;
        break;
      case 15:
        ret = COMMONTIMEOUT;
        break;
      case 16:
        ret = COMMONUSERCANCELED;
        break;
      case 17:
        ret = COMMONUSERDEFINEDFAILURE;
        break;
      case 8001:
        ret = LICENSINGUNLICENSEDFEATURE;
        break;
      case 10001:
        ret = STDBADFUNCTIONCALL;
        break;
      case 10002:
        ret = STDINVALIDARGUMENT;
        break;
      case 10003:
        ret = STDOUTOFRANGE;
        break;
      case 10004:
        ret = STDRANGEERROR;
        break;
      case 15001:
        ret = NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE;
        break;
      case 18001:
        ret = AUTHENTICATIONCHALLENGECANCELED;
        break;
      case 18002:
        ret = AUTHENTICATIONCREDENTIALCANNOTBESHARED;
        break;
      case 18003:
        ret = AUTHENTICATIONFORBIDDEN;
        break;
      case 18004:
        ret = AUTHENTICATIONIAPCREDENTIALREQUIRED;
        break;
      case 18005:
        ret = AUTHENTICATIONIAPFAILURE;
        break;
      case 18006:
        ret = AUTHENTICATIONINVALIDAPIKEY;
        break;
      case 18007:
        ret = AUTHENTICATIONINVALIDCREDENTIALS;
        break;
      case 18008:
        ret = AUTHENTICATIONINVALIDIAPCREDENTIAL;
        break;
      case 18009:
        ret = AUTHENTICATIONINVALIDTOKEN;
        break;
      case 18010:
        ret = AUTHENTICATIONOAUTHFAILURE;
        break;
      case 18011:
        ret = AUTHENTICATIONSSLREQUIRED;
        break;
      case 18012:
        ret = AUTHENTICATIONTOKENEXPIRED;
        break;
      case 18013:
        ret = AUTHENTICATIONTOKENREQUIRED;
        break;
      case 18014:
        ret = AUTHENTICATIONUNABLETODETERMINETOKENURL;
        break;
      case 20001:
        ret = FEATUREFORMEXCEEDSMAXIMUMDATETIMEERROR;
        break;
      case 20002:
        ret = FEATUREFORMEXCEEDSMAXIMUMLENGTHERROR;
        break;
      case 20003:
        ret = FEATUREFORMEXCEEDSNUMERICMAXIMUMERROR;
        break;
      case 20004:
        ret = FEATUREFORMFIELDISREQUIREDERROR;
        break;
      case 20005:
        ret = FEATUREFORMINCORRECTVALUETYPEERROR;
        break;
      case 20006:
        ret = FEATUREFORMLESSTHANMINIMUMDATETIMEERROR;
        break;
      case 20007:
        ret = FEATUREFORMLESSTHANMINIMUMLENGTHERROR;
        break;
      case 20008:
        ret = FEATUREFORMLESSTHANNUMERICMINIMUMERROR;
        break;
      case 20009:
        ret = FEATUREFORMNOTINCODEDVALUEDOMAINERROR;
        break;
      case 20010:
        ret = FEATUREFORMNULLNOTALLOWEDERROR;
        break;
      default:
        // Gaps between groups, such as 9000 or 15002, end here with an
        // UnsupportedOperationException whose message holds the value.
        throw new UnsupportedOperationException("Value " + value + " not found in CoreErrorType.values()");
    }
    // Each case assigns ret before its break, so the value returned is never null.
    return ret;
  }
}
