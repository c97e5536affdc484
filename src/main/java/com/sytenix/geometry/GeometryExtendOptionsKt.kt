@file:JvmName("GeometryExtendOptionsKt")

package com.sytenix.geometry

/**
 * Get the core enum value for the set of [GeometryExtendOptions] enum values.
 */
internal val Set<GeometryExtendOptions>.coreGeometryExtendOptions: Int
  get() = flatMap { listOf(it.coreGeometryExtendOptions) }
    .fold(0) { total, next -> total or next }
