package com.sytenix.mapping.symbology

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A dictionary renderer symbolizes graphics by using a dictionary symbol style.
 */
public class DictionaryRenderer internal constructor(
  coreDictionaryRenderer: CoreDictionaryRenderer,
  addToCache: Boolean,
) : Renderer(coreRenderer = coreDictionaryRenderer) {

  /**
   * Creates a dictionary renderer from the given style and field overrides.
   */
  public constructor(
    dictionarySymbolStyle: DictionarySymbolStyle,
    symbologyFieldOverrides: Map<String, String?> = emptyMap(),
    textFieldOverrides: Map<String, String?> = emptyMap(),
  ) : this(
    CoreDictionaryRenderer(
      dictionarySymbolStyle.coreDictionarySymbolStyle,
      symbologyFieldOverrides.createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING),
      textFieldOverrides.createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING),
    ),
    true
  ) {
    // Must stay in the secondary constructor body. The `= null` initializer of the backing field
    // runs earlier, during primary construction, and would overwrite it. Storing it makes the
    // getter return this exact instance instead of a wrapper of the core style.
    this._dictionarySymbolStyle = dictionarySymbolStyle
  }

  internal object Factory : WrapperCachingFactory<CoreDictionaryRenderer, DictionaryRenderer>(::DictionaryRenderer)

  internal val coreDictionaryRenderer: CoreDictionaryRenderer = coreDictionaryRenderer

  /**
   * Runs during primary construction, before the secondary constructor body, so the renderer is
   * cached before its style field is filled.
   */
  init {
    if (addToCache) {
      Factory.cache(coreDictionaryRenderer, this)
    }
  }

  private var _dictionarySymbolStyle: DictionarySymbolStyle? = null

  /**
   * The dictionary style used for this dictionary renderer.
   */
  public var dictionarySymbolStyle: DictionarySymbolStyle
    get() = _dictionarySymbolStyle
      ?: DictionarySymbolStyle.Factory.convertToPublic(coreDictionaryRenderer.dictionarySymbolStyle)!!.also {
        // The `!!` means a missing core style fails here rather than returning null.
        _dictionarySymbolStyle = it
      }
    set(value) {
      // The cached wrapper and the core value are updated together, so later reads match what was
      // set.
      _dictionarySymbolStyle = value
      coreDictionaryRenderer.dictionarySymbolStyle = value.coreDictionarySymbolStyle
    }

  private var _scaleExpression: ArcadeExpression? = null

  /**
   * An Arcade expression that scales features being displayed.
   */
  public var scaleExpression: ArcadeExpression?
    get() = _scaleExpression
      ?: ArcadeExpression.Factory.convertToPublic(coreDictionaryRenderer.scaleExpression).also { _scaleExpression = it }
    set(value) {
      // If the core expression is null, the getter stores null, so the next read queries the core
      // again.
      _scaleExpression = value
      // Passing null clears the expression on the core renderer too.
      coreDictionaryRenderer.scaleExpression = value?.coreArcadeExpression
    }

  /**
   * Converted on first read and then reused. It is exposed only as a read-only Map.
   */
  private var _symbologyFieldOverrides: MutableDictionaryImpl<String, String?>? = null

  /**
   * The map of symbology fields overridden for evaluation. This allows new values to
   * be provided for fields that contain symbology coding.
   */
  public val symbologyFieldOverrides: Map<String, String?>
    get() = _symbologyFieldOverrides
      ?: coreDictionaryRenderer.symbologyFieldOverrides.convertToPublic<String, String?>().also { _symbologyFieldOverrides = it }

  private var _textFieldOverrides: MutableDictionaryImpl<String, String?>? = null

  /**
   * The map of text fields overridden for evaluation. This allows new values to
   * be provided for fields that contain text information.
   */
  public val textFieldOverrides: Map<String, String?>
    get() = _textFieldOverrides
      ?: coreDictionaryRenderer.textFieldOverrides.convertToPublic<String, String?>().also { _textFieldOverrides = it }

  /**
   * Creates a deep copy of this DictionaryRenderer.
   * @return a deep copy of this DictionaryRenderer
   */
  public override fun clone(): DictionaryRenderer =
    Factory.convertToPublic(coreDictionaryRenderer.clone() as CoreDictionaryRenderer)!!

}
