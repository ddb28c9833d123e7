/*
 * Extension helpers for views: an alpha fade, margin and size changes, visibility setters, and
 * rect queries. The rect helpers accept a null view and then return an empty Rect.
 * resetLayoutParams combines setMargins and setSize.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

//透明动画
fun View.animateAlpha(from: Float?, to: Float?, duration: Long) {
    // A null bound falls back to 0f, so animateAlpha(null, 1f, 300) fades in from fully
    // transparent over 300 ms.
    alpha = from ?: 0f
    clearAnimation()
    animate()
        .alpha(to ?: 0f)
        .setDuration(duration)
        .start()
}

fun View.setMargins(
    macStart: Int? = null,
    marTop: Int? = null,
    marEnd: Int? = null,
    marBottom: Int? = null
) {
    // Layout params without margins are left untouched. Each null argument keeps its current
    // margin, so setMargins(marTop = 8) changes only the top margin.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.marginStart = macStart ?: p.marginStart
        p.topMargin = marTop ?: p.topMargin
        p.marginEnd = marEnd ?: p.marginEnd
        p.bottomMargin = marBottom ?: p.bottomMargin
        // Reassigning goes through setLayoutParams, which requests a new layout so the new margins
        // take effect.
        layoutParams = p
    }
}

/**
 * With a null receiver the apply block is skipped, so the result is Rect(0, 0, 0, 0).
 */
fun View?.globalRect(): Rect = Rect().apply { this@globalRect?.getGlobalVisibleRect(this) }
fun View?.hitRect(): Rect = Rect().apply { this@hitRect?.getHitRect(this) }
fun View?.localRect(): Rect = Rect().apply { this@localRect?.getLocalVisibleRect(this) }

fun View?.isPartiallyHidden(): Boolean {
    if (this == null) return false
    // A 100x50 view whose visible local rect is (0, 0, 100, 30) does not match the full bounds, so
    // the result is true.
    return localRect() != Rect(0, 0, width, height)
}

val View?.isVisible: Boolean
    inline get() = this != null && visibility == View.VISIBLE

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.resetLayoutParams() {
    setMargins(0, 0, 0, 0)
    setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setSize(width: Int, height: Int) {
    // Requires non-null layout params; it mutates them in place.
    layoutParams.width = width
    layoutParams.height = height
    // Assigning the params back to the view makes it request a layout, so the new size applies.
    layoutParams = layoutParams
}
