// Stand-in for TengineKit's Face: finds the frame's bright region as the face and lays 212 landmarks on it.
package com.tenginekit.face;

import com.tenginekit.AndroidConfig;
import com.tenginekit.KitCore;
import com.tenginekit.model.TenginekitPoint;

import java.util.ArrayList;
import java.util.List;

public class Face {
    /** Landmark index and its place in the face box, as fractions: nose 2/34/48/65/169/172/177/179, forehead 76/92. */
    private static final float[][] FIXED = {
            {2, .60f, .62f}, {34, .40f, .62f}, {48, .44f, .66f}, {65, .44f, .48f}, {76, .36f, .22f},
            {92, .64f, .22f}, {169, .50f, .40f}, {172, .50f, .46f}, {177, .56f, .56f}, {179, .50f, .68f}};

    /**
     * Reads the luma plane of an NV21 frame of the configured input size. Samples brighter than halfway
     * between the mean and the brightest sample form the face box, if they stand out by 30 levels and
     * cover at least 1% of the frame.
     */
    public static FaceDetect detect(byte[] nv21) {
        AndroidConfig config = KitCore.config();
        List<FaceDetectInfo> faces = new ArrayList<>();
        List<FaceLandmarkInfo> landmarks = new ArrayList<>();
        if (config == null) return new FaceDetect(faces, landmarks);
        int w = config.inputWidth, h = config.inputHeight;
        if (w <= 0 || h <= 0 || nv21 == null || nv21.length < w * h) return new FaceDetect(faces, landmarks);
        int step = Math.max(1, Math.min(w, h) / 100);
        long sum = 0;
        int count = 0, max = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int luma = nv21[y * w + x] & 0xFF;
                sum += luma;
                max = Math.max(max, luma);
                count++;
            }
        }
        int mean = (int) (sum / count);
        int threshold = (mean + max) / 2;
        int left = w, top = h, right = -1, bottom = -1, bright = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                if ((nv21[y * w + x] & 0xFF) > threshold) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                    bright++;
                }
            }
        }
        // At most one face is reported here, unlike TengineKit, which can return a box for each
        // face in the frame.
        if (max - mean < 30 || bright * 100 < count) return new FaceDetect(faces, landmarks);
        float sx = config.outputWidth > 0 ? (float) config.outputWidth / w : 1f;
        float sy = config.outputHeight > 0 ? (float) config.outputHeight / h : 1f;
        FaceDetectInfo face = new FaceDetectInfo(Math.round(left * sx), Math.round(top * sy),
                Math.round((right + step) * sx), Math.round((bottom + step) * sy));
        faces.add(face);
        landmarks.add(new FaceLandmarkInfo(landmarks(face)));
        return new FaceDetect(faces, landmarks);
    }

    /** Outline points on the box's ellipse, 16 around each eye (101-132), 32 around the mouth (180-211). */
    private static List<TenginekitPoint> landmarks(FaceDetectInfo face) {
        float[][] at = new float[212][];
        for (int i = 0; i < 212; i++) {
            double a;
            if (i >= 101 && i <= 132) {
                a = 2 * Math.PI * ((i - 101) % 16) / 16;
                at[i] = new float[]{(i > 116 ? .68f : .32f) + .1f * (float) Math.cos(a), .4f + .04f * (float) Math.sin(a)};
            } else if (i >= 180) {
                a = 2 * Math.PI * (i - 180) / 32;
                at[i] = new float[]{.5f + .16f * (float) Math.cos(a), .78f + .06f * (float) Math.sin(a)};
            } else {
                a = 2 * Math.PI * i / 212;
                at[i] = new float[]{.5f + .5f * (float) Math.cos(a), .5f + .5f * (float) Math.sin(a)};
            }
        }
        // Landmarks sit at fixed fractions of the box here, unlike TengineKit, whose landmark
        // model places them on the face's own features.
        for (float[] fixed : FIXED) at[(int) fixed[0]] = new float[]{fixed[1], fixed[2]};
        List<TenginekitPoint> points = new ArrayList<>(212);
        int w = face.right - face.left, h = face.bottom - face.top;
        for (float[] p : at) points.add(new TenginekitPoint(face.left + p[0] * w, face.top + p[1] * h));
        return points;
    }

    public static class FaceDetect {
        private final List<FaceDetectInfo> detectInfos;
        private final List<FaceLandmarkInfo> landmarks;

        FaceDetect(List<FaceDetectInfo> detectInfos, List<FaceLandmarkInfo> landmarks) {
            this.detectInfos = detectInfos;
            this.landmarks = landmarks;
        }

        public int getFaceCount() {
            return detectInfos.size();
        }

        public List<FaceDetectInfo> getDetectInfos() {
            return detectInfos;
        }

        public List<FaceLandmarkInfo> landmark2d() {
            return landmarks;
        }
    }
}
