/*
 * Gives the Emotion table a single process-wide entry point. Each method fetches the
 * PersonDatabase singleton with the stored context and makes one EmotionDao call. Room rejects
 * database access on the main thread unless allowMainThreadQueries is set. PersonDatabase's
 * builder does not set it, so these methods must run on a background thread.
 */
package com.valvirel.dblib

import android.content.Context
import com.valvirel.dblib.bean.Emotion
import com.valvirel.dblib.bean.PersonDatabase

/**
 * DB 控制类
 */
class DBManager {
    private var mContext: Context

    constructor(context: Context) {
        mContext = context
    }

    companion object {
        @Volatile
        private var instance: DBManager? = null

        @Synchronized
        fun getInstance(context: Context): DBManager {
            // The context from the first call is kept for the rest of the process; contexts passed
            // later are ignored.
            if (instance == null) {
                instance = DBManager(context)
            }
            return instance!!
        }

    }
    /**
     * 插入数据
     */
    fun insertPerson(
        anger: Int?,
        fear: Int?,
        hate: Int?,
        sad: Int?,
        happy: Int?,
        surprised: Int?,
        calm: Int?,
        heartRate: Int?,
        diastolicPressure: Int?,
        breathing: Int?,
        systolicPressure: Int?,
        hrv: Int?,
        spo2: Int?,
        fatigueDegree: Float?,
        detectTime: String?,
        sjh:String?
    ): Long {
        // The id is null, so autoGenerate assigns a new row id, and that id is returned.
        val emotion = Emotion(null,anger,fear,hate,sad,happy,surprised,calm,heartRate,diastolicPressure,breathing,systolicPressure,hrv,spo2,fatigueDegree,detectTime,sjh)
        return PersonDatabase.getInstance(mContext).getEmotionDao().insert(emotion)
    }
    /**
     * 插入情绪数据
     */
    fun insertEmotion(emotion: Emotion): Long {
        return PersonDatabase.getInstance(mContext).getEmotionDao().insert(emotion)
    }
    /**
     * 删除所有
     */
    fun deleteAll(): Int {
        // Returns the number of rows removed.
        return PersonDatabase.getInstance(mContext).getEmotionDao().deleteAll()
    }
    /**
     * 获取人物数目
     */
    fun countPerson(): Int? {
        // The count comes from loading every row and taking the list size.
        val allEmotion = PersonDatabase.getInstance(mContext).getEmotionDao().getAllEmotion()
        return allEmotion?.size
    }

    /**
     * 获取人物列表
     */
    fun personList(): List<Emotion> {
        return PersonDatabase.getInstance(mContext).getEmotionDao().getAllEmotion()
    }


}
