package com.dorvovan.zms.cz.nv.framework.server;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 *
 * Class that manages the 3CServer FTP services that run as a windows executible.
 * This class makes sure only one instance the FTP services are running at any time.
 */
public class ZMSLTFtpServerMgr
{

  /**
   * Stops the running instance of the FTP server, if running, and then starts a new instance
   */
  public static void restartFTPServer()
  {
    // Stop first so the start check sees the flag cleared and launches a new handler.
    stopFTPServer();
    startFTPServer();
  }

  /**
   * Starts the ZMS LT FTP server
   */
  public static void startFTPServer()
  {
    // The flag is only set true inside the handler thread once exec succeeds, so two quick calls
    // before that can both start a handler.
    if(!nvFTPRunning)
    {
      ftpHandler = new FTPServerHandler();
      ftpHandler.start();
    }
  }

  /**
   * Stops the ZMS LT FTP server if it is running.
   */
  public static void stopFTPServer()
  {
    if(nvFTPRunning)
    {
      //set flag to indicate that FTP is stopped
      nvFTPRunning = false;
      //stop the FTP process if running
      ftpHandler.stopFTPServer();
      // Dropping the handler lets a later start create a fresh thread; a Thread cannot be
      // restarted.
      ftpHandler = null;
    }
  }




  /**
   * Returns whether the ZMS FTP server is running or not
   * @return boolean True if the ZMS FTP server is running
   */
  public static boolean isFTPServerRunning()
  {
    return nvFTPRunning;
  }

  //attributes
  private static FTPServerHandler ftpHandler = null;
  /**
   * Shared between the caller and handler threads without synchronization.
   */
  private static boolean nvFTPRunning = false;


  /**
   * Inner class that runs the ZMS LT FTP server as a detached process using Java 2's Runtime.exec(),
   * and monitors the process, restarting it if it exits unexpectedly
   */
  private static class FTPServerHandler extends Thread
  {

	private Process p;
	private void stopFTPServer(){
		// Killing the process ends the output read loop in run().
		p.destroy();
	}
	
  private String getToolsDir(){
	  return CZRResBundle.getString("com.dorvovan.zms.cz.nv.resources.",
      "properties.nv", "dorvovan.zmslt.toolsDir");
  }
    public void run()
    {
      try
      {
    	  String toolsDir = getToolsDir();
    	  if(toolsDir!=null){
    		  // Starts the executable from the configured tools directory, which is also its
    		  // working directory, inheriting the environment.
    		  p = Runtime.getRuntime().exec(toolsDir+File.separator+ "3CServer.exe" ,null,new File(toolsDir));
    		  // Set after exec returns, so the flag means the process was launched.
    		  nvFTPRunning = true;     
    		  InputStream in = p.getInputStream();
    		  BufferedInputStream bs = new BufferedInputStream(in);
    		  BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    		  String s=null;
    		  // Draining the process output keeps it from blocking on a full pipe; the loop ends
    		  // when the process exits.
    		  while ((s = reader.readLine()) != null) { 
    				  System.out.println(s);
    		  }
    		  System.out.flush();

    		  reader.close();
    		  bs.close();

    		  // Restart only if the exit was not requested through stopFTPServer, which clears
    		  // the flag first and drops this handler; then the server is restarted.
    		  if(nvFTPRunning && ZMSLTFtpServerMgr.ftpHandler == this)
    		  {
    			  nvFTPRunning = false;
    			  //Try to restart in case it exits accidentally
    			  ZMSLTFtpServerMgr.startFTPServer();
    		  }
    	  }else{
    		  CZFWLog.addError("Not able to start ZMS LT FTP application...Script file not specified.");
    		  // No tools directory configured, so nothing is launched.
    		  nvFTPRunning = false;
    	  }
      }
      catch(Exception e)
      {
        CZFWLog.addException("Unable to start FTP Server", e);
        nvFTPRunning = false;
      }
    }

  }
}
