/*
 * Holds the names of SharedPreferences files and keys; BaseActivity reads the access token through
 * StatusInfoSPF and U_token.
 */
package com.selsavex.blossom.construction;

public class AppConfig {
    /**
     * StatusInfoSPF and UserInfoSPF name the same file, so entries written through either end up
     * in one preferences store.
     */
    public static final String StatusInfoSPF = "UserInfo";
    public static final String UserInfoSPF = "UserInfo";

    /*******用户属性*******/
    // 是否已经登录
    public static final String S_isLogin = "is_login";

    public static final String CurrProjectInfo = "curr_project_info";
    public static final String ProjectStageList = "project_state_list";



    /*******用户信息配置*******/
    public static final String U_userinfo = "suerinfo";
    public static final String U_account = "U_account";
    public static final String U_token = "access_token";
    public static final String U_authorizationCode = "authorizationCode";
}
