/*
 * Holds the clear-search icon as a composable lambda value, so it can be dropped directly into a
 * slot such as a button's content. It draws the close drawable in the theme's primary color.
 */
package com.melvonor.quickaccessdirectory.presentation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melvonor.quickaccessdirectory.R

internal object QuickAccessDirectoryIcons {
  internal val clearSearchIcon: @Composable () -> Unit =
      @Composable fun() {
        Icon(
           painter = painterResource(id = R.drawable.ic_close),
           contentDescription = stringResource(id = R.string.directory_cdi_clear_search),
           tint = MaterialTheme.colorScheme.primary,
        )
      }
}
