package com.dorvovan.zms.test.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 *  This class serves as a form entry point for a user to define which
 *  Metadata table is to be viewed/edited.  Once the user hits Enter,
 *  this form will call and pass the tablename to the MetaDataServlet.
**/

public class MetaTableName extends HttpServlet {

    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {

        res.setContentType("text/html");

        PrintWriter out = res.getWriter();

        StringBuffer buf = new StringBuffer();
        buf.append("<html><body bgcolor=#8080f0>");
        // target="table" loads the result into the frame of that name set up by MetaDataQuery. GET
        // sends the request to MetaDataServlet.doGet, which renders the editable table.
        buf.append("<blockquote><form target=\"table\" action=");
        buf.append("MetaDataServlet method=GET>");
        buf.append("<BR>Table Name: <input type=text name=tablename>");
        buf.append("</form></blockquote></body></html>");

        out.println(buf.toString());

        out.close();
    }
}
