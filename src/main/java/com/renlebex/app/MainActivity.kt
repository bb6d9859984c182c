/*
 * Hosts the React Native UI in one activity whose root component is "main", with the Expo wrapper
 * around the default delegate and fabric set from the new-architecture flag. The splash screen is
 * hooked up before the base onCreate runs. On older Android versions, back moves the task to the
 * background.
 */
package com.renlebex.app

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager

class MainActivity : ReactActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must run before super.onCreate so the splash screen is attached before the React view is
    // created.
    SplashScreenManager.registerOnActivity(this)
    // Passing null drops any saved state, so the activity always starts fresh.
    super.onCreate(null)
  }

  override fun getMainComponentName(): String = "main"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      ReactActivityDelegateWrapper(
          this,
          true,
          object : DefaultReactActivityDelegate(
              this,
              mainComponentName,
              DefaultNewArchitectureEntryPoint.fabricEnabled
          ){})

  override fun invokeDefaultOnBackPressed() {
    // On Android 11 and below, back sends the app to the background; the default handling is used
    // only if moveTaskToBack reports failure.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
      return
    }
    super.invokeDefaultOnBackPressed()
  }
}
