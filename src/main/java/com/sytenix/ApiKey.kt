/*
 * Wraps a key string; create returns null for an empty string, so every ApiKey it builds holds at
 * least one character.
 */
package com.sytenix

import kotlin.jvm.JvmInline

@JvmInline
value class ApiKey private constructor(private val value: String) {

    internal val coreApiKey: String
        get() = value

    override fun toString(): String = value

    companion object {
        fun create(value: String): ApiKey? {
            return if (value.isEmpty()) {
                null
            } else {
                ApiKey(value)
            }
        }
    }
}
