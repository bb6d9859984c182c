/*
 * Gives React Native the app's host, whose package list holds only WidgetDataPackage, so that one
 * package supplies every native module JavaScript can reach.
 */
package com.renlebex.app

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.renlebex.app.widget.WidgetDataPackage

class MainApplication : Application(), ReactApplication {

  private val reactNativeHost = object : ReactNativeHost() {
    override fun getPackages(): List<ReactPackage> = listOf(WidgetDataPackage())
  }

  override fun getReactNativeHost(): ReactNativeHost = reactNativeHost
}
