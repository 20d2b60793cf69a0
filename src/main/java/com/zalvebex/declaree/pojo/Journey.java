/*
 * Holds one journey leg with departure and arrival times, origin, destination, a linked report and
 * a resource, as a mutable serializable bean. Three fields take snake-case JSON keys through
 * @SerializedName, and the rest map under their own field names, so resource_id keeps its
 * snake-case key as written. Each link is stored twice, as an id and as a nested object, and
 * nothing here keeps the pairs in step.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Journey implements Serializable {
    /**
     * localId and id are independent of each other, and neither is derived here; both start null.
     */
    private Long localId;
    private Long id;
    /**
     * Stored apart from departure below; no code here derives one from the other, and the same
     * holds for localizedArrival and arrival.
     */
    @SerializedName("localized_departure")
    private String localizedDeparture;
    @SerializedName("localized_arrival")
    private String localizedArrival;
    private Integer vehicle;
    /**
     * The origin and destination ids are Strings, unlike the Long ids used elsewhere in this
     * class, and they are not checked against the origin and destination objects.
     */
    private String originId;
    private String destinationId;
    /**
     * reportId and localReportId are separate Long ids that both start null and are set
     * independently.
     */
    private Long reportId;
    private Long localReportId;
    private String departure;
    private String arrival;
    private String flight;
    /**
     * Starts null, like transit, so callers must handle a missing value.
     */
    private Integer syncStatus;
    private Boolean transit;
    /**
     * Pairs with the resource object below; setting one leaves the other unchanged.
     */
    private Long resource_id;
    /**
     * Read from "duration_minutes" and not checked against departure or arrival.
     */
    @SerializedName("duration_minutes")
    private Long durationMinutes;
    private String hash;
    private Origin origin;
    private Destination destination;
    private Resources resource;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocalizedDeparture() {
        return localizedDeparture;
    }

    public void setLocalizedDeparture(String localizedDeparture) {
        this.localizedDeparture = localizedDeparture;
    }

    public String getLocalizedArrival() {
        return localizedArrival;
    }

    public void setLocalizedArrival(String localizedArrival) {
        this.localizedArrival = localizedArrival;
    }

    public Integer getVehicle() {
        return vehicle;
    }

    public void setVehicle(Integer vehicle) {
        this.vehicle = vehicle;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getLocalReportId() {
        return localReportId;
    }

    public void setLocalReportId(Long localReportId) {
        this.localReportId = localReportId;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Returns the Boolean wrapper, which is null until set, so unboxing it can throw.
     */
    public Boolean isTransit() {
        return transit;
    }

    public void setTransit(Boolean transit) {
        this.transit = transit;
    }

    public Long getResource_id() {
        return resource_id;
    }

    public void setResource_id(Long resource_id) {
        this.resource_id = resource_id;
    }

    public Long getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(Long durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public Destination getDestination() {
        return destination;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public Resources getResource() {
        return resource;
    }

    public void setResource(Resources resource) {
        this.resource = resource;
    }
}
