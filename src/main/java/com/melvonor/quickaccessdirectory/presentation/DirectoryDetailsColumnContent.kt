/*
 * Renders the details of one directory entry into a caller's column: a header row with picture,
 * name, an add-to-contacts button and a favorite toggle, then a main section of type, department
 * and address, then a contact section listing each email and phone. The class is itself a
 * composable function of ColumnScope, so an instance can be passed wherever such a content lambda
 * is expected. It reads the constructor values plus one favorite flag collected from the view
 * model. Taps leave through three routes: activities started on the given Context, the address
 * handed to onLocationClickFun, and favorite and contact-insert taps that also log an event
 * through the view model.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvonor.core.R
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppDivider
import com.melvonor.library.compose.component.extended.AppTextTitleMedium
import com.melvonor.quickaccessdirectory.presentation.compose.IconRoundedBackground
import com.melvonor.quickaccessdirectory.presentation.compose.contactdetails.items.ContactDetailItem
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi
import com.melvonor.quickaccessdirectory.presentation.viewmodels.DirectoryViewModel

internal class DirectoryDetailsColumnContent(
    private val directory: DirectoryUi,
    private val viewModel: DirectoryViewModel,
    private val context: Context,
    private val onLocationClickFun: (String) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {

        // Every child below is emitted into the caller's column in this order, with the column
        // scope as receiver so column-only extensions are reachable.
        with(columnScope) {
            Row(
                modifier = Modifier.padding(
                    start = Dimens.bigSpacing,
                    end = Dimens.bigSpacing,
                    top = Dimens.bigSpacing,
                    bottom = Dimens.bigSpacing
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconRoundedBackground(
                    imagePicture = directory.picture,
                    imageResId = R.drawable.ic_person
                )
                // A weight of 1f gives the name all width left after the picture and the two
                // buttons, which keeps the buttons at the row's end.
                AppTextTitleMedium(
                    text = "${directory.name}",
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = Dimens.bigSpacing,
                            end = Dimens.bigSpacing,
                        )
                )
                // The event is logged with the uid, or an empty string when it is null, before the
                // system contact editor opens. ACTION_INSERT with the contacts content type asks
                // for a new contact, prefilled with the name.
                IconButton(
                    onClick = {
                        viewModel.setLogEventOnOpenAgenda(
                            contactId = directory.uid.orEmpty()
                        )
                        context.startActivity(
                            Intent(
                                Intent.ACTION_INSERT
                            ).apply {
                                type = ContactsContract.Contacts.CONTENT_TYPE
                                putExtra(ContactsContract.Intents.Insert.NAME, directory.name)
                                // Only the first phone and first email are prefilled; a null or
                                // empty list leaves the extra null.
                                putExtra(ContactsContract.Intents.Insert.PHONE, directory.phone?.firstOrNull()?.value)
                                putExtra(ContactsContract.Intents.Insert.EMAIL, directory.email?.firstOrNull()?.value)
                            }
                        )
                    },
                    content = DirectoryDetailsIcons.addToContactsIcon
                )

                // The flag starts as false, so the outlined star shows until the flow's first
                // emission. It then recomposes on every later emission while the lifecycle is
                // active.
                val isDirectoryFavorite = viewModel.isDirectoryFav(directory.uid)
                    .collectAsStateWithLifecycle(initialValue = false)

                // The click reads the flag as it is at tap time. The log receives that pre-toggle
                // value, and true deletes the favorite while false inserts it. The star only
                // changes once isDirectoryFav emits the new state.
                IconButton(
                    onClick = {
                        viewModel.setLogEventOnClickFavorite(isDirectoryFavorite.value, directory.uid.orEmpty())
                        if (isDirectoryFavorite.value) {
                            viewModel.deleteFavoriteDirectoryItem(directory.uid)
                        } else {
                            viewModel.insertFavoriteDirectoryItem(directory.uid)
                        }
                    },
                    content = {
                        if (isDirectoryFavorite.value)
                            Icon(
                                painter = painterResource(id = R.drawable.ic_star),
                                contentDescription = stringResource(id = com.melvonor.quickaccessdirectory.R.string.directory_cdi_remove_favorite),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        else
                            Icon(
                                painter = painterResource(id = R.drawable.ic_star_outlined),
                                contentDescription = stringResource(id = com.melvonor.quickaccessdirectory.R.string.directory_cdi_add_favorite),
                                tint = MaterialTheme.colorScheme.primary
                            )
                    }
                )
            }
            AppDivider(modifier = Modifier.fillMaxWidth())
            AppTextTitleMedium(
                text = stringResource(id = com.melvonor.quickaccessdirectory.R.string.directory_detail_main_section),
                modifier = Modifier.padding(
                    start = Dimens.bigSpacing,
                    end = Dimens.bigSpacing,
                    top = Dimens.bigSpacing,
                    bottom = Dimens.normalSpacing,
                )
            )
            // Type, department and address each show a row only when non-null. Of these, only the
            // address row is clickable, and it passes its own text to onLocationClickFun.
            directory.type?.let {
                ContactDetailItem(
                    image = R.drawable.ic_work,
                    text = it,
                    onClick = null,
                )
            }
            directory.department?.let {
                ContactDetailItem(
                    image = R.drawable.ic_group,
                    text = it,
                    onClick = null,
                )
            }
            directory.address?.let {
                ContactDetailItem(
                    image = R.drawable.ic_location_on,
                    text = it,
                    onClick = {
                        onLocationClickFun(it)
                    },
                )
            }
            // The divider and heading appear when at least one list has an item. For example, a
            // null email list with one phone still shows the heading, while two empty lists hide
            // it.
            if (!directory.email.isNullOrEmpty() || !directory.phone.isNullOrEmpty()) {
                AppDivider(modifier = Modifier.fillMaxWidth())

                AppTextTitleMedium(
                    text = stringResource(id = com.melvonor.quickaccessdirectory.R.string.directory_detail_people_section),
                    modifier = Modifier.padding(
                        start = Dimens.bigSpacing,
                        end = Dimens.bigSpacing,
                        top = Dimens.bigSpacing,
                        bottom = Dimens.normalSpacing,
                    )
                )
            }

            // Each email gets its own row. A tap sends a mailto SENDTO intent through a chooser
            // with no title, so the user picks the mail app.
            directory.email?.forEach {
                ContactDetailItem(
                    image = R.drawable.ic_mail,
                    text = "${it.value}",
                    label = it.getEmailLabel(context),
                    onClick = {
                        val emailIntent = Intent(
                            Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", it.value, null)
                        )
                        context.startActivity(Intent.createChooser(emailIntent, null))
                    },
                )
            }

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            directory.phone?.forEach {
                ContactDetailItem(
                    image = R.drawable.ic_phone,
                    text = "${it.value}",
                    label = it.getPhoneLabel(context),
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it.value, null)))
                    }
                )
            }

            // This bottom padding follows the last row, whichever section that row belongs to.
            Spacer(modifier = Modifier.height(Dimens.normalSpacing))
        }
    }
}
