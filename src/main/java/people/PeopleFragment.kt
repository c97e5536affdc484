/*
 * Hosts the people search as Compose content inside a fragment and serves as its PeopleCallback.
 * The view model's people and searchTerm flows reach PeopleContent as Compose state. Typed terms
 * come back through setSearchTerm to the view model's search. A chosen person is tracked and then
 * opens a PersonFragment on the tab's root fragment manager.
 */
package people

import analytics.AnalyticsTracker
import analytics.SearchType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.replaceFragment
import app.ui.tabRootFragmentManager
import ch.ethz.ethz.net.models.ETHPerson
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandGreen
import ui.theme.brandGreenInverted
import ui.theme.brandGreenWashed
import ui.theme.touchBrandGreen

/** Root screen of the PERSONEN tab: the people search; a result opens [PersonFragment]. */
class PeopleFragment : Fragment(), PeopleCallback {
    /**
     * The view model is scoped to the fragment, so the term and its results outlive a rebuilt
     * view.
     */
    private val viewModel by viewModels<PeopleViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply {
            setContent {
                EthTheme {
                    BrandedTabContent(brandGreen, brandGreenWashed, touchBrandGreen, brandGreenInverted) {
                        PeopleContent(viewModel.people.collectAsState(), viewModel.searchTerm.collectAsState(), this@PeopleFragment)
                    }
                }
            }
        }

    override fun setSearchTerm(term: String) = viewModel.search(term)

    override fun onPersonSelected(person: ETHPerson, index: Int) {
        // The term is read at the moment of the click and sent together with the index passed in.
        AnalyticsTracker.trackSearchClick(SearchType.PEOPLE, index, viewModel.searchTerm.value)
        tabRootFragmentManager.replaceFragment(
            PersonFragment.newInstance(person.personId ?: "", person.firstLastName), PersonFragment.TAG
        )
    }
}
