// Stand-in for com.github.javiersantos.materialstyleddialogs.enums.Style (MaterialStyledDialogs).
package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * Only HEADER_WITH_ICON exists here; the library also has HEADER_WITH_TITLE.
 */
public enum Style {
    HEADER_WITH_ICON
}
