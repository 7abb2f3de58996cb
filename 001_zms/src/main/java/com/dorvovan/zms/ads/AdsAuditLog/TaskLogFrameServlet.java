/*
 * Builds a two-row frameset: the top 10 percent loads TaskLogList into the frame named query, and
 * the lower 90 percent starts on Default in the frame named log, which is where the list form
 * sends the chosen log.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@SuppressWarnings("all")

public class TaskLogFrameServlet extends HttpServlet {


    public TaskLogFrameServlet() { }

    public void doGet(HttpServletRequest req,HttpServletResponse res) throws ServletException, IOException {

        res.setContentType("text/html");

        PrintWriter out = res.getWriter();
        out.println("<html>");
            out.println("<FRAMESET rows=\"10%,90%\">");
            out.println("<FRAME src=\"TaskLogList\" name=\"query\">");
            out.println("<FRAME src=\"Default\" name=\"log\">");
            out.println("</FRAMESET></html>");

        out.close();

    } //end of do get() method


} //end of task log frame servlet class
