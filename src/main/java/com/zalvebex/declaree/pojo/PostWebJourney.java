/*
 * Carries one journey for the server, with every field mapped to a JSON key of the same name and
 * marked @Expose. Because of that mark, all fields are kept even by a Gson instance that excludes
 * fields without the annotation. Origin and destination are nested post objects, while the times,
 * ticket and flight are plain strings passed through without checks.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostWebJourney {

    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("origin")
    @Expose
    private OriginForPost origin;
    @SerializedName("destination")
    @Expose
    private DestinationForPost destination;
    /**
     * Arrival and departure are stored exactly as given, and no format is checked here.
     */
    @SerializedName("arrival")
    @Expose
    private String arrival;
    @SerializedName("departure")
    @Expose
    private String departure;
    /**
     * A primitive long, so an unset vehicle is sent as 0 rather than omitted.
     */
    @SerializedName("vehicle")
    @Expose
    private long vehicle;
    /**
     * Like vehicle, transit is primitive and stays false when never set.
     */
    @SerializedName("transit")
    @Expose
    private boolean transit;
    @SerializedName("ticket")
    @Expose
    private String ticket;
    @SerializedName("flight")
    @Expose
    private String flight;

    public boolean isTransit() {
        return transit;
    }

    public void setTransit(boolean transit) {
        this.transit = transit;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public OriginForPost getOrigin() {
        return origin;
    }

    public void setOrigin(OriginForPost origin) {
        this.origin = origin;
    }

    public DestinationForPost getDestination() {
        return destination;
    }

    public void setDestination(DestinationForPost destination) {
        this.destination = destination;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public long getVehicle() {
        return vehicle;
    }

    public void setVehicle(long vehicle) {
        this.vehicle = vehicle;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }


}
