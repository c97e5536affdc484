package com.sytenix.io

/**
 * Stands for a JSON null inside the unknown or unsupported JSON of an object, where a Kotlin null
 * cannot be held (in lists of values).
 */
public object JsonNull {
    override fun toString(): String = "null"
}
