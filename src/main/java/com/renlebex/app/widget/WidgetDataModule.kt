/*
 * Exposes a React Native native module named "WidgetData" that links the JS app to the balance
 * widgets. The JS side stores the token and API URL in the "widget_data" preferences read by
 * BalanceWidgetProvider. It then calls refreshWidget, which broadcasts an update to every placed
 * light and dark widget. Values set before the refresh are used by the next fetch.
 */
package com.renlebex.app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * 📡 WidgetDataModule — Puente entre React Native y el widget Android.
 *
 * Guarda el JWT token y la URL de la API
 * para que el widget pueda hacer peticiones autenticadas.
 * Actualiza AMBOS widgets (claro y oscuro).
 */
class WidgetDataModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "WidgetData"

    @ReactMethod
    fun setToken(token: String?) {
        val prefs = reactApplicationContext.getSharedPreferences("widget_data", Context.MODE_PRIVATE)
        // Passing null removes the key, so the widget then shows its sign-in prompt. apply updates
        // the in-memory preferences at once and writes to disk later.
        prefs.edit().putString("jwt_token", token).apply()
    }

    @ReactMethod
    fun setApiUrl(url: String?) {
        val prefs = reactApplicationContext.getSharedPreferences("widget_data", Context.MODE_PRIVATE)
        // Stored as given; the widget appends "/dashboard/summary?mode=monthly" directly to it.
        prefs.edit().putString("api_url", url).apply()
    }

    @ReactMethod
    fun refreshWidget() {
        val context = reactApplicationContext

        // Actualizar widget CLARO
        val intentLight = Intent(context, BalanceWidgetProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // If no light widgets are placed, the array is empty and onUpdate loops zero times.
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, BalanceWidgetProvider::class.java))
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        }
        context.sendBroadcast(intentLight)

        // Actualizar widget OSCURO
        val intentDark = Intent(context, BalanceWidgetDarkProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, BalanceWidgetDarkProvider::class.java))
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        }
        context.sendBroadcast(intentDark)
    }
}
