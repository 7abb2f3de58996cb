/*
 * Renders the Debug service settings as an HTML form and writes posted integer values back through
 * Debug.setServiceLevel. doGet only renders the form. doPost first applies each request parameter
 * whose name matches a known key, then renders. The key list is built once from
 * Debug.getServicesMap, sorted, and kept in varNames across requests. The out field is shared
 * between the request methods and generateTable, and doGet and doPost are synchronized so one
 * request cannot replace the writer while another is rendering.
 */
package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.common.utils.Sort;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DebugServlet extends HttpServlet
{
	String location = null;
	
	Vector varNames = null;

	PrintWriter out = null;

	public DebugServlet()
	{
		super();
	}

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		getLocation();
	}
	
	
	private void getLocation()
	{
		Properties sp = System.getProperties();
		String str = sp.getProperty("ConfigServiceLocation");
		if (str != null) { // replace the first two characters of the location with "http"
			StringBuffer buf = new StringBuffer(str.length()+2);
			buf.append("http").append(str.substring(2));
			location = buf.toString();
		}
		else {
			location = "http" + "://" + "localhost" + ':'
                                     + "7001";
		}
	}//end getLocation

	public synchronized void doGet( HttpServletRequest req, HttpServletResponse res )
			throws ServletException, IOException
	{
		Debug.trace("CommonService", 2, "DebugServlet.doGet()");

		res.setContentType( "text/html" );
		// generateTable prints to this field, so it must be set before that call.
		out = res.getWriter();
		generateTable();
		out.close();
	}

	public synchronized void doPost( HttpServletRequest req, HttpServletResponse res )
		throws ServletException, IOException
	{
		Debug.trace("CommonService", 2, "DebugServlet.doPost()");
		res.setContentType( "text/html" );
		out = res.getWriter();
		try {
		
			// Check if the map has been created
			if (varNames == null) {
		
				// Create the map
				HashMap smap = Debug.getServicesMap();
				Debug.trace("CommonService", Debug.INFO, smap);
				generateSortedList(smap);
			}
		
			// varNames is non-null here because it was built either above or on an earlier
			// request.
			int count = varNames.size();
			for (int i = 0; i < count; i++) {
				String service = (String) varNames.elementAt(i);
				String level = req.getParameter(service);
				// getParameter will return null on an unpopulated field
				if (level != null) {			
					try {
						// Handles only Integer values not string
						Integer val = Integer.valueOf(level);
						Debug.setServiceLevel(service, val);
					}
					catch (Exception e) {
					}
				}
			}
		}
		catch (Exception e) {
			Debug.katch("CommonService", e);
		}
		
		generateTable();
		out.close();
	}

	public void generateTable()
	{

		out.println("<html><body bgcolor=#8080f0>");
        out.println("<form action=" + location + "/Debug method=POST>");
        out.println("Modify a Variable or Service by changing its value<br>");
        out.println("<table>");
        out.println("<th>Variable</th><th>Value</th>");
		// Get the hash map from Debug class
		HashMap smap = Debug.getServicesMap();
		Debug.trace("CommonService", Debug.INFO, smap);
		// The list is built only on the first call, so keys added to the map later never appear in
		// the form.
		generateSortedList(smap);
  
		StringBuffer buf = new StringBuffer(256);
		int count = varNames.size();
		for (int i = 0; i < count; i++) {

			String key = (String) varNames.elementAt(i);
			try {
				// getServiceLevel casts the map value to Integer, so a String-valued entry throws
				// here and is removed from varNames.
				int level = Debug.getServiceLevel(key);
				buf.append("<tr><td><b>").append(key).append("</b></td>");
				buf.append("<td><input type=text name=").append(key);
				buf.append(" value=").append(level).append("></td></tr>");
			}
			catch (Exception e) {
				// non-integer entries are dropped from the list
				varNames.remove(i);
				// After the removal, the next key shifts into slot i, so the index and count are
				// stepped back to visit it.
				i--;
				count--;
			}
		}
        out.println(buf.toString());
		out.println("</table>");
		out.println("<input type=submit value=Submit></form>");
		out.println("</body></html>");
	}
	
	private void generateSortedList(HashMap smap) {
	
		// Generate an vector that can be sorted by position
		if (varNames == null) {
	
			varNames = new Vector(20);
			
			Iterator iter = smap.keySet().iterator();
	
			while (iter.hasNext()) {	
				String attr = (String) iter.next();		
				varNames.addElement(attr);
			}
	
	    	// Sort the objects based on a string comparison
			Sort.sort(varNames, new StringCompare());
		}
	}

  
  class StringCompare implements Comparator {
   
    public int compare(Object obj1, Object obj2) {

      int result = 0;

      // The comparator returns 1 only when the first string is greater, and 0 otherwise, including
      // for null or non-String arguments. For example, ("b","a") gives 1 and ("a","b") gives 0.
      if ((obj1 != null) && (obj2 != null)) {
        try {
          String row1 = (String)obj1;
          String row2 = (String)obj2;

          if (row1.compareTo(row2) > 0) {
            result = 1;
          }
        }
        catch (Exception e) {
        }
      }

      return result;
    }

    public boolean equals(Object obj2) {
        return false;
    }
  }// end inner class
  

}
