/*
 * Displays one recharge amount as formatted text and passes that amount to a callback when the row
 * is tapped.
 */
package com.daldara.arinpark.android.ui.recharge.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.databinding.ItemAmountBinding
import com.daldara.arinpark.shared.utils.getFormattedAmount

class AmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemAmountBinding.bind(itemView)

    fun bind(amount: Int, listener: (Int) -> Unit) = with(binding) {
        itemView.apply {
            textViewAmount.text = amount.getFormattedAmount()
            // Reset on each bind, so a recycled row reports its current amount.
            root.setOnClickListener {
                listener.invoke(amount)
            }
        }
    }
}
