// Stand-in for the scanner SDK (net.syvodor.snap.entity.RotationType)).
package net.syvodor.snap.entity;

public enum RotationType {
    ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
}
