package com.daldara.arinpark.android.ui.init.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.ActivityInitBinding

/**
 * The launcher: hosts the init graph (city choice, login, register, password reset), whose start
 * screen decides where the app goes.
 */
class InitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        val binding = ActivityInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The screens at the root of the init back stack show no Up arrow.
        setupActionBarWithNavController(findNavController(R.id.init_nav_host_fragment),
            AppBarConfiguration(setOf(R.id.fragment_init, R.id.fragment_cities, R.id.fragment_login)))
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.init_nav_host_fragment).navigateUp() || super.onSupportNavigateUp()

    companion object {
        /** The intent extra (an [com.daldara.arinpark.android.ui.utils.enums.AppInitOption] name) of a logout. */
        const val INIT_OPTION = "init_option"
    }
}
