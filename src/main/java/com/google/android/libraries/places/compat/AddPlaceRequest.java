/*
 * Holds the fields of a request to add a place (name, position, address, place types, phone
 * number, website URI) and lets it travel through an Android Parcel. The two shorter public
 * constructors pass into the six-argument one, which runs every validity check and copies the type
 * list. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR calls it to rebuild instances. That path does not repeat the constructor's checks.
 */
package com.google.android.libraries.places.compat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.internal.zzig;
import com.google.android.libraries.places.compat.internal.zzio;
import com.google.android.libraries.places.compat.internal.zzku;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddPlaceRequest implements Parcelable {
  private final String name;
  private final LatLng latLng;
  private final String address;
  private final List<Integer> placeTypes;
  private final String phoneNumber;
  private final Uri websiteUri;

  public AddPlaceRequest(
      String name, LatLng latLng, String address, List<Integer> placeTypes, String phoneNumber) {
    // With no URI, the last check in the main constructor can only pass if phoneNumber is
    // non-empty.
    this(name, latLng, address, placeTypes, phoneNumber, null);
  }

  public AddPlaceRequest(
      String name, LatLng latLng, String address, List<Integer> placeTypes, Uri websiteUri) {
    // The phone number is null here, so this form needs a usable websiteUri to pass the "one of"
    // check.
    this(name, latLng, address, placeTypes, null, zzku.zza(websiteUri));
  }

  public AddPlaceRequest(
      String name,
      LatLng latLng,
      String address,
      List<Integer> placeTypes,
      String phoneNumber,
      Uri websiteUri) {
    // An empty name or address fails these checks before any field is assigned.
    zzku.zza(!TextUtils.isEmpty(name));
    zzku.zza(!TextUtils.isEmpty(address));

    this.name = name;
    this.latLng = zzku.zza(latLng);
    this.address = address;

    // Copying into a new ArrayList keeps later changes to the caller's list out of this request.
    // The emptiness check then runs on the copy.
    this.placeTypes = new ArrayList<>(zzku.zza(placeTypes));
    zzku.zza(!this.placeTypes.isEmpty(), "At least one place type should be provided.");

    // At least one contact channel is needed. For example, phoneNumber "" with a null websiteUri
    // fails, while "" with a non-null URI passes.
    zzku.zza(
        !TextUtils.isEmpty(phoneNumber) || websiteUri != null,
        "One of phone number or URI should be provided.");

    this.phoneNumber = phoneNumber;
    this.websiteUri = websiteUri;
  }

  protected AddPlaceRequest(Parcel in) {
    this.name = in.readString();
    this.latLng = in.readParcelable(LatLng.class.getClassLoader());
    this.address = in.readString();

    // Reads the list that writeToParcel stored with writeList, in the same position between
    // address and phone number.
    this.placeTypes = zzig.zza(in, Integer.class);
    this.phoneNumber = in.readString();
    this.websiteUri = in.readParcelable(Uri.class.getClassLoader());
  }

  public String getName() {
    return name;
  }

  public LatLng getLatLng() {
    return latLng;
  }

  public String getAddress() {
    return address;
  }

  public List<Integer> getPlaceTypes() {
    return placeTypes;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public Uri getWebsiteUri() {
    return websiteUri;
  }

  @Override
  public String toString() {
    return zzio.zza(this)
        .zza("name", name)
        .zza("latLng", latLng)
        .zza("address", address)
        .zza("placeTypes", placeTypes)
        .zza("phoneNumer", phoneNumber)
        .zza("websiteUri", websiteUri)
        .toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeParcelable(latLng, flags);
    dest.writeString(address);

    // Write order must stay name, latLng, address, types, phone, URI, because the Parcel
    // constructor reads them back positionally.
    dest.writeList(placeTypes);
    dest.writeString(phoneNumber);
    dest.writeParcelable(websiteUri, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AddPlaceRequest> CREATOR =
      new Creator<AddPlaceRequest>() {
        @Override
        public AddPlaceRequest createFromParcel(Parcel in) {
          return new AddPlaceRequest(in);
        }

        @Override
        public AddPlaceRequest[] newArray(int size) {
          return new AddPlaceRequest[size];
        }
      };
}
