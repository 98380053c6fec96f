package com.daldara.arinpark.android.ui.utils

/**
 * An encrypted text and the IV its cipher used; LoginViewModel stores it as JSON with Gson.
 */
class CiphertextWrapper(val ciphertext: ByteArray, val initializationVector: ByteArray)
