/*
 * Coordinates five onboarding overlays built with GuideManager: home, welfare, float menu,
 * withdraw and game detail. It also coordinates a reward dialog that follows them. Each overlay's
 * *IfNeeded entry point checks the shared flags and then posts to the target view. The private
 * show* method then builds GuidePage objects, wires their click handlers and keeps the returned
 * GuideController, either in a field or in a Ref holder. The skip buttons on the home, welfare and
 * game detail pages call markNewbieGuideShown, which makes every entry point return early.
 * Progress is loaded in init from the key-value store and an IPC bundle, and saveState exports it
 * under the same keys.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.model.HighLight
import com.velvora.goat.App
import com.velvora.goat.api.host.IPCManager
import com.velvora.goat.ui.WelfareGuideDialogCompleted
import com.velvora.goat.ui.WelfareGuideDialogNotComplete
import com.velvora.goat.view.GameFloatMenuView
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * 新手引导 Helper（统一管理首页/福利/悬浮菜单/游戏详情/提现引导）
 *
 * - 通过 [newbieGuideShown] 控制新手引导是否已展示，跳过任一引导后其它引导不再展示
 * - 引导进度可通过 [saveState] 导出，初始化时从 IPC 同步
 */
object NewbieGuideHelper {

    /** 首页主引导是否已展示（展示后才允许弹出引导奖励弹窗） */
    private var guideCompleted: Boolean = false

    /** 福利引导 controller（用于防重入、手动关闭） */
    private var welfareGuide: GuideController? = null

    /** 悬浮菜单引导 controller（用于手动关闭） */
    private var floatMenuGuide: GuideController? = null

    /** 新手引导是否已展示 */
    private var newbieGuideShown: Boolean = false

    /** 悬浮菜单引导进度：0=未开始，1=完成第一步，2=完成第二步（用于控制页面展示与配置） */
    private var floatMenuProgress: Int = 0

    /** 引导奖励弹窗是否已展示（避免重复弹出） */
    private var newbieDialogShown: Boolean = false

    /**
     * Reads the stored flag first, which falls back to true when the key is absent. When call(1,
     * null) returns a bundle, that bundle overrides both values. Bundle getters yield false or 0
     * for missing keys.
     */
    init {

        newbieGuideShown = KeyValueStore.getInstance().getBoolean("NEWBIEGUIDE_HAS_SHOWN", true)

        IPCManager.getService().call(1, null)?.let { bundle ->
            newbieGuideShown = bundle.getBoolean("totalProgress")
            floatMenuProgress = bundle.getInt("floatMenuProgress")
        }
    }

    /** 新手引导是否已展示 */
    val hasShownNewbieGuide: Boolean
        get() = newbieGuideShown

    /** 新手引导尚未展示（其它弹窗需让位） */
    fun isNeedShowGuideDialog(): Boolean = !newbieGuideShown

