package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreShapeTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An interactive tool for creating a shape.
 */
public class ShapeTool(internal val coreShapeTool: CoreShapeTool) : GeometryEditorTool(coreShapeTool) {

    /**
     * Constructs a [ShapeTool] tool for the given [ShapeToolType].
     */
    public constructor(shapeType: ShapeToolType) : this(CoreShapeTool.create(shapeType.coreShapeToolType))

    /**
     * Backing property for [configuration]
     */
    private lateinit var _configuration: InteractionConfiguration

    /**
     * A [InteractionConfiguration] object for the shape tool.
     */
    public var configuration: InteractionConfiguration
        get() {
            // The wrapper is created on first read and cached, so later reads return the same
            // instance instead of converting again.
            if (!::_configuration.isInitialized) {
                _configuration = InteractionConfiguration.Factory.convertToPublic(coreShapeTool.configuration)!!
            }
            return _configuration
        }
        set(value) {
            // Cache the assigned wrapper so the getter returns this exact object, then push its
            // core configuration down so the native tool uses it too.
            _configuration = value
            coreShapeTool.configuration = value.coreInteractionConfiguration
        }

    /**
     * The type of the shape tool. Cannot be modified.
     */
    public val shapeType: ShapeToolType
        get() = ShapeToolType.Factory.convertToPublic(coreShapeTool.shapeType)

    internal object Factory : WrappingFactory<CoreShapeTool, ShapeTool>(::ShapeTool)
}
