/*
 * Answers every HTTP method with the same minimal HTML document, because it overrides service
 * rather than a single doGet.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves an empty HTML page.
 */

@SuppressWarnings("all")

public class DefaultServlet extends HttpServlet {


	public void service( HttpServletRequest req, HttpServletResponse res  ) throws IOException {
    
		res.setContentType("text/html");
        
        PrintWriter out = res.getWriter();
        out.println("<html></html>");
        
		out.close();
        
	}
}
