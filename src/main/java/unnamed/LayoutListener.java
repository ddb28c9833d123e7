package unnamed;

public interface LayoutListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
