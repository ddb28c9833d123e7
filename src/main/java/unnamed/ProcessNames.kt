package unnamed

import android.app.Application
import android.os.Build
import com.velvora.goat.App
import java.io.File

object ProcessNames {
    /** This process's name; when it can't be read, the package name (the main process). */
    fun current(): String? {
        val name = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
        else runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()
        return if (name.isNullOrEmpty()) App.instance.packageName else name
    }
}
