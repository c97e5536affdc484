package reflect.jvm

import H6.K_2
import O5.i0_2
import O5.j1_2
import O5.k_2
import kotlin.reflect.KFunction

/**
 * Returns a [KFunction] instance corresponding to this function object,
 * or `null` if its class carries no Kotlin metadata.
 */
val <R> Function<R>.kotlinFunction: KFunction<R>?
    get() {
        @Suppress("UNCHECKED_CAST")
        val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
        // Empty d1 is treated like missing metadata and yields null.
        val data1 = metadata.d1.takeUnless { it.isEmpty() } ?: return null
        val (nameResolver, proto) = s6.h_2.j(data1, metadata.d2)
        val table = q6.h_2(proto.s0())
        // Bit 8 of xi is passed as a flag together with the metadata version mv.
        val index = q6.c_2(metadata.mv, (metadata.xi and 8) != 0)
        val descriptor = j1_2.h(javaClass, proto, nameResolver, table, index, K_2::loadFunction)
        return i0_2(k_2.r, descriptor) as KFunction<R>
    }
