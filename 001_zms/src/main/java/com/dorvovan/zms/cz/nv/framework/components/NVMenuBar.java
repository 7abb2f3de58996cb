package com.dorvovan.zms.cz.nv.framework.components;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.CZAAppMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWMenuValidator;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.resources.menus.CZRHowToAction;

import javax.swing.Icon;

public abstract class NVMenuBar extends CZAAppMenuBar
{
  /**
   * Labels are read from the resource bundle once, when the class is loaded.
   */
  public static final String DEVICE        = CZRResBundle.getString("properties.framework","Device");
  public static final String CARD          = CZRResBundle.getString("properties.framework","Card");
  public static final String FAULTS        = CZRResBundle.getString("properties.framework","Faults");
  public static final String SERVICES      = CZRResBundle.getString("properties.framework","Services");
  public static final String RESOURCES     = CZRResBundle.getString("properties.framework","Resources");
  public static final String GLOBAL        = CZRResBundle.getString("properties.framework","Global");
  public static final String HOWTO         = CZRResBundle.getString("properties.framework","HowTo");

  public NVMenuBar()
  {
    // A menu bar built this way has no frame, so getAppFrame returns null.
    this(null);
  }

  public NVMenuBar(CZAAppFrame appFrame)
  {
    this.appFrame = appFrame;
    // Runs construct from the constructor, before subclass field initializers execute. Subclass
    // fields are not yet set inside construct.
    construct();
  }

  /** Builds the menu bar; called from the constructor and
   *  implemented by subclasses.
   */
  protected abstract void construct();


  /** Hook for setting up the menus; does nothing by default.
   *
   *  To override the functionality you should just
   *  have your menu manager override this method
   *
   */
  protected void setupMenus()
 	{

 	}

  /** This method initializes the Map menu; does nothing by default.
   */
 	protected void initializeMapMenus(String objectManager)
 	{

 	}

  /** This method initializes the Refresh menu; does nothing by default.
   */

 	protected void initializeRefreshMenu(String action)
 	{

 	}

  /** This method initializes the Manage menu; does nothing by default.
   */
 	protected void initializeManageMenus(String objectManager)
 	{

 	}

  /** This method initializes the view menu.
   */
 	protected void initializeViewMenus(String view)
 	{
    addAction( view, resourceFactory.getAction("Console") );
 		addSeparator( view );
    // The shared action is renamed here, so any other user of it also shows this label.
    CZFWAction action = resourceFactory.getAction("RefreshGlobal");
    action.setName( " Refresh " );
    addAction( view, action );
  }

  /** This method initializes the help menu.
   */
 	protected void initializeHelpMenus(String help)
 	{
    //------------------------------------
    // Build the menu
    //------------------------------------
  	addAction( help, resourceFactory.getAction( "Topics" ) );
    // Kept in a field so subclasses can reach the HowTo action. The cast fails unless the factory
    // returns a CZRHowToAction.
    howToAction = (CZRHowToAction)resourceFactory.getAction( "HowTo" );
  	addAction( help, howToAction );
  	addSeparator( help );
  	addAction( help, resourceFactory.getAction( CZRActionFactory.ABOUT ) );

    // Validation runs after all help items are in place.
    CZFWMenuValidator.validateMenu(getMenu(help));
  }

 	public Icon getImage( String image )
 	{
 		// Images resolve relative to the service config images folder.
 		return CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/service/config/images/", image);
 	}

 	protected CZAAppFrame getAppFrame()
 	{
 		return appFrame;
 	}

  protected CZRHowToAction    howToAction;
 	private CZAAppFrame			appFrame;
}
