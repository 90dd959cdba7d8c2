package com.melvonor.login.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.presentation.viewmodels.LoginOauth2ViewModel

/**
 * Gives ViewModelProvider a LoginOauth2ViewModel built from the fragment's context and config. It
 * ignores modelClass, so it must only be asked for that class.
 */
class LoginOauth2ViewModelFactory(private val context: Context, private val loginConfig: LoginConfig) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginOauth2ViewModel(context, loginConfig) as T
}
