/*
 * Fills one three-column record row from a history entry and makes the whole row clickable. bind
 * checks the runtime class of the record, and for monetary records also its operation type, to
 * choose which date, number and amount go into which column. Dates and amounts pass through the
 * shared formatting helpers.
 */
package com.daldara.arinpark.android.ui.history.views.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.databinding.ItemSimpleRecordBinding
import com.daldara.arinpark.shared.entity.response.usermanagement.FinesHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.MonetaryHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.ParkingHistoric
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime

class SimpleRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemSimpleRecordBinding = ItemSimpleRecordBinding.bind(itemView)

    /**
     * A record of any other class than the three matched ones leaves the three texts as they were.
     * The click listener is still set for it.
     */
    fun bind(record: Any, listener: (Any) -> Unit) {
        when (record) {
            is ParkingHistoric -> {
                binding.textViewFirstField.text = record.parkingStartDate.getFormattedDatetime()
                binding.textViewSecondField.text = record.parkingEndDate.getFormattedDatetime()
                binding.textViewThirdField.text = record.paymentAmount.getFormattedAmount()
            }

            is MonetaryHistoric -> {
                when (record.operationType) {
                    // Balance refunds and recharges both take the recharge date.
                    HistoricOperationType.BALANCE_REFUND,
                    HistoricOperationType.RECHARGE -> {
                        binding.textViewFirstField.text = record.rechargeDate.getFormattedDatetime()
                        binding.textViewSecondField.text = record.operationNumber
                        binding.textViewThirdField.text = record.paymentAmount.getFormattedAmount()
                    }

                    // Refunds show the parking start date in the first column instead of the
                    // recharge date.
                    HistoricOperationType.REFUND -> {
                        binding.textViewFirstField.text = record.parkingStartDate.getFormattedDatetime()
                        binding.textViewSecondField.text = record.operationNumber
                        binding.textViewThirdField.text = record.paymentAmount.getFormattedAmount()
                    }

                    else -> {
                        // no data
                        binding.textViewFirstField.text = ""
                        // Clearing the fields keeps a recycled row from showing a previous
                        // record's values.
                        binding.textViewSecondField.text = ""
                        binding.textViewThirdField.text = ""
                    }
                }
            }

            is FinesHistoric -> {
                // Fine rows put the number first and the date second, the reverse of monetary
                // rows.
                binding.textViewFirstField.text = record.fineNumber
                binding.textViewSecondField.text = record.fineProcessingDate.getFormattedDatetime()
                binding.textViewThirdField.text = record.paymentAmount.getFormattedAmount()
            }
        }

        // Set OnClickListener for the entire view
        binding.root.setOnClickListener { listener(record) }
    }
}
