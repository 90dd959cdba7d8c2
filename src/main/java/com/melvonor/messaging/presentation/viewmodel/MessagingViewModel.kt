package com.melvonor.messaging.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.messaging.domain.models.Message
import com.melvonor.messaging.domain.usecases.MessagingUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's messages and their read state. The messages load when the view model is created,
 * so the dashboard's badge counts them before the messaging tab is shown.
 */
class MessagingViewModel(private val useCase: MessagingUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts empty, so the badge reads zero until the first load.
     */
    private val _messages = MutableLiveData<List<Message>>(emptyList())
    val messages: LiveData<List<Message>> = _messages

    /** The unread messages; the dashboard shows their count on the messaging tab. */
    val badgeCountMessaging: LiveData<List<Message>> = _messages.map { list -> list.filter { !it.read } }

    val error = MutableLiveData<Pair<Int, String>>()

    init {
        // Before any view observes; LiveData keeps the last value for late observers.
        getData()
    }

    /**
     * Each call adds a request; whichever answers last sets the list.
     */
    fun getData() {
        disposables.add(
            useCase.messages
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _messages.value = it }, onError(error))
        )
    }

    /** Marks [message] read on the server, then here; a read message is left as it is. */
    fun setRead(message: Message) {
        if (message.read) return
        disposables.add(
            useCase.setRead(message.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A new list with one copied message, so observers, the badge and DiffUtil see
                    // the change; local state changes only after the server succeeded.
                    _messages.value = _messages.value?.map { if (it.id == message.id) it.copy(read = true) else it }
                }, onError(error))
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
