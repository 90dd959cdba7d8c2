/*
 * Loads the knowledge base tree for the list screen and searches it. getData posts the cached
 * tree, then always calls getRemote, whose result overwrites the cached tree in onKnowledgebase.
 * setQuerySearch works on whatever tree onKnowledgebase holds when it is called, so a search
 * before the first load posts only the empty row. Load subscriptions live in disposables and the
 * search in searchDisposable, and onCleared disposes both.
 */
package com.melvonor.knowledgebase.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.canCall
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.requireBaseDispatcher
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.knowledgebase.domain.usecases.KnowledgebaseUseCase
import com.melvonor.knowledgebase.presentation.mappers.KnowledgebaseDomainMapper
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The knowledge base tree (cached first, then remote) and the search among its articles.
 */
class KnowledgebaseViewModel(private val useCase: KnowledgebaseUseCase) : ViewModel() {

    /**
     * Holds the load subscriptions; each getData or getRemote call adds to it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept apart so that a new query cancels only the running search.
     */
    private var searchDisposable: Disposable? = null

    /**
     * The latest tree, cached or remote; the search reads it too.
     */
    private val _onKnowledgebase = MutableLiveData<List<KnowledgebaseUiItem.BaseUi>>()
    val onKnowledgebase: LiveData<List<KnowledgebaseUiItem.BaseUi>> = _onKnowledgebase

    /**
     * Search results, or a lone EmptyUi when nothing matches.
     */
    private val _onKnowledgebaseSearch = MutableLiveData<List<KnowledgebaseUiItem>>()
    val onKnowledgebaseSearch: LiveData<List<KnowledgebaseUiItem>> = _onKnowledgebaseSearch

    /**
     * Filled through onError by remote or search failures; a cache failure never reaches it.
     */
    private val _onKnowledgebaseFail = MutableLiveData<Pair<Int, String>>()
    val onKnowledgebaseFail: LiveData<Pair<Int, String>> = _onKnowledgebaseFail

    /** Cached data, then remote data whether the cache answered or not; nothing when [config] can't be called yet. */
    fun getData(context: Context, config: RemoteConfigObject) {
        if (context.requireBaseDispatcher().canCall(config)) {
            // Read on the io scheduler and observed on the main thread, so the LiveData value is
            // set on the main thread.
            disposables.add(
                useCase.cache.map(KnowledgebaseDomainMapper::mapToUi)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        _onKnowledgebase.value = it
                        // Started only after the cache has finished, so the remote tree always
                        // arrives after the cached one and overwrites it.
                        getRemote()
                    }, { getRemote() })
            )
        }
    }

    /**
     * Loads the remote tree alone, without the cache.
     */
    fun getRemote() {
        disposables.add(
            useCase.remote.map(KnowledgebaseDomainMapper::mapToUi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _onKnowledgebase.value = it }, onError(_onKnowledgebaseFail))
        )
    }

    /**
     * Searches the articles of the loaded tree whose title holds [query], ignoring case, and posts
     * them ([KnowledgebaseUiItem.EmptyUi] when none). A new query replaces the running search; a
     * blank one only stops it.
     */
    fun setQuerySearch(query: String = String.empty) {
        // The previous search is cancelled first, so a late result of an old query can't overwrite
        // a newer one; after a blank query, the last results stay posted.
        searchDisposable?.dispose()
        if (query.isBlank()) return
        // A snapshot taken before switching schedulers; a tree posted later does not change this
        // search.
        val items = _onKnowledgebase.value.orEmpty()
        // Example: tree [Rules{"Exam rules", Dates{"Exam dates"}}, "Library"] with the query "EXAM
        // " finds "Exam rules" and "Exam dates" in tree order; the query "xyz" gives [EmptyUi].
        searchDisposable = Single.fromCallable {
            articles(items).filter { it.title.contains(query.trim(), ignoreCase = true) }
                .ifEmpty { listOf(KnowledgebaseUiItem.EmptyUi) }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _onKnowledgebaseSearch.value = it }, onError(_onKnowledgebaseFail))
    }

    /**
     * Depth first, in tree order. Categories are never returned themselves, a category with no
     * children contributes nothing, and filterIsInstance skips EmptyUi entries.
     */
    private fun articles(items: List<KnowledgebaseUiItem>): List<KnowledgebaseUiItem.BaseUi> =
        items.filterIsInstance<KnowledgebaseUiItem.BaseUi>().flatMap {
            if (it.url != null) listOf(it) else articles(it.subcategories)
        }

    override fun onCleared() {
        disposables.dispose()
        // searchDisposable is not part of disposables, so it is disposed separately.
        searchDisposable?.dispose()
        super.onCleared()
    }
}
