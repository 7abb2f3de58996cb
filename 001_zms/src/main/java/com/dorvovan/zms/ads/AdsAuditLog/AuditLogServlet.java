package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The AuditLogServlet class is responsible for receiving the get request from the audit log 
 * list and displaying ZMS audit log information in text format.  If no matching file is found a
 * message will say there is no auditing information to display at this time.
 *
 */
public class AuditLogServlet extends HttpServlet
{
   public void doGet(HttpServletRequest req, HttpServletResponse res)
      throws ServletException, IOException
   {
      res.setContentType("text/plain");
      PrintWriter out = res.getWriter();

      try
      {
         String logDir = System.getProperty("logDir");
         if (null == logDir)
         {
            logDir = ZMSProperties.getProperty("Debug", "logDir");
         }

         // The parameter chooses both the filter and the file. A name that matches none of the
         // three known suffixes and is not "All" returns null, which gives the "no information"
         // message.
         String logName = req.getParameter("logname");
         String[] list  = getFileList(logDir, logName);
         if ((list != null) && (list.length > 0))
         {
            if (null != logName)
            {
               logName = logName.trim();
            }

            for (int i = 0; i < list.length; i++)
            {
               String name = list[i];
               // With "All", every audit file is streamed one after another in sorted date order.
               if ((null == logName) || logName.equals("All") || logName.equals(""))
               {
                  StringBuffer buf = new StringBuffer();
                  buf.append(logDir).append("/").append(name);
                  ReadFile(out, buf.toString());
               }
               else if (logName.equals(name))
               {
                  StringBuffer buf = new StringBuffer();
                  buf.append(logDir).append("/").append(name);
                  ReadFile(out, buf.toString());
                  break;
               }
            }
         }
         else
         {
            out.println("No Auditing information to display at this time");
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      out.close();
   }

   /**
    * getFileList grabs the list of files by logName and places them
    * in an array.
    *
    * @param logDir   AuditLog directory location.
    * @param logName  AuditLog name.
    * @return String[] AuditLog list.
    */
   private String[] getFileList(String logDir, String logName)
   {
      File file      = new File(logDir);
      String[] list  = null;
      // "All" lists only the audit files, never the debug or task logs.
      if (logName != null && (logName.endsWith("_ZmsAudit.log") || logName.trim().equals("All")))
      { 
         list = file.list(new com.dorvovan.zms.ads.AdsAuditLog.AuditFilenameFilter());
      }
      else if (logName != null && logName.endsWith("_debug.log"))
      {    
         list = file.list(new com.dorvovan.zms.ads.AdsAuditLog.DebugLogFilenameFilter());
      }
      else if (logName != null && logName.endsWith("_Task.log"))
      {    
         list = file.list(new com.dorvovan.zms.ads.AdsAuditLog.TaskFilenameFilter());
      }
      if ((list != null) && (list.length > 0))
      {
         list = CalendarUtil.sortFilenamesByDate(list);
      }

      return list;
   }

   /**
    * ReadFile reads the text file and writes each line to the PrintWriter.
    *
    * @param out      PrintWriter that sends message back through servlet.
    * @param filename Audit LogName.
    */
   private void ReadFile(PrintWriter out, String filename)
      throws Exception
   {
      BufferedReader buf = new BufferedReader(new FileReader(filename));

      String str = buf.readLine();
      boolean hasData = false;
      while (null != str)
      {
         out.println(str);
         hasData = true;
         str = buf.readLine();
      }
      // Empty files produce a notice, so that with "All" the reader can see each empty file
      // instead of nothing.
      if (!hasData)
      {
          out.println(" No entries in the Audit Log");
      }
      buf.close();
   }
}
