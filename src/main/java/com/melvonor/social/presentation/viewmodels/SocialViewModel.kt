/*
 * Loads every social tab. For each use case it first subscribes to the cache Single, then to the
 * remote one, working on the io scheduler and delivering on the main thread. Results are mapped to
 * UI items and written to that tab's flow, matched by list index. One CompositeDisposable holds
 * all subscriptions until the view model is cleared.
 */
package com.melvonor.social.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.social.domain.usecases.SocialUseCase
import com.melvonor.social.presentation.mappers.SocialDomainMapper
import com.melvonor.social.presentation.models.SocialUiState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The posts of each social tab, one state per use case, in the tabs' order. */
class SocialViewModel(private val useCases: List<SocialUseCase>) : ViewModel() {

    /**
     * Holds every subscription started by getData and getRemote until onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * One flow per use case, in the same order. Each starts with loading = true and no items, and
     * index i means the same tab in useCases, _uiStates and uiStates.
     */
    private val _uiStates = useCases.map { MutableStateFlow(SocialUiState()) }
    val uiStates: List<StateFlow<SocialUiState>> = _uiStates

    /** Cached posts, then remote posts whether the cache answered or not, for every tab. */
    fun getData() {
        // Each call adds new subscriptions and requests without cancelling earlier ones.
        useCases.forEachIndexed { index, useCase ->
            disposables.add(
                useCase.cache.map(SocialDomainMapper::mapToUi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ items ->
                        _uiStates[index].update { it.copy(loading = false, items = items) }
                        // Example: if the cache answers with 3 posts, they show at once with
                        // loading false, and the remote answer then replaces them. If the cache
                        // fails, loading stays true until the remote call settles.
                        getRemote(index)
                    }, { getRemote(index) })
            )
        }
    }

    /**
     * Runs only after that tab's cache attempt has finished, whether it succeeded or failed.
     */
    private fun getRemote(index: Int) {
        disposables.add(
            useCases[index].remote.map(SocialDomainMapper::mapToUi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    _uiStates[index].update { it.copy(loading = false, items = items) }
                }, { e ->
                    // A failure keeps the cached posts already shown.
                    _uiStates[index].update { it.copy(loading = false, error = e.onError()) }
                })
        )
    }

    override fun onCleared() {
        // Cancels pending requests. Any later add on this disposed container disposes the new
        // subscription immediately.
        disposables.dispose()
        super.onCleared()
    }
}
