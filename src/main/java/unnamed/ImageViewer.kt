package unnamed

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/** Full-screen, swipeable viewer of image urls over a plain Dialog; a tap closes it. */
object ImageViewer {
    @JvmStatic
    fun show(from: ImageView, urls: List<String>, onDismiss: () -> Unit, startIndex: Int) {
        val dialog = Dialog(from.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager2(from.context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener { dialog.dismiss() }
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
            }

            override fun getItemCount() = urls.size
        }
        dialog.setContentView(pager)
        pager.setCurrentItem(startIndex.coerceAtLeast(0), false)
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
    }
}
