package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreViewpoint
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.view.Camera

/**
 * A viewpoint defines the area of the map to be displayed.
 */
public class Viewpoint internal constructor(
  internal val coreViewpoint: CoreViewpoint
) : JsonSerializable by JsonSerializableImpl(coreViewpoint) {

  // stored structs or classes
  private var _targetGeometry: Geometry? = null
  private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
  private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
  /**
   * Filled by the constructors that take a Camera. Otherwise it is filled on the first read of
   * camera, so later reads return the same wrapper.
   */
  private var _camera: Camera? = null

  /**
   * Creates a Viewpoint from a bounding geometry and Camera.
   */
  public constructor(boundingGeometry: Geometry, camera: Camera) : this(
    CoreViewpoint(
      boundingGeometry.coreGeometry,
      camera.coreCamera
    )
  ) {
    _camera = camera
  }

  /**
   * Creates a Viewpoint from a center point, scale, and Camera.
   */
  public constructor(center: Point, scale: Double, camera: Camera) : this(
    CoreViewpoint(
      center.corePoint,
      scale,
      camera.coreCamera
    )
  ) {
    _camera = camera
  }

  /**
   * Creates a Viewpoint from a latitude, longitude, scale, and optional Camera.
   */
  public constructor(latitude: Double, longitude: Double, scale: Double, camera: Camera? = null) : this(
    if (camera != null) CoreViewpoint(latitude, longitude, scale, camera.coreCamera)
    else CoreViewpoint(latitude, longitude, scale)
  ) {
    // If camera is null, the cache stays empty and the getter falls back to wrapping
    // coreViewpoint.camera.
    _camera = camera
  }

  /**
   * Creates a Viewpoint from a geometry, rotation, and Camera.
   */
  public constructor(boundingGeometry: Geometry, rotation: Double? = null, camera: Camera? = null) : this(
    if (rotation != null && camera != null) CoreViewpoint(
      boundingGeometry.coreGeometry,
      rotation,
      camera.coreCamera
    )
    else if (rotation != null) CoreViewpoint(boundingGeometry.coreGeometry, rotation)
    else if (camera != null) CoreViewpoint(boundingGeometry.coreGeometry, camera.coreCamera)
    else CoreViewpoint(boundingGeometry.coreGeometry)
  ) {
    // The four-way branch exists because rotation and camera each choose a different CoreViewpoint
    // constructor. The cache is set only when a Camera was passed.
    _camera = camera
  }

  /**
   * Creates a Viewpoint from a center point, scale, rotation, and Camera.
   */
  public constructor(
    center: Point,
    scale: Double,
    rotation: Double? = null,
    camera: Camera? = null
  ) : this(
    if (rotation != null && camera != null) CoreViewpoint(
      center.corePoint,
      scale,
      rotation,
      camera.coreCamera
    )
    else if (rotation != null) CoreViewpoint(center.corePoint, scale, rotation)
    else if (camera != null) CoreViewpoint(center.corePoint, scale, camera.coreCamera)
    else CoreViewpoint(center.corePoint, scale)
  ) {
    _camera = camera
  }

  public companion object {
    /**
     * Creates a viewpoint from json, or returns null if the json cannot be converted.
     */
    public fun fromJsonOrNull(json: String): Viewpoint? = try {
      // Any failure returns null, whether it comes from parsing the json or from wrapping the
      // result, so callers cannot tell the two apart.
      Factory.convertToPublic(
        CoreViewpoint.fromJSON(json)
      )
    } catch (t: Throwable) {
      null
    }
  }

  /**
   * Represents the camera associated with the viewpoint.
   */
  public val camera: Camera
    get() = _camera
      ?: Camera.Factory.convertToPublic(coreViewpoint.camera)!!
        .also { _camera = it }

  /**
   * The rotation from true north in degrees clockwise
   */
  public val rotation: Double
    get() = coreViewpoint.rotation

  /**
   * A Geometry describing the region of the map to show. A viewpoint is either a center point
   * and scale, or a target geometry to encompass specific geometry.
   */
  public val targetGeometry: Geometry
    get() = _targetGeometry
      ?: Geometry.Factory.convertToPublic(coreViewpoint.targetGeometry)!!
        .also { _targetGeometry = it }

  /**
   * The map scale. A viewpoint is either a center point and scale, or a target geometry to
   * encompass specific geometry.
   */
  public val targetScale: Double
    get() = coreViewpoint.targetScale

  /**
   * Converted once and cached. Later reads return the same map and do not query coreViewpoint
   * again.
   */
  internal val unknownJson: Map<String, Any>
    get() = _unknownJson ?: coreViewpoint
      .unknownJSON.convertToPublic<String, Any>(JsonNullElementConverter())
      .also { _unknownJson = it }

  /**
   * Cached on first read in the same way as unknownJson.
   */
  internal val unsupportedJson: Map<String, Any>
    get() = _unsupportedJson ?: coreViewpoint
      .unsupportedJSON.convertToPublic<String, Any>(JsonNullElementConverter())
      .also { _unsupportedJson = it }

  // non-null properties
  public val viewpointType: ViewpointType
    get() = ViewpointType.Factory.convertToPublic(coreViewpoint.viewpointType)

  /**
   * Equality depends only on the core objects. Two wrappers over equal cores are equal even if
   * their cached Camera or geometry wrappers differ.
   */
  override fun equals(other: Any?): Boolean {
    return other is Viewpoint && coreViewpoint == other.coreViewpoint
  }

  /**
   * Derived from the core object, like equals, so wrappers over the same core produce the same
   * hash.
   */
  override fun hashCode(): Int = coreViewpoint.hash.toInt()

  /**
   * Wraps a CoreViewpoint through the internal constructor, so none of the cached fields are set.
   */
  internal object Factory : WrappingFactory<CoreViewpoint, Viewpoint>({ Viewpoint(it) })
}
