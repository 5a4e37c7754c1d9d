// Stand-in for React Native's new-architecture defaults.
package com.facebook.react.defaults

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactApplication
import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
  lateinit var releaseLevel: ReleaseLevel
  const val fabricEnabled = true
}

/**
 * Drops its fabricEnabled argument, which React Native's delegate returns from isFabricEnabled.
 */
open class DefaultReactActivityDelegate(
  private val activity: Activity,
  private val mainComponentName: String,
  fabricEnabled: Boolean
) : ReactActivityDelegate {
  private val reactHost get() = (activity.application as ReactApplication).reactHost

  override fun onCreate(savedInstanceState: Bundle?) = reactHost.start(activity, mainComponentName)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
    reactHost.onActivityResult(activity, requestCode, resultCode, data)
}
