/*
 * Starts the NetVision client. main marks the user as a NetVision user, switches to the system
 * look and feel only when it is the Windows one, creates the singleton, starts the FTP server and
 * then asks the admin service to log in, passing the singleton as the listener. The login result
 * comes back through notify, which ends the process on false and otherwise builds the
 * NVMainController kept in the static appController. The static gc is assigned in the private
 * constructor, so getGC returns it only after instance() has run once.
 */
package com.dorvovan.zms.cz.nv.app;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.console.CZFWConsole;
import com.dorvovan.zms.cz.framework.dialog.manager.window.CZFWWindowManager;
import com.dorvovan.zms.cz.framework.gc.CZFWGC;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.nv.framework.server.ZMSLTFtpServerMgr;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.UIManager;

public class NetVision implements CZFWNotifyListener  
{	
    /**
     * Compared with the system look-and-feel class name, so the look and feel changes only when
     * that name matches.
     */
    private static final String windows = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
	private static NetVision instance;
	private CZFWConsole console = new CZFWConsole();
	private CZFWWindowManager windowManager = new CZFWWindowManager();

	private static CZFWGC gc;
    private static CZAAppController appController;


    /**
     * Creates the single instance on first call and returns that same object on every later call.
     */
    public static NetVision instance()
	{
		if(instance == null)
		{
			instance = new NetVision();
		}
		return instance;
	}
		
	private NetVision()
	{
		gc = new CZFWGC();
	}

	public CZFWConsole getConsole()
	{
		return console;
	}
	
	public CZFWWindowManager getWindowManager()
	{
		return windowManager;
	}

	public CZFWGC getGC()
	{
		return gc;
	}
	
    public static void main(String[] args)
    {
    	CZUser.instance.setNetVisionUser(true);    	
	      
        //set look and feel
        if (UIManager.getSystemLookAndFeelClassName().equals(windows)) {
            // Any exception from setLookAndFeel is ignored and the default look and feel stays in
            // place.
            try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); } catch (Exception ex) { }
        }
        NetVision.instance();
		
        ZMSLTFtpServerMgr.startFTPServer();
        
        CZUser.instance.setNetVisionUser(true);
        // Login to admin service; the result arrives in notify().
        CZSAdminService admin = CZSAdminService.instance();
        // Passing instance() makes this singleton the object whose notify receives the login
        // result.
        admin.login(instance(), "<username>", "<password>");
             
    }
    
    
    /*
     * Called with the login result: exits on failure,
     * otherwise creates the main controller.
     */
    public void notify(Object login)
    {
    	// The argument is cast to Boolean, so a non-Boolean value throws ClassCastException and
    	// null throws on booleanValue.
    	Boolean status = (Boolean) login;
        if (!status.booleanValue()) {
            System.exit(0);
        }
        else {
        	NetVision.appController = new NVMainController();
        }    	
    }
    
    /**
     * Stays null until a login result of true has reached notify.
     */
    public static CZAAppController getAppController() {
        return appController;
    }
}
