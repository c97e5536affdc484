package meals

import ch.ethz.ethz.net.models.ETHMensaDetail
import ch.ethz.ethz.net.models.ETHMenu

/** The menus of the canteen's meal of [type] ("lunch" or "dinner"), empty when it serves none. */
private fun ETHMensaDetail.menusOf(type: String): List<ETHMenu> = meals?.firstOrNull { it.type == type }?.menus.orEmpty()

fun hasLunch(mensa: ETHMensaDetail): Boolean = mensa.meals.orEmpty().any { it.type == "lunch" }

fun hasDinner(mensa: ETHMensaDetail): Boolean = mensa.meals.orEmpty().any { it.type == "dinner" }

fun lunchMenus(mensa: ETHMensaDetail): List<ETHMenu> = mensa.menusOf("lunch")

fun dinnerMenus(mensa: ETHMensaDetail): List<ETHMenu> = mensa.menusOf("dinner")

/** Every menu of the day, lunch and dinner. */
fun ETHMensaDetail.fullMenus(): List<ETHMenu> = meals.orEmpty().flatMap { it.menus }

/** The lunch menus, shown in the lists. */
fun ETHMensaDetail.previewMenus(): List<ETHMenu> = menusOf("lunch")
