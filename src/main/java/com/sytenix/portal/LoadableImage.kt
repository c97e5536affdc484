package com.sytenix.portal

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreLoadableImage
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A LoadableImage represents either an image referenced by a URI, or an
 * image that exists in memory.
 *
 * @see [LoadableImage.createWithImage]
 * @see [Loadable]
 */
public class LoadableImage internal constructor(internal val coreLoadableImage: CoreLoadableImage) : Loadable by LoadableImplWithCore(coreLoadableImage) {

  internal object Factory : WrappingFactory<CoreLoadableImage, LoadableImage>({ LoadableImage(it) })

  /**
   * Null means not fetched yet. A null image from core is therefore queried again on every access.
   */
  private var _image: BitmapDrawable? = null
  private var _uri: String? = null

  /**
   * Complete URI used to lookup the image.
   */
  public val uri: String get() = _uri ?: coreLoadableImage.uri.apply { _uri = this }

  /**
   * The image represented by this LoadableImage. This will be null unless it is loaded using the uri property.
   * The image instance is optionally provided at creation if the image is loaded from memory.
   */
  public val image: BitmapDrawable?
  get() = _image ?: coreLoadableImage.image?.bitmapDrawable.apply { _image = this }

  public companion object {
    /**
     * Creates an instance of a LoadableImage with the specified BitmapDrawable.
     */
    public fun createWithImage(image: BitmapDrawable): LoadableImage {
      // Seeding the cache makes image return the caller's own drawable instance instead of one
      // converted back from the core image.
      return LoadableImage(CoreLoadableImage(image.coreImage)).apply { _image = image }
    }
  }

  /**
   * Creates an instance of a LoadableImage with the specified uri.
   *
   * @param uri a complete URI used to lookup the image.
   */
  public constructor(uri: String) : this(CoreLoadableImage(uri)) {
    // Seeding the cache makes uri return the constructor argument without a read from the core
    // object.
    this._uri = uri
  }
}
