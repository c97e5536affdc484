package com.sytenix.httpcore.authentication

import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Base class for credentials used for client authentication.
 *
 */
@Serializable
public sealed class NetworkCredential : JsonSerializable {

    public companion object {
        /**
         * Create a [NetworkCredential] from a [json] string.
         *
         * @return [NetworkCredential] created from [json] or null if creation fails.
         */
        public fun fromJsonOrNull(json: String): NetworkCredential? = kotlin.runCatching {
            // Any decode failure, such as malformed JSON or an unrecognised credential type, is
            // caught here and turns into null rather than an exception.
            Json.decodeFromString<NetworkCredential>(json)
        }.getOrNull()
    }

    /**
     * The validation status of a credential.
     *
     */
    @Transient
    internal val validationStatus = MutableStateFlow<ValidationStatus>(ValidationStatus.NotValidated)

    /**
     * Serializes credential to a JSON string.
     */
    override fun toJson(): String = Json.encodeToString(this)

    /**
     * validationStatus is marked Transient, so it is never written by toJson, and a credential
     * read back through fromJsonOrNull starts as NotValidated.
     */
    public sealed class ValidationStatus {
        /**
         * Credential has not been validated.
         */
        public object NotValidated : ValidationStatus()

        /**
         * Credential is invalid.
         */
        public object Invalid : ValidationStatus()

        /**
         * Credential is valid.
         */
        public object Valid : ValidationStatus()
    }
}
