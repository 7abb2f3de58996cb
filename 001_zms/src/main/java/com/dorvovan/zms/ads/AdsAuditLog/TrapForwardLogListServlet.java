/*
 * Renders an HTML form listing trap-forward log files from the log directory, with an extra All
 * choice first. Submitting sends the chosen name as logname to TrapForwardLog, shown in the frame
 * named log. The directory comes from the logDir system property, falling back to the Debug
 * section's logDir setting.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lists the current TrapForward logs.
 */
public class TrapForwardLogListServlet extends HttpServlet {

	/**
	 * Creates a list of current trap forward logs.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		res.setContentType("text/html");
		PrintWriter out = res.getWriter();
		out.println("<html><body>");
		try {
		    String logDir = System.getProperty("logDir");
		    // The system property wins; the configured value is read only when the property is
		    // absent.
		    if (null == logDir) {
		        logDir = ZMSProperties.getProperty("Debug", "logDir");
		    }
		    String[] list = getFileList(logDir);
		    if(list != null && list.length > 0) {
		        out.println("<form target=\"log\" action=TrapForwardLog method=GET>");
		        out.println("Select the TrapForward log to view: ");
		        out.println("<select name=logname><option>All");
		        StringBuffer buf = new StringBuffer(128);
		        // Options are written without closing tags: All comes first, then each name in the
		        // order getFileList returns.
		        for (int i = 0; i < list.length; 
		        			i++) {
					String name = list[i];
					buf.append("<option>").append(name);
				}
		        out.println(buf.toString());
		        out.println("</select> <input type=submit value=Submit></form>");
		    }
		    else {
		        out.println("No TrapForward information to display at this time");
		    }
		} catch (Exception e) {
			// Any failure, such as a null directory setting, is only printed to the server log;
			// the page still gets its closing tags.
			e.printStackTrace();
		}
		out.println("</body></html>");
		out.close();
	}
	
	private String[] getFileList(String logDir) {
	    File file = new File(logDir);
	    // File.list returns null when the path is not a readable directory; names are kept or
	    // dropped by LogFilenameFilter for the trap-forward log type.
	    String[] list = file.list(new LogFilenameFilter(ZMSRequestTypes.ADS_LIST_TRAP_FORWARD_LOGS));
	    if (list != null && list.length > 0)
	    {
	    	list = CalendarUtil.sortFilenamesByDate( list );
	    }
	    return list;
	}

}
