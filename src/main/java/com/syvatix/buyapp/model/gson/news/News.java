/*
 * Describes one news item read by Gson: six strings (author, picture, id, link, date, title), each
 * mapped from a capitalised JSON key by @SerializedName; the class extends RecyclerViewBase.
 */
package com.syvatix.buyapp.model.gson.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.RecyclerViewBase;

public class News extends RecyclerViewBase {

    /**
     * The Java names are lower-case and the JSON keys come only from the annotations, so fields
     * can be renamed freely but the annotation values must match the JSON keys.
     */
    @Expose
    @SerializedName("Author")
    String author;
    @Expose
    @SerializedName("CutPic")
    String cutPic;
    /**
     * Starts as the empty string, so an instance made with new has a non-null id until setId
     * changes it.
     */
    @Expose
    @SerializedName("Id")
    String id = "";
    @Expose
    @SerializedName("Link")
    String link;
    @Expose
    @SerializedName("PublicDate")
    String publicDate;
    @Expose
    @SerializedName("Title")
    String title;

    public String getAuthor() {
        return author;
    }

    public String getCutPic() {
        return cutPic;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCutPic(String cutPic) {
        this.cutPic = cutPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
