package com.daldara.arinpark.android.ui.utils

/**
 * What a screen shows of one request: nothing yet, waiting, its data, or the server's or the
 * thrown error (code and type 0 for an exception).
 */
sealed class State {
    object Init : State()
    object Loading : State()
    data class Success<T>(val data: T) : State()
    class Error(val code: Int = 0, val type: Int = 0, message: String) : State() {
        val errorMessage = message
    }
}
