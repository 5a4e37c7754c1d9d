// The app's autolinking output: its React packages, Expo's carrying the app's Expo modules.
package com.facebook.react

import android.app.Application
import expo.modules.ExpoModulesPackage
import ru.jalvevex.ek5.brs.BrsExpoModule

class PackageList(application: Application) {
  val packages = arrayListOf<ReactPackage>(ExpoModulesPackage(listOf(BrsExpoModule::class.java)))
}