    /**
     * 显示首页主引导流程（2步：说明1 -> 说明2）
     */
    private fun showMainGuide(act: Activity, mainRv: RecyclerView) {
        // The highlight lambda below is created before builder.show() returns. This holder lets
        // the lambda reach, at click time, the controller assigned at the end of this method.
        val controller = Ref.ObjectRef<GuideController>()

        // Uses the first attached child as the item to highlight. If there is no child or the
        // lookup throws, the method returns and no guide is built.
        val mainVideoViewHolder = runCatching { mainRv.getChildAt(0) }.getOrNull() ?: return
        val highlightOptions = GuideOptions.Builder()
            .highlightOnClick { view ->
                onMainGuideHighlightClick(mainVideoViewHolder, controller, view)
            }
            .hintLayout(object : GuideHintLayout(R.layout.guide_hands, Gravity.BOTTOM, DpUtils.dp2px(-36f)) {
                override fun offsetMargin(lp: GuideHintLayout.MarginInfo?, container: ViewGroup?, view: View?) {
                    // Shifts the hand hint 246dp right of the margin the layout computed. A null
                    // MarginInfo leaves it untouched.
                    lp?.leftMargin = lp?.leftMargin?.plus(DpUtils.dp2px(246f))
                }
            }).build()

        val builder = GuideManager.with(act)
        // The welfare guide passes its own label.
        builder.setLabel("main_guide")
        builder.setShowCounts(1)

        // 1。
        val guide1 = GuidePage.newInstance()
        // Page index 0. It is only left through the skip or know buttons wired in
        // bindMainGuideButtons.
        guide1.setLayoutRes(R.layout.main_guide_1)
        guide1.setEverywhereCancelable(false)
        guide1.setOnLayoutInflatedListener { view, mController ->
            bindMainGuideButtons(view, mController)
        }

        builder.addGuidePage(guide1)

        // 2。
        val guide5 = GuidePage.newInstance()
        guide5.setOnLayoutInflatedListener { view, mController ->
            bindMainGuide2Button(view, mController)
        }
        guide5.setEverywhereCancelable(false)
        // Page index 1 highlights the first list item as a rounded rectangle with a 10dp corner.
        guide5.addHighLightWithOptions(
            mainVideoViewHolder,
            HighLight.Shape.ROUND_RECTANGLE,
            DpUtils.dp2px(10f),
            0,
            highlightOptions
        )
        guide5.setLayoutRes(R.layout.main_guide_2)
        builder.addGuidePage(guide5)

        // The onShowed callback sets guideCompleted. That flag stops showMainGuideIfNeeded from
        // building this guide again and is required by showGuideDialogIfNeeded before the reward
        // dialog can appear.
        builder.setOnGuideChangedListener(object : GuideListener {
            override fun onShowed(cc: GuideController) {
                setGuideCompleted(true)
            }

            override fun onRemoved(con: GuideController) {

            }

        })

        // Fills the holder that onMainGuideHighlightClick reads when the highlighted item is
        // tapped.
        controller.element = builder.show()
    }

    /** 首页引导第 2 页：高亮区域点击 -> 触发条目点击并关闭引导 */
    private fun onMainGuideHighlightClick(
        mainVideoViewHolder: View,
        controller: Ref.ObjectRef<GuideController>,
        view: View
    ) {
        Tracker.onClick(view)
        // Forwards the tap to the item's icon view and its video view, each only if found, and
        // only then removes the overlay.
        mainVideoViewHolder.findViewById<View?>(R.id.iv_icon)?.performClick()
        mainVideoViewHolder.findViewById<View?>(R.id.videoView)?.performClick()

        controller.element?.remove()
    }

    /** 首页引导第 1 页：跳过 -> 标记“已展示” */
    private fun onMainGuideSkipClick(
        mController: GuideController,
        view: View
    ) {
        Tracker.onClick(view)

        markNewbieGuideShown(mController)
    }

    /**
     * Advances from page 0 to the highlighted page 1. The guide is not marked as shown, so other
     * overlays stay eligible.
     */
    private fun onMainGuideKnowClick(mController: GuideController, view: View) {
        Tracker.onClick(view)

        mController.showPage(1)
    }

    /**
     * Skipping from page 1 ends all onboarding, the same as skipping on page 0.
     */
    private fun onMainGuide2JumpClick(
        mController: GuideController,
        view: View
    ) {
        Tracker.onClick(view)

        markNewbieGuideShown(mController)
    }

    private fun bindMainGuideButtons(view:View,mController: GuideController){
        val jump = view.findViewById<TextView>(R.id.tv_jump)
        val know = view.findViewById<TextView>(R.id.tv_i_konw)
        jump.setOnClickListener { onMainGuideSkipClick(mController, it) }
        know.setOnClickListener { onMainGuideKnowClick(mController, it) }
    }

    private fun bindMainGuide2Button(view:View, mController: GuideController){
        val jump = view.findViewById<TextView>(R.id.tv_jump)
        jump.setOnClickListener { onMainGuide2JumpClick(mController, it) }
    }

