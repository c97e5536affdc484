/*
 * Renders a person's profile screen in Compose. PersonContent wraps the page in a Scaffold whose
 * top bar shows the name, and hands personRequest to ViewStateScaffold, which calls successContent
 * with the loaded person. That content places the photo beside the name, then adds the contact
 * block and the details of the first organisation. PersonContact and Organization both read only
 * the first entry of person.organisations. The onLocationClicked callback is passed unchanged from
 * PersonContent through Organization to LinkToETHMap.
 */
package people

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.none
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHOrganization
import ch.ethz.ethz.net.models.ETHPerson
import coil.compose.SubcomposeAsyncImage
import coil.compose.AsyncImagePainter
import resource.Resource
import ui.components.EMail
import ui.components.Phone
import ui.components.TopBar
import ui.components.ViewStateScaffold
import ui.components.HyperLink
import ui.components.LinkToETHMap
import ui.theme.borderPrimary
import ui.theme.compressedText
import ui.theme.smallTitle
import ui.theme.tabSelected
import ui.theme.textRegular
import ui.theme.surfacePrimary
import ui.theme.textSecondary
import util.isNotNaOrEmpty

/**
 * Draws a divider, then a column holding the organisation's optional name, a fixed heading, the
 * building link, the postal address and an optional web link.
 */
@Composable
fun Organization(
    organization: ETHOrganization,
    onLocationClicked: (String) -> Unit
) {
    HorizontalDivider(
        thickness = 0.5.dp,
        color = borderPrimary
    )
    // mergeDescendants makes accessibility services read the column's texts as one unit.
    val contentSemantics = Modifier.padding(top = 24.dp).semantics(mergeDescendants =  true) {}
    Column (modifier = contentSemantics) {
        // A null name leaves out the title Text entirely, so no empty gap is padded in.
        organization.name?.let { name ->
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = name,
                style = smallTitle,
            )
        }
        Text (
            modifier = Modifier.padding(bottom = 16.dp),
            text = stringResource(id = R.string.profil_information_title),
            style = tabSelected,
        )
        val buildingLocation = organization.buildingLocation
        // The map link appears only when isNotNaOrEmpty accepts the building location.
        if (buildingLocation.isNotNaOrEmpty()) {
            LinkToETHMap(location = buildingLocation, onLocationClicked = onLocationClicked)
        }

        Text(
            organization.postalAddress,
            style = textRegular
        )

        // The web address serves as both the link text and the target.
        organization.web?.let { web ->
            HyperLink(
                name = web,
                url = web,
                modifier = Modifier.padding(top = 16.dp)
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The contact block, heading and trailing spacer included, is skipped entirely when there is
 * neither an accepted email nor any phone.
 */
@Composable
fun PersonContact(person: ETHPerson) {
    val organization = person.organisations?.firstOrNull()

    // Phones come from the first organisation only, in the order tel, telOther, telSec, with nulls
    // dropped. For example, tel and telSec set but telOther null gives two Phone rows. With no
    // organisation the list is empty.
    val phones = organization?.let {
        listOfNotNull(it.tel, it.telOther, it.telSec)
    }.orEmpty()

    if (person.email.isNotNaOrEmpty() || phones.isNotEmpty()) {
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = stringResource(id = R.string.profil_contact_title),
            style = tabSelected,
        )
        if (person.email.isNotNaOrEmpty()) { EMail(person.email) }

        phones.forEach { phone ->
            Phone(phone)
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}


/**
 * Values arrive as State, so reading personName, personId and personRequest inside the lambdas
 * recomposes those parts when the values change.
 */
@Composable
fun PersonContent(
    personRequest: State<Resource<ETHPerson>>,
    personId: State<String>,
    personName: State<String>,
    onBackPressed: () -> Unit,
    onLocationClicked: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                TopBar(
                    title = personName.value,
                    onBackPressed = onBackPressed,
                )
                HorizontalDivider(thickness = 0.5.dp, color = borderPrimary)
            }

        },
        contentWindowInsets = WindowInsets.none(),
        content = { paddings ->
            ViewStateScaffold(
                viewState = personRequest,
                successContent = { person ->
                    Column(modifier = Modifier
                        .padding(paddings)
                        .fillMaxSize()
                        .background(color = surfacePrimary)
                        .padding(horizontal = 32.dp)
                        .verticalScroll(rememberScrollState())
                    ) {
                        // The Row centres the photo and the name column vertically; PersonImage
                        // adds its own end padding to separate them.
                        Row (
                            modifier = Modifier
                                .padding(vertical = 32.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            PersonImage(personId, personName)
                            PersonNameAndOrganizationUnit(person)
                        }
                        PersonContact(person)
                        // The organisation section is shown only when at least one organisation
                        // exists, and entries after the first are ignored.
                        person.organisations?.firstOrNull()?.let { organization ->
                            Organization(
                                organization = organization,
                                onLocationClicked = onLocationClicked
                            )
                        }
                    }
                }
            )},
    )
}

/**
 * Loads the photo from a base URL with personId appended; the photos.base.url system property,
 * when set, replaces the built-in base.
 */
@Composable
fun PersonImage(
    personId: State<String>, personName: State<String>
) {
    SubcomposeAsyncImage(
        model = System.getProperty("photos.base.url", "https://photos.example/api/person/image/") + personId.value,
        contentDescription = null
    ) {
        // Only a successful load draws anything. While loading or after an error nothing is
        // rendered, so the row then shows just the name column.
        val painterState = painter.state
        if (painterState is AsyncImagePainter.State.Success) {
            // The description replaces the {NAME} placeholder in the string resource with the
            // person's name, and the image is cropped to fill 120 by 150 dp.
            Image(
                painter = painterState.painter,
                contentDescription = stringResource(id = R.string.profil_image_content_description)
                    .replace("{NAME}", personName.value),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(width = 120.dp, height = 150.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Stacks title, full name and organisation unit, merged so accessibility reads them together.
 */
@Composable
fun PersonNameAndOrganizationUnit(person: ETHPerson) {
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {}
    ) {
        // Unlike the organisation name, a null title1 or organisationUnit still produces a Text
        // here rather than omitting it.
        Text(person.title1 ?: "", style = textRegular)
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = person.firstLastName,
            style = smallTitle,
        )
        Text(
            person.organisationUnit ?: "", color = textSecondary, style = compressedText)
    }
}
