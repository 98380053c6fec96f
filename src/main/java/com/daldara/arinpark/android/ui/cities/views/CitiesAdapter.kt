/*
 * Shows a list of cities as rows inflated from item_city and hands each row, together with the
 * shared click listener, to CityViewHolder for binding.
 */
package com.daldara.arinpark.android.ui.cities.views

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daldara.arinpark.android.R
import com.daldara.arinpark.shared.entity.response.parking.CityResponse

class CitiesAdapter(
    val listener: (CityResponse) -> Unit,
) : RecyclerView.Adapter<CityViewHolder>() {

    var cities: List<CityResponse> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list is equal to the old one,
            // because nothing is diffed.
            notifyDataSetChanged()
        }

    /**
     * Passing false lets RecyclerView attach the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder =
        CityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_city, parent, false)
        )

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(cities[position], listener)
    }

    override fun getItemCount() = cities.count()
}
