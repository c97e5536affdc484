package reflect.jvm

import O5.U0_2
import O5.Y0_2
import U5.e_2
import U5.f_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * Returns a [KClass] instance that represents the JVM erasure of the given type.
 */
val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this

        is KTypeParameter -> {
            // Prefer the first upper bound that is a class other than an interface or annotation class
            (upperBounds.find {
                // Every bound is cast to U0_2 without a check; bounds whose descriptor is not e_2
                // never match.
                val descriptor = (it as U0_2).y().N0().s() as? e_2
                // If no bound qualifies, the first bound is used, recursing when it is itself a
                // type parameter; with no bounds the result is Any::class.
                descriptor != null && descriptor.h() != f_2.INTERFACE && descriptor.h() != f_2.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull())?.jvmErasure ?: Any::class
        }

        else -> throw Y0_2("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Returns a [KClass] instance that represents the JVM erasure of the type. If the type is a type parameter,
 * the JVM erasure is the erasure of its upper bound. The upper bound for a type parameter without an explicit one is [Any].
 */
val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw Y0_2(
        "Cannot calculate JVM erasure for type: $this"
    )
