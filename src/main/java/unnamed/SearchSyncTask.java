/*
 * Background task that fills the local search database with county, MRT and school data and
 * refreshes that data from the server. On the first run, or when a stored flag asks for it, it
 * parses three bundled JSON resources, saves their update times and rows, and marks each set as
 * initialized. Otherwise it reads the stored times. It then asks the server for the current times,
 * and for each set that is newer than the local one it saves the new time and downloads that set
 * from a host and path given in the response. The three update-time fields carry the local times
 * from doInBackground into that callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.APIResponseHandler;
import com.syvatix.buyapp.model.DataProvider;
import com.syvatix.buyapp.model.SyncDataProvider;
import com.syvatix.buyapp.model.dao.search.CountyDao;
import com.syvatix.buyapp.model.dao.search.MRTDao;
import com.syvatix.buyapp.model.dao.search.SchoolDao;
import com.syvatix.buyapp.model.gson.SearchDatabase;
import com.syvatix.buyapp.model.gson.ServerError;
import com.syvatix.buyapp.model.gson.status.City;
import com.syvatix.buyapp.model.gson.status.CountiesResult;
import com.syvatix.buyapp.model.gson.status.District;
import com.syvatix.buyapp.model.gson.status.MRTArea;
import com.syvatix.buyapp.model.gson.status.MRTLine;
import com.syvatix.buyapp.model.gson.status.MRTResult;
import com.syvatix.buyapp.model.gson.status.MRTStation;
import com.syvatix.buyapp.model.gson.status.School;
import com.syvatix.buyapp.model.gson.status.SchoolArea;
import com.syvatix.buyapp.model.gson.status.SchoolCity;
import com.syvatix.buyapp.model.gson.status.SchoolResult;
import com.syvatix.buyapp.model.gson.status.SchoolType;
import com.syvatix.buyapp.model.gson.status.SyncDataResult;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SearchSyncTask extends AsyncTask<Void, Void, Void> {

  public Context context;
  /**
   * Local update time of the counties set, compared in the sync callback with the server's time;
   * the MRT and school fields below play the same role.
   */
  public DateTime countiesUpdateTime;
  public DateTime mrtUpdateTime;
  public DateTime schoolUpdateTime;
  /**
   * Every stored and server update time must match this pattern, or parseDateTime throws at that
   * point.
   */
  public DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

  public SearchSyncTask(Context context) {
    this.context = context;
  }

  @Override
  public Void doInBackground(Void... voids) {
    SearchDatabase.getInstance(context);
    SharedPreferences preferences = context.getSharedPreferences("PREFERENCE_KEY_SEARCH_DATABASE_UPDATE", Context.MODE_PRIVATE);
    // The bundled sets are written on the first run, or when the database asks for an update;
    // later runs compare the server's times with the stored ones.
    if (preferences.getBoolean("PREFERENCE_KEY_SEARCH_DATABASE_UPDATE", false) || !SyncDataProvider.getInstance().isCountiesDataInitialized()) {
      // Each set goes through the same order: store its update time, keep it in a field for the
      // comparison below, write its rows, and then mark the set initialized.
      CountiesResult countiesResult = parseRaw(R.raw.data_county, CountiesResult.class);
      SyncDataProvider.getInstance().saveCountiesUpdateTime(countiesResult.getUpdateTime());
      countiesUpdateTime = dateFormatter.parseDateTime(countiesResult.getUpdateTime());
      saveCounties(countiesResult.getResults());
      SyncDataProvider.getInstance().saveCountiesDataInitial();

      MRTResult mrtResult = parseRaw(R.raw.data_mrt, MRTResult.class);
      SyncDataProvider.getInstance().saveMRTUpdateTime(mrtResult.getUpdateTime());
      mrtUpdateTime = dateFormatter.parseDateTime(mrtResult.getUpdateTime());
      saveMrtAreas(mrtResult.getResults());
      SyncDataProvider.getInstance().saveMRTDataInitial();

      SchoolResult schoolResult = parseRaw(R.raw.data_school, SchoolResult.class);
      SyncDataProvider.getInstance().saveSchoolUpdateTime(schoolResult.getUpdateTime());
      schoolUpdateTime = dateFormatter.parseDateTime(schoolResult.getUpdateTime());
      saveSchools(schoolResult.getResults());
      SyncDataProvider.getInstance().saveSchoolInitial();
    } else {
      // These stored times were saved by an earlier first run, and each must still parse with
      // dateFormatter.
      countiesUpdateTime = dateFormatter.parseDateTime(SyncDataProvider.getInstance().getCountiesUpdateTime());
      mrtUpdateTime = dateFormatter.parseDateTime(SyncDataProvider.getInstance().getMRTUpdateTime());
      schoolUpdateTime = dateFormatter.parseDateTime(SyncDataProvider.getInstance().getSchoolUpdateTime());
    }

    try {
      // enqueue hands the call off and returns, and the result is handled in the callbacks below.
      // On failure, all local data and times stay as they are.
      DataProvider.getInstance().getServerAPI().syncData()
          .enqueue(new APIResponseHandler<SyncDataResult>(context) {
            @Override
            public void success(final SyncDataResult syncDataResult) {
              // compareTo returns a value below zero only when the local time is earlier than the
              // server's, so equal times skip the download. The base URL is built from the
              // response's protocol and host, and the path is passed separately.
              if (countiesUpdateTime.compareTo(dateFormatter.parseDateTime(syncDataResult.getCounties().getUpdateTime())) < 0) {
                SyncDataProvider.getInstance().saveCountiesUpdateTime(syncDataResult.getCounties().getUpdateTime());
                loadCounties(new Uri.Builder()
                    .scheme(syncDataResult.getCounties().getProtocol())
                    .authority(syncDataResult.getCounties().getHost()).toString(), syncDataResult.getCounties().getPath());
              }
              if (mrtUpdateTime.compareTo(dateFormatter.parseDateTime(syncDataResult.getMRT().getUpdateTime())) < 0) {
                SyncDataProvider.getInstance().saveMRTUpdateTime(syncDataResult.getMRT().getUpdateTime());
                loadMrt(new Uri.Builder().scheme(syncDataResult.getMRT().getProtocol())
                    .authority(syncDataResult.getMRT().getHost()).toString(), syncDataResult.getMRT().getPath());
              }
              if (schoolUpdateTime.compareTo(dateFormatter.parseDateTime(syncDataResult.getSchools().getUpdateTime())) < 0) {
                SyncDataProvider.getInstance().saveSchoolUpdateTime(syncDataResult.getSchools().getUpdateTime());
                loadSchools(new Uri.Builder()
                    .scheme(syncDataResult.getSchools().getProtocol())
                    .authority(syncDataResult.getSchools().getHost()).toString(), syncDataResult.getSchools().getPath());
              }
            }

            @Override
            public void failure(ServerError serverError) {

            }
          });
    } catch (Error e) {
      Log.e("SyncSearchTask", "Can't call api in SyncSearchTask.");
    }

    return null;
  }

  /**
   * Opens a raw resource as UTF-8 and lets Gson map it onto the given type. The reader is closed
   * on return, and an IOException is rethrown unchecked as JsonIOException.
   */
  private <T> T parseRaw(int resId, Class<T> type) {
    try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(resId), StandardCharsets.UTF_8)) {
      return new Gson().fromJson(reader, type);
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }

  public final void loadCounties(String baseURL, String path) {
    DataProvider.getInstance().getDynamicServerDataAPI(baseURL)
        .getCounties(path)
        .enqueue(new APIResponseHandler<CountiesResult>(context) {
          @Override
          public void success(final CountiesResult result) {
            // Moves the database inserts off the callback and onto AsyncTask's default background
            // executor.
            AsyncTask.execute(() -> saveCountiesResult(result));
          }

          private void saveCountiesResult(CountiesResult result) {
            saveCounties(result.getResults());
          }

          @Override
          public void failure(ServerError serverError) {

          }
        });
  }

  public final void loadMrt(String baseURL, String path) {
    DataProvider.getInstance().getDynamicServerDataAPI(baseURL)
        .getMRT(path)
        .enqueue(new APIResponseHandler<MRTResult>(context) {
          @Override
          public void success(final MRTResult result) {
            AsyncTask.execute(() -> saveMrtResult(result));
          }

          private void saveMrtResult(MRTResult result) {
            saveMrtAreas(result.getResults());
          }

          @Override
          public void failure(ServerError serverError) {

          }
        });
  }

  public final void loadSchools(String baseURL, String path) {
    // The path may carry a query. Only its path part is sent as the path, and its CityID
    // parameter, or null if that is absent, is sent separately. Example: /list?CityID=3 sends
    // /list and 3.
    DataProvider.getInstance().getDynamicServerDataAPI(baseURL)
        .getSchools(Uri.parse(path).getPath(),
            Uri.parse(path).getQueryParameter("CityID"))
        .enqueue(new APIResponseHandler<SchoolResult>(context) {
          @Override
          public void success(final SchoolResult result) {
            AsyncTask.execute(() -> saveSchoolResult(result));
          }

          private void saveSchoolResult(SchoolResult result) {
            saveSchools(result.getResults());
          }

          @Override
          public void failure(ServerError serverError) {

          }
        });
  }

  /**
   * An empty list writes nothing. Otherwise all cities go in with one call, and then each city's
   * districts are inserted one by one.
   */
  public final void saveCounties(List<City> cities) {
    if (cities.isEmpty()) {
      return;
    }

    CountyDao countyDao = SearchDatabase.getInstance(context).getCountyDao();
    countyDao.insertCities(cities);
    for (City city : cities) {
      List<District> districts = city.getDistricts();
      for (District district : districts) {
        countyDao.insertDistrict(district);
      }
    }
  }

  public final void saveMrtAreas(List<MRTArea> mrtAreas) {
    if (mrtAreas.isEmpty()) {
      return;
    }

    MRTDao mrtDao = SearchDatabase.getInstance(context).getMRTDao();
    // Area names are also kept in preferences under four keys, chosen by which localized label the
    // name contains. The checks run in order, so the first match wins. An area that matches none
    // is only inserted, and a later area with the same label overwrites the earlier value.
    SharedPreferences.Editor editor = context.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE).edit();
    for (MRTArea mrtArea : mrtAreas) {
      mrtDao.insertMRT(mrtArea);
      if (mrtArea.getArea().contains(context.getString(R.string.search_by_mrt_label_taipei))) {
        editor.putString("PREFERENCE_KEY_MRT_AREA_TAIPEI", mrtArea.getArea());
      } else if (mrtArea.getArea().contains(context.getString(R.string.search_by_mrt_label_taoyuan))) {
        editor.putString("PREFERENCE_KEY_MRT_AREA_TAOYUAN", mrtArea.getArea());
      } else if (mrtArea.getArea().contains(context.getString(R.string.search_by_mrt_label_taichung))) {
        editor.putString("PREFERENCE_KEY_MRT_AREA_TAICHUNG", mrtArea.getArea());
      } else if (mrtArea.getArea().contains(context.getString(R.string.search_by_mrt_label_kaohsiung))) {
        editor.putString("PREFERENCE_KEY_MRT_AREA_KAOHSIUNG", mrtArea.getArea());
      }

      List<MRTLine> mrtLines = mrtArea.getMRTLines();
      for (MRTLine mrtLine : mrtLines) {
        mrtDao.insertLine(mrtLine);
        List<MRTStation> mrtStations = mrtLine.getMRTStations();
        for (MRTStation mrtStation : mrtStations) {
          mrtDao.insertStation(mrtStation);
        }
      }
    }
    // All preference edits are applied once, after every area has been inserted.
    editor.apply();
  }

  /**
   * Walks the city, area, type and school levels, inserting each level's rows before going down to
   * the next. An empty list writes nothing.
   */
  public final void saveSchools(List<SchoolCity> schoolCities) {
    if (schoolCities.isEmpty()) {
      return;
    }

    SchoolDao schoolDao = SearchDatabase.getInstance(context).getSchoolDao();
    schoolDao.insertSchoolCities(schoolCities);
    for (SchoolCity schoolCity : schoolCities) {
      List<SchoolArea> schoolAreas = schoolCity.getAreas();
      for (SchoolArea schoolArea : schoolAreas) {
        schoolDao.insertSchoolArea(schoolArea);
        List<SchoolType> schoolTypes = schoolArea.getSchoolTypes();
        for (SchoolType schoolType : schoolTypes) {
          schoolDao.insertSchoolType(schoolType);
          List<School> schools = schoolType.getSchools();
          for (School school : schools) {
            schoolDao.insertSchool(school);
          }
        }
      }
    }
  }

}
