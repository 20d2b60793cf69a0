/*
 * Pairs a JSON string with a Journey; the constructor always replaces the empty default of json,
 * even with null.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import com.zalvebex.declaree.pojo.Journey;

public class ErrorInJourneySync {
     String json = "";
	Journey journey;

    public ErrorInJourneySync(String json, Journey journey) {
        this.json = json;
        this.journey = journey;
    }

    public String getJson() {
        return json;
    }

    public Journey getJourney() {
        return journey;
    }
}
