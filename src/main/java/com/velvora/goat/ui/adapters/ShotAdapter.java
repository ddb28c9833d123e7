/*
 * Shows game screenshots from a list of image URLs. Each image is loaded with 10dp rounded corners
 * through the request manager from LifecycleAdapter. Tapping a screenshot logs an open event and
 * opens ImageViewer over the whole URL list, starting at the tapped image. A close event is logged
 * from the callback passed to the viewer.
 */
package com.velvora.goat.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.velvora.goat.databinding.GameShootBinding;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

import unnamed.Analytics;
import unnamed.DpUtils;
import unnamed.ImageViewer;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class ShotAdapter extends LifecycleAdapter {

    public List<String> imageUrls;

    /**
     * The given list is stored directly, so later changes the caller makes to it are seen here
     * without a notify.
     */
    public ShotAdapter(List<String> images) {
        super(null);

        Intrinsics.checkNotNullParameter(images, "images");
        this.imageUrls = images;
    }

    @Override
    public void onBindViewHolder(ViewBindHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewBinding binding = holder.getBinding();
        GameShootBinding gsb = binding instanceof GameShootBinding ? (GameShootBinding) binding : null;
        if (gsb != null) {
            // Because getItemCount equals the list size, the position is already in range and the
            // modulo leaves it unchanged; an empty list yields no rows, so this line never divides
            // by zero.
            final String imageUrl = this.imageUrls.get(position % this.imageUrls.size());
            getRequestManager().load(imageUrl)
                    .transform(new RoundedCorners(DpUtils.dpToPx(10.0f))).into(gsb.ivGameShoot);

            final GameShootBinding gsbFinal = gsb;
            final ShotAdapter thiz = this;
            gsb.ivGameShoot.setOnClickListener(view -> {
                Tracker.onClick(view);
                Analytics.INSTANCE.logEvent("detailspage_imagein");

                ImageView imageView = gsbFinal.ivGameShoot;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivGameShoot");

                // The start index comes from indexOf, which returns the first match. With
                // duplicate URLs, for example [a, b, a] tapped at position 2, the viewer opens at
                // index 0.
                ImageViewer.show(imageView, thiz.imageUrls, () -> {
                    Analytics.INSTANCE.logEvent("detailspage_imageout");

                    return null;
                }, thiz.imageUrls.indexOf(imageUrl));
            });
        }
    }

    @Override
    public ViewBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GameShootBinding binding = GameShootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewBindHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }
}
