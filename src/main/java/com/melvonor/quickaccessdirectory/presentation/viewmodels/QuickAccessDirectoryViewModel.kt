/*
 * Feeds the quick access and directory screen through two independent streams. The contacts state
 * loads in two RxJava steps, a cached read and then a server read, each observed on the main
 * thread before it writes the StateFlow. The favourites are a coroutine pipeline that turns each
 * change of the stored favourite ids into freshly fetched entries. refreshQuickAccess starts the
 * contacts chain, getRemote ends it, and onCleared disposes the subscriptions held.
 */
package com.melvonor.quickaccessdirectory.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonor.core.extensions.canCall
import com.melvonor.core.extensions.requireBaseDispatcher
import com.melvonor.quickaccessdirectory.domain.usecases.DirectoryUseCase
import com.melvonor.quickaccessdirectory.domain.usecases.QuickAccessUseCase
import com.melvonor.quickaccessdirectory.presentation.mappers.DirectoryDomainMapper
import com.melvonor.quickaccessdirectory.presentation.mappers.QuickAccessDomainMapper
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi
import com.melvonor.quickaccessdirectory.presentation.models.uistates.QuickAccessUiState
import com.melvonor.quickaccessdirectory.presentation.utils.navargs.parameters.QuickAccessDirectoryFragmentParameters
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The contacts tab (quick access entries and campus contacts, cached answer first, then the
 * server's) and the search tab's favourite entries.
 */
class QuickAccessDirectoryViewModel(
    private val quickAccessUseCase: QuickAccessUseCase,
    directoryUseCase: DirectoryUseCase
) : ViewModel() {

    /**
     * These keep the latest subscriptions so that onCleared can dispose them.
     */
    private var cacheDisposable: Disposable? = null
    private var remoteDisposable: Disposable? = null

    private val _quickAccessUiState = MutableStateFlow(QuickAccessUiState())
    val quickAccessUiState: StateFlow<QuickAccessUiState> = _quickAccessUiState

    /**
     * The favourite entries, read from the server again each time the stored favourites change;
     * an entry the server no longer answers is left out.
     */
    val directoryBookmark: StateFlow<List<DirectoryUi>> = directoryUseCase.favorites
        .map { uids -> DirectoryDomainMapper.mapToUi(directoryUseCase.getDirectories(uids).blockingGet()) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns without touching the state when canCall is false for the quick access remote config.
     */
    fun refreshQuickAccess(context: Context, parameters: QuickAccessDirectoryFragmentParameters) {
        if (!context.requireBaseDispatcher().canCall(parameters.remoteConfigObject)) return
        // The flag goes up before the cache read starts, so the screen shows loading before
        // anything answers.
        _quickAccessUiState.update { it.copy(loadingQuickaccess = true) }
        // The cached state replaces the current one but keeps loadingQuickaccess true, since the
        // server read is still to come. getRemote starts from both the success and the error
        // callback.
        cacheDisposable = quickAccessUseCase.cache
            .map(QuickAccessDomainMapper::mapToUi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // A failed cache read still asks the server.
            .subscribe({ ui -> _quickAccessUiState.value = ui.copy(loadingQuickaccess = true); getRemote() }, { getRemote() })
    }

    private fun getRemote() {
        // A successful answer replaces the whole state, including the flag the mapper leaves
        // false, so loading ends. Example: the cache gave 2 entries with loading true. If the
        // server answers 3 entries, the state becomes those 3 with loading false. If the server
        // fails, the state keeps the 2 entries with loading false.
        remoteDisposable = quickAccessUseCase.remote
            .map(QuickAccessDomainMapper::mapToUi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // A failure keeps what the cache gave.
            .subscribe({ ui -> _quickAccessUiState.value = ui }, { _quickAccessUiState.update { it.copy(loadingQuickaccess = false) } })
    }

    /**
     * Disposing stops a pending cache or server read from writing the state after the view model
     * is gone. The favourites flow needs nothing here, since it runs in viewModelScope, which is
     * cancelled on clear.
     */
    override fun onCleared() {
        cacheDisposable?.dispose()
        remoteDisposable?.dispose()
        super.onCleared()
    }
}
