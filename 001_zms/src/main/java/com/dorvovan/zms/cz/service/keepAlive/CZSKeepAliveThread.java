package com.dorvovan.zms.cz.service.keepAlive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Daemon thread that pings every service in turn and then sleeps, so the ping interval is
 * pingPeriod plus the time the pings take.
 */
public class CZSKeepAliveThread extends Thread
{        
    /*
    * Time between pings in milliseconds.
    */
   private static long pingPeriod;
	 
   /**
    * This holds the server locations. You could think of this like a hashtable
    */
   protected Map serverLocations;
	 
	 
   /*
    ** Service for test
    */
   private CZSKeepAliveService keepAliveService;
	
   /*
    ** List of Services to ping
    */
   private List keepAliveServices;
        
  /**
   * This is the constructor for the keep alive thread.
   *
   * @param serverLocations map whose values are the server locations to ping
   * @param pingPeriod time between pings in milliseconds
   */
  public CZSKeepAliveThread(
  						   Map serverLocations,
  						   long pingPeriod) 
  {
  	// set the ping period
  	this.pingPeriod = pingPeriod;
  	
  	// set my locations
  	this.serverLocations = serverLocations;

    // Services are created here, on the calling thread, so each bean lookup and any error dialogs
    // happen before the thread starts.
    keepAliveServices = new ArrayList(1);       		
    // This must be set before start(); as a daemon, the infinite loop does not keep the JVM alive.
    setDaemon(true);
    
    Iterator i = serverLocations.values().iterator();    
    while (i.hasNext())
    {
    	String serverLocation = (String) i.next();
    	
    	//dont like having to create a service to get a bean
    	// but i dont know what else to do.
    	CZSKeepAliveService keepAliveService = 
    		new CZSKeepAliveService(serverLocation);
    	
    	// store each service
   		keepAliveServices.add(keepAliveService);
    }
  }        	
  
  /**
   * Pings every server, then sleeps for the ping period, forever.
   */
  public void run() 
  {
     Iterator iter;
     
     while (true)
     {
         iter = keepAliveServices.iterator();
         
         while (iter.hasNext())
         {
         	CZSKeepAliveService keepAliveService = (CZSKeepAliveService) iter.next();
         	// ping() catches its own exceptions, so one unreachable server does not stop the
         	// others being pinged.
         	keepAliveService.ping();
         }
         
         try
         {
            // An interrupt is caught and only printed, so the loop never ends; interrupting the
            // thread just cuts one sleep short.
            Thread.sleep(pingPeriod);
         }
         catch (Exception e)
         {
            System.out.println(
                "Caught exception in the keep-alive thread.");
         }
     }
  } 
}
