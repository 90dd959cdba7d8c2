/*
 * Builds the navigation parameters for the social screen and turns them into a URI through
 * SocialFragmentNavigator. Each read of navParameters pairs a freshly built login config with two
 * tab entries, Facebook then YouTube. Both tabs share one stale limit, looked up under
 * ConfigProviderCache.SOCIAL. Both tabs also call the same base URL and differ only by path.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.core.R
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.navigation.ConfigProviderCache
import com.melvonor.social.presentation.models.SocialType
import com.melvonor.social.utils.navargs.SocialArgsType
import com.melvonor.social.utils.navargs.SocialFragmentNavigator
import com.melvonor.social.utils.navargs.SocialFragmentParameters

class SocialConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {
    /**
     * A custom getter, so every access, including each generateUri call, rebuilds the parameters
     * and reads the stale limit and the string labels again.
     */
    override val navParameters: SocialFragmentParameters get() {
        return SocialFragmentParameters(
            config = LoginConfigProvider(this).getLoginConfig(),
            socialArgsType = getTabs(
                headers = mapOf(),
                maxStale = this.findMaxStaleFromId(ConfigProviderCache.SOCIAL)
            )
        )
    }

    override fun generateUri(): String {
        return SocialFragmentNavigator.generateUri(navParameters)
    }

    /**
     * Both entries receive the same headers and maxStale, and the map passed in above is empty.
     * schemeUrl reuses the API base URL instead of a separate link.
     */
    private fun getTabs(headers: Map<String, String>, maxStale: Int): List<SocialArgsType>{
        return listOf(
            SocialArgsType(
                RemoteConfigObject(
                    apiUrl = FACEBOOK_API_URL,
                    path = FACEBOOK_PATH,
                    maxStale = maxStale,
                    headers = headers
                ),
                socialType = SocialType.FACEBOOK,
                description = getString(R.string.facebook_label),
                schemeUrl = FACEBOOK_API_URL
            ),
            SocialArgsType(
                RemoteConfigObject(
                    apiUrl = YOUTUBE_API_URL,
                    path = YOUTUBE_PATH,
                    maxStale = maxStale,
                    headers = headers
                ),
                socialType = SocialType.YOUTUBE,
                description = getString(R.string.youtube_label),
                schemeUrl = YOUTUBE_API_URL
            )
        )
    }

    companion object {

        private const val TAG = "SocialConfigProvider"

        private const val COMMON_API_URL = "https://api.vendor.example/client/"

        /**
         * Same value as COMMON_API_URL, so Facebook and YouTube requests differ only in
         * FACEBOOK_PATH versus YOUTUBE_PATH.
         */
        const val FACEBOOK_API_URL = COMMON_API_URL
        const val FACEBOOK_PATH = "facebook"

        const val YOUTUBE_API_URL = COMMON_API_URL
        const val YOUTUBE_PATH = "youtube"

    }

}
