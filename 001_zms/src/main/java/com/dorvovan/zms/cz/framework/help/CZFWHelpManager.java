package com.dorvovan.zms.cz.framework.help;

import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.net.URL;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.JDialog;

/**
 * Class CZFWHelpManager
 * Singleton class that provides access to the main HelpBroker.
 *
 */
public class CZFWHelpManager
{

  /**
   * Created eagerly; the first call to instance() replaces it with a new object, so references
   * taken before that call keep a separate manager whose help set and broker are not shared.
   */
  public static CZFWHelpManager instance = new CZFWHelpManager();

	protected CZFWHelpManager()
	{		
	}


	private static CZFWHelpManager privInstance = null;

	private HelpBroker mainHelpBroker = null;
	private HelpSet mainHelpSet = null;
	private String currentHelpID = null;

	/**
	 * Loads a help set. To display a topic, a help broker must be
	 * obtained from a help set instance, then a component which
	 * invokes help needs to have its help key set.
	 * @param	title	The name to use for this help set
	 * @param	helpSetName	The path and name of the HelpSet file within the
	 * current classpath
	 * @return	the help broker of a merged set of help sets
	 */
	public HelpBroker loadHelp(String title, String helpSetName)
	{
		// Create a HelpSet and a HelpBroker
		HelpSet helpSet = getHelpSet(helpSetName);
		if (helpSet != null)
		{
			// Later help sets merge into the first one loaded, and the broker is rebuilt, so the
			// returned broker covers every set loaded so far.
			if (mainHelpSet != null)
			{
				mainHelpSet.add(helpSet);
				mainHelpBroker = null;
			}
			else
				mainHelpSet = helpSet;

			mainHelpBroker = mainHelpSet.createHelpBroker();
			// The title applies to the whole merged set; a null title keeps the current one.
			if (title != null)
				mainHelpSet.setTitle(title);
			return mainHelpBroker;			
		}
		else
		{
			// No help available
			return null;
		}
	}

	public HelpBroker getMainHelpBroker()
	{
		return mainHelpBroker;
	}
	
    protected static boolean instance()
    {
    	if (privInstance == null)
    	{
    		privInstance = new CZFWHelpManager();    		
    		instance = privInstance;
    	}
    	else
    		instance = privInstance;
    	return true;
    }	
	
	/*
	 * General utility for creating HelpSet objects.
	 */
	private HelpSet getHelpSet(String helpSetName)
	{
		HelpSet helpSet = null;
		URL url = null;

		try {
			// Local classloader for help
			ClassLoader cl = ((helpManagerClass == null) ? (helpManagerClass = classForName("com.dorvovan.zms.cz.framework.help.CZFWHelpManager")) : helpManagerClass).getClassLoader(); 
			url = HelpSet.findHelpSet(cl, helpSetName);		
			if (url == null)
			{
				System.out.println("Unable to create URL for Help Set \"" +
					helpSetName + "\"");
				return null;
			}

			// Any failure below leaves helpSet null, which loadHelp treats as no help available.
			helpSet = new HelpSet(cl, url);
		} 
		catch (HelpSetException hse) 
		{
			System.out.println("Unable to find HelpSet..." + helpSetName +
			"\n Url = " + url.toString());
		}				
		catch (NullPointerException npe) 
		{
			System.out.println( "HelpSet " + helpSetName + " not found");

		}
		catch (Exception ee) 
		{
			System.out.println( "HelpSet " + helpSetName + " not found");
		}

		return helpSet;
	}

	/**
	 * Displays help.
	 * @param display Passed on when help is retried with the fallback id.
	 * @param modalDialog Modal dialog associated with the help call, or null.
	 */
	public void displayHelp(boolean display, JDialog modalDialog)
	{
		// Does nothing until loadHelp has produced a broker.
		if ((instance != null) && (mainHelpBroker != null))
		{
			try
			{
				mainHelpBroker.setCurrentID(getHelpID());
			}
			catch(BadIDException  badID)
			{
				// Help couldn't find this error ID
				String errorString =
					CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
						"properties.framework-errors", "helpNotAvailable") +
					"\n" + CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
						"properties.framework-errors", "helpId") + " \"" + getHelpID() +
						"\"";
				CZFWLog.addError(errorString);

				// The fallback is tried only once. If "HelpNotFound" is itself unknown, this stops
				// here, so the recursion cannot loop. After a fallback, the current id stays
				// "HelpNotFound".
				if (getHelpID().equals("HelpNotFound"))
				{
					return;
				}
				else
				{
					setHelpID("HelpNotFound");
					displayHelp(display, modalDialog);
					return;
				}
			}

			// This cast requires the broker to be a DefaultHelpBroker. Setting the activation
			// window lets the help window be used while a modal dialog is showing.
			if (modalDialog != null)
				{
					((DefaultHelpBroker)mainHelpBroker).setActivationWindow(modalDialog);
				}
			try
			{
				mainHelpBroker.setDisplayed(true);
			}
			catch (javax.help.UnsupportedOperationException uoe)
			{
				CZFWOptionDialog.showError(
					modalDialog,
					CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
						"properties.framework-errors", "unsupportedOperation")
					);
			}
		}
	}

	/**
	 * Sets the current context sensitive help id.  Defaults to null for no help.
	 * @param id_string Help id.
	 */
	public void setHelpID(String id_string)
	{
		currentHelpID = id_string;
	}

	/**
	 * Returns the current context sensitive help id.  Defaults to null for no help.
	 * @return Help id.
	 */
	public String getHelpID()
	{
		return currentHelpID;
	}
	
	static Class helpManagerClass;

	static Class classForName(String className) 
	{
		try 
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e) 
		{
			// Turns a missing class into an unchecked error, so callers need no checked handler.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
}
