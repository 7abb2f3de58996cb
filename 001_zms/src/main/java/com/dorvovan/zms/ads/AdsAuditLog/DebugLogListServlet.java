/*
 * Serves an HTML form that lists the debug log files found in the log directory, in the order
 * CalendarUtil.sortFilenamesByDate returns them. Submitting it sends the chosen name as logname to
 * the DebugLog action and shows the result in the frame named log.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@SuppressWarnings("all")

public class DebugLogListServlet extends HttpServlet {


	public void doGet( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException {
    
		res.setContentType("text/html");
        
        PrintWriter out = res.getWriter();
        out.println("<html><body>");
		try {
            // The logDir system property wins; the Debug section's logDir setting is read only
            // when the property is unset.
            String logDir = System.getProperty("logDir");
            if (null == logDir) {
            	logDir = ZMSProperties.getProperty("Debug", "logDir");
            }
            String[] list = getFileList(logDir);
            
            if ((null != list) && (list.length > 0)) {
            	out.println("<form target=\"log\" action=DebugLog method=GET>");
            	out.println("Select the Debug log to view: ");
            	// All comes first as the default choice; each option has no value attribute, so
            	// the file name it shows is also what the form submits.
            	out.println("<select name=logname><option>All");
                
            	StringBuffer buf = new StringBuffer(128);
            	for( int i = 0; i < list.length; ++i ) {
                    String name = list[i];
                    buf.append("<option>").append(name);
            	}
            	out.println(buf.toString());
            	out.println("</select> <input type=submit value=Submit></form>");
            } else {
            	out.println("No Debug information to display at this time");
            }
		} catch (Exception e) {
			// An error is only printed to standard error; the page is still closed below.
			e.printStackTrace();
		}
		out.println("</body></html>");
        
		out.close();
        
	}


	private String[] getFileList( String dirName ) {
    
      	File file = new File(dirName);
      	// the debug logs, as the admin service lists them (LogFilenameFilter knows no debug type)
      	String[] list = file.list( new DebugLogFilenameFilter() );
      
        // File.list gives null when the directory is missing or cannot be read, and the page then
        // shows the no-information message.
        if ((null != list) && (list.length > 0)) {
            list = CalendarUtil.sortFilenamesByDate(list);
        }
        
		return list;
        
	}
    
}