    /**
     * 显示福利引导（单步）
     */
    private fun showWelfareGuide(
        act: Activity,
        highLightView:View,
        isGetCoins:Boolean
    ) {

        val highlightButtonOptions = GuideOptions.Builder()
            .highlightOnClick {
                onWelfareHighlightClick(highLightView, it)
            }
            .hintLayout(object : GuideHintLayout(R.layout.guide_hands, Gravity.BOTTOM, DpUtils.dp2px(-36f)) {
                override fun offsetMargin(lp: GuideHintLayout.MarginInfo?, container: ViewGroup?, view: View?) {
                    // Moves the hand right by four fifths of the highlighted width. For example, a
                    // 200px view gives 200 * 4 / 5 = 160px, using integer division.
                    lp?.leftMargin = lp?.leftMargin?.plus(highLightView.width * 4 / 5)
                }
            }).build()

        val builder = GuideManager.with(act)
        builder.setLabel("welfare_guide")
        builder.setShowCounts(1)
        val guide1 = GuidePage.newInstance()
        guide1.setLayoutRes(R.layout.welfare_guide_1)
        guide1.setEverywhereCancelable(false)
        guide1.addHighLightWithOptions(highLightView, HighLight.Shape.ROUND_RECTANGLE, DpUtils.dp2px(10f), 0, highlightButtonOptions)
        // The layout listener both binds the skip button and picks the hint image from isGetCoins.
        guide1.setOnLayoutInflatedListener { view, mController ->
            bindWelfareGuideViews(
                isGetCoins,
                view,
                mController,
            )
        }
        builder.addGuidePage(guide1)
        // Kept so that showWelfareGuideIfNeeded can skip while this overlay is showing, and so the
        // highlight click can remove it.
        val controller = builder.show()
        welfareGuide = controller
    }

    /** 福利引导流程入口 */
    fun showWelfareGuideIfNeeded(
        highLightView: View,
        act: Activity,
        isGetCoin: Boolean,
    ) {
        if (hasShownNewbieGuide) return
        // Re-entry guard: returns while the previous welfare overlay still reports isShowing().
        if (welfareGuide?.isShowing() == true) return

        // Deferred with post, so the overlay and its width-based offset are built on a later
        // main-thread pass rather than inside the caller.
        highLightView.post {
            showWelfareGuide(act, highLightView, isGetCoin)
        }
    }

    /** 设置首页主引导是否已展示 */
    fun setGuideCompleted(completed: Boolean) {
        // Public, so callers outside the home guide can also toggle whether the reward dialog is
        // allowed.
        guideCompleted = completed
    }

    /** 福利引导第 1 页：高亮区域点击 -> 关闭引导并执行 highlight 的真实点击 */
    private fun onWelfareHighlightClick(highLightView: View, view: View) {
        Tracker.onClick(view)

        // Removes the overlay first, then replays the tap on the real view so that view's own
        // click listener still runs.
        welfareGuide?.remove()
        highLightView.performClick()
    }

    /** 福利引导第 1 页：跳过 -> 标记“已展示” */
    private fun onWelfareJumpClick(
        mController: GuideController,
        view: View
    ) {
        Tracker.onClick(view)

        markNewbieGuideShown(mController)
    }

    /**
     * Shared by every skip button. It removes the given overlay when one is passed and sets the
     * flag that makes all five overlay entry points and showGuideDialogIfNeeded return early.
     */
    fun markNewbieGuideShown(controller: GuideController?) {
        controller?.remove()
        newbieGuideShown = true
    }

    private fun bindWelfareGuideViews(
        isGetCoin: Boolean,
        view: View,
        mController: GuideController
    ) {
        val jump = view.findViewById<TextView>(R.id.tv_jump)
        val hintTop = view.findViewById<ImageView>(R.id.hint_top)

        jump.setOnClickListener { onWelfareJumpClick(mController, it) }

        // When isGetCoin is true the page shows the second hint image; otherwise it shows the
        // first.
        hintTop.setImageResource(
            if (isGetCoin) R.drawable.wlfare_guide_hint_2 else R.drawable.wlfare_guide_hint_1
        )
    }

