package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreTextChangedCallbackListener
import com.sytenix.internal.jni.CoreTextFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The form element serves to display read-only text information. the
 * formatting of [text] should be interpreted according to the [format].
 *
 * @see [FormTextFormat]
 */
public class TextFormElement internal constructor(
    internal val coreTextFormElement: CoreTextFormElement,
    addToCache: Boolean
) : FormElement(coreTextFormElement) {
    
    /**
     * Seeded with the core text at construction, so collectors get a value before any change
     * callback fires.
     */
    private val _text: MutableStateFlow<String> = MutableStateFlow(coreTextFormElement.text)
    public val text: StateFlow<String> = _text.asStateFlow()
    
    /**
     * The formatting in which the [text] property should be interpreted
     */
    public val format: FormTextFormat
        get() = FormTextFormat.Factory.convertToPublic(coreTextFormElement.format)
    
    /**
     * Held in a field so the listener lives as long as this element. Each new text from the core
     * replaces the flow value.
     */
    private val textChangedCallbackListener = CoreTextChangedCallbackListener {
        _text.value = it
    }
    
    init {
        if (addToCache) {
            Factory.cache(coreTextFormElement, this)
        }
        // Hooked up in init so that any text change after construction reaches the text flow.
        coreTextFormElement.textChangedCallback = textChangedCallbackListener
    }
    
    internal object Factory: WrapperCachingFactory<CoreTextFormElement, TextFormElement>({ core, addToCache ->
        TextFormElement(core, addToCache)
    })
}
