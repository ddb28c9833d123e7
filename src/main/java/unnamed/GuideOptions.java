package unnamed;

import android.view.View;

/** Options of one highlight: what a tap on it does and the hint shown beside it. */
public class GuideOptions {
    public View.OnClickListener onClickListener;
    public GuideHintLayout hintLayout;
    /** Recompute the highlight's location on every draw instead of once. */
    public boolean refreshEveryTime;

    public static class Builder {
        private final GuideOptions options = new GuideOptions();

        public Builder highlightOnClick(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public Builder hintLayout(GuideHintLayout hintLayout) {
            options.hintLayout = hintLayout;
            return this;
        }

        public Builder refreshEveryTime(boolean refresh) {
            options.refreshEveryTime = refresh;
            return this;
        }

        public GuideOptions build() {
            return options;
        }
    }
}