    /**
     * 显示悬浮菜单引导（两步：说明 -> 高亮悬浮菜单）
     */
    private fun showFloatMenuGuide(
        container: ViewGroup,
        act: Activity,
        highLightView: GameFloatMenuView
    ) {
        val highlightButtonOptions = GuideOptions.Builder()
            .highlightOnClick { onFloatMenuHighlightClick(highLightView, it) }
            .hintLayout(
                object : GuideHintLayout(
                    LayoutInflater.from(App.instance)
                        .inflate(R.layout.float_menu_guide_2, container, false),
                    Gravity.RIGHT,
                    DpUtils.dp2px(9f)
                ) {
                    override fun offsetMargin(lp: GuideHintLayout.MarginInfo?, container: ViewGroup?, view: View?) {
                        if (view != null) {
                            // Moves the hint down by a quarter of the height difference. For
                            // example, a 120px menu and a 40px hint give (120 - 40) / 4 = 20px.
                            // Nothing moves when the hint view is null.
                            lp?.topMargin = lp?.topMargin?.plus((highLightView.height - view.height) / 4)
                        }
                    }
                }
            )
            .build()
        val builder = GuideManager.with(act)
        builder.setLabel("game_float_menu")
        // Unlike the other guides, this one calls alwaysShow(true) instead of setShowCounts(1).
        // Whether it is built at all is decided by floatMenuProgress in
        // showFloatMenuGuideIfNeeded.
        builder.alwaysShow(true)

        // The explanation page is only added before Know has been pressed. With progress 1 the
        // builder holds only the highlight page.
        if (floatMenuProgress < 1) {
            val guide1 = GuidePage.newInstance()
            val guidePage1 = LayoutInflater.from(App.instance)
                .inflate(R.layout.float_menu_guide_1, container, false)
            guide1.setLayoutView(guidePage1)
            guide1.setEverywhereCancelable(false)
            guide1.setOnLayoutInflatedListener { view, mController ->
                bindFloatMenuGuideButtons(view, mController)
            }
            builder.addGuidePage(guide1)
        }

        val guide2 = GuidePage.newInstance()
        guide2.addHighLightWithOptions(highLightView, HighLight.Shape.ROUND_RECTANGLE, DpUtils.dp2px(20f), 0, highlightButtonOptions)
        // The highlight page is cancelable everywhere. A cancel of that kind runs none of this
        // object's handlers, so floatMenuProgress keeps its value.
        guide2.setEverywhereCancelable(true)
        builder.addGuidePage(guide2)

        // Collapses the menu before the overlay is shown around it.
        highLightView.collapseMenu()

        // Kept so dismissFloatMenuGuide and the click handlers can remove the overlay from outside
        // the builder.
        floatMenuGuide = builder.show()
    }

    fun dismissFloatMenuGuide() {
        floatMenuGuide?.remove()
    }

    /** 悬浮菜单引导第 2 页：手动关闭 */
    fun onFloatMenuDismissClick(view: View) {
        Tracker.onClick(view)
        floatMenuGuide?.remove()
    }

    /** 悬浮菜单引导第 1 页：跳过 */
    fun onFloatMenuJumpClick(mController: GuideController, view: View) {
        Tracker.onClick(view)
        // Skip only removes the overlay and leaves floatMenuProgress and newbieGuideShown
        // unchanged. As a result, the next showFloatMenuGuideIfNeeded call builds the guide again.
        mController.remove()
    }

    /**
     * 悬浮菜单引导第 1 页：知道了
     */
    fun onFloatMenuKnowClick(mController: GuideController, view: View) {
        Tracker.onClick(view)
        // Moves to page 1, the highlight page, which exists here because Know is only bound on the
        // explanation page.
        mController.showPage(1)
        // Recording step 1 makes later builds leave out the explanation page.
        floatMenuProgress = 1
    }

    private fun bindFloatMenuGuideButtons(view: View, mController: GuideController) {
        val jump = view.findViewById<TextView>(R.id.tv_jump)
        val know = view.findViewById<TextView>(R.id.tv_i_konw)

        jump.setOnClickListener { onFloatMenuJumpClick(mController, it) }
        know.setOnClickListener { onFloatMenuKnowClick(mController, it) }
    }

