package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.velvora.goat.App

/** The app's key-value settings, kept in SharedPreferences. Date-salted forms: DateSaltedPrefsKt. */
class KeyValueStore private constructor() {
    private val sp: SharedPreferences
        get() = App.instance.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)

    fun get(key: String, defaultValue: String?): String? = sp.getString(key, defaultValue)
    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = sp.getString(key, defaultValue) ?: defaultValue
    fun putString(key: String, value: String?) = put(key, value)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun getLong(key: String, defaultValue: Long): Long = sp.getLong(key, defaultValue)
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    companion object {
        private val instance = KeyValueStore()

        @JvmStatic
        fun getInstance(): KeyValueStore = instance

        @JvmStatic
        fun shared() = getInstance()

        @JvmStatic
        fun get() = getInstance()
    }
}
