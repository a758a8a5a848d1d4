/*
 * A LinearLayout that inflates the layout_rating_star layout into itself when it is built and
 * shows a rating as five star images. updateRating looks up each star ImageView by id and sets its
 * background to either the filled or the bordered star drawable, so the first `level` stars show
 * as filled.
 */
package com.lanrivo.lionel.z.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lanrivo.lionel.facedetect.R
import kotlinx.android.extensions.LayoutContainer

/**
 * 本类用途：新造的评价星级控件。能直接在xml引用；
 **/
class MyRatingStarView : LinearLayout, LayoutContainer {


    /**
     * Returns the view itself, so LayoutContainer view lookups search inside this layout.
     */
    override val containerView: View?
        get() = this


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defAttr: Int) : super(
        context,
        attributeSet,
        defAttr
    ) {
        Log.i(this::class.java.simpleName, "MyRatingStarView   init !!! ")
        // The layout is inflated with this view as its root, so its children are attached here and
        // the star ids used in updateRating can be found.
        View.inflate(context, R.layout.layout_rating_star, this)
    }


    /**
     * 更新评价星数：0无； 1:1.0级；2:2.0级；3:3.0级；...
     */
    fun updateRating(level: Int) {
        findViewById<ImageView>(R.id.id_index_star_0).background = starIsLight(level, 0).starRes()
        findViewById<ImageView>(R.id.id_index_star_1).background = starIsLight(level, 1).starRes()
        findViewById<ImageView>(R.id.id_index_star_2).background = starIsLight(level, 2).starRes()
        findViewById<ImageView>(R.id.id_index_star_3).background = starIsLight(level, 3).starRes()
        findViewById<ImageView>(R.id.id_index_star_4).background = starIsLight(level, 4).starRes()
    }


    private fun Boolean.starRes(): Drawable {
        return when (this) {
            true -> resources.getDrawable(R.drawable.ic_baseline_star_24_fill_2)
            false -> resources.getDrawable(R.drawable.ic_baseline_star_24_border)
        }
    }


    /**给定的标记等级是否能高亮绘制*/
    private fun starIsLight(level: Int, index: Int): Boolean {
        // For example, level 3 fills indices 0, 1 and 2 and leaves 3 and 4 bordered. Level 0 or
        // below fills none, and 5 or above fills all five.
        return level > index
    }


}
