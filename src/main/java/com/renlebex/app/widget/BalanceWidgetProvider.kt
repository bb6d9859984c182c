/*
 * Draws a home-screen widget with the current month's name, balance, total income, total expense
 * and up to three recent transactions, and opens MainActivity when tapped. The JWT and API base
 * URL are read from the "widget_data" preferences that WidgetDataModule writes. onUpdate calls
 * updateWidget for each widget id. The tap target and month label are set at once. Then either a
 * sign-in prompt is shown, or a background thread fetches the monthly summary, fills the same
 * RemoteViews and publishes it. Subclasses change only the layout, through getLayoutId.
 */
package com.renlebex.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import com.renlebex.app.MainActivity
import com.renlebex.app.R
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * 🏦 BalanceWidgetProvider — Widget de balance mensual nativo para Android.
 *
 * Muestra el balance mensual actual con ingresos y gastos en verde/rojo,
 * y abre la app al tocar.
 *
 * Este provider es el tema CLARO. Para tema oscuro, ver BalanceWidgetDarkProvider.
 */
open class BalanceWidgetProvider : AppWidgetProvider() {

    /** Layout que usa este widget — sobreescribir para otro tema. */
    open fun getLayoutId(): Int = R.layout.widget_balance

    /**
     * Each widget id gets its own RemoteViews and, when logged in, its own request thread.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11 for December.
     */
    private val monthNames = arrayOf(
        "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
        "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"
    )

    private val shortMonthNames = arrayOf(
        "ene", "feb", "mar", "abr", "may", "jun",
        "jul", "ago", "sep", "oct", "nov", "dic"
    )

    /**
     * Expects year-month-day split by hyphens. For example, "xxxx-03-05" becomes "5 mar". A
     * missing part, a non-numeric day or month, or a month outside 1..12 throws, and the raw
     * string is returned unchanged.
     */
    private fun formatDate(dateStr: String): String {
        return try {
            val parts = dateStr.split("-")
            val day = parts[2].toInt()
            val monthIdx = parts[1].toInt() - 1
            "$day ${shortMonthNames[monthIdx]}"
        } catch (_: Exception) {
            dateStr
        }
    }

    private fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val views = RemoteViews(context.packageName, getLayoutId())

        // Same file and keys as WidgetDataModule; if either value is absent, the widget asks the
        // user to sign in.
        val prefs = context.getSharedPreferences("widget_data", Context.MODE_PRIVATE)
        val token = prefs.getString("jwt_token", null)
        val apiUrl = prefs.getString("api_url", null)

