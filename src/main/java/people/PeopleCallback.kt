/*
 * Passes search-text edits and taps on a listed person, with its position, to the screen's owner.
 */
package people

import ch.ethz.ethz.net.models.ETHPerson

interface PeopleCallback {
    fun setSearchTerm(term: String)
    fun onPersonSelected(person: ETHPerson, index: Int)
}
