package com.melvonor.planning.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.planning.R
import com.melvonor.planning.presentation.models.PlanningGroupsUi

/**
 * The groups of the filter dialog: check boxes, or radio buttons when only one group may be
 * selected. The selection starts from the [saved] one (the groups first shown may be an older
 * load), holds across searches, and at most [maxGroupsSelection] groups are checked (a further
 * click is ignored).
 */
class PlanningGroupsAdapter(private val maxGroupsSelection: Int, saved: PlanningGroupsUi) : BaseAdapter() {

    /**
     * shown is the current search result, while known keeps every group seen, so a selection made
     * before a search is still returned.
     */
    private var shown: List<PlanningGroupsUi.Item> = emptyList()
    private val known = LinkedHashMap<String, PlanningGroupsUi.Item>()
    /**
     * Every item of saved counts as selected; its checked flags are not read.
     */
    private val selected = saved.items.map { it.id }.toMutableSet()

    /** Shows [data]; the selection is kept. */
    fun submitData(data: PlanningGroupsUi) {
        // A later load replaces an earlier entry that has the same id.
        data.items.forEach { known[it.id] = it }
        shown = data.items
        notifyDataSetChanged()
    }

    /** Every group seen, checked as selected now. */
    fun getSelectedData(): PlanningGroupsUi =
        PlanningGroupsUi(known.values.map { it.copy(checked = it.id in selected) })

    /**
     * With a max of 3 and two selected, a new click adds a third and a fourth click is ignored.
     * With a max of 1, a click replaces the choice. Clicking a selected group always clears it,
     * radio included. With a max of 0 or less, nothing can be added.
     */
    fun clickAt(position: Int) {
        val id = shown[position].id
        when {
            id in selected -> selected.remove(id)
            maxGroupsSelection == 1 -> selected.apply { clear() }.add(id)
            selected.size < maxGroupsSelection -> selected.add(id)
        }
        notifyDataSetChanged()
    }

    override fun getCount() = shown.size

    override fun getItem(position: Int) = shown[position]

    /**
     * Ids are positions, so they change with each search.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is reused as it is, since maxGroupsSelection fixes the row layout for the
        // adapter's lifetime.
        val view = convertView ?: parent.inflateLayout(
            if (maxGroupsSelection == 1) R.layout.planning_groups_entry_radio else R.layout.planning_groups_entry_check
        )
        view.find<CompoundButton>(R.id.entry_compound).apply {
            text = shown[position].name
            isChecked = shown[position].id in selected
            // The row's own button takes the click: the dialog's list would close the dialog.
            setOnClickListener { clickAt(position) }
        }
        return view
    }
}
