/*
 * Renders the picker page for alarm-forward logs. It takes the log directory from the logDir
 * system property, or from the Debug section of ZMSProperties when that property is unset. It
 * lists the matching files through LogFilenameFilter, sorts them by date and emits a GET form to
 * AlarmForwardLog that targets the "log" frame, with All as the first option. When no files match,
 * it prints a notice instead.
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

public class AlarmForwardLogListServlet extends HttpServlet {

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		response.setContentType("text/html");
		PrintWriter out = response.getWriter();

		out.println("<html><body>");

		try {
			// Get the log directory
			String sDir;
			sDir = System.getProperty("logDir");
			if (null == sDir) {
				// not set as a system property, use the prop file
				sDir = ZMSProperties.getProperty("Debug", "logDir");
			}
			String[] sFiles = getFileList(sDir);

			// File.list returns null when the directory is missing or unreadable, so both null and
			// empty lead to the notice.
			if (null != sFiles && sFiles.length > 0) {
				out
						.println("<form target=\"log\" action=AlarmForwardLog method=GET>");
				out.println("Select the AlarmForward log to view: ");
				out.println("<select name=logname><option>All");

				StringBuffer buffer = new StringBuffer(128);

				for (int i = 0; i < sFiles.length; i++) {
					String sName = sFiles[i];

					// Each name becomes the option text, and the selected text is sent as the
					// logname parameter.
					buffer.append("<option>").append(sName);
				}

				out.println(buffer.toString());
				out.println("</select> <input type=submit value=Submit></form>");

			} else {
				out
						.println("No AlarmForward information to display at this time");
			}

		} catch (Exception e) {
			// Errors only go to stderr; the closing tags below are still written.
			e.printStackTrace();
		}

		out.println("</body></html>");
		out.close();
	}

	/*
	 * getFileList This method will create the String array of log file names
	 * from the log directory.
	 */
	private String[] getFileList(String dir) {
		File file = new File(dir);

		String[] list = file.list(new LogFilenameFilter(ZMSRequestTypes.ADS_LIST_ALARM_FORWARD_LOGS));

		// Sort by date.
		if (null != list && list.length > 0) {
			list = CalendarUtil.sortFilenamesByDate(list);
		}

		return list;
	}
}
