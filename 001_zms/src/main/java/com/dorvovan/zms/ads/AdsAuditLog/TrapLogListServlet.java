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
 * This is a simple implementation of a
 * select form. It lists the Trap log files
 * found in the log directory.
 * If the "All" option is selected, all files will be shown.
 */
public class TrapLogListServlet extends HttpServlet {

	/**
	 * This method displays an HTML select box
	 * with the current list of Trap logs.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		res.setContentType("text/html");
		PrintWriter out = res.getWriter();
		out.println("<html><body>");
		try {
		    // The logDir system property takes priority, and the ZMSProperties Debug setting is
		    // used only when it is not set.
		    String logDir = System.getProperty("logDir");
		    if (null == logDir) {
		        logDir = ZMSProperties.getProperty("Debug", "logDir");
		    }
		    String[] list = getFileList(logDir);
		    if(list != null && list.length > 0) {
		        // The form submits to TrapLog and shows the result in the "log" frame.
		        out.println("<form target=\"log\" action=TrapLog method=GET>");
		        out.println("Select the Trap log to view: ");
		        // "All" is always listed first, and TrapLogServlet treats it as a request to print
		        // every file.
		        out.println("<select name=logname><option>All");
		        StringBuffer buf = new StringBuffer(128);
		        for (int i = 0; i < list.length; 
		        			i++) {
					String name = list[i];
					buf.append("<option>").append(name);
				}
		        out.println(buf.toString());
		        out.println("</select> <input type=submit value=Submit></form>");
		    }
		    else {
		        out.println("No trap information to display at this time");
		    }
		} catch (Exception e) {
			// On failure the error is only printed, and the page still gets its closing tags.
			e.printStackTrace();
		}
		out.println("</body></html>");
		out.close();
	}
	
	private String[] getFileList(String logDir) {
	    File file = new File(logDir);
	    // The '}' filter argument is what keeps Trap logs apart from the '~' files listed by the
	    // TrapForward servlets.
	    String[] list = file.list(new LogFilenameFilter(ZMSRequestTypes.ADS_LIST_TRAP_LOGS));
	    // File.list returns null for a missing or unreadable directory, which is why both null and
	    // empty are checked.
	    if (list != null && list.length > 0)
	    {
	    	list = CalendarUtil.sortFilenamesByDate( list );
	    }
	    return list;
	}

}
