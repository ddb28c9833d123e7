/*
 * Intercepts the activity lifecycle steps that the platform routes through an Instrumentation.
 * After the base class has done each step, it reports that step to one optional
 * ActivityLifecycleCallbacks. Because every hook calls super first, the callback sees the activity
 * after its own onCreate, onStart, onResume, onPause, onStop or onDestroy has run. The hooks only
 * run if this object is the instrumentation the platform calls. While lifecycleCallbacks is null,
 * it behaves like a plain Instrumentation.
 */
package com.velvora.goat.utils.floatmenu;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

// Forwards each activity lifecycle step to the registered callbacks after the default handling.
public final class MyInstrumentation extends Instrumentation {

    /**
     * Holds one listener, not a list, so assigning a new one replaces the old. Each hook reads it
     * once into a local, so a reassignment to null between the check and the call cannot cause a
     * null call.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        super.callActivityOnCreate(activity, icicle);
        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityCreated(activity, icicle);
        }
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        super.callActivityOnDestroy(activity);
        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityDestroyed(activity);
        }
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        super.callActivityOnPause(activity);
        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        super.callActivityOnResume(activity);

        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        super.callActivityOnStart(activity);
        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        super.callActivityOnStop(activity);
        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityStopped(activity);
        }
    }
}
