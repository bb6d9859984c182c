package com.renlebex.app

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.renlebex.app.widget.WidgetDataModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the activity that the launcher intent names, as a launcher would, up to resumed. */
fun launch(app: Application): MainActivity {
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** The native module that JavaScript reaches as "WidgetData", taken from the app's packages. */
fun widgetData(app: Application): WidgetDataModule =
    (app as ReactApplication).reactNativeHost.packages
        .flatMap { it.createNativeModules(ReactApplicationContext(app)) }
        .single { it.name == "WidgetData" } as WidgetDataModule

/** Runs [block], delivers its broadcasts and waits for the widget requests it started (bounded). */
fun awaitWidgets(block: () -> Unit) {
    val before = Thread.getAllStackTraces().keys
    block()
    shadowOf(Looper.getMainLooper()).idle()
    (Thread.getAllStackTraces().keys - before)
        .filter { it.name.startsWith("Thread-") }
        .forEach { it.join(15_000) }
}

val WIDGET_IDS = intArrayOf(
    R.id.widget_month, R.id.widget_balance, R.id.widget_income, R.id.widget_expense,
    R.id.widget_tx1_category, R.id.widget_tx1_date, R.id.widget_tx1_amount,
    R.id.widget_tx2_category, R.id.widget_tx2_date, R.id.widget_tx2_amount,
    R.id.widget_tx3_category, R.id.widget_tx3_date, R.id.widget_tx3_amount
)

/** What a widget shows, view by view in WIDGET_IDS order. */
fun shown(widget: View): List<String> =
    WIDGET_IDS.map { widget.findViewById<TextView>(it)!!.text.toString() }

/** A backend on this machine that answers every request with the current [status] and [body]. */
class TestBackend(var status: Int, var body: String) : AutoCloseable {
    /** Each request as "path?query Authorization". */
    val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}"
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}
