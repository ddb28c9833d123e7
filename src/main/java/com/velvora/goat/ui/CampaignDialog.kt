package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import com.velvora.goat.databinding.DialogCampaignGameBinding
import com.velvora.goat.model.GameDetail
import com.velvora.goat.utils.base.BaseDialogFragment
import com.sheep.wealth.ssab.R
import unnamed.ImageLoader

/** The campaign's game (argument "game", from the organic check): its card and a start button. */
class CampaignDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCampaignGameBinding.inflate(inflater, container, false)
        val game = BundleCompat.getParcelable(requireArguments(), "game", GameDetail::class.java)
            ?: return binding.root.also { dismiss() }
        binding.tvGameName.text = game.title
        binding.tvScore.text = game.stat?.score
        ImageLoader.with(this).load(game.title_img ?: game.icon).into(binding.ivImage)
        binding.startGame.setOnClickListener {
            findNavController().navigate(
                R.id.gameDetailFragment,
                GameDetailFragmentArgs.Builder().setId(game.id).build().toBundle()
            )
        }
        return binding.root
    }
}
