/*
 * Reads and writes app settings in one private SharedPreferences file. String, Int, Long, Float
 * and Boolean values use the native typed accessors. Any other type is stored as a Gson JSON
 * string and parsed back with the class given to the getter. Getters choose the branch from the
 * Class argument, while setPreference chooses it from the runtime type of the value.
 */
package ludo.app.kanjilearning.database

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject

class PreferenceStore @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> getPreference(key: String, clazz: Class<T>): T {
        return when (clazz) {
            String::class.java -> preferences.getString(key, "") as T
            Int::class.java -> preferences.getInt(key, 0) as T
            Long::class.java -> preferences.getLong(key, 0L) as T
            Float::class.java -> preferences.getFloat(key, 0f) as T
            Boolean::class.java -> preferences.getBoolean(key, false) as T
            else -> Gson().fromJson(preferences.getString(key, ""), clazz)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getPreferenceOrDefault(key: String, clazz: Class<T>, defaultValue: T): T {
        return when (clazz) {
            String::class.java -> preferences.getString(key, defaultValue as String) as T
            Int::class.java -> preferences.getInt(key, defaultValue as Int) as T
            Long::class.java -> preferences.getLong(key, defaultValue as Long) as T
            Float::class.java -> preferences.getFloat(key, defaultValue as Float) as T
            Boolean::class.java -> preferences.getBoolean(key, defaultValue as Boolean) as T
            else -> {
                val json = preferences.getString(key, defaultValue as String)
                Gson().fromJson(json, clazz) as T
            }
        }
    }

    fun <T> setPreference(key: String, value: T) {
        val editor = preferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    companion object
}
