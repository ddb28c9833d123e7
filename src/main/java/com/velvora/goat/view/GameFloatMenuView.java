/*
 * A draggable floating game menu: a logo toggles two entries, feedback and finish game, and clicks
 * on those entries go to callbacks set by the host. The entries' visibility is changed only inside
 * a main-looper Handler, through shrink and expand messages. This keeps those changes on the UI
 * thread and lets a pending collapse be cancelled by removing messages. Attaching schedules a
 * collapse three seconds later if the entries are shown. Starting a drag collapses them at once,
 * and snapping to an edge swaps the background and layout direction. Single taps on the whole view
 * go through a GestureDetector to the listener given to setOnClickListener.
 */
package com.velvora.goat.view;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.velvora.goat.App;
import com.velvora.goat.databinding.GameFloatmenuViewBinding;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import unnamed.ScreenSize;

public final class GameFloatMenuView extends DragView {

    /**
     * Inflated in the constructor and added as a child; it holds the logo, the two entries and the
     * container.
     */
    public GameFloatmenuViewBinding binding;


    public final String tagFloat;


    /**
     * Host callback for the finish-game entry; while it is null, a click is only tracked.
     */
    public Function1<? super View, Unit> finishGameCallback;


    public Function1<? super View, Unit> feedbackGameCallback;


    /**
     * Receives every touch in dispatchTouchEvent before normal dispatch, so it sees single taps
     * even when a child consumes them.
     */
    public GestureDetector gestureDetector2;


    public View.OnClickListener clickListener;


    // Message id that hides the menu entries; never assigned, so it is 0
    public int shrinkWhat;


    // Message id that shows the menu entries
    public final int flowUpWhat;


    /**
     * Delay of the collapse scheduled on attach, in milliseconds.
     */
    public final long delayMillis;


    /**
     * Bound to the main looper, so messages run on the UI thread whatever thread sends them.
     */
    public final Handler handler;


    public final GestureDetector.SimpleOnGestureListener gestureListener;


