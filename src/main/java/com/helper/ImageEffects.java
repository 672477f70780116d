package com.helper;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The photo effects of Editor.applyEffect. Each returns a new ARGB_8888 bitmap of the same size and
 * keeps every pixel's alpha; channel results are clamped to 0–255.
 */
public class ImageEffects {
    public static final int RED = 1;
    public static final int GREEN = 2;
    public static final int BLUE = 3;

    private static final Random random = new Random();

    /** Maps one opaque pixel (alpha ignored) to another. */
    private interface PixelRule {
        int apply(int red, int green, int blue, int x, int y);
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private static int gray(int red, int green, int blue) {
        return clamp(0.299 * red + 0.587 * green + 0.114 * blue);
    }

    private static Bitmap map(Bitmap source, PixelRule rule) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int rgb = rule.apply(Color.red(p), Color.green(p), Color.blue(p), i % width, i / width);
            pixels[i] = (p & 0xFF000000) | (rgb & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** 3x3 convolution: the kernel's weighted sum of each pixel's neighbours, divided, plus offset. */
    private static Bitmap convolve(Bitmap source, int[] kernel, int divisor, int offset) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        return map(source, (r, g, b, x, y) -> {
            double red = 0, green = 0, blue = 0;
            for (int k = 0; k < 9; k++) {
                int nx = Math.max(0, Math.min(width - 1, x + k % 3 - 1));
                int ny = Math.max(0, Math.min(height - 1, y + k / 3 - 1));
                int p = pixels[ny * width + nx];
                red += Color.red(p) * kernel[k];
                green += Color.green(p) * kernel[k];
                blue += Color.blue(p) * kernel[k];
            }
            return Color.rgb(clamp(red / divisor + offset), clamp(green / divisor + offset), clamp(blue / divisor + offset));
        });
    }

    public static Bitmap toGrayscale(Bitmap source) {
        return map(source, (r, g, b, x, y) -> {
            int gray = gray(r, g, b);
            return Color.rgb(gray, gray, gray);
        });
    }

    public static Bitmap toSepia(Bitmap source) {
        return map(source, (r, g, b, x, y) -> Color.rgb(clamp(0.393 * r + 0.769 * g + 0.189 * b),
                clamp(0.349 * r + 0.686 * g + 0.168 * b), clamp(0.272 * r + 0.534 * g + 0.131 * b)));
    }

    public static Bitmap invertColors(Bitmap source) {
        return map(source, (r, g, b, x, y) -> Color.rgb(255 - r, 255 - g, 255 - b));
    }

    /**
     * Adds the tone (red, green, blue) to each pixel: mode 0 tones the grey image, any other mode
     * the colours themselves.
     */
    public static Bitmap applyToning(Bitmap source, int mode, double red, double green, double blue) {
        return map(source, (r, g, b, x, y) -> {
            int gray = gray(r, g, b);
            return mode == 0 ? Color.rgb(clamp(gray + red), clamp(gray + green), clamp(gray + blue))
                    : Color.rgb(clamp(r + red), clamp(g + green), clamp(b + blue));
        });
    }

    public static Bitmap emboss(Bitmap source) {
        return convolve(source, new int[] {-1, 0, -1, 0, 4, 0, -1, 0, -1}, 1, 127);
    }

    public static Bitmap engrave(Bitmap source) {
        return convolve(source, new int[] {-2, 0, 0, 0, 2, 0, 0, 0, 0}, 1, 95);
    }

    public static Bitmap sharpen(Bitmap source) {
        return convolve(source, new int[] {0, -2, 0, -2, 11, -2, 0, -2, 0}, 3, 0);
    }

    public static Bitmap blur(Bitmap source) {
        return convolve(source, new int[] {1, 2, 1, 2, 4, 2, 1, 2, 1}, 16, 0);
    }

    public static Bitmap smooth(Bitmap source) {
        return convolve(source, new int[] {1, 1, 1, 1, 8, 1, 1, 1, 1}, 16, 0);
    }

    /** Multiplies each channel by its factor. */
    public static Bitmap scaleColorChannels(Bitmap source, double red, double green, double blue) {
        return map(source, (r, g, b, x, y) -> Color.rgb(clamp(r * red), clamp(g * green), clamp(b * blue)));
    }

    /** Gamma per channel: above 1 brightens the mid-tones, below 1 darkens them. */
    public static Bitmap adjustColorChannels(Bitmap source, double red, double green, double blue) {
        return map(source, (r, g, b, x, y) -> Color.rgb(gamma(r, red), gamma(g, green), gamma(b, blue)));
    }

    private static int gamma(int channel, double gamma) {
        return clamp(255 * Math.pow(channel / 255.0, 1 / gamma));
    }

