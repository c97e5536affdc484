package com.sytenix.internal.jni;

/**
 * The core's error types; each value is the error code. Codes group by area: 0-999 common,
 * 8000-8999 licensing, 10000-10999 C++ standard exceptions, 18000-18999 authentication,
 * 20000-20999 feature form validation.
 */
public enum CoreErrorType {
  UNKNOWN(-1),
  COMMONNOERROR(0),
  COMMONNULLPTR(1),
  COMMONINVALIDARGUMENT(2),
  COMMONNOTIMPLEMENTED(3),
  COMMONOUTOFRANGE(4),
  COMMONINVALIDACCESS(5),
  COMMONILLEGALSTATE(6),
  COMMONNOTFOUND(7),
  COMMONEXISTS(8),
  COMMONTIMEOUT(9),
  COMMONREGULAREXPRESSION(10),
  COMMONPROPERTYNOTSUPPORTED(11),
  COMMONNOPERMISSION(12),
  COMMONFILE(13),
  COMMONFILENOTFOUND(14),
  COMMONINVALIDCALL(15),
  COMMONIO(16),
  COMMONUSERCANCELED(17),
  COMMONINTERNALERROR(18),
  COMMONCONVERSIONFAILED(19),
  COMMONNODATA(20),
  COMMONINVALIDJSON(21),
  COMMONUSERDEFINEDFAILURE(22),
  COMMONBADXML(23),
  COMMONOBJECTALREADYOWNED(24),
  COMMONINVALIDPROPERTY(25),
  COMMONEXPIRED(26),
  LICENSINGUNLICENSEDFEATURE(8001),
  LICENSINGLICENSELEVELFIXED(8002),
  LICENSINGLICENSELEVELALREADYSET(8003),
  LICENSINGMAINLICENSENOTSET(8004),
  LICENSINGUNLICENSEDEXTENSION(8005),
  STDBADALLOC(10000),
  STDBADCAST(10001),
  STDBADFUNCTIONCALL(10002),
  STDBADTYPEID(10003),
  STDINVALIDARGUMENT(10004),
  STDLENGTHERROR(10005),
  STDOUTOFRANGE(10006),
  STDRANGEERROR(10007),
  STDOVERFLOWERROR(10008),
  STDUNDERFLOWERROR(10009),
  NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE(15001),
  AUTHENTICATIONINVALIDCREDENTIALS(18001),
  AUTHENTICATIONUNABLETODETERMINETOKENURL(18002),
  AUTHENTICATIONTOKENEXPIRED(18003),
  AUTHENTICATIONTOKENREQUIRED(18004),
  AUTHENTICATIONINVALIDAPIKEY(18005),
  AUTHENTICATIONINVALIDTOKEN(18006),
  AUTHENTICATIONFORBIDDEN(18007),
  AUTHENTICATIONSSLREQUIRED(18008),
  AUTHENTICATIONCREDENTIALCANNOTBESHARED(18009),
  AUTHENTICATIONOAUTHFAILURE(18010),
  AUTHENTICATIONCHALLENGECANCELED(18011),
  AUTHENTICATIONIAPFAILURE(18012),
  AUTHENTICATIONIAPCREDENTIALREQUIRED(18013),
  AUTHENTICATIONINVALIDIAPCREDENTIAL(18014),
  FEATUREFORMFIELDISREQUIREDERROR(20001),
  FEATUREFORMEXCEEDSMAXIMUMDATETIMEERROR(20002),
  FEATUREFORMEXCEEDSMAXIMUMLENGTHERROR(20003),
  FEATUREFORMEXCEEDSNUMERICMAXIMUMERROR(20004),
  FEATUREFORMINCORRECTVALUETYPEERROR(20005),
  FEATUREFORMLESSTHANMINIMUMDATETIMEERROR(20006),
  FEATUREFORMLESSTHANMINIMUMLENGTHERROR(20007),
  FEATUREFORMLESSTHANNUMERICMINIMUMERROR(20008),
  FEATUREFORMNOTINCODEDVALUEDOMAINERROR(20009),
  FEATUREFORMNULLNOTALLOWEDERROR(20010);

  private final int mValue;

