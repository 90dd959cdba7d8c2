/*
 * Defines the two login destinations and registers them in a navigation graph. Each navigator puts
 * the LoginConfig into its route as URI-encoded Moshi JSON. navType parses it back when the route
 * is matched and stores it as a Parcelable in the arguments bundle, where the fragments read it
 * with getParams.
 */
package com.melvonor.login.utils.navargs

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.presentation.LoginFragment
import com.melvonor.login.presentation.LoginOauth2Fragment

/** A login destination, whose one argument is the sign-in configuration. */
open class LoginConfigNavigator(override val baseRoute: String) : FeatureNavigator<LoginConfig> {
    override val argName: String = "login_args"

    /**
     * Encoding keeps JSON characters from breaking the route; for example {"a":"b/c"} becomes
     * %7B%22a%22%3A%22b%2Fc%22%7D.
     */
    override fun generateUri(params: LoginConfig): String =
        "$baseRoute/${Uri.encode(JsonHelper.moshi.adapter(LoginConfig::class.java).toJson(params))}"

    /**
     * false: the argument is not nullable.
     */
    override val navType: NavType<LoginConfig> = object : NavType<LoginConfig>(false) {
        override fun put(bundle: Bundle, key: String, value: LoginConfig) = bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): LoginConfig? =
            BundleCompat.getParcelable(bundle, key, LoginConfig::class.java)

        // Malformed JSON fails inside Moshi; a JSON null becomes IllegalArgumentException.
        override fun parseValue(value: String): LoginConfig =
            JsonHelper.moshi.adapter(LoginConfig::class.java).fromJson(value)
                ?: throw IllegalArgumentException("$value is not a LoginConfig")
    }
}

/** The login screen: logo, text and the button that opens the web login. */
object LoginFragmentNavigator : LoginConfigNavigator("login")

/** The OAuth2 web login. */
object LoginOauth2FragmentNavigator : LoginConfigNavigator("login_oauth2")

/**
 * Both destinations get the same label. Their routes come from each navigator's urlWithArgName.
 */
fun NavGraphBuilder.loginFeature(title: String) {
    fragment<LoginFragment>(LoginFragmentNavigator.urlWithArgName) {
        label = title
        argument(LoginFragmentNavigator.argName) { type = LoginFragmentNavigator.navType }
    }
    fragment<LoginOauth2Fragment>(LoginOauth2FragmentNavigator.urlWithArgName) {
        label = title
        argument(LoginOauth2FragmentNavigator.argName) { type = LoginOauth2FragmentNavigator.navType }
    }
}
