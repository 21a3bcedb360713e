package com.syvatix.buyapp.model.gson.buy.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

import java.io.Serializable;

/**
 * data class is a class that use for store or represent data only
 * without logic. It just contain variable or attribute about the data.
 * It might be also need to override some method.
 */

public class Badges extends RecyclerViewBase implements Serializable {
    @SerializedName("Id")
    @Expose
    private String Id;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Value")
    @Expose
    private String Value;
    @SerializedName("ItemPOI")
    @Expose
    private String itemPOI;

    private int badgeIcon;
    private int color;
    private String description;

    public int getBadgeIcon() {
        return badgeIcon;
    }

    public int getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return Id;
    }

    public String getItemPOI() {
        return itemPOI;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public void setBadgeIcon(int badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setItemPOI(String itemPOI) {
        this.itemPOI = itemPOI;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValue(String value) {
        Value = value;
    }
}
