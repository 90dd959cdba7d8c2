/*
 * Reads its navigation arguments for the version text and the logout route. The session manager
 * decides once, when the view is created, whether the logout entry shows.
 */
package com.melvonor.core.settings.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvonor.core.R
import com.melvonor.core.extensions.requireBaseSessionManager
import com.melvonor.core.settings.utils.navargs.SettingsFragmentNavigator

/** The settings: the app version and, for a signed-in user, the logout entry. */
class SettingsFragment : Fragment(R.layout.settings_layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was created without arguments.
        val args = SettingsFragmentNavigator.getParams(requireArguments())
        ViewCompat.requireViewById<TextView>(view, R.id.settings_version_name_and_code).text =
            getString(R.string.android_settings_app_version, args.versionName)
        ViewCompat.requireViewById<View>(view, R.id.settings_logout_button).apply {
            isVisible = requireBaseSessionManager().isLogged()
            setOnClickListener {
                // The route is read when the entry is tapped; the !! throws if the argument is
                // absent.
                findNavController().navigate(requireArguments().getString(SettingsFragmentNavigator.LOGOUT_HOST_ARG)!!)
            }
        }
    }
}
