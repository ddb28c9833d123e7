package unnamed;

import android.view.View;

import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: a layout over a dimmed background with highlighted holes. */
public class GuidePage {

    /** Called once the page's layout is added, to bind its buttons. */
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View view, GuideController controller);
    }

    final List<HighlightInfo> highLights = new ArrayList<>();
    int layoutRes;
    View layoutView;
    boolean everywhereCancelable = true;
    int backgroundColor = 0xB2000000;
    OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setLayoutView(View view) {
        this.layoutView = view;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, GuideOptions options) {
        HighlightInfo info = new HighlightInfo(view, shape, round, padding);
        info.setOptions(options);
        highLights.add(info);
        return this;
    }
}
