package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A certificate credential that can be loaded by an application with the provided [alias].
 *
 * @property alias the alias of the certificate credential.
 */
@Serializable
@SerialName(value = "certificate")
public data class CertificateCredential(
    public val alias: String
) : NetworkCredential()
