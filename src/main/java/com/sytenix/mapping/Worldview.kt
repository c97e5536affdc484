package com.sytenix.mapping

import com.sytenix.internal.jni.CoreWorldview
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Worldview specifies a particular country's or organization's world view for
 * which boundary line and other geographic renderings should be shown.
 */
public class Worldview internal constructor(
  internal val coreWorldview: CoreWorldview
) {
  /**
   * Constructs an instance for the provided country code.
   */
  public constructor(code: String) : this(CoreWorldview(code)) {}

  /**
   * Provides the country code for this instance.
   */
  public val code: String
    get() = coreWorldview.getCode()

  /**
   * Provides a localized string that can be presented to users as the common name for this instance.
   */
  public val displayName: String
    get() = coreWorldview.getDisplayName()

  /**
   * Each factory function wraps a predefined CoreWorldview. Worldview does not override equals, so
   * two instances compare by reference even when their codes match.
   */
  public companion object {
    /**
     * China world view.
     */
    public fun china(): Worldview {
      // The !! throws NullPointerException if the factory yields null for the core value. The same
      // applies to every predefined world view below.
      return Factory.convertToPublic(CoreWorldview.china())!!
    }
    /**
     * India world view.
     */
    public fun india(): Worldview {
      return Factory.convertToPublic(CoreWorldview.india())!!
    }
    /**
     * Israel world view.
     */
    public fun israel(): Worldview {
      return Factory.convertToPublic(CoreWorldview.israel())!!
    }
    /**
     * Japan world view.
     */
    public fun japan(): Worldview {
      return Factory.convertToPublic(CoreWorldview.japan())!!
    }
    /**
     * Morocco world view.
     */
    public fun morocco(): Worldview {
      return Factory.convertToPublic(CoreWorldview.morocco())!!
    }
    /**
     * Pakistan world view.
     */
    public fun pakistan(): Worldview {
      return Factory.convertToPublic(CoreWorldview.pakistan())!!
    }
    /**
     * South Korea world view.
     */
    public fun southKorea(): Worldview {
      return Factory.convertToPublic(CoreWorldview.southKorea())!!
    }
    /**
     * United Arab Emirates world view.
     */
    public fun unitedArabEmirates(): Worldview {
      return Factory.convertToPublic(CoreWorldview.unitedArabEmirates())!!
    }
    /**
     * United States of America world view.
     */
    public fun unitedStatesOfAmerica(): Worldview {
      return Factory.convertToPublic(CoreWorldview.unitedStatesOfAmerica())!!
    }
    /**
     * Vietnam world view.
     */
    public fun vietnam(): Worldview {
      return Factory.convertToPublic(CoreWorldview.vietnam())!!
    }
  }

  /**
   * Used by the predefined world views to wrap a CoreWorldview without going through the
   * code-based constructor.
   */
  internal object Factory : WrappingFactory<CoreWorldview, Worldview>({ Worldview(it) })
}
