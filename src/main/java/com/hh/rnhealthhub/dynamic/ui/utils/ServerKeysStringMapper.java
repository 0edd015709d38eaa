/*
 * Translates between server-side module and component keys and the local names used in the app.
 * getLocalMappedString turns server keys into local names, while getComponentNameMapping and
 * getModuleNameMapping turn local names back into component (_DATA) and module keys. Each method
 * checks its cases in order and returns the input unchanged when nothing matches, including null
 * or empty input.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import com.hh.rnhealthhub.utils.StringUtils;

public class ServerKeysStringMapper {


    public static String getLocalMappedString(String serverKey) {
          /* dashboard, services, hamburger, offers articles, my record, quick access, tip of the day and profile panel*/
        if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("DASHBOARD")) {
            return "dashboard";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("HAMBURGER")) {
            return "hamburger";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("SERVICES")) {
            return "services";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equals("MYRECORDS")) {
            return "my_records";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("OFFERS_DATA")) {
            return "offer";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("QUICKACCESS_DATA")) {
            return "quicklink";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("TIPOFDAY_DATA")) {
            return "tipoftheday";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("PROFILE_PANEL_DATA")) {
            return "userinfo";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("SERVICES_DATA")) {
            return "services";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("SIDEMENU_DATA")) {
            return "menu";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equals("MYRECORDS_DATA")) {
            return "myrecords";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("SIDEMENU_FOOTER")) {
            // SIDEMENU_FOOTER and ARTICLE have no case in either reverse method, so
            // "sidemenu_footer" and "article" pass back unchanged.
            return "sidemenu_footer";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("ARTICLE")) {
            return "article";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("BOTTOMBAR")) {
            return "bottom_bar";
        }
        return serverKey;
    }

    public static String getComponentNameMapping(String serverKey) {
        if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("offer")) {
            return "OFFERS_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("quicklink")) {
            return "QUICKACCESS_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("tipoftheday")) {
            return "TIPOFDAY_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("my_records")) {
            return "MYRECORDS_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("myrecords")) {
            return "MYRECORDS_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("menu")) {
            return "SIDEMENU_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("userinfo")) {
            return "PROFILE_PANEL_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("services")) {
            return "SERVICES_DATA";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("bottom_bar")) {
            return "BOTTOMBAR_DATA";
        }
        return serverKey;
    }

    public static String getModuleNameMapping(String serverKey) {
        // Only dashboard, my_records, hamburger, services and bottom_bar have module keys;
        // component names such as "offer" return unchanged.
        if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("dashboard")) {
            return "DASHBOARD";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("my_records")) {
            return "MYRECORDS";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("hamburger")) {
            return "HAMBURGER";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("services")) {
            return "SERVICES";
        } else if (StringUtils.isNotEmpty(serverKey) && serverKey.equalsIgnoreCase("bottom_bar")) {
            return "BOTTOMBAR";
        }
        return serverKey;
    }
}
