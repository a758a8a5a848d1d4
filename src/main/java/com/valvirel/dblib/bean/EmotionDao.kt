/*
 * Room DAO for the Emotion table. Every insert uses REPLACE, so a row with an existing id
 * overwrites the old one; the inserts return row ids. update matches rows by primary key and
 * returns how many changed. getEmotion looks up one row by id.
 */
package com.valvirel.dblib.bean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface EmotionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg emotion: Emotion): LongArray?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(emotion: Emotion): Long
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(personList: List<Emotion>): List<Long>
    @Query("DELETE FROM Emotion")
    fun deleteAll(): Int

    @Update
    fun update(vararg emotion: Emotion?): Int

    @Query("SELECT*FROM Emotion")
    fun getAllEmotion(): List<Emotion>

    @Query("SELECT*FROM Emotion WHERE id=:id")
    fun getEmotion(id: Int): Emotion

}
