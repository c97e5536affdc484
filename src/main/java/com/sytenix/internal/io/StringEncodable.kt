package com.sytenix.internal.io

/**
 * A value that is written as a fixed string in JSON (the sealed classes of string-valued enums).
 */
public interface StringEncodable {
    /** The string the value is written as. */
    public val encoding: String
}

/**
 * A [StringEncodable] with a case for strings that no known value has: the unknown string is kept
 * as the encoding.
 */
public interface UnknownStringEncodable : StringEncodable

