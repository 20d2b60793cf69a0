package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

import java.util.List;

/**
 * An autocomplete prediction resolved from the user's text query input. This model is not
 * guaranteed to be immutable. After storing and/or processing the data is complete, call {@link
 * #freeze()} to prevent future modification to the model.
 *
 * @see GeoDataClient#getAutocompletePredictions(String, LatLngBounds, AutocompleteFilter)
 */
public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
  /** Returns the place ID of the predicted place. */
  String getPlaceId();

  /** Returns the list of the place types associated with this autocomplete prediction. */
  List<Integer> getPlaceTypes();

  /**
   * Returns full text for matched terms. For example, "123 Pizza Delivery Way, Neverland" This and
   * {@code ignoredStyle} can be used to build a SpannableString.
   *
   * @param ignoredStyle Ignored.
   */
  CharSequence getFullText(CharacterStyle ignoredStyle);

  /**
   * Returns secondary text, usually an address. For example, this would return the text "123 Pizza
   * Delivery Way, Neverland" if the value returned by {@link #getPrimaryText(CharacterStyle)} was
   * "Some Restaurant".
   *
   * @param ignoredStyle Ignored.
   */
  CharSequence getSecondaryText(CharacterStyle ignoredStyle);

  /**
   * Returns primary text, usually a place name. For example, this would return the text "Some
   * Restaurant" if the value returned by {@link #getSecondaryText(CharacterStyle)} was "123 Pizza
   * Delivery Way, Neverland".
   *
   * @param ignoredStyle Ignored.
   */
  CharSequence getPrimaryText(CharacterStyle ignoredStyle);
}
