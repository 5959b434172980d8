/*
 * Declares OAuth2 access-token requests as annotated interface methods. Each @Action gives the
 * POST URL for a call, and each @Parameter gives the request parameter name that carries an
 * argument. The methods return void, so no result comes back to the caller directly.
 */
package com.selsavex.blossom.construction.service_api;

import com.android.volley.service_api.Action;
import com.android.volley.service_api.Method;
import com.android.volley.service_api.Parameter;

/**
 * Refresh and logout both send the access token together with an authorization code, while
 * obtaining a token sends only the user name and password.
 */
public interface Oauth2APIService {

	/**
	 * 根据用户名密码获取accessToken
	 * 
	 * @param userName
	 * @param pwd
	 */
	@Action(url = "https://oauth2.api.example/mobile-oauth2-service/access-token/authorize", method = Method.POST)
	public void getAccessToken(@Parameter(name = "user_name") String userName,
			@Parameter(name = "password") String pwd);
	
	/**
	 * 刷新accessToken时效
	 * 
	 * @param accessToken
	 * @param authorizationCode
	 */
	@Action(url = "https://oauth2.api.example/mobile-oauth2-service/access-token/refresh", method = Method.POST)
	public void refreshToken(@Parameter(name = "access_token") String accessToken,@Parameter(name = "authorization_code") String authorizationCode);
	
	/**
	 * 注销accessToken
	 * 
	 * @param accessToken
	 * @param authorizationCode
	 */
	@Action(url = "https://oauth2.api.example/mobile-oauth2-service/access-token/logout", method = Method.POST)
	public void postLogout(@Parameter(name = "access_token") String accessToken,@Parameter(name = "authorization_code") String authorizationCode);
}
