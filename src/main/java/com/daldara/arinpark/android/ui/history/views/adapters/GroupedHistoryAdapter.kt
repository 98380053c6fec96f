/*
 * Shows history grouped into sections in a RecyclerView, with one row per group rather than per
 * record. Each group pairs a header string with its records. Binding passes the group, the
 * adapter's HistoryType and the click listener to GroupedRecordViewHolder, which lays out the
 * group's records.
 */
package com.daldara.arinpark.android.ui.history.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.history.views.holders.GroupedRecordViewHolder
import com.daldara.arinpark.android.ui.utils.enums.HistoryType

class GroupedHistoryAdapter(val type: HistoryType, val listener: (c: Any) -> Unit) :
    RecyclerView.Adapter<GroupedRecordViewHolder>() {

    /**
     * Assigning a new list redraws every row at once; no item-level diff is computed.
     */
    var groups: List<Pair<String, List<Any>>> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedRecordViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_grouped_record, parent, false)
        return GroupedRecordViewHolder(v)
    }

    /**
     * The same listener instance is shared by all rows and receives the clicked record as Any.
     */
    override fun onBindViewHolder(holder: GroupedRecordViewHolder, position: Int) {
        holder.bind(groups[position], type, listener)
    }

    override fun getItemCount(): Int {
        return groups.count()
    }
}
