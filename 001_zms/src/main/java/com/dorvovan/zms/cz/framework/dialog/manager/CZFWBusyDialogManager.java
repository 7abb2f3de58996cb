package com.dorvovan.zms.cz.framework.dialog.manager;

import com.dorvovan.zms.cz.framework.dialog.CZFWBusyInfoDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.busy.CZSBusyDialog;

/** This class manages an arbitrary busy dialog. The class expects
 * a simple dialog that implements the CZFWBusyInfoDialog interface.
 * 
 * <p>If a busy dialog is not specified in the constructor, the 
 * default CZSBusyDialog is used.
 * 
 */
public class CZFWBusyDialogManager implements CZFWDisposeIfc {
	public CZFWBusyDialogManager() {
		// The dialog is also the Runnable for the worker thread.
		this.busyDialog = new CZSBusyDialog(CZFWParentFrame.getFrame(), false);
		this.thread = new Thread(this.busyDialog);
	}
	
	/** Constructor that takes a dialog.
	 * 
	 * @param busyDialog dialog that implements the CZFWBusyInfoDialog interface
	 */
	public CZFWBusyDialogManager(final CZFWBusyInfoDialog busyDialog) {
		this.busyDialog = busyDialog;
		this.thread = new Thread(this.busyDialog);		
	}
	
	/** Starts the dialog thread and shows the busy dialog.
	 * 
	 */
	public void show() {	
		// A Thread can be started only once, so a second show on the same manager throws
		// IllegalThreadStateException.
		thread.start();  
		busyDialog.setVisible(true);
	}
	
	/** Simply turns off the visibility of the busy dialog.
	 * 
	 */
	public void hide() {
		if (busyDialog != null) {
			busyDialog.setVisible(false);
		}
	}
	
	/** Disposes the busy dialog.
	 * 
	 */
	public void dispose() {
		// Guarded so a repeated dispose, or hide after dispose, does nothing.
		if (busyDialog != null) {
			busyDialog.dispose();
			busyDialog = null;
		}
	}
	
	/** thread that runs the busy dialog. */
	private Thread thread;
	
	/** dialog to display. */
	private CZFWBusyInfoDialog busyDialog;
}
