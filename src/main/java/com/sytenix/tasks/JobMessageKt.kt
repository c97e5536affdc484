/*
 * Gives internal code the core element for a JobMessage, built from its backing core message.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

/**
 * Returns [CoreElement] of JobMessage.
 */
internal fun JobMessage.getCoreElementForJobMessage(): CoreElement {
    return CoreElement.fromJobMessage(coreJobMessage)
}
