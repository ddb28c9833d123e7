/*
 * Deletes the account: after a successful logout it wipes the app's data directory and exits
 * through a replaceable hook, so tests can intercept the exit. On failure it shows the message and
 * code in a toast.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.api.RichOXManager
import kotlinx.coroutines.launch
import unnamed.DebugLog
import java.io.File

class SettingViewModel(application: Application):AndroidViewModel(application){
    companion object {
        /** Ends the process once the account is deleted (System.exit); tests put their own here. */
        @JvmField
        var exitProcess: (Int) -> Unit = { System.exit(it) }
    }

    fun doDelAccount(){
        viewModelScope.launch {
            RichOXManager.logout().apply {
                if(isSuccess){
                    // The parent of cacheDir is the app's data directory, so the whole tree under
                    // it is deleted.
                    val parent = getApplication<Application>().cacheDir.parent
                    DebugLog.i("del path = $parent")
                    deleteRecursively(parent)
                    exitProcess(1)
                }else{
                   ToastUtils.showShort(msg + ": $code")
                }
            }
        }
    }




    /**
     * Children are deleted before their directory, which must be empty to delete; a null listFiles
     * result counts as empty, and failed deletes are ignored.
     */
    private fun deleteRecursively(path:String) {
        val f = File(path)
        if (!f.exists()) return
        if (f.isFile) {
            f.delete(); return
        }
        if (f.isDirectory) {
            val children = f.listFiles()
            if(children.isNullOrEmpty()) f.delete()
            else {
                children.forEach { f2 -> deleteRecursively(f2.absolutePath) }
                f.delete()
            }
        }


    }
}
