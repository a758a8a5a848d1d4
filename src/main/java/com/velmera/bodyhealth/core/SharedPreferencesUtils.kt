/*
 * Kotlin property delegates backed by SharedPreferences. A subclass of Delegates names the
 * preferences file, and each property declared with string, boolean or int reads and writes a key
 * equal to the property's own name. Every access fetches the preferences from MyApplication's
 * context again, so reading before any write simply yields the default. Writes go through apply,
 * which changes the in-memory value at once and saves to disk asynchronously.
 */
package com.velmera.bodyhealth.core

import android.content.Context
import android.content.SharedPreferences
import com.velmera.bodyhealth.MyApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object SharedPreferencesUtils {

    /**
     * Each delegated property is stored in the file getSharedPreferencesName() names, under the
     * property's own name.
     */
    abstract class Delegates {

        abstract fun getSharedPreferencesName(): String

        /**
         * A computed getter, not a stored value, so nothing is cached in the Delegates instance.
         * Renaming a delegated property changes its key and leaves the old value unread.
         */
        private val preferences: SharedPreferences
            get() = MyApplication.getApp().getSharedPreferences(getSharedPreferencesName(), Context.MODE_PRIVATE)

        fun string(default: String = ""): ReadWriteProperty<Any, String> = object : ReadWriteProperty<Any, String> {
            override fun getValue(thisRef: Any, property: KProperty<*>): String =
                preferences.getString(property.name, default) ?: default

            override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
                preferences.edit().putString(property.name, value).apply()
        }

        fun boolean(default: Boolean): ReadWriteProperty<Any, Boolean> = object : ReadWriteProperty<Any, Boolean> {
            // SharedPreferences throws ClassCastException if the key already holds a value of
            // another type.
            override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
                preferences.getBoolean(property.name, default)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
                preferences.edit().putBoolean(property.name, value).apply()
        }

        fun int(default: Int): ReadWriteProperty<Any, Int> = object : ReadWriteProperty<Any, Int> {
            override fun getValue(thisRef: Any, property: KProperty<*>): Int =
                preferences.getInt(property.name, default)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
                preferences.edit().putInt(property.name, value).apply()
        }
    }
}
