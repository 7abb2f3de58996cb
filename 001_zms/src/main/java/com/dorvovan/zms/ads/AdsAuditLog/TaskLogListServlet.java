/*
 * Serves an HTML form that lists the task log files in the log directory, sorted by
 * CalendarUtil.sortFilenamesByDate. Submitting it sends the chosen name as logname to the TaskLog
 * action and shows the result in the frame named log. The directory is found as on the debug
 * pages, including the fallback to the Debug section's logDir setting.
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

public class TaskLogListServlet extends HttpServlet {


    public TaskLogListServlet() { }

    public void doGet(HttpServletRequest req,HttpServletResponse res) throws ServletException, IOException {

        res.setContentType("text/html");

        PrintWriter out = res.getWriter();
        out.println("<html><body>");
		try {
			// The system property takes precedence over the configured value.
			String logDir = System.getProperty("logDir");
                        if (null == logDir) {
                            logDir = ZMSProperties.getProperty("Debug", "logDir");
                        }

			String[] list = getFileList(logDir);
            
            	if ((null != list) && (list.length > 0)) {
            		out.println("<form target=\"log\" action=TaskLog method=GET>");
            		out.println("Select the Task log to view: ");
            		out.println("<select name=logname><option>All");
                
            		StringBuffer buf = new StringBuffer(128);
            		// Options carry no value attribute, so the submitted logname is the file name
            		// itself, or All.
            		for (int i = 0; i < list.length; i++) {
                        String name = list[i];
                        buf.append("<option>").append(name);
            		}
            		out.println(buf.toString());
            		out.println("</select> <input type=submit value=Submit></form>");
            	} else {
            		out.println("No Task information to display at this time");
            	}
		} catch (Exception e) {
			e.printStackTrace();
		}
		out.println("</body></html>");

		out.close();
    } //end of do get() method


    private String[]getFileList(String dirName) {

        File file = new File(dirName);
        // Only names ending in _Task.log, with underscores at indexes 4 and 8 and another after
        // index 9, are kept.
        String[] list = file.list(new TaskFilenameFilter());

        // A null from File.list, as for a missing directory, skips sorting and leads to the
        // no-information message.
        if ((null != list) && (list.length > 0)) {
            list = CalendarUtil.sortFilenamesByDate(list);
        }

            return list;

    } //end of get file list task

} //end of task log list servlet class
