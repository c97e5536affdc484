/*
 * Wraps a core geometry editor style so that each symbol and the grow effect can be read and set
 * as public wrapper objects, while opacity is passed straight through. Each wrapped property keeps
 * a private cache. A read returns the cache, or converts the core value once and stores it. A
 * write updates the cache and then hands the value's core handle to the core style.
 * GeometryEditorTool gets its style through Factory, and when a style is assigned to a tool, it
 * passes coreGeometryEditorStyle on to its own core tool.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorStyle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Symbol

/**
 * Provides styling for the geometry editor.
 */
public class GeometryEditorStyle internal constructor(
    internal val coreGeometryEditorStyle: CoreGeometryEditorStyle
) {

    /**
     * Creates a new instance of a GeometryEditorStyle with all properties set to their
     * default values.
     */
    public constructor() : this(CoreGeometryEditorStyle())

    // A symbol for the bounding box handles
    private var _boundingBoxHandleSymbol: Symbol? = null
    /**
     * Reads check the cache first. Only when the cache is null is the core bounding box handle
     * symbol converted, and `also` stores the result so later reads skip the conversion.
     */
    public var boundingBoxHandleSymbol: Symbol?
        get() = _boundingBoxHandleSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.boundingBoxHandleSymbol).also {
                // `also` stores whatever the conversion returned, including null, so a core style
                // with no symbol here is converted again on every read.
                _boundingBoxHandleSymbol = it
            }
        set(value) {
            // The exact instance passed in is cached, so reading the property right after setting
            // it returns that same object without asking the core style.
            _boundingBoxHandleSymbol = value
            // A null value becomes a null core symbol and clears the symbol on the core style. The
            // cache is null as well, so the next read converts from the core style again.
            coreGeometryEditorStyle.boundingBoxHandleSymbol = value?.coreSymbol
        }

    // A symbol for the bounding box
    private var _boundingBoxSymbol: Symbol? = null
    /**
     * This property follows the same cache-then-convert pattern. The caches belong to each
     * wrapper, so two GeometryEditorStyle objects wrapping the same core style each keep their own
     * cached Symbol.
     */
    public var boundingBoxSymbol: Symbol?
        get() = _boundingBoxSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.boundingBoxSymbol).also {
                _boundingBoxSymbol = it
            }
        set(value) {
            _boundingBoxSymbol = value
            coreGeometryEditorStyle.boundingBoxSymbol = value?.coreSymbol
        }

    // A symbol for the feedback line
    private var _feedbackLineSymbol: Symbol? = null
    public var feedbackLineSymbol: Symbol?
        get() = _feedbackLineSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.feedbackLineSymbol).also {
                // Once this cache is filled, reads no longer consult the core style. A change made
                // to the same core style through another wrapper is not picked up here until this
                // wrapper's setter runs.
                _feedbackLineSymbol = it
            }
        set(value) {
            _feedbackLineSymbol = value
            coreGeometryEditorStyle.feedbackLineSymbol = value?.coreSymbol
        }

    // A symbol for the feedback vertices
    private var _feedbackVertexSymbol: Symbol? = null
    public var feedbackVertexSymbol: Symbol?
        get() = _feedbackVertexSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.feedbackVertexSymbol).also {
                _feedbackVertexSymbol = it
            }
        set(value) {
            _feedbackVertexSymbol = value
            coreGeometryEditorStyle.feedbackVertexSymbol = value?.coreSymbol
        }

    // A symbol for the fill
    private var _fillSymbol: Symbol? = null
    public var fillSymbol: Symbol?
        get() = _fillSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.fillSymbol).also {
                _fillSymbol = it
            }
        set(value) {
            _fillSymbol = value
            coreGeometryEditorStyle.fillSymbol = value?.coreSymbol
        }

    // An animation effect for the geometry editor symbols
    private var _growEffect: GeometryEditorGrowEffect? = null
    /**
     * This property follows the symbol pattern, but it converts through
     * GeometryEditorGrowEffect.Factory and writes coreGeometryEditorGrowEffect. The core style
     * therefore receives the effect's own core handle rather than a symbol.
     */
    public var growEffect: GeometryEditorGrowEffect?
        get() = _growEffect ?: GeometryEditorGrowEffect.Factory.convertToPublic(coreGeometryEditorStyle.growEffect).also {
                _growEffect = it
            }
        set(value) {
            _growEffect = value
            coreGeometryEditorStyle.growEffect = value?.coreGeometryEditorGrowEffect
        }

    // A symbol for the line geometry
    private var _lineSymbol: Symbol? = null
    public var lineSymbol: Symbol?
        get() = _lineSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.lineSymbol).also {
                _lineSymbol = it
            }
        set(value) {
            _lineSymbol = value
            coreGeometryEditorStyle.lineSymbol = value?.coreSymbol
        }

    // A symbol for the mid vertices
    private var _midVertexSymbol: Symbol? = null
    public var midVertexSymbol: Symbol?
        get() = _midVertexSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.midVertexSymbol).also {
                _midVertexSymbol = it
            }
        set(value) {
            _midVertexSymbol = value
            coreGeometryEditorStyle.midVertexSymbol = value?.coreSymbol
        }

    /**
     * A symbol used to display multiple potential candidates to snap to.
     */
    private var _multipleSnapCandidatesSymbol: Symbol? = null
    public var multipleSnapCandidatesSymbol: Symbol?
        get() = _multipleSnapCandidatesSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.multipleSnapCandidatesSymbol).also {
            _multipleSnapCandidatesSymbol = it
        }
        set(value) {
            _multipleSnapCandidatesSymbol = value
            coreGeometryEditorStyle.multipleSnapCandidatesSymbol = value?.coreSymbol
        }

    // The opacity of the geometry editor symbols
    public var opacity: Float
        get() = coreGeometryEditorStyle.opacity
        set(value) {
            // Opacity has no cache: every read and write goes straight to the core style. The
            // Float is passed unchanged, with no range check in this class.
            coreGeometryEditorStyle.opacity = value
        }

    // A symbol for the rotate handle
    private var _rotateHandleSymbol: Symbol? = null
    public var rotateHandleSymbol: Symbol?
        get() = _rotateHandleSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.rotateHandleSymbol).also {
                _rotateHandleSymbol = it
            }
        set(value) {
            _rotateHandleSymbol = value
            coreGeometryEditorStyle.rotateHandleSymbol = value?.coreSymbol
        }

    // A symbol for the selected mid vertex
    private var _selectedMidVertexSymbol: Symbol? = null
    public var selectedMidVertexSymbol: Symbol?
        get() = _selectedMidVertexSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.selectedMidVertexSymbol).also {
                _selectedMidVertexSymbol = it
            }
        set(value) {
            _selectedMidVertexSymbol = value
            coreGeometryEditorStyle.selectedMidVertexSymbol = value?.coreSymbol
        }

    // A symbol for the selected vertex
    private var _selectedVertexSymbol: Symbol? = null
    /**
     * Each symbol property is independent: setting one neither reads nor clears the cache of any
     * other.
     */
    public var selectedVertexSymbol: Symbol?
        get() = _selectedVertexSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.selectedVertexSymbol).also {
                _selectedVertexSymbol = it
            }
        set(value) {
            _selectedVertexSymbol = value
            coreGeometryEditorStyle.selectedVertexSymbol = value?.coreSymbol
        }

    // A symbol for feedback when snapped to a line
    private var _snappedToLineSymbol: Symbol? = null
    public var snappedToLineSymbol: Symbol?
        get() = _snappedToLineSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.snappedToLineSymbol).also {
                _snappedToLineSymbol = it
            }
        set(value) {
            _snappedToLineSymbol = value
            coreGeometryEditorStyle.snappedToLineSymbol = value?.coreSymbol
        }

    /**
     * A symbol for feedback when snapped to a vertex.
     */
    private var _snappedToVertexSymbol: Symbol? = null
    public var snappedToVertexSymbol: Symbol?
        get() = _snappedToVertexSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.snappedToVertexSymbol).also {
                _snappedToVertexSymbol = it
            }
        set(value) {
            _snappedToVertexSymbol = value
            coreGeometryEditorStyle.snappedToVertexSymbol = value?.coreSymbol
        }

    // A symbol for the vertex
    private var _vertexSymbol: Symbol? = null
    public var vertexSymbol: Symbol?
        get() = _vertexSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.vertexSymbol).also {
                _vertexSymbol = it
            }
        set(value) {
            _vertexSymbol = value
            coreGeometryEditorStyle.vertexSymbol = value?.coreSymbol
        }

    /**
     * A symbol for the vertex text.
     */
    private var _vertexTextSymbol: Symbol? = null
    public var vertexTextSymbol: Symbol?
        get() = _vertexTextSymbol ?: Symbol.Factory.convertToPublic(coreGeometryEditorStyle.vertexTextSymbol).also {
                _vertexTextSymbol = it
            }
        set(value) {
            _vertexTextSymbol = value
            coreGeometryEditorStyle.vertexTextSymbol = value?.coreSymbol
        }

    /**
     * The constructor reference lets the factory build a wrapper around an existing core style, as
     * GeometryEditorTool does. A wrapper made this way starts with every cache empty, so its first
     * reads convert the core style's current symbols. The public no-argument constructor instead
     * creates a fresh core style with default values.
     */
    public object Factory : WrappingFactory<CoreGeometryEditorStyle, GeometryEditorStyle>(::GeometryEditorStyle)
}
