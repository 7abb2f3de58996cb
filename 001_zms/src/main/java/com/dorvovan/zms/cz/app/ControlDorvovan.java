/*
 * Application entry point and shared singleton: main sets the Windows look and feel only when it
 * is already the system one, then creates the singleton, whose constructor also fills the static
 * garbage-collection helper. In simulation mode the app controller is built at once. Otherwise
 * keys are registered through IlvUtil and login is started with this object as the listener, so
 * the app controller is only created later in notify.
 */
package com.dorvovan.zms.cz.app;

import com.dorvovan.zms.cz.framework.console.CZFWConsole;
import com.dorvovan.zms.cz.framework.dialog.manager.window.CZFWWindowManager;
import com.dorvovan.zms.cz.framework.gc.CZFWGC;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;

import ilog.views.IlvUtil;

import javax.swing.UIManager;

public class ControlDorvovan implements CZFWNotifyListener
{
	private static final String windows = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";

	private static ControlDorvovan instance;

	private CZFWConsole console = new CZFWConsole();

	private CZFWWindowManager windowManager = new CZFWWindowManager();

	private static CZFWGC gc;

	private static CZAAppController appController;

	/**
	 * Lazily creates the single instance on first call; every later call returns the same object.
	 */
	public static ControlDorvovan instance()
	{
		if (instance == null)
		{
			instance = new ControlDorvovan();
		}
		return instance;
	}

	private ControlDorvovan()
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
		// Any exception is ignored, so startup continues with the current look and feel.
		if (UIManager.getSystemLookAndFeelClassName().equals(windows))
		{
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (Exception ex)
			{
			}
		}

		// Check if we are in the simulation mode
		if (CZAAppController.SIMULATING)
		{
			ControlDorvovan.instance();
			appController = new CZAAppController();
		}
		else
		{
			instance();

			IlvUtil.registerKey("JViews-Charts 5.0 XXXXXXXXXXXX 000000 licensee-placeholder");
			IlvUtil.registerKey("JViews-Gantt-Chart 5.0 XXXXXXXXXXXX 000000 licensee-placeholder");
			IlvUtil.registerKey("JViews-Graph-Layout 5.0 XXXXXXXXXXXX 000000 licensee-placeholder");
			IlvUtil.registerKey("JViews-Graphics-Framework 5.0 XXXXXXXXXXXX 000000 licensee-placeholder");
			IlvUtil.registerKey("JViews-Maps 5.0 XXXXXXXXXXXX 000000 licensee-placeholder");
			IlvUtil.registerKey("JViews-SDM 5.0 XXXXXXXXXXXX 000000 licensee-placeholder");

			CZSAdminService admin = CZSAdminService.instance();

			// The login result comes back through notify, not as a return value.
			admin.login(ControlDorvovan.instance());
		}
	}

	public void notify(Object login)
	{
		// The login result arrives as a Boolean: false ends the process with status 0, and true
		// creates the app controller.
		Boolean status = (Boolean) login;

		if (status == false)
		{
			System.exit(0);
		}
		else
		{
			appController = new CZAAppController();
		}
	}

	/**
	 * Returns null until simulation startup or a successful login has created the controller.
	 */
	public static CZAAppController getAppController()
	{
		return appController;
	}

}
