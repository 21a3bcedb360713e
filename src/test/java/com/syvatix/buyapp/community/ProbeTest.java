package com.syvatix.buyapp.community;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        TestServer.restart();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyCommunityDetailActivity.class);
        intent.putExtra("BUNDLE_PARAMETER_COMMUNITY_ID", 5001L);
        BuyCommunityDetailActivity a = Robolectric.buildActivity(BuyCommunityDetailActivity.class, intent).setup().get();
        TestServer.await(() -> a.viewModel.getTradeInfoResults().getValue() != null);
        TestServer.await(() -> a.binding.photoList.getAdapter() != null && a.binding.photoList.getAdapter().getItemCount() > 0);
        System.out.println("TITLE " + a.binding.titleText.getText() + " PRICE " + a.binding.priceText.getText() + " ADDR " + a.binding.addressText.getText()
            + " M " + a.binding.valueLabel2.getText() + " B " + a.binding.valueLabel3.getText() + " D " + a.binding.valueLabel4.getText()
            + " chart " + a.binding.trendLayout.getChildCount() + " trades " + a.binding.photoList.getAdapter().getItemCount()
            + " onsale " + (a.binding.featureList.getAdapter() == null ? -1 : a.binding.featureList.getAdapter().getItemCount()));
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
        }
    }
}
