/*
 * Keeps the user session, the chosen city, a per-city map stretch cache, the report date range and
 * the history tab filters in four Jetpack DataStore preference files, and offers them through
 * plain synchronous getters and setters. Each method wraps a suspending DataStore call in
 * runBlocking on Dispatchers.IO, so the calling thread waits until a read snapshot or a committed
 * edit is ready. Reads take the first emitted Preferences snapshot and look up a key from the
 * companion object. Writes go through edit with MutablePreferences extension helpers.
 * setAppContext must run before any of them, since every store is reached through the lateinit
 * context.
 */
package com.daldara.arinpark.shared.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.daldara.arinpark.shared.entity.response.parking.CityResponse
import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.QueryUserResponse
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class Store {
    /**
     * Each delegate creates its DataStore lazily on first access through a context and keeps it
     * for this Store instance; the name is the file on disk, so renaming it leaves earlier data
     * unread.
     */
    private val Context.userStore: DataStore<Preferences> by preferencesDataStore(name = "USER_STORE")
    private val Context.cityStore: DataStore<Preferences> by preferencesDataStore(name = "CITY_STORE")
    private val Context.reportSettingsStore: DataStore<Preferences> by preferencesDataStore(name = "REPORT_SETTINGS_STORE")
    private val Context.historySettingsStore: DataStore<Preferences> by preferencesDataStore(name = "HISTORY_SETTINGS_STORE")

    /**
     * Set only by setAppContext; any read or write before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun setAppContext(context: Context) {
        this.context = context
    }

    /**
     * The values callers read and assign as properties, over the functions below. Each accessor
     * takes another JVM name, since getToken() and the like are already the functions' names.
     */
    @get:JvmName("token") val token get() = getToken()
    @get:JvmName("email") val email get() = getEmail()
    @get:JvmName("selectedPlate") val selectedPlate get() = getSelectedPlate()
    @get:JvmName("cityId") val cityId get() = getCityId()
    @get:JvmName("cityName") val cityName get() = getCityName()
    @get:JvmName("cityEmail") val cityEmail get() = getCityEmail()
    @get:JvmName("cityPhone") val cityPhone get() = getCityPhone()
    @get:JvmName("cityAddress") val cityAddress get() = getCityAddress()
    @get:JvmName("reportDays") val reportDays get() = getReportDays()
    @get:JvmName("operationTypesForParkingTab") val operationTypesForParkingTab get() = getOperationTypesForParkingTab()
    @get:JvmName("operationTypesForMonetaryTab") val operationTypesForMonetaryTab get() = getOperationTypesForMonetaryTab()
    @get:JvmName("operationTypesForFinesTab") val operationTypesForFinesTab get() = getOperationTypesForFinesTab()
    /**
     * Unlike token and email, this reads as an empty string rather than null when nothing is
     * stored, because getCloudToken supplies that fallback.
     */
    @get:JvmName("cloudToken") @set:JvmName("cloudToken") var cloudToken: String get() = getCloudToken(); set(value) = setCloudToken(value)
    @get:JvmName("password") @set:JvmName("password") var password: String? get() = getPassword(); set(value) = setPassword(value!!)
    /**
     * Reading never stores anything: with no saved date, each read works out a default from the
     * current date, so the value can change from one day to the next until a date is assigned.
     */
    @get:JvmName("reportStartDate") @set:JvmName("reportStartDate") var reportStartDate: String get() = getReportStartDate(); set(value) = setReportStartDate(value)
    @get:JvmName("reportEndDate") @set:JvmName("reportEndDate") var reportEndDate: String get() = getReportEndDate(); set(value) = setReportEndDate(value)

    /**
     * Blocks until edit has committed the change; the saveToken called inside the block is the
     * MutablePreferences extension, not this method, since it is called on the preferences
     * receiver.
     */
    fun saveToken(token: String) {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.saveToken(token)
            }
        }
    }

    /**
     * first() takes the current snapshot and stops collecting, so the flow is read once; an absent
     * key yields null.
     */
    fun getToken(): String? {
        return runBlocking(Dispatchers.IO) {
            context.userStore.data.first()[USER_TOKEN]
        }
    }

    fun deleteToken() {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.deleteToken()
            }
        }
    }

    //region "User Fields"
    fun setPassword(password: String) {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.putUserPassword(password)
            }
        }
    }

    fun getPassword(): String? {
        return runBlocking(Dispatchers.IO) {
            context.userStore.data.first()[USER_PASSWORD]
        }
    }

    fun deletePassword() {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.deletePassword()
            }
        }
    }
    //endregion

    //region "Selected Plate"
    fun setSelectedPlate(plate: String) {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.putSelectedPlate(plate)
            }
        }
    }

    fun getSelectedPlate(): String? {
        return runBlocking(Dispatchers.IO) {
            context.userStore.data.first()[SELECTED_PLATE]
        }
    }

    /**
     * runBlocking throws InterruptedException when the waiting thread is interrupted; the
     * annotation lets Java callers catch it as a checked exception.
     */
    @Throws(InterruptedException::class)
    fun deleteSelectedPlate() {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.deleteSelectedPlate()
            }
        }
    }
    //endregion

    //region "User email"
    fun setEmail(email: String) {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.setEmail(email)
            }
        }
    }

    fun getEmail(): String? {
        return runBlocking(Dispatchers.IO) {
            context.userStore.data.first()[USER_EMAIL]
        }
    }

    fun deleteUserEmail() {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.deleteUserEmail()
            }
        }
    }
    //endregion

    fun setUserId(userId: Int) {

    }

    fun getUserId(): Int? {
        return 0
    }

    fun deleteUserId() {
    }

    fun setCloudToken(cloudToken: String) {
        runBlocking(Dispatchers.IO) {
            context.userStore.edit {
                it.setCloudToken(cloudToken)
            }
        }

    }

    /**
     * The elvis sits outside runBlocking, so the empty-string fallback applies after the blocking
     * read has returned null.
     */
    fun getCloudToken(): String {
        return runBlocking(Dispatchers.IO) {
            context.userStore.data.first()[USER_CLOUD_TOKEN]
        } ?: ""
    }

    fun saveUserData(userData: QueryUserResponse) {
    }

    fun getUserFromData(): QueryUserResponse? {
        return null
    }

    fun setUserParkingStatus(status: Int) {
        return
    }

    fun getUserParkingStatus(): ParkingStatus {
        return ParkingStatus.UN_PARKED
    }


    fun setCityId(id: Int) {
    }


    //region "City Fields"

    fun getCityId(): Int? {
        // City fields come from CITY_STORE, not USER_STORE; each city getter returns null until
        // its key has been written there.
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_ID]
        }
    }

    fun getCityAddress(): String? {
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_ADDRESS]
        }
    }

    fun getCityEmail(): String? {
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_EMAIL]
        }
    }

    fun getCityPhone(): String? {
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_PHONE]
        }
    }

    fun getCityName(): String? {
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_NAME]
        }
    }

    @Throws(InterruptedException::class)
    fun getCityImage(): String? {
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_IMAGE]
        }
    }

    @Throws(InterruptedException::class)
    fun getCityLatitude(): Double? {
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_LATITUDE]
        }
    }

    @Throws(InterruptedException::class)
    fun getCityLongitude(): Double? {
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[CITY_LONGITUDE]
        }
    }

    /**
     * The whole city goes through one edit transaction, so a reader sees either all of the new
     * fields or none of them.
     */
    fun saveCity(city: CityResponse) {
        runBlocking(Dispatchers.IO) {
            context.cityStore.edit {
                it.saveCity(city)
            }
        }
    }

    @Throws(InterruptedException::class)
    fun getCityStretchVersion(cityId: Int): String {
        // Version and KML for a city live under keys suffixed with its id, e.g. city 7 uses
        // CITY_STRETCH_VERSION_7, so several cities can be cached side by side in the same file.
        val key = getCityStretchVersionKey(cityId)
        return runBlocking(Dispatchers.IO) {
            // A missing version and a stored empty string both read as "0"; a stored "3" comes
            // back unchanged.
            context.cityStore.data.first()[key]?.takeIf { it.isNotEmpty() } ?: "0"
        }
    }

    /**
     * Returns an empty string when no KML has been cached for this cityId.
     */
    fun getCityStretchKml(cityId: Int): String {
        val key = getCityStretchKmlKey(cityId)
        return runBlocking(Dispatchers.IO) {
            context.cityStore.data.first()[key]
        } ?: ""
    }

    /**
     * Runs saveCityStretches for this cityId inside a single edit transaction, so all of its
     * writes are committed together.
     */
    fun saveCityStretches(cityId: Int, stretches: MapStretchesResponse) {
        runBlocking(Dispatchers.IO) {
            context.cityStore.edit {
                it.saveCityStretches(cityId, stretches)
            }
        }
    }
    //endregion

    // ========================================================================
    // Reports Settings
    // ========================================================================

    fun getReportDays(): Int {
        return runBlocking(Dispatchers.IO) {
            // Falls back to SharedConstants.REPORT_DAYS, the span getDefaultStartDate steps back.
            context.reportSettingsStore.data.first()[REPORT_DAYS]
        } ?: SharedConstants.REPORT_DAYS
    }

    fun setReportDays(days: Int) {
        runBlocking(Dispatchers.IO) {
            context.reportSettingsStore.edit {
                it.putReportDays(days)
            }
        }
    }

    /**
     * Falls back to getDefaultStartDate only when no start date is stored; the computed default is
     * not written back.
     */
    fun getReportStartDate(): String {
        return runBlocking(Dispatchers.IO) {
            context.reportSettingsStore.data.first()[REPORT_START_DATE]
        } ?: getDefaultStartDate()
    }

    fun setReportStartDate(date: String) {
        runBlocking(Dispatchers.IO) {
            context.reportSettingsStore.edit {
                it.putReportStartDate(date)
            }
        }
    }

    /**
     * Falls back to the current date in server format when no end date is stored; the default is
     * not written back.
     */
    fun getReportEndDate(): String {
        return runBlocking(Dispatchers.IO) {
            context.reportSettingsStore.data.first()[REPORT_END_DATE]
        } ?: getDefaultEndDate()
    }

    fun setReportEndDate(date: String) {
        runBlocking(Dispatchers.IO) {
            context.reportSettingsStore.edit {
                it.putReportEndDate(date)
            }
        }
    }

    // ========================================================================
    // History Type Filter Settings
    // ========================================================================

    fun getOperationTypesForParkingTab(): List<Int> {
        // When no string is stored under the key, the default of the PARKING and PARKING_EXTENSION
        // values is returned without being saved; a stored string is turned into ints by
        // toIntList.
        return runBlocking(Dispatchers.IO) {
            context.historySettingsStore.data.first()[HISTORIC_PARKING_TYPES]
        }?.toIntList() ?: listOf(
            HistoricOperationType.PARKING.value,
            HistoricOperationType.PARKING_EXTENSION.value
        )
    }

    fun setOperationTypesForParkingTab(operations: List<Int>) {
        runBlocking(Dispatchers.IO) {
            context.historySettingsStore.edit {
                it.setOperationTypesForParkingTab(operations)
            }
        }
    }

    fun getOperationTypesForMonetaryTab(): List<Int> {
        // Same pattern as the parking tab, with RECHARGE, REFUND and BALANCE_REFUND as the default
        // when nothing is stored.
        return runBlocking(Dispatchers.IO) {
            context.historySettingsStore.data.first()[HISTORIC_MONETARY_TYPES]
        }?.toIntList() ?: listOf(
            HistoricOperationType.RECHARGE.value,
            HistoricOperationType.REFUND.value,
            HistoricOperationType.BALANCE_REFUND.value
        )
    }

    fun setOperationTypesForMonetaryTab(operations: List<Int>) {
        runBlocking(Dispatchers.IO) {
            context.historySettingsStore.edit {
                it.setOperationTypesForMonetaryTab(operations)
            }
        }
    }

    fun getOperationTypesForFinesTab(): List<Int> {
        // Same pattern again, defaulting to FINE_PAYMENT and UNPAID_FINES when nothing is stored.
        return runBlocking(Dispatchers.IO) {
            context.historySettingsStore.data.first()[HISTORIC_FINE_TYPES]
        }?.toIntList() ?: listOf(
            HistoricOperationType.FINE_PAYMENT.value,
            HistoricOperationType.UNPAID_FINES.value
        )
    }

    fun setOperationTypesForFinesTab(operations: List<Int>) {
        runBlocking(Dispatchers.IO) {
            context.historySettingsStore.edit {
                it.setOperationTypesForFinesTab(operations)
            }
        }
    }

    // ========================================================================
    // Private Helper Functions
    // ========================================================================

    private fun getDefaultEndDate(): String {
        // A new Calendar holds the current moment, so each call gives the date on which it runs.
        return Calendar.getInstance().getServerFormatDate()
    }

    private fun getDefaultStartDate(): String {
        // Calendar.add rolls across month and year bounds, e.g. a span of 30 days back from 10
        // January gives 11 December of the year before.
        return Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -SharedConstants.REPORT_DAYS)
        }.getServerFormatDate()
    }

    /**
     * Key names are entry names inside the files; which file a key lives in is set by the method
     * that uses it, not by the key, e.g. SELECTED_PLATE is kept in USER_STORE. Renaming a string
     * strands the value saved under the old name.
     */
    companion object {
        // User Preferences Keys
        val USER_TOKEN = stringPreferencesKey("TOKEN")
        val USER_CLOUD_TOKEN = stringPreferencesKey("CLOUD_TOKEN")
        val USER_EMAIL = stringPreferencesKey("EMAIL")
        val USER_PASSWORD = stringPreferencesKey("PASSWORD")
        val CITY_ID = intPreferencesKey("CITY_ID")
        val CITY_NAME = stringPreferencesKey("CITY_NAME")
        val CITY_EMAIL = stringPreferencesKey("CITY_EMAIL")
        val CITY_ADDRESS = stringPreferencesKey("CITY_ADDRESS")
        val CITY_PHONE = stringPreferencesKey("CITY_PHONE")
        val CITY_IMAGE = stringPreferencesKey("CITY_IMAGE")
        val SELECTED_PLATE = stringPreferencesKey("SELECTED_PLATE")
        val CITY_LATITUDE = doublePreferencesKey("CITY_LATITUDE")
        val CITY_LONGITUDE = doublePreferencesKey("CITY_LONGITUDE")

        // Reports Settings Keys
        val REPORT_DAYS = intPreferencesKey("REPORT_DAYS")
        val REPORT_START_DATE = stringPreferencesKey("REPORT_START_DATE")
        val REPORT_END_DATE = stringPreferencesKey("REPORT_END_DATE")

        // History Type Filter Keys
        val HISTORIC_PARKING_TYPES = stringPreferencesKey("HISTORIC_PARKING_TYPES")
        val HISTORIC_MONETARY_TYPES = stringPreferencesKey("HISTORIC_MONETARY_TYPES")
        val HISTORIC_FINE_TYPES = stringPreferencesKey("HISTORIC_FINE_TYPES")

        // Per-city map cache keys (dynamic - based on cityId)
        fun getCityStretchVersionKey(cityId: Int) = stringPreferencesKey("CITY_STRETCH_VERSION_$cityId")
        /**
         * A new key is built on each call, but keys with the same name and type are equal, so one
         * built here finds values written through an earlier one.
         */
        fun getCityStretchKmlKey(cityId: Int) = stringPreferencesKey("CITY_STRETCH_KML_$cityId")
    }
}
