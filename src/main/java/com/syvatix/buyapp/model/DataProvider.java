/*
 * Builds and caches Retrofit ServerAPI clients with Gson conversion and 60-second connect and read
 * timeouts. The main client from getServerAPI has an interceptor that runs on every request. It
 * reads the stored token from AccountProvider and the last location from LocationDataProvider and
 * adds them with a fixed User-Agent and campaign headers, so a token saved later is sent without
 * rebuilding the client. init must supply a Context first; before that both getters return null.
 */
package com.syvatix.buyapp.model;

import android.content.Context;

import com.syvatix.buyapp.model.orm.AccountInfoRecord;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.AppConfig;

public class DataProvider {

    private static DataProvider mInstance = null;
    /**
     * Both clients are static and built on first use; later calls return the cached instance.
     */
    private static ServerAPI mServerAPI = null;
    private static ServerAPI mDynamicEndServerDataAPI = null;
    private static Context mContext;

    private DataProvider() {
    }

    public static DataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new DataProvider();
        }

        return mInstance;
    }

    /**
     * Only the first httpURL takes effect: once built, the cached client is returned whatever URL
     * is passed later. This client has no interceptor, so it sends no token, location or campaign
     * headers.
     */
    public ServerAPI getDynamicServerDataAPI(String httpURL) {
        if (mContext == null) {
            return null;
        }

        if (mDynamicEndServerDataAPI == null) {
            // Initialize server api builder
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(httpURL)
                    .addConverterFactory(GsonConverterFactory.create());

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);

            builder.client(okHttpClientBuilder.build());

            Retrofit retrofit = builder.build();
            mDynamicEndServerDataAPI = retrofit.create(ServerAPI.class);
        }

        return mDynamicEndServerDataAPI;
    }

    /** The system property buyapp.server points the app at another server (e.g. the stand-in in stubs/). */
    public static String serverUrl() {
        // Read once, when getServerAPI first builds its client; changing the property afterwards
        // does not affect that client.
        return System.getProperty("buyapp.server", "https://api.listings.example");
    }

    public ServerAPI getServerAPI() {
        if (mContext == null) {
            return null;
        }
        if (mServerAPI == null) {
            // Initialize server api builder
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(serverUrl())
                    .addConverterFactory(GsonConverterFactory.create());

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);

            // Add user agent and token midway
            okHttpClientBuilder.addInterceptor(chain -> {
                // Reads happen per request, so the headers follow the latest stored token and
                // location; with no stored location all three coordinates are 0.0.
                double[] coordinate = LocationDataProvider.getInstance().getCurrentLocation();

                Request.Builder b = chain.request().newBuilder();
                // Removing first leaves a single User-Agent value even if the request already set
                // one.
                b.removeHeader("User-Agent").addHeader("User-Agent", "ExampleApp_Android");

                // Add member token
                String memberToken = "";
                AccountInfoRecord accountInfoRecord = AccountProvider.getInstance().getAccountInfo();
                if (accountInfoRecord != null) {
                    memberToken = accountInfoRecord.memberToken;
                }
                // A blank or null token means no token header is sent.
                if (StringUtils.isNotBlank(memberToken)) {
                    b.addHeader("X-HF-Token", memberToken);
                }

                // Add location information
                b.addHeader("X-HF-Latitude", Double.toString(coordinate[LocationDataProvider.LATITUDE]));
                b.addHeader("X-HF-Longitude", Double.toString(coordinate[LocationDataProvider.LONGITUDE]));
                b.addHeader("X-HF-Altitude", Double.toString(coordinate[LocationDataProvider.ALTITUDE]));

                // Add UTM
                if (StringUtils.isNotBlank(AppConfig.utmSource)) {
                    // Each campaign value from AppConfig is read at request time and sent only
                    // when it is not blank.
                    b.addHeader("X-HF-UtmSource", AppConfig.utmSource);
                }

                if (StringUtils.isNotBlank(AppConfig.utmCampaign)) {
                    b.addHeader("X-HF-UtmCampaign", AppConfig.utmCampaign);
                }

                if (StringUtils.isNotBlank(AppConfig.utmMedium)) {
                    b.addHeader("X-HF-UtmMedium", AppConfig.utmMedium);
                }

                if (StringUtils.isNotBlank(AppConfig.utmTerm)) {
                    b.addHeader("X-HF-UtmTerm", AppConfig.utmTerm);
                }

                if (StringUtils.isNotBlank(AppConfig.utmContent)) {
                    b.addHeader("X-HF-UtmContent", AppConfig.utmContent);
                }

                // LTM
                if (StringUtils.isNotBlank(AppConfig.ltmContent)) {
                    b.addHeader("X-HF-LtmContent", AppConfig.ltmContent);
                }

                // Rebuilds with the original method and body, so request payloads pass through
                // unchanged.
                Request request = b.method(chain.request().method(), chain.request().body()).build();
                return chain.proceed(request);
            });

            builder.client(okHttpClientBuilder.build());

            Retrofit retrofit = builder.build();
            mServerAPI = retrofit.create(ServerAPI.class);
        }

        return mServerAPI;
    }

    /**
     * Must run before either getter. The interceptor also needs AccountProvider and
     * LocationDataProvider to be initialised, or it sends no token and zero coordinates.
     */
    public void init(Context applicationContext) {
        mContext = applicationContext;
    }
}
