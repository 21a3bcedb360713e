package com.syvatix.buyapp.subscription;

import static org.junit.Assert.assertTrue;

import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.AppStart;
import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.ServerAPI;
import com.syvatix.buyapp.model.gson.buy.pricecuts.PriceCut;
import com.syvatix.buyapp.model.gson.community.CommunityIdObject;
import com.syvatix.buyapp.model.gson.member.MemberLoginInformation;
import com.syvatix.buyapp.model.gson.member.MemberLoginResult;
import com.syvatix.buyapp.model.gson.subscribedNotification.SubscribedConditionObject;


import java.io.IOException;

/** Subscription test help: logs the seed member in as the app does and subscribes through the app's API. */
final class SubscriptionSupport {

    private SubscriptionSupport() {
    }

    /**
     * Fresh server, signed out, then the seed member logs in as MemberLoginFragment does: the
     * login call, then AccountProvider keeps the member token.
     */
    static void restartAndLogIn() throws IOException {
        TestServer.restart();
        // The content providers the app's manifest lists, which the device creates.
        AppStart.installProviders();
        AccountProvider.getInstance().saveAccountInfo(0, "");
        MemberLoginInformation information = new MemberLoginInformation();
        information.setAccount("0912345678");
        information.setPassword("secret12");
        information.setLoginType(1L);
        MemberLoginResult result = api().login(information).execute().body();
        AccountProvider.getInstance().saveAccountInfo(1, result.getMemberToken(), result.getFirstName(), result.getLastName(),
                result.getMobilePhone(), result.getEMail(), result.getPhoto(), result.getGender());
        assertTrue(AccountProvider.getInstance().isLogin());
    }

    static ServerAPI api() {
        return DataProvider.getInstance().getServerAPI();
    }

    /** Subscribes the houses of city A (as the search screen does) and returns the subscription id. */
    static long subscribeCityA() throws IOException {
        SubscribedConditionObject condition = new SubscribedConditionObject();
        condition.SearchDataUnit = 1;
        condition.Addr_CityID = "A";
        condition.PurposeIDs = new Object[]{0};
        return Long.parseLong(api().subscribedCondition(condition).execute().body().getProcessId());
    }

    static void subscribeCommunity(long id) throws IOException {
        CommunityIdObject community = new CommunityIdObject();
        community.setId(id);
        api().communitySubscribed(community).execute();
    }

    static void followPriceCut(long hfid) throws IOException {
        PriceCut priceCut = new PriceCut();
        priceCut.setHFID(hfid);
        api().addPriceCut(priceCut).execute();
    }
}
