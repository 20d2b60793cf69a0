/*
 * Turns integer, long and string lists into JSON text and back, using one shared Gson instance, so
 * a list fits in one text column. Each method maps null to null in both directions. The TypeToken
 * gives Gson the element type to use when parsing. For example, the list [1, 3] is stored as
 * "[1,3]" and read back as [1, 3].
 */
package com.zalvebex.declaree.db_room.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Converters {
    private static final Gson GSON = new Gson();

    public static ArrayList<Integer> getTypes(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<ArrayList<Integer>>() {}.getType());
    }

    public static String setTypes(List<Integer> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static ArrayList<Long> getUsers(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<ArrayList<Long>>() {}.getType());
    }

    public static String setUsers(ArrayList<Long> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<String> getAvailable_countries(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    public static String setAvailable_countries(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }
}
