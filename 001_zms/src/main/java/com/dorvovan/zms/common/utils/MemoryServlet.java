/*
 * Serves an HTML page showing the JVM's total and free heap memory, with a form that posts back to
 * the servlet and can trigger a high-priority garbage collection through MemoryUtils. init works
 * out the server's base URL once and keeps it in location, which every rendered form uses as its
 * post target. doGet and doPost store the response writer in the shared out field, call
 * generateForm to write the page, then close it. Both are synchronized because of that shared
 * field.
 */
package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.Debug;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that displays heap memory information.
 * 
 */
public class MemoryServlet extends HttpServlet
{    
    /* (non-Javadoc)
     * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
     */
    public void init(ServletConfig config) throws ServletException 
    {
        // The base URL is computed once here and reused for every form rendered afterwards.
        super.init(config);        
        getLocation();
    }

    /**
     * Determines the URL to the server and stores it in <code>location</code>.
     */
    private void getLocation()
    {
        // Falls back to a fixed local address when the ConfigServiceLocation system property is
        // unset.
        Properties sysProps = System.getProperties();
        String configLocation = sysProps.getProperty("ConfigServiceLocation");
        
        if (configLocation != null)
        {
            // Change t3 to http
            StringBuffer buf = new StringBuffer(configLocation.length() + 2);
            buf.append("http").append(configLocation.substring(2));
            location = buf.toString();
        }
        else
        {
            // Hard coded localhost
            location = "http://localhost:7001";
        }
    }
    
    /* (non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public synchronized void doGet(HttpServletRequest req, HttpServletResponse res) 
        throws ServletException, IOException 
    {
        Debug.trace("CommonService",2,"MemoryServlet.doGet()");

        res.setContentType("text/html");
        // The writer is held in a servlet field shared by all requests, so requests are handled
        // one at a time.
        out = res.getWriter();
        
        generateForm();
        
        out.close();
    }

    /* (non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public synchronized void doPost(HttpServletRequest req, HttpServletResponse res) 
        throws ServletException, IOException 
    {
        Debug.trace("CommonService",2,"MemoryServlet.doPost()");

        res.setContentType("text/html");
        out = res.getWriter();

        // Check which action was selected
        String action = req.getParameter("Action");
        
        // The value must equal the second option's text exactly; any other value, including a
        // missing parameter or "Get Memory Info", only redraws the form.
        if (action != null && action.equals("Run High Priority GC"))
        {
            Debug.trace("CommonService",3,
                "Running high priority GC");
            
            MemoryUtils.highPriorityGC();
        }

        // Generate the form        
        generateForm();
        
        out.close();
    }
    
    /**
     * Writes a form to the <code>out</code> writer.
     */
    public void generateForm()
    {
        out.println("<html><body bgcolor=#8080f0>");
        out.println("<h2>ZMS Server Heap Memory Information</h2>");
        // The form posts back to the base URL plus "/ZMSMemory", so the page's target depends on
        // location having been set by init.
        out.println("<form action=" + location + "/ZMSMemory " + 
            "method=POST>");

        out.println("<table>");        

        // Both figures are read from MemoryUtils at render time, so after a garbage collection the
        // page shows the heap as it stands after the run.
        StringBuffer buf = new StringBuffer(128);
        buf.append("<tr><td><b>Total Heap Memory</b></td><td>");
        buf.append(MemoryUtils.getHeapTotalMemory()).append("</td></tr>");
        
        buf.append("<tr><td><b>Free Heap Memory</b></td><td>");
        buf.append(MemoryUtils.getHeapFreeMemory()).append("</td></tr>");
        
        out.println(buf.toString());
        
        out.println("</table>");

        out.println("<select name=Action>");
        out.println("<option>Get Memory Info</option>");
        out.println("<option>Run High Priority GC</option></select>");
        out.println("<input type=submit value=\"Submit\">");
        out.println("</form>");        

        out.println("</body></html>");
    }

    /**
     * Set once during init; read by generateForm on every request.
     */
    String location = null;
    /**
     * Replaced at the start of each doGet or doPost, and closed at the end of each.
     */
    PrintWriter out = null;
}
