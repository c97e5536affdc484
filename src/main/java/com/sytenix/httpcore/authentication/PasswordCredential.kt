package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A credential made of a username and a password, for servers that ask for them.
 */
@Serializable
@SerialName(value = "password")
public data class PasswordCredential(
    public val username: String,
    public val password: String
) : NetworkCredential()
