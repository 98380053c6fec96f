package com.daldara.arinpark.android

import android.app.Application
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.Validator
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.utils.AppLogger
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
    single { Store().apply { setAppContext(androidContext()) } }
    single { ArinParkSDK() }
    single { Validator() }
    single { AppLogger(get()) }
    viewModel { MainViewModel(get(), get(), get()) }
}

open class ArinParkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ArinParkApplication)
            modules(appModule)
        }
    }
}
