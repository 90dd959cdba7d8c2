/*
 * Shows a directory details screen as a Compose view inside a fragment. The navigation arguments
 * are read lazily from the arguments bundle, and the view model factory and the starting selected
 * directory are built from them. Subclasses supply onLocationClick, and the fragment passes itself
 * into DirectoryDetailsContent. Arguments must be attached before args or viewModel is first read.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melvonor.library.compose.AppTheme
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.navigator.DirectoryDetailsFragmentNavigator
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.DirectoryDetailsFragmentParameters
import com.melvonor.quickaccessdirectory.presentation.viewmodels.DirectoryViewModel
import com.melvonor.quickaccessdirectory.presentation.viewmodels.factories.DirectoryViewModelFactory
import com.melvonor.quickaccessdirectory.utils.statistic.DirectoryClickStatSender

abstract class BaseDirectoryDetailsFragment : Fragment() {

    /**
     * Parsed on first access and cached for this instance; reading it before arguments are
     * attached makes requireArguments throw IllegalStateException.
     */
    internal val args: DirectoryDetailsFragmentParameters by lazy {
        DirectoryDetailsFragmentNavigator.getParams(requireArguments())
    }

    /**
     * The factory is built when viewModel is first read, so that read needs an attached context
     * and readable args.
     */
    internal val viewModel: DirectoryViewModel by viewModels {
        DirectoryViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        )
    }

    abstract fun onLocationClick(location: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation after a configuration change, so the send
        // repeats each time.
        DirectoryClickStatSender().send(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner being destroyed,
            // not to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // The selected directory is kept in a state so the details screen can update it
                val selectedDirectory = remember { mutableStateOf(args.directory) }
                AppTheme(context, LocalLayoutDirection.current) {
                    DirectoryDetailsContent(context, this@BaseDirectoryDetailsFragment, selectedDirectory)
                }
            }
        }
    }


}