    /** Rounds each channel to the nearest multiple of step, so fewer colours remain. */
    public static Bitmap applyColorDepth(Bitmap source, int step) {
        return map(source, (r, g, b, x, y) -> Color.rgb(depth(r, step), depth(g, step), depth(b, step)));
    }

    private static int depth(int channel, int step) {
        return clamp(Math.round(channel / (double) step) * (double) step);
    }

    /** value from -100 (flat grey) through 0 (unchanged) to 100 (four times the contrast). */
    public static Bitmap adjustContrast(Bitmap source, double value) {
        double factor = Math.pow((100 + value) / 100, 2);
        return map(source, (r, g, b, x, y) -> Color.rgb(clamp((r - 128) * factor + 128),
                clamp((g - 128) * factor + 128), clamp((b - 128) * factor + 128)));
    }

    /** Raises the saturation by level: 1.0 doubles it. */
    public static Bitmap applyIntensity(Bitmap source, double level) {
        return map(source, (r, g, b, x, y) -> {
            float[] hsv = new float[3];
            Color.RGBToHSV(r, g, b, hsv);
            hsv[1] = (float) Math.min(1, hsv[1] * (1 + level));
            return Color.HSVToColor(hsv);
        });
    }

    /** Raises one channel (RED, GREEN or BLUE) by percent of itself: 0.5 adds half. */
    public static Bitmap boostChannel(Bitmap source, int channel, float percent) {
        return map(source, (r, g, b, x, y) -> Color.rgb(channel == RED ? clamp(r * (1 + percent)) : r,
                channel == GREEN ? clamp(g * (1 + percent)) : g, channel == BLUE ? clamp(b * (1 + percent)) : b));
    }

    /** Adds value to every channel. */
    public static Bitmap adjustBrightness(Bitmap source, int value) {
        return map(source, (r, g, b, x, y) -> Color.rgb(clamp(r + value), clamp(g + value), clamp(b + value)));
    }

    /** Shades the grey image in the colour: white turns into the colour, black stays black. */
    public static Bitmap tintColor(Bitmap source, int color) {
        return map(source, (r, g, b, x, y) -> {
            int gray = gray(r, g, b);
            return Color.rgb(Color.red(color) * gray / 255, Color.green(color) * gray / 255, Color.blue(color) * gray / 255);
        });
    }

    /** Each block of size by size pixels takes the colour of its top-left pixel. */
    public static Bitmap applyPixelation(Bitmap source, int size) {
        return map(source, (r, g, b, x, y) -> source.getPixel(x - x % size, y - y % size));
    }

    public static Bitmap applyNoise(Bitmap source) {
        return map(source, (r, g, b, x, y) -> {
            int noise = random.nextInt(81) - 40;
            return Color.rgb(clamp(r + noise), clamp(g + noise), clamp(b + noise));
        });
    }

    /** Warm, faded colours that darken towards the corners. */
    public static Bitmap applyVintage(Bitmap source) {
        return vignette(source, 0.6, (r, g, b) -> Color.rgb(clamp(r * 0.9 + 40), clamp(g * 0.85 + 25), clamp(b * 0.7 + 10)));
    }

    /** Contrasty red and green, flat yellowish blue. */
    public static Bitmap applyCrossProcess(Bitmap source) {
        return map(source, (r, g, b, x, y) -> Color.rgb(clamp((r - 128) * 1.4 + 140), clamp((g - 128) * 1.2 + 128), clamp(b * 0.6 + 45)));
    }

    /** Saturated colours with dark corners. */
    public static Bitmap applyLomo(Bitmap source) {
        return vignette(source, 0.9, (r, g, b) -> {
            float[] hsv = new float[3];
            Color.RGBToHSV(r, g, b, hsv);
            hsv[1] = Math.min(1f, hsv[1] * 1.5f);
            return Color.HSVToColor(hsv);
        });
    }

    /** Low contrast, lifted towards a light grey. */
    public static Bitmap applyFade(Bitmap source) {
        return map(source, (r, g, b, x, y) -> Color.rgb(clamp(r * 0.7 + 60), clamp(g * 0.7 + 60), clamp(b * 0.7 + 60)));
    }

    private interface ColorRule {
        int apply(int red, int green, int blue);
    }

    /** Applies the rule, then darkens by up to strength at the corners. */
    private static Bitmap vignette(Bitmap source, double strength, ColorRule rule) {
        double cx = source.getWidth() / 2.0;
        double cy = source.getHeight() / 2.0;
        double max = Math.hypot(cx, cy);
        return map(source, (r, g, b, x, y) -> {
            int c = rule.apply(r, g, b);
            double keep = 1 - strength * Math.pow(Math.hypot(x - cx, y - cy) / max, 2);
            return Color.rgb(clamp(Color.red(c) * keep), clamp(Color.green(c) * keep), clamp(Color.blue(c) * keep));
        });
    }
}
