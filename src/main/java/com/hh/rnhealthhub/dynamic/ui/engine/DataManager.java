/*
 * Static helpers that move dynamic UI component data between remote endpoints, bundled raw JSON
 * files and the RoomDatabaseManager singleton store, which is the only state they share. The two
 * bulk fetch methods walk layout records, read the ref-data entries from each layout's JSON, call
 * each ref URL through a freshly built repository, and insert or update the returned records whose
 * component name matches the ref's data mapping. The single-component fetch goes through the
 * repository and fills a module's component from the first returned record. The load methods read
 * from storage, seeding it from bundled JSON the first time a module and component pair is
 * requested.
 */
package com.hh.rnhealthhub.dynamic.ui.engine;

import android.content.Context;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.repository.disk.DiskDataSourceImpl;
import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.data.repository.network.DashboardDataSourceNetworkImpl;
import com.hh.rnhealthhub.data.repository.network.DashboardRepository;
import com.hh.rnhealthhub.data.repository.network.DashboardRepositoryImpl;
import com.hh.rnhealthhub.data.repository.network.RefData;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;
import com.hh.rnhealthhub.dynamic.ui.resources.DynamicUiUrlConstants;
import com.hh.rnhealthhub.dynamic.ui.resources.LayoutBeanHelper;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseModule;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {
  // Maps a module/component pair to its bundled raw JSON resource; returns "" when none matches.
  private static String getPreshippedJson(Context context, String moduleName, String componentName) throws IOException {
    // Every exit before the final read returns this empty string, and
    // loadComponentDataForLayoutWithVersion treats an empty result as no bundled file.
    String ans = "";
    if(context == null ||
            !StringUtils.isNotEmpty(moduleName)
            || !StringUtils.isNotEmpty(componentName)){
      return ans;
    }

    // Left unassigned because each branch below either assigns it or returns, so it is definitely
    // assigned by the read at the end.
    int rawFileJsonIds;

    // Names are matched exactly and case-sensitively, so "ARTICLES" matches but "articles" falls
    // through to the final else and yields "".
    if ("dashboard".equals(moduleName)){

      if(componentName.equals("offer")){
        rawFileJsonIds = R.raw.offer_data;

      } else if(componentName.equals("tipoftheday")){
        rawFileJsonIds = R.raw.tip_of_day;

      } else if(componentName.equals("quicklink")){
        rawFileJsonIds = R.raw.quicklinks_data;

      } else if(componentName.equals("horizontalView")){
        rawFileJsonIds = R.raw.popular_feature_data;

      } else if(componentName.equals("popularFeatures")){
        rawFileJsonIds = R.raw.article_data;

      } else if(componentName.equals("smart")){
        rawFileJsonIds = R.raw.smart_data;
      } else {

        return ans;
      }
    } else if ("services".equals(moduleName)){

      if(componentName.equals("services")){
        rawFileJsonIds = R.raw.services_data;

      } else {

        return ans;
      }
    } else if ("my_records".equals(moduleName)){

      if(componentName.equals("myrecords")){
        rawFileJsonIds = R.raw.myrecords_data;

      } else {

        return ans;
      }
    } else if(("hamburger").equals(moduleName)){

      if(componentName.equals("menu")){

        rawFileJsonIds = R.raw.side_menu;
      } else if(componentName.equals("userinfo")){
        rawFileJsonIds = R.raw.side_menu_profile;
      } else {

        return ans;
      }
    } else if(("ARTICLES").equals(moduleName)){

      if(componentName.equals("healthtip")){

        rawFileJsonIds = R.raw.healthtip_data;
      }  else {

        return ans;
      }
    } else if(("bottom_bar").equals(moduleName)){

      if(componentName.equals("bottom_bar")){

        rawFileJsonIds = R.raw.bottom_bar_data;
      }  else {

        return ans;
      }
    } else {
      return ans;
    }


    // Any IOException from reading the raw resource propagates to the caller.
    ans  = LayoutBeanHelper.getPreshippedRawJson(context, rawFileJsonIds);

    return ans;
  }



  /**
   * For each layout with non-null JSON, fetches every ref URL found in it and upserts the matching
   * records; a JSONException from one malformed layout ends the loop, so later layouts are not
   * processed.
   */
  public static void fetchAllModuleComponentDataForUiAppId(List<DynamicLayoutBo> layoutBoList, String uiAppVersion) throws JSONException {
    // A new repository is built on every call; nothing is kept between calls.
    DashboardDataSourceNetworkImpl networkDataSource = new DashboardDataSourceNetworkImpl();
    DiskDataSourceImpl diskDataSource = new DiskDataSourceImpl();

    DashboardRepository dashboardRepository = new DashboardRepositoryImpl(networkDataSource, diskDataSource);



    for (final DynamicLayoutBo dynamicLayoutBo : layoutBoList) {

      String responseJson = dynamicLayoutBo.getLayoutJson();

      // Layout records with null JSON are skipped without error.
      if(responseJson != null){
        JSONObject jsonObject = new JSONObject(responseJson);

       //as normal modules have ref on the layout json itself.
        Map<String, RefData> refDataList = LayoutBeanHelper.getRefData(dynamicLayoutBo.getModuleName(), jsonObject);


        if(refDataList != null && !refDataList.isEmpty()){
          //get the data req and save it in db.

          for(Map.Entry<String, RefData> entry : refDataList.entrySet()){
            // for each of the ref data, fetch it through network and save it in db.

            RefData refData = entry.getValue();

            if(refData != null && StringUtils.isNotEmpty(refData.getRefDataURL())){

              String refDataUrl = refData.getRefDataURL();


              // The ref URL is appended to BASE_URL as is, with no separator added, so the stored
              // ref path must already fit the base.
              refDataUrl = DynamicUiUrlConstants.BASE_URL + refDataUrl;

              Api api = new Api(refDataUrl);
              api.setUiAppVersion(uiAppVersion);
              api.setModuleName(dynamicLayoutBo.getModuleName());
              // The data mapping, not the component name, is sent as the component; the filter
              // below compares against the same mapping.
              api.setComponentName(refData.getDataMapping());
              api.setModuleVersionNo(dynamicLayoutBo.getVersion());

              //fetch data from this url.
              List<DynamicDataBo> dynamicDataBoList = dashboardRepository.fetchAllModuleComponentDataForUiAppId(api);

              if(dynamicDataBoList != null && !dynamicDataBoList.isEmpty()){


                for(DynamicDataBo dynamicDataBo : dynamicDataBoList){

                  // Records whose component name differs from the mapping are dropped;
                  // getDataMapping() is dereferenced here, so a ref with a URL must also carry a
                  // mapping.
                  if(refData.getDataMapping().equals(dynamicDataBo.getComponentName())){

                    // Keeps the layout's own component name on the record next to the mapped name
                    // it was fetched under.
                    dynamicDataBo.setComponentNameWithoutMapper(refData.getComponentName());
                    String dataUiAppVersion = dynamicDataBo.getUiAppVersion();
                    String moduleNameWithoutOtherData = dynamicDataBo.getModuleReferenceName();
                    String layoutVersionNo = dynamicDataBo.getLayoutVersionNo();
                    String componentName = dynamicDataBo.getComponentName();
                    String versionNo = dynamicDataBo.getVersion();

                    // The lookup key comes entirely from the returned record, not from the request
                    // values set on the Api.
                    DynamicDataBo dynamicDataBoPrev = RoomDatabaseManager.getInstance().getDataBoForSpecificComponentVersionNo(dataUiAppVersion,
                            moduleNameWithoutOtherData, layoutVersionNo, componentName, versionNo);


                    // Inserts a first copy; otherwise the new and previous records both go to
                    // updateAndSave.
                    if(dynamicDataBoPrev == null){
                      RoomDatabaseManager.getInstance().save(dynamicDataBo);
                    } else {

                      RoomDatabaseManager.getInstance().updateAndSave(dynamicDataBo, dynamicDataBoPrev);

                    }


                  }
                }

              }



            }
          }

        }





      }





    }
  }

  /**
   * Same flow as fetchAllModuleComponentDataForUiAppId, except that each request also carries
   * partnerId and a component version.
   */
  public static void fetchAllModuleComponentFormDataForUiAppId(List<DynamicLayoutBo> layoutBoList, String uiAppVersion, String partnerId) throws JSONException {
    DashboardDataSourceNetworkImpl networkDataSource = new DashboardDataSourceNetworkImpl();
    DiskDataSourceImpl diskDataSource = new DiskDataSourceImpl();

    DashboardRepository dashboardRepository = new DashboardRepositoryImpl(networkDataSource, diskDataSource);



    for (final DynamicLayoutBo dynamicLayoutBo : layoutBoList) {

      String responseJson = dynamicLayoutBo.getLayoutJson();

      if(responseJson != null){
        JSONObject jsonObject = new JSONObject(responseJson);

        //as normal modules have ref on the layout json itself.
        Map<String, RefData> refDataList = LayoutBeanHelper.getRefData(dynamicLayoutBo.getModuleName(), jsonObject);


        if(refDataList != null && !refDataList.isEmpty()){
          //get the data req and save it in db.

          for(Map.Entry<String, RefData> entry : refDataList.entrySet()){
            // for each of the ref data, fetch it through network and save it in db.

            RefData refData = entry.getValue();

            if(refData != null && StringUtils.isNotEmpty(refData.getRefDataURL())){

              String refDataUrl = refData.getRefDataURL();


              refDataUrl = DynamicUiUrlConstants.BASE_URL + refDataUrl;

              Api api = new Api(refDataUrl);
              api.setUiAppVersion(uiAppVersion);
              api.setModuleName(dynamicLayoutBo.getModuleName());
              api.setComponentName(refData.getDataMapping());
              api.setPartnerId(partnerId);
              api.setModuleVersionNo(dynamicLayoutBo.getVersion());
              // Component version and module version are both taken from the layout record's
              // version.
              api.setComponentVersion(dynamicLayoutBo.getVersion());

              //fetch data from this url.
              List<DynamicDataBo> dynamicDataBoList = dashboardRepository.fetchAllModuleComponentDataForUiAppId(api);

              if(dynamicDataBoList != null && !dynamicDataBoList.isEmpty()){


                for(DynamicDataBo dynamicDataBo : dynamicDataBoList){

                  if(refData.getDataMapping().equals(dynamicDataBo.getComponentName())){

                    dynamicDataBo.setComponentNameWithoutMapper(refData.getComponentName());
                    String dataUiAppVersion = dynamicDataBo.getUiAppVersion();
                    String moduleNameWithoutOtherData = dynamicDataBo.getModuleReferenceName();
                    String layoutVersionNo = dynamicDataBo.getLayoutVersionNo();
                    String componentName = dynamicDataBo.getComponentName();
                    String versionNo = dynamicDataBo.getVersion();

                    DynamicDataBo dynamicDataBoPrev = RoomDatabaseManager.getInstance().getDataBoForSpecificComponentVersionNo(dataUiAppVersion,
                            moduleNameWithoutOtherData, layoutVersionNo, componentName, versionNo);


                    if(dynamicDataBoPrev == null){
                      RoomDatabaseManager.getInstance().save(dynamicDataBo);
                    } else {

                      RoomDatabaseManager.getInstance().updateAndSave(dynamicDataBo, dynamicDataBoPrev);

                    }


                  }
                }

              }



            }
          }

        }





      }





    }

  }

  /**
   * Fetches one component's data through the repository and, when any comes back, fills the
   * component taken from baseModule; DataAlreadyUpdatedException and JSONException are declared
   * for callers to handle.
   */
  public static BaseComponent fetchLatestDataFromRemoteForModuleWithVersion(BaseModule baseModule, String uiAppVersion, String moduleReferenceName,
                                                                            String layoutVersionNo, String moduleName, String componentRefName
                                                                            , String urlEndString, String partnerId)
          throws DataAlreadyUpdatedException, JSONException {
    DashboardDataSourceNetworkImpl networkDataSource = new DashboardDataSourceNetworkImpl();
    DiskDataSourceImpl diskDataSource = new DiskDataSourceImpl();

    DashboardRepository dashboardRepository = new DashboardRepositoryImpl(networkDataSource, diskDataSource);

    urlEndString = DynamicUiUrlConstants.BASE_URL + urlEndString;

    // Looked up before the fetch so the same object is returned whether or not data arrives; an
    // empty or null list returns it unchanged.
    BaseComponent baseComponent = baseModule.getModules().get(componentRefName);


    List<DynamicDataBo> dynamicDataBoList = dashboardRepository.fetchComponentDataFromRemoteSyncWithSave(uiAppVersion, moduleReferenceName, layoutVersionNo
            , moduleName, componentRefName, urlEndString, partnerId);


    if(dynamicDataBoList != null && !dynamicDataBoList.isEmpty()){


      // Only the first record is used; with three returned records, index 0 populates the
      // component and the others are ignored.
      TemplateManager.populateModuleData(baseComponent, baseModule, dynamicDataBoList.get(0));

    }

    return baseComponent;
  }

  /**
   * Returns the stored record for this module, version and component. When storage holds nothing
   * yet, it first seeds storage from bundled JSON, if a bundled file exists. An empty
   * moduleName returns null without touching storage.
   */
  public static DynamicDataBo loadComponentDataForLayoutWithVersion(Context context, String moduleName, String moduleVersion
          , String componentName) throws IOException, JSONException {
    // Stays null when moduleName is empty, which is the documented null return.
    DynamicDataBo dynamicDataBo = null;
    if(StringUtils.isNotEmpty(moduleName)){


      // Presence is checked without a version, while the read at the end adds moduleVersion, so
      // seeding depends on the pair alone but the result also depends on the version.
      boolean isAvailable = RoomDatabaseManager.getInstance().isComponentDataPresentInStorage(moduleName, componentName);

      if(!isAvailable){

        // A pair with no bundled mapping yields "", so nothing is seeded and the read below runs
        // against storage as it is.
        String jsonString = getPreshippedJson(context, moduleName, componentName);

        if(StringUtils.isNotEmpty(jsonString)){

          JSONObject jsonObject =new JSONObject(jsonString);
          //read the json and store non-ui stuffs in db..

          dynamicDataBo = LayoutBeanHelper.getDynamicDataBo(componentName, moduleName, moduleVersion, jsonObject);

          // Sync time is stored as a string of epoch milliseconds.
          dynamicDataBo.setLastSyncTime(System.currentTimeMillis() + "");

          RoomDatabaseManager.getInstance().save(dynamicDataBo);
        }

      }

      // Always re-read from storage, even right after seeding, so the caller gets the stored copy
      // rather than the parsed object.
      dynamicDataBo = RoomDatabaseManager.getInstance().getComponentDataForModuleVersion(moduleName, moduleVersion, componentName);
    }

    return dynamicDataBo;
  }

  /**
   * Loads each named component of the module given by layoutMetaRef into a map keyed by component
   * name; empty names and null results are left out, and a repeated name keeps one entry.
   */
  public static Map<String, DynamicDataBo> loadComponentsDataForLayoutWithVersion(Context context, String layoutMetaRef,
                                       String moduleVersion, List<String> dataComponentsToBuild) throws IOException, JSONException {

    Map<String, DynamicDataBo> resultMap = new HashMap<>();

    // A null or empty module reference or an empty list gives an empty map; dataComponentsToBuild
    // must not be null.
    if(context == null ||
            !StringUtils.isNotEmpty(layoutMetaRef)
            || dataComponentsToBuild.isEmpty()){
      return resultMap;
    }

    for(String componentName : dataComponentsToBuild){
      if(StringUtils.isNotEmpty(componentName)){
        DynamicDataBo dynamicDataBo = loadComponentDataForLayoutWithVersion(context, layoutMetaRef, moduleVersion, componentName);

        if(dynamicDataBo != null){
          resultMap.put(componentName, dynamicDataBo);
        }
      }
    }




    return resultMap;
  }

}
