package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Create the List info to view ZMS auditing log.
 *
 */
public class AuditLogListServlet extends HttpServlet
{
   /**
    * Handles the HTTP <code>GET</code> method.
    *
    * @param req servlet request
    * @param res servlet response
    * @throws ServletException when a servlet-specific error occurs
    * @throws IOException if an I/O error occurs
    */
   public void doGet (HttpServletRequest req,HttpServletResponse res)
   throws ServletException, IOException
   {
      res.setContentType("text/html");
      PrintWriter out = res.getWriter();

      out.println("<html><body>");

      try
      {
         String logDir = System.getProperty("logDir");
         if (null == logDir)
         {
            logDir = ZMSProperties.getProperty("Debug", "logDir");
         }

         String[] list = getFileList(logDir);
         if ((list != null) && (list.length > 0))
         {
            // The form sends the choice as "logname" to AuditLog, and the result appears in the
            // "log" frame of the frameset.
            out.println("<form target=\"log\" action=AuditLog method=GET>");
            out.println("Select the Audit log to view: ");
            // "All" comes first, and AuditLogServlet reads it as a request for every audit file.
            out.println("<select name=logname><option>All");

            StringBuffer buf = new StringBuffer(128);
            for (int i = 0; i < list.length; i++)
            {
               String name = list[i];
               buf.append("<option>").append(name);
            }
            out.println(buf.toString());
            out.println("</select> <input type=submit value=Submit></form>");
         }
         else
         {
            // Also shown when logDir is missing, because File.list then returns null.
            out.println("No Alarm information to display at this time");
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      out.println("</body></html>");
      out.close();
   }

   //lists the audit log files in logDir, sorted by date
   private String[] getFileList(String logDir)
   {
      File file      = new File(logDir);
      String[] list  = file.list(new AuditFilenameFilter());

      if ((list != null) && (list.length > 0))
      {
         list = CalendarUtil.sortFilenamesByDate(list);
      }

      return list;
   }
}
