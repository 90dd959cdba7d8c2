/*
 * Inflates the groups dialog's title layout once and lets callers set its text and search
 * listener. Each setter returns the holder, so the calls chain before bind hands out that same
 * view.
 */
package com.melvonor.planning.presentation.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import com.melvonor.planning.R
import com.melvonor.planning.presentation.adapter.find

/**
 * The groups dialog's title: a text and the search field filtering the groups.
 */
class TitlePlanningGroupsViewHolder(activity: FragmentActivity) {

    /**
     * Inflated with no parent, so the layout root's own params are ignored until the dialog
     * attaches it.
     */
    private val view: View = activity.layoutInflater.inflate(R.layout.planning_groups_title, null)

    fun setTitle(@StringRes title: Int) = apply { view.find<TextView>(R.id.title).setText(title) }

    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) =
        apply { view.find<SearchView>(R.id.search_view).setOnQueryTextListener(listener) }

    fun bind(): View = view
}
