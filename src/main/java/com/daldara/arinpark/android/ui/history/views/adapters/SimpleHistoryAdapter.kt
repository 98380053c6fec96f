/*
 * Shows a flat list of history records in a RecyclerView, one item_simple_record row per record.
 * Each row is bound by SimpleRecordViewHolder with its record and the shared click listener.
 */
package com.daldara.arinpark.android.ui.history.views.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.history.views.holders.SimpleRecordViewHolder

class SimpleHistoryAdapter(val listener: (c: Any) -> Unit) :
    RecyclerView.Adapter<SimpleRecordViewHolder>() {

    /**
     * Assigning a new list replaces the contents and redraws every row.
     */
    var records: List<Any> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleRecordViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_simple_record, parent, false)
        return SimpleRecordViewHolder(v)
    }

    override fun onBindViewHolder(holder: SimpleRecordViewHolder, position: Int) {
        holder.bind(records[position], listener)
    }

    override fun getItemCount(): Int {
        return records.count()
    }
}
