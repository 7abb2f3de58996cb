/*
 * Serves a two-row frameset. The top 10% loads AlarmForwardLogList, whose form targets the frame
 * named "log". The bottom 90% is that frame: it starts on Default and then shows the log the user
 * picks.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AlarmForwardLogFrameServlet extends HttpServlet {

	/**
	 * Process the HTTP Get request
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

		out.println("<html>");
		out.println("<FRAMESET rows=\"10%,90%\">");
		out.println("<FRAME src=\"AlarmForwardLogList\" name=\"query\">");
		out.println("<FRAME src=\"Default\" name=\"log\">");
		out.println("</FRAMESET></html>");

		out.close();
	}
}
