package com.melvonor.quickaccessdirectory.presentation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melvonor.library.compose.Dimens
import com.melvonor.library.compose.component.AppCard
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi

/**
 * The directory details card of [selectedDirectory], with the fragment's view model and its
 * location handling.
 */
@Composable
internal fun DirectoryDetailsContent(
    context: Context,
    fragment: BaseDirectoryDetailsFragment,
    selectedDirectory: MutableState<DirectoryUi>
) {
    // The whole card scrolls, so long phone and mail lists stay reachable.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.bigSpacing)) {
        // Invoked on its own type: the Compose compiler gives the class no bridge for the generic
        // function type, so it can't be handed over as the card's content lambda.
        AppCard(modifier = Modifier.fillMaxWidth()) {
            // selectedDirectory.value is read here, so setting a new directory recomposes the
            // card. The trailing (this) passes the card's scope to the returned function.
            DirectoryDetailsColumnContent(selectedDirectory.value, fragment.viewModel, context, fragment::onLocationClick)(this)
        }
    }
}
