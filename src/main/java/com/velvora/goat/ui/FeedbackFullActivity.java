/*
 * Full-screen host for FeedbackFullFragment. onCreate inflates the layout and applies the
 * full-screen window setup. It then passes the intent's "PKG_NAME" extra to the fragment as
 * gamePackageName, and a missing extra becomes null.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentTransaction;

import com.velvora.goat.databinding.FeebackfullActivityBinding;
import com.velvora.goat.utils.base.BaseActivity;
import com.sheep.wealth.ssab.R;

import unnamed.SystemBarsHelper;

/**
 * 全屏用户反馈 Activity
 */
public final class FeedbackFullActivity extends BaseActivity {

    public FeebackfullActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FeebackfullActivityBinding.inflate(LayoutInflater.from(this), null, false);

        setupWindow();
        setContentView(binding.getRoot());

        FeedbackFullFragment fragment = new FeedbackFullFragment();
        Bundle bundle = new FeedbackFullFragmentArgs.Builder(
                getIntent().getStringExtra("PKG_NAME")).build().toBundle();
        fragment.setArguments(bundle);

        // Added only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and the instance built above is never added.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container_view, fragment);
            transaction.commit();
        }
    }

    public final void setupWindow() {
        SystemBarsHelper.INSTANCE.setupFullscreen(this);
    }
}
