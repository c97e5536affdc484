/*
 * Makes read-only copies of lists and maps. Sizes 0 and 1 get empty or singleton forms; larger
 * inputs are copied first, so later changes to the source don't show.
 */
package app.image

import java.util.Collections

internal fun <T : Any?> List<T>.toImmutableList() = when (this.size) {
    0 -> emptyList()
    1 -> Collections.singletonList(this[0])
    else -> Collections.unmodifiableList(ArrayList(this))
}

internal fun <K : Any?, V : Any?> Map<K, V>.toImmutableMap(): Map<K, V> = when (this.size) {
    0 -> emptyMap()
    1 -> {
        val entry = this.entries.first()
        Collections.singletonMap(entry.key, entry.value)
    }
    else -> Collections.unmodifiableMap(LinkedHashMap(this))
}
