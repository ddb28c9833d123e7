/*
 * Finds out how the install was attributed. enqueueCheckRequest queues one unique WorkManager job
 * named OrganicCheck, but only while no media source is stored. OrganicWorker asks the backend's
 * attribution endpoint, saves the returned media source and campaign to KeyValueStore, and outputs
 * a game id taken from the campaign. getCampaignGameId observes that job's output as LiveData, and
 * prunePendingWork clears finished job records.
 */
package com.velvora.goat.api

import android.content.Context
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.velvora.goat.App
import com.velvora.goat.utils.XLog
import com.satori.sdk.io.event.openudid.OpenUDIDClient
import kotlinx.coroutines.delay
import unnamed.AppConfig
import unnamed.KeyValueStore
import unnamed.OrganicBean

object OrganicCheck {

    /**
     * pruneWork drops finished work records, after which getCampaignGameId may see an empty list
     * and emit null.
     */
    fun prunePendingWork(context: Context) {
        WorkManager.getInstance(context).pruneWork()
    }

    fun getCampaignGameId(context: Context): LiveData<String?> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData("OrganicCheck").map { list ->
            if (list.isNotEmpty()) {
                XLog.debug(
                    "OrganicCheck",
                    "getCampaignGameId " + list[0].outputData
                )

                // Output data is empty until the job succeeds, and a success whose campaign has no
                // dash carries no game_id, so both cases yield null.
                list[0].outputData.getString("game_id")
            } else {
                null
            }
        }

    fun startFirstInstallCheck() {
        XLog.debug("OrganicCheck", "firstinstall")
        enqueueCheckRequest()
    }

    fun enqueueCheckRequest() {
        val mediaSource = KeyValueStore.shared().getString("_media_source")
        XLog.debug("OrganicCheck", "startRequest:$mediaSource")
        // Once a worker has stored a non-empty _media_source, later calls do nothing. REPLACE
        // cancels a still-queued earlier job, so only one check runs.
        if (mediaSource.isNullOrEmpty()) {
            val workManager = WorkManager.getInstance(App.app)
            val organicRequest =
                OneTimeWorkRequestBuilder<OrganicWorker>()
                    .build()
            workManager.enqueueUniqueWork("OrganicCheck", ExistingWorkPolicy.REPLACE, organicRequest)
        }
    }

    class OrganicWorker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            var times = 5
            // The post-decrement gives exactly five attempts, logged as times 4 down to 0, before
            // the loop falls through to failure.
            while (times-- > 0) {
                val context = App.app
                val map = arrayMapOf(
                    "app_id" to context.packageName,
                    "openudid" to OpenUDIDClient.getOpenUDID(context)
                )
                XLog.debug("OrganicCheck", "doWork $times")
                val organicBean: OrganicBean? = runCatching {
                    App.client.fetchWithParams(
                        AppConfig.apiBaseUrl + "api/attr/client",
                        map
                    )
                }.getOrNull()
                XLog.debug(
                    "OrganicCheck",
                    "response m:${organicBean?.m} c:${organicBean?.c}"
                )
                // A thrown error, a null reply or an empty media source all count as a failed
                // attempt, followed by a 2 s wait.
                if (organicBean == null || organicBean.m.isNullOrEmpty()) {
                    delay(2000)
                    continue
                }
                val mediaSource = organicBean.m
                val campaign = organicBean.c
                val output = Data.Builder()
                if (campaign?.contains("-") == true) {
                    // Keeps the part before the first dash, so campaign 123-summer-ad gives
                    // game_id 123.
                    val gameId = campaign.split(
                        "-"
                    )[0]
                    XLog.debug("OrganicCheck", "output: $gameId")
                    output.putString("game_id", gameId)
                }
                KeyValueStore.shared().put("_media_source", mediaSource)
                KeyValueStore.shared().put("_campaign", campaign)
                return Result.success(output.build())
            }
            return Result.failure()
        }
    }
}
