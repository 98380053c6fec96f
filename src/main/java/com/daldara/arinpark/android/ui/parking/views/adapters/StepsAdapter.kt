/*
 * Shows time steps in a RecyclerView whose list can be replaced after creation. Each row inflates
 * item_step, and StepViewHolder.bind gets the step at its position along with the shared listener.
 */
package com.daldara.arinpark.android.ui.parking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.parking.views.viewholders.StepViewHolder
import com.daldara.arinpark.shared.entity.response.parking.StepResponse

class StepsAdapter(
    val listener: (item: StepResponse) -> Unit
) : RecyclerView.Adapter<StepViewHolder>() {

    /**
     * Starts empty, so no rows show until a list is assigned. Each assignment redraws every row
     * through notifyDataSetChanged, with no per-item diffing.
     */
    var steps = listOf<StepResponse>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_step, parent, false)
        return StepViewHolder(view)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position], listener)
    }

    override fun getItemCount(): Int = steps.size
}
