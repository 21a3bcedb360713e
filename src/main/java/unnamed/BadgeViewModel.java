/*
 * Builds the list of house badges for a detail RecyclerView from JSON saved in the
 * SavedStateHandle, and exposes it through LiveData. The constructor does all the work once: it
 * parses a HouseForSellDetail, then gives each badge its item layout, a background color, a
 * display value and a description chosen by the badge id. The two comparison overrides let list
 * diffing treat badges with the same id as the same entry.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.buy.houses.Badges;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BadgeViewModel extends BaseViewModel {
    /**
     * Gets a value only in the constructor, and has none when no badge JSON was saved; getBadges
     * returns this same instance.
     */
    public MutableLiveData<List<Badges>> badges;

    public BadgeViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);
        badges = new MutableLiveData<>();

        // A missing key or a blank string skips all parsing.
        String badgeData = savedStateHandle.get("BADGE_DATA");
        if (StringUtils.isNotBlank(badgeData)) {
            HouseForSellDetail houseForSellDetail = new Gson().fromJson(badgeData, HouseForSellDetail.class);
            for (Badges detailBadge : houseForSellDetail.getBadges()) {
                detailBadge.setRecyclerItemType(R.layout.recyclerview_detail_badge_item);

                // Both start empty, so ids with no unit (3, 5, 8, 9) add nothing after the value,
                // and ids matched by no case, such as "7", keep an empty description and their
                // parsed color.
                String format = "";
                String description = "";
                switch (detailBadge.getId()) {
                    case "1":
                        description = application.getString(R.string.detail_badge_low_actual_price_description);
                        format = application.getString(R.string.detail_badge_price_unit);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_low_actual_price_background));
                        break;
                    case "2":
                        description = application.getString(R.string.detail_badge_near_park_description);
                        format = application.getString(R.string.detail_badge_distance_unit);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_near_park_background));
                        break;
                    case "3":
                        description = application.getString(R.string.detail_badge_skyscraper_description);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_skyscraper_background));
                        break;
                    case "4":
                        description = application.getString(R.string.detail_badge_near_mrt_description);
                        format = application.getString(R.string.detail_badge_distance_unit);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_near_mrt_background));
                        break;
                    case "5":
                        description = application.getString(R.string.detail_badge_low_public_rate_description);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_low_public_rate_background));
                        break;
                    case "6":
                        description = application.getString(R.string.detail_badge_near_school_description);
                        format = application.getString(R.string.detail_badge_distance_unit);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_near_school_background));
                        break;
                    case "8":
                        description = application.getString(R.string.detail_badge_leaking_insurance_description);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_leaking_insurance_background));
                        break;
                    case "9":
                        description = application.getString(R.string.detail_badge_barrier_free_space_description);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_barrier_free_space_background));
                        break;
                    case "10":
                        description = application.getString(R.string.detail_badge_near_police_office_description);
                        format = application.getString(R.string.detail_badge_distance_unit);
                        detailBadge.setColor(application.getResources().getColor(R.color.house_badge_near_police_office_background));
                        break;
                }
                // Joins POI, raw value and unit with no separator: POI "A", value "12" and format
                // "U" give "A12U", and for id "4" the next branch gives "A 12U".
                String value = detailBadge.getItemPOI() + detailBadge.getValue() + format;
                // the MRT badge separates the POI and its value with a space
                if (detailBadge.getId().equals("4"))
                    value = detailBadge.getItemPOI() + " " + detailBadge.getValue() + format;

                // The joined value fills the description template; an empty template yields an
                // empty description.
                detailBadge.setDescription(String.format(description, value));
                // Replaces the raw value with the joined text, so the displayed value already
                // holds POI and unit.
                detailBadge.setValue(value);
            }
            // Publishes the same list that was edited in place, after every badge has been
            // processed.
            badges.setValue(houseForSellDetail.getBadges());
        }
    }

    @Override
    public boolean compareItems(Object oldItem, Object newItem) {
        // True only when both are Badges with equal ids; any other object type gives false.
        return oldItem instanceof Badges && newItem instanceof Badges && ((Badges) oldItem).getId().equals(((Badges) newItem).getId());
    }

    @Override
    public boolean compareContents(Object oldItem, Object newItem) {
        // Uses the same id check as compareItems, so a change to the value, color or description
        // of a badge whose id is unchanged does not count as a content change.
        return oldItem instanceof Badges && newItem instanceof Badges && ((Badges) oldItem).getId().equals(((Badges) newItem).getId());
    }

    public MutableLiveData<List<Badges>> getBadges() {
        return badges;
    }


}
