package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTileKey
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A TileKey represents a tile location within a tiled layer at a specific level of detail. It is
 * represented by a column, row and level values.
 */
public class TileKey internal constructor(
    internal val coreTileKey: CoreTileKey
) {
    /**
     * The arguments go to the core key in the order level, column, row, which differs from the
     * column-then-row wording in the class comment.
     */
    public constructor(level: Int, column: Int, row: Int) : this(CoreTileKey(level, column, row))

    public val level: Int get() = coreTileKey.level

    public val column: Int get() = coreTileKey.column

    public val row: Int get() = coreTileKey.row

    internal object Factory : 
        WrappingFactory<CoreTileKey, TileKey>(::TileKey)

    public override fun equals(other: Any?): Boolean {
        if (other == null || other !is TileKey) {
            return false
        }
        return coreTileKey.equals(other.coreTileKey)
    }
    
    /**
     * The core hash is narrowed with toInt(). Keys that are equal through the core equals still
     * hash alike, provided the core hash agrees with the core equals.
     */
    public override fun hashCode(): Int{ return  coreTileKey.hash().toInt() }
}
