/*
 * Hosts the app's main navigation by inflating the layout and wiring a bottom navigation bar and a
 * toolbar to one NavController from the nav host fragment. It shows or hides those two bars for
 * each destination based on its "view_mode" argument. On creation it asks the view model to load
 * the user, then collects the view model's state and leaves for the init activity on an error. It
 * also asks for notification permission on API 33 and above, and sets the logger's user id. Back
 * and Up treat five destinations as top-level roots.
 */
package com.daldara.arinpark.android.ui.main.views

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.databinding.ActivityMainBinding
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by viewModel()
    /**
     * Registered as a field initializer so it exists before the activity starts, which the result
     * API requires. The result is only logged.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Log.d(TAG, "Notification permission granted $isGranted")
        }
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val logger: AppLogger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the light theme is in place when the first views are
        // inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host_fragment)
        val navView = binding.bottomNavigationView
        navView.setupWithNavController(navController)
        // Replaces the listener installed by setupWithNavController. After navigating, it pops
        // back to the selected item's destination while keeping it, so a tab opens at its root.
        // Returning true marks the item as selected.
        navView.setOnItemSelectedListener {
            NavigationUI.onNavDestinationSelected(it, navController)
            navController.popBackStack(it.itemId, false)
            true
        }

        // These five destinations get no Up arrow. There is no drawer, and the fallback returning
        // false means Up reports "not handled" when there is nothing to pop.
        this.appBarConfiguration =
            AppBarConfiguration.Builder(
                R.id.fragment_map,
                R.id.fragment_recharge,
                R.id.fragment_configuration,
                R.id.fragment_faqs,
                R.id.fragment_parking_status
            )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener { _, _, arguments ->
            // view_mode 0: toolbar and bottom bar, 1: bottom bar only, otherwise toolbar only
            val viewMode = arguments?.getInt("view_mode", 2)
            // A destination with no arguments gives a null viewMode and falls to the else branch,
            // the same as the default 2. For example, view_mode 1 hides the toolbar.
            if (viewMode == 0) {
                binding.toolbar.visibility = View.VISIBLE
                binding.bottomNavigationView.visibility = View.VISIBLE
            } else if (viewMode == 1) {
                binding.toolbar.visibility = View.GONE
                binding.bottomNavigationView.visibility = View.VISIBLE
            } else {
                binding.toolbar.visibility = View.VISIBLE
                binding.bottomNavigationView.visibility = View.GONE
            }
            // Clears any subtitle a previous screen set, so it does not carry over to the new
            // destination.
            binding.toolbar.subtitle = null
        }

        mainViewModel.getUser()

        // Collection is tied to lifecycleScope, so it ends when the activity is destroyed. On an
        // error it navigates through the global action and then finishes, so Back cannot return
        // here.
        lifecycleScope.launch {
            mainViewModel.state.collect {
                if (it is State.Error) {
                    navController.navigate(R.id.action_global_init_activity)
                    finish()
                }
            }
        }
        askNotificationPermission()
        logger.setUserId()
    }

    /**
     * Uses the same configuration, so Up is not offered on the top-level destinations.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)
    }
    /**
     * On a top-level tab, Back closes the activity instead of walking back through earlier tabs.
     * Elsewhere it pops one entry and finishes only when the stack is already empty.
     */
    override fun onBackPressed() {
        val navController = findNavController(R.id.nav_host_fragment)
        val currentId = navController.currentDestination?.id
        if (currentId == R.id.fragment_map ||
            currentId == R.id.fragment_parking_status ||
            currentId == R.id.fragment_recharge ||
            currentId == R.id.fragment_configuration ||
            currentId == R.id.fragment_faqs
        ) {
            finish()
        } else {
            if (!navController.popBackStack()) {
                finish()
            }
        }
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the permission is already granted, only a log is written. If a rationale is due,
            // a dialog is shown whose OK button launches the request and whose Cancel button just
            // dismisses it. Otherwise the permission is requested directly.
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    Log.d(TAG, "askNotificationPermission granted")
                }

                shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    Log.d(TAG, "askNotificationPermission request rationale")
                    AlertDialog.Builder(this)
                        .setMessage(com.daldara.arinpark.R.string.notification_usage_descripcion)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }

                else -> {
                    Log.d(TAG, "askNotificationPermission request permission")
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
