/*
 * Lists the four supported language codes; getSupportedLanguageCode matches against their names.
 */
package com.zalvebex.declaree.util;

/** The app's translations. */
public enum Language {
    EN, NL, DE, FR
}
