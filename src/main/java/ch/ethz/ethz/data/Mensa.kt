package ch.ethz.ethz.data

import ch.ethz.ethz.net.models.ETHMensaDetail

/**
 * A canteen as the service describes it, with whether the user marked it as a favourite.
 */
data class Mensa(val canteen: ETHMensaDetail, val isFavorite: Boolean)
