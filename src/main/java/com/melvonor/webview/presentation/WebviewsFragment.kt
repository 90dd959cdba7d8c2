/*
 * Shows the page titles in a plain ListView and opens a tapped page's url through the internal web
 * view route. The arguments carry both the remote config and the login config; the login config
 * yields the refresh token repository the factory needs.
 */
package com.melvonor.webview.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvonor.lib.webview.InternalWebviewFragmentNavigator
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.webview.presentation.viewmodels.WebviewsViewModel
import com.melvonor.webview.presentation.viewmodels.factories.WebviewsViewModelFactory
import com.melvonor.webview.utils.navargs.WebviewsFragmentNavigator
import com.melvonor.webview.utils.navargs.WebviewsFragmentParameters

/** The web pages of the `webviews` API by title; a tap opens the page in the internal web view. */
class WebviewsFragment : Fragment() {

    companion object {
        private const val TAG = "WebviewsFragment"
    }

    /**
     * Parsed on first use; requireArguments throws if the fragment has no arguments bundle.
     */
    private val args: WebviewsFragmentParameters by lazy {
        WebviewsFragmentNavigator.getParams(requireArguments())
    }

    /**
     * Uses the login module's RepositoryProvider, not the webview one, only for its refresh token
     * repository.
     */
    private val viewModel: WebviewsViewModel by viewModels {
        WebviewsViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ListView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as ListView
        viewModel.webviews.observe(viewLifecycleOwner) { webviews ->
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, webviews.map { it.title })
            // The listener is replaced with each emission and indexes the same list the adapter
            // shows, so each position maps to its own url.
            list.setOnItemClickListener { _, _, position, _ ->
                findNavController().navigate(InternalWebviewFragmentNavigator.generateUri(webviews[position].url))
            }
        }
        // On failure the list stays as it was; the pair is logged as code and message.
        viewModel.error.observe(viewLifecycleOwner) { Log.w(TAG, "Error ${it.first}: ${it.second}") }
    }
}
