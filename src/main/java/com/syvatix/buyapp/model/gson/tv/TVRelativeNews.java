/*
 * Gson model for a news item carrying a link, author, picture, title and publication date as
 * strings; TVDetail holds a list of these under "News".
 */
package com.syvatix.buyapp.model.gson.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVRelativeNews {
    /**
     * The field names start with a capital letter, so each setter assigns without this, since its
     * lowercase parameter never shadows the field.
     */
    @Expose
    @SerializedName("Link")
    String Link;

    @Expose
    @SerializedName("Author")
    String Author;
    @Expose
    @SerializedName("CutPic")
    String CutPic;
    @Expose
    @SerializedName("Title")
    String Title;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @Expose
    @SerializedName("PublicDate")
    String PublicDate;

    public String getAuthor() {
        return Author;
    }

    public String getCutPic() {
        return CutPic;
    }

    public String getLink() {
        return Link;
    }

    public String getPublicDate() {
        return PublicDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setCutPic(String cutPic) {
        CutPic = cutPic;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setPublicDate(String publicDate) {
        PublicDate = publicDate;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
