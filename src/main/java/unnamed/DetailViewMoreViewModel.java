/*
 * Holds the observable state for a house detail screen: a transcript, a community description, a
 * message, a notice, a toast event and a list of label/value rows. Each setter pushes its value
 * straight into its holder with setValue, so setters must run on the main thread.
 * buildHouseInformationList turns a HouseForSellDetail into that row list, tags every row with one
 * item layout and publishes the list in a single update. compareItems and compareContents let a
 * list diff treat rows with equal values as one item, and rebind a row only when its label also
 * changed.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;
import com.syvatix.buyapp.model.gson.buy.houses.HouseInformation;
import com.syvatix.buyapp.model.gson.buy.houses.TranScript;
import com.syvatix.buyapp.model.gson.community.CommunityDescription;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DetailViewMoreViewModel extends BaseViewModel {
    /**
     * Each holder is created once in the constructor and never replaced here, so an observer
     * attached through the public field or through its getter sees the same stream.
     */
    public MutableLiveData<TranScript> transcript;
    public MutableLiveData<CommunityDescription> community;
    public MutableLiveData<String> message;
    public MutableLiveData<String> notice;
    public SingleLiveEvent<String> toastEvent;
    public SingleLiveEvent<List<HouseInformation>> houseInformationList;

    /**
     * The four MutableLiveData holders start with no value, so observers receive nothing until a
     * setter or buildHouseInformationList runs.
     */
    public DetailViewMoreViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);
        transcript = new MutableLiveData<>();
        community = new MutableLiveData<>();
        message = new MutableLiveData<>();
        notice = new MutableLiveData<>();
        toastEvent = new SingleLiveEvent<>();
        houseInformationList = new SingleLiveEvent<>();
    }

    @Override
    public boolean compareItems(@NonNull Object item1, @NonNull Object item2) {
        // Rows are the same item when their values are equal and the label is ignored here.
        // Example: ("Floor", "3F") and ("Level", "3F") count as one item, and compareContents then
        // returns false, so the row is rebound. A pair that is not two HouseInformation objects is
        // never the same item.
        if (item1 instanceof HouseInformation && item2 instanceof HouseInformation) {
            HouseInformation houseInfo1 = (HouseInformation) item1;
            HouseInformation houseInfo2 = (HouseInformation) item2;

            return houseInfo1.getValue().equals(houseInfo2.getValue());
        }

        // unknown types
        return false;
    }

    /**
     * Requires equal values as compareItems does, and also equal labels, so a row whose label
     * differs is rebound.
     */
    @Override
    public boolean compareContents(@NonNull Object content1, @NonNull Object content2) {
        if (content1 instanceof HouseInformation && content2 instanceof HouseInformation) {
            HouseInformation houseInfo1 = (HouseInformation) content1;
            HouseInformation houseInfo2 = (HouseInformation) content2;

            // StringUtils.equals treats two null labels as equal and a single null label as
            // different.
            return houseInfo1.getValue().equals(houseInfo2.getValue()) && StringUtils.equals(houseInfo1.getLabel(), houseInfo2.getLabel());
        }

        // unknown types
        return false;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public SingleLiveEvent<List<HouseInformation>> getHouseInformationList() {
        return houseInformationList;
    }

    public SingleLiveEvent<String> getToastEvent() {
        return toastEvent;
    }

    public MutableLiveData<String> getNotice() {
        return notice;
    }

    public MutableLiveData<TranScript> getTranscript() {
        return transcript;
    }

    public MutableLiveData<CommunityDescription> getCommunity() {
        return community;
    }

    public void setCommunity(CommunityDescription community) {
        this.community.setValue(community);
    }
    public void setMessage(String message) {
        this.message.setValue(message);
    }

    /**
     * Rows come out in a fixed order. The unit price and side room rows are always present and
     * fall back to house_detail_no_value when the source is blank. Every other row is added only
     * when its text is non-blank or its number is above zero. A fresh list is built on each call
     * and replaces the previous one.
     */
    public void buildHouseInformationList(HouseForSellDetail houseForSellDetail) {
        List<HouseInformation> houseInformationList = new ArrayList<>();
        String unitPriceValue = getApplication().getString(R.string.house_detail_no_value);

        // A non-blank unit price that contains the house_detail_no_unit_price_value text anywhere
        // is cut down to exactly that text. Any other non-blank price is shown as given.
        if (StringUtils.isNotBlank(houseForSellDetail.getUnitPrice())) {
            unitPriceValue = houseForSellDetail.getUnitPrice();
            if (unitPriceValue.contains(getApplication().getString(R.string.house_detail_no_unit_price_value))) {
                unitPriceValue = getApplication().getString(R.string.house_detail_no_unit_price_value);
            }
        }

        houseInformationList.add(new HouseInformation(
                getApplication().getString(R.string.label_house_detail_unit_price), unitPriceValue));

        // An age of zero or below drops the row. An age of 12 is passed as the single format
        // argument to house_detail_string_year.
        if (houseForSellDetail.getBuildingAge() > 0) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_age),
                    String.format(getApplication().getString(R.string.house_detail_string_year), houseForSellDetail.getBuildingAge())));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getFloorShow())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_floor),
                    houseForSellDetail.getFloorShow()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getPurposeShow())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_purpose),
                    houseForSellDetail.getPurposeShow()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getCaseTypeShow())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_case_type),
                    houseForSellDetail.getCaseTypeShow()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getParkingType())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_parking_type),
                    houseForSellDetail.getParkingType()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getDirLoca())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_direct_location),
                    houseForSellDetail.getDirLoca()));
        }

        // Unlike the other optional text fields, side room always gets a row and shows the
        // no-value text when blank.
        String sideRoomValue = getApplication().getString(R.string.house_detail_no_value);
        if (StringUtils.isNotBlank(houseForSellDetail.getSideRoom())) {
            sideRoomValue = houseForSellDetail.getSideRoom();
        }

        houseInformationList.add(new HouseInformation(
                getApplication().getString(R.string.label_house_detail_side_room),
                sideRoomValue));

        if (StringUtils.isNotBlank(houseForSellDetail.getMainMaterial())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_main_material),
                    houseForSellDetail.getMainMaterial()));
        }

        // This row and the next take their labels from the search strings rather than the house
        // detail strings.
        if (StringUtils.isNotBlank(houseForSellDetail.getPatternShow())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_buy_search_structure),
                    houseForSellDetail.getPatternShow()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getExtraPatternShow())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_buy_search_extra_pattern_show),
                    houseForSellDetail.getExtraPatternShow()));
        }

        // An expense of zero or below drops the row. A positive amount is formatted with the
        // parking expense unit string.
        if (houseForSellDetail.getParkingExpense() > 0) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_parking_expense),
                    String.format(getApplication().getString(R.string.house_detail_string_parking_expense_unit),
                            houseForSellDetail.getParkingExpense())));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getParkingMode())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_parking_mode),
                    houseForSellDetail.getParkingMode()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getBarrierFree())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_barrier_free),
                    houseForSellDetail.getBarrierFree()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getRoadWideShow())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_road_wide),
                    houseForSellDetail.getRoadWideShow()));
        }

        if (StringUtils.isNotBlank(houseForSellDetail.getZoning())) {
            houseInformationList.add(new HouseInformation(
                    getApplication().getString(R.string.label_house_detail_zoning),
                    houseForSellDetail.getZoning()));
        }

        // Every row gets the same recycler item type, the house information item layout, before
        // the list is published.
        for (HouseInformation houseInformation : houseInformationList) {
            houseInformation.setRecyclerItemType(R.layout.recyclerview_house_information_item);
        }
        // Published only after tagging, so observers never receive rows that lack their item type.
        this.houseInformationList.setValue(houseInformationList);
    }

    public void setToastEvent(String toastEvent) {
        this.toastEvent.setValue(toastEvent);
    }

    public void setNotice(String notice) {
        this.notice.setValue(notice);
    }

    public void setTranscript(TranScript transcript) {
        this.transcript.setValue(transcript);
    }
}
