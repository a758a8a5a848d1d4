/*
 * Room database, version 1, with only the Emotion table, stored as "PersonDatabase1.db" and with
 * schema export off. getInstance builds it once under the companion's lock and returns that same
 * instance afterwards.
 */
package com.valvirel.dblib.bean

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(Emotion::class), version = 1,exportSchema = false)
abstract class PersonDatabase : RoomDatabase() {

    abstract fun getEmotionDao(): EmotionDao

    companion object {
        private val DB_NAME = "PersonDatabase1.db"
        @Volatile
        private var instance: PersonDatabase? = null

        @Synchronized
        fun getInstance(context: Context): PersonDatabase {
            if (instance == null) {
                instance = create(context)
            }
            return instance!!
        }

        private fun create(context: Context): PersonDatabase {
            // build() does not open the file; Room opens it on the first DAO call.
            return Room.databaseBuilder(
                context,
                PersonDatabase::class.java, DB_NAME
            ).build()
        }

    }

}
