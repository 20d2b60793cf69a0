package com.google.android.libraries.places.compat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.internal.zzfg;
import com.google.android.libraries.places.compat.internal.zzfm;
import com.google.android.libraries.places.compat.internal.zzfp;
import com.google.android.libraries.places.compat.internal.zzfr;
import com.google.android.libraries.places.compat.internal.zzfs;
import com.google.android.libraries.places.compat.internal.zzga;
import com.google.android.libraries.places.compat.internal.zzgt;
import com.google.android.libraries.places.compat.internal.zzgv;
import com.google.android.libraries.places.compat.internal.zzgy;
import com.google.android.libraries.places.compat.internal.zzgz;
import com.google.android.libraries.places.compat.internal.zzha;
import com.google.android.libraries.places.compat.internal.zzhb;
import com.google.android.libraries.places.compat.internal.zzhc;
import com.google.android.libraries.places.compat.internal.zzhf;
import com.google.android.libraries.places.compat.internal.zzhw;
import com.google.android.libraries.places.compat.internal.zzhx;
import com.google.android.libraries.places.compat.internal.zzhy;
import com.google.android.libraries.places.compat.internal.zzib;
import com.google.android.libraries.places.compat.internal.zzid;
import com.google.android.libraries.places.compat.internal.zzie;
import com.google.android.libraries.places.compat.internal.zzif;
import com.google.android.libraries.places.compat.internal.zzih;
import com.google.android.libraries.places.compat.internal.zzii;
import com.google.android.libraries.places.compat.internal.zzil;
import com.google.android.libraries.places.compat.internal.zzku;
import com.google.android.libraries.places.compat.internal.zzlj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Client for the geo data API. */
public class GeoDataClient {

  /** The bounds mode, e.g. {@link #BIAS} */
  @Retention(RetentionPolicy.SOURCE)
  public @interface BoundsMode {
    /**
     * Indicates that the provided {@link LatLngBounds} should be used as a bias for generating
     * predictions.
     */
    int BIAS = 1;

    /**
     * Indicates that predictions must be restricted to ones inside the provided {@link
     * LatLngBounds}.
     */
    int STRICT = 2;
  }

  /**
   * Every request from this client goes through this one object, created from the context once per
   * client.
   */
  private final zzhf newPlacesClient;

  private GeoDataClient(Context context) {
    newPlacesClient = zzii.zza(context);
  }

  /**
   * The PlacesOptions argument is not used; only the context matters.
   */
  GeoDataClient(Context context, PlacesOptions ignored) {
    this(context);
  }

  GeoDataClient(Activity activity, PlacesOptions ignored) {
    this(activity);
  }

