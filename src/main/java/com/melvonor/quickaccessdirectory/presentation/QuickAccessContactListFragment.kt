/*
 * Lists the quick access entries and campus contacts given in the navigation arguments and loads
 * nothing itself, so it shows exactly what the opening screen passed. A tap copies the current
 * arguments into details parameters holding the tapped item and navigates by deep-link URI to the
 * details screen.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvonor.library.compose.AppTheme
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.quickaccessdirectory.presentation.compose.QuickAccessDirectoryContactItem
import com.melvonor.quickaccessdirectory.presentation.compose.contact.ContactItem
import com.melvonor.quickaccessdirectory.presentation.models.ContactModel
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessUi
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessContactDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessContactListFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessContactListFragmentParameters

/**
 * Every quick access entry (one card) and every campus contact; each opens its details.
 */
class QuickAccessContactListFragment : Fragment() {

    internal val args: QuickAccessContactListFragmentParameters by lazy {
        // Parsed on first use, during composition; requireArguments throws if the fragment has no
        // arguments.
        QuickAccessContactListFragmentNavigator.getParams(requireArguments())
    }

    /**
     * Both parameters default to null and each caller here sets one, so the details screen gets
     * either an entry or a contact.
     */
    private fun openDetails(quickAccess: QuickAccessUi? = null, contact: ContactModel? = null) {
        // Navigates by the URI the navigator builds from the parameters, not by a destination id.
        findNavController().navigate(
            QuickAccessContactDetailsFragmentNavigator.generateUri(
                args.toQuickAccessContactDetailsFragmentParameters(contact = contact, quickAccess = quickAccess)
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(LocalContext.current, LocalLayoutDirection.current) {
                    // Padding comes after verticalScroll, so it scrolls with the content.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(Dimens.bigSpacing),
                        verticalArrangement = Arrangement.spacedBy(Dimens.normalSpacing)
                    ) {
                        QuickAccessContactListParts.startSpacer(this)
                        // The card is left out when there are no entries, so no empty card shows.
                        if (args.quickAccess.isNotEmpty()) {
                            AppCard(modifier = Modifier.fillMaxWidth()) {
                                // Entries share one card and show only their title.
                                args.quickAccess.forEach {
                                    QuickAccessDirectoryContactItem(title = it.title, onClick = { openDetails(quickAccess = it) })
                                }
                            }
                        }
                        // Each contact is its own item below the card, in the order given.
                        args.contacts.forEach {
                            // The subtitle is the first location's value, or null when there are
                            // no locations.
                            ContactItem(
                                title = "${it.campus}",
                                subtitle = it.locations.firstOrNull()?.value,
                                onClick = { openDetails(contact = it) },
                                img = it.img
                            )
                        }
                    }
                }
            }
        }
}
