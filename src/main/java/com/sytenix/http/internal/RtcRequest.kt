/*
 * Presents a native CoreRequest as the library's Request type, and RtcRequest.create picks the
 * subclass from the core object's type. Most properties are read from the core request on first
 * access and then cached. Parameters are copied during construction. The header and parameter
 * lists are fresh copies, so editing them does not write back into the core request.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreRequest
import com.sytenix.internal.jni.CoreRequestType
import com.sytenix.internal.jni.CoreTileRequest

internal open class RtcRequest(private val coreRequest: CoreRequest) :
    BaseRequest(associatedCoreRequest = coreRequest) {

    override val url: String by lazy { coreRequest.uri }

    private fun convertToRequestParameters(coreDictionary: CoreDictionary): List<Request.Parameter> {
        val itemParams = coreDictionary.convertToPublic<String, String>()
        val params = mutableListOf<Request.Parameter>()
        itemParams.forEach { (key, value) ->
            params.add(Request.Parameter(name = key, value = value))
        }
        return params
    }

    private fun initializeParams(): List<Request.Parameter> {
        return convertToRequestParameters(coreRequest.parameters)
    }

    /**
     * Filled during construction rather than lazily; the getter below returns this same list, so
     * edits made through parameters persist for later reads.
     */
    private val _parameters: MutableList<Request.Parameter> = initializeParams().toMutableList()
    override val parameters: MutableList<Request.Parameter>
        get() = _parameters

    override val headers: MutableList<Request.Header> by lazy {
        coreRequest
            .headers
            .convertToPublic<String, String>()
            .map { Request.Header(name = it.key, value = it.value) }
            .toMutableList()
    }

    override val httpOperation: HttpOperation by lazy {
        coreRequest.httpOperation.convertToPublic()
    }

    override val contentType: String by lazy {
        coreRequest.contentType
    }

    override val rawData: ByteArray? by lazy {
        // Only a RawPost operation exposes body bytes; for any other operation this is null even
        // if the core request holds a body.
        if (httpOperation == HttpOperation.RawPost) {
            coreRequest.body?.byteArray
        } else {
            null
        }
    }

    override val fileParts: List<FilePart> by lazy {
        // use closes the attachments dictionary after all parts are mapped, also when reading one
        // of them throws.
        coreRequest.attachments.use { coreDictionary ->
            val size = coreDictionary.size
            (0..<size).map { index ->
                val attachment = coreDictionary.at(index).valueAsRequestAttachment
                val parameterName = attachment.parameterName
                val contentType = attachment.contentType
                val fileName = attachment.fileName
                // An attachment without data becomes a part with an empty byte array.
                val body = attachment.data.byteArray ?: byteArrayOf()
                FilePart(parameterName, contentType, fileName, body)
            }
        }
    }

    companion object {
        fun create(coreRequest: CoreRequest): RtcRequest {
            // A core request whose objectType is TILEREQUEST is cast and wrapped as
            // RtcTileRequest, and every other type gets a plain RtcRequest.
            return when (coreRequest.objectType) {
                CoreRequestType.TILEREQUEST -> RtcTileRequest(coreRequest as CoreTileRequest)
                else -> RtcRequest(coreRequest)
            }
        }
    }
}
