package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class will create a frameset for Trap
 * logs.
 */
 public class TrapLogFrameServlet extends HttpServlet {

	/**
	 * This method creates a frameset for later
	 * population by TrapLogListServlet and TrapLogServlet.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
    	res.setContentType("text/html");
    	PrintWriter out = res.getWriter();
    	out.println("<html>");
    	out.println("<FRAMESET rows=\"10%,90%\">");
    	// The frame names "query" and "log" matter: the TrapLogList form targets the frame named
    	// "log".
    	out.println("<FRAME src=\"TrapLogList\" name=\"query\">");
    	// The log frame shows "Default" until a Trap log is selected.
    	out.println("<FRAME src=\"Default\" name=\"log\">");
    	out.println("</FRAMESET></html>");
    	out.close();
	}

}
