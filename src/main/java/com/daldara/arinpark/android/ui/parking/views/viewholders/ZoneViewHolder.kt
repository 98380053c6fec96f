/*
 * Shows one zone with its own nested sector list: bind takes a pair of zone name and sectors, sets
 * the title, wires a vertical list with a transparent divider and a fresh sectors adapter, then
 * returns that inner list. Sector taps in the inner adapter are forwarded to the outer callback.
 */
package com.daldara.arinpark.android.ui.parking.views.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.ItemZoneBinding
import com.daldara.arinpark.android.ui.parking.views.adapters.SectorsAdapter
import com.daldara.arinpark.shared.entity.response.parking.SectorResponse

class ZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemZoneBinding = ItemZoneBinding.bind(itemView)

    fun bind(zone: Pair<String, List<SectorResponse>>, listener: (SectorResponse) -> Unit): RecyclerView {
        with(itemView) {
            binding.textViewName.text = zone.first
            binding.recyclerViewSectors.layoutManager =
                LinearLayoutManager(binding.recyclerViewSectors.context, RecyclerView.VERTICAL, false)

            val dividerItemDecoration = DividerItemDecoration(binding.recyclerViewSectors.context, RecyclerView.VERTICAL)
            // The double-bang throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(binding.recyclerViewSectors.context, R.drawable.transparent_divider)!!)
            // A recycled holder keeps the divider from its first bind.
            if (binding.recyclerViewSectors.itemDecorationCount == 0) binding.recyclerViewSectors.addItemDecoration(dividerItemDecoration)

            // A new adapter on each bind replaces the old one, so a recycled holder shows only
            // this zone's sectors.
            binding.recyclerViewSectors.adapter = SectorsAdapter(zone.second) {
                listener(it)
            }

            return binding.recyclerViewSectors
        }
    }

}
