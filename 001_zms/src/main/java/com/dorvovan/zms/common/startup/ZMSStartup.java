/*
 * Runs configured startup tasks a few seconds after launch. Loading the class reads a
 * comma-separated class list into kickOff. main copies every key of the ZMS bundle into system
 * properties and schedules a JMX timer notification 5 seconds ahead, whose ZMSStartupTimer
 * listener calls kickoffStartups. That method instantiates and runs each listed Runnable in order,
 * stops the timer, then creates the PDevAction topic when a JNDI lookup finds none.
 */
package com.dorvovan.zms.common.startup;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.utils.ZMSUtils;

import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.timer.Timer;

public class ZMSStartup
{
    
    /**
     * Reference to the event manager startup.
     */
    EMStartup emStartup = new EMStartup();

    /**
     * Trimmed startup class names in file order, filled once by the static block; duplicates are
     * kept and run twice.
     */
    private static Vector kickOff = new Vector();
    private static Timer timer = new Timer();

    static { // Load the startup classes from the property file
        try { // Get config info from properties file

            // A missing bundle or StartupClasses key throws before any name is added, leaving
            // kickOff empty so no startup class runs.
            ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.Startup");
             if(resBundle != null)
             {
                String startupClasses = resBundle.getString("StartupClasses");
                if(startupClasses != null)
                 {
                    StringBuffer startupFiles = new StringBuffer(startupClasses);
                    // Empty pieces between adjacent commas are skipped, so "a,,b" yields two
                    // names; each name is then trimmed.
                    StringTokenizer tokenizer = new StringTokenizer(startupFiles.toString(), ",");

                    while (tokenizer.hasMoreTokens())
                    {
                        String startupName = tokenizer.nextToken();
                        startupName = startupName.trim();
                        kickOff.addElement(startupName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            String returnStr = new StringBuffer().append("Error loading Startup Classes: ").append(e).toString();
            Debug.trace("CommonService", 1,returnStr);
        }
    }

    public static void main(String[] args) {

        try
        {
        	//set resource bundle info
			ResourceBundle resBundle	= ResourceBundle.getBundle("config.ZMS.ZMS");

			//now get values for each resource
			Enumeration e			= resBundle.getKeys();
			String property			= null;
			String value			= null;

			while ( e.hasMoreElements() )
			{
				property = ( String ) e.nextElement();
				value    = resBundle.getString( property );
				// Each key becomes a system property, overwriting any existing one of the same
				// name, before any startup class runs.
				System.setProperty( property, value );
			}

			ZMSStartupTimer startup = new ZMSStartupTimer();
            // Schedules one notification 5000 ms from now, with the listener object as user data.
            timer.addNotification("ZMSStartup","ZMS Startup",
                                  startup, new Date((System.currentTimeMillis() + 5000)));
            timer.addNotificationListener(startup, null, startup);
            // Notifications are delivered only after start; a bundle failure above skips
            // scheduling, so nothing starts.
            timer.start();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Debug.katch("CommonService", ex);
        }
    }

    


    protected static void kickoffStartups()
    {
        System.out.println("ZMS Initializing...");
        
        Debug.trace("CommonService",1, new StringBuffer().append(new Date()).append("\tZMS Initializing...").toString());

        Enumeration e = kickOff.elements();
        while (e.hasMoreElements())
        {
            try
            {
                String className = (String) e.nextElement();
                System.out.println(new StringBuffer().append("Starting ").append(className).toString());
                Debug.trace("CommonService",1, new StringBuffer().append(new Date()).
                append("\t\tStarting ").append(className).toString());
                // Each class needs a no-argument constructor and must implement Runnable; a failed
                // cast or an exception from run is not caught here and skips the later classes and
                // the topic step.
                Runnable runnableStartupClass = (Runnable) Class.forName(className).newInstance();

                runnableStartupClass.run();

                // Stop the timer
                timer.stop();
            }
            catch (ClassNotFoundException cnfe)
            {
                // The three reflection failures are printed and the loop moves to the next name.
                System.out.println(cnfe);
            }
            catch (IllegalAccessException iae)
            {
                System.out.println(iae);
            }
            catch (InstantiationException ine)
            {
                System.out.println(ine);
            }
        }

        //------------------------------------------------------------------//
        // See if we need to create our subscribing topic
        try
        {
           // PDevAction is created only when the lookup returns null; a lookup exception skips
           // creation and is traced under EventManager.
           Object topic = ZMSUtils.jndiLookupNoRetry("ConfigService", "PDevAction");

           if ( topic == null )
           {
              EMStartup.csEventManager.createTopic("PDevAction");
           }
        }
        catch(Exception zmsE)
        {
           Debug.katch("EventManager", zmsE);
        }

        //------------------------------------------------------------------//

        System.out.println("ZMS Started...");

        Debug.trace("CommonService",1, new StringBuffer().append(new Date()).append("\tZMS Started").toString());
    }
}
