package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.common.utils.Sort;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Log Manager Servlet version.  This just displays the current state of the
 * logs in the system.  To perform an update to the file name, post with the
 * button pushed.
 */

public class LogManagerServlet extends HttpServlet {

	/**
	* Variable to hold a vector of sorted variable names.
	*/
	Vector varNames = null; // variable name list

	/**
	 * Writer for the current response.
	 */
	PrintWriter out = null;

	/**
	 * Get handler for the servlet.
	 *
	 * @param req Servlet request object.
	 * @param res Servlet response object.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {
                        
                        
            Debug.trace("CommonService", 2, "LogManagerServlet.doGet()");
		res.setContentType("text/html");
		// The writer is kept in an instance field shared by all requests, so requests
		// hold the servlet lock while it is in use.
		synchronized (this) {
		out = res.getWriter();
		generateView();
		out.close();
		}
        }

        
	/**
	 * Post handler for servlet.  Rolls the log files over to the current
	 * prepend date before displaying the page.
	 *
	 * @param req Servlet request object.
	 * @param res Servlet response object.
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {
                Debug.trace("CommonService", 2, "LogManagerServlet.doPost()");
		res.setContentType("text/html");
		synchronized (this) {
		out = res.getWriter();
	    try {
                    // Rolls every Log immediately, independent of the timer thread; failures are
                    // logged and the page is still shown.
                    LogManager.updateFiles();
                } catch (Exception e) {
                    Debug.katch("CommonService", e);
                }
		generateView();
		out.close();
		}
	}
    
	/**
	 * Perform the work of displaying the page.
	 */
	public void generateView() {

		out.println("<html><body bgcolor=#8080f0>");
		out.println("<form action=LogManager method=POST>");
		out.println("Log Manager running = " + LogManager.getRunning());

		// START TABLE
		out.println("<br><table>");
		out.println("<th>Base Log Filename</th>");
		// The live registry is returned, not a copy.
		Hashtable logs = LogManager.getLogList();
		generateSortedList(logs);

		StringBuffer buf = new StringBuffer(256);

		int count = varNames.size();
		for (int i = 0; i < count; i++) {
			String key = (String) varNames.elementAt(i);
			// Base names are written into the HTML without escaping.
			buf.append("<tr><td><b>").append(key).append(
				"</b></td></tr>");

		}

		out.println(buf.toString());
		// END TABLE
		out.println("</table>");

		out.println("To force the files to update the prepend date immediately,");
		out.println("press the 'Manual Override' button below.<br>");

		out.println("<input type=submit value=\"Manual Override\"></form>");

		out.println("</body></html>");

	}

	/**
	 * Generate a sorted list of the base filenames of the Log files.
	 *
	 * @param      smap   The Hashtable of Log files.
	 */
	private void generateSortedList(Hashtable smap) {
		// generate sorted list for attributes
		if (varNames == null) {
			varNames = new Vector(8);
			Iterator iter = smap.keySet().iterator();
			while (iter.hasNext()) {
				String attr = (String) iter.next();

				varNames.addElement(attr);
			}

			Sort.sort(varNames, new StringCompare());
		}
	}

	/**
	 * A class used to perform comparisons between two String instances.
	 *
	 */
	class StringCompare implements Comparator {

		/**
		 * Compare two Strings and return the result.
		 *
		 * @param	obj1
		 * @param	obj2
		 * @return	int
		 */
		public int compare(Object obj1, Object obj2) {
			// Returns only 1 or 0, never negative, so the order relies on how Sort uses the
			// result.
			int result = 0;
			if (obj1 != null && obj2 != null) {
				try {
					String row1 = (String) obj1;
					String row2 = (String) obj2;

					if (row1.compareTo(row2) > 0) {
						result = 1;
					}
				} catch (Exception e) {
				}
			}
			return result;
		}

		/**
		 * Always returns false.
		 *
		 * @param	obj2
		 * @return	boolean
		 */
		public boolean equals(Object obj2) {
			// Reports no comparator as equal to this one, including itself.
			return false;
		}

	}

}
