// Stand-in for React Native's core types.
package com.facebook.react

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.OnActivityResultPayload

interface ReactApplication {
  val reactHost: ReactHost
}

interface ReactPackage

class ReactHost(modules: List<Class<out Module>>) {
  val appContext = AppContext()
  private val definitions = modules.map { type ->
    type.getDeclaredConstructor().newInstance().also { it.appContext = appContext }.definition()
  }

  fun start(activity: Activity, appKey: String) {
    appContext.currentActivity = activity
    activity.setContentView(FrameLayout(activity))
  }

  fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    val payload = OnActivityResultPayload(requestCode, resultCode, data)
    definitions.forEach { it.onActivityResult?.invoke(activity, payload) }
  }

  fun callFunction(module: String, function: String, args: List<Any?>, promise: Promise) =
    definitions.first { it.name == module }.functions.getValue(function)(args, promise)
}

object ReactNativeApplicationEntryPoint {
  /**
   * Does nothing in this stub, whereas React Native's loadReactNative loads its native libraries
   * and new-architecture entry point.
   */
  fun loadReactNative(context: Context) {}
}

interface ReactActivityDelegate {
  fun onCreate(savedInstanceState: Bundle?)

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
