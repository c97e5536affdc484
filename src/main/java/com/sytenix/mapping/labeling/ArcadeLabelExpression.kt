package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ArcadeLabelExpression contains an Arcade expression used for labeling.
 */
public class ArcadeLabelExpression internal constructor(
    internal val coreArcadeLabelExpression: CoreArcadeLabelExpression
) : LabelExpression(coreArcadeLabelExpression) {

    /**
     * Constructs an ArcadeLabelExpression from the given [arcadeString].
     *
     * The default constructor sets the Arcade string to the default of an empty string ("") meaning
     * no expression.
     *
     * @param arcadeString String representing an Arcade expression. Default is ""
     */
    public constructor(arcadeString: String = "") :
        this(CoreArcadeLabelExpression(arcadeString))

    /**
     * Constructs an ArcadeLabelExpression from the given [arcadeExpression]
     *
     * @param arcadeExpression The given [ArcadeExpression]. No default is supplied.
     */
    public constructor(arcadeExpression: ArcadeExpression) :
        this(CoreArcadeLabelExpression(arcadeExpression.coreArcadeExpression))

    /**
     * Returns a copy of this.
     */
    override fun clone(): ArcadeLabelExpression {
        // The core clone is cast to CoreArcadeLabelExpression, so a core clone of another type
        // throws ClassCastException. The !! makes a null result from the factory throw
        // NullPointerException, so this never returns null.
        return Factory.convertToPublic(coreArcadeLabelExpression.clone() as CoreArcadeLabelExpression)!!
    }

    /**
     * Helper for type conversion between core and public type.
     */
    internal object Factory : WrappingFactory<CoreArcadeLabelExpression, ArcadeLabelExpression>({ ArcadeLabelExpression(it) })
}
