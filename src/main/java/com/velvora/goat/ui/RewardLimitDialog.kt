/*
 * An activity shown as a dialog when rewards have hit their limit. It starts with a close-only
 * button, then fetches recommended games in the background and, if one was not exposed in recent
 * rewarded videos, rebinds the button to queue that game's download. Both buttons end in
 * closeDialog, which has IPCManager restart the app and then finishes. A companion counter tracks
 * live instances, so a second one closes itself and others can query isOpen.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velvora.goat.App
import com.velvora.goat.api.host.IPCManager
import com.velvora.goat.databinding.ActivityRewardLimitBinding
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.GameDownloadManager
import unnamed.GameDownloadTask
import unnamed.Game

class RewardLimitDialog : AppCompatActivity() {

    companion object {
        /**
         * Incremented in every onCreate, including duplicates that finish at once, and decremented
         * in onDestroy, so it counts instances created but not yet destroyed.
         */
        private var openCount = 0

        val count: Int
            get() = openCount

        val isOpen: Boolean
            get() = count > 0
    }

    private var binding: ActivityRewardLimitBinding? = null

    fun bindGameButton(game: Game?) {
        if (game == null) {
            binding?.titleText?.text = getString(R.string.reward_over_limit)
            // With no game, the button only closes the dialog.
            binding!!.startButton.setOnClickListener(::onCloseClick)
        } else {
            binding?.let {
                it.titleText.text = getString(R.string.reward_over_limit_to_another, game.title)
                it.startButton.setOnClickListener { view ->
                    Analytics.logEvent("cheat_app_game_click")
                    val task = GameDownloadTask.from(game)
                    task.isJumpDownload = true
                    GameDownloadManager.addTask(task)
                    closeDialog()
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        closeDialog()
    }

    fun loadRecGame() {
        lifecycleScope.launchWhenResumed {
            // The games exposed in the latest rewardCount rewarded videos, as the host recorded them
            val rewardCount = IPCManager.getRewardCount()
            // Example: with rewardCount 3 and exposed ids [5, 8, 9, 12], only 8, 9 and 12 are
            // excluded, so game 5 may still be offered.
            val exposedIDs = IPCManager.exposedGameIds.takeLast(rewardCount)

            val gameList = try {
                val resp = App.client.fetchPageDetail(15)
                resp.data.list
            } catch (e: Throwable) {
                // Any fetch failure leaves the close-only button in place.
                null
            }

            // Offer the first recommended game that has not been exposed yet
            if (gameList != null && gameList.isNotEmpty()) {
                val game = gameList.find { !exposedIDs.contains(it.id) }
                if (game != null) {
                    bindGameButton(game)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only one instance of this dialog is shown at a time
        openCount++
        if (openCount > 1) {
            finish()
            return
        }

        Analytics.logEvent("cheat_app_page_show")
        val binding = ActivityRewardLimitBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        bindGameButton(null)
        loadRecGame()
    }

    override fun onDestroy() {
        super.onDestroy()
        openCount--
    }

    // Back press is ignored
    override fun onBackPressed() {

    }

    fun closeDialog() {
        IPCManager.restartApp(this)
        finish()
        
    }
}
