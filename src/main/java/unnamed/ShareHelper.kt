package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** "Contact us": hands the user's id and description to an app the user picks. */
class ShareHelper private constructor() {
    private var context: Context? = null

    fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    fun open(activity: Activity?, uid: String?, desc: String?) {
        val host = activity ?: context ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, uid)
            .putExtra(Intent.EXTRA_TEXT, desc)
        val chooser = Intent.createChooser(send, null)
        if (activity == null) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        host.startActivity(chooser)
    }

    companion object {
        private val instance = ShareHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
