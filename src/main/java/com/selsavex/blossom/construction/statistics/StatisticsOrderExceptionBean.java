/*
 * Statistics event for order-taking exceptions with a fixed operation type. Callers fill the
 * content bean from getContentBean() before calling send(), because send() serializes that same
 * instance.
 */
package com.selsavex.blossom.construction.statistics;

public class StatisticsOrderExceptionBean extends StatisticsBean{
	private StatisticsOrderExceptionContentBean mContentBean = new StatisticsOrderExceptionContentBean();

	@Override
	protected String getOperateType() {
		return "接单异常";
	}

	@Override
	protected Object getContentObject() {
		return mContentBean;
	}

	public  StatisticsOrderExceptionContentBean getContentBean(){
		return mContentBean;
	}

}
