/*
 * Carries the state handed to a photo pager: which photo is selected, plus three photo lists:
 * house pictures, community photos and community preview album strings. The lists start empty and
 * the setters replace them outright. When Gson is built to honour @Expose, only the three lists
 * are written or read, and the house pictures use the JSON key "Pictures".
 */
package com.syvatix.buyapp.model.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvatix.buyapp.model.gson.buy.houses.Picture;
import com.syvatix.buyapp.model.gson.community.CommunityPhotos;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的參數物件
 */
public class PhotoViewPagerParams {
	private int selectedIndex = 0; // 選到哪一張照片
	@Expose
	@SerializedName("Pictures")
	private List<Picture> pictures = new ArrayList<>();
	@Expose
	private List<CommunityPhotos> communityPictures = new ArrayList<>();
	@Expose
	private List<String> communityPreviewAlbum = new ArrayList<>();

	public List<CommunityPhotos> getCommunityPictures() {
		return communityPictures;
	}

	public List<String> getCommunityPreviewAlbum() {
		return communityPreviewAlbum;
	}

	public List<Picture> getPictures() {
		return pictures;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setCommunityPictures(List<CommunityPhotos> communityPictures) {
		this.communityPictures = communityPictures;
	}

	public void setCommunityPreviewAlbum(List<String> communityPreviewAlbum) {
		this.communityPreviewAlbum = communityPreviewAlbum;
	}

	public void setPictures(List<Picture> pictures) {
		this.pictures = pictures;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
