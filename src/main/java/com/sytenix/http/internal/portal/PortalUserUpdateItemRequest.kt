/*
 * Builds a multipart POST that updates one of a user's items. The item's type, the fields from
 * buildRequestParameters, a clearEmptyFields flag and optional text are sent as form parameters. A
 * thumbnail goes in as a file part when getThumbnailFilePart returns one.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem

internal class PortalUserUpdateItemRequest(baseUrl: String, private val username: String, private val portalItem: PortalItem, private val jsonText: String? = null) : PortalRequest(baseUrl) {
    override val route: String
        get() = "content/users/$username/items/${portalItem.itemId}/update"

    /**
     * Copies the base parameters once, at construction, then appends them in order: type, the item
     * fields, clearEmptyFields, then text.
     */
    override val parameters: MutableList<Request.Parameter> =
        super.parameters.toMutableList().apply {
            add(Request.Parameter("type", portalItem.type.encoding))
            addAll(buildRequestParameters(portalItem, true))
            add(Request.Parameter("clearEmptyFields", "true"))
            // A null jsonText leaves the text parameter out of the request.
            if (jsonText != null) {
                add(Request.Parameter("text", jsonText))
            }
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.MultipartPost

    /**
     * Each read appends the thumbnail part after the inherited parts. When there is no thumbnail,
     * the inherited parts are returned as they are.
     */
    override val fileParts: List<FilePart>
        get() = getThumbnailFilePart(portalItem)?.let { filePart -> super.fileParts + filePart } ?: super.fileParts
}
