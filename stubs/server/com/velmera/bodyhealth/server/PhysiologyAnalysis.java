// Stand-in for the physiology analysis server (ConfigManager.serverIp): start/end commands, the 30-frame face-signal file analysed into PhysiologyData JSON, api/receiveFiles and api/increase.
package com.velmera.bodyhealth.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.velmera.bodyhealth.server.BackendServer.fail;
import static com.velmera.bodyhealth.server.BackendServer.map;

/**
 * Tracks one signal session per token, opened by "start" and dropped by "end", and refuses uploads
 * without one. An upload is parsed by taking the first frame count n at which the flag-1 eye
 * block, the flag-2 mouth block and 24n bytes of colour means exactly fill the file. Each upload
 * adds its forehead-plus-nose green sums to the session's window of the last 30 seconds. Heart
 * rate, SNR, SDNN and breathing rate are estimated from that window, and each gives -1 while too
 * little signal is held. Blood pressure and SpO2 are always -1.
 */
class PhysiologyAnalysis {
    /** Seconds of signal kept per session. */
    private static final double WINDOW = 30;
    private static final double STEP = 0.005;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, JsonArray> emotions = new HashMap<>();
    JsonArray lastEmotions;
    private int files;

    private static class Session {
        final List<Double> t = new ArrayList<>(), x = new ArrayList<>();
        long t0 = -1;
        double maxOpen;
    }

    Object command(String command, String token) {
        if (command.equals("start")) sessions.put(token, new Session());
        else if (command.equals("end")) sessions.remove(token);
        else throw fail("未知命令" + command);
        return command;
    }

    /**
     * The file holds n timestamps (long), the eye points and the mouth points (int flag 1 or 2, int count, x/y float
     * pairs), then the forehead and the nose means as n red, n green and n blue floats each.
     */
    Object upload(String token, byte[] file) {
        Session s = sessions.get(token);
        if (s == null) throw fail("会话未开始");
        ByteBuffer b = ByteBuffer.wrap(file);
        for (int n = 1; 32L * n + 16 <= file.length; n++) {
            if (b.getInt(8 * n) != 1) continue;
            long eyes = b.getInt(8 * n + 4), off = 8L * n + 8 + 8 * eyes;
            if (eyes < 0 || off + 8 > file.length || b.getInt((int) off) != 2) continue;
            long mouth = b.getInt((int) off + 4), rgb = off + 8 + 8 * mouth;
            if (mouth < 0 || rgb + 24L * n != file.length) continue;
            return analyse(s, b, n, (int) eyes, (int) rgb);
        }
        throw fail("文件格式不正确");
    }

