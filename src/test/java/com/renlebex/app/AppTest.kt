/*
 * Robolectric tests of the launcher start, back handling on either side of API 30, and
 * JavaScript's WidgetData calls reaching the balance widgets. Widget tests talk to a local
 * TestBackend and read views only after awaitWidgets has delivered broadcasts and joined request
 * threads; index 1 of shown is the balance view.
 */
package com.renlebex.app

import android.appwidget.AppWidgetManager
import android.os.Build
import com.renlebex.app.widget.BalanceWidgetDarkProvider
import com.renlebex.app.widget.BalanceWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @Test
    fun startsMainActivityFromTheLauncher() {
        val activity = launch(app)
        assertEquals(MainActivity::class.java.name, activity.intent.component!!.className)
        assertTrue(activity.isResumed)
    }

    @Test
    fun backMovesTheTaskToTheBackUpToAndroid11AndFinishesAfter() {
        val sdk = Build.VERSION.SDK_INT
        try {
            // Forces SDK_INT to 30 (Android 11) for the first launch only; finally restores it
            // even if an assertion fails, so the second launch and later tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
            val old = launch(app)
            old.onBackPressed()
            assertTrue(shadowOf(old).isTaskMovedToBack)
            assertFalse(old.isFinishing)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val new = launch(app)
        new.onBackPressed()
        assertTrue(new.isFinishing)
    }

    @Test
    fun javascriptHandsTheSessionToTheWidgets() = TestBackend(200, "{}").use { backend ->
        val module = widgetData(app)
        fun place() = widgets.createWidget(BalanceWidgetProvider::class.java, R.layout.widget_balance)
        // With no URL or token set, a new widget is expected to show the logged-out text.
        assertEquals("Inicia sesión", shown(widgets.getViewFor(place()))[1])

        module.setApiUrl(backend.url)
        module.setToken("jwt")
        // With a token, placing a widget should send exactly one request, carrying the token as a
        // Bearer header.
        awaitWidgets { place() }
        assertEquals(listOf("/dashboard/summary?mode=monthly Bearer jwt"), backend.requests)

        module.setToken(null)
        val loggedOut = place()
        assertEquals("Inicia sesión", shown(widgets.getViewFor(loggedOut))[1])
        // After setToken(null) a new widget shows logged out again, and the backend sees no second
        // request.
        assertEquals(1, backend.requests.size)
    }

    @Test
    fun refreshReloadsEveryPlacedWidget() = TestBackend(500, "").use { backend ->
        val light = widgets.createWidget(BalanceWidgetProvider::class.java, R.layout.widget_balance)
        val dark = widgets.createWidget(BalanceWidgetDarkProvider::class.java, R.layout.widget_balance_dark)
        val module = widgetData(app)
        module.setApiUrl(backend.url)
        module.setToken("jwt")
        awaitWidgets { module.refreshWidget() }
        assertEquals("Error", shown(widgets.getViewFor(light))[1])
        assertEquals("Error", shown(widgets.getViewFor(dark))[1])
    }
}
