/*
 * Maps each core element type to the integer code the native side uses: getValue gives a
 * constant's code, and fromValue turns a code back into a constant through an explicit switch. The
 * codes fall in three ranges, 0–24, 100–141 and 200–204, and the declaration order does not follow
 * them. So a constant's ordinal() is not its code, and any value that crosses the native boundary
 * must go through getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * The type of a CoreElement, and the key and value types of the core's arrays, vectors and dictionaries. NONE (value 0) is an empty element.
 */
public enum CoreElementType {

  /**
   * Code 0 marks an empty element; fromValue(0) returns NONE rather than null.
   */
  NONE(0),
  /**
   * Declared second but coded 100, so its ordinal() is 1 while getValue() returns 100; ARRAY, with
   * code 1, has ordinal 2.
   */
  HORIZONTALVERTICALTRANSFORMATIONSTEP(100),
  ARRAY(1),
  BOOL(2),
  BYTEARRAY(3),
  DATEONLY(4),
  DATETIME(5),
  DICTIONARY(6),
  EXTENSIONLICENSE(7),
  FLOAT32(8),
  FLOAT64(9),
  IMAGE(10),
  INT8(11),
  INT16(12),
  INT32(13),
  INT64(14),
  LICENSEINFO(15),
  LICENSESTATUS(16),
  STRING(17),
  TIMEONLY(18),
  TIMESTAMPOFFSET(19),
  UINT8(20),
  UINT16(21),
  UINT32(22),
  UINT64(23),
  VARIANT(24),
  COLOR(101),
  LEGENDINFO(102),
  LAYER(103),
  FEATURE(104),
  GEOMETRY(105),
  ARCGISFEATURETABLE(106),
  STOP(107),
  SERVICEFEATURETABLE(108),
  /**
   * The 200–204 block is declared between codes 108 and 109, so its codes do not follow from its
   * position.
   */
  ATTACHMENT(200),
  DYNAMICENTITY(201),
  DYNAMICENTITYOBSERVATION(202),
  FEATURECOLLECTIONTABLE(203),
  SCALERANGEDISPLAYFILTER(204),
  /**
   * Numbering resumes at 109 here, continuing the 100 block after the 200 block.
   */
  FIELD(109),
  KMLGEOMETRY(110),
  KMLTRACK(111),
  KMLTRACKELEMENT(112),
  SUBTYPESUBLAYER(113),
  SUBTYPESUBTABLE(114),
  SYMBOL(115),
  SYMBOLLAYER(116),
  UNIQUEVALUE(117),
  UTILITYASSETTYPE(118),
  UTILITYASSOCIATION(119),
  UTILITYASSOCIATIONSFILTER(120),
  UTILITYELEMENT(121),
  VECTORMARKERSYMBOLELEMENT(122),
  GRAPHICSOVERLAY(123),
  GEOMETRYEDITORELEMENT(124),
  WIFIREADING(125),
  MAP(126),
  FEATURETABLE(127),
  GEODATABASEFEATURETABLE(128),
  ARCGISFEATURE(129),
  GEOELEMENT(130),
  IDENTIFYLAYERRESULT(131),
  GRAPHIC(132),
  TRAVELMODE(133),
  ROUTE(134),
  DIRECTIONMANEUVER(135),
  FLOORSITE(136),
  FLOORFACILITY(137),
  FLOORLEVEL(138),
  TRANSPORTATIONNETWORKDATASET(139),
  ORDERBY(140),
  /**
   * Last constant; its code 141 closes the 100–141 range.
   */
  GUID(141);
  /**
   * Fixed at construction and never changed; it is the code returned by getValue.
   */
  private final int mValue;

