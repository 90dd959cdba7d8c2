/*
 * Holds a zero-height spacer for the quick-access contact list's column as a composable lambda. It
 * takes no visible space and only carries the test tag start_spacer for UI tests.
 */
package com.melvonor.quickaccessdirectory.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.melvonor.library.compose.Dimens

internal object QuickAccessContactListParts {
  internal val startSpacer: @Composable ColumnScope.() -> Unit =
      @Composable fun ColumnScope.() {
        Spacer(modifier = Modifier
        .height(Dimens.zeroSpacing)
        .testTag("start_spacer")
        )
      }
}
