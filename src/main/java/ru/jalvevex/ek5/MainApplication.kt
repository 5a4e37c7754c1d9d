/*
 * Sets up the process-wide React Native host and native startup. The host is built lazily on first
 * access from the autolinked package list plus the WatermelonDB JSI package. onCreate registers
 * two custom font families, sets the new-architecture release level, loads React Native and then
 * forwards creation to Expo's lifecycle dispatcher, which also receives configuration changes.
 */
package ru.jalvevex.ek5

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.nozbe.watermelondb.jsi.WatermelonDBJSIPackage

import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

class MainApplication : Application(), ReactApplication {

  override val reactHost: ReactHost by lazy {
    ExpoReactHostFactory.getDefaultReactHost(
      context = applicationContext,
      packageList =
        PackageList(this).packages.apply {
          add(WatermelonDBJSIPackage())
        },
    )
  }

  override fun onCreate() {
    super.onCreate()

    val fontManager = ReactFontManager.getInstance()
    fontManager.addCustomFont(this, "TT Fellows", R.font.xml_tt_fellows)
    fontManager.addCustomFont(this, "PT Sans", R.font.xml_pt_sans)

    DefaultNewArchitectureEntryPoint.releaseLevel =
      try {
        // The name is upper-cased to match the enum constant, and an unknown name falls back to
        // STABLE.
        ReleaseLevel.valueOf("stable".uppercase())
      } catch (e: IllegalArgumentException) {
        ReleaseLevel.STABLE
      }
    ReactNativeApplicationEntryPoint.loadReactNative(this)
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
