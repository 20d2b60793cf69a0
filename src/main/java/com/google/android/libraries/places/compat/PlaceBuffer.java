package com.google.android.libraries.places.compat;

import android.os.Bundle;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.internal.zzik;
import com.google.android.libraries.places.compat.internal.zzil;

/**
 * Data structure for {@link Place}. A PlaceBuffer containing a list of places can be retrieved by
 * {@link GeoDataClient#getPlaceById(String...)}.
 */
public class PlaceBuffer extends zzik<Place> implements Result {

  /**
   * The same key writes the attributions and reads them back, so both sides must use it unchanged.
   */
  private static final String ATTRIBUTIONS_EXTRA_KEY =
      "com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY";

  private final Status status;
  private final String attributions;

  public static void writeAttributionsToBundle(Bundle outBundle, String attributions) {
    outBundle.putString(ATTRIBUTIONS_EXTRA_KEY, attributions);
  }

  public PlaceBuffer(zzil dataHolder) {
    super(dataHolder);
    status = PlacesStatusCodes.createStatus(dataHolder.zzd());
    // Attributions are null when the holder has no metadata bundle, or when the bundle lacks this
    // key.
    if (dataHolder != null && dataHolder.zze() != null) {
      attributions = dataHolder.zze().getString(ATTRIBUTIONS_EXTRA_KEY);
    } else {
      attributions = null;
    }
  }

  @Override
  public Place get(int position) {
    return mDataHolder.zza(position);
  }

  @Override
  public Status getStatus() {
    return status;
  }

  /** Returns the attributions for this buffer. This may be null. */
  public CharSequence getAttributions() {
    return attributions;
  }
}
