/*
 * Shows one parking step row: bind writes the step's time, its end datetime after a label and its
 * amount, each through the shared formatting helpers, and a tap passes the whole step to the
 * callback.
 */
package com.daldara.arinpark.android.ui.parking.views.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.ItemStepBinding
import com.daldara.arinpark.shared.entity.response.parking.StepResponse
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import com.daldara.arinpark.shared.utils.getFormattedMinutes

class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemStepBinding = ItemStepBinding.bind(itemView)

    fun bind(step: StepResponse, listener: (StepResponse) -> Unit) {
        with(itemView) {
            binding.textViewTime.text = step.time.getFormattedMinutes()

            // context resolves to itemView's through with; the label string and the formatted
            // datetime are joined with a single space.
            binding.textViewFinalDate.text = String.format(
                "%s %s",
                context.getString(R.string.parking_to),
                step.datetime.getFormattedDatetime()
            )

            binding.textViewAmount.text = step.quantity.getFormattedAmount()

            binding.root.setOnClickListener {
                listener(step)
            }
        }
    }
}
