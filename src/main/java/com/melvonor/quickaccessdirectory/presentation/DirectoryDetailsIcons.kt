/*
 * Holds the add-to-contacts icon as a composable lambda value, so it can be passed straight into
 * an IconButton's content slot, as the details header does. It draws the person-add drawable in
 * the theme's primary color.
 */
package com.melvonor.quickaccessdirectory.presentation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object DirectoryDetailsIcons {
  internal val addToContactsIcon: @Composable () -> Unit =
      @Composable fun() {
        Icon(
           painter = painterResource(id = com.melvonor.core.R.drawable.ic_person_add),
           contentDescription = stringResource(id = com.melvonor.quickaccessdirectory.R.string.directory_cdi_add_contact_agenda),
           tint = MaterialTheme.colorScheme.primary,
        )
      }
}
