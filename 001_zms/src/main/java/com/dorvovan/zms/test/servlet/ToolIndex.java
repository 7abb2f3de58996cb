/*
 * Builds a menu page whose only link opens the metadata tool in the workspace frame; the link's
 * base address is worked out once in init and reused for every request.
 */
package com.dorvovan.zms.test.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** <P> This class defines a servlet that displays the current tools that are
 *  available for use with the Dorvovan Message Service.</P> 
 */

public class ToolIndex extends HttpServlet {

    public void init(ServletConfig config) throws ServletException {

        super.init(config);

        Properties sp = System.getProperties();
        String str = sp.getProperty("DataServiceLocation");
        if (str != null) {
            StringBuffer buf = new StringBuffer(str.length() + 2);
            buf.append("http").append(str.substring(2));
            location = buf.toString();
        } else {
            location = "http://localhost:7001";
        }
        location += config.getServletContext().getContextPath();
    }

    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {

        res.setContentType("text/html");

        PrintWriter out = res.getWriter();

        StringBuffer buf = new StringBuffer();
        buf.append("<html><body bgcolor=#8080f0><center>");
        buf.append("<a href=\"").append(location).append("/MetaDataQuery\" target=\"workspace\">Metadata Tool</a></html>");

        out.println(buf.toString());

        out.close();
    }

    private String location = null;
}
