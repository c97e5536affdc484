package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTravelMode
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Every property reads and writes straight through to coreTravelMode, so changes made here are
 * visible to anything else sharing the same core object.
 */
public class TravelMode(
  /**
   * The core travel mode object.
   */
  internal val coreTravelMode: CoreTravelMode
) {
  /**
   * Creates a fresh core travel mode rather than wrapping an existing one.
   */
  public constructor() : this(CoreTravelMode())

  /**
   * Stays uninitialized until the first read of attributeParameterValues; after that the same list
   * instance is returned every time.
   */
  private lateinit var _attributeParameterValues: MutableListImpl<AttributeParameterValue>

  /**
   * The attribute parameter values contained in the travel mode.
   */
  public val attributeParameterValues: List<AttributeParameterValue>
    get() {
      // converted once from the core vector and cached
      if (!::_attributeParameterValues.isInitialized) {
        _attributeParameterValues = coreTravelMode.attributeParameterValues.convertToPublic()
      }
      return _attributeParameterValues
    }

  /**
   * A description for the travel mode.
   */
  public var description: String
    get() = coreTravelMode.description
    set(value) {
      coreTravelMode.description = value
    }

  /**
   * The name of the network attribute used as the measure of travel distance.
   */
  public var distanceAttributeName: String
    get() = coreTravelMode.distanceAttributeName
    set(value) {
      coreTravelMode.distanceAttributeName = value
    }

  /**
   * The name of the network attribute used as the measure of travel impedance.
   */
  public var impedanceAttributeName: String
    get() = coreTravelMode.impedanceAttributeName
    set(value) {
      coreTravelMode.impedanceAttributeName = value
    }

  /**
   * The name of the travel mode.
   */
  public var name: String
    get() = coreTravelMode.name
    set(value) {
      coreTravelMode.name = value
    }

  /**
   * The precision of the output geometry.
   */
  public var outputGeometryPrecision: Double
    get() = coreTravelMode.outputGeometryPrecision
    set(value) {
      coreTravelMode.outputGeometryPrecision = value
    }

  /**
   * Same lazy caching as _attributeParameterValues: the first read of restrictionAttributeNames
   * fixes the list instance returned afterwards.
   */
  private lateinit var _restrictionAttributeNames: MutableListImpl<String>

  /**
   * The names of network attributes that can be used to restrict trips.
   */
  public val restrictionAttributeNames: List<String>
    get() {
      // converted once from the core vector and cached
      if (!::_restrictionAttributeNames.isInitialized) {
        _restrictionAttributeNames = coreTravelMode.restrictionAttributeNames.convertToPublic()
      }
      return _restrictionAttributeNames
    }

  /**
   * The network attribute used as the measure of travel time.
   */
  public var timeAttributeName: String
    get() = coreTravelMode.timeAttributeName
    set(value) {
      coreTravelMode.timeAttributeName = value
    }

  /**
   * The type of travel mode.
   */
  public var type: String
    get() = coreTravelMode.type
    set(value) {
      coreTravelMode.type = value
    }

  /**
   * The travel mode's possible U-turn actions at junctions and dead-end junctions.
   */
  public var uTurnPolicy: UTurnPolicy
    get() = UTurnPolicy.Factory.convertToPublic(coreTravelMode.uTurnPolicy)
    set(value) {
      // Stores the core value carried by the sealed object. The getter maps it back through
      // UTurnPolicy.Factory, which throws for any core value it does not list.
      coreTravelMode.uTurnPolicy = value.coreUTurnPolicy
    }

  /**
   * If true, the network data source hierarchy will be used.
   */
  public var useHierarchy: Boolean
    get() = coreTravelMode.useHierarchy
    set(value) {
      coreTravelMode.useHierarchy = value
    }

  /**
   * Builds a TravelMode around an existing core object through the primary constructor.
   */
  public object Factory : WrappingFactory<CoreTravelMode, TravelMode>(::TravelMode)
}
