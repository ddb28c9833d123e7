package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide for an activity: GuideManager.with(activity).setLabel(..).addGuidePage(..).show().
 * A label is shown at most showCounts times (kept in the "NewbieGuide" preferences) unless
 * alwaysShow is set.
 */
public class GuideManager {
    final Activity activity;
    String label = "";
    int showCounts = 1;
    boolean alwaysShow;
    final List<GuidePage> pages = new ArrayList<>();
    GuideListener listener;

    private GuideManager(Activity activity) {
        this.activity = activity;
    }

    public static GuideManager with(Activity activity) {
        return new GuideManager(activity);
    }

    public GuideManager setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideManager setShowCounts(int count) {
        this.showCounts = count;
        return this;
    }

    public GuideManager alwaysShow(boolean always) {
        this.alwaysShow = always;
        return this;
    }

    public GuideManager addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public GuideManager setOnGuideChangedListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideController show() {
        GuideController controller = new GuideController(this);
        controller.show();
        return controller;
    }
}
