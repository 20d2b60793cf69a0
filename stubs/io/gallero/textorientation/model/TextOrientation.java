// Stand-in for the scanner SDK (io.gallero.textorientation.model.TextOrientation).
package io.gallero.textorientation.model;

public enum TextOrientation {
    TEXT_ORIENTATION_NOTRECOGNIZED
}
