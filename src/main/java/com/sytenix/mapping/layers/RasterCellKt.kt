@file:JvmName("RasterCellKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Returns an Element corresponding to this raster cell.
 */
public val RasterCell.coreElementForRasterCell: CoreElement
    get() = CoreElement.fromRasterCell(this.coreRasterCell)
