/*
 * Answers a current-place query by sending one request through the shared zzhf client and
 * converting its result into a PlaceLikelihoodBuffer. The continuation keeps only likelihoods
 * whose place passes the caller's filter. It gathers those places' product ids to build an
 * attribution string. Failures become either a thrown compat ApiException or a buffer carrying a
 * CANCELED or ERROR status code.
 */
package com.google.android.libraries.places.compat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.internal.zzfs;
import com.google.android.libraries.places.compat.internal.zzfw;
import com.google.android.libraries.places.compat.internal.zzhe;
import com.google.android.libraries.places.compat.internal.zzhf;
import com.google.android.libraries.places.compat.internal.zzhg;
import com.google.android.libraries.places.compat.internal.zzhy;
import com.google.android.libraries.places.compat.internal.zzic;
import com.google.android.libraries.places.compat.internal.zzie;
import com.google.android.libraries.places.compat.internal.zzif;
import com.google.android.libraries.places.compat.internal.zzih;
import com.google.android.libraries.places.compat.internal.zzii;
import com.google.android.libraries.places.compat.internal.zzil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Client for the place detection API. */
public class PlaceDetectionClient {

  private final zzhf newPlacesClient;

  /**
   * The Activity constructor reaches here too, since an Activity is a Context. The options
   * argument is never stored.
   */
  private PlaceDetectionClient(Context context) {
    newPlacesClient = zzii.zza(context);
  }

  PlaceDetectionClient(Context context, PlacesOptions ignored) {
    this(context);
  }

  PlaceDetectionClient(Activity activity, PlacesOptions ignored) {
    this(activity);
  }

  /**
   * Gets the place likelihoods of the places around the device.
   *
   * @param filter Optional filter. Set to null for no filtering.
   * @return A task that will have the list of place likelihoods filled in once resolved.
   */
  public Task<PlaceLikelihoodBufferResponse> getCurrentPlace(PlaceFilter filter) {
    zzhe request = zzhe.zza(zzif.zzb());

    // Substituting a default PlaceFilter lets the loop call matches without a null check.
    final PlaceFilter placeFilter = filter == null ? new PlaceFilter() : filter;

    return newPlacesClient
        .zza(request)
        .continueWith(
            task -> {
              List<PlaceLikelihood> placeLikelihoods = new ArrayList<>();
              Bundle metadata = null;
              int statusCode;

              if (task.isSuccessful() && task.getResult() != null) {
                statusCode = CommonStatusCodes.SUCCESS;
                // A LinkedHashSet drops repeated product ids but keeps the order they were first
                // seen, so the attribution text is stable.
                Set<String> mergedProductIds = new LinkedHashSet<>();
                for (zzfw proto : task.getResult().zza()) {
                  zzfs place = proto.zza();
                  // Entries without a place are skipped before conversion, so they add neither a
                  // likelihood nor a product id.
                  if (place == null) {
                    continue;
                  }
                  PlaceLikelihood compatPlaceLikelihood = zzic.zza(proto);
                  // Product ids are merged only for likelihoods that are kept, so the attributions
                  // cover just the places that are returned.
                  if (compatPlaceLikelihood != null
                      && placeFilter.matches(compatPlaceLikelihood.getPlace())) {
                    placeLikelihoods.add(compatPlaceLikelihood);
                    zzie.zza(mergedProductIds, place.zzd());
                  }
                }
                String attributions = zzhy.zza(mergedProductIds);
                // When the attribution string is empty, metadata stays null and the buffer carries
                // no attribution bundle.
                if (!TextUtils.isEmpty(attributions)) {
                  metadata = new Bundle();
                  PlaceLikelihoodBuffer.writeAttributionsToBundle(metadata, attributions);
                }
              } else if (task.isCanceled()) {
                statusCode = CommonStatusCodes.CANCELED;
              } else {
                // Throwing inside continueWith fails the returned task with this exception. Its
                // status code is remapped by zzih.zza, and the original message is kept.
                if (task.getException() != null && task.getException() instanceof ApiException) {
                  ApiException apiException = (ApiException) task.getException();
                  int statusCodeFromException = apiException.getStatusCode();
                  int compatStatusCode = zzih.zza(statusCodeFromException);
                  throw new ApiException(
                      new Status(compatStatusCode, apiException.getStatusMessage()));
                }
                // Other failures, such as a non-ApiException, still resolve with a buffer that
                // holds ERROR and no likelihoods.
                statusCode = CommonStatusCodes.ERROR;
              }

              return new PlaceLikelihoodBufferResponse(
                  new PlaceLikelihoodBuffer(new zzil<>(placeLikelihoods, metadata, statusCode)));
            });
  }

  /** @deprecated Not implemented */
  @Deprecated
  public Task<Void> reportDeviceAtPlace(PlaceReport placeReport) {
    // Completes at once with a null result, and placeReport is not read.
    return Tasks.forResult(null);
  }
}
