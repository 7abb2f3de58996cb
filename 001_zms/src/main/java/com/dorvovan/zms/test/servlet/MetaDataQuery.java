package com.dorvovan.zms.test.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** <P> This class acts as the entry point for the Metadata tool provided for
 *  allowing users to view/edit metadata And other tools.  Upon receiving a
 *  request, this servlet will create the necessary frame definitions to 
 *  form the query and table areas.</P> 
 */

public class MetaDataQuery extends HttpServlet {

    public MetaDataQuery() {
    }

    /**
     * Splits the window into a query frame (10%) and a table frame (90%). The name "table" is the
     * target of MetaTableName's form, so MetaDataServlet results appear in that frame.
     */
    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {

        res.setContentType("text/html");

        PrintWriter out = res.getWriter();

        StringBuffer buf = new StringBuffer();
        buf.append("<html>");
        out.println("<FRAMESET rows=\"10%,90%\">");
        out.println("<FRAME src=\"MetaTableName\" name=\"query\">");
        out.println("<FRAME src=\"Default\" name=\"table\">");
        out.println("</FRAMESET></html>");

        out.println(buf.toString());

        out.close();
    }
}
