/*
 * Feeds a fixed list of integer amounts into a RecyclerView, inflating one item_amount row per
 * entry and handing every row the same tap callback, which receives the tapped amount.
 */
package com.daldara.arinpark.android.ui.recharge.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R

class AmountsAdapter(
    private val amounts: List<Int>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<AmountViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder =
        AmountViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_amount, parent, false)
        )

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.bind(amounts[position], listener)
    }

    override fun getItemCount(): Int = amounts.size
}
