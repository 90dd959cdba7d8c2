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
 * selected. The selection holds across searches, and at most [maxGroupsSelection] groups are
 * checked (a further click is ignored).
 */
class PlanningGroupsAdapter(private val maxGroupsSelection: Int) : BaseAdapter() {

    private var shown: List<PlanningGroupsUi.Item> = emptyList()
    private val known = LinkedHashMap<String, PlanningGroupsUi.Item>()
    private var selected: MutableSet<String>? = null

    /**
     * Shows [data]; the first data given also sets the initial selection from its checked items.
     */
    fun submitData(data: PlanningGroupsUi) {
        data.items.forEach { known[it.id] = it }
        if (selected == null) selected = data.items.filter { it.checked }.map { it.id }.toMutableSet()
        shown = data.items
        notifyDataSetChanged()
    }

    /** Every group seen, checked as selected now. */
    fun getSelectedData(): PlanningGroupsUi? = selected?.let { ids ->
        PlanningGroupsUi(known.values.map { it.copy(checked = it.id in ids) })
    }

    fun clickAt(position: Int) {
        val ids = selected ?: return
        val id = shown[position].id
        when {
            id in ids -> ids.remove(id)
            maxGroupsSelection == 1 -> ids.apply { clear() }.add(id)
            ids.size < maxGroupsSelection -> ids.add(id)
        }
        notifyDataSetChanged()
    }

    override fun getCount() = shown.size

    override fun getItem(position: Int) = shown[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: parent.inflateLayout(
            if (maxGroupsSelection == 1) R.layout.planning_groups_entry_radio else R.layout.planning_groups_entry_check
        )
        view.find<CompoundButton>(R.id.entry_compound).apply {
            text = shown[position].name
            isChecked = selected?.contains(shown[position].id) == true
        }
        return view
    }
}
