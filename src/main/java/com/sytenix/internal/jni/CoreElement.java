/*
 * Converts between Java values and a native variant element held by handle. Static from methods
 * build a new element from a primitive, a UTF-8 encoded string or another wrapper's handle, and
 * getValueAs methods read it back, returning primitives directly and wrapping returned handles
 * through the target type's factory. Every from method passes its native result through
 * createCoreElementFromHandle, so a zero result becomes null. Release goes through one guarded
 * routine shared by dispose, close and finalize, and the static initializer prepares the
 * environment before any native call of the class can run.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native variant value: one of the element types of CoreElementType (a primitive, a string,
 * an array, a dictionary or a core object). The from methods make elements, the valueAs getters
 * read them; reading a value as another type than the element holds is an error of the core.
 */
public class CoreElement implements Closeable {
  static {
    // Class initialization runs this once, before the first constructor call or static method call
    // on CoreElement, including the public nativeDestroy. So no native method here is reached
    // before ArcGISEnvironment.initialize has returned; if it throws, class initialization fails
    // and the class cannot be used.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native element handle owned by this wrapper; 0 means there is nothing to release. It is set by
   * nativeCreate in the public constructor or adopted in createCoreElementFromHandle, and
   * disposeInner zeroes it after destroying it.
   */
  protected long mHandle;

  /**
   * Extra native resource tied to this element, where 0 means none. This class only reads and
   * clears it: disposeInner frees a nonzero value with JniHelper.destroyWeakGlobalReferenceHelper
   * before the element handle, then zeroes it.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * One-shot release flag: compareAndSet lets exactly one caller move it from false to true.
   * Dispose, close, the finalizer and concurrent callers together therefore destroy the handle at
   * most once, and because the flag is never reset, a released element stays released.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Adopts a handle from native code and takes ownership of it: the returned wrapper's dispose
   * destroys it. Handle 0 returns null without touching native code. Otherwise the no-arg
   * constructor has already allocated an empty element through nativeCreate, and that temporary is
   * destroyed before mHandle is overwritten. Example: fromInt32(7) gets handle h from
   * nativeFromInt32, this wraps h, and a later dispose destroys h.
   */
  public static CoreElement createCoreElementFromHandle(long handle) {
    CoreElement ret = null;
    if (handle != 0) {
      ret = new CoreElement();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  /**
   * The order is fixed: the helper is freed first, then the element handle, then mHandle is set to
   * 0 so getHandle reports the released state. Only the caller that wins the compareAndSet runs
   * this body, and later calls from any of the three entry points return at once. Calls made after
   * release pass handle 0 to native code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Makes the element usable in try-with-resources. A close after an explicit dispose, or a second
   * close, does nothing because the flag in disposeInner is already set.
   */
  @Override
  public void close() {
    dispose();
  }

  /**
   * Explicit release; once it has run, the finalizer finds the flag set and destroys nothing.
   */
  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Allocates an empty native element. createCoreElementFromHandle also runs this constructor,
   * which is why it destroys this allocation before adopting the handle it was given.
   */
  public CoreElement() {
    mHandle = nativeCreate();
  }

  /**
   * The type code is read from native code on each call and mapped by CoreElementType.fromValue;
   * check it before choosing a getValueAs method.
   */
  public CoreElementType getObjectType() {
    return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Does not call super.clone, so no Java field is copied. nativeClone returns a handle that is
   * wrapped in a new CoreElement owning it and disposed independently of this one; a 0 handle
   * gives null.
   */
  public CoreElement clone() {
    return CoreElement.createCoreElementFromHandle(nativeClone(getHandle()));
  }

  /**
   * Object-valued from methods share one pattern: a null argument is sent as handle 0, otherwise
   * the argument's own handle. The argument wrapper is left unchanged and is not disposed. The
   * returned handle becomes a new owning CoreElement, or null when it is 0. An array made this way
   * is read back through getValueAsArray.
   */
  public static CoreElement fromArray(CoreArray value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArray(value != null ? value.getHandle() : 0));
  }

  /**
   * Primitive from methods pass the Java value itself with no conversion in Java; fromBool(true)
   * sends true and wraps whatever handle comes back.
   */
  public static CoreElement fromBool(boolean value) {
    return CoreElement.createCoreElementFromHandle(nativeFromBool(value));
  }

  /**
   * A byte array element is built from a CoreByteArray handle, not from a Java byte[], and
   * getValueAsByteArray returns it as a CoreByteArray again.
   */
  public static CoreElement fromByteArray(CoreByteArray value) {
    return CoreElement.createCoreElementFromHandle(nativeFromByteArray(value != null ? value.getHandle() : 0));
  }

  /**
   * The date and time forms (fromDateOnly, fromDateTime, fromTimeOnly and fromTimestampOffset)
   * each send a wrapper handle, and each has a getValueAs counterpart further down.
   */
  public static CoreElement fromDateOnly(CoreDateOnly value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDateOnly(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDateTime(CoreDateTime value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDateTime(value != null ? value.getHandle() : 0));
  }

  /**
   * fromDictionary takes the CoreDictionary handle, and getValueAsDictionary reads it back through
   * CoreDictionary's factory.
   */
  public static CoreElement fromDictionary(CoreDictionary value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDictionary(value != null ? value.getHandle() : 0));
  }

  /**
   * The location, satellite info and wifi reading forms follow the same null-to-0 rule; no
   * argument is checked in Java before the native call.
   */
  public static CoreElement fromLocation(CoreLocation value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLocation(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromNMEASatelliteInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromWifiReading(CoreWifiReading value) {
    return CoreElement.createCoreElementFromHandle(nativeFromWifiReading(value != null ? value.getHandle() : 0));
  }

  /**
   * fromStop and fromTravelMode pair with getValueAsStop and getValueAsTravelMode, which read the
   * values back through the CoreStop and CoreTravelMode factories.
   */
  public static CoreElement fromStop(CoreStop value) {
    return CoreElement.createCoreElementFromHandle(nativeFromStop(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromTravelMode(CoreTravelMode value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTravelMode(value != null ? value.getHandle() : 0));
  }

  /**
   * A geometry is boxed by its handle. getValueAsGeometry reads it back through
   * CoreGeometry.createFromHandle, the same factory that CoreDynamicEntityObservation.getGeometry
   * and CoreDynamicEntityQueryParameters.getGeometry use.
   */
  public static CoreElement fromGeometry(CoreGeometry value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeometry(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep value) {
    return CoreElement.createCoreElementFromHandle(nativeFromHorizontalVerticalTransformationStep(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromRelationshipInfo(CoreRelationshipInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromRelationshipInfo(value != null ? value.getHandle() : 0));
  }

  /**
   * The token info forms fromArcGISTokenInfo, fromTokenInfo and fromIAPTokenInfo all take handles;
   * getValueAsTokenInfo and getValueAsIAPTokenInfo read the last two back.
   */
  public static CoreElement fromArcGISTokenInfo(CoreArcGISTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISTokenInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromTokenInfo(CoreTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTokenInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIAPConfiguration(CoreIAPConfiguration value) {
    return CoreElement.createCoreElementFromHandle(nativeFromIAPConfiguration(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIAPTokenInfo(CoreIAPTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromIAPTokenInfo(value != null ? value.getHandle() : 0));
  }

  /**
   * Reads back what fromIAPConfiguration stored; the handle that native code returns is wrapped by
   * CoreIAPConfiguration's factory.
   */
  public CoreIAPConfiguration getValueAsIAPConfiguration() {
    return CoreIAPConfiguration.createCoreIAPConfigurationFromHandle(nativeGetValueAsIAPConfiguration(getHandle()));
  }

  public static CoreElement fromSpatialReference(CoreSpatialReference value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSpatialReference(value != null ? value.getHandle() : 0));
  }

  /**
   * Each of these takes the argument's handle, or 0 for null, and returns the new element's
   * handle, which callers pass straight to createCoreElementFromHandle.
   */
  private static native long nativeFromGeometry(long value);
  private static native long nativeFromStop(long value);
  private static native long nativeFromTravelMode(long value);
  private static native long nativeFromLocation(long value);
  private static native long nativeFromNMEASatelliteInfo(long value);
  private static native long nativeFromWifiReading(long value);

  private static native long nativeFromHorizontalVerticalTransformationStep(long value);

  private static native long nativeFromRelationshipInfo(long value);

  private static native long nativeFromArcGISTokenInfo(long value);

  private static native long nativeFromTokenInfo(long value);

  private static native long nativeFromIAPConfiguration(long value);

  private static native long nativeFromIAPTokenInfo(long value);

  /**
   * Unlike the declarations around it, this one takes the element's own handle, since its getter
   * passes getHandle().
   */
  private static native long nativeGetValueAsIAPConfiguration(long handle);

  private static native long nativeFromSpatialReference(long value);

  /**
   * fromFloat32 takes a float, so a double must be narrowed first: 0.1 as a float is
   * 0.100000001490116..., and that is the value stored. fromFloat64 keeps a double unchanged.
   */
  public static CoreElement fromFloat32(float value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloat32(value));
  }

  public static CoreElement fromFloat64(double value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloat64(value));
  }

  /**
   * Images are boxed by CoreImage handle, and getValueAsImage reads them back with CoreImage's
   * factory.
   */
  public static CoreElement fromImage(CoreImage value) {
    return CoreElement.createCoreElementFromHandle(nativeFromImage(value != null ? value.getHandle() : 0));
  }

  /**
   * Signed integer forms map onto Java types of the same width: Int8 is a byte (-128 to 127),
   * Int16 a short, Int32 an int and Int64 a long.
   */
  public static CoreElement fromInt8(byte value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt8(value));
  }

  public static CoreElement fromInt16(short value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt16(value));
  }

  public static CoreElement fromInt32(int value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt32(value));
  }

  /**
   * fromInt64 and fromUInt64 both take a long, so the method chosen, not the value, decides the
   * element's signedness; the bits of -1 passed to fromUInt64 are those of 18446744073709551615
   * read unsigned.
   */
  public static CoreElement fromInt64(long value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt64(value));
  }

  /**
   * License info and extension license take handles, while fromLicenseStatus sends an enum code;
   * all three have getValueAs counterparts.
   */
  public static CoreElement fromLicenseInfo(CoreLicenseInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLicenseInfo(value != null ? value.getHandle() : 0));
  }

  /**
   * The status is sent as its integer code from getValue, so a null status throws
   * NullPointerException before any native call; there is no 0 fallback as in the handle-based
   * forms.
   */
  public static CoreElement fromLicenseStatus(CoreLicenseStatus value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLicenseStatus(value.getValue()));
  }

  public static CoreElement fromExtensionLicense(CoreExtensionLicense value) {
    return CoreElement.createCoreElementFromHandle(nativeFromExtensionLicense(value != null ? value.getHandle() : 0));
  }

  /**
   * The string is encoded here as UTF-8: "é" becomes the two bytes 0xC3 0xA9, and "abc" the three
   * bytes 0x61 0x62 0x63. A null string is sent as a null array rather than an empty one.
   */
  public static CoreElement fromString(String value) {
    return CoreElement.createCoreElementFromHandle(nativeFromString(value != null ? value.getBytes(StandardCharsets.UTF_8) : null));
  }

  /**
   * Unsigned forms take the next wider signed Java type so that their whole range is positive:
   * UInt8 (0 to 255) fits a short and UInt16 (0 to 65535) an int. Java does no range check, so
   * fromUInt8((short) 300) passes 300 on unchanged.
   */
  public static CoreElement fromUInt8(short value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt8(value));
  }

  public static CoreElement fromUInt16(int value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt16(value));
  }

  /**
   * UInt32 takes a long so values up to 4294967295 stay positive; for example, 3000000000 fits a
   * long but not an int.
   */
  public static CoreElement fromUInt32(long value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt32(value));
  }

  /**
   * Java has no type wider than long, so UInt64 shares fromInt64's parameter type. Values above
   * Long.MAX_VALUE must be given as their two's complement long; for example, 2^64 - 1 is -1.
   */
  public static CoreElement fromUInt64(long value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUInt64(value));
  }

  public static CoreElement fromTimeOnly(CoreTimeOnly value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTimeOnly(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromTimestampOffset(CoreTimestampOffset value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTimestampOffset(value != null ? value.getHandle() : 0));
  }

  /**
   * Reads back what fromArray stored; the returned handle is wrapped by
   * CoreArray.createFromHandle.
   */
  public CoreArray getValueAsArray() {
    return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
  }

  /**
   * Primitive getters return the native result as is, with no type check in Java; getObjectType
   * tells which getter applies.
   */
  public boolean getValueAsBool() {
    return nativeGetValueAsBool(getHandle());
  }

  public CoreByteArray getValueAsByteArray() {
    return CoreByteArray.createCoreByteArrayFromHandle(nativeGetValueAsByteArray(getHandle()));
  }

  public CoreDateOnly getValueAsDateOnly() {
    return CoreDateOnly.createCoreDateOnlyFromHandle(nativeGetValueAsDateOnly(getHandle()));
  }

  public CoreDateTime getValueAsDateTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
  }

  public CoreDictionary getValueAsDictionary() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValueAsDictionary(getHandle()));
  }

  /**
   * The float getters mirror the from methods' widths: a float for Float32 and a double for
   * Float64.
   */
  public float getValueAsFloat32() {
    return nativeGetValueAsFloat32(getHandle());
  }

  public double getValueAsFloat64() {
    return nativeGetValueAsFloat64(getHandle());
  }

  public CoreImage getValueAsImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
  }

  /**
   * The signed integer getters return byte, short, int and long, the same widths their from
   * methods accept.
   */
  public byte getValueAsInt8() {
    return nativeGetValueAsInt8(getHandle());
  }

  public short getValueAsInt16() {
    return nativeGetValueAsInt16(getHandle());
  }

  public int getValueAsInt32() {
    return nativeGetValueAsInt32(getHandle());
  }

  public long getValueAsInt64() {
    return nativeGetValueAsInt64(getHandle());
  }

  /**
   * The feature, graphics overlay, raster cell and aggregate geo element forms send handles;
   * fromFeature pairs with getValueAsFeature, and fromGraphicsOverlay with
   * getValueAsGraphicsOverlay.
   */
  public static CoreElement fromFeature(CoreFeature value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFeature(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGraphicsOverlay(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromRasterCell(CoreRasterCell value) {
    return CoreElement.createCoreElementFromHandle(nativeFromRasterCell(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAggregateGeoElement(CoreAggregateGeoElement value) {
    return CoreElement.createCoreElementFromHandle(nativeFromAggregateGeoElement(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromSubtypeSublayer(CoreSubtypeSublayer value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSubtypeSublayer((value != null ? value.getHandle() : 0)));
  }
  private static native long nativeFromSubtypeSublayer(long value);

  /**
   * A layer of a CoreLayer subclass, such as CoreDynamicEntityLayer or CoreENCLayer, is boxed by
   * its handle; getValueAsLayer reads it back.
   */
  public static CoreElement fromLayer(CoreLayer value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLayer(value != null ? value.getHandle() : 0));
  }

  /**
   * The static type returned is CoreLayer, so callers cast to a subclass such as
   * CoreDynamicEntityLayer to use its methods, and that cast throws ClassCastException if the
   * layer is of another kind.
   */
  public CoreLayer getValueAsLayer() {
    return CoreLayer.createFromHandle(nativeGetValueAsLayer(getHandle()));
  }

  public CoreFeature getValueAsFeature() {
    return CoreFeature.createFromHandle(nativeGetValueAsFeature(getHandle()));
  }

  public CoreGeometry getValueAsGeometry() {
    return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
  }

  public CoreArcGISFeatureTable getValueAsArcGISFeatureTable() {
    // The factory's declared result is a CoreFeatureTable. The cast lets null through, succeeds
    // for a CoreArcGISFeatureTable and throws ClassCastException for any other subclass it
    // returns.
    return (CoreArcGISFeatureTable) CoreFeatureTable.createFromHandle(nativeGetValueAsArcGISFeatureTable(getHandle()));
  }

  /**
   * Result and info getters such as this one and getValueAsLegendInfo wrap the returned handle
   * with the class's own factory.
   */
  public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
    return CoreFeatureQueryResult.createCoreFeatureQueryResultFromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
  }

  public CoreLegendInfo getValueAsLegendInfo() {
    return CoreLegendInfo.createCoreLegendInfoFromHandle(nativeGetValueAsLegendInfo(getHandle()));
  }

  public CoreLicenseInfo getValueAsLicenseInfo() {
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
  }

  /**
   * Converts the native code through CoreLicenseStatus.fromValue, mirroring fromLicenseStatus,
   * which sent getValue().
   */
  public CoreLicenseStatus getValueAsLicenseStatus() {
    return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
  }

  public CoreExtensionLicense getValueAsExtensionLicense() {
    return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
  }

  /**
   * Decodes native UTF-8 bytes, so 0xC3 0xA9 become "é". A null array comes back as null, matching
   * fromString, which sends null for a null string.
   */
  public String getValueAsString() {
    byte[] bytes = nativeGetValueAsString(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * The unsigned getters return widened types, so a UInt8 of 200 reads as the short 200 and a
   * UInt32 of 4000000000 as the long 4000000000, both positive.
   */
  public short getValueAsUInt8() {
    return nativeGetValueAsUInt8(getHandle());
  }

  public int getValueAsUInt16() {
    return nativeGetValueAsUInt16(getHandle());
  }

  public long getValueAsUInt32() {
    return nativeGetValueAsUInt32(getHandle());
  }

  /**
   * The result is a signed long, so UInt64 values above Long.MAX_VALUE come back negative.
   * Long.toUnsignedString(-1L) gives 18446744073709551615, and Long.compareUnsigned orders such
   * values correctly.
   */
  public long getValueAsUInt64() {
    return nativeGetValueAsUInt64(getHandle());
  }

  public CoreTimeOnly getValueAsTimeOnly() {
    return CoreTimeOnly.createCoreTimeOnlyFromHandle(nativeGetValueAsTimeOnly(getHandle()));
  }

  public CoreTimestampOffset getValueAsTimestampOffset() {
    return CoreTimestampOffset.createCoreTimestampOffsetFromHandle(nativeGetValueAsTimestampOffset(getHandle()));
  }

  /**
   * Public, so code outside this class can free a raw element handle. Here
   * createCoreElementFromHandle uses it on the temporary allocation, and disposeInner on the owned
   * handle.
   */
  public static native void nativeDestroy(long handle);

  /**
   * Called only by the public constructor, and so also by createCoreElementFromHandle through that
   * constructor.
   */
  private static native long nativeCreate();

  private static native int nativeGetObjectType(long handle);

  private static native long nativeClone(long handle);

  private static native long nativeFromArray(long value);

  private static native long nativeFromBool(boolean value);

  private static native long nativeFromByteArray(long value);

  private static native long nativeFromDateOnly(long value);

  private static native long nativeFromDateTime(long value);

  private static native long nativeFromDictionary(long value);

  private static native long nativeFromFloat32(float value);

  private static native long nativeFromFloat64(double value);

  private static native long nativeFromImage(long value);

  private static native long nativeFromInt8(byte value);

  private static native long nativeFromInt16(short value);

  private static native long nativeFromInt32(int value);

  private static native long nativeFromInt64(long value);

  private static native long nativeFromLicenseInfo(long value);

  /**
   * Takes the integer code of a CoreLicenseStatus, not a handle.
   */
  private static native long nativeFromLicenseStatus(int value);

  private static native long nativeFromExtensionLicense(long value);

  /**
   * Takes the UTF-8 bytes produced in fromString, possibly null.
   */
  private static native long nativeFromString(byte[] value);

  private static native long nativeFromUInt8(short value);

  private static native long nativeFromUInt16(int value);

  private static native long nativeFromUInt32(long value);

  private static native long nativeFromUInt64(long value);

  private static native long nativeFromTimeOnly(long value);

  private static native long nativeFromTimestampOffset(long value);

  private static native long nativeGetValueAsArray(long handle);

  private static native boolean nativeGetValueAsBool(long handle);

  private static native long nativeGetValueAsByteArray(long handle);

  private static native long nativeGetValueAsDateOnly(long handle);

  private static native long nativeGetValueAsDateTime(long handle);

  private static native long nativeGetValueAsDictionary(long handle);

  private static native float nativeGetValueAsFloat32(long handle);

  private static native double nativeGetValueAsFloat64(long handle);

  private static native long nativeGetValueAsImage(long handle);

  private static native byte nativeGetValueAsInt8(long handle);

  private static native short nativeGetValueAsInt16(long handle);

  private static native int nativeGetValueAsInt32(long handle);

  private static native long nativeGetValueAsInt64(long handle);

  /**
   * Native constructors for the feature and graphics overlay forms; each receives a handle, or 0
   * when the argument was null.
   */
  private static native long nativeFromFeature(long value);
  private static native long nativeFromGraphicsOverlay(long value);

  private static native long nativeFromRasterCell(long value);

  private static native long nativeFromAggregateGeoElement(long value);

  private static native long nativeFromLayer(long value);

  private static native long nativeGetValueAsLayer(long handle);

  private static native long nativeGetValueAsFeature(long handle);

  private static native long nativeGetValueAsGeometry(long handle);

  private static native long nativeGetValueAsArcGISFeatureTable(long handle);

  private static native long nativeGetValueAsFeatureQueryResult(long handle);

  private static native long nativeGetValueAsLegendInfo(long handle);

  private static native long nativeGetValueAsLicenseInfo(long handle);

  /**
   * Returns the integer code that getValueAsLicenseStatus converts with fromValue.
   */
  private static native int nativeGetValueAsLicenseStatus(long handle);

  private static native long nativeGetValueAsExtensionLicense(long handle);

  /**
   * Returns UTF-8 bytes, or null, that getValueAsString decodes.
   */
  private static native byte[] nativeGetValueAsString(long handle);

  private static native short nativeGetValueAsUInt8(long handle);

  private static native int nativeGetValueAsUInt16(long handle);

  private static native long nativeGetValueAsUInt32(long handle);

  private static native long nativeGetValueAsUInt64(long handle);

  private static native long nativeGetValueAsTimeOnly(long handle);

  private static native long nativeGetValueAsTimestampOffset(long handle);

  /**
   * The label, format, OGC collection info, order-by and worldview forms continue the pattern; a
   * value from fromOrderBy can be read back with getValueAsOrderBy.
   */
  public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromLabelStackSeparator((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromLabelStackSeparator(long arg0);

  public static CoreElement fromMapServiceImageFormat(CoreMapServiceImageFormat arg0) {
    // Like fromLicenseStatus, the format is sent as its integer code, so the argument must not be
    // null: getValue on null throws NullPointerException.
    return CoreElement.createCoreElementFromHandle(nativeFromMapServiceImageFormat(arg0.getValue()));
  }
  private static native long nativeFromMapServiceImageFormat(int arg0);

  public static CoreElement fromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionInfo((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromOGCFeatureCollectionInfo(long arg0);

  public static CoreElement fromOrderBy(CoreOrderBy arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromOrderBy((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromOrderBy(long arg0);

  public static CoreElement fromWorldview(CoreWorldview arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromWorldview((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromWorldview(long arg0);
  /**
   * The credential, client response and portal forms take handles under the null-to-0 rule.
   * fromTokenCredential, fromOAuthUserCredential, fromIAPCredential and fromClientResponse have
   * getValueAs counterparts below.
   */
  public static CoreElement fromTokenCredential(CoreTokenCredential value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTokenCredential(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromTokenCredential(long value);

  public static CoreElement fromOAuthUserCredential(CoreOAuthUserCredential value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserCredential(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromOAuthUserCredential(long value);

  public static CoreElement fromIAPCredential(CoreIAPCredential value) {
    return CoreElement.createCoreElementFromHandle(nativeFromIAPCredential(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromIAPCredential(long value);

  public static CoreElement fromClientResponse(CoreClientResponse value) {
    return CoreElement.createCoreElementFromHandle(nativeFromClientResponse(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromClientResponse(long value);

  public static CoreElement fromPortal(CorePortal value) {
    return CoreElement.createCoreElementFromHandle(nativeFromPortal(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromPortal(long value);

  /**
   * Reads back what fromTokenCredential stored, wrapped by CoreTokenCredential's factory.
   */
  public CoreTokenCredential getValueAsTokenCredential() {
    return CoreTokenCredential.createCoreTokenCredentialFromHandle(nativeGetValueAsTokenCredential(getHandle()));
  }
  private static native long nativeGetValueAsTokenCredential(long handle);

  /**
   * The OAuth user credential and its token info are read separately, through this getter and
   * getValueAsOAuthUserTokenInfo, each with its own class's factory.
   */
  public CoreOAuthUserCredential getValueAsOAuthUserCredential() {
    return CoreOAuthUserCredential.createCoreOAuthUserCredentialFromHandle(nativeGetValueAsOAuthUserCredential(getHandle()));
  }
  private static native long nativeGetValueAsOAuthUserCredential(long handle);

  public CoreOAuthUserTokenInfo getValueAsOAuthUserTokenInfo() {
    return CoreOAuthUserTokenInfo.createCoreOAuthUserTokenInfoFromHandle(nativeGetValueAsOAuthUserTokenInfo(getHandle()));
  }
  private static native long nativeGetValueAsOAuthUserTokenInfo(long handle);

  public CoreTokenInfo getValueAsTokenInfo() {
    return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetValueAsTokenInfo(getHandle()));
  }
  private static native long nativeGetValueAsTokenInfo(long handle);

  public CoreIAPTokenInfo getValueAsIAPTokenInfo() {
    return CoreIAPTokenInfo.createCoreIAPTokenInfoFromHandle(nativeGetValueAsIAPTokenInfo(getHandle()));
  }
  private static native long nativeGetValueAsIAPTokenInfo(long handle);

  public CoreIAPCredential getValueAsIAPCredential() {
    return CoreIAPCredential.createCoreIAPCredentialFromHandle(nativeGetValueAsIAPCredential(getHandle()));
  }
  private static native long nativeGetValueAsIAPCredential(long handle);

  public CoreClientResponse getValueAsClientResponse() {
    return CoreClientResponse.createCoreClientResponseFromHandle(nativeGetValueAsClientResponse(getHandle()));
  }
  private static native long nativeGetValueAsClientResponse(long handle);

  public CoreRequestAttachment getValueAsRequestAttachment() {
    return CoreRequestAttachment.createCoreRequestAttachmentFromHandle(nativeGetValueAsRequestAttachment(getHandle()));
  }
  private static native long nativeGetValueAsRequestAttachment(long handle);

  /**
   * The feature-data forms from fromAggregateField to fromWFSFeatureTable box each wrapper by
   * handle. fromDomain, fromFloorFacility, fromFloorLevel, fromFloorSite, fromArcGISFeatureTable,
   * fromServiceFeatureTable and fromTransportationNetworkDataset have getValueAs counterparts.
   */
  public static CoreElement fromAggregateField(CoreAggregateField arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromAggregateField((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromAggregateField(long arg0);

  /**
   * The contingency forms (contingency, constraint violation and contingent value) box their
   * wrappers by handle so they can travel as element values.
   */
  public static CoreElement fromContingency(CoreContingency arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromContingency((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromContingency(long arg0);

  public static CoreElement fromContingencyConstraintViolation(CoreContingencyConstraintViolation arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromContingencyConstraintViolation((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromContingencyConstraintViolation(long arg0);

  public static CoreElement fromContingentValue(CoreContingentValue arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromContingentValue((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromContingentValue(long arg0);

  public static CoreElement fromDisplayFilter(CoreDisplayFilter arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromDisplayFilter((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromDisplayFilter(long arg0);

  public static CoreElement fromDomain(CoreDomain arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromDomain((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromDomain(long arg0);

  /**
   * Boxes the CoreEditResult handle, or 0 for null; the CoreEditResult wrapper is left unchanged
   * and still has its own dispose.
   */
  public static CoreElement fromEditResult(CoreEditResult arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromEditResult((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromEditResult(long arg0);

  public static CoreElement fromFloorFacility(CoreFloorFacility arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloorFacility((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromFloorFacility(long arg0);

  public static CoreElement fromFloorLevel(CoreFloorLevel arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloorLevel((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromFloorLevel(long arg0);

  public static CoreElement fromFloorSite(CoreFloorSite arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloorSite((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromFloorSite(long arg0);

  /**
   * A local feature edit is boxed here, while edit results are read back through
   * getValueAsLocalFeatureEditsResult, which returns a different class.
   */
  public static CoreElement fromLocalFeatureEdit(CoreLocalFeatureEdit arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromLocalFeatureEdit((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromLocalFeatureEdit(long arg0);

  public static CoreElement fromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionTable((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromOGCFeatureCollectionTable(long arg0);

  public static CoreElement fromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromScaleRangeDisplayFilter((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromScaleRangeDisplayFilter(long arg0);

  /**
   * An ArcGIS feature table boxed here is read back by getValueAsArcGISFeatureTable, which casts
   * the factory's result.
   */
  public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISFeatureTable((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromArcGISFeatureTable(long arg0);

  public static CoreElement fromServiceFeatureTable(CoreServiceFeatureTable arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromServiceFeatureTable((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromServiceFeatureTable(long arg0);

  public static CoreElement fromSubtypeSubtable(CoreSubtypeSubtable arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromSubtypeSubtable((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromSubtypeSubtable(long arg0);

  public static CoreElement fromTransportationNetworkDataset(CoreTransportationNetworkDataset arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromTransportationNetworkDataset((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromTransportationNetworkDataset(long arg0);

  public static CoreElement fromWFSFeatureTable(CoreWFSFeatureTable arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromWFSFeatureTable((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromWFSFeatureTable(long arg0);

  /**
   * The getters from here to getValueAsServiceVersionInfo pass this element's handle and wrap what
   * comes back with the target class's factory.
   */
  public CoreDomain getValueAsDomain() {
    return CoreDomain.createCoreDomainFromHandle(nativeGetValueAsDomain(getHandle()));
  }
  private static native long nativeGetValueAsDomain(long handle);

  public CoreGeodatabase getValueAsGeodatabase() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetValueAsGeodatabase(getHandle()));
  }
  private static native long nativeGetValueAsGeodatabase(long handle);

  public CoreGeodatabaseFeatureTable getValueAsGeodatabaseFeatureTable() {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetValueAsGeodatabaseFeatureTable(getHandle()));
  }
  private static native long nativeGetValueAsGeodatabaseFeatureTable(long handle);

  public CoreLocalFeatureEditsResult getValueAsLocalFeatureEditsResult() {
    return CoreLocalFeatureEditsResult.createCoreLocalFeatureEditsResultFromHandle(nativeGetValueAsLocalFeatureEditsResult(getHandle()));
  }
  private static native long nativeGetValueAsLocalFeatureEditsResult(long handle);

  public CoreRelationshipConstraintViolation getValueAsRelationshipConstraintViolation() {
    return CoreRelationshipConstraintViolation.createCoreRelationshipConstraintViolationFromHandle(nativeGetValueAsRelationshipConstraintViolation(getHandle()));
  }
  private static native long nativeGetValueAsRelationshipConstraintViolation(long handle);

  public CoreAttachment getValueAsAttachment() {
    return CoreAttachment.createCoreAttachmentFromHandle(nativeGetValueAsAttachment(getHandle()));
  }
  private static native long nativeGetValueAsAttachment(long handle);

  public CoreServiceVersionInfo getValueAsServiceVersionInfo() {
    return CoreServiceVersionInfo.createCoreServiceVersionInfoFromHandle(nativeGetValueAsServiceVersionInfo(getHandle()));
  }
  private static native long nativeGetValueAsServiceVersionInfo(long handle);

  /**
   * The symbol, dynamic entity, geotrigger, KML, label, popup, style and utility forms up to
   * fromVectorMarkerSymbolElement follow the same handle pattern.
   */
  public static CoreElement fromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromDictionarySymbolStyleConfiguration((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromDictionarySymbolStyleConfiguration(long arg0);

  public static CoreElement fromDistanceSymbolRange(CoreDistanceSymbolRange arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromDistanceSymbolRange((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromDistanceSymbolRange(long arg0);

  /**
   * A CoreDynamicEntity, CoreDynamicEntityObservation or CoreDynamicEntityQueryResult can be boxed
   * here; the source wrapper's handle field is left unchanged.
   */
  public static CoreElement fromDynamicEntity(CoreDynamicEntity arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromDynamicEntity((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromDynamicEntity(long arg0);

  public static CoreElement fromDynamicEntityObservation(CoreDynamicEntityObservation arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromDynamicEntityObservation((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromDynamicEntityObservation(long arg0);

  /**
   * A query result boxed here can be read back by getValueAsDynamicEntityQueryResult, after which
   * iterator() gives a CoreIterator over it.
   */
  public static CoreElement fromDynamicEntityQueryResult(CoreDynamicEntityQueryResult arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromDynamicEntityQueryResult((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromDynamicEntityQueryResult(long arg0);

  public static CoreElement fromGeometricEffect(CoreGeometricEffect arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeometricEffect((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromGeometricEffect(long arg0);

  public static CoreElement fromGeotrigger(CoreGeotrigger arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeotrigger((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromGeotrigger(long arg0);

  public static CoreElement fromKMLTrack(CoreKMLTrack arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromKMLTrack((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromKMLTrack(long arg0);

  public static CoreElement fromKMLTrackElement(CoreKMLTrackElement arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromKMLTrackElement((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromKMLTrackElement(long arg0);

  public static CoreElement fromLabelDefinition(CoreLabelDefinition arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromLabelDefinition((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromLabelDefinition(long arg0);

  public static CoreElement fromLabelingInfo(CoreLabelingInfo arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromLabelingInfo((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromLabelingInfo(long arg0);

  public static CoreElement fromPopupAttachment(CorePopupAttachment arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromPopupAttachment((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromPopupAttachment(long arg0);

  public static CoreElement fromPopupElement(CorePopupElement arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromPopupElement((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromPopupElement(long arg0);

  public static CoreElement fromPopupMedia(CorePopupMedia arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromPopupMedia((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromPopupMedia(long arg0);

  public static CoreElement fromSymbolStyle(CoreSymbolStyle arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyle((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromSymbolStyle(long arg0);

  /**
   * Pairs with getValueAsSymbolStyleSearchParameters further down.
   */
  public static CoreElement fromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchParameters((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromSymbolStyleSearchParameters(long arg0);

  public static CoreElement fromSymbolStyleSearchResult(CoreSymbolStyleSearchResult arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchResult((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromSymbolStyleSearchResult(long arg0);

  public static CoreElement fromUniqueValue(CoreUniqueValue arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromUniqueValue((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromUniqueValue(long arg0);

  public static CoreElement fromUtilityAssociationsFilter(CoreUtilityAssociationsFilter arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityAssociationsFilter((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromUtilityAssociationsFilter(long arg0);

  public static CoreElement fromUtilityNetwork(CoreUtilityNetwork arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityNetwork((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromUtilityNetwork(long arg0);

  public static CoreElement fromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement arg0) {
    return CoreElement.createCoreElementFromHandle(nativeFromVectorMarkerSymbolElement((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromVectorMarkerSymbolElement(long arg0);

  /**
   * The result getters from getValueAsChartImage to getValueAsSyncGeodatabaseParameters wrap the
   * returned handle with the target class's factory.
   */
  public CoreChartImage getValueAsChartImage() {
    return CoreChartImage.createCoreChartImageFromHandle(nativeGetValueAsChartImage(getHandle()));
  }
  private static native long nativeGetValueAsChartImage(long handle);

  /**
   * CoreDynamicEntityQueryResult's factory returns null for handle 0, so when native code returns
   * 0 the caller gets null rather than an empty wrapper.
   */
  public CoreDynamicEntityQueryResult getValueAsDynamicEntityQueryResult() {
    return CoreDynamicEntityQueryResult.createCoreDynamicEntityQueryResultFromHandle(nativeGetValueAsDynamicEntityQueryResult(getHandle()));
  }
  private static native long nativeGetValueAsDynamicEntityQueryResult(long handle);

  public CoreSymbol getValueAsSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetValueAsSymbol(getHandle()));
  }
  private static native long nativeGetValueAsSymbol(long handle);

  public CoreArcadeEvaluationResult getValueAsArcadeEvaluationResult() {
    return CoreArcadeEvaluationResult.createCoreArcadeEvaluationResultFromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
  }
  private static native long nativeGetValueAsArcadeEvaluationResult(long handle);

  public CoreUtilityNetworkState getValueAsUtilityNetworkState() {
    return CoreUtilityNetworkState.createCoreUtilityNetworkStateFromHandle(nativeGetValueAsUtilityNetworkState(getHandle()));
  }
  private static native long nativeGetValueAsUtilityNetworkState(long handle);

  /**
   * The download preplanned, generate geodatabase, offline map sync and sync geodatabase parameter
   * getters, and getValueAsSnapRules, have from counterparts further down.
   */
  public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
    return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
  }
  private static native long nativeGetValueAsDownloadPreplannedOfflineMapParameters(long handle);

  public CoreGenerateGeodatabaseParameters getValueAsGenerateGeodatabaseParameters() {
    return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle()));
  }
  private static native long nativeGetValueAsGenerateGeodatabaseParameters(long handle);

  public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
    return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle()));
  }
  private static native long nativeGetValueAsGenerateOfflineMapParameterOverrides(long handle);

  public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
    return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
  }
  private static native long nativeGetValueAsGenerateOfflineMapParameters(long handle);

  public CoreIdentifyGeometryEditorResult getValueAsIdentifyGeometryEditorResult() {
    return CoreIdentifyGeometryEditorResult.createCoreIdentifyGeometryEditorResultFromHandle(nativeGetValueAsIdentifyGeometryEditorResult(getHandle()));
  }
  private static native long nativeGetValueAsIdentifyGeometryEditorResult(long handle);

  public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
    return CoreIdentifyGraphicsOverlayResult.createCoreIdentifyGraphicsOverlayResultFromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
  }
  private static native long nativeGetValueAsIdentifyGraphicsOverlayResult(long handle);

  public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
    return CoreIdentifyLayerResult.createCoreIdentifyLayerResultFromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
  }
  private static native long nativeGetValueAsIdentifyLayerResult(long handle);

  public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
    return CoreOfflineMapCapabilities.createCoreOfflineMapCapabilitiesFromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle()));
  }
  private static native long nativeGetValueAsOfflineMapCapabilities(long handle);

  public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
    return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle()));
  }
  private static native long nativeGetValueAsOfflineMapSyncParameters(long handle);

  public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
    return CoreOfflineMapUpdatesInfo.createCoreOfflineMapUpdatesInfoFromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
  }
  private static native long nativeGetValueAsOfflineMapUpdatesInfo(long handle);

  public CoreRouteParameters getValueAsRouteParameters() {
    return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetValueAsRouteParameters(getHandle()));
  }
  private static native long nativeGetValueAsRouteParameters(long handle);

  public CoreRouteResult getValueAsRouteResult() {
    return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetValueAsRouteResult(getHandle()));
  }
  private static native long nativeGetValueAsRouteResult(long handle);

  public CoreSnapRules getValueAsSnapRules() {
    return CoreSnapRules.createCoreSnapRulesFromHandle(nativeGetValueAsSnapRules(getHandle()));
  }
  private static native long nativeGetValueAsSnapRules(long handle);

  public CoreSyncGeodatabaseParameters getValueAsSyncGeodatabaseParameters() {
    return CoreSyncGeodatabaseParameters.createCoreSyncGeodatabaseParametersFromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle()));
  }
  private static native long nativeGetValueAsSyncGeodatabaseParameters(long handle);

  /**
   * The offline, job, image and sync forms from fromBeaconInfo to fromSyncLayerResult take handles
   * (0 for null) and wrap the result through createCoreElementFromHandle like the rest.
   */
  public static CoreElement fromBeaconInfo(CoreBeaconInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromBeaconInfo(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromBeaconInfo(long value);

  public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDownloadPreplannedOfflineMapParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromDownloadPreplannedOfflineMapParameters(long value);

  public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult value) {
    return CoreElement.createCoreElementFromHandle(nativeFromEstimateTileCacheSizeResult(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromEstimateTileCacheSizeResult(long value);

  public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateGeodatabaseParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGenerateGeodatabaseParameters(long value);

  public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateLayerOption(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGenerateLayerOption(long value);

  public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseDeltaInfo(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGeodatabaseDeltaInfo(long value);

  public static CoreElement fromGeometryEditorElement(CoreGeometryEditorElement value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeometryEditorElement(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGeometryEditorElement(long value);

  public static CoreElement fromImageFrame(CoreImageFrame value) {
    return CoreElement.createCoreElementFromHandle(nativeFromImageFrame(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromImageFrame(long value);

  public static CoreElement fromImageOverlay(CoreImageOverlay value) {
    return CoreElement.createCoreElementFromHandle(nativeFromImageOverlay(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromImageOverlay(long value);

  /**
   * A job or job message is boxed by handle; the CoreJob wrapper's handle field is left unchanged.
   */
  public static CoreElement fromJob(CoreJob value) {
    return CoreElement.createCoreElementFromHandle(nativeFromJob(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromJob(long value);

  public static CoreElement fromJobMessage(CoreJobMessage value) {
    return CoreElement.createCoreElementFromHandle(nativeFromJobMessage(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromJobMessage(long value);

  public static CoreElement fromOfflineMapParametersKey(CoreOfflineMapParametersKey value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapParametersKey(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromOfflineMapParametersKey(long value);

  public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncLayerResult(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromOfflineMapSyncLayerResult(long value);

  public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromOfflineMapSyncParameters(long value);

  public static CoreElement fromSnapRules(CoreSnapRules value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSnapRules(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSnapRules(long value);

  public static CoreElement fromSnapSourceSettings(CoreSnapSourceSettings value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSnapSourceSettings(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSnapSourceSettings(long value);

  public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSyncGeodatabaseParameters(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSyncGeodatabaseParameters(long value);

  public static CoreElement fromSyncLayerOption(CoreSyncLayerOption value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerOption(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSyncLayerOption(long value);

  public static CoreElement fromSyncLayerResult(CoreSyncLayerResult value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerResult(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromSyncLayerResult(long value);
  /**
   * The getters from here to getValueAsGUID wrap what native code returns with each target class's
   * factory. fromGraphic, fromGraphicsOverlay, fromStop, fromTravelMode, the three floor forms and
   * fromOrderBy have readers among them.
   */
  public CoreSymbolStyleSearchParameters getValueAsSymbolStyleSearchParameters() {
    return CoreSymbolStyleSearchParameters.createCoreSymbolStyleSearchParametersFromHandle(nativeGetValueAsSymbolStyleSearchParameters(getHandle()));
  }
  private static native long nativeGetValueAsSymbolStyleSearchParameters(long handle);

  public CoreMap getValueAsMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetValueAsMap(getHandle()));
  }
  private static native long nativeGetValueAsMap(long handle);

  /**
   * Unlike getValueAsArcGISFeatureTable, this returns the factory's CoreFeatureTable without a
   * cast, so no ClassCastException can arise here.
   */
  public CoreFeatureTable getValueAsFeatureTable() {
    return CoreFeatureTable.createFromHandle(nativeGetValueAsFeatureTable(getHandle()));
  }
  private static native long nativeGetValueAsFeatureTable(long handle);

  public CoreServiceFeatureTable getValueAsServiceFeatureTable() {
    return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetValueAsServiceFeatureTable(getHandle()));
  }
  private static native long nativeGetValueAsServiceFeatureTable(long handle);

  public CoreArcGISFeature getValueAsArcGISFeature() {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetValueAsArcGISFeature(getHandle()));
  }
  private static native long nativeGetValueAsArcGISFeature(long handle);

  public CoreField getValueAsField() {
    return CoreField.createCoreFieldFromHandle(nativeGetValueAsField(getHandle()));
  }
  private static native long nativeGetValueAsField(long handle);

  public CoreGraphic getValueAsGraphic() {
    return CoreGraphic.createCoreGraphicFromHandle(nativeGetValueAsGraphic(getHandle()));
  }
  private static native long nativeGetValueAsGraphic(long handle);

  public CoreGraphicsOverlay getValueAsGraphicsOverlay() {
    return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetValueAsGraphicsOverlay(getHandle()));
  }
  private static native long nativeGetValueAsGraphicsOverlay(long handle);

  public CoreStop getValueAsStop() {
    return CoreStop.createCoreStopFromHandle(nativeGetValueAsStop(getHandle()));
  }
  private static native long nativeGetValueAsStop(long handle);

  public CoreTravelMode getValueAsTravelMode() {
    return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetValueAsTravelMode(getHandle()));
  }
  private static native long nativeGetValueAsTravelMode(long handle);

  /**
   * The route and direction maneuver getters return wrappers from the CoreRoute and
   * CoreDirectionManeuver factories; no from method of this class builds either value.
   */
  public CoreRoute getValueAsRoute() {
    return CoreRoute.createCoreRouteFromHandle(nativeGetValueAsRoute(getHandle()));
  }
  private static native long nativeGetValueAsRoute(long handle);

  public CoreDirectionManeuver getValueAsDirectionManeuver() {
    return CoreDirectionManeuver.createCoreDirectionManeuverFromHandle(nativeGetValueAsDirectionManeuver(getHandle()));
  }
  private static native long nativeGetValueAsDirectionManeuver(long handle);

  public CoreFloorSite getValueAsFloorSite() {
    return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetValueAsFloorSite(getHandle()));
  }
  private static native long nativeGetValueAsFloorSite(long handle);

  public CoreFloorFacility getValueAsFloorFacility() {
    return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetValueAsFloorFacility(getHandle()));
  }
  private static native long nativeGetValueAsFloorFacility(long handle);

  public CoreFloorLevel getValueAsFloorLevel() {
    return CoreFloorLevel.createCoreFloorLevelFromHandle(nativeGetValueAsFloorLevel(getHandle()));
  }
  private static native long nativeGetValueAsFloorLevel(long handle);

  public CoreTransportationNetworkDataset getValueAsTransportationNetworkDataset() {
    return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetValueAsTransportationNetworkDataset(getHandle()));
  }
  private static native long nativeGetValueAsTransportationNetworkDataset(long handle);

  /**
   * Reads back what fromOrderBy stored, through CoreOrderBy's factory.
   */
  public CoreOrderBy getValueAsOrderBy() {
    return CoreOrderBy.createCoreOrderByFromHandle(nativeGetValueAsOrderBy(getHandle()));
  }
  private static native long nativeGetValueAsOrderBy(long handle);

  public CoreGUID getValueAsGUID() {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetValueAsGUID(getHandle()));
  }
  private static native long nativeGetValueAsGUID(long handle);

  /**
   * The geo element of this element; the native object is the wrapper of its own kind (a feature,
   * a raster cell, ...), as the layers' clone gives.
   */
  public CoreGeoElement getValueAsGeoElement() {
    // The native call returns a plain Object. The cast lets null through and throws
    // ClassCastException if the object does not implement CoreGeoElement;
    // CoreDynamicEntityObservation is one class that does.
    return (CoreGeoElement) nativeGetValueAsGeoElement(getHandle());
  }
  private static native Object nativeGetValueAsGeoElement(long handle);

  /**
   * Boxes a graphic by handle, or 0 for null; getValueAsGraphic reads it back through
   * CoreGraphic's factory.
   */
  public static CoreElement fromGraphic(CoreGraphic value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGraphic(value != null ? value.getHandle() : 0));
  }
  private static native long nativeFromGraphic(long value);
}
