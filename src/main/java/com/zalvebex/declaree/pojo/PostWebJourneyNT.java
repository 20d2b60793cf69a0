/*
 * Assembles a journey for posting: a hash, origin and destination payloads, arrival and departure
 * strings, a vehicle id, a ticket and a flight. Only origin and destination can be read back;
 * every other field is write-only and is read by reflective serialization.
 */
package com.zalvebex.declaree.pojo;

public class PostWebJourneyNT {
    private String hash;
    private OriginForPost origin;
    private DestinationForPost destination;
    private String arrival;
    private String departure;
    /**
     * A primitive long, so it is 0 when setVehicle is never called, while the other fields stay
     * null.
     */
    private long vehicle;
    private String ticket;
    private String flight;

    public void setHash(String hash) {
        this.hash = hash;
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

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setVehicle(long vehicle) {
        this.vehicle = vehicle;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }
}
