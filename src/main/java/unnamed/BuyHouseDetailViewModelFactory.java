package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvatix.buyapp.model.internal.SearchParams;

/**
 * Creates the screens' view models that take arguments besides the application: each
 * constructor keeps the arguments one kind of view model needs, and create builds the class asked
 * for from them.
 */
public class BuyHouseDetailViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private int type;
    private SearchParams searchParams;
    private long houseId;
    private long communityId;
    private boolean fromHistory;
    private String reserveName;
    private String reservePhone;
    private boolean fromSubscribedNotification;

    /**
     * type is the list type or mode (view-more type, subscription mode, on-sale count).
     */
    public BuyHouseDetailViewModelFactory(Application application, int type) {
        this.application = application;
        this.type = type;
    }

    public BuyHouseDetailViewModelFactory(Application application, int searchMode, SearchParams searchParams) {
        this.application = application;
        this.type = searchMode;
        this.searchParams = searchParams;
    }

    /**
     * A house detail passes its id and 0 for the community; a community detail passes 0 for the
     * house.
     */
    public BuyHouseDetailViewModelFactory(Application application, long houseId, long communityId, boolean fromHistory) {
        this.application = application;
        this.houseId = houseId;
        this.communityId = communityId;
        this.fromHistory = fromHistory;
    }

    public BuyHouseDetailViewModelFactory(Application application, String reserveName, String reservePhone, boolean fromSubscribedNotification) {
        this.application = application;
        this.reserveName = reserveName;
        this.reservePhone = reservePhone;
        this.fromSubscribedNotification = fromSubscribedNotification;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CommunityDetailViewModel.class)) {
            return (T) new CommunityDetailViewModel(application, houseId, communityId, fromHistory);
        }
        if (modelClass.isAssignableFrom(PriceCutViewModel.class)) {
            return (T) new PriceCutViewModel(application, type);
        }
        if (modelClass.isAssignableFrom(SubscribedNotificationViewModel.class)) {
            return (T) new SubscribedNotificationViewModel(application, type);
        }
        if (modelClass.isAssignableFrom(KeywordSearchViewModel.class)) {
            return (T) new KeywordSearchViewModel(application, type, searchParams);
        }
        if (modelClass.isAssignableFrom(CommunityOnSaleViewModel.class)) {
            return (T) new CommunityOnSaleViewModel(application, type);
        }
        if (modelClass.isAssignableFrom(HouseReserveRecommendationViewModel.class)) {
            return (T) new HouseReserveRecommendationViewModel(application, reserveName, reservePhone, fromSubscribedNotification);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
