package app.levels

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True for a floor level id of the form "site.facility.level". */
@OptIn(ExperimentalContracts::class)
fun isValidLevelId(levelId: String?): Boolean {
    contract { returns(true) implies (levelId != null) }
    return levelId != null && levelId.split(".").size == 3
}
