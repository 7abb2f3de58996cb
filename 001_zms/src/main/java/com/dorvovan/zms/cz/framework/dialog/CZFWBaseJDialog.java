package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.manager.window.CZFWWindowManager;
import com.dorvovan.zms.cz.framework.gc.CZFWGC;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Base dialog that registers with the window manager and app frame, collects validation errors,
 * and keeps itself on screen.
 */
public abstract class CZFWBaseJDialog extends JDialog implements CZFWDisposeIfc {

	/**
	 * Base JDialog class with modifications
	 */
	public CZFWBaseJDialog(JFrame parent, String title) {
		this(parent, title, false);
	}

	public CZFWBaseJDialog(JFrame parent, String title, boolean modal) {
		super(parent, title, modal);
		this.parent = parent;
		setup();
	}

	public CZFWBaseJDialog(JFrame parent, boolean modal) {
		super(parent, modal);
		this.parent = parent;
		setup();
	}

	public CZFWBaseJDialog(JDialog parent, String title) {
		this(parent, title, false);
	}

	public CZFWBaseJDialog(JDialog parent, String title, boolean modal) {
		super(parent, title, modal);
		this.parent = parent;
		setup();
	}

	public CZFWBaseJDialog(JDialog parent, boolean modal) {
		super(parent, modal);
		this.parent = parent;
		setup();
	}

	public void setVisible(boolean visible) {
		// Modal dialogs register with the app frame again on every show, since windowDeactivated
		// unregisters them once hidden.
		if (isModal() && visible && !registered) {
			register();
		}

		super.setVisible(visible);
	}

	public void repaintParent() {
		if (parent != null) {
			parent.repaint();
		}
	}

	public void dispose() {
		CZFWLog.level2Trace("CZBaseJDialog - dispose(): " + getTitle());

		if (errorList != null) {
			errorList.removeAllElements();
			errorList = null;
		}

		// Components are removed before the superclass dispose so the dialog does not keep holding
		// them.
		removeAll();

		super.dispose();
	}

	public void errorNotify(Vector errorList, String panelName) {
		if (errorList == null) {
			return;
		}

		// Each batch is prefixed with a panel-name header line so the popup groups errors by
		// panel.
		this.errorList.add("\n" + panelName + ":");
		this.errorList.addAll(errorList);
	}

	/**
	 * Popups and empties a dialog containing all the error messages
	 * in the errorList instance variable.
	 */
	public void popupValidationErrors() {
		// Clears the list after showing it, so the same errors are not shown twice.
		if (errorList.isEmpty()) {
			return;
		}

		StringBuffer errorMsg = new StringBuffer();
		for (int i = 0; i < errorList.size(); i++) {
			errorMsg.append(errorList.get(i));
			errorMsg.append("\n");
		}
		invokeErrorDialog(errorMsg.toString());
		clearValidationErrorMsg();
	}

	/**
	 * Invokes an error dialog with the specified error message
	 * @param errors Error message string
	 */
	public void invokeErrorDialog(String errors) {
		CZFWOptionDialog.showError(this, errors);
	}

	/**
	 * Used to add validation error message to local instance of vector.
	 * @param errMsg - Error message string
	 */
	public void addValidationErrorMsg(String errMsg) {
		errorList.add(errMsg);
	}

	/**
	 * clear error message for element where validation does
	 * not pass.
	 */
	public void clearValidationErrorMsg() {
		errorList.removeAllElements();
		errorList.clear();
	}

	/**
	 * Gets the Window Manager instance
	 * @return CZFWWindowManager instance
	 */
	public CZFWWindowManager getWindowManager() {
		return windowManager;
	}

	/**
	 * Sets the size of this dialog
	 */
	public void setSize(int width, int height) {
		Dimension oldSize = getSize();
		super.setSize(width, height);
		// Repositions only when the size actually changed, avoiding moves on no-op resizes.
		if (!oldSize.equals(getSize())) {
			ensureOnScreen();
		}
	}

	/**
	 * Called from every constructor; errorList, windowManager and gc are null until it runs.
	 */
	protected void setup() {
		errorList = new Vector();
		windowManager = ControlDorvovan.instance().getWindowManager();
		gc = ControlDorvovan.instance().getGC();
		addWindowListener(new WindowHandler(this));

		if (isModal()) {
			register();
		}

		windowManager.registerComponent(this);
	}

	protected void positionDialog() {
		// Order matters: the size must be final before centring on the parent, and centring must
		// precede the on-screen clamp.
		pack();
		setExactSize();
		setLocation();
		ensureOnScreen();
	}

	protected void closeWasChosen() {
		CZFWLog.level2Trace("CZFWBaseJDialog.closeWasChosen()");
		catchWindowClosing(null);
	}

