/*
 * Shows a list of app permissions in a RecyclerView. The public permissions list is the only data
 * source: getItemCount reports its size, onCreateViewHolder inflates one permission row per
 * holder, and onBindViewHolder copies the name and description at that position into the row.
 * Callers fill or replace the list themselves, and nothing in this class signals the adapter when
 * it changes.
 */
package com.velvora.goat.ui.adapters;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.velvora.goat.databinding.ListItemAppPermissionBinding;
import com.velvora.goat.model.GameDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutInflaterHelper;

public final class PermissionAdapter extends LifecycleAdapter {

    public List<GameDetail.ApkPermission> permissions = new ArrayList<>();

    public PermissionAdapter() {
        super(null);
    }

    public final List<GameDetail.ApkPermission> getPermissions() {
        return this.permissions;
    }

    @Override
    public void onBindViewHolder(ViewBindHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewBinding binding = holder.getBinding();
        // A holder whose binding is not a permission row is skipped instead of cast, so binding it
        // leaves it untouched.
        ListItemAppPermissionBinding liapb = binding instanceof ListItemAppPermissionBinding ? (ListItemAppPermissionBinding) binding : null;
        if (liapb != null) {
            // The position must be within the list, which holds as long as getItemCount is read
            // from the same list.
            GameDetail.ApkPermission permission = getPermissions().get(position);
            liapb.tvPermissionName.setText(permission.getName());
            liapb.tvPermissionContent.setText(permission.getDesc());
        }
    }

    @Override
    public ViewBindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListItemAppPermissionBinding binding = ListItemAppPermissionBinding.inflate(LayoutInflaterHelper.inflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater(), parent, false)");
        return new ViewBindHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.permissions.size();
    }
}
