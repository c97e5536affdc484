package com.sytenix.tasks.geodatabase

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGenerateGeodatabaseParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Specifies the parameters for generating a geodatabase from synchronizable features. A geodatabase can only contain the
 * geodatabase layers specified in this parameter object.
 */
public class GenerateGeodatabaseParameters internal constructor(
  internal val coreGenerateGeodatabaseParameters: CoreGenerateGeodatabaseParameters,
  addToCache: Boolean
) {

  init {
    if (addToCache) {
      Factory.cache(coreGenerateGeodatabaseParameters, this)
    }
  }

  /**
   * Creates a new core object and caches this wrapper, so converting that core later returns this
   * same instance.
   */
  public constructor() : this(CoreGenerateGeodatabaseParameters(), true)

  /**
   * Backing fields for the wrapper-typed properties. The first read wraps the core value and keeps
   * it, so later reads return the same object. A null core value is not kept, so the core is asked
   * again on the next read.
   */
  private var _extent: Geometry? = null

  private var _layerOptions: MutableListImpl<GenerateLayerOption>? = null

  private var _outSpatialReference: SpatialReference? = null

  /**
   * The core object is cloned and then wrapped through the factory. The non-null assertion relies
   * on a fresh clone always converting.
   */
  public fun clone(): GenerateGeodatabaseParameters =
    Factory.convertToPublic(coreGenerateGeodatabaseParameters.clone())!!

  /**
   * Indicates whether attachments must be uploaded, downloaded, or synced if the parent feature is uploaded, downloaded, or
   * synced.
   */
  public var attachmentSyncDirection: AttachmentSyncDirection
    get() = AttachmentSyncDirection.Factory.convertToPublic(coreGenerateGeodatabaseParameters.attachmentSyncDirection)
    set(value) {
      // Only the core value is stored. Reading converts back through the Factory, which throws for
      // a core value it has no case for.
      coreGenerateGeodatabaseParameters.attachmentSyncDirection = value.coreAttachmentSyncDirection
    }

  /**
   * The filter geometry used to query for input features. The geometry must either be a [PointCollection] that describes
   * the corners of the extent or an [Envelope] that describes the extent.
   *
   * @see [outSpatialReference]
   */
  public var extent: Geometry?
    get() = _extent ?: Geometry.Factory.convertToPublic(coreGenerateGeodatabaseParameters.extent).also { _extent = it }
    set(value) {
      // The cached field is set along with the core value, so the next read returns exactly the
      // object assigned, including null.
      _extent = value
      coreGenerateGeodatabaseParameters.extent = value?.coreGeometry
    }


  /**
   * Controls whether the export will contain annotations.
   */
  public var syncAnnotations: Boolean
    get() = coreGenerateGeodatabaseParameters.syncAnnotations
    set(value) {
      coreGenerateGeodatabaseParameters.syncAnnotations = value
    }

  /**
   * The list of layer options to be used during the export. When feature layers are specified in this list, a replica
   * containing just those layers will be generated.
   */
  public val layerOptions: List<GenerateLayerOption>
    get() = _layerOptions ?: coreGenerateGeodatabaseParameters.layerOptions.convertToPublic<GenerateLayerOption>().also {
      // Kept so each read returns the same list object instead of a fresh wrapper around the core
      // collection.
      _layerOptions = it
    }

  /**
   * Set to true to return attachments.
   */
  public var returnAttachments: Boolean
    get() = coreGenerateGeodatabaseParameters.returnAttachments
    set(value) {
      coreGenerateGeodatabaseParameters.returnAttachments = value
    }

  /**
   * Controls whether the export will contain attribute rules.
   */
  public var syncAttributeRules: Boolean
    get() = coreGenerateGeodatabaseParameters.syncAttributeRules
    set(value) {
      coreGenerateGeodatabaseParameters.syncAttributeRules = value
    }

  /**
   * Controls whether the export will contain contingent values.
   */
  public var syncContingentValues: Boolean
    get() = coreGenerateGeodatabaseParameters.syncContingentValues
    set(value) {
      coreGenerateGeodatabaseParameters.syncContingentValues = value
    }

  /**
   * Controls whether the export will contain dimensions.
   */
  public var syncDimensions: Boolean
    get() = coreGenerateGeodatabaseParameters.syncDimensions
    set(value) {
      coreGenerateGeodatabaseParameters.syncDimensions = value
    }

  /**
   * Indicates whether a two-way replica, a three-way replica, or a snapshot (one-way) replica will be created.
   */
  public var syncModel: SyncModel
    get() = SyncModel.Factory.convertToPublic(coreGenerateGeodatabaseParameters.syncModel)
    set(value) {
      coreGenerateGeodatabaseParameters.syncModel = value.coreSyncModel
    }

  /**
   * The Utility Network Sync Mode indicates which utility network topology data is included within the generated
   * geodatabase.
   */
  public var utilityNetworkSyncMode: UtilityNetworkSyncMode
    get() = UtilityNetworkSyncMode.Factory.convertToPublic(coreGenerateGeodatabaseParameters.utilityNetworkSyncMode)
    set(value) {
      coreGenerateGeodatabaseParameters.utilityNetworkSyncMode = value.coreUtilityNetworkSyncMode
    }

  /**
   * The spatial reference to be used in the generated [Geodatabase].
   */
  public var outSpatialReference: SpatialReference?
    get() = _outSpatialReference ?: SpatialReference.Factory.convertToPublic(coreGenerateGeodatabaseParameters.outSpatialReference).also { _outSpatialReference = it }
    set(value) {
      // As with extent, the cached wrapper and the core value are updated together.
      _outSpatialReference = value
      coreGenerateGeodatabaseParameters.outSpatialReference = value?.coreSpatialReference
    }

  public object Factory : WrapperCachingFactory<CoreGenerateGeodatabaseParameters, GenerateGeodatabaseParameters>({ core, new ->
    GenerateGeodatabaseParameters(core, new)
  })
}

/**
 * Wraps the core parameters as a CoreElement for code that works with generic core elements.
 */
internal val GenerateGeodatabaseParameters.coreElementForGenerateGeodatabaseParameters: CoreElement
  get() = CoreElement.fromGenerateGeodatabaseParameters(coreGenerateGeodatabaseParameters)
