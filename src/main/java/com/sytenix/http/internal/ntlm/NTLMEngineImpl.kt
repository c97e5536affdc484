package com.sytenix.http.internal.ntlm

import jcifs.ntlmssp.Type1Message
import jcifs.ntlmssp.Type2Message
import jcifs.ntlmssp.Type3Message
import jcifs.util.Base64

/**
 * The NTLM messages of [NetworkAuthenticationInterceptor], Base64-encoded for the Authorization
 * header, made by the jcifs library.
 */
internal class NTLMEngineImpl {

    fun generateType1Msg(domain: String?, workstation: String?): String =
        Base64.encode(Type1Message(Type1Message.getDefaultFlags(), domain, workstation).toByteArray())

    /** [challenge] is the server's Base64-encoded type 2 message. */
    fun generateType3Msg(user: String, password: String, domain: String?, workstation: String?, challenge: String): String {
        val type2 = Type2Message(Base64.decode(challenge))
        return Base64.encode(Type3Message(type2, password, domain, user, workstation, Type3Message.getDefaultFlags(type2)).toByteArray())
    }
}
