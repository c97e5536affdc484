/*
 * Converts between native CoreElement values and public Kotlin values, in both directions. Toward
 * public, convertElementToPublic dispatches on the element's objectType to the matching getter,
 * wraps core objects through each public type's Factory, and hands arrays and dictionaries to the
 * collection helpers; convertToPublic only casts that result. Toward core, toCoreElement first
 * coerces a Number to a requested numeric type and otherwise defers to toVariantCoreElement, which
 * picks the element type from the value's runtime class. toElementLambda fixes the type argument
 * of toCoreElement, so a collection can convert all of its values with one function.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.ExtensionLicense
import com.sytenix.Guid
import com.sytenix.LicenseInfo
import com.sytenix.LicenseStatus
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Feature
import com.sytenix.data.FeatureTable
import com.sytenix.data.Field
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.OrderBy
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.data.coreElementForArcGISFeatureTable
import com.sytenix.data.coreElementForOrderBy
import com.sytenix.data.coreElementForServiceFeatureTable
import com.sytenix.data.coreElementForTransportationNetworkDataset
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.coreElementForGeometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.internal.platformextensions.coreDateOnly
import com.sytenix.location.WifiReading
import com.sytenix.location.coreElementForWifiReading
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.GeoElementImpl
import com.sytenix.mapping.floor.FloorFacility
import com.sytenix.mapping.floor.FloorLevel
import com.sytenix.mapping.floor.FloorSite
import com.sytenix.mapping.floor.coreElementForFloorFacility
import com.sytenix.mapping.floor.coreElementForFloorLevel
import com.sytenix.mapping.floor.coreElementForFloorSite
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.LegendInfo
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.mapping.view.coreElementForGraphicsOverlay
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.tasks.networkanalysis.Route
import com.sytenix.tasks.networkanalysis.Stop
import com.sytenix.tasks.networkanalysis.TravelMode
import com.sytenix.tasks.networkanalysis.coreElementForStop
import com.sytenix.tasks.networkanalysis.coreElementForTravelMode
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.platformextensions.coreTimeOnly
import com.sytenix.internal.platformextensions.coreTimestampOffset
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreDictionary
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * Converts this element to its public value: Kotlin primitives and strings, [Instant] and the
 * other java.time types, lists (for arrays), maps (for dictionaries), and the public objects of
 * the SDK for core objects. An empty element (NONE) gives null. The cast to [T] is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> CoreElement.convertToPublic(): T = convertElementToPublic(this) as T

/**
 * The conversions of [convertToPublic], by element type. A type without conversion throws
 * [IllegalArgumentException].
 */
