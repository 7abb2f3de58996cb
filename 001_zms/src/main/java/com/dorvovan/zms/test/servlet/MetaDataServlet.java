/*
 * Serves an HTML editor for one cached metadata table. A GET turns each cached attribute into a
 * row, sorts the rows by attribute name and renders them as form inputs, with the table name in a
 * hidden field. The POST from that form rebuilds the same sorted rows, writes the submitted values
 * into them by position, and echoes them back as a read-only table. Both handlers write through
 * the shared out field, which output and the comparator also use, so each request sets it before
 * anything else.
 */
package com.dorvovan.zms.test.servlet;

import com.dorvovan.zms.common.utils.Sort;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsData.MetaDataCache;
import com.dorvovan.zms.test.data.MetaDataRow;
import com.dorvovan.zms.test.oper.GenOper;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** <P> This class acts as the main interface for a user to access any Metadata
 *  on the system.  The servlet is designed to receive the tablename which the
 *  user would like to view, and display the entire table.   This will include
 *  all attributes, and metadata values.  If the user chooses to edit and save
 *  the contents of a table, then this servlet also handles the processing of
 *  the submitted values.</P> 
 */

public class MetaDataServlet extends HttpServlet {

    public void init(ServletConfig config) throws ServletException {

        super.init(config);
        // The service connection is configured from JVM system properties filtered by
        // getProperties, so those properties must be set before the servlet is first loaded.
        oper = new GenOper(this.getProperties());
    }

    /**
     * Copies only the listed keys, and only those present in the system properties; an absent key
     * is left out rather than stored, so the result may be empty.
     */
    public Properties getProperties() {
        Properties sp = System.getProperties();
        Properties cliProps = new Properties();

        String[] props = {"JNDIUsername",
                "JNDIPassword",
                "InitialContextFactory",
                "AdminServiceLocation",
                "DataServiceLocation",
                "ConfigServiceLocation",
                "NetworkServiceLocation",
                "PerformanceServiceLocation",
                "AdminServiceName",
                "ConfigServiceName",
                "DataServiceName",
                "NetworkServiceName",
                "PerformanceServiceName",
                "DBDriver",
                "DatabaseHost",
                "DatabasePort",
                "DBName",
                "DBUser",
                "DBPassword"};

        String str, name;
        int length = props.length;
        for (int i = 0; i < length; i++) {
            name = props[i];
            if (name != null) {
                str = sp.getProperty(name);

                if (str != null) {
                    cliProps.put(name, str);
                }
            }
        }

        return cliProps;
    }

