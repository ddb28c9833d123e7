package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velvora.goat.model.GameDetail
import java.util.Date

@Entity(tableName = "game")
data class GameEntity(
    @PrimaryKey val id: String,
    var packageName: String? = null,
    var appName: String? = null,
    var icon: String? = null,
    var lastPlayTime: Date? = null,
    var localVersionCode: Long = 0,
    var localVersionName: String? = null,
    var remoteVersionName: String? = null,
    var remoteVersionCode: Long? = null,
    var apkPath: String? = null,
    var downloadUrl: String? = null,
    var title_video: String? = null,
    var tag: GameDetail.Tag? = null,
    var forceUpdate: Int = 0
) {
    /**
     * Does nothing when the update is for another id. Otherwise it overwrites the remote version,
     * download URL and force flag without null checks.
     */
    fun apply(updateBean: UpdateListBean.UpdateBean) {
        if (updateBean.id != id) return
        remoteVersionName = updateBean.last_version
        remoteVersionCode = updateBean.version_code
        downloadUrl = updateBean.download_url
        forceUpdate = updateBean.force_update
    }

    fun isEarn():Boolean {
        // A missing tag or key counts as not earn.
        return tag?.key?.contains("网赚") ?: false
    }

    fun needUpdate():Boolean {
        // True only when a remote code is known and strictly greater, e.g. remote 12 over local
        // 11. Equal codes need no update.
        return remoteVersionCode != null && remoteVersionCode!! > localVersionCode
    }

    /**
     * Only non-null detail fields are merged, so a partial detail keeps stored values.
     */
    fun apply(game: GameDetail) {
        if (game.id != id) return
        val remoteVersionInfo = game.version_info
        val rv_name = remoteVersionInfo?.apk_info?.version_name
        val rv_code = remoteVersionInfo?.apk_info?.version_code
        val pkg = game.identifier
        val name = game.title
        val dUrl = remoteVersionInfo?.apk_info?.download_url
        val icon = game.icon
        // The remote code is taken only together with a name, even if the code itself is null.
        if (rv_name != null) {
            remoteVersionName = rv_name
            remoteVersionCode = rv_code
        }
        if (pkg != null) {
            packageName = pkg
        }
        if (name != null) {
            appName = name
        }
        if (dUrl != null) {
            downloadUrl = dUrl
        }
        if (icon != null) {
            this.icon = icon
        }
        if (game.title_video != null) {
            title_video = game.title_video
        }
        if(game.tag != null){
            tag = game.tag
        }

    }
}
