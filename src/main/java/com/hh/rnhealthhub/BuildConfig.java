package com.hh.rnhealthhub;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galsavik.hh.doctor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 227;
  public static final String VERSION_NAME = "1.0.227";
  public static final String BASE_URL = "UitjGYMSTpfeUJATvyfpJICDFRMNc2C/1VHtkLfBk1oIqwCRt1mw0RKiKh/o6nHN";
  public static final boolean IS_SCREENSHOT_DISABLED = true;
  public static final boolean IS_DATABASE_ENCRYPT = Boolean.parseBoolean("true");
  public static final int DB_VERSION = 2;
  public static final String SHORT_URL_KEY = "nAiLFINcq+BjNG2uAhWeZZrNJOK7fxI+Xtp6qLAowv7zP0IqK2LSzETX+sCFyBbi";
  public static final String DOWNLOAD_URL = "UitjGYMSTpfeUJATvyfpJICDFRMNc2C/1VHtkLfBk1oIqwCRt1mw0RKiKh/o6nHN";
  public static final String UPLOAD_URL = "vM7sOz8/sIPCn1LYoXirr6/qQMxS/Wzt+qM8dCt24Tc79VO/dw/Hh2LdCNclCLqA";
  public static final String BOOK_A_TEST_BASE_URL = "vM7sOz8/sIPCn1LYoXirr+yIh7eSZH6YVsbPsjc2hCV+2wHKaLS4ls0kk2OkF67x";
  public static final String SELF_SIGNUP_URL = "wdZag1HAbhY9027E1MPbPVDfTODTrKvJWmp5qdOt1XXwT85mKwekTG6NmfXSxHiI";
  public static final String JIO_MEET_BASE_URL = "eDwFfU/p+ub7UVhAgy43ZpXjmmw+YZGNbVWnOS6JCCsIqwCRt1mw0RKiKh/o6nHN";
  public static final String DYNAMIC_UI_BASE_URL = "vM7sOz8/sIPCn1LYoXirr2A32ujfxbnqs86HYUXdjo84peESblFXK2LJ6wfxPtj5";
  public static final String CLEVER_TAP_ACCOUNT_ID = "FwyWkBrNK+FywXXGISinsA==";
  public static final String CLEVER_TAP_ACCOUNT_TOKEN = "6xK3cay2AAyfLDvMoj02dw==";
  public static final String PLACES_API_KEY = "e0HinIyHdIbhiObeLyN6w2E3/3GKRPAraGZJjN5WqjiL16GeCzgyureqqJ+8IjWm";
  public static final String URL_MANAGED_HEALTH_DASHBOARD = "3dsEIl2J6Mcn5cj//vfz2AwTyiYYC0qYC3xbcgrCeg8HeAB43pNNT0Hp2JUxWu0UsyTR9hX5PiAfEX/OtSHrMg==";
  public static final String DB_NAME = "rnhealthhub.db";
  public static final String GCM_SENDER_ID = "cPQksIVvmdbf5JE73Ds3Sg==";
  public static final String SERVICE_LISTING_BASE_URL = "vM7sOz8/sIPCn1LYoXirr0en2ZZOmNBdsxr9eSyP9xvdNFPpU8LzwvP2O+eC/Ob/";
}
