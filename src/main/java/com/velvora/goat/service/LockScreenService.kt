package com.velvora.goat.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The app's long-running service, started with the app (App.attachBaseContext). It keeps the app's
 * process running while a game plays; it binds nothing and is restarted by the system if killed.
 */
class LockScreenService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY
}
