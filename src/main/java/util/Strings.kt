package util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the text holds anything but white space. */
fun String?.hasText(): Boolean = !isNullOrBlank()

/** True when the text holds anything but white space and is not "n/a". */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNaOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNaOrEmpty != null) }
    return hasText() && !equals("n/a", ignoreCase = true)
}
