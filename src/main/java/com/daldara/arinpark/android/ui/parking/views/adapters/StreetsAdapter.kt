/*
 * Shows streets in a RecyclerView whose list can be replaced after creation. Each row inflates
 * item_street, and StreetViewHolder.bind gets the street at its position along with the shared
 * listener.
 */
package com.daldara.arinpark.android.ui.parking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.parking.views.viewholders.StreetViewHolder
import com.daldara.arinpark.shared.entity.response.parking.StreetResponse

class StreetsAdapter(
    val listener: (item: StreetResponse) -> Unit
) : RecyclerView.Adapter<StreetViewHolder>() {

    /**
     * Starts empty, so no rows show until a list is assigned. Each assignment redraws every row
     * through notifyDataSetChanged, with no per-item diffing.
     */
    var streets = listOf<StreetResponse>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreetViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_street, parent, false)
        return StreetViewHolder(view)
    }

    override fun onBindViewHolder(holder: StreetViewHolder, position: Int) {
        holder.bind(streets[position], listener)
    }

    override fun getItemCount(): Int = streets.size
}
