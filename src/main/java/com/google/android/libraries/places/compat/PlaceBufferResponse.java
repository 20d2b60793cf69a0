package com.google.android.libraries.places.compat;

import com.google.android.libraries.places.compat.internal.zzim;

/**
 * Result struct from a place API call that returns a place.
 *
 * <p>Clients should interface against {@link PlaceBuffer} obtained from
 * {@link #getResult()}. See {@link PlaceBuffer} for more details.
 *
 * @see GeoDataClient#getPlaceById
 */
public class PlaceBufferResponse extends zzim<Place, PlaceBuffer> {

  /* package */ PlaceBufferResponse(PlaceBuffer buffer) {
    super(buffer);
  }

  /** Returns the attributions for this result. This may be null. */
  public CharSequence getAttributions() {
    // Delegates to the buffer; the result is null when getPlaceById produced no attribution text.
    return getResult().getAttributions();
  }
}