internal fun convertElementToPublic(element: CoreElement): Any? =
    when (val type = element.objectType) {
        // NONE returns null without calling any getter, so it is the one branch that never reads a
        // value.
        CoreElementType.NONE -> null
        // BOOL through FLOAT64 read the value with the getter named for the type and return it
        // unconverted.
        CoreElementType.BOOL -> element.valueAsBool
        CoreElementType.INT8 -> element.valueAsInt8
        CoreElementType.INT16 -> element.valueAsInt16
        CoreElementType.INT32 -> element.valueAsInt32
        CoreElementType.INT64 -> element.valueAsInt64
        // UINT8 to UINT64 use their own getters, distinct from the signed ones, so the tag alone
        // decides signedness.
        CoreElementType.UINT8 -> element.valueAsUInt8
        CoreElementType.UINT16 -> element.valueAsUInt16
        CoreElementType.UINT32 -> element.valueAsUInt32
        CoreElementType.UINT64 -> element.valueAsUInt64
        CoreElementType.FLOAT32 -> element.valueAsFloat32
        CoreElementType.FLOAT64 -> element.valueAsFloat64
        CoreElementType.STRING -> element.valueAsString
        // From here to IMAGE, a null from the getter is passed through by ?. as null instead of
        // reading the platform value (byteArray, instant, localDate and so on) from it.
        CoreElementType.BYTEARRAY -> element.valueAsByteArray?.byteArray
        CoreElementType.DATETIME -> element.valueAsDateTime?.instant
        CoreElementType.DATEONLY -> element.valueAsDateOnly?.localDate
        CoreElementType.TIMEONLY -> element.valueAsTimeOnly?.localTime
        CoreElementType.TIMESTAMPOFFSET -> element.valueAsTimestampOffset?.offsetDateTime
        CoreElementType.IMAGE -> element.valueAsImage?.bitmapDrawable
        // Arrays are handed to the collection convertToPublic with element type Any?, and
        // dictionaries below with Any keys and Any? values.
        CoreElementType.ARRAY -> element.valueAsArray.convertToPublic<Any?>()
        CoreElementType.DICTIONARY -> element.valueAsDictionary?.convertToPublic<Any, Any?>()
        // From here on, each core object type is wrapped by the Factory of its public type, which
        // gets the getter's value as is.
        CoreElementType.LICENSEINFO -> LicenseInfo.Factory.convertToPublic(element.valueAsLicenseInfo)
        CoreElementType.LICENSESTATUS -> LicenseStatus.Factory.convertToPublic(element.valueAsLicenseStatus)
        CoreElementType.EXTENSIONLICENSE -> ExtensionLicense.Factory.convertToPublic(element.valueAsExtensionLicense)
        CoreElementType.LEGENDINFO -> LegendInfo.Factory.convertToPublic(element.valueAsLegendInfo)
        CoreElementType.MAP -> ArcGISMap.Factory.convertToPublic(element.valueAsMap)
        CoreElementType.LAYER -> Layer.Factory.convertToPublic(element.valueAsLayer)
        CoreElementType.FEATURETABLE -> FeatureTable.Factory.convertToPublic(element.valueAsFeatureTable)
        // Each feature-table kind has its own element type, so the element's tag, not a class
        // check here, picks which Factory wraps it.
        CoreElementType.ARCGISFEATURETABLE ->
            ArcGISFeatureTable.Factory.convertToPublic(element.valueAsArcGISFeatureTable)
        CoreElementType.SERVICEFEATURETABLE ->
            ServiceFeatureTable.Factory.convertToPublic(element.valueAsServiceFeatureTable)
        CoreElementType.GEODATABASEFEATURETABLE ->
            GeodatabaseFeatureTable.Factory.convertToPublic(element.valueAsGeodatabaseFeatureTable)
        CoreElementType.FIELD -> Field.Factory.convertToPublic(element.valueAsField)
        // FEATURE and ARCGISFEATURE are separate tags with separate factories; GEOELEMENT below
        // also sends a CoreFeature to Feature's Factory.
        CoreElementType.FEATURE -> Feature.Factory.convertToPublic(element.valueAsFeature)
        CoreElementType.ARCGISFEATURE -> ArcGISFeature.Factory.convertToPublic(element.valueAsArcGISFeature)
        CoreElementType.GEOMETRY -> Geometry.Factory.convertToPublic(element.valueAsGeometry)
        // A feature keeps its own wrapper; other geo elements are read through GeoElementImpl.
        CoreElementType.GEOELEMENT -> when (val geoElement = element.valueAsGeoElement) {
            is CoreFeature -> Feature.Factory.convertToPublic(geoElement)
            else -> geoElement?.let(::GeoElementImpl)
        }
        CoreElementType.IDENTIFYLAYERRESULT ->
            IdentifyLayerResult.Factory.convertToPublic(element.valueAsIdentifyLayerResult)
        // GRAPHIC and GRAPHICSOVERLAY go through their Factory like the other core objects;
        // toVariantCoreElement builds the reverse with fromGraphic and
        // coreElementForGraphicsOverlay.
        CoreElementType.GRAPHIC -> Graphic.Factory.convertToPublic(element.valueAsGraphic)
        CoreElementType.GRAPHICSOVERLAY -> GraphicsOverlay.Factory.convertToPublic(element.valueAsGraphicsOverlay)
        CoreElementType.STOP -> Stop.Factory.convertToPublic(element.valueAsStop)
        CoreElementType.TRAVELMODE -> TravelMode.Factory.convertToPublic(element.valueAsTravelMode)
        CoreElementType.ROUTE -> Route.Factory.convertToPublic(element.valueAsRoute)
        CoreElementType.DIRECTIONMANEUVER -> DirectionManeuver.Factory.convertToPublic(element.valueAsDirectionManeuver)
        CoreElementType.FLOORSITE -> FloorSite.Factory.convertToPublic(element.valueAsFloorSite)
        CoreElementType.FLOORFACILITY -> FloorFacility.Factory.convertToPublic(element.valueAsFloorFacility)
        CoreElementType.FLOORLEVEL -> FloorLevel.Factory.convertToPublic(element.valueAsFloorLevel)
        CoreElementType.TRANSPORTATIONNETWORKDATASET ->
            TransportationNetworkDataset.Factory.convertToPublic(element.valueAsTransportationNetworkDataset)
        CoreElementType.ORDERBY -> OrderBy.Factory.convertToPublic(element.valueAsOrderBy)
        // Types with no branch, VARIANT among them, reach the else branch and throw; a new element
        // type needs a branch here and, for the reverse direction, one in toVariantCoreElement.
        CoreElementType.GUID -> Guid.Factory.convertToPublic(element.valueAsGUID)
        else -> throw IllegalArgumentException("No conversion to a public type for a core element of type $type.")
    }

/**
 * Returns the conversion of public values to elements of this type, the inverse of
 * [convertToPublic]. For VARIANT the element type follows each value's class.
 */
internal fun CoreElementType.toElementLambda(): (Any?) -> CoreElement = { value -> value.toCoreElement(this) }

/**
 * Same as [CoreElementType.toElementLambda], for callers that name the type as an argument.
 */
