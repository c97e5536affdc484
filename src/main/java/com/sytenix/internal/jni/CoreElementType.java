package com.sytenix.internal.jni;

/**
 * The type of a CoreElement, and the key and value types of the core's arrays, vectors and dictionaries. NONE (value 0) is an empty element.
 */
public enum CoreElementType {
  NONE(0),
  ARRAY(1),
  BOOL(2),
  DATETIME(3),
  DICTIONARY(4),
  FLOAT32(5),
  FLOAT64(6),
  GUID(7),
  INT8(8),
  INT16(9),
  INT32(10),
  INT64(11),
  UINT8(12),
  UINT16(13),
  UINT32(14),
  UINT64(15),
  STRING(16),
  VARIANT(17),
  BYTEARRAY(18),
  DATEONLY(19),
  TIMEONLY(20),
  TIMESTAMPOFFSET(21),
  COLOR(22),
  IMAGE(23),
  GEOMETRY(24),
  SPATIALREFERENCE(25),
  ENVELOPE(26),
  POINT(27),
  POLYGON(28),
  POLYLINE(29),
  MULTIPOINT(30),
  LICENSEINFO(31),
  LICENSESTATUS(32),
  EXTENSIONLICENSE(33),
  UNIT(34),
  LINEARUNIT(35),
  ANGULARUNIT(36),
  AREAUNIT(37),
  SEGMENT(38),
  ERROR(39),
  ARCGISFEATURETABLE(40),
  ATTACHMENT(41),
  DYNAMICENTITY(42),
  DYNAMICENTITYOBSERVATION(43),
  FEATURE(44),
  FEATURECOLLECTIONTABLE(45),
  FIELD(46),
  GEOMETRYEDITORELEMENT(47),
  GRAPHICSOVERLAY(48),
  HORIZONTALVERTICALTRANSFORMATIONSTEP(49),
  KMLGEOMETRY(50),
  KMLTRACK(51),
  KMLTRACKELEMENT(52),
  LAYER(53),
  SCALERANGEDISPLAYFILTER(54),
  SERVICEFEATURETABLE(55),
  SUBTYPESUBLAYER(56),
  SUBTYPESUBTABLE(57),
  SYMBOL(58),
  SYMBOLLAYER(59),
  UNIQUEVALUE(60),
  UTILITYASSETTYPE(61),
  UTILITYASSOCIATION(62),
  UTILITYASSOCIATIONSFILTER(63),
  UTILITYELEMENT(64),
  VECTORMARKERSYMBOLELEMENT(65),
  WIFIREADING(66);

  private final int mValue;

  CoreElementType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreElementType fromValue(int value) {
    CoreElementType ret = null;
    switch (value) {
      case 0:
        ret = NONE;
        break;
      case 1:
        ret = ARRAY;
        break;
      case 2:
        ret = BOOL;
        break;
      case 3:
        ret = DATETIME;
        break;
      case 4:
        ret = DICTIONARY;
        break;
      case 5:
        ret = FLOAT32;
        break;
      case 6:
        ret = FLOAT64;
        break;
      case 7:
        ret = GUID;
        break;
      case 8:
        ret = INT8;
        break;
      case 9:
        ret = INT16;
        break;
      case 10:
        ret = INT32;
        break;
      case 11:
        ret = INT64;
        break;
      case 12:
        ret = UINT8;
        break;
      case 13:
        ret = UINT16;
        break;
      case 14:
        ret = UINT32;
        break;
      case 15:
        ret = UINT64;
        break;
      case 16:
        ret = STRING;
        break;
      case 17:
        ret = VARIANT;
        break;
      case 18:
        ret = BYTEARRAY;
        break;
      case 19:
        ret = DATEONLY;
        break;
      case 20:
        ret = TIMEONLY;
        break;
      case 21:
        ret = TIMESTAMPOFFSET;
        break;
      case 22:
        ret = COLOR;
        break;
      case 23:
        ret = IMAGE;
        break;
      case 24:
        ret = GEOMETRY;
        break;
      case 25:
        ret = SPATIALREFERENCE;
        break;
      case 26:
        ret = ENVELOPE;
        break;
      case 27:
        ret = POINT;
        break;
      case 28:
        ret = POLYGON;
        break;
      case 29:
        ret = POLYLINE;
        break;
      case 30:
        ret = MULTIPOINT;
        break;
      case 31:
        ret = LICENSEINFO;
        break;
      case 32:
        ret = LICENSESTATUS;
        break;
      case 33:
        ret = EXTENSIONLICENSE;
        break;
      case 34:
        ret = UNIT;
        break;
      case 35:
        ret = LINEARUNIT;
        break;
      case 36:
        ret = ANGULARUNIT;
        break;
      case 37:
        ret = AREAUNIT;
        break;
      case 38:
        ret = SEGMENT;
        break;
      case 39:
        ret = ERROR;
        break;
      case 40:
        ret = ARCGISFEATURETABLE;
        break;
      case 41:
        ret = ATTACHMENT;
        break;
      case 42:
        ret = DYNAMICENTITY;
        break;
      case 43:
        ret = DYNAMICENTITYOBSERVATION;
        break;
      case 44:
        ret = FEATURE;
        break;
      case 45:
        ret = FEATURECOLLECTIONTABLE;
        break;
      case 46:
        ret = FIELD;
        break;
      case 47:
        ret = GEOMETRYEDITORELEMENT;
        break;
      case 48:
        ret = GRAPHICSOVERLAY;
        break;
      case 49:
        ret = HORIZONTALVERTICALTRANSFORMATIONSTEP;
        break;
      case 50:
        ret = KMLGEOMETRY;
        break;
      case 51:
        ret = KMLTRACK;
        break;
      case 52:
        ret = KMLTRACKELEMENT;
        break;
      case 53:
        ret = LAYER;
        break;
      case 54:
        ret = SCALERANGEDISPLAYFILTER;
        break;
      case 55:
        ret = SERVICEFEATURETABLE;
        break;
      case 56:
        ret = SUBTYPESUBLAYER;
        break;
      case 57:
        ret = SUBTYPESUBTABLE;
        break;
      case 58:
        ret = SYMBOL;
        break;
      case 59:
        ret = SYMBOLLAYER;
        break;
      case 60:
        ret = UNIQUEVALUE;
        break;
      case 61:
        ret = UTILITYASSETTYPE;
        break;
      case 62:
        ret = UTILITYASSOCIATION;
        break;
      case 63:
        ret = UTILITYASSOCIATIONSFILTER;
        break;
      case 64:
        ret = UTILITYELEMENT;
        break;
      case 65:
        ret = VECTORMARKERSYMBOLELEMENT;
        break;
      case 66:
        ret = WIFIREADING;
        break;
      default:
        throw new UnsupportedOperationException("Value " + value + " not found in CoreElementType.values()");
    }
    return ret;
  }
}
