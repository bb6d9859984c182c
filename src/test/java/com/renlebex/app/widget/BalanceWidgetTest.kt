/*
 * Robolectric tests of what the balance widgets draw from the backend summary: texts, colours,
 * error messages, the tap target and the dark layout. Each test logs WidgetData into a local
 * TestBackend and places a widget inside awaitWidgets. It then changes the backend's status or
 * body before update re-runs the provider.
 */
package com.renlebex.app.widget

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.widget.TextView
import com.renlebex.app.MainActivity
import com.renlebex.app.R
import com.renlebex.app.TestBackend
import com.renlebex.app.awaitWidgets
import com.renlebex.app.shown
import com.renlebex.app.widgetData
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BalanceWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val widgets = shadowOf(manager)
    /**
     * Green is expected for a non-negative balance, income and income movements; red for a
     * negative balance, expenses and other movements.
     */
    private val green = Color.parseColor("#4CAF50")
    private val red = Color.parseColor("#FF6F61")

    /**
     * Four movements, one of them without a type; only the first three are expected on screen, so
     * Bus never shows.
     */
    private val summary = """{"period":{"balance":-1234.9,"totalIncome":2000,"totalExpense":3234.9},
        "transactions":[{"category":"Sueldo","amount":2000,"type":"income","date":"2026-03-05"},
        {"category":"Comida","amount":1500.5,"type":"expense","date":"2026-03-04"},
        {"category":"Cine","amount":900,"date":"2026-12-01"},
        {"category":"Bus","amount":700,"type":"expense","date":"2026-02-28"}]}"""

    private fun logIn(backend: TestBackend) = widgetData(app).run {
        setApiUrl(backend.url)
        setToken("jwt")
    }

    private fun place(provider: Class<out BalanceWidgetProvider>, layout: Int): Int {
        var id = 0
        // The lambda sets id, so createWidget's first request has finished before place returns.
        awaitWidgets { id = widgets.createWidget(provider, layout) }
        return id
    }

    /**
     * Runs the placed widget's own provider for this id and waits for the request it starts.
     */
    private fun update(id: Int) =
        awaitWidgets { widgets.getAppWidgetProviderFor(id).onUpdate(app, manager, intArrayOf(id)) }

    private fun colour(id: Int, view: Int) =
        widgets.getViewFor(id).findViewById<TextView>(view)!!.currentTextColor

    @Test
    fun showsTheMonthsSummaryAndItsFirstThreeMovements() = TestBackend(200, summary).use { backend ->
        logIn(backend)
        val id = place(BalanceWidgetProvider::class.java, R.layout.widget_balance)
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL_STANDALONE, Locale("es"))
        // Amounts drop their fraction and group thousands with a dot: -1234.9 shows as $-1.234,
        // 3234.9 as -$3.234, 1500.5 as -$1.500. Cine, with no type, is signed as an expense.
        assertEquals(listOf(month.replaceFirstChar { it.uppercase() }, "$-1.234", "+$2.000", "-$3.234",
            "Sueldo", "5 mar", "+$2.000", "Comida", "4 mar", "-$1.500", "Cine", "1 dic", "-$900"),
            shown(widgets.getViewFor(id)))
        assertEquals(listOf("/dashboard/summary?mode=monthly Bearer jwt"), backend.requests)
        assertEquals(listOf(red, green, red, green, red, red), listOf(R.id.widget_balance,
            R.id.widget_income, R.id.widget_expense, R.id.widget_tx1_amount, R.id.widget_tx2_amount,
            R.id.widget_tx3_amount).map { colour(id, it) })

        // Missing totals are expected as zero, the unparseable date as given, and the two unused
        // movement rows blank.
        backend.body = """{"period":{"balance":5},"transactions":[
            {"category":"Pan","amount":5,"type":"income","date":"ayer"}]}"""
        update(id)
        assertEquals(listOf("$5", "+$0", "-$0", "Pan", "ayer", "+$5", "", "", "", "", "", ""),
            shown(widgets.getViewFor(id)).drop(1))
        assertEquals(green, colour(id, R.id.widget_balance))
    }

    @Test
    fun showsErrorForARefusedRequestAndSinConexionForAMalformedAnswer() =
        TestBackend(200, summary).use { backend ->
            logIn(backend)
            val id = place(BalanceWidgetProvider::class.java, R.layout.widget_balance)
            // drop(1) skips the month; the balance view carries the message and the eleven views
            // after it are expected empty.
            val blank = List(11) { "" }
            backend.status = 401
            update(id)
            assertEquals(listOf("Error") + blank, shown(widgets.getViewFor(id)).drop(1))
            backend.status = 200
            // A 200 whose body isn't JSON is expected to give Sin conexión, not the Error that the
            // 401 gave.
            backend.body = "<html>"
            update(id)
            assertEquals(listOf("Sin conexión") + blank, shown(widgets.getViewFor(id)).drop(1))
        }

    @Test
    fun tapOpensTheApp() {
        val id = place(BalanceWidgetProvider::class.java, R.layout.widget_balance)
        // Clicking the root view is expected to start MainActivity.
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_root)!!.performClick()
        assertEquals(MainActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun darkWidgetShowsTheSummaryOnItsOwnLayout() = TestBackend(200, summary).use { backend ->
        logIn(backend)
        val id = place(BalanceWidgetDarkProvider::class.java, R.layout.widget_balance_dark)
        // The dark provider must inflate its own layout while keeping the light one's view ids, or
        // shown would fail.
        assertEquals(R.layout.widget_balance_dark, widgets.getViewFor(id).sourceLayoutResId)
        assertEquals(listOf("$-1.234", "+$2.000", "-$3.234", "Sueldo", "5 mar", "+$2.000"),
            shown(widgets.getViewFor(id)).subList(1, 7))
    }
}
