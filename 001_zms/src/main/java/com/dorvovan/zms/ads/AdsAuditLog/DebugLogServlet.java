/*
 * Streams debug log files as plain text. With no logname, a blank one or All, it prints every
 * matching file one after another in sorted order; otherwise it prints only the listed file whose
 * name equals logname exactly. The directory lookup matches the list page. The filter and the name
 * used in messages come from two protected methods, so a subclass can serve another log type by
 * overriding them.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@SuppressWarnings("all")

public class DebugLogServlet extends HttpServlet {


	public void doGet( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException {
    
		res.setContentType("text/plain");
        
        PrintWriter out = res.getWriter();

        try {
            String logDir = System.getProperty("logDir");
            if (null == logDir) {
            	logDir = ZMSProperties.getProperty("Debug", "logDir");
            }
            String[] list = getFileList(logDir);
    
            if ((null != list) && (list.length > 0)) {
                // The requested name is compared only with the filtered listing and is never
                // opened on its own, so a name that is not a listed log prints nothing at all.
                String logName = req.getParameter("logname");
                if (null != logName) {
                	logName = logName.trim();
                }
            
            	for( int i = 0; i < list.length; ++i ) {
            	    String name = list[i];
            	    // null is tested first so equals is never called on a missing parameter; after
            	    // trimming, an empty string counts as All.
            	    if ((null == logName) || logName.equals("All") || logName.equals("")) {
            	    	StringBuffer buf = new StringBuffer();
            	    	buf.append(logDir).append("/").append(name);
            	    	ReadFile(out, buf.toString());
            	    } else if (logName.equals(name)) {
            	    	StringBuffer buf = new StringBuffer();
                	    buf.append(logDir).append("/").append(name);
                	    ReadFile(out, buf.toString());
            	        // File names in one directory are unique, so the loop can stop at the
            	        // first match.
            	        break;
            	    }
            	}
            } else {
            	out.println("No " + getLogName() + " information to display at this time");
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		// The stream is closed even after an error, keeping whatever was printed before it.
		out.close();
        
	}


	private String[] getFileList( String dirName ) {
    
      	File file = new File(dirName);
      	String[] list = file.list( getFilenameFilter() );
      
        if ((null != list) && (list.length > 0)) {
            list = CalendarUtil.sortFilenamesByDate(list);
        }
        
		return list;
        
	}


	private void ReadFile( PrintWriter out, String filename ) throws Exception {
    
    	BufferedReader buf = new BufferedReader(new FileReader(filename));
        boolean hasData = false;
        String str = buf.readLine();
        while (null != str) {
        	out.println(str);
            hasData = true;
            str = buf.readLine();
        }
        // An empty file gets a one-line note, so each log shown produces at least one line.
        if (!hasData) {
        	out.println(" No entries in the " + getLogName() + " Log");
        }
        buf.close();
        
	}

	/** The files this page lists and shows. */
	protected FilenameFilter getFilenameFilter() {
		return new DebugLogFilenameFilter();
	}

	/** The log's name in the page's messages. */
	protected String getLogName() {
		return "Debug";
	}

}
