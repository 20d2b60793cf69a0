package com.google.android.libraries.places.compat;

import com.google.android.libraries.places.compat.internal.zzim;

/**
 * Result struct from an autocomplete API call.
 *
 * <p>Clients should interface against {@link AutocompletePredictionBuffer} obtained from
 * {@link #getResult()}.
 *
 * @see GeoDataClient#getAutocompletePredictions(String, LatLngBounds, AutocompleteFilter)
 */
public class AutocompletePredictionBufferResponse
    extends zzim<AutocompletePrediction, AutocompletePredictionBuffer> {

  /* package */ AutocompletePredictionBufferResponse() {}

  /* package */ AutocompletePredictionBufferResponse(AutocompletePredictionBuffer buffer) {
    super(buffer);
  }

  /**
   * The text comes entirely from the buffer returned by getResult(); this class adds nothing of
   * its own.
   */
  @Override
  public String toString() {
    return getResult().toString();
  }
}