  CoreElementType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Returns the constant whose code equals value and never returns null, because every case
   * assigns ret and the default throws. For example, fromValue(105) returns GEOMETRY and
   * fromValue(2) returns BOOL.
   */
  public static CoreElementType fromValue(int value) {
    CoreElementType ret = null;
    // Cases are listed in declaration order, not numeric order. A new constant needs both a
    // declaration and a case here, or fromValue throws for its code.
    switch (value) {
      case 0:
        ret = NONE;
        break;
      case 100:
        ret = HORIZONTALVERTICALTRANSFORMATIONSTEP;
        break;
      case 1:
        ret = ARRAY;
        break;
      case 2:
        ret = BOOL;
        break;
      case 3:
        ret = BYTEARRAY;
        break;
      case 4:
        ret = DATEONLY;
        break;
      case 5:
        ret = DATETIME;
        break;
      case 6:
        ret = DICTIONARY;
        break;
      case 7:
        ret = EXTENSIONLICENSE;
        break;
      case 8:
        ret = FLOAT32;
        break;
      case 9:
        ret = FLOAT64;
        break;
      case 10:
        ret = IMAGE;
        break;
      case 11:
        ret = INT8;
        break;
      case 12:
        ret = INT16;
        break;
      case 13:
        ret = INT32;
        break;
      case 14:
        ret = INT64;
        break;
      case 15:
        ret = LICENSEINFO;
        break;
      case 16:
        ret = LICENSESTATUS;
        break;
      case 17:
        ret = STRING;
        break;
      case 18:
        ret = TIMEONLY;
        break;
      case 19:
        ret = TIMESTAMPOFFSET;
        break;
      case 20:
        ret = UINT8;
        break;
      case 21:
        ret = UINT16;
        break;
      case 22:
        ret = UINT32;
        break;
      case 23:
        ret = UINT64;
        break;
      case 24:
        ret = VARIANT;
        break;
      case 101:
        ret = COLOR;
        break;
      case 102:
        ret = LEGENDINFO;
        break;
      case 103:
        ret = LAYER;
        break;
      case 104:
        ret = FEATURE;
        break;
      case 105:
        ret = GEOMETRY;
        break;
      case 106:
        ret = ARCGISFEATURETABLE;
        break;
      case 107:
        ret = STOP;
        break;
      case 108:
        ret = SERVICEFEATURETABLE;
        break;
      case 200:
        ret = ATTACHMENT;
        break;
      case 201:
        ret = DYNAMICENTITY;
        break;
      case 202:
        ret = DYNAMICENTITYOBSERVATION;
        break;
      case 203:
        ret = FEATURECOLLECTIONTABLE;
        break;
      case 204:
        ret = SCALERANGEDISPLAYFILTER;
        break;
      case 109:
        ret = FIELD;
        break;
      case 110:
        ret = KMLGEOMETRY;
        break;
      case 111:
        ret = KMLTRACK;
        break;
      case 112:
        ret = KMLTRACKELEMENT;
        break;
      case 113:
        ret = SUBTYPESUBLAYER;
        break;
      case 114:
        ret = SUBTYPESUBTABLE;
        break;
      case 115:
        ret = SYMBOL;
        break;
      case 116:
        ret = SYMBOLLAYER;
        break;
      case 117:
        ret = UNIQUEVALUE;
        break;
      case 118:
        ret = UTILITYASSETTYPE;
        break;
      case 119:
        ret = UTILITYASSOCIATION;
        break;
      case 120:
        ret = UTILITYASSOCIATIONSFILTER;
        break;
      case 121:
        ret = UTILITYELEMENT;
        break;
      case 122:
        ret = VECTORMARKERSYMBOLELEMENT;
        break;
      case 123:
        ret = GRAPHICSOVERLAY;
        break;
      case 124:
        ret = GEOMETRYEDITORELEMENT;
        break;
      case 125:
        ret = WIFIREADING;
        break;
      case 126:
        ret = MAP;
        break;
      case 127:
        ret = FEATURETABLE;
        break;
      case 128:
        ret = GEODATABASEFEATURETABLE;
        break;
      case 129:
        ret = ARCGISFEATURE;
        break;
      case 130:
        ret = GEOELEMENT;
        break;
      case 131:
        ret = IDENTIFYLAYERRESULT;
        break;
      case 132:
        ret = GRAPHIC;
        break;
      case 133:
        ret = TRAVELMODE;
        break;
      case 134:
        ret = ROUTE;
        break;
      case 135:
        ret = DIRECTIONMANEUVER;
        break;
      case 136:
        ret = FLOORSITE;
        break;
      case 137:
        ret = FLOORFACILITY;
        break;
      case 138:
        ret = FLOORLEVEL;
        break;
      case 139:
        ret = TRANSPORTATIONNETWORKDATASET;
        break;
      case 140:
        ret = ORDERBY;
        break;
      case 141:
        ret = GUID;
        break;
      // Codes outside the three ranges throw, for example 25, 99, 142, 199, 205 or any negative
      // value. A code with no constant here therefore fails with an exception instead of mapping
      // to NONE.
      default:
        throw new UnsupportedOperationException("Value " + value + " not found in CoreElementType.values()");
    }
    return ret;
  }
}
