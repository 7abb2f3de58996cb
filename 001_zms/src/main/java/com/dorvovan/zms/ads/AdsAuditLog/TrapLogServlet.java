/*
 * Serves the contents of trap log files as plain text. The directory is resolved from the logDir
 * system property or, failing that, the Debug logDir setting, then listed with the trap log filter
 * and sorted through CalendarUtil. The trimmed logname parameter selects one file by exact name; a
 * missing, empty or All value writes every listed file in sequence.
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
 * This is a helper servlet that displays the content of the
 * currently selected Trap log.
 */
 public class TrapLogServlet extends HttpServlet {

	/**
	 * Returns a text plain type of the contents of the selected
	 * currently Trap log.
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
            // When the directory yields no matching files, a single notice is printed instead of
            // any log content.
            String[] list = getFileList(logDir);
    	    if(list != null && list.length > 0) {
	    		String logName = req.getParameter("logname");
	    		if (null != logName) {
	    			logName = logName.trim();
	    		}
	    		for( int i = 0; i<list.length; i++ ) {
	    			String name = list[i];
		        	if(null != logName && !logName.equals("All") && !logName.equals("")) {
		        		if(logName.equals(name)) {
		        			StringBuffer buf = new StringBuffer();
                            // The full path joins the directory and file name with a slash, so
                            // logDir /opt/logs and name trap.log give /opt/logs/trap.log.
                            buf.append(logDir).append("/").append(name);
                            ReadFile(out, buf.toString());
		   		    		// Names in one directory listing are unique, so stopping after the
		   		    		// first match skips no other matching file.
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
        		out.println("No trap information to display at this time");
            }
    	} catch (Exception e) {
    		// Exceptions such as a null directory setting or a file that cannot be opened are
    		// printed to the server log; the writer is still closed below.
    		e.printStackTrace();
    	}
    	out.close();
	}
	
	private String[] getFileList(String logDir) {
	    File file = new File(logDir);
	    String[] list = file.list(new LogFilenameFilter(ZMSRequestTypes.ADS_LIST_TRAP_LOGS));
	    if (list != null && list.length > 0)
	    {
	    	list = CalendarUtil.sortFilenamesByDate( list );
	    }
        return list;
	}
	
	/**
	 * Streams the file line by line into the response; an empty file produces the placeholder line
	 * so the reader sees why nothing appeared.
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
			out.println(" No entries in the Trap Log");
		}
		buf.close();
	}

}
