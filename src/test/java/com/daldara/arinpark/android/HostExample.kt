package com.daldara.arinpark.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.daldara.arinpark.android.ui.init.views.InitActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import devicestandin.AndroidKeyStoreStandIn
import stubserver.StubServer

/**
 * The start command's host part (README): with the stand-in server and device keystore in place,
 * boots the launcher activity as the manifest declares it, lets it route and saves what shows to
 * target/host-example.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostExample {
    @Test
    fun start() {
        StubServer.start()
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/host-example.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
