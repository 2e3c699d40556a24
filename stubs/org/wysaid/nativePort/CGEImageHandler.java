// Stand-in for the CGE image library's CGEImageHandler (native GPU filters, not served):
// initWithBitmap(bitmap) takes the picture, setFilterWithConfig(config) sets the filter config,
// processFilters() runs it, getResultBitmap() hands the result back.
// The filtering runs in plain Java on the pixels; it reads a small part of CGE's config language:
// "@adjust brightness v", "contrast v", "saturation v", "exposure v", "hue degrees",
// "whitebalance temperature tint", "rgb r g b" (channel factors) and "@vignette start end".
// Anything else in a config is left out.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class CGEImageHandler {
    private Bitmap source;
    private String config = "";
    private Bitmap result;

    public void initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        // Until processFilters() runs, getResultBitmap() hands back this same bitmap object,
        // whereas CGE reads its result into a new bitmap.
        result = bitmap;
    }

    public void setFilterWithConfig(String filterConfig) {
        config = filterConfig == null ? "" : filterConfig;
    }

    public void processFilters() {
        // Always renders at full strength; CGE's handler can also weaken the filter through
        // setFilterIntensity, which this handler lacks.
        result = render(source, config, 1f);
    }

    public Bitmap getResultBitmap() {
        return result;
    }

    // The picture with the config applied, mixed with the original by intensity (0..1).
    public static Bitmap render(Bitmap src, String config, float intensity) {
        if (src == null) {
            return null;
        }
        List<float[]> ops = parse(config);
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        if (!ops.isEmpty() && intensity != 0f) {
            float cx = w / 2f;
            float cy = h / 2f;
            float maxDist = (float) Math.hypot(cx, cy);
            float[] rgb = new float[3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int i = y * w + x;
                    int c = pixels[i];
                    rgb[0] = Color.red(c);
                    rgb[1] = Color.green(c);
                    rgb[2] = Color.blue(c);
                    float dist = (float) Math.hypot(x - cx, y - cy) / maxDist;
                    for (float[] op : ops) {
                        apply(op, rgb, dist);
                    }
                    int r = mix(Color.red(c), rgb[0], intensity);
                    int g = mix(Color.green(c), rgb[1], intensity);
                    int b = mix(Color.blue(c), rgb[2], intensity);
                    pixels[i] = Color.argb(Color.alpha(c), r, g, b);
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int mix(int from, float to, float t) {
        float v = from + (to - from) * t;
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    // Op codes: 0 brightness, 1 contrast, 2 saturation, 3 exposure, 4 hue, 5 white balance,
    // 6 rgb, 7 vignette; the rest of each array holds the numbers.
    private static List<float[]> parse(String config) {
        List<float[]> ops = new ArrayList<>();
        if (config == null) {
            return ops;
        }
        for (String part : config.split("@")) {
            String[] t = part.trim().split("\\s+");
            try {
                if (t[0].equals("adjust") && t.length >= 3) {
                    switch (t[1]) {
                        case "brightness":
                            ops.add(new float[]{0, Float.parseFloat(t[2])});
                            break;
                        case "contrast":
                            ops.add(new float[]{1, Float.parseFloat(t[2])});
                            break;
                        case "saturation":
                            ops.add(new float[]{2, Float.parseFloat(t[2])});
                            break;
                        case "exposure":
                            ops.add(new float[]{3, Float.parseFloat(t[2])});
                            break;
                        case "hue":
                            ops.add(new float[]{4, Float.parseFloat(t[2])});
                            break;
                        case "whitebalance":
                            ops.add(new float[]{5, Float.parseFloat(t[2]), t.length > 3 ? Float.parseFloat(t[3]) : 1f});
                            break;
                        case "rgb":
                            ops.add(new float[]{6, Float.parseFloat(t[2]), Float.parseFloat(t[3]), Float.parseFloat(t[4])});
                            break;
                        default:
                            break;
                    }
                } else if (t[0].equals("vignette") && t.length >= 3) {
                    ops.add(new float[]{7, Float.parseFloat(t[1]), Float.parseFloat(t[2])});
                }
            } catch (RuntimeException e) {
                // A malformed part is left out, as CGE skips a filter it cannot read.
            }
        }
        return ops;
    }

    private static void apply(float[] op, float[] rgb, float dist) {
        switch ((int) op[0]) {
            case 0:
                for (int k = 0; k < 3; k++) rgb[k] += op[1] * 255f;
                break;
            case 1:
                for (int k = 0; k < 3; k++) rgb[k] = (rgb[k] - 128f) * op[1] + 128f;
                break;
            case 2: {
                float lum = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
                for (int k = 0; k < 3; k++) rgb[k] = lum + (rgb[k] - lum) * op[1];
                break;
            }
            case 3: {
                float f = (float) Math.pow(2, op[1]);
                for (int k = 0; k < 3; k++) rgb[k] *= f;
                break;
            }
            case 4: {
                float[] hsv = new float[3];
                Color.RGBToHSV(clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]), hsv);
                hsv[0] = ((hsv[0] + op[1]) % 360 + 360) % 360;
                int c = Color.HSVToColor(hsv);
                rgb[0] = Color.red(c);
                rgb[1] = Color.green(c);
                rgb[2] = Color.blue(c);
                break;
            }
            case 5:
                rgb[0] *= 1f + op[1] * 0.3f;
                rgb[2] *= 1f - op[1] * 0.3f;
                rgb[1] *= op[2];
                break;
            case 6:
                rgb[0] *= op[1];
                rgb[1] *= op[2];
                rgb[2] *= op[3];
                break;
            case 7: {
                float start = op[1];
                float end = op[2];
                float t = dist <= start ? 0f : dist >= end ? 1f : (dist - start) / (end - start);
                for (int k = 0; k < 3; k++) rgb[k] *= 1f - t;
                break;
            }
            default:
                break;
        }
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
