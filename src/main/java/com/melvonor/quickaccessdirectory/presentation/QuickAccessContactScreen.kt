/*
 * Renders the contacts tab from a state it only reads; loading goes through the refresh callback,
 * and every tap navigates by deep-link URI built from the screen parameters. The merged contact
 * list feeds both the campus group and the full list screen, so both show the same entries in the
 * same order.
 */
package com.melvonor.quickaccessdirectory.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.melvonor.library.compose.Dimens
import com.melvonor.quickaccessdirectory.presentation.compose.contact.ContactCampusGroup
import com.melvonor.quickaccessdirectory.presentation.compose.contact.QuickAccessGroup
import com.melvonor.quickaccessdirectory.presentation.models.uistates.QuickAccessUiState
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessContactDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessContactListFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessContactFragmentParameters

/**
 * The contacts tab: the quick access group (when enabled) and the campus contacts, those of the
 * parameters first, then the server's. Both "see more" open the whole list. Loads on first show.
 */
@Composable
internal fun QuickAccessContactScreen(
    uiState: QuickAccessUiState,
    parameters: QuickAccessContactFragmentParameters,
    refresh: () -> Unit,
    navController: NavController
) {
    // Keyed on Unit, it runs once when the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) { refresh() }
    // Recomputed only when the state's contacts change; parameters [A] and server [B, C] give [A,
    // B, C], duplicates kept.
    val contacts = remember(uiState.contacts) { parameters.contacts + uiState.contacts }
    // Passes the state's entries and the merged contacts as they are at this composition.
    val openList = {
        navController.navigate(
            QuickAccessContactListFragmentNavigator.generateUri(
                parameters.toQuickAccessContactListFragmentParameters(uiState.quickaccess, contacts)
            )
        )
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // When disabled, the group is not composed, yet the full list still receives the state's
        // entries.
        if (parameters.enableQuickAccess) {
            QuickAccessGroup(uiState, onSeeMoreClick = openList, openDetails = {
                navController.navigate(
                    QuickAccessContactDetailsFragmentNavigator.generateUri(parameters.toQuickAccessContactDetailsFragmentParameters(quickAccess = it))
                )
            })
        }
        // The campus group is always shown.
        ContactCampusGroup(contacts, onSeeMoreClick = openList, openDetails = {
            navController.navigate(
                QuickAccessContactDetailsFragmentNavigator.generateUri(parameters.toQuickAccessContactDetailsFragmentParameters(contact = it))
            )
        })
        // Leaves space below the last group.
        Spacer(modifier = Modifier.height(Dimens.bigSpacing))
    }
}
