package com.daldara.arinpark.android.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.android.ui.main.services.ArinparkFirebaseMessagingService
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.shared.entity.response.parking.CityResponse
import com.daldara.arinpark.shared.utils.Store
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val store: Store get() = GlobalContext.get().get()

    @Test
    fun aSavedTokenOpensTheMainScreen() {
        store.saveCity(CityResponse("", 61, "", "Valdemora", "", "", -2.0, 43.3, "", "300"))
        store.saveToken("token")
        val activity = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachMessageTypeShowsItsNotificationAndANewTokenIsStored() {
        val service = Robolectric.setupService(ArinparkFirebaseMessagingService::class.java)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        val titles = listOf("recharge", "balance", "fine", "unparking", "other").mapNotNull { type ->
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("type", type); putString("on", "12,00 €") }))
            notifications.allNotifications.singleOrNull()?.extras?.getString("android.title").also { manager.cancelAll() }
        }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(com.daldara.arinpark.R.string.notification_recharge, com.daldara.arinpark.R.string.notification_balance,
            com.daldara.arinpark.R.string.notification_fine, com.daldara.arinpark.R.string.notification_parking_end).map(app::getString), titles)

        service.onNewToken("cloud-token")
        assertEquals("cloud-token", store.cloudToken)
    }
}
