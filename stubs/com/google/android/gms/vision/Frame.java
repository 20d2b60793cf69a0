// Stand-in for com.google.android.gms.vision.Frame (Play services vision).
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {
    private Frame() {}

    public static class Builder {
        /**
         * All arguments are ignored; the Play services builder keeps the image buffer and its size
         * in the Frame it builds.
         */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            return this;
        }

        public Frame build() {
            return new Frame();
        }
    }
}
