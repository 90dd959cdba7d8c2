package com.melvonor.quickaccessdirectory.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.quickaccessdirectory.domain.models.DirectorySearchTooShortException
import com.melvonor.quickaccessdirectory.domain.usecases.DirectoryUseCase
import com.melvonor.quickaccessdirectory.presentation.mappers.DirectoryDomainMapper
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryErrorUi
import com.melvonor.quickaccessdirectory.presentation.models.DirectoryUi
import com.melvonor.quickaccessdirectory.presentation.models.uistates.DirectoryUiState
import com.melvonor.quickaccessdirectory.utils.statistic.DirectoryAddContactClickStatSender
import com.melvonor.quickaccessdirectory.utils.statistic.DirectoryAddFavoriteClickStatSender
import com.melvonor.quickaccessdirectory.utils.statistic.DirectoryRemoveFavoriteClickStatSender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * The directory search (results and error) and the favourite state of the entries.
 */
class DirectoryViewModel(private val useCase: DirectoryUseCase) : ViewModel() {

    private var searchDisposable: Disposable? = null

    private val _uiState = MutableStateFlow(DirectoryUiState())
    val uiState: StateFlow<DirectoryUiState> = _uiState

    /** Code -1 before any search, null after a search that answered, else the failure. */
    private val _onSearchResultError = MutableStateFlow<DirectoryErrorUi?>(DirectoryErrorUi(-1))
    val onSearchResultError: Flow<DirectoryErrorUi?> = _onSearchResultError

    fun search(query: String) {
        // Dropping the previous search keeps a slow earlier answer from overwriting a newer one.
        searchDisposable?.dispose()
        // Old results are cleared while the new search loads.
        _uiState.value = DirectoryUiState(loading = true)
        // Work runs on the I/O scheduler and the results arrive on the main thread, where the
        // state is set.
        searchDisposable = useCase.search(query)
            .map(DirectoryDomainMapper::mapToUi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> setResult(result) }, { error ->
                _uiState.value = DirectoryUiState()
                // A too-short query maps to 400 with the server's minimal length. Any other
                // failure takes the code from onError.
                _onSearchResultError.value =
                    if (error is DirectorySearchTooShortException) DirectoryErrorUi(400, error.minimalLength)
                    else DirectoryErrorUi(error.onError().first)
            })
    }

    /** Shows [result] as if a search had answered it (the preloaded favourites). */
    fun setResult(result: List<DirectoryUi>) {
        // Leaves loading off.
        _uiState.value = DirectoryUiState(searchResult = result)
        // Null marks an answered search, so the -1 "no search yet" state is left behind.
        _onSearchResultError.value = null
    }

    /** Delivered on the main thread, as the search results are: the store emits on its own I/O thread. */
    fun isDirectoryFav(uid: String?): Flow<Boolean> = (uid?.let(useCase::isFavorite) ?: flowOf(false)).flowOn(Dispatchers.Main)

    fun insertFavoriteDirectoryItem(uid: String?) {
        // A null uid is ignored.
        uid?.let(useCase::addFavorite)
    }

    fun deleteFavoriteDirectoryItem(uid: String?) {
        uid?.let(useCase::removeFavorite)
    }

    /**
     * The statistics take no segmentation, so the entry's id is not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setLogEventOnOpenAgenda(contactId: String) {
        DirectoryAddContactClickStatSender().send()
    }

    /** [isFavorite] is the state before the tap: a favourite tapped is removed. */
    @Suppress("UNUSED_PARAMETER")
    fun setLogEventOnClickFavorite(isFavorite: Boolean, contactId: String) {
        // Sends the removal stat for a current favourite and the addition stat otherwise.
        if (isFavorite) DirectoryRemoveFavoriteClickStatSender().send() else DirectoryAddFavoriteClickStatSender().send()
    }

    override fun onCleared() {
        // Disposing here stops a pending search from writing state after the view model is
        // cleared.
        searchDisposable?.dispose()
        super.onCleared()
    }
}
