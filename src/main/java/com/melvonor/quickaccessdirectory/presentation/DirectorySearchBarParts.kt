/*
 * Holds pieces of the directory search bar as composable lambda values that callers pass directly
 * into slots. These are a filter icon button, the icon it displays, and a zero-height spacer meant
 * for use inside a column.
 */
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
import com.melvonor.library.compose.Dimens
import com.melvonor.quickaccessdirectory.R

internal object DirectorySearchBarParts {
  internal val filterButton: @Composable () -> Unit =
      @Composable fun() {
        // Its content is filterIcon, so the icon and its description are defined in one place.
        IconButton(
           onClick = {  },
           content = filterIcon,
        )
      }
  /**
   * filterIcon is declared after filterButton, but it is only read when the button composes. By
   * then the object is fully initialized, so the declaration order is harmless.
   */
  internal val filterIcon: @Composable () -> Unit =
      @Composable fun() {
        Icon(
           painter = painterResource(id = R.drawable.ic_tune),
           contentDescription = stringResource(id = R.string.directory_filter_title),
           tint = MaterialTheme.colorScheme.primary,
        )
      }
  /**
   * The spacer has zero height, so it adds nothing visible. It carries the test tag start_spacer
   * so UI tests can locate the column's start. As a ColumnScope extension, it can only be invoked
   * inside a column.
   */
  internal val startSpacer: @Composable ColumnScope.() -> Unit =
      @Composable fun ColumnScope.() {
        Spacer(modifier = Modifier
        .height(Dimens.zeroSpacing)
        .testTag("start_spacer")
        )
      }
}
