package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A web tiled layer that loads its tiles from a tile service addressed through a URL template.
 *
 * @suppress
 */
public class CustomWebTiledLayer internal constructor(
  coreWebTiledLayer: CoreWebTiledLayer,
  addToCache: Boolean
) : WebTiledLayer(coreWebTiledLayer) {

  /**
   * The public constructor passes true, so only layers built that way register themselves here;
   * layers built through Factory use the internal constructor and its addToCache flag.
   */
  init {
    if (addToCache) Factory.cache(coreWebTiledLayer, this)
  }

  /**
   * Creates a layer referencing a tiled layer of a tile service.
   *
   * @param urlTemplate a url template referencing a tiled layer for a specific map.
   * @param subDomains a list of permitted subdomain strings.
   * @param tileInfo specifies the organization of the tile map's levels of detail (LODs).
   * @param fullExtent specifies the full extent of the tile map.
   */
  public constructor(urlTemplate: String, subDomains: List<String>, tileInfo: TileInfo, fullExtent: Envelope) : this(
    CoreWebTiledLayer(
      urlTemplate,
      subDomains.createCoreVector(CoreElementType.STRING),
      tileInfo.coreTileInfo,
      fullExtent.coreEnvelope
    ),
    true
  )

  /**
   * Factory builds wrappers from a CoreWebTiledLayer through the internal constructor.
   */
  internal object Factory : WrapperCachingFactory<CoreWebTiledLayer, CustomWebTiledLayer>(::CustomWebTiledLayer)
}
