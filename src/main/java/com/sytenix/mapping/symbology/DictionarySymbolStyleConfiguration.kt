package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreDictionarySymbolStyleConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 *
 * A dictionary style constraint can be used to customize the results of these
 * 2D and 3D dictionary styles. The configuration, which is defined by the
 * designer of the dictionary, has a name, info detail, current value, and a
 * suggested domain of values.
 */
public class DictionarySymbolStyleConfiguration internal constructor(
    internal val coreDictionarySymbolStyleConfiguration: CoreDictionarySymbolStyleConfiguration
) {

    /**
     * Stays uninitialized until the first read of value or the first assignment to it.
     */
    private lateinit var _value: Any

    /**
     *
     * The suggested values for this dictionary style configuration.
     */
    public val domain: List<Any?>
        get() = coreDictionarySymbolStyleConfiguration.domain.convertToPublic()

    /**
     *
     * Any relevant details or information on this dictionary style configuration.
     * For example, what values impact the symbology.
     */
    public val info: String
        get() = coreDictionarySymbolStyleConfiguration.info

    /**
     *
     * The name of the dictionary style configuration.
     */
    public val name: String
        get() = coreDictionarySymbolStyleConfiguration.name

    /**
     *
     * The value of the dictionary style configuration. The value has to come
     * from the [domain].
     */
    public var value: Any
        get() {
            // Only the first read pulls from the core. Later reads return the cached object, even
            // if the core value changes elsewhere.
            if (!::_value.isInitialized) {
                // Throws NullPointerException if the core value converts to null.
                _value = coreDictionarySymbolStyleConfiguration.value.convertToPublic()!!
            }
            return _value
        }
        set(value) {
            // The cache is set before the core is written, so a later read returns the exact
            // object that was assigned.
            _value = value
            coreDictionarySymbolStyleConfiguration.value = _value.coreElement
        }

    internal object Factory : WrappingFactory<CoreDictionarySymbolStyleConfiguration, DictionarySymbolStyleConfiguration>(::DictionarySymbolStyleConfiguration)
}
