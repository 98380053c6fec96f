/*
 * Starts Koin when the process's Application is created, giving it the Android context and this
 * one module, which then builds each shared object and view model on request. Singles are created
 * on first lookup and reused after that. Each viewModel definition gives a new instance per owner,
 * and some take runtime parameters that the screen passes at lookup. Any inject or get made before
 * onCreate has run would find no Koin context.
 */
package com.daldara.arinpark.android

import android.app.Application
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.Validator
import com.daldara.arinpark.android.model.User
import com.daldara.arinpark.android.ui.cities.viewmodels.CitiesViewModel
import com.daldara.arinpark.android.ui.configuration.viewmodels.AboutViewModel
import com.daldara.arinpark.android.ui.configuration.viewmodels.AccountViewModel
import com.daldara.arinpark.android.ui.fines.viewmodels.FinesViewModel
import com.daldara.arinpark.android.ui.history.viewmodels.HistoryViewModel
import com.daldara.arinpark.android.ui.login.viewmodels.LoginViewModel
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.ConfirmParkingViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.ParkingStatusViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.SectorsViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.StreetsViewModel
import com.daldara.arinpark.android.ui.parking.viewmodels.TimeStepsViewModel
import com.daldara.arinpark.android.ui.recharge.viewmodels.RechargeViewModel
import com.daldara.arinpark.android.ui.register.viewmodels.RegisterViewModel
import com.daldara.arinpark.android.ui.resetpassword.viewmodels.ResetPasswordViewModel
import com.daldara.arinpark.android.ui.userinfo.viewmodels.UserDataViewModel
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.CryptographyManager
import com.daldara.arinpark.android.ui.vehicles.viewmodels.VehiclesViewModel
import com.daldara.arinpark.shared.utils.Store
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * One Store (DataStore allows one instance per file), SDK, validator and logger for the process,
 * and each screen's view model.
 */
val appModule = module {
    // setAppContext runs before the single is handed out, so no component ever sees a store
    // without its context. androidContext() here reads the context registered in onCreate.
    single { Store().apply { setAppContext(androidContext()) } }
    single { ArinParkSDK() }
    single { Validator() }
    // Each get() resolves one constructor argument by its type from this module. A new constructor
    // parameter therefore needs a matching definition here, or the lookup fails at run time.
    single { AppLogger(get()) }
    viewModel { MainViewModel(get(), get(), get()) }
    single { CryptographyManager() }
    viewModel { CitiesViewModel(get(), get(), get()) }
    viewModel { LoginViewModel(get(), get(), get(), get()) }
    viewModel { RegisterViewModel(get(), get(), get(), get()) }
    viewModel { ResetPasswordViewModel(get(), get(), get(), get()) }
    viewModel { RechargeViewModel(get(), get(), get()) }
    viewModel { AccountViewModel(get(), get(), get()) }
    viewModel { AboutViewModel(get()) }
    // The screen must pass a User as the first lookup parameter. The injected dependencies follow
    // it.
    viewModel { (user: User) -> UserDataViewModel(user, get(), get(), get(), get()) }
    viewModel { (user: User) -> VehiclesViewModel(user, get(), get(), get(), get()) }
    viewModel { FinesViewModel(get(), get(), get()) }
    viewModel { HistoryViewModel(get(), get(), get()) }
    viewModel { SectorsViewModel(get(), get(), get()) }
    viewModel { StreetsViewModel(get(), get(), get()) }
    // Parameters are read by position: sector id first, then the datetime, which may be null. This
    // matches the order TimeStepsFragment passes to parametersOf.
    viewModel { (sectorId: Int, datetime: String?) -> TimeStepsViewModel(sectorId, datetime, get(), get(), get()) }
    viewModel { ConfirmParkingViewModel(get(), get(), get()) }
    viewModel { ParkingStatusViewModel(get(), get(), get()) }
}

open class ArinParkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin allows one start per process. Application.onCreate runs once, before any activity
        // or fragment injects.
        startKoin {
            androidContext(this@ArinParkApplication)
            modules(appModule)
        }
    }
}
