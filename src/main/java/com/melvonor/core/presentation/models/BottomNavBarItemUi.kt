package com.melvonor.core.presentation.models

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A bottom bar entry: [route] is the graph route it matches (its node's id becomes [id]),
 * [destination] the route it opens.
 */
class BottomNavBarItemUi(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val route: String,
    val destination: String,
    var id: Int = View.generateViewId()
)
