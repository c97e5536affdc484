package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A [NetworkCredential] representing server trust.
 */
@Serializable
@SerialName("servertrust")
public object ServerTrust : NetworkCredential()
