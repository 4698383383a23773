// Stand-in for ML Kit's DetectedObject (not served to this build): where an object is and its
// labels.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

import java.util.List;

/**
 * Unlike ML Kit's DetectedObject, this stub has no getTrackingId(), only a box and labels.
 */
public final class DetectedObject {

    private final Rect boundingBox;
    private final List<Label> labels;

    DetectedObject(Rect boundingBox, List<Label> labels) {
        this.boundingBox = boundingBox;
        this.labels = labels;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public static final class Label {
        private final String text;
        private final float confidence;

        Label(String text, float confidence) {
            this.text = text;
            this.confidence = confidence;
        }

        public String getText() {
            return text;
        }

        public float getConfidence() {
            return confidence;
        }
    }
}
