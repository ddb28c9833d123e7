package unnamed;

/** Told when a guide appears and when it is removed. */
public interface GuideListener {
    void onShowed(GuideController controller);

    void onRemoved(GuideController controller);
}
