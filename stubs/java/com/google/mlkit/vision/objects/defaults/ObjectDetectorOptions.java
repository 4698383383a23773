// Stand-in for ML Kit's default object detector options (not served to this build): the calls the
// app makes.
package com.google.mlkit.vision.objects.defaults;

public final class ObjectDetectorOptions {

    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    /**
     * ObjectDetection passes on only classificationEnabled, so this mode changes nothing here,
     * unlike ML Kit's stream and single-image modes.
     */
    public final int detectorMode;
    public final boolean classificationEnabled;

    private ObjectDetectorOptions(int detectorMode, boolean classificationEnabled) {
        this.detectorMode = detectorMode;
        this.classificationEnabled = classificationEnabled;
    }

    public static final class Builder {
        private int detectorMode = STREAM_MODE;
        private boolean classificationEnabled;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public Builder enableClassification() {
            classificationEnabled = true;
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions(detectorMode, classificationEnabled);
        }
    }
}