  CoreErrorType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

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
        ret = COMMONNULLPTR;
        break;
      case 2:
        ret = COMMONINVALIDARGUMENT;
        break;
      case 3:
        ret = COMMONNOTIMPLEMENTED;
        break;
      case 4:
        ret = COMMONOUTOFRANGE;
        break;
      case 5:
        ret = COMMONINVALIDACCESS;
        break;
      case 6:
        ret = COMMONILLEGALSTATE;
        break;
      case 7:
        ret = COMMONNOTFOUND;
        break;
      case 8:
        ret = COMMONEXISTS;
        break;
      case 9:
        ret = COMMONTIMEOUT;
        break;
      case 10:
        ret = COMMONREGULAREXPRESSION;
        break;
      case 11:
        ret = COMMONPROPERTYNOTSUPPORTED;
        break;
      case 12:
        ret = COMMONNOPERMISSION;
        break;
      case 13:
        ret = COMMONFILE;
        break;
      case 14:
        ret = COMMONFILENOTFOUND;
        break;
      case 15:
        ret = COMMONINVALIDCALL;
        break;
      case 16:
        ret = COMMONIO;
        break;
      case 17:
        ret = COMMONUSERCANCELED;
        break;
      case 18:
        ret = COMMONINTERNALERROR;
        break;
      case 19:
        ret = COMMONCONVERSIONFAILED;
        break;
      case 20:
        ret = COMMONNODATA;
        break;
      case 21:
        ret = COMMONINVALIDJSON;
        break;
      case 22:
        ret = COMMONUSERDEFINEDFAILURE;
        break;
      case 23:
        ret = COMMONBADXML;
        break;
      case 24:
        ret = COMMONOBJECTALREADYOWNED;
        break;
      case 25:
        ret = COMMONINVALIDPROPERTY;
        break;
      case 26:
        ret = COMMONEXPIRED;
        break;
      case 8001:
        ret = LICENSINGUNLICENSEDFEATURE;
        break;
      case 8002:
        ret = LICENSINGLICENSELEVELFIXED;
        break;
      case 8003:
        ret = LICENSINGLICENSELEVELALREADYSET;
        break;
      case 8004:
        ret = LICENSINGMAINLICENSENOTSET;
        break;
      case 8005:
        ret = LICENSINGUNLICENSEDEXTENSION;
        break;
      case 10000:
        ret = STDBADALLOC;
        break;
      case 10001:
        ret = STDBADCAST;
        break;
      case 10002:
        ret = STDBADFUNCTIONCALL;
        break;
      case 10003:
        ret = STDBADTYPEID;
        break;
      case 10004:
        ret = STDINVALIDARGUMENT;
        break;
      case 10005:
        ret = STDLENGTHERROR;
        break;
      case 10006:
        ret = STDOUTOFRANGE;
        break;
      case 10007:
        ret = STDRANGEERROR;
        break;
      case 10008:
        ret = STDOVERFLOWERROR;
        break;
      case 10009:
        ret = STDUNDERFLOWERROR;
        break;
      case 15001:
        ret = NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE;
        break;
      case 18001:
        ret = AUTHENTICATIONINVALIDCREDENTIALS;
        break;
      case 18002:
        ret = AUTHENTICATIONUNABLETODETERMINETOKENURL;
        break;
      case 18003:
        ret = AUTHENTICATIONTOKENEXPIRED;
        break;
      case 18004:
        ret = AUTHENTICATIONTOKENREQUIRED;
        break;
      case 18005:
        ret = AUTHENTICATIONINVALIDAPIKEY;
        break;
      case 18006:
        ret = AUTHENTICATIONINVALIDTOKEN;
        break;
      case 18007:
        ret = AUTHENTICATIONFORBIDDEN;
        break;
      case 18008:
        ret = AUTHENTICATIONSSLREQUIRED;
        break;
      case 18009:
        ret = AUTHENTICATIONCREDENTIALCANNOTBESHARED;
        break;
      case 18010:
        ret = AUTHENTICATIONOAUTHFAILURE;
        break;
      case 18011:
        ret = AUTHENTICATIONCHALLENGECANCELED;
        break;
      case 18012:
        ret = AUTHENTICATIONIAPFAILURE;
        break;
      case 18013:
        ret = AUTHENTICATIONIAPCREDENTIALREQUIRED;
        break;
      case 18014:
        ret = AUTHENTICATIONINVALIDIAPCREDENTIAL;
        break;
      case 20001:
        ret = FEATUREFORMFIELDISREQUIREDERROR;
        break;
      case 20002:
        ret = FEATUREFORMEXCEEDSMAXIMUMDATETIMEERROR;
        break;
      case 20003:
        ret = FEATUREFORMEXCEEDSMAXIMUMLENGTHERROR;
        break;
      case 20004:
        ret = FEATUREFORMEXCEEDSNUMERICMAXIMUMERROR;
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
        throw new UnsupportedOperationException("Value " + value + " not found in CoreErrorType.values()");
    }
    return ret;
  }
}