	//a hook for subclasses to do additional processing
	protected void catchWindowClosing(WindowEvent e) {
		CZFWLog.level2Trace("CZFWBaseJDialog.catchWindowClosing()");
		// If closing is refused after a real window-closing event, the dialog is still handed to
		// the collector and unregistered.
		if (okToClose()) {
			closeDialog();
		} else if (caughtWindowClosingEvent) {
			gc.registerToDispose(this);
			windowManager.unregisterComponent(this);
		}
	}

	protected boolean okToClose() {
		return true;
	}

	//a hook for subclasses to do additional processing
	protected void closeDialog() {
		CZFWLog.level3Trace("CZFWBaseJDialog.closeDialog()");
		setVisible(false);
		windowManager.unregisterComponent(this);
		registerToDispose(this);
	}

	public void closeTheDialog() {
		closeDialog();
	}

	/**
	 * Disposes immediately, then hands the object to the collector as well.
	 */
	public void registerToDispose(CZFWDisposeIfc obj) {
		obj.dispose();
		gc.registerToDispose(obj);
	}

	protected void catchWindowClosed(WindowEvent e) {
	}

	/**
	 * Set location of the dialog based on the parent location
	 */
	protected void setLocation() {
		setLocationRelativeTo(parent);
	}

	/**
	 * Worked example on a 1024x768 screen with a 600x400 dialog at (900, 700): delta becomes (496,
	 * 372), moving it to (404, 328); the margin step then keeps it at least 20 px from the left
	 * and 40 px from the top, halved when the screen leaves less room; the last step stops
	 * negative coordinates.
	 */
	protected void ensureOnScreen() {
		int xMargin = 20;
		int yMargin = 40;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Point delta = getLocation();
		delta.translate(getWidth() - screen.width + xMargin,
			getHeight() - screen.height + yMargin);
		setLocation(Math.min(getLocation().x, getLocation().x - delta.x),
			Math.min(getLocation().y, getLocation().y - delta.y));
		Dimension margin =
			new Dimension(screen.width - getWidth(), screen.height - getHeight());
		setLocation(Math.max(Math.min(xMargin, margin.width / 2), getLocation().x),
			Math.max(Math.min(yMargin, margin.height / 2), getLocation().y));
		setLocation(Math.max(getLocation().x, 0), Math.max(getLocation().y, 0));
	}

	/**
	 * Used to determine the desired size of the dialog.  For example, if the
	 * dialog is divided into one top and two bottom quadrants, this method will
	 * return a dimension whose width is the maximum width needed to
	 * accomodate both bottom quadrants, and whose height is the
	 * sum of the top and either of the bottom quadrants heights.
	 * A value of null means that the size is unknown.  This method
	 * should be overriden in child classes.
	 */
	protected Dimension getExactSize() {
		return null;
	}

	protected Vector getErrorList() {
		return errorList;
	}

	private void unregister() {
		if (CZSAdminService.instance() != null) {
			if (CZSAdminService.instance().getFrame() != null) {
				((CZAAppFrame)CZSAdminService.instance().getFrame()).unregisterComponent(
					this);
			}
		}
		registered = false;
	}

	private void register() {
		registered = true;
		CZSAdminService ads = CZSAdminService.instance();
		// A dialog is marked registered even when no admin service or frame exists to receive it.
		if (ads != null && ads.getFrame() != null) {
			((CZAAppFrame)ads.getFrame()).registerComponent(this);
		}
	}

	private void setExactSize() {
		Dimension d = getExactSize();
		if (d == null) {
			return;
		}
		setSize(d);
	}

	private static class WindowHandler extends WindowAdapter {
		private final CZFWBaseJDialog dialog;

		private WindowHandler(CZFWBaseJDialog dialog) {
			this.dialog = dialog;
		}

		public void windowClosing(WindowEvent e) {
			CZFWLog.level2Trace("CZFWBaseJDialog.WindowHandler caught window Closing event...");
			// Set before the hook so catchWindowClosing can tell a user close from closeWasChosen,
			// which passes null.
			dialog.caughtWindowClosingEvent = true;
			dialog.catchWindowClosing(e);
		}

		public void windowClosed(WindowEvent e) {
			dialog.catchWindowClosed(e);
		}

		public void windowDeactivated(WindowEvent e) {
			// Deactivation also fires while switching windows, so it unregisters only once the
			// dialog is actually hidden.
			if (!dialog.isShowing()) {
				if (dialog.registered) {
					dialog.unregister();
				}
			}
		}
	}

	private boolean registered = false;
	private Container parent;
	private Vector errorList;
	private CZFWWindowManager windowManager;
	private boolean caughtWindowClosingEvent = false;
	private CZFWGC gc;
}
