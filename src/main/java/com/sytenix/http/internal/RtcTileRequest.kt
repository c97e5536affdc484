/*
 * Tile request that remembers, per host, the ETag of a tile flagged as no-data. The map is shared
 * by every instance through the companion object.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Response
import com.sytenix.internal.jni.CoreTileRequest
import java.util.concurrent.ConcurrentHashMap

internal class RtcTileRequest(private val coreTileRequest: CoreTileRequest) : RtcRequest(coreTileRequest) {
    override suspend fun handleResponse(result: Result<Response?>) {
        val response = result.getOrNull()
        if (response != null && response.eTag.isNotEmpty()) {
            if (coreTileRequest.isNoDataTile) {
                noDataETags[response.host] = response.eTag
            } else {
                // If host h stored "x", a later h response tagged "x" is reported as a no-data
                // tile and skips normal handling.
                noDataETags[response.host]?.let {
                    if (it == response.eTag) {
                        coreTileRequest.handleResponseNoDataTile()
                        return
                    }
                }
            }
        }

        super.handleResponse(result)
    }

    companion object {
        internal val noDataETags = ConcurrentHashMap<String, String>()
    }
}
