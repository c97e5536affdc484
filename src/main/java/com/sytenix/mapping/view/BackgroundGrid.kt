package com.sytenix.mapping.view

import com.sytenix.Color
import com.sytenix.internal.jni.CoreBackgroundGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the background and optional grid lines drawn behind content that has
 * yet to be drawn.
 */
public class BackgroundGrid(internal val coreBackgroundGrid: CoreBackgroundGrid) {

    /**
     * Creates an instance of BackgroundGrid with given attributes for drawing the grid lines.
     *
     * @param color the color of the grid
     * @param lineColor the color of the grid's lines
     * @param lineWidth the width of the grid's lines
     * @param size the size of the grid
     */
    public constructor(
        color: Color = Color.white,
        lineColor: Color = Color.black,
        lineWidth: Float = 0.1f,
        size: Float = 20f
    ) : this(
        CoreBackgroundGrid(
            color.coreColor,
            lineColor.coreColor,
            lineWidth,
            size
        )
    )

    /**
     * The color of the background behind the grid lines.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreBackgroundGrid.color)!!
        set(value) { coreBackgroundGrid.color = value.coreColor }

    /**
     * The color of the grid lines.
     */
    public var lineColor: Color
        get() = Color.Factory.convertToPublic(coreBackgroundGrid.gridLineColor)!!
        set(value) { coreBackgroundGrid.gridLineColor = value.coreColor }

    /**
     * The width of the grid lines.
     * The default value is 0.1
     */
    public var lineWidth: Float
        get() = coreBackgroundGrid.gridLineWidth
        set(value) { coreBackgroundGrid.gridLineWidth = value }

    /**
     * The size of the individual background grid elements.
     * The default value is 20
     */
    public var size: Float
        get() = coreBackgroundGrid.gridSize
        set(value) { coreBackgroundGrid.gridSize = value }

    /**
     * Whether the background grid is visible; if true, the grid is shown in the background,
     * and otherwise it is hidden.
     */
    public var isVisible: Boolean
        get() = coreBackgroundGrid.isVisible
        set(value) { coreBackgroundGrid.isVisible = value }

    /**
     * Equality is delegated to the wrapped core grid, so two distinct wrappers around equal core
     * grids compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BackgroundGrid)
            return false

        return coreBackgroundGrid.equals(other.coreBackgroundGrid)
    }

    /**
     * The core hash is narrowed with toInt(), which keeps only the low 32 bits. This stays
     * consistent with equals as long as equal core grids hash alike.
     */
    override fun hashCode(): Int {
        return coreBackgroundGrid.hash().toInt()
    }

    /**
     * Wraps core grids returned from native calls as public BackgroundGrid instances.
     */
    internal object Factory : WrappingFactory<CoreBackgroundGrid, BackgroundGrid>(
        { BackgroundGrid(it) }
    )
}
