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
    }
}
