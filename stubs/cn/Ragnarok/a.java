/*
 * Replacement for a bitmap style-filter library, written from its callers: style 7 draws the photo
 * as a pencil sketch, style 17 as a poster with four tones a channel. Other styles return a copy.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;
import android.graphics.Color;

public class a {
    private static final int STYLE_SKETCH = 7;
    private static final int STYLE_POSTER = 17;

    /** Returns a new bitmap with the style applied. */
    public static Bitmap a(Bitmap source, int style) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                if (style == STYLE_SKETCH) {
                    // Dark where the brightness changes against the right and lower neighbours.
                    int right = pixels[y * width + Math.min(x + 1, width - 1)];
                    int below = pixels[Math.min(y + 1, height - 1) * width + x];
                    int edge = Math.abs(gray(pixel) - gray(right)) + Math.abs(gray(pixel) - gray(below));
                    int value = Math.max(0, 255 - edge * 3);
                    out[y * width + x] = Color.argb(Color.alpha(pixel), value, value, value);
                } else if (style == STYLE_POSTER) {
                    out[y * width + x] = Color.argb(Color.alpha(pixel), poster(Color.red(pixel)),
                            poster(Color.green(pixel)), poster(Color.blue(pixel)));
                } else {
                    out[y * width + x] = pixel;
                }
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int gray(int pixel) {
        return (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
    }

    private static int poster(int channel) {
        return channel / 64 * 85;
    }
}
