/*
 * Loads the profiles for the filter dialog and passes the ids stored in preferences to the mapper
 * that builds the UI models. getData subscribes to the use case on an IO thread. It maps each
 * emission and delivers either the list or the failure to one of two LiveData on the main thread.
 * Every subscription goes into one CompositeDisposable, and onCleared disposes of it.
 */
package com.melvonor.knowledgebase.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.knowledgebase.domain.usecases.ProfileKnowledgebaseUseCase
import com.melvonor.knowledgebase.presentation.mappers.ProfileKnowledgebaseDomainMapper
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi
import com.melvonor.knowledgebase.utils.sharedpreferences.KnowledgebaseSharedPreferencesUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The profiles of the filter dialog, those stored in [preferences] checked. */
class ProfileKnowledgebaseViewModel(
    private val useCase: ProfileKnowledgebaseUseCase,
    private val preferences: KnowledgebaseSharedPreferencesUtils
) : ViewModel() {

    /**
     * Holds every load started by getData, so that onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()

    private val _onProfileKnowledgebase = MutableLiveData<List<ProfileKnowledgebaseUi>>()
    val onProfileKnowledgebase: LiveData<List<ProfileKnowledgebaseUi>> = _onProfileKnowledgebase

    /**
     * Filled by the shared onError handler when the load or the mapping fails.
     */
    private val _onProfileKnowledgebaseFail = MutableLiveData<Pair<Int, String>>()
    val onProfileKnowledgebaseFail: LiveData<Pair<Int, String>> = _onProfileKnowledgebaseFail

    fun getData() {
        // The stored ids are read when each emission is mapped, not when getData is called. Each
        // call adds another subscription, so two calls run two loads.
        disposables.add(
            useCase.profiles
                .map { ProfileKnowledgebaseDomainMapper(preferences.knowledgebaseProfiles).mapToUi(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _onProfileKnowledgebase.value = it }, onError(_onProfileKnowledgebaseFail))
        )
    }

    override fun onCleared() {
        // Disposing before super stops a pending load from setting the LiveData of a cleared view
        // model.
        disposables.dispose()
        super.onCleared()
    }
}
