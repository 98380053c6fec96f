/*
 * Shows a history settings screen whose preference values are read and written through Store by
 * way of SettingsDataStore. The day-count field uses a numeric keyboard. Each report date entry
 * opens a date picker dialog through navigation and passes it the current date and its allowed
 * bounds. A result under "request_date" writes the picked date back into Store and refreshes the
 * matching summary.
 */
package com.daldara.arinpark.android.ui.history.views.fragments

import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.history.views.SettingsDataStore
import com.daldara.arinpark.shared.utils.Store
import com.daldara.arinpark.shared.utils.getFormattedDate
import com.daldara.arinpark.shared.utils.getServerFormatDate
import org.koin.android.ext.android.inject
import java.util.Calendar

class HistorySettingsFragment : PreferenceFragmentCompat() {


    //injection dependencies
    val store : Store by inject()




    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating the XML so the inflated preferences persist to Store rather than to
        // default shared preferences.
        preferenceManager.preferenceDataStore = SettingsDataStore(store)
        setPreferencesFromResource(R.xml.history_preferences, rootKey)

        preferenceManager.findPreference<EditTextPreference>("history_days")?.let {
            // Runs each time the edit dialog binds its field, so the digit-only input type is
            // reapplied on every opening.
            it.setOnBindEditTextListener { editText ->
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        preferenceManager.findPreference<Preference>("report_start_date")?.let {
            it.setSummary(store.reportStartDate.getFormattedDate())

            it.setOnPreferenceClickListener {
                findNavController().navigate(R.id.dialog_date_picker, Bundle().apply {
                    putString("selected_date", store.reportStartDate)
                    putString("min_date", "")
                    // The start date's upper bound is the stored end date, which keeps a picked
                    // start from passing the end.
                    putString("max_date", store.reportEndDate)
                    putBoolean("is_start_date", true)
                })
                true
            }
        }

        preferenceManager.findPreference<Preference>("report_end_date")?.let {
            it.setSummary(store.reportEndDate.getFormattedDate())
            it.setOnPreferenceClickListener {
                findNavController().navigate(R.id.dialog_date_picker, Bundle().apply {
                    putString("selected_date", store.reportEndDate)
                    // The end date is bounded below by the stored start date and above by today's
                    // date in server format.
                    putString("min_date", store.reportStartDate)
                    putString("max_date", Calendar.getInstance().getServerFormatDate())
                    putBoolean("is_start_date", false)
                })
                true
            }
        }

        // Month is fed straight into Calendar.MONTH, which counts January as 0; hour and minute
        // keep the current time.
        setFragmentResultListener("request_date") { _, bundle ->
            val cal = Calendar.getInstance().apply {
                set(Calendar.YEAR, bundle.getInt("year"))
                set(Calendar.MONTH, bundle.getInt("month"))
                set(Calendar.DAY_OF_MONTH, bundle.getInt("day"))
            }
            // The summary only holds text, so it is rebuilt from the new value alongside the Store
            // write.
            if (bundle.getBoolean("is_start_date")) {
                store.reportStartDate = cal.getServerFormatDate()
                preferenceManager.findPreference<Preference>("report_start_date")?.let {
                    it.setSummary(cal.getServerFormatDate().getFormattedDate())
                }
            } else {
                store.reportEndDate = cal.getServerFormatDate()
                preferenceManager.findPreference<Preference>("report_end_date")?.let {
                    it.setSummary(cal.getServerFormatDate().getFormattedDate())
                }
            }
        }

    }

}
