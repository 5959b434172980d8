/*
 * Holds an exception's full stack trace as text. generateExceptionStr captures the trace, and Gson
 * serializes it as the event content when the event is sent.
 */
package com.selsavex.blossom.construction.statistics;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StatisticsOrderExceptionContentBean{
	private String mExceptionStr;

	public void  generateExceptionStr(Exception e){
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		e.printStackTrace(printWriter);
		mExceptionStr = stringWriter.getBuffer().toString();
	}
}
