package com.velvora.goat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import unnamed.Game

/** A game's detail from the game server (getGameDetail); parcelled as its JSON. */
data class GameDetail(
    val id: String,
    val identifier: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val title_img: String? = null,
    val title_video: String? = null,
    val stat: Game.Stat? = null,
    val tag: Tag? = null,
    val developers: Developers? = null,
    val version_info: VersionInfo? = null
) : JsonParcelable() {

    data class Tag(val key: String?, val secondary: List<String>?)

    data class Developers(val author: String?)

    data class VersionInfo(
        val apk_info: ApkInfo? = null,
        val earn_point: String? = null,
        val description: String? = null,
        val screenshot: List<String>? = null,
        val privacy: String? = null
    )

    data class ApkInfo(
        val version_name: String? = null,
        val version_code: Long? = null,
        val download_url: String? = null,
        val apk_size: Long? = null,
        val apk_update_time: String? = null,
        val permissions_cn: List<ApkPermission>? = null
    )

    data class ApkPermission(val name: String?, val desc: String?) : JsonParcelable() {
        companion object {
            @JvmField
            val CREATOR = JsonParcelable.Creator(ApkPermission::class.java)
        }
    }

    companion object {
        @JvmField
        val CREATOR = JsonParcelable.Creator(GameDetail::class.java)
    }
}

/** A Parcelable written as its Gson JSON. */
abstract class JsonParcelable : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    class Creator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
    }
}
