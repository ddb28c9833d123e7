package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Entry to Glide: the request manager of a view, context, activity or fragment. */
object ImageLoader {
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    @JvmStatic
    fun fromView(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun fromFragment(fragment: Fragment): RequestManager = Glide.with(fragment)
}

/** Cover images: cached in every form and cropped to fill their view. */
fun <T> RequestBuilder<T>.applyDefaultOptions(): RequestBuilder<T> =
    diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
