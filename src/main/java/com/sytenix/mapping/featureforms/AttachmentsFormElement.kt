package com.sytenix.mapping.featureforms

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAttachmentsFormElement
import com.sytenix.internal.jni.CoreIsEditableChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An element to display attachments.
 */
public class AttachmentsFormElement internal constructor(
    internal val coreAttachmentsFormElement: CoreAttachmentsFormElement,
    addToCache: Boolean
) : FormElement(coreAttachmentsFormElement) {

    /**
     * Left unset until `input` is first read; the getter fills it.
     */
    private lateinit var _input: AttachmentsFormInput

    /**
     * Seeded once from the core element; later changes arrive only through the listener registered
     * in init.
     */
    private val _isEditable: MutableStateFlow<Boolean> = MutableStateFlow(coreAttachmentsFormElement.isEditable)

    /**
     * Indicates if the element is editable.
     */
    public val isEditable: StateFlow<Boolean> = _isEditable.asStateFlow()

    // keeps [isEditable] in sync with the core element
    private val isEditableChangedCallbackListener: CoreIsEditableChangedCallbackListener =
        CoreIsEditableChangedCallbackListener { _isEditable.value = it }

    init {
        // Only when addToCache is true is this wrapper stored in Factory's cache against its core
        // element.
        if (addToCache) {
            Factory.cache(coreAttachmentsFormElement, this)
        }
        // The listener is kept in a field, so it stays referenced for as long as this element
        // does. From here on, each core change updates `isEditable`.
        coreAttachmentsFormElement.setIsEditableChangedCallback(isEditableChangedCallbackListener)
    }

    /**
     * Adds an attachment with a name, content type, and byte data to the element.
     *
     * @param name the name of the attachment
     * @param contentType the content type string of the attachment
     * @param data the byte data of the attachment
     * @return a new [FormAttachment]
     */
    public fun addAttachment(name: String, contentType: String, data: ByteArray): FormAttachment {
        // throw an exception if the byte array is empty
        require(data.isNotEmpty()) { "Data byte array must not be empty." }
        // Throws NullPointerException if the converted attachment is null.
        return FormAttachment.Factory.convertToPublic(coreAttachmentsFormElement.addAttachment(name, contentType, data))!!
    }

    /**
     * Adds an attachment with a name, content type, and byte data to the element.
     *
     * @param name the name of the attachment
     * @param contentType the content type string of the attachment
     * @param data the byte data of the attachment
     * @return a new [FormAttachment], or null if the attachment could not be added
     */
    public fun addAttachmentOrNull(name: String, contentType: String, data: ByteArray): FormAttachment? =
        try {
            // An empty array throws IllegalArgumentException here, which the catch below turns
            // into null.
            require(data.isNotEmpty())
            FormAttachment.Factory.convertToPublic(coreAttachmentsFormElement.addAttachment(name, contentType, data))!!
        } catch (e: Throwable) {
            // Every Throwable becomes null: empty data, a core failure, or a null conversion.
            null
        }

    /**
     * Deletes an attachment from the element.
     *
     * @param attachment the attachment to delete
     */
    public fun deleteAttachment(attachment: FormAttachment) {
        coreAttachmentsFormElement.deleteAttachment(attachment.coreFormAttachment)
    }

    /**
     * Fetches existing attachments async for the element.
     *
     * @return a [Result] with either [kotlin.Unit] for success or [kotlin.Throwable] for failure
     */
    public suspend fun fetchAttachments(): Result<Unit> {
        val result = runCatching<Unit> {
            // A null task wrapper makes `!!` throw inside runCatching, so it is returned as a
            // failed Result.
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreAttachmentsFormElement.fetchAttachmentsAsync())
            coreTaskWrapper!!.await()
        }
        // cancellation is rethrown instead of being reported as a failure
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException. Rethrowing it keeps the calling
        // coroutine cancelled instead of returning a failure.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * This element's attachments.
     *
     * This attachment list represents all operations performed upon the element,
     * such as [addAttachment] and [deleteAttachment].
     */
    public val attachments: List<FormAttachment>
        get() = coreAttachmentsFormElement.attachments.convertToPublic()

    /**
     * The keyword assigned to the element.
     */
    public val keyword: String
        get() = coreAttachmentsFormElement.keyword

    /**
     * The input of the element, created from the core element on first access.
     */
    internal val input: AttachmentsFormInput
        get() {
            // Later reads return the same wrapper. If conversion yields null, `!!` throws,
            // `_input` stays unset, and the next read converts again.
            if (!::_input.isInitialized) {
                _input = AttachmentsFormInput.Factory.convertToPublic(coreAttachmentsFormElement.input)!!
            }
            return _input
        }

    internal object Factory :
        WrapperCachingFactory<CoreAttachmentsFormElement, AttachmentsFormElement>(::AttachmentsFormElement)
}