  @Deprecated
  public Task<PlaceBufferResponse> addPlace(AddPlaceRequest request) {
    // Always returns a failed task carrying an ApiException with status ERROR; no request is made.
    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR)));
  }

  /**
   * Returns the {@link Place} with the given placeId
   *
   * @param placeId a set of placeIds.
   */
  public Task<PlaceBufferResponse> getPlaceById(String... placeId) {
    zzlj<zzfs.zzc> placeFields =
        zzif.zza();

    // Maps each request task back to its place ID, because the combined result hands back only the
    // tasks.
    Map<Task<zzha>, String> requestToPlaceId =
        new HashMap<>();
    // The null check must come before the length check, which would otherwise throw
    // NullPointerException.
    zzku.zza(placeId != null, "placeIds == null");
    zzku.zza(placeId.length > 0, "placeIds is empty");
    for (String id : placeId) {
      zzku.zza(!TextUtils.isEmpty(id), "placeId cannot be null or empty.");
      zzgy request = zzgy.zza(id, placeFields);
      Task<zzha> task = newPlacesClient.zza(request);
      requestToPlaceId.put(task, id);
    }

    return Tasks.whenAllComplete(requestToPlaceId.keySet())
        .continueWith(
            task -> {
              List<Place> places = new ArrayList<>();
              Bundle metadata = null;
              int statusCode;

              // Overall status is SUCCESS once all tasks have completed, even if some IDs failed;
              // those IDs are just missing from the buffer.
              if (task.isSuccessful() && task.getResult() != null) {
                statusCode = CommonStatusCodes.SUCCESS;
                // The LinkedHashSet drops repeated product IDs and keeps first-seen order for the
                // attribution text.
                Set<String> mergedProductIds = new LinkedHashSet<>();

                for (Task<?> t : task.getResult()) {
                  if (!t.isSuccessful() || !(t.getResult() instanceof zzha)) {
                    // ApiExceptions with status 9013 or 9012 only drop that ID. Any other
                    // ApiException fails the whole returned task, and failures of other kinds are
                    // skipped.
                    throwCompatApiExceptionIfNecessary(t, 9013, 9012);
                    continue;
                  }
                  zzfs place = ((zzha) t.getResult()).zza();
                  Place compatPlace = zzhx.zza(requestToPlaceId.get(t), place);
                  // Product IDs are merged only when zzie.zza returns true for the place.
                  if (zzie.zza(places, compatPlace)) {
                    zzie.zza(mergedProductIds, place.zzd());
                  }
                }
                String attributions = zzhy.zza(mergedProductIds);
                // The metadata bundle stays null when there is no attribution text, so the buffer
                // then reports null attributions.
                if (!TextUtils.isEmpty(attributions)) {
                  metadata = new Bundle();
                  PlaceBuffer.writeAttributionsToBundle(metadata, attributions);
                }
              } else {
                statusCode = CommonStatusCodes.ERROR;
              }
              return new PlaceBufferResponse(
                  new PlaceBuffer(new zzil<>(places, metadata, statusCode)));
            });
  }

  /**
   * Returns autocomplete predictions for an entered query
   *
   * @param query Entered query
   * @param bounds Optional bounds. Set to null for no biasing or restriction.
   * @param boundsMode The mode for honoring the given {@link LatLngBounds}, one of {@link
   *     BoundsMode#BIAS} or {@link BoundsMode#STRICT}.
   * @param filter Optional filter. Set to null for no filtering.
   * @return A task that can be tuned on to get the result
   */
  public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
      String query,
      LatLngBounds bounds,
      @BoundsMode int boundsMode,
      AutocompleteFilter filter) {
    zzga boundsRestriction;
    if (bounds != null) {
      boundsRestriction = zzga.zza(bounds);
    } else {
      boundsRestriction = null;
    }

    zzhc request = zzgz.zzi().zza(query);

    // A mode other than BIAS or STRICT sends no bounds at all. With null bounds, null is passed in
    // either mode.
    if (boundsMode == BoundsMode.BIAS) {
      request.zza((zzfm) boundsRestriction);
    } else if (boundsMode == BoundsMode.STRICT) {
      request.zza((zzfp) boundsRestriction);
    }

    if (filter != null) {
      final String country = filter.getCountry();
      // A null country is sent as zzlj.zza() with no argument, while the builder's default "" is
      // passed on as a value. Only the filter's first type is sent, through getTypeFilter.
      request.zza(country == null ? zzlj.zza() : zzlj.zza(country));
      request.zza(zzid.zza(filter.getTypeFilter()));
    }

    Task<zzhb> result = newPlacesClient.zza(request.zzc());

    return result.continueWith(
        task -> {
          int statusCode;
          List<AutocompletePrediction> autocompletePredictions = new ArrayList<>();
          if (task.isSuccessful() && task.getResult() != null) {
            statusCode = CommonStatusCodes.SUCCESS;
            for (zzfg prediction : task.getResult().zza()) {
              AutocompletePrediction compatPrediction = zzhw.zza(prediction);
              zzie.zza(autocompletePredictions, compatPrediction);
            }
          } else if (task.isCanceled()) {
            statusCode = CommonStatusCodes.CANCELED;
          } else {
            // No status is excused here, so every ApiException is rethrown with a compat status;
            // ERROR is reached only for other failures.
            throwCompatApiExceptionIfNecessary(task);
            statusCode = CommonStatusCodes.ERROR;
          }
          // Autocomplete results carry no metadata bundle, so they have no attributions.
          return new AutocompletePredictionBufferResponse(
              new AutocompletePredictionBuffer(
                  new zzil<>(autocompletePredictions, null, statusCode)));
        });
  }

  /**
   * Returns autocomplete predictions for an entered query
   *
   * @param query Entered query
   * @param bounds Optional bounds. During autocomplete, predictions will be biased around the given
   *     bounds. Set to null for no biasing.
   * @param filter Optional filter. Set to null for no filtering.
   * @return A task that can be tuning on to get the result
   */
  public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
      String query, LatLngBounds bounds, AutocompleteFilter filter) {

    // Current behavior is only to bias predictions around the given bounds.
    return getAutocompletePredictions(query, bounds, BoundsMode.BIAS, filter);
  }

  /**
   * Gets the place photo metadata associated with a given place.
   *
   * <p>The photo metadata contains info such as the dimension of the full res photo and
   * attribution.
   *
   * @param placeId Place id
   * @return A task that can be tuning on to get the result
   */
  public Task<PlacePhotoMetadataResponse> getPlacePhotos(String placeId) {
    // Only photo metadata is requested for the place.
    List<zzfs.zzc> placeFields =
        Arrays.asList(zzfs.zzc.PHOTO_METADATAS);
    // Null is checked before isEmpty(), which would otherwise throw.
    zzku.zza(placeId, "placeId == null");
    zzku.zza(!placeId.isEmpty(), "placeId is empty");

    zzgy request = zzgy.zza(placeId, placeFields);
    Task<zzha> task = newPlacesClient.zza(request);

    return task.continueWith(
        result -> {
          List<PlacePhotoMetadata> photos = new ArrayList<>();
          int statusCode;

          if (result.isSuccessful() && result.getResult() != null) {
            statusCode = CommonStatusCodes.SUCCESS;
            zzfs place = result.getResult().zza();
            // A place without photo metadata gives an empty list with status SUCCESS.
            if (place.zzj() != null) {
              for (zzfr photoResponse : place.zzj()) {
                PlacePhotoMetadata photo = zzib.zza(photoResponse);
                zzie.zza(photos, photo);
              }
            }
          } else if (result.isCanceled()) {
            statusCode = CommonStatusCodes.CANCELED;
          } else {
            // Statuses 9013 and 9012 become an ERROR result, while other ApiExceptions fail the
            // task.
            throwCompatApiExceptionIfNecessary(result, 9013, 9012);
            statusCode = CommonStatusCodes.ERROR;
          }
          return new PlacePhotoMetadataResponse(
              new PlacePhotoMetadataResult(
                  new Status(statusCode), new zzil<>(photos, null, statusCode)));
        });
  }

  /**
   * Returns the place photo associated with the metadata at the max size.
   *
   * @param photoMetadata Place photo metadata for the image
   * @return A task that can be tuned on to get the result
   */
  public Task<PlacePhotoResponse> getPhoto(PlacePhotoMetadata photoMetadata) {
    return getScaledPhoto(
        photoMetadata, photoMetadata.getMaxWidth(), photoMetadata.getMaxHeight());
  }

  /**
   * Returns the place photo associated with the metadata at the given size.
   *
   * @param photoMetadata Place photo metadata for the image
   * @param maxWidth allow the photo to be no wider than this value
   * @param maxHeight allow the photo to be no taller than this value
   * @return A task that can be tuned on to get the result
   */
  public Task<PlacePhotoResponse> getScaledPhoto(
      PlacePhotoMetadata photoMetadata, int maxWidth, int maxHeight) {
    zzku.zza(photoMetadata, "photoMetadata == null");
    // Both sizes must be positive; zero is refused as well as negative values.
    zzku.zza(maxWidth > 0, "width <= 0");
    zzku.zza(maxHeight > 0, "height <= 0");

    // Metadata of any other implementation gives a task whose result is null, not a
    // PlacePhotoResponse with an error status.
    if (!(photoMetadata instanceof zzib)) {
      return Tasks.forResult(null);
    }

    // The requested size is capped at 512 pixels per side.
    zzgt photoRequest =
        zzgt.zza(
                zzfr.zza(((zzib) photoMetadata).zza())
                    .zza(photoMetadata.getMaxHeight())
                    .zzb(photoMetadata.getMaxWidth())
                    .zzb())
                .zzb(Math.min(512, maxHeight))
                .zza(Math.min(512, maxWidth))
                .zze();

    // The request built above asks for at most 512 per side: maxWidth 1024 and maxHeight 300
    // become 512 wide and 300 high. The photo reference itself keeps the metadata's full
    // dimensions.
    return newPlacesClient
        .zza(photoRequest)
        .continueWith(
            task -> {
              int statusCode;
              Bitmap image = null;
              if (task.isSuccessful() && task.getResult() != null) {
                statusCode = CommonStatusCodes.SUCCESS;
                // Only a successful task with a non-null result yields a bitmap; otherwise image
                // stays null.
                image = task.getResult().zza();
              } else if (task.isCanceled()) {
                statusCode = CommonStatusCodes.CANCELED;
              } else {
                throwCompatApiExceptionIfNecessary(task);
                statusCode = CommonStatusCodes.ERROR;
              }
              return new PlacePhotoResponse(new PlacePhotoResult(new Status(statusCode), image));
            });
  }

  /**
   * Rethrows the task's {@link ApiException} with a compat status, unless its status code is one of
   * the given ones.
   */
  private void throwCompatApiExceptionIfNecessary(Task<?> task, int... statuses)
      throws ApiException {
    // A failure that is not an ApiException, or no exception at all, returns quietly and leaves
    // the caller to record ERROR.
    if (!(task.getException() instanceof ApiException)) {
      return;
    }

    ApiException apiException = (ApiException) task.getException();
    // For example, with statuses (9013, 9012) a 9013 failure returns normally, and any code not
    // listed is rethrown.
    int statusCode = apiException.getStatusCode();
    boolean shouldThrowNewApiException = true;
    for (int status : statuses) {
      if (statusCode == status) {
        shouldThrowNewApiException = false;
        break;
      }
    }

    if (shouldThrowNewApiException) {
      String statusMessage = apiException.getStatusMessage();
      // The original code and message are mapped through zzih.zza first. Throwing inside a
      // continueWith continuation fails the returned task with this exception.
      Status compatStatus = zzih.zza(new Status(statusCode, statusMessage));
      throw new ApiException(compatStatus);
    }
  }
}
