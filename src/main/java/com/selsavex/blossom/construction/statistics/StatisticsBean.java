/*
 * Serves as the base for statistics events sent to the server. A subclass supplies an operation
 * type and a content object. send() serializes that content to JSON with Gson and posts it through
 * ServiceApi.sendStatistics, along with the current project id.
 */
package com.selsavex.blossom.construction.statistics;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.google.gson.Gson;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;

public abstract class StatisticsBean {
	protected abstract String getOperateType();

	protected abstract Object getContentObject();


	public void send() {
		try {
			Gson gson = new Gson();
			// The project id is parsed from the current project info, or is 0 when no project is
			// set. A non-numeric id throws NumberFormatException, which the catch block below
			// handles. Both response callbacks ignore the outcome.
			RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), new UI_Handler<JsonResponse>() {
				@Override
				public void onResponse(JsonResponse responseObj) {
				}

				@Override
				public void onErrorResponse(VolleyError error) {
				}
			}).sendStatistics(ConstructApp.getInstance().getCurrProjectInfo() != null ? Integer.parseInt(ConstructApp.getInstance()
					.getCurrProjectInfo().getProject_id()) : 0, getOperateType(), gson.toJson(getContentObject()));
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception thrown while building or issuing the request is printed and then
			// reported through StatisticsManager instead of reaching the caller.
			StatisticsManager.getInstance().sendException(e);
		}

	}
}