    /**
     * Synchronized because out is an instance field shared by every request on this servlet
     * instance; without the lock one request could print into another's response.
     */
    public synchronized void doPost(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {

        System.out.println("MetaDataServlet doPost()");

        res.setContentType("text/html");
        out = res.getWriter();
        out.println("<html><body bgcolor=#8080f0>");

        String[] attrs = req.getParameterValues("attr");
        String[] minvals = req.getParameterValues("minvalue");
        String[] maxvals = req.getParameterValues("maxvalue");
        String[] defs = req.getParameterValues("defvalue");
        String[] ztypes = req.getParameterValues("ztype");
        String[] oids = req.getParameterValues("oid");
        String[] scopes = req.getParameterValues("scope");
        String[] serscopes = req.getParameterValues("serscope");
        String[] polls = req.getParameterValues("poll");
        String[] accesss = req.getParameterValues("access");
        // The parameter arrays are read as parallel columns: index i of each belongs to the i-th
        // row, and every array, like the row list, must have at least attrs.length entries.
        int length = attrs.length;

        String tablename = req.getParameter("tablename");
        output("tablename: " + escapeHtml(tablename));
        output("<table border=1 cellpadding=0 cellspacing=0>");
        output("<th>Attribute</th><th>Min</th><th>Max</th><th>Def</th><th>ZType</th>");
        output("<th>OID</th><th>AS</th><th>SS</th><th>Poll</th><th>Access</th>");

        // Rows are rebuilt and sorted the same way as in doGet, so position i here is the same
        // attribute that was rendered at position i in the form.
        Vector rows = getMetadataTable(tablename);
        MetaDataRow data = null;

        for (int i = 0; i < length; i++) {
            data = (MetaDataRow) rows.elementAt(i);

            data.setValue(0, attrs[i]);
            data.setValue(1, minvals[i]);
            data.setValue(2, maxvals[i]);
            data.setValue(3, defs[i]);
            data.setValue(4, ztypes[i]);
            data.setValue(5, oids[i]);
            data.setValue(6, scopes[i]);
            data.setValue(7, serscopes[i]);
            data.setValue(8, polls[i]);
            data.setValue(9, accesss[i]);

            output(data.toHtml());
        }

        output("</table></html>");

        out.close();
    }

    public synchronized void doGet(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {

        res.setContentType("text/html");
        out = res.getWriter();

        out.println("<html><body bgcolor=#8080f0>");

        String tablename = req.getParameter("tablename");

        Vector rows = getMetadataTable(tablename);

        if ((rows != null) && (rows.size() > 0)) {
            output("<form action=MetaDataServlet method=POST>");
            // The hidden field carries the table name into the POST, which has no other way to
            // know it.
            output("<input type=hidden name=tablename value=\"" + escapeHtml(tablename) + "\">");
            output("<table border=1 cellpadding=0 cellspacing=0>");
            output("<th>Attribute</th><th>Min</th><th>Max</th><th>Def</th><th>ZType</th>");
            output("<th>OID</th><th>AS</th><th>SS</th><th>Poll</th><th>Access</th>");

            int size = rows.size();
            for (int i = 0; i < size; i++) {
                output(((MetaDataRow) rows.elementAt(i)).toEditableHtml());
            }

            output("</table><p><input type=submit value=Submit></form>");
        } else {
            output("No metadata found by that name");
        }

        out.println("</body></html>");

        out.close();
    }

    /**
     * Each key of the cached Hashtable is an attribute name mapped to its DSMetaData, and each
     * pair, together with the whole table, becomes one MetaDataRow. A form start tag is written
     * through output, so out must already hold the current writer. Returns null for an unknown or
     * empty table.
     */
    private Vector getMetadataTable(String tablename) {
        Vector rows = null;
        Hashtable ht = (Hashtable) MetaDataCache.get(tablename);

        if ((ht != null) && (ht.size() > 0)) {
            output("<form action=MetaDataServlet method=POST>");
            rows = new Vector(ht.size() + 1);
            for (Enumeration e = ht.keys(); e.hasMoreElements();) {
                String attr = (String) e.nextElement();

                DSMetaData md = (DSMetaData) ht.get(attr);
                MetaDataRow row = new MetaDataRow(attr, md, ht);
                rows.addElement(row);
            }

            // Sorting gives GET and POST the same row order; Hashtable key order alone is not
            // defined.
            Sort.sort(rows, new MDRowCompare());
        }
        return rows;
    }

    /** Escapes characters with special meaning in HTML so request values can be echoed safely. */
    private static String escapeHtml(String str) {
        // Null passes through, so echoing an absent parameter prints the word null rather than
        // failing.
        if (str == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Example: the input a"<b&c becomes a&quot;&lt;b&amp;c; characters other than these
            // five are copied unchanged.
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Inner rather than static so that a failed cast can be reported through the servlet's output.
     */
    class MDRowCompare implements Comparator {

        public int compare(Object obj1, Object obj2) {
            int result = 0;
            if ((obj1 != null) && (obj2 != null)) {
                try {
                    MetaDataRow row1 = (MetaDataRow) obj1;
                    MetaDataRow row2 = (MetaDataRow) obj2;

                    // Compares column 0 as strings: beta against alpha gives 1, while alpha
                    // against beta or two equal names gives 0; null arguments or a cast failure
                    // also give 0.
                    if (row1.getColumn(0).compareTo(row2.getColumn(0)) > 0) {
                        result = 1;
                    }
                } catch (Exception e) {
                    output(" Problem casting! " + e);
                }

                return result;
            }

            return result;
        }

        public boolean equals(Object obj2) {
            return false;
        }
    }

    public void output(String str) {
        if (out != null) {
            try {
                out.println(str);
            } catch (Exception e) {
                System.out.println(str);
            }

        } else {
            System.out.println(str);
        }
    }

    private GenOper oper = null;
    /**
     * Holds the writer of the request being handled and is replaced at the start of each doGet and
     * doPost.
     */
    private PrintWriter out = null;

    private static final boolean debug = false;
}
