package util

/** True when the text holds anything but white space. */
fun String?.hasText(): Boolean = !isNullOrBlank()
