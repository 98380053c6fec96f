/*
 * Supplies VehicleViewHolder rows for a list of Vehicle objects. Selection changes mutate the
 * vehicles in place and then redraw every row. Assigning a new list also redraws every row through
 * the observable delegate.
 */
package com.daldara.arinpark.android.ui.vehicles.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.model.Vehicle
import kotlin.properties.Delegates

class VehiclesAdapter(val listener: (Vehicle, View, Int) -> Unit) : RecyclerView.Adapter<VehicleViewHolder>() {
    var vehicles: List<Vehicle> by Delegates.observable(emptyList()){ _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle, parent, false))
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(vehicles[position], listener);
    }

    override fun getItemCount(): Int = vehicles.size

    /**
     * Marks exactly one vehicle as selected and clears its delete mark. Other vehicles keep their
     * delete mark: selecting 2 after marking 0 leaves 0 marked.
     */
    fun select(position: Int) {

        vehicles.forEachIndexed { i, vehicle ->
            if (i == position) {
                vehicle.selected = true
                vehicle.selectedToDelete = false
            } else {
                vehicle.selected = false
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Toggles the delete mark at position and clears it everywhere else, so at most one vehicle is
     * marked. A second call for the same position unmarks it.
     */
    fun selectToDelete(position: Int) {

        vehicles.forEachIndexed { i, vehicle ->
            if (i == position) {
                vehicle.selectedToDelete = !vehicle.selectedToDelete
            } else {
                vehicle.selectedToDelete = false
            }
        }

        notifyDataSetChanged()
    }
}
