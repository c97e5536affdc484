package com.sytenix.geometry

/**
 * A latitude value represents the distance from the equator, specified in the angular units
 * of degrees.
 */
@JvmInline
public value class Latitude(public val value: Double)
