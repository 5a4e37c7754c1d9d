// The app's autolinking output.
package com.facebook.react

import android.app.Application
import expo.modules.ExpoModulesPackage
import ru.jalvevex.ek5.brs.BrsExpoModule

class PackageList(application: Application) {
  /**
   * Registers BrsExpoModule as the one module, wrapped in an ExpoModulesPackage that
   * ExpoReactHostFactory flattens into the host's module list.
   */
  val packages = arrayListOf<ReactPackage>(ExpoModulesPackage(listOf(BrsExpoModule::class.java)))
}
