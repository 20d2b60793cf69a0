package com.google.android.libraries.places.compat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.libraries.places.compat.internal.zzig;
import com.google.android.libraries.places.compat.internal.zzio;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Filter for restricting autocomplete requests, see {@link
 * GeoDataClient#getAutocompletePredictions(String, LatLngBounds, AutocompleteFilter)}.
 */
public class AutocompleteFilter implements Parcelable {
  /** The type filter, e.g. {@link #TYPE_FILTER_NONE} */
  public @interface TypeFilter {}

  /**
   * Indicates that no result filtering will be performed by type. This includes all predictions
   * from addresses and establishments, geocodes will also be returned
   */
  public static final int TYPE_FILTER_NONE = 0;

  /** Indicates that only addresses are returned by the Place service. */
  public static final int TYPE_FILTER_ADDRESS = 2;

  /**
   * Indicates that only regions should be returned by the Place service. A region is defined as a
   * political entity smaller than or equal to the administrative area level 1 such as a city,
   * state, region, or a country but not a county or district.
   */
  public static final int TYPE_FILTER_REGIONS = 4;

  /**
   * Indicates that only cities should be returned by the Place service. A city is defined by a
   * political entity smaller than a state or region but not political entities such as a country,
   * neighborhood or district.
   */
  public static final int TYPE_FILTER_CITIES = 5;

  /**
   * Indicates that grounding geocodes will be returned by the Place service. A grounding geocode is
   * a geographical location that matches a real user address, street or named place (such as a
   * building or a shop).
   */
  public static final int TYPE_FILTER_GEOCODE = 1007;

  /**
   * Indicates that only establishments should be returned by the Place service.
   *
   * <p>An establishment is a specific named place, such as a building or a shop or institution. An
   * address is not an establishment.
   */
  public static final int TYPE_FILTER_ESTABLISHMENT = 34;

  /**
   * The list is what gets parcelled; typeFilter is always derived from it and never parcelled on
   * its own.
   */
  private final List<Integer> typeFilterAsList;
  private final int typeFilter;
  private final String country;

  /**
   * Only the first element counts: a list [34, 5] gives 34. A null or empty list gives
   * TYPE_FILTER_NONE (0).
   */
  private static int convertTypeListToTypeFilter(Collection<Integer> types) {
    if (types == null || types.isEmpty()) {
      return TYPE_FILTER_NONE;
    }

    return types.iterator().next();
  }

  /* package */ AutocompleteFilter(List<Integer> typeFilterAsList, String country) {
    this.typeFilterAsList = typeFilterAsList;
    this.typeFilter = convertTypeListToTypeFilter(typeFilterAsList);
    this.country = country;
  }

  /** Returns the restricted country code for this filter */
  public String getCountry() {
    return country;
  }

  /** Returns the type filter for this filter */
  public @TypeFilter int getTypeFilter() {
    return typeFilter;
  }

  /**
   * Built from the same two fields as equals, so equal filters hash alike. typeFilterAsList is
   * left out, so lists [5, 4] and [5] give equal filters.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {typeFilter, country});
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (!(object instanceof AutocompleteFilter)) {
      return false;
    }

    AutocompleteFilter filter = (AutocompleteFilter) object;
    // TextUtils.equals treats two nulls as equal, but null and "" as different.
    return typeFilter == filter.typeFilter && TextUtils.equals(country, filter.country);
  }

  @Override
  public String toString() {
    return zzio.zza(this).zza("typeFilter", typeFilter).zza("country", country).toString();
  }

  /**
   * Mirrors writeToParcel: the list first, then the country. typeFilter is recomputed here, not
   * read.
   */
  protected AutocompleteFilter(Parcel in) {
    typeFilterAsList = zzig.zza(in, Integer.class);
    typeFilter = convertTypeListToTypeFilter(typeFilterAsList);
    country = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(typeFilterAsList);
    dest.writeString(country);
  }

  public static final Creator<AutocompleteFilter> CREATOR =
      new Creator<AutocompleteFilter>() {
        @Override
        public AutocompleteFilter createFromParcel(Parcel in) {
          return new AutocompleteFilter(in);
        }

        @Override
        public AutocompleteFilter[] newArray(int size) {
          return new AutocompleteFilter[size];
        }
      };

  /** Builder for constructing {@link AutocompleteFilter} instances */
  public static final class Builder {
    private int typeFilter = AutocompleteFilter.TYPE_FILTER_NONE;
    /**
     * Defaults to the empty string, not null, so a built filter carries "" unless setCountry is
     * called.
     */
    private String country = "";

    /**
     * Limits autocomplete request to the specified type.
     *
     * @param typeFilter The type to restrict to, one of {@code TYPE_*}
     */
    public final Builder setTypeFilter(@TypeFilter int typeFilter) {
      this.typeFilter = typeFilter;
      return this;
    }

    /**
     * Limits autocomplete requests to the specified country.
     *
     * @param country An ISO 3166-1 alpha-2 country code.
     * @return The Builder instance. It is safe to call {@link #build} directly on the returned
     *     instance.
     */
    public final Builder setCountry(String country) {
      this.country = country;
      return this;
    }

    /** Builds an {@link AutocompleteFilter} instance. */
    public final AutocompleteFilter build() {
      // Always a one-element list, so the derived typeFilter is whatever setTypeFilter last set,
      // TYPE_FILTER_NONE by default.
      return new AutocompleteFilter(Arrays.asList(typeFilter), country);
    }
  }
}
