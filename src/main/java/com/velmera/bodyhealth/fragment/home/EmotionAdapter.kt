/*
 * Shows one row per emotion index in data, pairing a label with a progress bar whose colour and
 * fill come from the shared maps in EmotionAdapterKt; rows split the RecyclerView's height evenly.
 */
package com.velmera.bodyhealth.fragment.home

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrivik.z.progressbar.RectProgressBar
import com.velmera.bodyhealth.R

class EmotionAdapter(val data: List<Int>) : RecyclerView.Adapter<EmotionAdapter.ZViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.layout_recycle_item_view_emotion, parent, false).apply {
            layoutParams = layoutParams.apply {
                // Equal share of the parent's height: 700 px over 7 items gives 100 px each.
                height = parent.height / data.size
            }
        }.let {
            return ZViewHolder(it)
        }

    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ZViewHolder, position: Int) {
        holder.updateDate(data[position])
    }

    class ZViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView
        val pb: RectProgressBar

        init {
            // The item layout must have a TextView at child 0 and a RectProgressBar at child 1, or
            // these casts throw.
            itemView as ViewGroup
            tvName = itemView.getChildAt(0) as TextView
            pb = itemView.getChildAt(1) as RectProgressBar
        }

        fun updateDate(index: Int) {
            // index selects from the parallel tables; a missing value fills 0.
            tvName.text = nameMap[index]
            pb.borderColor = colorMap[index]
            pb.mSolidColor = colorMap[index]
            emotionDataMap[index]?.let {
                if (it > 90) {
                    Log.i("zc", "ZViewHolder updateDate: name: ${nameMap[index]}, value: ${emotionDataMap[index]}")
                }
            }
            pb.setProgress(emotionDataMap[index] ?: 0)
        }
    }
}
