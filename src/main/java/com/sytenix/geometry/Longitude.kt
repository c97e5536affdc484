package com.sytenix.geometry

/**
 * Represents longitude in decimal degrees east of the Prime Meridian (0 degrees). The value is intended to be
 * between -180 and +180 and measured in degrees but no normalization is required.
 *
 */
@JvmInline
public value class Longitude
/**
 * Creates a new instance of the Longitude with the value in decimal degrees east of the Prime Meridian (0
 * degrees)
 *
 * @param value longitude in decimal degrees
 */(public val value: Double)
