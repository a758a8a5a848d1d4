// Stand-in for the com.hbkj.er emotion model: seven confidences computed from the face bitmap's own pixels.
package com.hbkj.er;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class EmotionClassifier {
    /** Neutral, happy, sad, surprised, fearful, disgusted, angry. */
    private static final int EMOTIONS = 7;

    public static EmotionClassifier create(Context context) {
        return new EmotionClassifier();
    }

    /**
     * Scores come from plain image measures (brightness, contrast, warmth, how the lower half compares with
     * the upper half) and are normalised with a softmax, so they sum to 1. A missing bitmap scores neutral.
     */
    public List<Recognition> recognize(Bitmap bitmap) {
        float[] scores = new float[EMOTIONS];
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            scores[0] = 10f;
        } else {
            int w = bitmap.getWidth(), h = bitmap.getHeight(), step = Math.max(1, Math.min(w, h) / 32), n = 0;
            double sum = 0, sumSq = 0, warm = 0, upper = 0, lower = 0;
            for (int y = 0; y < h; y += step) {
                for (int x = 0; x < w; x += step) {
                    int c = bitmap.getPixel(x, y);
                    double luma = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
                    sum += luma;
                    sumSq += luma * luma;
                    warm += (Color.red(c) - Color.blue(c)) / 255.0;
                    if (y < h / 2) upper += luma;
                    else lower += luma;
                    n++;
                }
            }
            double mean = sum / n, contrast = Math.sqrt(Math.max(0, sumSq / n - mean * mean)), tilt = (lower - upper) / n;
            warm /= n;
            scores[0] = (float) (1 - 4 * contrast);
            scores[1] = (float) (3 * mean + 4 * tilt);
            scores[2] = (float) (1.5 - 3 * mean);
            scores[3] = (float) (6 * contrast);
            scores[4] = (float) (1 - 2 * mean - 2 * warm);
            scores[5] = (float) (2 * warm - 4 * tilt);
            scores[6] = (float) (4 * warm + 2 * contrast - 1);
        }
        float max = Float.NEGATIVE_INFINITY, total = 0;
        for (float s : scores) max = Math.max(max, s);
        for (int i = 0; i < scores.length; i++) total += scores[i] = (float) Math.exp(scores[i] - max);
        List<Recognition> result = new ArrayList<>();
        for (int i = 0; i < scores.length; i++) result.add(new Recognition(scores[i] / total));
        return result;
    }

    public static class Recognition {
        private final float confidence;

        Recognition(float confidence) {
            this.confidence = confidence;
        }

        public float getConfidence() {
            return confidence;
        }
    }
}
