/*
 * Binds the campaign game dialog layout, whose root is a CardView, and exposes its image, start
 * button, game name and score text. bind treats the root itself as the card and requires the tag
 * chip group plus four more children, throwing on the first absent id. inflate creates the tree
 * unattached, optionally adds it to the parent, then calls bind.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.sheep.wealth.ssab.R;

/**
 * Dialog to show campaign details and start game button.
 */
public final class DialogCampaignGameBinding implements ViewBinding {
    /**
     * The same object that bind passes as card, so root and card refer to one view.
     */
    @NonNull
    public final CardView rootView;

    /** The image of the game. */
    @NonNull
    public final ImageView ivImage;

    /** The button to start the game. */
    @NonNull
    public final MaterialButton startGame;

    /** Name of the game. */
    @NonNull
    public final TextView tvGameName;

    /** Score text label. */
    @NonNull
    public final TextView tvScore;

    /**
     * bind always supplies the root view for card, and supplies itemTags only after confirming it
     * exists.
     */
    public DialogCampaignGameBinding(
            @NonNull CardView rootView,
            @NonNull CardView card,
            @NonNull ChipGroup itemTags,
            @NonNull ImageView ivImage,
            @NonNull MaterialButton startGame,
            @NonNull TextView tvGameName,
            @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.startGame = startGame;
        this.tvGameName = tvGameName;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCampaignGameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_campaign_game, parent, false);
        // A true flag dereferences parent, so a null parent works only with attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCampaignGameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs first and sits outside the missing-id path, so a root that is not a
            // CardView throws ClassCastException before any lookup.
            CardView cardView = (CardView) rootView;
            // Order decides the message: with itemTags and tvScore both absent, the exception
            // names itemTags, because the block is left at the first null.
            id = R.id.itemTags;
            ChipGroup itemTags = rootView.findViewById(R.id.itemTags);
            if (itemTags == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(R.id.ivImage);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.startGame;
            MaterialButton startGame = rootView.findViewById(R.id.startGame);
            if (startGame == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = rootView.findViewById(R.id.tvGameName);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = rootView.findViewById(R.id.tvScore);
            if (tvScore == null) {
                break missingId;
            }

            // cardView is passed twice, filling both the rootView and card parameters.
            return new DialogCampaignGameBinding(cardView, cardView, itemTags, ivImage, startGame, tvGameName,
                    tvScore);
        }
        // id holds the last id tried, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
