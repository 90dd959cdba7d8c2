/*
 * Fetches the page list once per view model on the IO scheduler, then publishes the list or an
 * error on the main thread.
 */
package com.melvonor.webview.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.webview.domain.models.Webview
import com.melvonor.webview.domain.usecases.WebviewsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The web pages to list, loaded when the view model is created. */
class WebviewsViewModel(useCase: WebviewsUseCase) : ViewModel() {

    private val _webviews = MutableLiveData<List<Webview>>()
    val webviews: LiveData<List<Webview>> = _webviews

    /**
     * The fragment reads this pair as code and message; the handler that onError builds from it
     * sets it.
     */
    val error = MutableLiveData<Pair<Int, String>>()

    private val disposable: Disposable = useCase.webviews
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ _webviews.value = it }, onError(error))

    /**
     * Disposing first keeps a late response from setting values once the view model is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
