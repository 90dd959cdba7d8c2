/*
 * Shows the terms screen with an accept button that saves the terms version and returns to the
 * previous screen. When the arguments ask for it, it adds a login item to the activity's toolbar
 * menu that opens the login route.
 */
package com.melvonor.feature.cgu.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvonor.core.utils.sharedpreference.CguSharedPreferencesUtils
import com.melvonor.feature.cgu.R
import com.melvonor.feature.cgu.utils.navargs.CguFragmentNavigator

/**
 * The terms of use. Accepting them stores their version, which ends PrivateActivity's redirect to
 * this screen; with `showLogin` the toolbar also holds the login button.
 */
class CguFragment : Fragment(R.layout.cgu_fragment) {

    /**
     * Read on first use; requireArguments throws if the fragment has no arguments bundle.
     */
    private val args by lazy { CguFragmentNavigator.getParams(requireArguments()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.cgu_accept_button).setOnClickListener {
            // The version string must parse as an Int, or this throws. isCguAccepted compares the
            // stored code's text with the same string, so "3" is accepted but "03" would never
            // match.
            CguSharedPreferencesUtils(requireContext()).setCguVersionCode(getString(R.string.cgu_version).toInt())
            findNavController().navigateUp()
        }
        // Tied to viewLifecycleOwner, so the menu item is removed with the view and not added
        // twice when the view is recreated.
        if (args.showLogin) requireActivity().addMenuProvider(LoginMenuProvider(), viewLifecycleOwner)
    }

    private inner class LoginMenuProvider : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.add(Menu.NONE, R.id.action_custom_0, Menu.NONE, com.melvonor.core.R.string.login_label)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning false leaves other menu items to their own providers.
            if (menuItem.itemId != R.id.action_custom_0) return false
            findNavController().navigate(args.loginUri)
            return true
        }
    }
}
