package com.melvonor.quickaccessdirectory.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Same zero-height "start_spacer" marker as the search screen. It takes no layout space and exists
 * for test lookup by tag.
 */
internal object ComposableSingletonsQuickAccessContactListFragment {
  @JvmField
  internal var lambda1: @Composable ColumnScope.() -> Unit =
      @Composable fun ColumnScope.() {
        Spacer(modifier = Modifier
        .height((com.melvonor.library.compose.Dimens.zeroSpacing))
        .testTag("start_spacer")
        )
      }
}
