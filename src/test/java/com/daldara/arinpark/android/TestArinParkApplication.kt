package com.daldara.arinpark.android

import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/**
 * Robolectric builds this in place of ArinParkApplication (same package, "Test" prefix): each test
 * gets a new Application, so Koin, which the Application starts, is stopped after each.
 */
class TestArinParkApplication : ArinParkApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method?) {}
    override fun prepareTest(test: Any?) {}
    override fun afterTest(method: Method?) {
        stopKoin()
        // Material's process-wide snackbar manager would keep a test's last snackbar as the one on
        // screen; the next test's snackbar would then wait behind it, held only weakly, and could
        // be collected before it shows. Each test starts with none, as a new process does.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }
}
