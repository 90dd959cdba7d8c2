/*
 * Builds the profile dialog's header view once. The caller sets its title and search listener in a
 * chain, then takes the view with bind.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.melvonor.knowledgebase.R

/** The profile dialog's title: a title and the field that filters the profiles. */
class TitleGroupsViewHolder(activity: FragmentActivity) {
    /**
     * Inflated without a parent, so the root's XML layout params are not applied.
     */
    private val view: View = activity.layoutInflater.inflate(R.layout.knowledgebase_profile_title, null)

    fun setTitle(@StringRes title: Int): TitleGroupsViewHolder = apply {
        view.findViewById<TextView>(R.id.categories_profile_title)!!.setText(title)
    }

    /**
     * Adds rather than replaces: each call registers another listener on the field.
     */
    fun setOnQueryTextListener(listener: TextWatcher): TitleGroupsViewHolder = apply {
        view.findViewById<EditText>(R.id.categories_profile_edittext)!!.addTextChangedListener(listener)
    }

    /**
     * Returns the same view on every call.
     */
    fun bind(): View = view
}
