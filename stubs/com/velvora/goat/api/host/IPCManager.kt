package com.velvora.goat.api.host

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.velvora.goat.App
import com.velvora.goat.ui.MainActivity
import unnamed.KeyValueStore
import java.io.File

/**
 * Stand-in for the game host engine's IPC: the engine that installs a downloaded game as a plug-in
 * and runs it in its own process can't be had here. This stand-in records every call (see [calls]),
 * keeps the installed plug-ins and the launches, and answers from what the app sent, so the app's
 * own download -> install -> launch -> play-time flow runs. No game is run: a launched game is up at
 * once, and the host tells the app so (message 1002, hide start game).
 */
object IPCManager {

    class Call(val name: String, val args: List<Any?>) {
        override fun toString() = "$name$args"
    }

    val calls: MutableList<Call> = java.util.Collections.synchronizedList(mutableListOf())

    /** Installed plug-ins: apk path -> still present. */
    val installed = mutableSetOf<String>()

    /** Rewarded videos the games reported today; no game runs here, so it stays as set. */
    var rewardsToday = 0

    /** Games whose rewarded videos the host showed, oldest first; no game runs here, so it stays as set. */
    val exposedGameIds: MutableList<String> = mutableListOf()

    private fun record(name: String, vararg args: Any?) {
        calls.add(Call(name, args.toList()))
        Log.d("IPCManager", "$name ${args.toList()}")
    }

    fun setupInGameProcess(context: Context) = record("setupInGameProcess", context.packageName)

    fun logClassLoaders(context: Context) = record("logClassLoaders", context.classLoader.toString())

    fun getRewardCount(): Int = rewardsToday.also { record("getRewardCount") }

    fun restartApp(context: Context) = record("restartApp", context.javaClass.simpleName)

    /** Installs the apk as a plug-in; false if the file is missing. */
    fun installPlugin(context: Context, apkPath: String): Boolean {
        record("installPlugin", apkPath)
        val ok = File(apkPath).isFile
        if (ok) installed.add(apkPath)
        return ok
    }

    /** Launches an installed plug-in; the stand-in's game is up at once and its session ends at once. */
    fun launchGame(context: Context, apkPath: String, packageName: String?): Boolean {
        record("launchGame", apkPath, packageName)
        val launched = apkPath in installed
        if (launched) App.instance.hostCallbacks?.send(MainActivity.MSG_HIDE_START_GAME)
        return launched
    }

    /** The host's service: every call is recorded; call 1 answers the newbie-guide state, others null. */
    fun getService(): Service = Service

    object Service {
        fun call(code: Int, extras: Bundle?): Bundle? {
            record("call", code, extras)
            if (code != 1) return null
            // In NewbieGuideHelper.saveState's keys: "not shown" until the app has recorded showing it.
            return Bundle().apply {
                putBoolean("totalProgress", KeyValueStore.getInstance().getBoolean("NEWBIEGUIDE_HAS_SHOWN", false))
            }
        }
    }
}
