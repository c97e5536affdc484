package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreArcGISCredential
import com.sytenix.internal.jni.CoreIAPCredential
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.io.JsonSerializable

/**
 * Base class of the credentials that give access to secured resources of the map services.
 */
public sealed class ArcGISCredential(internal val coreArcGISCredential: CoreArcGISCredential) : JsonSerializable {

    /**
     * Serializes the credential to a JSON string.
     */
    override fun toJson(): String = coreArcGISCredential.toJSON()

    public companion object {
        /**
         * Creates an [ArcGISCredential] from a [json] string, or null if that fails.
         */
        public fun fromJsonOrNull(json: String): ArcGISCredential? =
            runCatching { Factory.convertToPublic(CoreArcGISCredential.fromJSON(json)) }.getOrNull()
    }

    internal object Factory {
        fun convertToPublic(coreArcGISCredential: CoreArcGISCredential?): ArcGISCredential? = when (coreArcGISCredential) {
            null -> null
            is CoreIAPCredential -> IapCredential.Factory.convertToPublic(coreArcGISCredential)
            is CoreOAuthUserCredential -> OAuthUserCredential.Factory.convertToPublic(coreArcGISCredential)
            is CorePregeneratedTokenCredential -> PregeneratedTokenCredential.Factory.convertToPublic(coreArcGISCredential)
            is CoreTokenCredential -> TokenCredential.Factory.convertToPublic(coreArcGISCredential)
            else -> throw IllegalArgumentException("Could not convert internal CoreArcGISCredential to public type.")
        }
    }
}
