package com.melvonor.core.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.melvonor.core.data.BaseRepositoryResponseHandler

/** The error as screens show it: the HTTP status or RepositoryException code, and a message. */
fun Throwable.onError(): Pair<Int, String> =
    BaseRepositoryResponseHandler.toRepositoryException(this).let { it.code to (it.message ?: "") }

/** An Rx error consumer that posts the error to [target]. */
fun onError(target: MutableLiveData<Pair<Int, String>>): (Throwable) -> Unit =
    { error -> target.postValue(error.onError()) }
