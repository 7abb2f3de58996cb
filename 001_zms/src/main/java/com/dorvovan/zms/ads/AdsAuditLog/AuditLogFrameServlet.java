package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is responsible for displaying the frame set for the Audit Log
 * creates top frame with AuditLogList and bottom frame with Default.
 *
 */
public class AuditLogFrameServlet extends HttpServlet
{
   /** Handles the HTTP <code>GET</code> method.
    * @param req servlet request
    * @param res servlet response
    */
   public void doGet (HttpServletRequest req,HttpServletResponse res)
      throws ServletException, IOException
   {
      res.setContentType("text/html");
      PrintWriter out = res.getWriter();
      out.println("<html>");
      // The query frame's form targets the frame named "log", so these frame names have to stay in
      // step with the target in AuditLogListServlet.
      out.println("<FRAMESET rows=\"10%,90%\">");
      out.println("<FRAME src=\"AuditLogList\" name=\"query\">");
      out.println("<FRAME src=\"Default\" name=\"log\">");
      out.println("</FRAMESET></html>");
      out.close();
   }
}
