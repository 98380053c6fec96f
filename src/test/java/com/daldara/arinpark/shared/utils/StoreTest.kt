/*
 * Checks Store's values on a fresh Robolectric application context, and that saved values take
 * their place. The report dates default to now and thirty days back, each history tab has its own
 * default operation types, and the map stretches are cached per city id. The tests save through
 * Store's setters and read back through its getters.
 */
package com.daldara.arinpark.shared.utils

import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType.*
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /**
     * setAppContext runs before any read, since every default below is read through that context.
     */
    private val store = Store().apply { setAppContext(RuntimeEnvironment.getApplication()) }

    @Test
    fun defaultsBeforeAnythingIsSaved() {
        val dayMillis = 24 * 60 * 60 * 1000L
        val end = store.reportEndDate.getCalendar().timeInMillis
        val start = store.reportStartDate.getCalendar().timeInMillis
        assertTrue(Math.abs(Calendar.getInstance().timeInMillis - end) < 5_000)
        // Thirty calendar days back; a summer-time change in between moves it by an hour.
        assertTrue(Math.abs(end - start - 30 * dayMillis) <= 60 * 60 * 1000L + 5_000)
        // The default report period is 30 days.
        assertEquals(30, store.reportDays)

        assertEquals(listOf(PARKING.value, PARKING_EXTENSION.value), store.operationTypesForParkingTab)
        assertEquals(listOf(RECHARGE.value, REFUND.value, BALANCE_REFUND.value), store.operationTypesForMonetaryTab)
        assertEquals(listOf(FINE_PAYMENT.value, UNPAID_FINES.value), store.operationTypesForFinesTab)

        // A city with nothing saved has version "0" and empty data. The cloud token is empty too.
        assertEquals("0", store.getCityStretchVersion(7))
        assertEquals("", store.getCityStretchKml(7))
        assertEquals("", store.cloudToken)
    }

    @Test
    fun aSavedTypeListReplacesTheDefaultEvenWhenEmpty() {
        // Saving an empty list is kept as an empty list rather than falling back to the default,
        // and a saved order is kept as given.
        store.setOperationTypesForParkingTab(emptyList())
        store.setOperationTypesForFinesTab(listOf(UNPAID_FINES.value, FINE_PAYMENT.value))
        assertEquals(emptyList<Int>(), store.operationTypesForParkingTab)
        assertEquals(listOf(UNPAID_FINES.value, FINE_PAYMENT.value), store.operationTypesForFinesTab)
    }

    @Test
    fun stretchCacheIsKeptPerCity() {
        store.saveCityStretches(7, MapStretchesResponse("3", "<kml>7</kml>"))
        // A null version is read back as "0", while the data for that city is still kept.
        store.saveCityStretches(8, MapStretchesResponse(null, "<kml>8</kml>"))
        assertEquals("3", store.getCityStretchVersion(7))
        assertEquals("<kml>7</kml>", store.getCityStretchKml(7))
        assertEquals("0", store.getCityStretchVersion(8))
        assertEquals("<kml>8</kml>", store.getCityStretchKml(8))
        // City 9 was never saved, so it gets the same defaults as a fresh store.
        assertEquals("0", store.getCityStretchVersion(9))
        assertEquals("", store.getCityStretchKml(9))
    }
}
