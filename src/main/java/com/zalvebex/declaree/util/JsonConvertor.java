/*
 * Parses a JSON routes answer into GetDistanceResponse, keeping the route with the smallest total
 * leg distance.
 */
package com.zalvebex.declaree.util;

import com.zalvebex.declaree.pojo.GetDistanceResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvertor {

    /**
     * Reads a Directions answer: the distance in metres of the shortest route, summed over its
     * legs, or -1 when there is no route.
     */
    public static GetDistanceResponse newGetDistanceResponse(JSONObject jsonObject) {
        GetDistanceResponse response = new GetDistanceResponse();
        // -1 marks no route yet; the first route read always replaces it, even with 0.
        response.distance = -1;
        JSONArray routes = jsonObject.optJSONArray("routes");
        for (int r = 0; routes != null && r < routes.length(); r++) {
            JSONArray legs = routes.optJSONObject(r).optJSONArray("legs");
            double distance = 0;
            for (int l = 0; legs != null && l < legs.length(); l++) {
                // A missing value counts as 0; e.g. legs of 1200 and 800 give a route of 2000.
                distance += legs.optJSONObject(l).optJSONObject("distance").optDouble("value", 0);
            }
            // Keeps the minimum: routes of 2000 and 1500 leave 1500.
            if (response.distance < 0 || distance < response.distance) {
                response.distance = distance;
            }
        }
        return response;
    }
}
