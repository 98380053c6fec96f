package com.daldara.arinpark.android.ui.main.services
