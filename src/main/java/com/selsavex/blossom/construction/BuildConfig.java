package com.selsavex.blossom.construction;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selsavex.blossom.construction.zxpt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod_zxpt";
  public static final int VERSION_CODE = 78;
  public static final String VERSION_NAME = "2.2.24";
  public static final String APP_MODEL = "APP_MODE_SH";
  public static final String CHANNEL = "test";
  public static final String GETUI_BIND_HOST = "http://push.example/push-notification-service/";
  public static final String HOST = "http://construction.example/mobile-construction-service/";
  public static final String HOST_OAUTH2 = "https://oauth2.example/mobile-oauth2-service/";
  public static final String IMAGE_SERVER = "http://image.example/image-service";
  public static final String JIA_APP_ID = "com.selsavex.app.worksite.android";
  public static final String JIA_ERP_API_VERSION = "1.1.0";
  public static final String JIA_ERP_APP_VERSION = "1.0.0";
  public static final String JIA_OAUTH2_API_VERSION = "1.1.0";
  public static final boolean LOG_DEBUG = false;
  public static final String QJ_APP_UPGRADE_REST_API_HOST = "http://package.example/mobile-package-service/";
  public static final String QJ_GETUI_BIND_HOST = "http://push.example/push-notification-service/";
  public static final String QJ_IMAGE_REST_API_HOST = "http://image.example/";
  public static final String QJ_OAUTH_REST_API_HOST = "http://oauth2.example/mobile-oauth2-service/";
  public static final String QJ_ZXERP_REST_API_HOST = "http://construction.example/mobile-construction-service/";
  public static final String UPDATE_HOST = "http://package.example/mobile-package-service/";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
