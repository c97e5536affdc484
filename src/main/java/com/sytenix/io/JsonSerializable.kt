package com.sytenix.io

/**
 * An object that has a JSON form.
 */
public interface JsonSerializable {
    /**
     * Returns the JSON form of this object.
     */
    public fun toJson(): String
}
