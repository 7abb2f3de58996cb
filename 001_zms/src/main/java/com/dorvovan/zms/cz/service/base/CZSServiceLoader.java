/*
 * Starts the client's services when the application controller is built. The constructor takes the
 * controller's frame, menu bar and toolbar, then gets each service singleton and gives it the
 * application frame through initializeService. The order is fixed, with admin first and
 * dump/restore last, and help is loaded only after all services. The static setFrame later sends a
 * new frame to the services without initializing them again.
 */
package com.dorvovan.zms.cz.service.base;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.ms.CZMonitoringService;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZSServiceLoader {

	private CZAAppController controller;
	private CZFWMenuBar menubar;
	private CZFWToolBar toolbar;
	
		/** Constructor takes a controller which will offer access to the 
		 * contained graphic components.
		 * @param controller
		 */
		public CZSServiceLoader(CZAAppController controller) {
			this.controller = controller;
			this.menubar = controller.getMenubar();
			this.toolbar = controller.getToolbar();
			
			//Admin service is loaded first
			loadAdminService();
			
			loadConfigService();			
			loadMonitoringService();
			loadConfigSyncService();
			loadFaultService();
			loadPerformanceService();
			loadDumpRestoreService();
			// Help is loaded only when a help manager exists and the current user is not a
			// NetVision user. loadHelp receives null as its first argument together with the
			// czconfig help set.
			if (CZFWHelpManager.instance != null && !CZUser.instance.isNetVisionUser()) {
				CZFWHelpManager.instance.loadHelp(null, "czconfig"); //$NON-NLS-1$			
			}

		}
		
		private void loadAdminService() {
			CZSAdminService admin = CZSAdminService.instance();
			admin.initializeService(controller.getAppFrame());
		}
		
		private void loadFaultService() {
			CZSFaultService fault =	CZSFaultService.instance();
			fault.initializeService(controller.getAppFrame());
		}
		
		private void loadConfigService() {
			CZSConfigService config = CZSConfigService.instance();
			config.initializeService(controller.getAppFrame());
		}
		
		private void loadMonitoringService() {
			/* Load the Monitoring Service	*/
			CZMonitoringService ms = CZMonitoringService.instance();
			ms.initializeService(controller.getAppFrame());			
		}
		
		
		private void loadConfigSyncService() {
			CZConfigSyncService configSync = CZConfigSyncService.instance();
			configSync.initializeService(controller.getAppFrame());
		}
		
		private void loadPerformanceService() {
			CZSPerfService perf = CZSPerfService.instance();
			perf.initializeService(controller.getAppFrame());			
		}
		
		private void loadDumpRestoreService() {
			CZSDumpRestoreService dumpRestore = CZSDumpRestoreService.instance();
			dumpRestore.initializeService(controller.getAppFrame());			
		}
		
		/**
		 * Updates six services. The monitoring service is not included here, so it keeps the frame
		 * it received when it was loaded.
		 */
		public static void setFrame(JFrame frame){
			CZSDumpRestoreService.instance().setFrame(frame);
			CZSPerfService.instance().setFrame(frame);
			CZConfigSyncService.instance().setFrame(frame);
			CZSConfigService.instance().setFrame(frame);
			CZSFaultService.instance().setFrame(frame);
			CZSAdminService.instance().setFrame(frame);
		}
	
}