    public GameFloatMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tagFloat = "GameFloatMenuView";
        this.flowUpWhat = 1;
        this.delayMillis = 3000L;


        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Expand messages that arrive during a drag are dropped, not deferred.
                if (GameFloatMenuView.this.isDragging() && message.what != GameFloatMenuView.this.shrinkWhat) {
                    return;
                }
                GameFloatmenuViewBinding menuBinding = GameFloatMenuView.this.binding;
                int what = message.what;
                if (what == GameFloatMenuView.this.shrinkWhat) {
                    menuBinding.tvFeedback.setVisibility(View.GONE);
                    menuBinding.tvFinshgame.setVisibility(View.GONE);
                } else if (what == GameFloatMenuView.this.flowUpWhat) {
                    menuBinding.tvFeedback.setVisibility(View.VISIBLE);
                    menuBinding.tvFinshgame.setVisibility(View.VISIBLE);
                }
            }
        };
        this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View.OnClickListener listener = GameFloatMenuView.this.clickListener;
                if (listener != null) {
                    listener.onClick(GameFloatMenuView.this);
                }

                // dispatchTouchEvent ignores the detector's result, so this return value does not
                // change touch handling.
                return super.onSingleTapUp(e);
            }
        };

        App.Companion app = App.Companion;
        LayoutInflater inflater = LayoutInflater.from(app.getInstance());
        // attachToParent is false and addView follows, so the root is added exactly once.
        this.binding = GameFloatmenuViewBinding.inflate(inflater, this, false);
        this.addView(this.binding.getRoot());
        GameFloatMenuView view = this;
        GameFloatmenuViewBinding menuBinding = this.binding;
        // The lambdas capture this view and the binding so that the static handlers can reach
        // them.
        menuBinding.tvFinshgame.setOnClickListener((clicked) -> onFinishGameClick(view, clicked));
        menuBinding.tvFeedback.setOnClickListener((clicked) -> onFeedbackClick(view, clicked));
        menuBinding.logo.setOnClickListener((clicked) -> onMenuClick(view, menuBinding, clicked));
        menuBinding.container.setBackgroundDrawable(app.getInstance().getDrawable(R.drawable.float_menu_bg_left));
        // Places the menu a quarter of the screen height down; a 2400-pixel screen gives y 600.
        this.setDefaultY();
        this.gestureDetector2 = new GestureDetector(context, this.gestureListener);
    }


    public GameFloatMenuView(Context context) {
        this(context, null, 0);
    }

    public GameFloatMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final String getTAG_FLOAT() {
        return this.tagFloat;
    }

    @SuppressWarnings("unchecked")
    public final Function1<View, Unit> getOnClickFinshGame() {
        return (Function1<View, Unit>) this.finishGameCallback;
    }

    public final void setOnClickFinshGame(Function1<? super View, Unit> listener) {
        this.finishGameCallback = listener;
    }

    @SuppressWarnings("unchecked")
    public final Function1<View, Unit> getOnClickFeedbackGame() {
        return (Function1<View, Unit>) this.feedbackGameCallback;
    }

    public final void setOnClickFeedbackGame(Function1<? super View, Unit> listener) {
        this.feedbackGameCallback = listener;
    }

    // Single taps are reported through the gesture detector instead of the default click handling
    @Override
    public void setOnClickListener(View.OnClickListener it) {
        this.clickListener = it;
    }

    public final void setIconDrawable(Drawable d) {
        this.binding.logo.setImageDrawable(d);
    }

    public final void setDefaultY() {
        this.setY((float) (ScreenSize.height() / 4));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the auto-collapse countdown each time the view is attached.
        this.scheduleCollapse();
    }

    // Matches background and layout direction to the screen edge the menu sticks to
    @Override
    public void onSnapStart(boolean left) {
        super.onSnapStart(left);

        this.binding.container.setBackgroundDrawable(App.Companion.getInstance().getDrawable(left ? R.drawable.float_menu_bg_left : R.drawable.float_menu_bg_right));
        // 0 and 1 are View.LAYOUT_DIRECTION_LTR and RTL, so the container mirrors its content on
        // the right edge.
        this.binding.container.setLayoutDirection(left ? 0 : 1);
    }

    @Override
    public void onDragStart() {
        super.onDragStart();
        // Hides the entries at once. Expand messages that arrive while dragging are then dropped
        // by the handler.
        collapseMenu();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector only observes; super still decides whether the event is consumed.
        this.gestureDetector2.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }


    public final void scheduleCollapse() {
        // Removing first makes repeated calls restart the delay instead of stacking collapses.
        // When the entries are already hidden, nothing is queued.
        this.handler.removeMessages(this.shrinkWhat);
        if (this.binding.tvFeedback.getVisibility() != View.VISIBLE) {
            return;
        }
        Message message = this.handler.obtainMessage();
        message.what = this.shrinkWhat;
        this.handler.sendMessageDelayed(message, this.delayMillis);
    }

    public final void collapseMenu() {
        // Like scheduleCollapse but with no delay. The message still runs on a later loop turn,
        // not within this call.
        this.handler.removeMessages(this.shrinkWhat);
        if (this.binding.tvFeedback.getVisibility() != View.VISIBLE) {
            return;
        }
        Message message = this.handler.obtainMessage();
        message.what = this.shrinkWhat;
        this.handler.sendMessage(message);
    }

    public final void expandMenu() {
        // Clears pending expands first. Nothing is queued while dragging or when the entries
        // already show.
        this.handler.removeMessages(this.flowUpWhat);
        if (this.isDragging()) {
            return;
        }

        if (this.binding.tvFeedback.getVisibility() == View.VISIBLE) {
            return;
        }
        Message message = this.handler.obtainMessage();
        message.what = this.flowUpWhat;
        this.handler.sendMessage(message);
    }

    public static final void onMenuClick(
            GameFloatMenuView view,
            GameFloatmenuViewBinding binding,
            View clicked
    ) {
        // The click is tracked before the drag check, so taps during a drag are still tracked.
        Tracker.onClick(clicked);
        if (view.isDragging()) {
            return;
        }

        // The handler always sets both entries together, so tvFeedback alone tells whether the
        // menu is open.
        if (binding.tvFeedback.getVisibility() == View.VISIBLE) {
            view.collapseMenu();
        } else {
            view.expandMenu();
        }
    }

    public static final void onFeedbackClick(GameFloatMenuView view, View clicked) {
        Tracker.onClick(clicked);
        // A null callback leaves the click only tracked.
        Function1<View, Unit> onClickFeedbackGame = view.getOnClickFeedbackGame();
        if (onClickFeedbackGame != null) {
            onClickFeedbackGame.invoke(clicked);
        }
    }

    public static final void onFinishGameClick(GameFloatMenuView view, View clicked) {
        Tracker.onClick(clicked);
        Function1<View, Unit> onClickFinshGame = view.getOnClickFinshGame();
        if (onClickFinshGame != null) {
            onClickFinshGame.invoke(clicked);
        }
    }
}
