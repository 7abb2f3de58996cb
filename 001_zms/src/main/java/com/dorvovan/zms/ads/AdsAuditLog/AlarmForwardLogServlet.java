package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AlarmForwardLogServlet extends HttpServlet {

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		response.setContentType("text/plain");
		PrintWriter out = response.getWriter();

		try {
			// Get the log directory
			String sDir;
			sDir = System.getProperty("logDir");
			// Must resolve to the same directory as the list servlet so the chosen name is found.
			if (null == sDir) {
				// not set as a system property, use the prop file
				sDir = ZMSProperties.getProperty("Debug", "logDir");
			}
			String[] sFiles = getFileList(sDir);

			if (null != sFiles && sFiles.length > 0) {
				// The user is using the list select to make the request.
				String logName = request.getParameter("logname");
				if (null != logName) {
					logName = logName.trim();
				}

				for (int i = 0; i < sFiles.length; i++) {
					String sName = sFiles[i];
					// Determine if we need this file.
					if (null == logName || logName.equals("All")
							|| logName.equals("")) {
						// write this guy out
						StringBuffer buffer = new StringBuffer();
						buffer.append(sDir).append("/").append(sName);
						ReadFile(out, buffer.toString());
						continue;
					}
					// Only a name present in the filtered list is read, so arbitrary paths from
					// the request are not opened.
					if (logName.equals(sName)) { // write this guy out
						StringBuffer buffer = new StringBuffer();
						buffer.append(sDir).append("/").append(sName);
						ReadFile(out, buffer.toString());
						break;
					}
				}

			} else {
				out
						.println("No AlarmForward information to display at this time");
			}

		} catch (Exception e) {
			// An error mid-stream leaves whatever was already written in the response.
			e.printStackTrace();
		}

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

	/*
	 * ReadFile This method will get a PrintWriter and read in the file into the
	 * writer.
	 */
	private void ReadFile(PrintWriter out, String filename) throws Exception {

		// Lines are copied unchanged; an empty file yields a single notice line.
		BufferedReader buf = new BufferedReader(new FileReader(filename));
		String str;
		boolean val = false;

		str = buf.readLine();

		while (str != null) {
			// Write out every line read and if this is
			// not the end, loop again.
			out.println(str);
			val = true;

			// Read Next Line
			str = buf.readLine();
		}

		if (val == false) {
			out.println(" No entries in the AlarmForward Log");
		}

		// Reached only when no read fails; an exception skips the close.
		buf.close();
	}

}
