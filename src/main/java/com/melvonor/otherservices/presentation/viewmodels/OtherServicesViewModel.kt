package com.melvonor.otherservices.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.canCall
import com.melvonor.core.extensions.requireBaseDispatcher
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.otherservices.domain.usecases.OtherServicesUseCase
import com.melvonor.otherservices.presentation.mappers.OtherServicesDomainMapper
import com.melvonor.otherservices.presentation.models.OtherServiceUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The services tree (cached first, then remote) and the search among its links. */
class OtherServicesViewModel(private val useCase: OtherServicesUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _onOtherServices = MutableLiveData<List<OtherServiceUi>>()
    val onOtherServices: LiveData<List<OtherServiceUi>> = _onOtherServices

    private val _onOtherServicesSearch = MutableLiveData<List<OtherServiceUi>>()
    val onOtherServicesSearch: LiveData<List<OtherServiceUi>> = _onOtherServicesSearch

    private val _onOtherServicesFail = MutableLiveData<Pair<Int, String>>()
    val onOtherServicesFail: LiveData<Pair<Int, String>> = _onOtherServicesFail

    /** Cached data, then remote data whether the cache answered or not; nothing when [config] can't be called yet. */
    fun getData(context: Context, config: RemoteConfigObject) {
        // Nothing is posted when the call is refused, neither data nor failure.
        if (!context.requireBaseDispatcher().canCall(config)) return
        // A cache failure is silent; remote is asked either way, and only its failure reaches the
        // screen.
        disposables.add(
            useCase.cache.map(OtherServicesDomainMapper::mapToUi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _onOtherServices.value = it
                    // Remote starts only after the cached list is posted, so the remote one always
                    // lands last.
                    getRemote()
                }, { getRemote() })
        )
    }

    private fun getRemote() {
        disposables.add(
            useCase.remote.map(OtherServicesDomainMapper::mapToUi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _onOtherServices.value = it }, onError(_onOtherServicesFail))
        )
    }

    /** Posts the links of the whole tree whose title holds [query], ignoring case; none for a blank one. */
    fun setQuerySearch(query: String?) {
        // "  mail " searches for "mail"; null reads as blank.
        val text = query.orEmpty().trim()
        // Searches the last posted tree; before any load the result is empty.
        _onOtherServicesSearch.value =
            if (text.isEmpty()) emptyList()
            else links(_onOtherServices.value.orEmpty()).filter { it.title.contains(text, ignoreCase = true) }
    }

    /**
     * Folders never match, only the links below them: folder A{link B, folder C{link D}} gives B,
     * D.
     */
    private fun links(items: List<OtherServiceUi>): List<OtherServiceUi> =
        items.flatMap { if (it.url != null) listOf(it) else links(it.children) }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
