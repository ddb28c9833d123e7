/*
 * Relays this fragment's start, stop, view-destroy and destroy callbacks to an optional listener,
 * always after the superclass step; start and destroy are also logged.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import unnamed.GuideLogger;
import unnamed.LifecycleListener;

public class V4ListenerFragment extends Fragment {
    public LifecycleListener listener;

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GuideLogger.log("onDestroy: ");
        // The listener may be unset, so each callback forwards only when it is non-null.
        if (listener != null) {
            listener.onDestroy();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onDestroyView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        GuideLogger.log("onStart: ");
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onStop();
        }
    }
}
