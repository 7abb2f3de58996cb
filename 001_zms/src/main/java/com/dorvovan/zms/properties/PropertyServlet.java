/*
 * Serves an HTML page for viewing and editing the cached property files held by ZMSProperties. A
 * GET without a propFile parameter lists the supported files in a selection form, and a GET with
 * one renders that file's properties as an editable table. A POST with data other than "0" writes
 * each submitted value back through ZMSProperties.setProperty and then re-renders the table. Both
 * handlers share the out and varNames fields, which is why doGet and doPost are synchronized.
 */
package com.dorvovan.zms.properties;

import com.dorvovan.zms.common.basics.Debug;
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
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PropertyServlet extends HttpServlet {
    
    public void init (ServletConfig conf) throws ServletException {
        super.init(conf);
        
        // Computes the form action base once per servlet instance, so every later form posts to
        // the same location.
        getLocation();
    }
    
    private void getLocation() {
        Properties sp = System.getProperties();
        
        String str = sp.getProperty("ConfigServiceLocation");
        
        if (str != null ) {
            StringBuffer buf = new StringBuffer(str.length()+2);
            buf.append("http").append(str.substring(2));
            location = buf.toString();
        } else {
            /*
             * no configured location, fall back to the local default
             */
            location = "http://localhost:7001";
        }
    }
    
    public synchronized void doGet(HttpServletRequest req, 
            HttpServletResponse res) throws ServletException, IOException {
        
        
        Debug.trace("CommonService", 2, "PropertyServlet.doGet()");
        
        res.setContentType("text/html");
        // Stored in a field rather than passed along because generateFileList and generateTable
        // write to it directly.
        out = res.getWriter ();
        String val = req.getParameter("propFile");
        
        System.out.println("propFile: "+val);
        // With no propFile parameter the file picker is shown; otherwise the named file's table is
        // shown directly.
        if (null == val) {
            generateFileList();
        } else {
            generateTable(val);
        }
        
        out.close();
    }
    
    
    private void generateFileList() {
        out.println ("<html><form action="+location+
                "/Properties method=POST>");
        out.println("Please select a Property file<br>");
        
        /*
         * data=0 marks a submission that carries no property updates
         */
        out.println ("<input type=hidden name=data value=0>");
        out.println("<select name=propFile>");
        
        int count = ZMSProperties.fileList.length;
        
        for (int i = 0; i < count; i++) {
            out.println("<option>"+ZMSProperties.fileList[i]);
        }
        
        out.println ("</select><input type=submit value=Submit></form>" +
        "</html>");
    }
    
    public synchronized void doPost(HttpServletRequest req, HttpServletResponse res) 
    throws ServletException, IOException {
        
        Debug.trace("CommonService", 2, "PropertyServlet.doPost()");
        
        res.setContentType("text/html");
        out = res.getWriter ();
        
        String propFile = req.getParameter("propFile");
        String data = req.getParameter("data");
        
        // The picker form sends data=0 and the table form sends the file name, so only a table
        // submission reaches the update branch.
        if (!data.equals("0")) {
            // updating properties
            
            try {
                // Rebuilds varNames from the file's current keys, so only property names already
                // in the cache are read from the request; other parameters are ignored.
                generateSortedList(ZMSProperties.getPropertyList(propFile));
                int count = varNames.size();
                
                for (int i = 0; i < count; i++) {
                    String attrName = (String)varNames.elementAt(i);
                    
                    String val = req.getParameter(attrName);
                    
                    // A key missing from the request leaves its cached value unchanged.
                    if (val != null)
                        ZMSProperties.setProperty(propFile,attrName,val);
                }
            } catch (Exception e) {
                // Any exception is logged and the loop stops, but the table below is still
                // rendered.
                Debug.katch("CommonService", e);
            }
        }
        
        // Re-renders from the cache, so the page shows the values just set.
        generateTable(propFile);
        out.close();
    }
    
    public void generateTable(String filename) {
        
        out.println ("<html><body bgcolor=#8080f0>");
        
        // this is where we tell the Servlet to get
        // the updates in the next form
        
        out.println("<form action="+location+
                "/Properties method=POST>");
        
        // we need to keep track of what properties file
        // we were working on in the next form
        out.println("<input type=hidden name=propFile value=\""+
                escapeHtml(filename)+"\">");
        
        /*
         * a data value other than 0 marks a submission with property updates
         */
        out.println ("<input type=hidden name=data value=\""+escapeHtml(filename)+"\">");
        
        out.println("Modify a Property by changing its value<br>");
        out.println("<table>");
        out.println("<th>Property</th><th>Value</th>");
        
        HashMap pmap  = ZMSProperties.getPropertyList(filename);
        Debug.trace("CommonService", 3, pmap);
        
        // Orders the rows by property name; varNames is overwritten, so it only reflects the most
        // recent call.
        generateSortedList(pmap);
        
        // one row per property: its name and an editable text field
        // holding its current value
        StringBuffer buf  = new StringBuffer(256);
        
        int count = varNames.size();
        
        for (int i = 0; i < count; i++) {
            String key = (String)varNames.elementAt(i);
            String val = (String)pmap.get(key);
            
            buf.append("<tr><td><b>");
            buf.append(escapeHtml(key)).append("</b></td>");
            buf.append("<td><input type=text name=\"").append(escapeHtml(key));
            buf.append("\" value=\"");
            // Each input is named after its key, which is what doPost later looks up with
            // getParameter.
            buf.append(escapeHtml(val)).append("\"></td></tr>");
        }
        
        out.println (buf.toString());
        
        out.println ("</table>");
        out.println("<input type=submit value=Submit></form>");
        out.println ("</body></html>");
        
    }
    
    // escapes text for use in HTML content and quoted attribute values
    private static String escapeHtml(String text) {
        // A null argument becomes the text "null" through String.valueOf, so a missing value
        // renders as that word.
        String str = String.valueOf(text);
        StringBuffer buf = new StringBuffer(str.length() + 16);
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                // Other characters pass through unchanged, e.g. a"<b becomes a&quot;&lt;b.
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
    
    private void generateSortedList(HashMap map) {
        varNames = new Vector(20);      
        
        Iterator iter = map.keySet().iterator();
        
        while (iter.hasNext()) {
            String attr = (String)iter.next();
            varNames.addElement(attr);
        }
        
        Sort.sort(varNames, new StringCompare());
    }
    
    class StringCompare implements Comparator {
        public int compare(Object obj1, Object obj2) {
            // Returns 1 only when the first string sorts after the second; every other case,
            // including null or non-String arguments, yields 0.
            int result = 0;
            
            if ((obj1 == null) || (obj2 == null) ) {
                return result;
            }
            
            try {
                String row1 = (String)obj1;
                String row2 = (String)obj2;
                
                if (row1.compareTo(row2) > 0)
                    result = 1;
            }catch (Exception e) {}
            
            return result;
        }
        
        public boolean equals(Object obj2) {
            return false;
        }
    }
    
    /**
     * Set once in init, while varNames and out are replaced on each request.
     */
    String location = null;
    Vector varNames = null;
    PrintWriter out = null;
}
