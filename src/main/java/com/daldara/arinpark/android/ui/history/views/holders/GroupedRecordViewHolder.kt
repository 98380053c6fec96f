/*
 * Binds one grouped history row: a group title and three column headings chosen from the history
 * type and the group key, then a nested vertical list of that group's records. bind sets the texts
 * first. It then builds a new SimpleHistoryAdapter for each call, gives it the group's record list
 * and attaches it to the nested RecyclerView, which it returns. A tap on a nested record goes
 * through the adapter's callback to the listener passed to bind, with that record.
 */
package com.daldara.arinpark.android.ui.history.views.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.R
import com.daldara.arinpark.android.databinding.ItemGroupedRecordBinding
import com.daldara.arinpark.android.ui.history.views.adapters.SimpleHistoryAdapter
import com.daldara.arinpark.android.ui.utils.CustomItemDecoration
import com.daldara.arinpark.android.ui.utils.enums.HistoryType
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType

class GroupedRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemGroupedRecordBinding = ItemGroupedRecordBinding.bind(itemView)

    /**
     * group.first is the group key and group.second holds its records. For MONETARY rows the key
     * is compared with HistoricOperationType names, so only an exact enum name such as "RECHARGE"
     * gets a title and headings.
     */
    fun bind(group: Pair<String, List<Any>>, type: HistoryType, listener: (Any) -> Unit): RecyclerView {
        when (type) {
            HistoryType.PARKING -> {
                // The key is lowercased and only its first character is title-cased, so "ABC DEF"
                // becomes "Abc def". An empty key stays empty.
                binding.textViewGroup.text = group.first.lowercase().replaceFirstChar { it.titlecase() }
                binding.layoutTable.textViewFirstHead.text = itemView.context.getString(R.string.historic_parking_start)
                binding.layoutTable.textViewSecondHead.text = itemView.context.getString(R.string.historic_parking_end)
                binding.layoutTable.textViewThirdHead.text = itemView.context.getString(R.string.historic_parking_amount)
            }

            HistoryType.MONETARY -> {
                // The three known monetary operation types share the same three headings and
                // differ only in the group title.
                when (group.first) {
                    HistoricOperationType.BALANCE_REFUND.name -> {
                        binding.textViewGroup.text = itemView.context.getString(R.string.historic_operation_type_balance_refund)
                        binding.layoutTable.textViewFirstHead.text = itemView.context.getString(R.string.historic_recharge_date)
                        binding.layoutTable.textViewSecondHead.text = itemView.context.getString(R.string.historic_operation_monetary_short_number)
                        binding.layoutTable.textViewThirdHead.text = itemView.context.getString(R.string.historic_parking_amount)
                    }

                    HistoricOperationType.REFUND.name -> {
                        binding.textViewGroup.text = itemView.context.getString(R.string.historic_refunds)
                        binding.layoutTable.textViewFirstHead.text = itemView.context.getString(R.string.historic_recharge_date)
                        binding.layoutTable.textViewSecondHead.text = itemView.context.getString(R.string.historic_operation_monetary_short_number)
                        binding.layoutTable.textViewThirdHead.text = itemView.context.getString(R.string.historic_parking_amount)
                    }

                    HistoricOperationType.RECHARGE.name -> {
                        binding.textViewGroup.text = itemView.context.getString(R.string.historic_recharges)
                        binding.layoutTable.textViewFirstHead.text = itemView.context.getString(R.string.historic_recharge_date)
                        binding.layoutTable.textViewSecondHead.text = itemView.context.getString(R.string.historic_operation_monetary_short_number)
                        binding.layoutTable.textViewThirdHead.text = itemView.context.getString(R.string.historic_parking_amount)
                    }

                    else -> {
                        // no data
                        binding.textViewGroup.text = ""
                        // The texts are cleared rather than left as they are, so a recycled holder
                        // does not keep another group's title and headings.
                        binding.layoutTable.textViewFirstHead.text = ""
                        binding.layoutTable.textViewSecondHead.text = ""
                        binding.layoutTable.textViewThirdHead.text = ""
                    }
                }
            }

            // Fine groups swap the first two columns: number first, then date, in the same order
            // SimpleRecordViewHolder fills FinesHistoric rows.
            HistoryType.FINE -> {
                binding.textViewGroup.text = group.first.lowercase().replaceFirstChar { it.titlecase() }
                binding.layoutTable.textViewFirstHead.text = itemView.context.getString(R.string.historic_operation_monetary_short_number)
                binding.layoutTable.textViewSecondHead.text = itemView.context.getString(R.string.historic_recharge_date)
                binding.layoutTable.textViewThirdHead.text = itemView.context.getString(R.string.historic_parking_amount)
            }

            else -> {}
        }

        // A new adapter is made on every bind and wraps listener, so a tap on a nested record
        // reaches the caller with that record.
        val adapter = SimpleHistoryAdapter { record ->
            listener(record)
        }

        binding.layoutTable.recyclerViewRecords.apply {
            // The layout manager is replaced on every bind, so the nested list always lays out
            // vertically and not reversed.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A recycled holder keeps the decoration from its first bind.
            if (itemDecorationCount == 0) addItemDecoration(CustomItemDecoration(context))
            // The adapter gets this group's list before it is attached, replacing whatever a
            // recycled holder showed.
            adapter.records = group.second
            this.adapter = adapter
        }

        // The nested RecyclerView is handed back so the caller can reach the list it now shows.
        return binding.layoutTable.recyclerViewRecords
    }
}
