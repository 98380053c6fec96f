package com.daldara.arinpark.android.ui.init.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.FragmentInitBinding
import com.daldara.arinpark.android.ui.utils.enums.AppInitOption
import com.daldara.arinpark.shared.utils.Store
import org.koin.android.ext.android.inject

/**
 * Routes the start: a logout (the intent's init option) clears the token and opens the login; else
 * no city opens the city choice, no token the login, and a token the main screen. A forced logout
 * with no token (the first run, after the city choice) had no session: it opens the plain login.
 */
class InitFragment : Fragment() {
    private val store: Store by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentInitBinding.inflate(inflater, container, false).root

    /** Routes once the activity's layout is in place, so the next screen can show its snackbar. */
    override fun onStart() {
        super.onStart()
        val option = requireActivity().intent.getStringExtra(InitActivity.INIT_OPTION)?.let { AppInitOption.valueOf(it) }
            ?.takeUnless { it == AppInitOption.FORCED_LOGOUT && store.getToken().isNullOrEmpty() }
            ?: when {
                store.getCityId() == null -> AppInitOption.NO_CITY
                store.getToken().isNullOrEmpty() -> AppInitOption.NO_TOKEN
                else -> AppInitOption.TOKEN
            }
        val navController = findNavController()
        when (option) {
            AppInitOption.NO_CITY ->
                navController.navigate(R.id.action_init_fragment_to_cities_fragment, bundleOf("is_initial_config" to true))
            AppInitOption.NO_TOKEN -> navController.navigate(R.id.action_init_fragment_to_login_fragment)
            AppInitOption.TOKEN -> {
                navController.navigate(R.id.action_init_fragment_to_main_activity)
                requireActivity().finish()
            }
            AppInitOption.LOGOUT -> {
                store.deleteToken()
                navController.navigate(R.id.action_init_fragment_to_login_fragment)
            }
            AppInitOption.FORCED_LOGOUT -> {
                store.deleteToken()
                navController.navigate(R.id.action_init_fragment_to_login_fragment_after_forced_logout, bundleOf("login_type" to 2))
            }
        }
    }
}
