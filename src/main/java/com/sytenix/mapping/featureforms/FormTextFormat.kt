package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormTextFormat

/**
 * The allowed formatting definition on a [TextFormElement].
 */
public sealed class FormTextFormat {
    
    /**
     * The text should be rendered as is.
     */
    public data object PlainText : FormTextFormat()
    
    /**
     * The text should be formatted in a supported subset of markdown.
     */
    public data object Markdown : FormTextFormat()
    
    internal object Factory {
        
        /**
         * A core value other than PLAINTEXT or MARKDOWN throws IllegalArgumentException rather
         * than falling back to PlainText.
         */
        fun convertToPublic(coreFormTextFormat: CoreFormTextFormat): FormTextFormat {
            return when (coreFormTextFormat) {
                CoreFormTextFormat.PLAINTEXT -> PlainText
                CoreFormTextFormat.MARKDOWN -> Markdown
                else -> throw IllegalArgumentException("Could not convert internal ${CoreFormTextFormat::class.simpleName} enum value to public type.")
            }
        }
    }
    
    /**
     * Exhaustive over the sealed class and the inverse of convertToPublic.
     */
    internal val coreFormTextFormat: CoreFormTextFormat
        get() = when (this) {
            PlainText -> CoreFormTextFormat.PLAINTEXT
            Markdown -> CoreFormTextFormat.MARKDOWN
        }
}
