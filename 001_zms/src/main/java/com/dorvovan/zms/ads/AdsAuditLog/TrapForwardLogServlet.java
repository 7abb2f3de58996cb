/*
 * Writes trap-forward log files as plain text, chosen by the logname parameter that the list form
 * sends. It lists the same directory with the same filter and sort, then copies either the one
 * file whose name equals logname or, when logname is missing, blank or All, every listed file in
 * turn. Each file is copied line by line by ReadFile into the shared response writer.
 */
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

/**
 * Displays the current TrapForward log.
 */
 public class TrapForwardLogServlet extends HttpServlet {

	/**
	 * Displays the current TrapForward log.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
	    res.setContentType("text/plain");
    	PrintWriter out = res.getWriter();
    	try {
			String logDir = System.getProperty("logDir");
	        if (null == logDir) {
	            logDir = ZMSProperties.getProperty("Debug", "logDir");
	        }
    		String[] list = getFileList(logDir);
    		if(list != null && list.length > 0) {
	    		// Trimmed so a value such as " a.log " still matches; a name not in the list
	    		// leaves the response empty.
	    		String logName = req.getParameter("logname");
	    		if (null != logName) {
	    			logName = logName.trim();
	    		}
	    		for( int i = 0; i<list.length; i++ ) {
	    			String name = list[i];
		        	// With logName set to a real name, only the matching entry is read and the
		        	// loop stops; otherwise every entry is appended one after another.
		        	if(null != logName && !logName.equals("All") && !logName.equals("")) {
		        		if(logName.equals(name)) {
		        			StringBuffer buf = new StringBuffer();
		        			buf.append(logDir).append("/").append(name);
		        			ReadFile(out, buf.toString());
		   		    		break;
		   		    	}
		        	}
		        	else {
		        		StringBuffer buf = new StringBuffer();
		        		buf.append(logDir).append("/").append(name);
	        			ReadFile(out, buf.toString());
		        	}
	    		}
    		}
    		else {
        		out.println("No TrapForward information to display at this time");
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	out.close();
	}
	
	private String[] getFileList(String logDir) {
	    File file = new File(logDir);
	    String[] list = file.list(new LogFilenameFilter(ZMSRequestTypes.ADS_LIST_TRAP_FORWARD_LOGS));
	    if (list != null && list.length > 0)
	    {
	    	list = CalendarUtil.sortFilenamesByDate( list );
	    }
	    return list;
	}
	
	/**
	 * Copies each line of the file; a file with no lines yields a single placeholder message
	 * instead. An open or read failure goes up to doGet, which logs it and writes no further
	 * files.
	 */
	private void ReadFile(PrintWriter out, String filename) throws Exception {
		BufferedReader buf = new BufferedReader(new FileReader(filename));
		String str;
		boolean hasData = false;
		while (null != (str = buf.readLine())) {
			out.println(str);
			hasData = true;
		}
		if (!hasData) {
			out.println(" No entries in the TrapForward Log");
		}
		buf.close();
	}

}
