package reflect.jvm

import O5.j1_2
import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/**
 * Returns `true` if and only if each existing runtime Java element corresponding to this callable
 * (represented by [java.lang.reflect.Field], [java.lang.reflect.Method] and
 * [java.lang.reflect.Constructor]) is accessible; elements that are `null` are skipped.
 */
val KCallable<*>.isAccessible: Boolean
    get() = when (this) {
        is KMutableProperty<*> -> {
            // Must precede KProperty, which it extends, or the setter is never checked. A null
            // element passes because `!= false` treats null as true.
            javaField?.isAccessible != false && javaGetter?.isAccessible != false && javaSetter?.isAccessible != false
        }
        is KProperty<*> -> {
            javaField?.isAccessible != false && javaGetter?.isAccessible != false
        }
        is KProperty.Getter<*> -> {
            // Accessors check their owning property's backing field as well as their own method.
            property.javaField?.isAccessible != false && javaMethod?.isAccessible != false
        }
        is KMutableProperty.Setter<*> -> {
            property.javaField?.isAccessible != false && javaMethod?.isAccessible != false
        }
        is KFunction<*> -> {
            val method = javaMethod?.isAccessible != false
            // Function, method and constructor checks must all pass; each is skipped when absent.
            val function = (j1_2.b(this)?.S()?.b() as? AccessibleObject)?.isAccessible != false
            method && function && javaConstructor?.isAccessible != false
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${javaClass})")
    }
