package unnamed

import android.content.Context
import com.velvora.goat.App

/** The application context for code that has none at hand. */
object ContextHolder {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context ?: App.instance
}
