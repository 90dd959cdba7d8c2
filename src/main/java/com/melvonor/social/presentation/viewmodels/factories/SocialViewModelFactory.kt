/*
 * Builds a SocialViewModel from the screen's tab list. Each SocialArgsType becomes one use case,
 * in the same order, so the view model's state indices match the fragment's tabs.
 */
package com.melvonor.social.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.social.data.repositories.RepositoryProvider
import com.melvonor.social.domain.usecases.implementation.FacebookUseCaseImpl
import com.melvonor.social.domain.usecases.implementation.YoutubeUseCaseImpl
import com.melvonor.social.presentation.models.SocialType
import com.melvonor.social.presentation.viewmodels.SocialViewModel
import com.melvonor.social.utils.navargs.SocialArgsType

/** Builds the social view model with one use case per tab, each on its tab's remote config. */
class SocialViewModelFactory(
    private val context: Context,
    private val socialArgsType: List<SocialArgsType>,
    private val loginRefresh: RefreshTokenRepository
) : ViewModelProvider.Factory {

    /**
     * Placed on the whole function so that it covers the cast on the returned view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SocialViewModel::class.java)) {
            return SocialViewModel(socialArgsType.map {
                // A separate provider per tab means two Retrofit services per tab, so three tabs
                // give six services.
                val repository = RepositoryProvider(context, it.remoteConfigObject, loginRefresh).socialRepository
                // The when is the lambda's value, so it must be exhaustive; a new SocialType will
                // not compile until it has a use case here.
                when (it.socialType) {
                    SocialType.FACEBOOK -> FacebookUseCaseImpl(repository)
                    SocialType.YOUTUBE -> YoutubeUseCaseImpl(repository)
                }
            }) as T
        }
        // Any class other than SocialViewModel is rejected.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
