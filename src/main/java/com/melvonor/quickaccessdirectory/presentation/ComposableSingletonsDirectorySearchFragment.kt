package com.melvonor.quickaccessdirectory.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Shared composable lambdas for the search screen. The filter button has an empty onClick, so
 * tapping it does nothing here.
 */
internal object ComposableSingletonsDirectorySearchFragment {
  @JvmField
  internal var lambda1: @Composable () -> Unit =
      @Composable fun() {
        // Its content is lambda2, so the icon and its description are defined in one place.
        IconButton(
           onClick = {  },
           content = ComposableSingletonsDirectorySearchFragment.lambda2,
        )
      }
  @JvmField
  internal var lambda2: @Composable () -> Unit =
      @Composable fun() {
        Icon(
           painter = painterResource(id = (com.melvonor.quickaccessdirectory.R.drawable.ic_tune)),
           contentDescription = stringResource(id = (com.melvonor.quickaccessdirectory.R.string.directory_filter_title)),
           tint = MaterialTheme.colorScheme.primary,
        )
      }
  /**
   * A zero-height spacer tagged "start_spacer" takes no space. It only gives UI tests a node that
   * marks the start of the column.
   */
  @JvmField
  internal var lambda3: @Composable ColumnScope.() -> Unit =
      @Composable fun ColumnScope.() {
        Spacer(modifier = Modifier
        .height((com.melvonor.library.compose.Dimens.zeroSpacing))
        .testTag("start_spacer")
        )
      }
}
