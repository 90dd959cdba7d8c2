/*
 * Shows one quick access entry or campus contact from the navigation arguments as a Compose card.
 * The abstract fragment parses its arguments once, hosts the composition and hands address taps to
 * the subclass through onLocationClick; the private composable starts the dialer and the mail
 * chooser itself. When both an entry and a contact are passed, the entry's title, phone, mail and
 * address win wherever they are set, while the contact's image wins over the argument image.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.melvonor.core.R
import com.melvonor.library.compose.AppTheme
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.library.compose.component.AppDivider
import com.melvonor.library.compose.component.extended.AppTextTitleMedium
import com.melvonor.quickaccessdirectory.presentation.compose.IconRoundedBackground
import com.melvonor.quickaccessdirectory.presentation.compose.contactdetails.items.ContactDetailItem
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.QuickAccessContactDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessContactDetailsFragmentParameters

/**
 * The details of a quick access entry or a campus contact: phone (dialer), mail (chooser) and
 * addresses, whose tap subclasses handle.
 */
abstract class BaseQuickAccessContactDetailsFragment : Fragment() {

    internal val args: QuickAccessContactDetailsFragmentParameters by lazy {
        // Parsed on first use, during composition; requireArguments throws if the fragment was
        // created without arguments.
        QuickAccessContactDetailsFragmentNavigator.getParams(requireArguments())
    }

    /**
     * Receives the tapped address string as shown in its row.
     */
    abstract fun onLocationClick(location: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle and built anew with
            // each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                AppTheme(context, LocalLayoutDirection.current) {
                    QuickAccessContactDetailsContent(context, args, ::onLocationClick)
                }
            }
        }
}

/**
 * Takes the fragment's context to start intents and read labels; icons come from the core module's
 * resources, labels from this module's.
 */
@Composable
private fun QuickAccessContactDetailsContent(
    context: Context,
    args: QuickAccessContactDetailsFragmentParameters,
    onLocationClick: (String) -> Unit
) {
    val quickAccess = args.quickAccess
    val contact = args.contact
    // An entry address gives a one-item list, else the contact's locations with null values
    // dropped: a location valued B and one with a null value give [B]; neither gives no address
    // rows.
    val addresses = quickAccess?.address?.let(::listOf) ?: contact?.locations?.mapNotNull { it.value }.orEmpty()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.bigSpacing)) {
        AppCard(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.padding(Dimens.bigSpacing), verticalAlignment = Alignment.CenterVertically) {
                IconRoundedBackground(imagePicture = contact?.img ?: args.imageUri, imageResId = args.image)
                // Falls back to the campus, then to empty text.
                AppTextTitleMedium(
                    text = quickAccess?.title ?: contact?.campus.orEmpty(),
                    modifier = Modifier.padding(start = Dimens.bigSpacing)
                )
            }
            // Drawn even when no phone, mail or address rows follow.
            AppDivider(modifier = Modifier.fillMaxWidth())
            (quickAccess?.phone ?: contact?.phone)?.let {
                // ACTION_DIAL opens the dialer with the number filled in; no call is placed.
                ContactDetailItem(
                    image = R.drawable.ic_phone,
                    text = it,
                    label = context.getString(com.melvonor.quickaccessdirectory.R.string.directory_detail_phones),
                    onClick = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null))) }
                )
            }
            (quickAccess?.email ?: contact?.email)?.let {
                // SENDTO with a mailto URI offers mail apps, shown in a chooser without a title.
                ContactDetailItem(
                    image = R.drawable.ic_mail,
                    text = it,
                    label = context.getString(com.melvonor.quickaccessdirectory.R.string.directory_detail_emails),
                    onClick = {
                        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", it, null)), null))
                    }
                )
            }
            addresses.forEach {
                ContactDetailItem(image = R.drawable.ic_location_on, text = it, onClick = { onLocationClick(it) })
            }
        }
    }
}
