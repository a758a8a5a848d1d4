/*
 * Shared store of rectangles keyed by string. Views save theirs by tag, and readers get centre
 * points back by EHistogramStyle, with x shifted by overLayViewMargin.
 */
package com.lanrivo.lionel.facedetect;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.HashMap;

/**
 * 保存各直方图控件的位置（按控件tag），供人脸关键点找到对应的锚点
 */
public class Coordinates {
    /**
     * Subtracted from x only, e.g. centre x 300 with margin 20 gives 280; y is returned unchanged.
     */
    public static int overLayViewMargin = 0;
    private static final Coordinates instance = new Coordinates();
    private final HashMap<String, Rect> coordinates = new HashMap<>();

    public enum EHistogramStyle {
        LEFT_TOP("left_top"), RIGHT_TOP("right_top"), LEFT_BOTTOM("left_bottom"), RIGHT_BOTTOM("right_bottom");

        public final String tag;

        EHistogramStyle(String tag) {
            this.tag = tag;
        }
    }

    public static Coordinates getInstance() {
        return instance;
    }

    /**
     * A later save under the same id replaces the earlier rect.
     */
    public synchronized void saveCoordinate(String id, Rect rect) {
        coordinates.put(id, rect);
    }

    /**
     * The centre of the histogram saved under the style's tag, in OverlayView coordinates; null until it is saved.
     */
    public synchronized Point getCoordinate(EHistogramStyle style) {
        Rect rect = coordinates.get(style.tag);
        return rect == null ? null : new Point(rect.centerX() - overLayViewMargin, rect.centerY());
    }
}
