/*
 * Prints the app's start rather than asserting it: launches MainActivity, places a light and a
 * dark widget, then hands WidgetData the -DapiUrl and -Dtoken values and refreshes inside
 * awaitWidgets, so loading finishes before texts are printed.
 */
package com.renlebex.app

import android.appwidget.AppWidgetManager
import com.renlebex.app.widget.BalanceWidgetDarkProvider
import com.renlebex.app.widget.BalanceWidgetProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (see README): MainActivity from the launcher intent, one light and one dark
 * widget, and JavaScript's part with -DapiUrl and -Dtoken (none given: logged out).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launch(app)
        println("${activity.intent.component!!.shortClassName} resumed: ${activity.isResumed}")

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val light = widgets.createWidget(BalanceWidgetProvider::class.java, R.layout.widget_balance)
        val dark = widgets.createWidget(BalanceWidgetDarkProvider::class.java, R.layout.widget_balance_dark)
        val module = widgetData(app)
        awaitWidgets {
            // An absent property comes back as null, so a run without flags sets neither URL nor
            // token.
            module.setApiUrl(System.getProperty("apiUrl"))
            module.setToken(System.getProperty("token"))
            module.refreshWidget()
        }
        for ((name, id) in listOf("light" to light, "dark" to dark)) {
            val text = shown(widgets.getViewFor(id))
            println("$name widget: ${text[0]} | ${text[1]} | ${text[2]} ${text[3]}")
            // After month, balance, income and expense, the nine texts left are three movements of
            // category, date and amount, printed one movement per line.
            text.drop(4).chunked(3).forEach { println("  " + it.joinToString("  ")) }
        }
    }
}
