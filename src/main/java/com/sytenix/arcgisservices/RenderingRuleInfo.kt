package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRenderingRuleInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information about a rendering rule for the layer.
 */
public class RenderingRuleInfo internal constructor(
    internal val coreRenderingRuleInfo: CoreRenderingRuleInfo
) {


    /**
     * Builds a rule from a name alone; the internal constructor instead wraps an existing core
     * object.
     */
    public constructor(name: String): this(coreRenderingRuleInfo = CoreRenderingRuleInfo(name))

    /**
     * Description of the rendering rule (short summary).
     */
    public val description: String
        get() = coreRenderingRuleInfo.description

    /**
     * The help text for the rendering rule.
     */
    public val help: String
        get() = coreRenderingRuleInfo.help

    /**
     * Name of the rendering rule.
     */
    public val name: String
        get() = coreRenderingRuleInfo.name

    /**
     * Used to wrap core rendering rule objects that come from elsewhere.
     */
    internal object Factory : WrappingFactory<CoreRenderingRuleInfo, RenderingRuleInfo>(::RenderingRuleInfo)
}
