package reflect.jvm

import O5.U0_2
import O5.j1_2
import L5.v_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType

/**
 * Returns a Java [Constructor] instance for this function, if it can be found, or `null` otherwise.
 */
val <T> KFunction<T>.javaConstructor: Constructor<T>?
    get() = j1_2.b(this)?.Q()?.b() as? Constructor<T>

/**
 * Returns a Java [Field] instance corresponding to this property, if it exists, or `null` otherwise.
 */
val KProperty<*>.javaField: Field?
    get() = j1_2.d(this)?.h0()

/**
 * Returns a Java [Method] instance corresponding to this property's getter, if it exists, or `null` otherwise.
 */
val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

/**
 * Returns a Java [Method] instance for this function, if it can be found, or `null` otherwise.
 */
val KFunction<*>.javaMethod: Method?
    get() = j1_2.b(this)?.Q()?.b() as? Method

/**
 * Returns a Java [Method] instance corresponding to this property's setter, if it exists, or `null` otherwise.
 */
val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod

/**
 * Returns a Java [Type] instance corresponding to this type.
 */
val KType.javaType: Type
    get() = (this as U0_2).d() ?: v_2.f(this)
