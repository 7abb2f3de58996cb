package com.dorvovan.zms.test.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** <P> This class serves as a default servlet for the Test Tools. It is a small
 *  servlet that displays the Dorvovan logo</P>
 */

public class Default extends HttpServlet {

    public Default() {
    }

    /**
     * service() answers every HTTP method the same way. The image path is relative, so the logo
     * file must be served next to this servlet's URL.
     */
    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {

        res.setContentType("text/html");

        PrintWriter out = res.getWriter();

        StringBuffer buf = new StringBuffer();
        buf.append("<html><body bgcolor=#8080f0><center>");
        buf.append("<img src=\"zho_logo_sm.jpg\">");
        buf.append("</center></html>");

        out.println(buf.toString());

        out.close();
    }
}
