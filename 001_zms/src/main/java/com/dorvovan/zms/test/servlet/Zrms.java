package com.dorvovan.zms.test.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** <P> This class defines a servlet that serves as a "main" access point.
 *  It is akin to the main Web Administration for the ZMS and provides access
 *  to the "menu" portion of the Test Tools, as well as displaying the current
 *  selected tool.</P> 
 */

public class Zrms extends HttpServlet {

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

    /**
     * Builds the top-level layout: a left column split into logo and index frames, and a wide
     * workspace frame on the right. ToolIndex links target the "workspace" frame by name, so
     * renaming it breaks them.
     */
    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {

        res.setContentType("text/html");

        PrintWriter out = res.getWriter();

        out.println("<html><head><title>Dorvovan Remote Management Service</title></head>\n");
        out.println("<FRAMESET cols=\"20%,80%\">");
        out.println("<FRAMESET rows=\"15%,85%\">");
        out.println("<FRAME src=" + location + "/Default name=\"logo\">");
        out.println("<FRAME src=" + location + "/ToolIndex name=\"index\">");
        out.println("</FRAMESET>");
        out.println("<FRAME src=" + location + "/Default name=\"workspace\">");
        out.println("</FRAMESET></html>");

        out.close();
    }
    private String location = null;
}