    /** 悬浮菜单引导流程入口 */
    fun showFloatMenuGuideIfNeeded(highLightView: GameFloatMenuView, act: Activity) {
        if (hasShownNewbieGuide) return
        // Progress 2 means the highlight was tapped, so the guide is not built again.
        if (floatMenuProgress >= 2) return

        // Uses the activity content view as the parent for inflating both hint layouts.
        val container = act.findViewById<View>(android.R.id.content) as ViewGroup
        // Tapping the real menu view also completes the guide. This replaces any listener the view
        // had until onFloatMenuHighlightClick clears it.
        highLightView.setOnClickListener {
            onFloatMenuHighlightClick(highLightView, it)
        }
        highLightView.post {
            showFloatMenuGuide(container, act, highLightView)
        }
    }

    /** 悬浮菜单引导第 2 页：点击悬浮按钮区域 -> 标记完成并隐藏引导 */
    fun onFloatMenuHighlightClick(highLightView: GameFloatMenuView, view: View) {
        Tracker.onClick(view)

        // Marks the final step, which blocks every later showFloatMenuGuideIfNeeded call.
        floatMenuProgress = 2
        floatMenuGuide?.remove()
        // Clears the listener installed in showFloatMenuGuideIfNeeded.
        highLightView.setOnClickListener(null)
    }

    /**
     * 显示提现引导（单步）
     */
    private fun showWithdrawGuide(highLightView: View, act: Activity) {
        // Filled after builder.show() so that the highlight lambda can remove this overlay.
        val controller = Ref.ObjectRef<GuideController>()
        val highlightButtonOptions = GuideOptions.Builder()
            .highlightOnClick { onWithdrawHighlightClick(controller, it) }
            .hintLayout(object : GuideHintLayout(R.layout.guide_hands, Gravity.BOTTOM, DpUtils.dp2px(-highLightView.height / 3.0f)) {
                override fun offsetMargin(lp: GuideHintLayout.MarginInfo?, container: ViewGroup?, view: View?) {
                    // Moves the hand right by three fifths of the width. For example, a 200px view
                    // gives 120px.
                    lp?.leftMargin = lp?.leftMargin?.plus(highLightView.width * 3 / 5)
                }
            }).build()

        val builder = GuideManager.with(act)
        builder.setLabel("withdraw_Guide")
        builder.setShowCounts(1)
        val guide1 = GuidePage.newInstance()
        guide1.setLayoutRes(R.layout.withdraw_guide)
        guide1.setEverywhereCancelable(false)
        guide1.addHighLightWithOptions(highLightView, HighLight.Shape.ROUND_RECTANGLE, DpUtils.dp2px(10f), 0, highlightButtonOptions)
        builder.addGuidePage(guide1)
        controller.element = builder.show()
    }

    /** 提现引导：点击高亮区域 -> 隐藏引导 */
    fun onWithdrawHighlightClick(
        controller: Ref.ObjectRef<GuideController>,
        view: View
    ) {
        Tracker.onClick(view)

        // Only removes the overlay. Unlike the welfare and game detail guides, the tap is not
        // forwarded to the view.
        controller.element?.remove()
    }

    fun showWithdrawGuideIfNeeded(highLightView: View, act: Activity) {
        // There is no isShowing guard here, so each call posts another build.
        if (hasShownNewbieGuide) return

        highLightView.post {
            showWithdrawGuide(highLightView, act)
        }
    }

