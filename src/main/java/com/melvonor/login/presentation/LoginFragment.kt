/*
 * Shows the login screen and navigates to the web sign-in when its button is tapped. The sign-in
 * config arrives as this fragment's navigation argument. It is passed on unchanged as the next
 * destination's route argument.
 */
package com.melvonor.login.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvonor.login.databinding.LoginFragmentBinding
import com.melvonor.login.utils.navargs.LoginFragmentNavigator
import com.melvonor.login.utils.navargs.LoginOauth2FragmentNavigator

/** The login screen; its button opens the school's sign-in page. */
class LoginFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoginFragmentBinding.inflate(inflater, container, false)
        binding.loginButton.setOnClickListener {
            // Read at tap time; requireArguments throws if the fragment was opened without
            // arguments.
            val loginConfig = LoginFragmentNavigator.getParams(requireArguments())
            findNavController().navigate(LoginOauth2FragmentNavigator.generateUri(loginConfig))
        }
        return binding.root
    }
}
