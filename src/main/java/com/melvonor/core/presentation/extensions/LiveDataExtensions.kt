package com.melvonor.core.presentation.extensions

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * The app's error handling: each error (code, message) is logged under the activity's name, then
 * handed to [block].
 */
fun LiveData<Pair<Int, String>>.observeError(
    activity: FragmentActivity,
    owner: LifecycleOwner,
    block: (Pair<Int, String>) -> Unit
) {
    observe(owner) { error ->
        if (error != null) {
            Log.w(activity.javaClass.simpleName, "Error ${error.first}: ${error.second}")
            block(error)
        }
    }
}