    private Object analyse(Session s, ByteBuffer b, int n, int eyes, int rgb) {
        List<Object> fatigue = new ArrayList<>(), snr = new ArrayList<>();
        int k = eyes / n;
        if (k >= 2 && eyes % n == 0) {
            // eye openness per frame; a frame below half the session's widest opening counts as closed
            double[] open = new double[n];
            for (int i = 0; i < n; i++) {
                double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
                for (int j = 0; j < k; j++) {
                    int o = 8 * n + 8 + 8 * (i * k + j);
                    minX = Math.min(minX, b.getFloat(o));
                    maxX = Math.max(maxX, b.getFloat(o));
                    minY = Math.min(minY, b.getFloat(o + 4));
                    maxY = Math.max(maxY, b.getFloat(o + 4));
                }
                open[i] = maxX > minX ? (maxY - minY) / (maxX - minX) : 0;
                s.maxOpen = Math.max(s.maxOpen, open[i]);
            }
            int closed = 0;
            for (double o : open) if (o < 0.5 * s.maxOpen) closed++;
            fatigue.add(map("fatigue", closed / (double) n));
        }
        for (int i = 0; i < n; i++) {
            long ts = b.getLong(8 * i);
            if (s.t0 < 0) s.t0 = ts;
            s.t.add((ts - s.t0) / 1000.0);
            s.x.add((double) b.getFloat(rgb + 4 * (n + i)) + b.getFloat(rgb + 12 * n + 4 * (n + i)));
        }
        while (s.t.get(s.t.size() - 1) - s.t.get(0) > WINDOW) {
            s.t.remove(0);
            s.x.remove(0);
        }
        double[] t = s.t.stream().mapToDouble(Double::doubleValue).toArray(), raw = s.x.stream().mapToDouble(Double::doubleValue).toArray();
        double span = t[t.length - 1] - t[0];
        int heartRate = -1;
        double sdnn = -1, breath = -1;
        double[] x = highPass(t, raw);
        if (span >= 5 && t.length >= 30 && variance(x) > 1e-9) {
            // pulse: strongest frequency of 42..180 per minute; SNR: power at it and its harmonic against the rest
            double peak = 0, best = -1, signal = 0, noise = 0;
            for (double f = 0.7; f <= 4.0; f += STEP) {
                double p = power(t, x, f);
                if (f <= 3.0 && p > best) {
                    best = p;
                    peak = f;
                }
            }
            for (double f = 0.7; f <= 4.0; f += STEP) {
                double p = power(t, x, f);
                if (Math.abs(f - peak) <= 0.1 || Math.abs(f - 2 * peak) <= 0.1) signal += p;
                else noise += p;
            }
            heartRate = (int) Math.round(peak * 60);
            snr.add(map("SNR", Math.round(1000 * Math.log10((signal + 1e-12) / (noise + 1e-12))) / 100.0));
            // beats: maxima at least 0.6 pulse periods apart; SDNN of their intervals in ms
            List<Double> intervals = new ArrayList<>();
            double last = -1;
            for (int i = 1; i < x.length - 1; i++) {
                if (x[i] > 0 && x[i] > x[i - 1] && x[i] >= x[i + 1] && (last < 0 || t[i] - last >= 0.6 / peak)) {
                    if (last >= 0) intervals.add((t[i] - last) * 1000);
                    last = t[i];
                }
            }
            if (intervals.size() >= 3) sdnn = Math.round(10 * Math.sqrt(variance(intervals.stream().mapToDouble(Double::doubleValue).toArray()))) / 10.0;
        }
        double[] slow = detrend(t, raw);
        if (span >= 15 && variance(slow) > 1e-9) {
            // breathing: strongest frequency of 6..30 per minute in the unfiltered signal
            double peak = 0, best = -1;
            for (double f = 0.1; f <= 0.5; f += STEP) {
                double p = power(t, slow, f);
                if (p > best) {
                    best = p;
                    peak = f;
                }
            }
            breath = Math.round(600 * peak) / 10.0;
        }
        Map<String, Object> values = map("heart_rate", heartRate, "high_pressure", -1, "low_pressure", -1,
                "respiratory_rate", breath, "sdnn", sdnn, "spo2", -1.0);
        String json = BackendServer.GSON.toJson(map("FatigueData", fatigue, "PhysiologyData", values, "SNRData", snr));
        return new BackendServer.Raw(200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    Object receiveFile(byte[] video) {
        return map("index", ++files, "size", video.length);
    }

    /** The emotion rows of one video: stored, and their mean per value. */
    Object increase(String rows, String videoId) {
        JsonArray list = JsonParser.parseString(rows).getAsJsonArray();
        emotions.put(String.valueOf(videoId), list);
        lastEmotions = list;
        Map<String, Double> sum = new LinkedHashMap<>();
        for (JsonElement e : list) {
            e.getAsJsonObject().entrySet().stream()
                    .filter(v -> !v.getKey().equals("id") && !v.getKey().equals("detectTime") && v.getValue().isJsonPrimitive() && v.getValue().getAsJsonPrimitive().isNumber())
                    .forEach(v -> sum.merge(v.getKey(), v.getValue().getAsDouble() / list.size(), Double::sum));
        }
        return map("videoId", videoId, "count", list.size(), "average", sum);
    }

    private static double power(double[] t, double[] x, double f) {
        double re = 0, im = 0;
        for (int i = 0; i < t.length; i++) {
            re += x[i] * Math.cos(2 * Math.PI * f * t[i]);
            im += x[i] * Math.sin(2 * Math.PI * f * t[i]);
        }
        return re * re + im * im;
    }

    /** The signal less its mean over the second on either side. */
    private static double[] highPass(double[] t, double[] x) {
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            double sum = 0;
            int count = 0;
            for (int j = 0; j < x.length; j++) {
                if (Math.abs(t[j] - t[i]) <= 1) {
                    sum += x[j];
                    count++;
                }
            }
            y[i] = x[i] - sum / count;
        }
        return y;
    }

    /** The signal less its least-squares line. */
    private static double[] detrend(double[] t, double[] x) {
        double mt = 0, mx = 0, stx = 0, stt = 0;
        for (int i = 0; i < t.length; i++) {
            mt += t[i] / t.length;
            mx += x[i] / t.length;
        }
        for (int i = 0; i < t.length; i++) {
            stx += (t[i] - mt) * (x[i] - mx);
            stt += (t[i] - mt) * (t[i] - mt);
        }
        double slope = stt > 0 ? stx / stt : 0;
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) y[i] = x[i] - mx - slope * (t[i] - mt);
        return y;
    }

    private static double variance(double[] x) {
        double mean = 0, v = 0;
        for (double d : x) mean += d / x.length;
        for (double d : x) v += (d - mean) * (d - mean) / x.length;
        return v;
    }
}
