/*
 * Robolectric tests that boot MainApplication and MainActivity and check how the app is wired:
 * fonts and release level at start, configuration changes reaching Expo listeners, the React host
 * getting the launched activity, back handling per SDK, and the Brs module's makeRequest bridge to
 * an external activity. Calls go through the host's callFunction, and each promise outcome lands
 * in the shared settled field, which the assertions then read.
 */
package ru.jalvevex.ek5

import android.app.Activity.*
import android.content.Intent
import android.content.res.Configuration
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.*
import expo.modules.kotlin.Promise
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppTest {
  /**
   * Holds the last outcome: the resolved value, or "code message" on rejection; the configuration
   * test also stores the new Configuration here.
   */
  private var settled: Any? = null
  private val app get() = RuntimeEnvironment.getApplication() as MainApplication

  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  private fun makeRequest() = app.reactHost.callFunction(
    "Brs", "makeRequest", listOf(mapOf("operationType" to "PAYMENT", "dataJson" to "{}")), object : Promise {
      override fun resolve(value: Any?) { settled = value }
      override fun reject(code: String, message: String?, cause: Throwable?) { settled = "$code $message" }
    })

  /**
   * The extra under this key becomes the resolved value on success; passing null stores a null
   * extra.
   */
  private fun reply(data: String?) = Intent().putExtra("ru.m4bank.ExternalApplication.ResultDataKey", data)

  @Test fun startRegistersFontsAndReleaseLevel() {
    assertEquals(setOf("TT Fellows", "PT Sans"), ReactFontManager.getInstance().customTypefaces.keys)
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
  }

  @Test fun configurationChangeReachesExpo() {
    ApplicationLifecycleDispatcher.listeners += object : ApplicationLifecycleListener {
      override fun onConfigurationChanged(newConfig: Configuration) { settled = newConfig }
    }
    // The listener sets settled only if the app forwards this call to
    // ApplicationLifecycleDispatcher.
    app.onConfigurationChanged(Configuration())
    assertNotNull(settled)
  }

  @Test fun launchGivesTheHostItsActivity() = assertSame(launch(), app.reactHost.appContext.currentActivity)

  /**
   * SDK 30 is Android 11; back there must leave the activity unfinished instead of finishing it.
   */
  @Test @Config(sdk = [30]) fun backOnAndroid11MovesTaskToBack() =
    assertFalse(launch().apply { onBackPressed() }.isFinishing)

  @Test fun backOnLaterAndroidFinishes() = assertTrue(launch().apply { onBackPressed() }.isFinishing)

  @Test fun makeRequestStartsM4bankOnceThereIsAnActivity() {
    makeRequest()
    // With no launched activity there is nothing to start from, so the call rejects with 1001.
    assertEquals("1001 No current activity", settled)
    val activity = shadowOf(launch())
    makeRequest()
    // The request is started for result with code 7001, carrying operationType and dataJson as
    // extras.
    val started = activity.nextStartedActivityForResult
    assertEquals(7001, started.requestCode)
    assertEquals("PAYMENT", started.intent.getStringExtra("ru.m4bank.ExternalApplication.OperationTypeKey"))
    assertEquals("{}", started.intent.getStringExtra("ru.m4bank.ExternalApplication.InputDataKey"))
    // A call while the first still awaits its result rejects with 1002.
    makeRequest()
    assertEquals("1002 Request pending", settled)
  }

  @Test fun m4bankReplySettlesThePromise() {
    val activity = launch()
    makeRequest()
    // Code 7002 does not match the request, so the reply is ignored and settled stays null.
    activity.onActivityResult(7002, RESULT_OK, reply("other"))
    assertNull(settled)
    // receiveResult replies under the started request's code, so the promise resolves with the
    // reply extra.
    shadowOf(activity).run { receiveResult(nextStartedActivity, RESULT_OK, reply("ok")) }
    assertEquals("ok", settled)
    makeRequest()
    // A cancelled result rejects with 1003 and the reply text as the message.
    activity.onActivityResult(7001, RESULT_CANCELED, reply("declined"))
    assertEquals("1003 declined", settled)
    makeRequest()
    // An OK result with no data rejects, giving "1001 1001".
    activity.onActivityResult(7001, RESULT_OK, reply(null))
    assertEquals("1001 1001", settled)
  }
}
