package com.sytenix.mapping.featureforms

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGroupFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A Group Form element contains multiple child form elements. It groups these elements together and can manage
 * the visibility and editability of them.
 */
public class GroupFormElement internal constructor(
    internal val coreGroupFormElement: CoreGroupFormElement,
    addToCache: Boolean
) : FormElement(coreGroupFormElement) {
    
    init {
        // Registers this wrapper against its core element only when the factory asks for it.
        if (addToCache) {
            Factory.cache(coreGroupFormElement, this)
        }
    }
    
    /**
     * The child elements contained in this group.
     */
    public val elements: List<FormElement> get() = coreGroupFormElement.elements.convertToPublic()
    
    /**
     * The initial state of the form group at form initialization time.
     */
    public val initialState: FormGroupState
        get() = FormGroupState.Factory.convertToPublic(coreGroupFormElement.initialState)
    
    /**
     * The factory passes the core element and the cache flag straight to the constructor. Caching
     * happens in init rather than here.
     */
    internal object Factory: WrapperCachingFactory<CoreGroupFormElement, GroupFormElement>({ core, addToCache ->
        GroupFormElement(core, addToCache)
    })
}
