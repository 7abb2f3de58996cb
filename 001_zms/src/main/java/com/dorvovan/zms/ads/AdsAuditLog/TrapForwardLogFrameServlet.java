package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Creates a frameset for the forward log home page.
 */
 public class TrapForwardLogFrameServlet extends HttpServlet {

	/**
	 * Creates a frameset for the forward log home page.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
    	res.setContentType("text/html");
    	PrintWriter out = res.getWriter();
    	out.println("<html>");
    	// The top frame gets 10% of the height for the picker form and the rest goes to the log
    	// output.
    	out.println("<FRAMESET rows=\"10%,90%\">");
    	// The frame names "query" and "log" matter: the list servlet's form posts into the frame
    	// named "log".
    	out.println("<FRAME src=\"TrapForwardLogList\" name=\"query\">");
    	// The log frame starts on "Default" until a log is chosen from the list.
    	out.println("<FRAME src=\"Default\" name=\"log\">");
    	out.println("</FRAMESET></html>");
    	out.close();
	}

}
