package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreSourceObjectPosition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Specifies the position on an input polyline (derived from sourceIndex) that is associated with a returned analysis feature.
 */
public class SourceObjectPosition internal constructor(internal val coreSourceObjectPosition: CoreSourceObjectPosition) {

    /**
     * Creates a SourceObjectPosition object with the specified sourceIndex, sourceOid and position values.
     *
     * @param sourceIndex the index of the input polyline that is associated with the analysis feature
     * @param sourceOid an ID for the source feature within the given sourceIndex
     * @param position the position on the input polyline
     */
    public constructor(sourceIndex: Int, sourceOid: Long, position: Double) : this(CoreSourceObjectPosition(sourceIndex,
        sourceOid, position))

    /**
     *  The source feature's offset position along the polyline identified by sourceIndex.
     */
    public var position: Double
        get() {
            // Every accessor reads or writes the wrapped core object directly with no local copy,
            // so a change made through the core object is seen here at once.
            return coreSourceObjectPosition.position
        }
        set(value) {
            coreSourceObjectPosition.position = value
        }

    /**
     * The index of the input polyline used to create this analysis feature.
     */
    public var sourceIndex: Int
        get() {
            return coreSourceObjectPosition.sourceIndex
        }
        set(value) {
            coreSourceObjectPosition.sourceIndex = value
        }

    /**
     * The ID for the source feature.
     */
    public var sourceObjectId: Long
        get() {
            return coreSourceObjectPosition.sourceObjectId
        }
        set(value) {
            coreSourceObjectPosition.sourceObjectId = value
        }

    /**
     * Builds public wrappers around existing core objects through the internal constructor, so
     * wrapping never creates a new core object.
     */
    internal object Factory : WrappingFactory<CoreSourceObjectPosition, SourceObjectPosition>(::SourceObjectPosition)
}
