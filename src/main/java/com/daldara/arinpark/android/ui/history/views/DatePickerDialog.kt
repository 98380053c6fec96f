/*
 * Shows a platform date picker as a dialog fragment and sends the picked date back to the caller
 * through the fragment result API. The caller passes the initial date, optional bounds and a
 * start/end flag as string and boolean arguments; onCreate copies them into fields, and
 * onCreateDialog reads those fields to build the picker. When the user confirms, onDateSet
 * publishes year, month and day under REQUEST_KEY and closes the dialog.
 */
package com.daldara.arinpark.android.ui.history.views

import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.daldara.arinpark.shared.utils.getCalendar
import java.util.Calendar

class DatePickerDialog : DialogFragment(), android.app.DatePickerDialog.OnDateSetListener {
    private var selectedDate = ""
    private var minDate = ""
    private var maxDate = ""
    private var isStartDate = false

    /**
     * A missing arguments bundle leaves every field at its default: empty dates and isStartDate
     * false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedDate = it.getString(SELECTED_DATE_ARG) ?: ""
            minDate = it.getString(MIN_DATE_ARG) ?: ""
            maxDate = it.getString(MAX_DATE_ARG) ?: ""
            isStartDate = it.getBoolean(IS_START_DATE_ARG)
        }
    }

    /**
     * Seeds the picker from the parsed selected date; Calendar.MONTH is zero-based, which matches
     * what the platform picker expects.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cal = selectedDate.getCalendar()

        val datePickerDialog = android.app.DatePickerDialog(
            requireContext(),
            this,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )

        // The lower bound is applied only when a min date was supplied, while the upper bound is
        // always set from maxDate.
        if (minDate.length > 0) {
            datePickerDialog.datePicker.minDate = minDate.getCalendar().timeInMillis
        }
        datePickerDialog.datePicker.maxDate = maxDate.getCalendar().timeInMillis

        return datePickerDialog
    }

    /**
     * The month arrives zero-based (for example 0 for January) and is forwarded unchanged.
     * isStartDate is echoed back so a listener can tell which field the date belongs to.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        setFragmentResult(
            REQUEST_KEY, bundleOf(
                YEAR_KEY to year,
                MONTH_KEY to month,
                DAY_KEY to dayOfMonth,
                IS_START_DATE_KEY to isStartDate
            )
        )
        dismiss()
    }

    companion object {
        const val SELECTED_DATE_ARG = "selected_date"
        const val MIN_DATE_ARG = "min_date"
        const val MAX_DATE_ARG = "max_date"
        const val IS_START_DATE_ARG = "is_start_date"

        const val REQUEST_KEY = "request_date"
        const val YEAR_KEY = "year"
        const val MONTH_KEY = "month"
        const val DAY_KEY = "day"
        const val IS_START_DATE_KEY = "is_start_date"
    }
}
