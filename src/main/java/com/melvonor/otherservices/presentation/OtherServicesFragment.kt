package com.melvonor.otherservices.presentation

import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.presentation.BreadcrumbFragment
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.lib.webview.InternalWebviewFragmentNavigator
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.otherservices.R
import com.melvonor.otherservices.presentation.adapter.OtherServicesAdapter
import com.melvonor.otherservices.presentation.models.OtherServiceUi
import com.melvonor.otherservices.presentation.viewmodels.OtherServicesViewModel
import com.melvonor.otherservices.presentation.viewmodels.factories.OtherServicesViewModelFactory
import com.melvonor.otherservices.utils.navargs.OtherServicesNavigator
import com.melvonor.otherservices.utils.statistic.OtherServicesLinkClickStatSender

/**
 * The app's own screens, then the services tree on the breadcrumb list: a screen opens in the app, a
 * folder opens in place with its chip, the chip's removal goes back up; a web link opens in the
 * internal web view, any other link outside the app.
 */
class OtherServicesFragment : BreadcrumbFragment() {

    private val args by lazy { OtherServicesNavigator.getParams(requireArguments()) }

    private val viewModel: OtherServicesViewModel by viewModels {
        OtherServicesViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        )
    }

    override val dataAdapter by lazy { OtherServicesAdapter(::open) }
    override val searchAdapter by lazy { OtherServicesAdapter(::open) }
    override val emptyMessage: String get() = getString(R.string.other_services_empty)
    override val emptySearchMessage: String get() = getString(R.string.other_services_no_search_result)
    override val appBarLayoutId: Int get() = arguments?.getInt(APP_BAR_ID_ARGUMENT_NAME) ?: View.NO_ID

    /** The lists of the levels shown, the root first; a new view starts again at the root. */
    private val levels = mutableListOf<List<OtherServiceUi>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment outlives its view on the back stack; a new view has new breadcrumb chips,
        // so the levels restart too.
        levels.clear()
        binding.recyclerView.adapter = dataAdapter
        // Called for cached then remote data; each replaces the root only, keeping opened folders.
        viewModel.onOtherServices.observe(viewLifecycleOwner, ::showRoot)
        viewModel.onOtherServicesFail.observeError(requireActivity(), viewLifecycleOwner) {
            // Nothing from the server: the app's screens alone, with the empty text.
            if (levels.isEmpty()) {
                showRoot(emptyList())
                binding.emptyText.isVisible = true
            }
        }
        viewModel.onOtherServicesSearch.observe(viewLifecycleOwner) {
            searchAdapter.submitList(it)
            // A blank query posts an empty list, which is not a missing result.
            binding.noSearchResultText.isVisible = it.isEmpty() && !binding.searchView.query.isNullOrBlank()
        }
        viewModel.getData(requireContext(), args.remoteConfigObject)
    }

    override fun onTextSearchChange(text: String?) = viewModel.setQuerySearch(text)

    private fun showRoot(services: List<OtherServiceUi>) {
        // Screens come first, keyed label to route: {"Mail" to "mail"} gives a row with id and
        // route "mail" and no url.
        val root = args.screens.map { (title, route) -> OtherServiceUi(route, title, null, emptyList(), route) } + services
        // The first result adds the root; later ones replace it.
        if (levels.isEmpty()) levels.add(root) else levels[0] = root
        showLevel()
    }

    private fun showLevel() {
        dataAdapter.submitList(levels.last())
        binding.emptyText.isVisible = levels.last().isEmpty()
    }

    private fun open(item: OtherServiceUi) {
        // Route first: a screen's url is null, so it would otherwise open as an empty folder.
        item.route?.let { return findNavController().navigate(it) }
        val url = item.url
        if (url == null) {
            levels.add(item.children)
            showLevel()
            binding.breadcrumb.addItem(item.title) {
                levels.removeAt(levels.lastIndex)
                showLevel()
            }
            return
        }
        // Counted for links only, not screens or folders.
        OtherServicesLinkClickStatSender().send(requireContext())
        // Only http and https stay inside the app; any other scheme goes to the custom tab helper.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            findNavController().navigate(InternalWebviewFragmentNavigator.generateUri(url))
        } else {
            CustomTabsIntent.Builder().buildBasicTabs(requireContext()).launchAppOrLink(requireContext(), url)
        }
    }
}
