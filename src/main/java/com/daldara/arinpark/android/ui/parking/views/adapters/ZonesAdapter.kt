/*
 * Shows zones in a RecyclerView whose list can be replaced after creation, one row per entry,
 * inflating item_zone. ZoneViewHolder.bind gets a whole entry along with the sector listener.
 */
package com.daldara.arinpark.android.ui.parking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.parking.views.viewholders.ZoneViewHolder
import com.daldara.arinpark.shared.entity.response.parking.SectorResponse

class ZonesAdapter(
    val listener: (item: SectorResponse) -> Unit
) : RecyclerView.Adapter<ZoneViewHolder>() {

    /**
     * Each entry pairs a String with a list of SectorResponse, so the row count equals the number
     * of pairs, not the number of sectors. Assigning a list redraws all rows.
     */
    var zones = listOf<Pair<String, List<SectorResponse>>>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_zone, parent, false)
        return ZoneViewHolder(view)
    }

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        holder.bind(zones[position], listener)
    }

    override fun getItemCount(): Int = zones.size
}
