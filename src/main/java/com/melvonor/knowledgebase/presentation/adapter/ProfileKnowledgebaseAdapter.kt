package com.melvonor.knowledgebase.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi

/**
 * The profiles of the filter dialog, shown through [filter], checked in turn: check boxes up to
 * [maxSelection] when [multipleChoice], else radio buttons. [checked] holds each profile's initial
 * state. One "no result" row stands when the filter matches nothing.
 */
class ProfileKnowledgebaseAdapter(
    private val profiles: List<ProfileKnowledgebaseUi>,
    private val multipleChoice: Boolean,
    checked: List<Boolean>,
    private val maxSelection: Int
) : BaseAdapter() {

    /**
     * checked must be at least as long as profiles, or this throws IndexOutOfBoundsException.
     */
    private val checkedIds = profiles.filterIndexed { index, _ -> checked[index] }.map { it.id }.toMutableList()
    private var shown: List<ProfileKnowledgebaseUi> = profiles

    /** The ids of the checked profiles, hidden ones included. */
    val checkedList: List<String>
        get() = checkedIds

    fun filter(query: String) {
        // Matches anywhere in the name, case ignored. A blank query shows every profile.
        shown = profiles.filter { it.name.contains(query.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    /** Checks or unchecks the shown profile at [position]; beyond [maxSelection] nothing is checked. */
    fun clickAt(position: Int) {
        // Positions past the shown list, such as the no-result row, do nothing.
        val id = shown.getOrNull(position)?.id ?: return
        when {
            id in checkedIds -> checkedIds.remove(id)
            // Single choice: the new id replaces any other.
            !multipleChoice -> checkedIds.apply { clear() }.add(id)
            // At maxSelection, an unchecked profile stays unchecked.
            checkedIds.size < maxSelection -> checkedIds.add(id)
        }
        notifyDataSetChanged()
    }

    /**
     * Always at least one row, so the no-result row has a place.
     */
    override fun getCount(): Int = maxOf(shown.size, 1)

    override fun getItem(position: Int): ProfileKnowledgebaseUi? = shown.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    /**
     * Type 1 is the no-result row, so a recycled view always comes from the same layout.
     */
    override fun getItemViewType(position: Int): Int = if (shown.isEmpty()) 1 else 0

    /**
     * The no-result row can't be picked.
     */
    override fun isEnabled(position: Int): Boolean = shown.isNotEmpty()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        if (shown.isEmpty()) {
            return convertView ?: inflater.inflate(R.layout.knowledgebase_profile_no_result, parent, false)
        }
        val view = convertView ?: inflater.inflate(
            if (multipleChoice) R.layout.categories_profile_entry_check else R.layout.categories_profile_entry_radio,
            parent,
            false
        )
        view.findViewById<CompoundButton>(R.id.entry_compound)!!.apply {
            text = shown[position].name
            // The state comes from checkedIds, so a row keeps its check across filtering.
            isChecked = shown[position].id in checkedIds
            // The row's own button takes the click, so that the dialog stays open.
            setOnClickListener { clickAt(position) }
        }
        return view
    }
}
