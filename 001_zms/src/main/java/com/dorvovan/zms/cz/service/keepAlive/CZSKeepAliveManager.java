package com.dorvovan.zms.cz.service.keepAlive;

import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWDispose;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is used to make a ping between the client
 * and the server locations to be able to verify that
 * a connection exists on each server.  It retrieves a 
 * map of server locations and starts a keep-alive thread
 * that pings those locations.
 */

public class CZSKeepAliveManager 
    implements CZFWDisposeIfc
{
   
    /*
     * Use this attribute to start/stop the keep alive process
     */
   private static boolean pingServer = true;

    /*
     * Time between pings in milliseconds; defaults to 3.5 minutes.
     */
   private static long pingPeriod;

    /*
     * This holds the server locations.
     */
   private Map serverLocations = new HashMap();

    
    /**
     * Reads the keep-alive settings from the resources
     */
    static
    {

       String YES = "yes";
       try
       {      
          // PingPeriod is read first, so if it is missing or not a number, PingServer is never
          // read and pingServer stays true.
          pingPeriod = Long.parseLong(CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.keepAlive.", CZSKResources.KEEP_ALIVE, "PingPeriod"));
    
          String pingServerValue = 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.keepAlive.", 
                CZSKResources.KEEP_ALIVE, "PingServer").toLowerCase();
                                    
          // The comparison is case-insensitive: "Yes" and "YES" enable pinging, and any other
          // value disables it.
          pingServer = pingServerValue.equals(YES);
       }
       catch (Exception e)
       {
          // Any failure here leaves pingServer at whatever was set before it, while the period
          // falls back to 210000 ms (3.5 * 60 * 1000).
          pingPeriod = 210000;  // 3.5 mins
       }
    }

    /**
     * Starts the keep alive if it needs to be started
     */
    public void start()
    {
       if (pingServer)
       {
          CZFWLog.level3Trace("Keep Alive is ENABLED.  The client will " +
                "ping each ZMS server every "  + pingPeriod + " " + 
                "milliseconds.");
               
          // get the map of server locations
          getServerLocations();
          // Server locations must be gathered before the thread is created, because the thread
          // builds its services from the map in its constructor.
          pingServers();          
       }
       else
       {
          CZFWLog.level3Trace("Keep Alive is DISABLED.  The client will " +
                "NOT ping any ZMS servers");
       }
       
    }     


    /**
     * Pings the servers
     */
    protected void pingServers()
    {   
       // This is checked again because subclasses or other callers may reach this method without
       // going through start().
       if (pingServer)
       {
          // create the thread
          new CZSKeepAliveThread(serverLocations, pingPeriod).start();
       }
    }


    /**
     * Retrieves a map of application server locations
     * for each service.
     */
    protected void getServerLocations() 
    {
       HashMap services = 
          (HashMap) CZUser.instance.getServices();

       // Services that share a URL are pinged once; only the first name seen for a URL is kept,
       // and the iteration order of the HashMap decides which one.
       Iterator i = services.entrySet().iterator();
       while (i.hasNext()) 
       {
          Map.Entry entry = (Map.Entry) i.next();
          String serviceName = entry.getKey().toString();
          String serviceUrl = (String) entry.getValue();
           
          // The URL is trimmed before the duplicate check, so entries that differ only by
          // surrounding spaces count as the same location.
          serviceUrl = serviceUrl.trim();

           // does not contain this location
           if (!serverLocations.containsValue(serviceUrl))
           {
              serverLocations.put(serviceName, serviceUrl);
           }
       }           
    }


    /**
     * CZFWDisposeIfc interface implement method
     */
    public void dispose()
    {
       CZFWDispose.dispose(serverLocations);
       // After dispose, start() or getServerLocations() would throw NullPointerException.
       serverLocations = null;
    }
}
