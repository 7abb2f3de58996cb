package com.dorvovan.zms.cz.framework.dialog.manager;

import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

/**
 * <CODE>CZFWDialogManager</CODE> will control the visual queues of waiting displayed through
 * the use of the mouse cursor. <CODE>CZFWDialogManager</CODE> is able to accept request from
 * multiple windows and control the waiting watches correctly.
 * 
 */
public class CZFWDialogManager implements CZFWDisposeIfc {
	/**
	 * A Standard constructor for a <CODE>CZFWDialogManager</CODE>. It requires a implementor of the
	 * <CODE>CZFWRequestProcessingItf</CODE> interface, which is notified when all pending requests are done.
	 * 
	 * @param listener
	 *            <CODE>CZFWRequestProcessingItf</CODE> implementing object.
	 */
	public CZFWDialogManager(final CZFWRequestProcessingItf listener) {
		this.listener = listener;

		// Create a list of pending clients.
		this.pendingClients = new Vector();

		// Default the enabled flag.
		this.cursorEnabled = false;
	}

	/**
	 * For internal use only.
	 * The clients which currently have pending requests.
	 */
	private Vector pendingClients;

	/**
	 * <CODE>CZFWRequestProcessingItf</CODE> implementing object which will be notified when the last pending
	 * client has completed processing its requests.
	 */
	private CZFWRequestProcessingItf listener;

	/**
	 * There might be more than one invocation of <CODE>CZFWDialogManager.register()</CODE> but there is only one
	 * system mouse cursor pointer. This boolean declares whether the busy cursor is already set.
	 */
	private boolean cursorEnabled;

	/**
	 * The first client registered while no busy cursor was set; its cursor and glass pane are reset once
	 * no more requests are pending.
	 */
	private Object cursorClient;

	/**
	 * Registers a client with a pending request, showing the wait cursor.
	 * 
	 * @param client
	 *            Opaque OBJECT requesting for process request to be register.
	 */
	public synchronized void register(final Object client) {
		register(client, true);
	}

	/**
	 * Registers a client with a pending request.
	 * 
	 * @param client
	 *            Opaque OBJECT requesting for process request to be register.
	 * @param isWaitVisual
	 *            whether to show the wait cursor
	 */
	public synchronized void register(final Object client, final boolean isWaitVisual) {
		// Duplicate registration is ignored, so one client counts once however many requests it
		// sends.
		if (this.pendingClients.contains(client)) {
			return;
		}

		this.pendingClients.add(client);

		// Only the first client of an idle period gets the wait cursor and glass pane; later
		// clients share that busy state.
		if (!this.cursorEnabled && this.pendingClients.size() == 1) {
			this.cursorClient = client;

			// Set even when isWaitVisual is false, so no later client in this busy period turns on
			// the cursor.
			this.cursorEnabled = true; // Disable for future entries.

			if (isWaitVisual) {
				setCursor(client, CZFWCursor.getWaitCursor());
			}

			setGlassPane(client, true);
		}
	}

	/**
	 * A call to this method will indicate that a process request transaction has completed.
	 * 
	 * @param client
	 *            Opaque OBJECT requesting for process request to be freed.
	 */
	public synchronized void unregister(final Object client) {
		pendingClients.remove(client);
	}

	public synchronized void noMorePendingRequests(final Object client) {
		unregister(client);

		// The cursor and glass pane are reset on cursorClient, which may differ from the client
		// that finished last.
		if (this.pendingClients.isEmpty()) {
			this.cursorEnabled = false;

			//	Now reset the cursor for this client.
			setCursor(this.cursorClient, CZFWCursor.getDefaultCursor());

			setGlassPane(this.cursorClient, false);

			// The listener is notified exactly when the pending set becomes empty here; plain
			// unregister never notifies.
			this.listener.requestProcessingComplete();
		}
	}

	public boolean pendingClients() {
		return this.pendingClients.size() > 0;
	}

	/**
	 * This method will check if the parameter "client" has a method <CODE>setCursor()</CODE> and
	 * if so set its cursor to the value of "cursor".
	 * 
	 * @see java.awt.Component#setCursor(Cursor)
	 */
	public synchronized void setCursor(final Object client, final Cursor cursor) {
		// Every public method named setCursor taking a single Cursor parameter is invoked; a
		// failure on any one shows an error dialog.
		final Method[] methodList = client.getClass().getMethods();

		for (int i = 0; i < methodList.length; i++) {
			if (methodList[i].getName().equals("setCursor") && methodList[i].getParameterTypes().length == 1
					&& methodList[i].getParameterTypes()[0].isAssignableFrom(Cursor.class)) {
				try {
					final Object[] args = new Object[1];
					args[0] = cursor;

					methodList[i].invoke(client, args);
				} 
				catch (Exception e) {
					CZFWOptionDialog.showError(new JFrame(), CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework-errors", "setCursorError") + " " + client.getClass() + ".");
				}
			}
		}
	}

	/**
	 * Method that will install the default glass pane on the client's root pane and show or hide it.
	 * Does nothing if the client is not a root pane container.
	 */
	public void setGlassPane(final Object client, final boolean enable) {
		JRootPane rootPane = null;

		try {
			rootPane = ((RootPaneContainer)client).getRootPane();
			// Installs the shared glass pane on the root pane, replacing the one it had.
			rootPane.setGlassPane(defaultGlassPane);
			rootPane.getGlassPane().setVisible(enable);
		} 
		catch (ClassCastException cce) {
			// do nothing...must not be a rootPaneContainer
		}
	}

	/**
	 * Glass pane that takes key and mouse events while requests are pending.
	 */
	static class GlassPane extends JComponent {
		public GlassPane(final CZFWDialogManager dialogManager) {
			this.dialogManager = dialogManager;
			// Empty listeners make the glass pane consume key and mouse events so the window
			// underneath gets no input.
			addKeyListener(new KeyAdapter() {});
			addMouseListener(new MouseAdapter() {});
		}

		private static final long serialVersionUID = 16;
		private final CZFWDialogManager dialogManager;
	}

	/** Disposer. Cleans up outstanding pointers.
	 * 
	 */
	public void dispose() {
		pendingClients.removeAllElements();
		this.listener = null; 
		this.cursorClient = null;
		// After dispose, setGlassPane installs a null glass pane.
		this.defaultGlassPane = null;
	}
	
	/** Default glass pane. */
	private GlassPane defaultGlassPane = new GlassPane(this);
}
