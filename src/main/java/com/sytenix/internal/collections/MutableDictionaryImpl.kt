/*
 * Presents a native CoreDictionary as a Kotlin MutableMap, converting keys and values through the
 * supplied lambdas or converter. Reads try a local cache first and fall back to the core, caching
 * what they convert. Writes and removals update both the cache and the core. The entry set and its
 * iterator are stateless views that route changes back through the outer map.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import java.util.ConcurrentModificationException

/**
 * An implementation of a Map which is backed by a [CoreDictionary].
 *
 * If other combinations of Key/Value are needed, then conversion Lambdas must be supplied.
 */
internal class MutableDictionaryImpl<K : Any, V>(
    internal val coreDictionary: CoreDictionary,
    private val convertKeyToInternal: (K) -> CoreElement =
        coreDictionary.keyType.toElementLambda(),
    private val convertValueToInternal: (V) -> CoreElement =
        coreDictionary.valueType.toElementLambda(),
    private val coreElementConverter: CoreElementConverter<V>? = null,
    caseInsensitiveKeys: Boolean = false,
) : AbstractMutableMap<K, V>() {

    /**
     * Size comes from the core, not the cache, because the cache is filled lazily and may hold
     * only some entries.
     */
    override val size: Int
        get() = coreDictionary.size.toInt()

    /**
     * Values already converted to their public form, keyed by the public key. String keys are
     * compared case-insensitively when requested.
     */
    private val cache: MutableMap<K, V> = if (caseInsensitiveKeys) {
        // Case-insensitive lookup needs string keys, so any other key type fails here with
        // IllegalArgumentException.
        require(coreDictionary.keyType == CoreElementType.STRING)
        // Under this comparator "Key" and "KEY" compare as 0, so they share one cache slot.
        sortedMapOf<K, V>(
            Comparator(Companion::caseInsensitiveComparator)
        )
    } else {
        LinkedHashMap()
    }

    override fun put(key: K, value: V): V? = convertKeyToInternal(key).use { keyElement ->
        val prevValue = cache.put(key = key, value = value) ?: getFromCore(coreKey = keyElement)
        convertValueToInternal(value).use { valueElement ->
            coreDictionary.replace(
                keyElement,
                valueElement,
            )
        }
        prevValue
    }

    override fun get(key: K): V? {
        // On a cache miss the converted value is cached. A key missing from the core returns null
        // and caches nothing.
        return cache[key] ?: convertKeyToInternal(key).use { keyElement ->
            coreDictionary.at(keyElement)?.use { valueElement ->
                (coreElementConverter?.convertValueToPublic(valueElement)
                    ?: valueElement.convertToPublic<V>()).also { value ->
                    cache[key] = value
                }
            }
        }
    }

    override fun remove(key: K): V? = convertKeyToInternal(key).use { keyElement ->
        val prevValue = cache.remove(key) ?: getFromCore(keyElement)
        coreDictionary.remove(keyElement)
        prevValue
    }

    override fun clear() {
        cache.clear()
        coreDictionary.removeAll()
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MutableSetImpl()

    /**
     * Just clears the internal cache of the Dictionary.
     */
    fun clearCache() {
        // The core keeps its entries, so later reads convert them again.
        cache.clear()
    }

    override fun containsKey(key: K): Boolean {
        // Asks the core without converting or caching the value.
        return cache.containsKey(key) || convertKeyToInternal(key).use { keyElement ->
            coreDictionary.contains(keyElement)
        }
    }

    /**
     * Uses the custom converter when one was given, otherwise the generic conversion; the core
     * element is released afterwards.
     */
    private fun getFromCore(coreKey: CoreElement): V? =
        coreDictionary.at(coreKey)?.use { coreElementConverter?.convertValueToPublic(it) ?: it.convertToPublic<V>() }

    inner class MutableSetImpl : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
        override val size: Int
            get() = this@MutableDictionaryImpl.size

        /**
         * An existing key with a different value is not contained, so it is still put and true is
         * returned.
         */
        override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = if (contains(element)) {
            false
        } else {
            this@MutableDictionaryImpl.put(element.key, element.value)
            true
        }

        /**
         * A null from get is ambiguous, so a null-valued entry matches only when the key is really
         * present. For example, an absent key "a" gives false even for the entry ("a", null).
         */
        override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
            this@MutableDictionaryImpl[element.key].let {
                if (it == null) element.value == null && this@MutableDictionaryImpl.containsKey(
                    element.key
                )
                else it == element.value
            }

        override fun clear() = this@MutableDictionaryImpl.clear()

        override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = if (contains(element)) {
            this@MutableDictionaryImpl.remove(element.key)
            true
        } else {
            false
        }

        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MutableIteratorImpl()

        inner class MutableIteratorImpl :
            MutableIterator<MutableMap.MutableEntry<K, V>> {
            // The keys are fetched on the first hasNext or next, and their count is read once, so
            // the number of steps ignores later changes.
            private val coreKeys: CoreArray by lazy { coreDictionary.keys }
            private val size by lazy { coreKeys.size }
            private var currentPos: Int = 0
            private var currentEntry: MutableEntryImpl? = null
            // With three keys, positions 0 to 2 are returned, and hasNext turns false at 3.
            override fun hasNext(): Boolean = currentPos < size

            override fun next(): MutableMap.MutableEntry<K, V> {
                if (!hasNext()) throw java.util.NoSuchElementException("Iterator has no more elements left.")
                // Releasing the previous entry's core key makes a kept entry fall back to
                // converting its public key.
                currentEntry?.dispose()
                return MutableEntryImpl(coreKeys.at(currentPos.toLong())!!).also {
                    currentEntry = it
                    currentPos++
                }
            }

            // A repeated call, or one before next, does nothing because currentEntry is then null.
            override fun remove() {
                currentEntry?.run {
                    remove()
                    dispose()
                }
                currentEntry = null
            }
        }

        inner class MutableEntryImpl(coreKey: CoreElement) :
            MutableMap.MutableEntry<K, V> {
            private var coreKey: CoreElement? = coreKey

            override val key: K = coreKey.convertToPublic()

            override val value: V
                get() {
                    val internalKey = coreKey
                    return cache[key] ?: if (internalKey == null) {
                        convertKeyToInternal(key).use { convertedKey ->
                            getFromCoreAndCacheOrThrowIfNotPresent(key = key, coreKey = convertedKey)
                        }
                    } else {
                        getFromCoreAndCacheOrThrowIfNotPresent(key = key, coreKey = internalKey)
                    }
                }

            /**
             * A key listed by the iterator but absent from the core signals removal in the
             * meantime, hence the exception rather than null.
             */
            private fun getFromCoreAndCacheOrThrowIfNotPresent(key: K, coreKey: CoreElement): V {
                val errorMessage = "There is no value associated with the " +
                        "key $key in the dictionary. This may be due to concurrent modification " +
                        "of the dictionary's contents."
                (coreDictionary.at(coreKey) ?: throw ConcurrentModificationException(errorMessage))
                    .use { elem ->
                        return (coreElementConverter?.convertValueToPublic(elem) ?: elem.convertToPublic<V>())
                            .also { valueFromCore -> cache[key] = valueFromCore }
                    }
            }

            /**
             * The old value is read first, which can throw if the key is gone, and only then are
             * the cache and the core updated.
             */
            override fun setValue(newValue: V): V = value.also {
                cache[key] = newValue
                convertValueToInternal(newValue).use { valueElement ->
                    val internalKey = coreKey
                    if (internalKey != null) {
                        coreDictionary.replace(internalKey, valueElement)
                    } else {
                        convertKeyToInternal(key).use { keyElement ->
                            coreDictionary.replace(keyElement, valueElement)
                        }
                    }
                }
            }

            fun remove() {
                cache.remove(key)
                val internalKey = coreKey
                if (internalKey == null) {
                    convertKeyToInternal(key).use { keyElement -> coreDictionary.remove(keyElement) }
                } else {
                    coreDictionary.remove(internalKey)
                }
            }

            override fun toString(): String = "$key=$value"
            fun dispose() {
                coreKey?.run { dispose() }
                coreKey = null
            }
        }
    }

    companion object {
        /**
         * The casts hold once the constructor's require has checked that the keys are strings.
         */
        internal fun <K> caseInsensitiveComparator(k1: K, k2: K): Int =
            String.CASE_INSENSITIVE_ORDER.compare(k1 as String, k2 as String)
    }

}