        val intent = Intent(context, MainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means all instances share one PendingIntent that
        // opens MainActivity; FLAG_IMMUTABLE sets the mutability that newer Android versions
        // require.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent)

        val calendar = Calendar.getInstance()
        // The month label comes from the device clock, not from the server response.
        val currentMonth = monthNames[calendar.get(Calendar.MONTH)]
        views.setTextViewText(R.id.widget_month, currentMonth)

        // Published immediately with no network call, and all nine transaction cells are blanked.
        if (token == null || apiUrl == null) {
            views.setTextViewText(R.id.widget_balance, "Inicia sesión")
            views.setTextViewText(R.id.widget_income, "")
            views.setTextViewText(R.id.widget_expense, "")
            clearTransactions(views)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return
        }

        // The request runs off the calling thread. views is filled here and pushed with
        // updateAppWidget only once, at the end of whichever path runs.
        thread {
            var connection: HttpURLConnection? = null
            try {
                val url = URL("$apiUrl/dashboard/summary?mode=monthly")
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.setRequestProperty("Authorization", "Bearer $token")
                // Connect and read are each capped at 10 seconds; hitting either throws into the
                // catch below.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000

                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val response = connection.inputStream.bufferedReader().readText()
                    val json = JSONObject(response)

                    // A missing "period" object or a missing field falls back to 0.0.
                    val period = json.optJSONObject("period")
                    val balance = period?.optDouble("balance", 0.0) ?: 0.0
                    val totalIncome = period?.optDouble("totalIncome", 0.0) ?: 0.0
                    val totalExpense = period?.optDouble("totalExpense", 0.0) ?: 0.0

                    // The Chilean Spanish format groups thousands with periods, so 1234567 is
                    // shown as 1.234.567.
                    val numberFormat = NumberFormat.getInstance(Locale("es", "CL"))

                    // toLong truncates toward zero, so 1234.9 shows as "$1.234"; a negative
                    // balance of -1500 shows as "$-1.500".
                    views.setTextViewText(
                        R.id.widget_balance,
                        "$${numberFormat.format(balance.toLong())}"
                    )

                    views.setTextViewText(
                        R.id.widget_income,
                        "+$${numberFormat.format(totalIncome.toLong())}"
                    )
                    views.setTextViewText(
                        R.id.widget_expense,
                        "-$${numberFormat.format(totalExpense.toLong())}"
                    )

                    // Colores: balance verde/rojo según signo
                    if (balance >= 0) {
                        // A balance of exactly zero counts as non-negative and is shown in green.
                        views.setTextColor(R.id.widget_balance, Color.parseColor("#4CAF50"))
                    } else {
                        views.setTextColor(R.id.widget_balance, Color.parseColor("#FF6F61"))
                    }
                    views.setTextColor(R.id.widget_income, Color.parseColor("#4CAF50"))
                    views.setTextColor(R.id.widget_expense, Color.parseColor("#FF6F61"))

                    // Top 3 movimientos
                    val transactions = json.optJSONArray("transactions")
                    // Three fixed rows; transactions past the third are ignored.
                    val txViews = listOf(
                        Triple(R.id.widget_tx1_category, R.id.widget_tx1_date, R.id.widget_tx1_amount),
                        Triple(R.id.widget_tx2_category, R.id.widget_tx2_date, R.id.widget_tx2_amount),
                        Triple(R.id.widget_tx3_category, R.id.widget_tx3_date, R.id.widget_tx3_amount)
                    )

                    for (i in txViews.indices) {
                        val (catId, dateId, amtId) = txViews[i]

                        // Rows are blanked when the array is missing or has fewer entries than the
                        // row index.
                        if (transactions != null && i < transactions.length()) {
                            // If an element is not a JSON object this throws, and the outer catch
                            // shows "Sin conexión".
                            val tx = transactions.getJSONObject(i)
                            val category = tx.optString("category", "")
                            val amount = tx.optDouble("amount", 0.0)
                            // Any type other than "income", including a missing one, is shown as
                            // an expense with a minus sign in red.
                            val type = tx.optString("type", "expense")
                            val date = tx.optString("date", "")

                            views.setTextViewText(catId, category)
                            views.setTextViewText(dateId, formatDate(date))

                            val amountStr = "$${numberFormat.format(amount.toLong())}"
                            if (type == "income") {
                                views.setTextViewText(amtId, "+$amountStr")
                                views.setTextColor(amtId, Color.parseColor("#4CAF50"))
                            } else {
                                views.setTextViewText(amtId, "-$amountStr")
                                views.setTextColor(amtId, Color.parseColor("#FF6F61"))
                            }
                        } else {
                            views.setTextViewText(catId, "")
                            views.setTextViewText(dateId, "")
                            views.setTextViewText(amtId, "")
                        }
                    }

                } else {
                    // Any status other than 200, such as an expired token, shows "Error" instead
                    // of figures.
                    views.setTextViewText(R.id.widget_balance, "Error")
                    views.setTextViewText(R.id.widget_income, "")
                    views.setTextViewText(R.id.widget_expense, "")
                    clearTransactions(views)
                }

                connection.disconnect()
                appWidgetManager.updateAppWidget(appWidgetId, views)

            } catch (_: Exception) {
                // Network failures, timeouts and JSON parse errors all end here. connection is
                // still null if the URL could not be built.
                connection?.disconnect()
                views.setTextViewText(R.id.widget_balance, "Sin conexión")
                views.setTextViewText(R.id.widget_income, "")
                views.setTextViewText(R.id.widget_expense, "")
                clearTransactions(views)
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * Blanks the category, date and amount of all three rows; it is used by every path that shows
     * no data.
     */
    private fun clearTransactions(views: RemoteViews) {
        val ids = intArrayOf(
            R.id.widget_tx1_category, R.id.widget_tx1_date, R.id.widget_tx1_amount,
            R.id.widget_tx2_category, R.id.widget_tx2_date, R.id.widget_tx2_amount,
            R.id.widget_tx3_category, R.id.widget_tx3_date, R.id.widget_tx3_amount
        )
        ids.forEach { views.setTextViewText(it, "") }
    }
}
