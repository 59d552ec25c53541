/*
 * Launches the app's start activity once inside a Robolectric sandbox and reports what it shows.
 * main turns command-line arguments into system properties, runs the single test through JUnitCore
 * and exits with 0 on success or 1 otherwise. The test starts manifest content providers by hand,
 * marks the app as already launched unless first launch is asked for, and builds the activity with
 * an optional "url" extra. It then waits for the screen to settle, saves a PNG and prints the
 * visible texts. The properties app.url, app.first and app.png are the only link between main and
 * run, so they must be set before the test starts.
 */
package com.norlator.app

import android.content.Intent
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/** Not matched by surefire's default includes (no *Test suffix): run through [main]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h760dp-xhdpi")
class AppRun {
    @Test fun run() {
        val t0 = System.currentTimeMillis()
        val app = RuntimeEnvironment.getApplication()
        println("[run] application = ${app.javaClass.name}")
        // Robolectric does not start manifest <provider>s (androidx.startup etc.): start them as a process would
        val pinfo = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
        // providers is null when the manifest declares none, and orEmpty turns that into an empty
        // loop. Each provider's failure is caught and printed, so one provider that cannot start
        // does not stop the launch.
        for (p in pinfo.providers.orEmpty()) {
            try {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(p.name) as Class<android.content.ContentProvider>, p.authority)
                println("[run] provider ${p.name} (${p.authority}) started")
            } catch (e: Throwable) { println("[run] provider ${p.name} failed: $e") }
        }
        // A returning reader unless --first: the app's first launch opens its topic picker instead of home.
        if (System.getProperty("app.first") == null) app.getSharedPreferences("roax_settings", 0).edit().putBoolean("launched", true).commit()
        // When the package has no launcher entry, an explicit MainActivity intent is used, so the
        // component read below is set either way.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(app, "com.norlator.app.MainActivity")
        System.getProperty("app.url")?.let { launch.putExtra("url", it) }
        val cls = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        // setup() drives the activity through create, start and resume, so it is on screen before
        // settling starts.
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        println("[run] launched ${activity.javaClass.name} for ${launch.component}")
        val texts = ScreenProbe.settle(maxMs = 15000)
        // A relative default path resolves against the working directory.
        val out = File(System.getProperty("app.png", "target/screen.png"))
        val bmp = ScreenProbe.savePng(out)
        println("[run] screenshot ${out.absolutePath} (${bmp.width}x${bmp.height})")
        println("[run] texts on screen:")
        texts.forEach { println("  $it") }
        println("[run] ${System.currentTimeMillis() - t0} ms inside the sandbox")
    }
}

/** java -cp ... com.norlator.app.AppRunKt [LINK] [--first] [--png FILE] */
fun main(args: Array<String>) {
    val t0 = System.currentTimeMillis()
    var i = 0
    // "--png" takes the following argument through ++i, and the shared i++ then steps past it, so
    // "--png a.png" consumes two slots. Any other argument becomes app.url, so with two links the
    // later one wins.
    while (i < args.size) {
        when (val a = args[i]) {
            "--png" -> System.setProperty("app.png", args[++i])
            "--first" -> System.setProperty("app.first", "1")
            else -> System.setProperty("app.url", a)
        }
        i++
    }
    // Runs AppRun.run, which reads the properties set by the loop above.
    val r = JUnitCore.runClasses(AppRun::class.java)
    r.failures.forEach { println("[run] FAILED: ${it.trace}") }
    println("[run] total ${System.currentTimeMillis() - t0} ms, ok=${r.wasSuccessful()}")
    // The exit status mirrors the JUnit result.
    exitProcess(if (r.wasSuccessful()) 0 else 1)
}
