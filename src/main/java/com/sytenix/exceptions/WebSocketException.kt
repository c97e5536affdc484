package com.sytenix.exceptions

/**
 * Exception indicating issues opening or managing a web socket.
 */
public class WebSocketException(reason: String, public val code: Int) :
    RuntimeException(reason)
