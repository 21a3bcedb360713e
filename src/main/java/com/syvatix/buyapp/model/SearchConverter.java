/*
 * Lets Room store lists of districts, MRT lines and stations, school areas, school types and
 * schools in single columns. Each list is turned into a JSON array string and back with one shared
 * Gson instance. Each element type has a matched pair, and Room picks the pair by the field's list
 * type.
 */
package com.syvatix.buyapp.model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchConverter {

    private static Gson gson = new Gson();
    /**
     * A TypeToken keeps the full generic type that erasure would lose; without it Gson would build
     * maps instead of District objects for each element.
     */
    private static Type districtListType = new TypeToken<ArrayList<District>>() {}.getType();
    private static Type mrtLineListType = new TypeToken<ArrayList<MRTLine>>() {}.getType();
    private static Type mrtStationType = new TypeToken<ArrayList<MRTStation>>() {}.getType();
    private static Type schoolAreaListType = new TypeToken<ArrayList<SchoolArea>>() {}.getType();
    private static Type schoolTypeListType = new TypeToken<ArrayList<SchoolType>>() {}.getType();
    private static Type schoolListType = new TypeToken<ArrayList<School>>() {}.getType();

    /**
     * A null column gives null back, as Gson returns null for null input; malformed JSON throws.
     */
    @TypeConverter
    public static List<District> districtsFromJsonArray(String list) {
        return gson.fromJson(list, districtListType);
    }

    @TypeConverter
    public static String districtsToJsonArray(List<District> list) {
        // A null list becomes the JSON text null, which reads back as a null list.
        return gson.toJson(list);
    }

    /**
     * The same null and malformed-input rules as the district pair hold for every converter below.
     */
    @TypeConverter
    public static List<MRTLine> mrtLineFromJsonArray(String list) {
        return gson.fromJson(list, mrtLineListType);
    }

    @TypeConverter
    public static String mrtLineToJsonArray(List<MRTLine> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<MRTStation> mrtStationFromJsonArray(String list) {
        return gson.fromJson(list, mrtStationType);
    }

    @TypeConverter
    public static String mrtStationToJsonArray(List<MRTStation> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<SchoolArea> schoolAreaFromJsonArray(String list) {
        return gson.fromJson(list, schoolAreaListType);
    }

    @TypeConverter
    public static String schoolAreaToJsonArray(List<SchoolArea> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<School> schoolFromJsonArray(String list) {
        return gson.fromJson(list, schoolListType);
    }

    @TypeConverter
    public static String schoolToJsonArray(List<School> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<SchoolType> schoolTypeFromJsonArray(String list) {
        return gson.fromJson(list, schoolTypeListType);
    }

    @TypeConverter
    public static String schoolTypeToJsonArray(List<SchoolType> list) {
        return gson.toJson(list);
    }
}