@JvmName("toElementLambdaOf")
internal fun toElementLambda(coreElementType: CoreElementType): (Any?) -> CoreElement =
    coreElementType.toElementLambda()

/**
 * Converts a public value to an element of [type]. Numbers are converted to the numeric type
 * asked for; other types, and VARIANT, follow the value's class.
 */
internal fun Any?.toCoreElement(type: CoreElementType): CoreElement {
    val value = this
    // Only a Number with a numeric target type is coerced; anything else, such as the String "7"
    // with INT32, keeps its own class's element and is not parsed.
    if (value is Number) {
        when (type) {
            // Coercion uses Kotlin's narrowing conversions: Int 300 with INT8 gives toByte() = 44,
            // and Double 3.9 with INT32 gives 3.
            CoreElementType.INT8 -> return CoreElement.fromInt8(value.toByte())
            CoreElementType.INT16 -> return CoreElement.fromInt16(value.toShort())
            CoreElementType.INT32 -> return CoreElement.fromInt32(value.toInt())
            CoreElementType.INT64 -> return CoreElement.fromInt64(value.toLong())
            // Unsigned targets take the next wider signed type, so Int 200 with UINT8 is passed as
            // Short 200 rather than wrapping as a byte would.
            CoreElementType.UINT8 -> return CoreElement.fromUInt8(value.toShort())
            CoreElementType.UINT16 -> return CoreElement.fromUInt16(value.toInt())
            CoreElementType.UINT32 -> return CoreElement.fromUInt32(value.toLong())
            CoreElementType.UINT64 -> return CoreElement.fromUInt64(value.toLong())
            // FLOAT32 may lose precision: Double 0.1 is rounded to the nearest Float.
            CoreElementType.FLOAT32 -> return CoreElement.fromFloat32(value.toFloat())
            CoreElementType.FLOAT64 -> return CoreElement.fromFloat64(value.toDouble())
            else -> Unit
        }
    }
    // Numbers with a non-numeric type also land here: Int 5 with VARIANT or STRING becomes an
    // INT32 element through its class.
    return value.toVariantCoreElement()
}

/**
 * Converts a public value to an element whose type follows the value's class. Null gives an empty
 * element; a class without conversion throws [IllegalArgumentException].
 */
internal fun Any?.toVariantCoreElement(): CoreElement = when (val value = this) {
    // Branches are tried in order and the first match wins. A CoreElement is passed as a clone,
    // Iterables become VARIANT arrays, and Maps become dictionaries with STRING keys and VARIANT
    // values. Long 5 becomes INT64, while Int 5 becomes INT32.
    null -> CoreElement()
    is CoreElement -> value.clone()
    is String -> CoreElement.fromString(value)
    is Boolean -> CoreElement.fromBool(value)
    is Byte -> CoreElement.fromInt8(value)
    is Short -> CoreElement.fromInt16(value)
    is Int -> CoreElement.fromInt32(value)
    is Long -> CoreElement.fromInt64(value)
    is Float -> CoreElement.fromFloat32(value)
    is Double -> CoreElement.fromFloat64(value)
    is Instant -> CoreElement.fromDateTime(value.coreDateTime)
    is LocalDate -> CoreElement.fromDateOnly(value.coreDateOnly)
    is LocalTime -> CoreElement.fromTimeOnly(value.coreTimeOnly)
    is OffsetDateTime -> CoreElement.fromTimestampOffset(value.coreTimestampOffset)
    is LicenseStatus -> CoreElement.fromLicenseStatus(value.coreLicenseStatus)
    is LicenseInfo -> CoreElement.fromLicenseInfo(value.coreLicenseInfo)
    is Iterable<*> -> CoreElement.fromArray(value.createCoreArray(CoreElementType.VARIANT))
    is Stop -> value.coreElementForStop
    is TravelMode -> value.coreElementForTravelMode
    is Layer -> value.coreElementForLayer
    is ServiceFeatureTable -> value.coreElementForServiceFeatureTable
    is ArcGISFeatureTable -> value.coreElementForArcGISFeatureTable
    is Feature -> CoreElement.fromFeature(value.coreFeature)
    is Geometry -> value.coreElementForGeometry
    is Graphic -> CoreElement.fromGraphic(value.coreGraphic)
    is GraphicsOverlay -> value.coreElementForGraphicsOverlay
    is FloorSite -> value.coreElementForFloorSite
    is FloorFacility -> value.coreElementForFloorFacility
    is FloorLevel -> value.coreElementForFloorLevel
    is TransportationNetworkDataset -> value.coreElementForTransportationNetworkDataset
    is OrderBy -> value.coreElementForOrderBy
    is WifiReading -> value.coreElementForWifiReading
    is Map<*, *> -> CoreElement.fromDictionary(
        value.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
    )
    else -> UnsupportedCoreElementConversion(value)
}