    private fun showGameDetailGuide(act: Activity, highLightView: View) {
        val controller = Ref.ObjectRef<GuideController>()
        val highlightButtonOptions = GuideOptions.Builder()
            .highlightOnClick { onGameDetailHighlightClick(highLightView, controller, it) }
            .hintLayout(object : GuideHintLayout(R.layout.guide_hands_down, Gravity.TOP, DpUtils.dp2px(-32f)) {
                override fun offsetMargin(lp: GuideHintLayout.MarginInfo?, container: ViewGroup?, view: View?) {
                    // Moves the downward hand right by the whole highlighted width.
                    lp?.leftMargin = lp?.leftMargin?.plus(highLightView.width)
                }
            }).build()

        val builder = GuideManager.with(act)
        builder.setLabel("game_detail_guide")
        builder.setShowCounts(1)
        val guide1 = GuidePage.newInstance()
        guide1.addHighLightWithOptions(highLightView, HighLight.Shape.ROUND_RECTANGLE, DpUtils.dp2px(20f), 0, highlightButtonOptions)
        guide1.setLayoutRes(R.layout.game_detail_guide)
        guide1.setEverywhereCancelable(false)
        guide1.setOnLayoutInflatedListener { view, mController ->
            bindGameDetailGuideButton(view, mController)
        }
        builder.addGuidePage(guide1)
        controller.element = builder.show()
    }

    /** 游戏详情引导：点击高亮区域 -> 执行真实点击并隐藏引导 */
    fun onGameDetailHighlightClick(
        highLightView: View,
        controller: Ref.ObjectRef<GuideController>,
        view: View
    ) {
        Tracker.onClick(view)

        // Replays the tap before removing the overlay, the reverse of the order in the welfare
        // guide.
        highLightView.performClick()
        controller.element?.remove()
    }

    private fun bindGameDetailGuideButton(view: View, mController: GuideController) {
        val jump = view.findViewById<TextView>(R.id.tv_jump)
        jump.setOnClickListener { onGameDetailJumpClick(mController, it) }
    }

    /** 游戏详情引导：跳过 -> 标记“已展示” */
    fun onGameDetailJumpClick(
        mController: GuideController,
        view: View
    ) {
        Tracker.onClick(view)

        markNewbieGuideShown(mController)
    }

    fun showGameDetailGuideIfNeeded(highLightView: View, act: Activity) {
        if (hasShownNewbieGuide) return

        highLightView.post {
            showGameDetailGuide(act, highLightView)
        }
    }

    fun showMainGuideIfNeeded(mainRv: RecyclerView, act: Activity) {
        if (hasShownNewbieGuide) return
        // guideCompleted is set by this guide's onShowed callback, so the home guide is built at
        // most once per process from this entry point.
        if (guideCompleted) return

        // The store flag is written before the guide is built. A later init therefore reads true
        // from the store unless the IPC bundle overrides it.
        KeyValueStore.getInstance().putBoolean("NEWBIEGUIDE_HAS_SHOWN", true)

        // The first child is looked up only after posting, so a list that has not yet laid out
        // items gets another main-thread pass.
        mainRv.post {
            showMainGuide(act, mainRv)
        }
    }

    /**
     * 显示新手引导弹窗（奖励提示）
     */
    fun showGuideDialogIfNeeded(navController: NavController, fm: FragmentManager): Boolean {
        if (hasShownNewbieGuide) return false
        // The dialog waits until the home guide's onShowed callback has set guideCompleted.
        if (!guideCompleted) return false
        if (newbieDialogShown) return false

        // Set before launching, so repeated calls return false while the coroutine is still
        // checking the task state.
        newbieDialogShown = true
        (MainScope() + Job()).launch {
            // The completion result decides between the not-complete dialog and the completed
            // dialog.
            val isCompleted = WelfareTaskHelper.getIsNewUserTaskCompleted()
            if (!isCompleted) {
                WelfareGuideDialogNotComplete.show(navController, fm)
            } else {
                WelfareGuideDialogCompleted.show(660000.0, navController, fm)
            }
        }
        return true
    }

    fun saveState(): Bundle {
        return Bundle().apply {
            // Uses the same keys that init reads from the IPC bundle, so this output can seed a
            // later init.
            putBoolean("totalProgress", newbieGuideShown)
            putInt("floatMenuProgress", floatMenuProgress)
        }
    }

    fun isForceShowGuide(): Boolean {
        return false
    }
}
