// Stand-in for ML Kit's object detector (not served to this build). It does simple real work on
// the image: the object is the region that differs from the background (the border's median
// colour), found as the bounding box of those pixels; with classification on, its one label is the
// name of the nearest basic colour to the object's mean colour, with how near it is as the
// confidence. (The library's model tells goods apart by kind; this one only by colour.) An image
// that is all background has no object. Without real pixels (e.g. Robolectric's legacy graphics)
// no object is found.
package com.google.mlkit.vision.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ObjectDetector {

    private static final String[] COLOUR_NAMES = {
            "Black", "White", "Grey", "Red", "Green", "Blue", "Yellow", "Orange", "Purple", "Pink", "Brown"};
    private static final int[] COLOURS = {
            0x000000, 0xFFFFFF, 0x808080, 0xE53935, 0x43A047, 0x1E88E5, 0xFDD835, 0xFB8C00, 0x8E24AA, 0xF48FB1, 0x795548};

    private final boolean classificationEnabled;

    ObjectDetector(boolean classificationEnabled) {
        this.classificationEnabled = classificationEnabled;
    }

    public Task<List<DetectedObject>> process(InputImage image) {
        try {
            return Task.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Task.forException(e);
        }
    }

    public void close() {
    }

    private List<DetectedObject> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = borderMedian(pixels, width, height);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        long red = 0;
        long green = 0;
        long blue = 0;
        long count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int colour = pixels[y * width + x];
                if (distance(colour, background) > 60) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    red += Color.red(colour);
                    green += Color.green(colour);
                    blue += Color.blue(colour);
                    count++;
                }
            }
        }
        // A few stray pixels are noise, not an object.
        if (count < (long) width * height / 1000 + 1) {
            return Collections.emptyList();
        }
        List<DetectedObject.Label> labels = new ArrayList<>();
        if (classificationEnabled) {
            int mean = Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
            int nearest = 0;
            for (int i = 1; i < COLOURS.length; i++) {
                if (distance(mean, COLOURS[i]) < distance(mean, COLOURS[nearest])) {
                    nearest = i;
                }
            }
            float confidence = 1f - (float) (distance(mean, COLOURS[nearest]) / (255 * Math.sqrt(3)));
            labels.add(new DetectedObject.Label(COLOUR_NAMES[nearest], confidence));
        }
        return Collections.singletonList(new DetectedObject(new Rect(left, top, right + 1, bottom + 1), labels));
    }

    private static int borderMedian(int[] pixels, int width, int height) {
        List<Integer> border = new ArrayList<>();
        for (int x = 0; x < width; x++) {
            border.add(pixels[x]);
            border.add(pixels[(height - 1) * width + x]);
        }
        for (int y = 0; y < height; y++) {
            border.add(pixels[y * width]);
            border.add(pixels[y * width + width - 1]);
        }
        int[] r = border.stream().mapToInt(Color::red).sorted().toArray();
        int[] g = border.stream().mapToInt(Color::green).sorted().toArray();
        int[] b = border.stream().mapToInt(Color::blue).sorted().toArray();
        return Color.rgb(r[r.length / 2], g[g.length / 2], b[b.length / 2]);
    }

    private static double distance(int a, int b) {
        int dr = Color.red(a) - Color.red(b);
        int dg = Color.green(a) - Color.green(b);
        int db = Color.blue(a) - Color.blue(b);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }
}
