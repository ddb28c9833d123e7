package unnamed;

/** Lifecycle callbacks forwarded by V4ListenerFragment. */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
