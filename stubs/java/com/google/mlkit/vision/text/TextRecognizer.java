// Stand-in for ML Kit's Latin text recognizer (not served to this build). It reads the image for
// real, but only simply: dark-on-light (or light-on-dark) lines of separate letters in the device's
// default typeface, matched letter by letter against that typeface's glyphs drawn at the size the
// line shows. Touching letters, other typefaces, handwriting or photographs come out garbled or
// as no text. Without real pixels (e.g. Robolectric's legacy graphics) it finds no text.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public final class TextRecognizer {

    /**
     * Only these letters and digits can come out, whereas ML Kit also reads punctuation and other
     * Latin characters.
     */
    private static final String ALPHABET =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    TextRecognizer() {
    }

    /**
     * The work runs on the calling thread and the task is already finished on return, whereas ML
     * Kit recognises in the background and completes the task later.
     */
    public Task<Text> process(InputImage image) {
        try {
            return Task.forResult(new Text(read(image.getBitmapInternal())));
        } catch (RuntimeException e) {
            return Task.forException(e);
        }
    }

    /**
     * Frees nothing here, whereas ML Kit's close() releases the recognizer's resources.
     */
    public void close() {
    }

    private static List<Text.TextBlock> read(Bitmap bitmap) {
        boolean[][] ink = ink(bitmap);
        int height = ink.length;
        int width = height == 0 ? 0 : ink[0].length;
        List<Text.TextBlock> blocks = new ArrayList<>();
        // Bands of rows with ink; a small gap (the dot of an i) stays inside its line.
        List<int[]> bands = new ArrayList<>();
        for (int y = 0; y < height; y++) {
            if (rowHasInk(ink, y, 0, width)) {
                int start = y;
                while (y < height && rowHasInk(ink, y, 0, width)) {
                    y++;
                }
                bands.add(new int[]{start, y - 1});
            }
        }
        List<int[]> lines = new ArrayList<>();
        for (int[] band : bands) {
            int[] last = lines.isEmpty() ? null : lines.get(lines.size() - 1);
            int bandHeight = band[1] - band[0] + 1;
            if (last != null && band[0] - last[1] - 1 <= Math.max(1, Math.max(bandHeight, last[1] - last[0] + 1) * 35 / 100)) {
                last[1] = band[1];
            } else {
                lines.add(band.clone());
            }
        }
        for (int[] line : lines) {
            String text = readLine(ink, line[0], line[1], width);
            if (!text.isEmpty()) {
                // Each line becomes its own block, whereas ML Kit groups lines into blocks, with
                // lines and elements inside them.
                blocks.add(new Text.TextBlock(text, lineBox(ink, line[0], line[1], width)));
            }
        }
        return blocks;
    }

    /** Ink is what differs clearly from the background, taken as the median of the border. */
    private static boolean[][] ink(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<Integer> border = new ArrayList<>();
        for (int x = 0; x < width; x++) {
            border.add(luminance(pixels[x]));
            border.add(luminance(pixels[(height - 1) * width + x]));
        }
        for (int y = 0; y < height; y++) {
            border.add(luminance(pixels[y * width]));
            border.add(luminance(pixels[y * width + width - 1]));
        }
        int[] sorted = border.stream().mapToInt(Integer::intValue).sorted().toArray();
        int background = sorted.length == 0 ? 255 : sorted[sorted.length / 2];
        boolean[][] ink = new boolean[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                ink[y][x] = Math.abs(luminance(pixels[y * width + x]) - background) > 96;
            }
        }
        return ink;
    }

    private static int luminance(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    private static boolean rowHasInk(boolean[][] ink, int y, int left, int right) {
        for (int x = left; x < right; x++) {
            if (ink[y][x]) {
                return true;
            }
        }
        return false;
    }

    private static boolean columnHasInk(boolean[][] ink, int x, int top, int bottom) {
        for (int y = top; y <= bottom; y++) {
            if (ink[y][x]) {
                return true;
            }
        }
        return false;
    }

    private static Rect lineBox(boolean[][] ink, int top, int bottom, int width) {
        int left = 0;
        while (!columnHasInk(ink, left, top, bottom)) {
            left++;
        }
        int right = width - 1;
        while (!columnHasInk(ink, right, top, bottom)) {
            right--;
        }
        return new Rect(left, top, right + 1, bottom + 1);
    }

    /** One line: its letters are the runs of columns with ink; wide gaps are spaces. */
    private static String readLine(boolean[][] ink, int top, int bottom, int width) {
        List<Glyph> glyphs = new ArrayList<>();
        for (int x = 0; x < width; x++) {
            if (columnHasInk(ink, x, top, bottom)) {
                int start = x;
                while (x < width && columnHasInk(ink, x, top, bottom)) {
                    x++;
                }
                glyphs.add(new Glyph(ink, start, x - 1, top, bottom));
            }
        }
        if (glyphs.isEmpty()) {
            return "";
        }
        // The baseline is where most letters end, the x-height where most begin.
        int baseline = mostCommon(glyphs.stream().mapToInt(g -> g.bottom).toArray());
        int xHeight = mostCommon(glyphs.stream().mapToInt(g -> baseline - g.top).toArray());
        if (xHeight < 4) {
            return "";
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(100f);
        Glyph x100 = render(paint, 'x');
        if (x100 == null) {
            return "";
        }
        paint.setTextSize(100f * xHeight / (x100.bottom - x100.top + 1));
        List<Glyph> templates = new ArrayList<>();
        for (char c : ALPHABET.toCharArray()) {
            Glyph template = render(paint, c);
            if (template != null) {
                templates.add(template);
            }
        }
        StringBuilder text = new StringBuilder();
        int spaceGap = Math.max(2, xHeight * 45 / 100);
        for (int i = 0; i < glyphs.size(); i++) {
            Glyph glyph = glyphs.get(i);
            if (i > 0 && glyph.left - glyphs.get(i - 1).right - 1 >= spaceGap) {
                text.append(' ');
            }
            double best = Double.MAX_VALUE;
            char letter = '?';
            for (Glyph template : templates) {
                double score = glyph.distance(template, baseline);
                if (score < best) {
                    best = score;
                    letter = template.letter;
                }
            }
            // One letter that matches no template within 0.6 drops the whole line here, so a
            // partly readable line gives no block at all.
            if (best > 0.6) {
                return "";
            }
            text.append(letter);
        }
        return text.toString();
    }

    /** The value most others are within a pixel of (the smallest such on a tie). */
    private static int mostCommon(int[] values) {
        int best = values[0];
        int bestCount = 0;
        for (int value : values) {
            int count = 0;
            for (int other : values) {
                if (Math.abs(other - value) <= 1) {
                    count++;
                }
            }
            if (count > bestCount || (count == bestCount && value < best)) {
                best = value;
                bestCount = count;
            }
        }
        return best;
    }

    /** A letter drawn in the default typeface, its rows counted from the baseline (0). */
    private static Glyph render(Paint paint, char c) {
        int size = (int) Math.ceil(paint.getTextSize() * 2) + 4;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int baseline = size * 2 / 3;
        canvas.drawText(String.valueOf(c), size / 4f, baseline, paint);
        boolean[][] ink = ink(bitmap);
        int left = -1;
        int right = -1;
        for (int x = 0; x < size; x++) {
            if (columnHasInk(ink, x, 0, size - 1)) {
                if (left < 0) {
                    left = x;
                }
                right = x;
            }
        }
        if (left < 0) {
            return null;
        }
        Glyph glyph = new Glyph(ink, left, right, 0, size - 1);
        glyph.letter = c;
        glyph.baseline = baseline;
        return glyph;
    }

    private static final class Glyph {
        final boolean[][] ink;
        final int left;
        final int right;
        int top;
        int bottom;
        int baseline;
        char letter;

        Glyph(boolean[][] ink, int left, int right, int lineTop, int lineBottom) {
            this.ink = ink;
            this.left = left;
            this.right = right;
            top = lineBottom;
            bottom = lineTop;
            for (int y = lineTop; y <= lineBottom; y++) {
                for (int x = left; x <= right; x++) {
                    if (ink[y][x]) {
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
        }

        boolean at(int dx, int dyFromBaseline, int baseline) {
            int x = left + dx;
            int y = baseline + dyFromBaseline;
            return x <= right && y >= 0 && y < ink.length && ink[y][x];
        }

        /** Mismatched pixels over all ink of both, aligned at the left edge and the baseline. */
        double distance(Glyph template, int lineBaseline) {
            int width = Math.max(right - left, template.right - template.left) + 1;
            int from = Math.min(top - lineBaseline, template.top - template.baseline);
            int to = Math.max(bottom - lineBaseline, template.bottom - template.baseline);
            int mismatched = 0;
            int total = 0;
            for (int dy = from; dy <= to; dy++) {
                for (int dx = 0; dx < width; dx++) {
                    boolean mine = at(dx, dy, lineBaseline);
                    boolean theirs = template.at(dx, dy, template.baseline);
                    if (mine || theirs) {
                        total++;
                        if (mine != theirs) {
                            mismatched++;
                        }
                    }
                }
            }
            return total == 0 ? 1.0 : (double) mismatched / total;
        }
    }
}
