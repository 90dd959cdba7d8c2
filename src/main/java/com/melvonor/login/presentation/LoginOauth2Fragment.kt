/*
 * Runs the OAuth2 sign-in page in a web view and hands its redirect to LoginOauth2ViewModel. The
 * web view client catches the redirect, shows the loader and calls login. The view model answers
 * through onLoginResult: success moves to the next activity, while failure shows a toast and
 * reloads the sign-in page.
 */
package com.melvonor.login.presentation

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.extensions.requireMainActivity
import com.melvonor.login.R
import com.melvonor.login.databinding.LoginLayoutBinding
import com.melvonor.login.presentation.viewmodels.LoginOauth2ViewModel
import com.melvonor.login.presentation.viewmodels.factories.LoginOauth2ViewModelFactory
import com.melvonor.login.utils.navargs.LoginOauth2FragmentNavigator

/**
 * The school's sign-in page in a web view. Its redirect back to the app ends the sign-in, after
 * which the hosting activity moves the user on to the signed-in screens.
 */
class LoginOauth2Fragment : Fragment() {

    private lateinit var binding: LoginLayoutBinding

    /**
     * Built from the same navigation argument the fragment received. viewModels keeps it across
     * configuration changes, so its state value and sign-in address stay the same.
     */
    private val viewModel: LoginOauth2ViewModel by viewModels {
        LoginOauth2ViewModelFactory(requireContext(), LoginOauth2FragmentNavigator.getParams(requireArguments()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webview.webViewClient = LoginWebViewClient()
        binding.swipeRefreshLayout.setOnRefreshListener { binding.webview.reload() }
        // LiveData hands a new observer its latest value, so a view recreated after a result
        // receives that result again.
        viewModel.onLoginResult.observe(viewLifecycleOwner) { result ->
            binding.loader.isVisible = false
            result.onSuccess { requireMainActivity().moveToAnotherActivity() }.onFailure {
                // A mismatched state or a 400 from the token endpoint arrives as
                // CredentialException and gets the credential message; any other failure gets the
                // generic one.
                val message = if (it is LoginOauth2ViewModel.CredentialException) {
                    R.string.login_error_credential_label
                } else {
                    R.string.login_error_label
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                // A code is good once: the user signs in again from a new page.
                binding.webview.loadUrl(viewModel.authorizeUrl)
            }
        }
        binding.webview.loadUrl(viewModel.authorizeUrl)
    }

    private inner class LoginWebViewClient : WebViewClient() {
        /** Catches the redirect to the app, and keeps the pages on the server of the URL setting. */
        @Deprecated("Also called by the WebResourceRequest form on API 24+")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true keeps the redirect out of the web view; its URL is only parsed for
            // the code and state.
            if (viewModel.isRedirect(url)) {
                binding.loader.isVisible = true
                viewModel.login(Uri.parse(url))
                return true
            }
            // A URL already on the configured server comes back unchanged and loads normally;
            // otherwise the rewritten URL is loaded in its place.
            val rewritten = RemoteServiceProvider.rewriteUrl(url)
            if (rewritten == url) return false
            view.loadUrl(rewritten)
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            binding.loader.isVisible = true
        }

        /**
         * Also ends the pull-to-refresh spinner that reload started.
         */
        override fun onPageFinished(view: WebView, url: String) {
            binding.loader.isVisible = false
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
