package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A holder with a nested list whose scroll state is kept under [id]. */
interface ExposureTrackable {
    val id: String
    fun getLayoutManager(): RecyclerView.LayoutManager?
}
