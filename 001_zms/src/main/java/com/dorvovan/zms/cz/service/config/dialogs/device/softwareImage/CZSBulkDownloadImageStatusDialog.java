package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * This class is basically used say to the user that the
 * download process completed, and display each device's download status.
 */
public class CZSBulkDownloadImageStatusDialog extends CZFWSimpleDlg implements CZFWNotifyListener, ActionListener, Runnable {

	// Data
	private CZFWTable table; // it's going to have 2 columns only
	/**
	 * Indexed in the same order as the table rows; processStatus maps a notifying object's
	 * position in this list to the table row it updates.
	 */
	private Vector softwareDownloadDataList;
	private CZSPollingDelegate delegate;
	private JLabel label;
	protected ImageIcon[] images;
	private Thread imageManager;
	/**
	 * Stop flag for the icon thread; set true to end run(). It is not volatile, so the thread may
	 * see the change late.
	 */
	private boolean imageManagerStatus;


	/**
	 * The Constructor. Create and show this dialog.
	 * 
	 * @param parent
	 *          Parent window.
	 */
	public CZSBulkDownloadImageStatusDialog(JDialog parent, Vector deviceData, Vector softwareDownloadData) {

		// The dialog is created non-modal, so setVisible takes the super.setVisible branch rather
		// than recursing.
		super(parent, getString("BulkStatusDialogTitle"), false,
				"BulkSoftwareDownloadStatus");

		// Specify the software download status as the attribute to be polled.
		Hashtable pollingAttrs = new Hashtable();
		pollingAttrs.put("sysSwStatus", new ZInteger(
				"sysSwStatus"));

		// Must hold at least one element: the constructor reads element 0 for the label text.
		softwareDownloadDataList = softwareDownloadData;

		// Launch the thread that does polling.
		delegate = new CZSPollingDelegate(pollingAttrs, softwareDownloadData, 5);

		delegate.popupError(false);
		// Polling starts before the rows are added, so an early notify could reach processStatus
		// before the table holds any rows.
		delegate.startPoll(this);
		
		// deviceData and softwareDownloadData are read by the same index, so they must be the same
		// length and in the same order.
		addRowsToTable(softwareDownloadData, deviceData);

		setSize(450, 400);

		// Throws if softwareDownloadData is empty. The label shows the paths of the first entry
		// only, which assumes every device gets the same image.
		CSSoftwareDownloadData swData = (CSSoftwareDownloadData) softwareDownloadDataList.get(0);
		label.setText(getString("DisplayDownloadStatus") + " '" + swData.getSwRemoteFilePath().getCurrentValue() + "' to '"
				+ swData.getSwLocalFilePath().getCurrentValue() + "'");

		setVisible(true);
	}


	/**
	 * Handles the button clicking actions
	 * 
	 * @param e
	 *          Action event
	 */
	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton) e.getSource();
		String str = e.getActionCommand();

		if (str.compareTo("CZFWStdBtn-Close") == 0) {
			closeWasChosen();
		}
	}



	/**
	 * Override to handle modal versus non-modal dialog sceneries
	 * 
	 * @param vis
	 *          Visible state
	 */
	public void setVisible(boolean vis) {
		// A Thread can only be started once, so a second setVisible(true) on the same instance
		// throws IllegalThreadStateException.
		if (vis) {
			if (imageManager == null)
				imageManager = new Thread(this);
			
			imageManagerStatus = false;
			imageManager.start();

			if (!isModal()) {
				super.setVisible(vis);

			} else
				setVisible(vis);
			paint(getGraphics());

		} else {
			if (isModal())
				setVisible(vis);
			super.setVisible(vis);

			// stop the image manager thread
			imageManagerStatus = true;
		}
	}


	/**
	 * Response to Close button
	 */
	public void closeWasChosen() {

		// Hides the dialog first, so the icon thread stops before polling ends and the parent is
		// told.
		setVisible(false);

		// stop polling
		delegate.stopPolling();

		// destroy the dialog
		registerToDispose(this);

		((CZSBulkDownloadImageDialog) getParent()).receivedPanelResponse();

	}


	public void dispose() {
		super.dispose();
	}


	/**
	 * Gets button set.
	 * 
	 * @return The 'Close' button set.
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		return new CZFWCloseButtonSet(this);
	}


	/**
	 * Method comes from CZFWNotifyListener class.
	 * 
	 * @param obj
	 *          Object
	 */
	public void notify(Object obj) {
		processStatus((BaseData) obj);
	}


	/**
	 * Callback when the server tells that the image download process changed its status.
	 * 
	 * @param data
	 *          BaseData
	 */
	private synchronized void processStatus(BaseData data) {
		
		Map attrList = data.makeAttrList();
		ZInteger status = (ZInteger) attrList.get("sysSwStatus");

		String statusStr = getStatusString(status.getCurrentValue());
		int size = softwareDownloadDataList.size();
		// If no handle matches, row ends equal to the list size and setValueAt throws.
		int row = 0;

		for (int i = 0; i < size; i++) {

			BaseData tmpData = (BaseData) softwareDownloadDataList.get(i);

			if (data.getHandle().equals(tmpData.getHandle())) {
				break;
			}
			row++;
		}
		
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		// replace value
		model.setValueAt(statusStr, row, 1);

		// Status 2 is in progress. Completion is checked only when this update is not itself in
		// progress, and then every row must have left that state.
		if (status.getCurrentValue() != 2 && isDownloadComplete()) {
			
			label.setText(getString("DownloadComplete"));
			
			delegate.stopPolling();
			// Stops the icon animation and then pins the first icon. images is filled by run(), so
			// it is already non-null here.
			imageManagerStatus = true;
			
			label.setIcon(images[0]);
		}
	}


	/**
	 * Create the appropriate context panel for the current notification.
	 * 
	 * @return JPanel The appropriate context panel
	 */
	protected JPanel createContextPanel() {
		JPanel contextPanel = new JPanel();
		contextPanel.setLayout(new BoxLayout(contextPanel, BoxLayout.Y_AXIS));

		table = new CZFWTable();
		table.setBackground(contextPanel.getBackground());
		table.setEditable(false);

		table.addColumn(getString("DeviceName"), 0);
		table.addColumn(getString("DownloadStatus"), 1);

		JScrollPane scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

		// Label
		label = new JLabel();
		label.setAlignmentX(Component.LEFT_ALIGNMENT);

		contextPanel.add(Box.createVerticalStrut(4));
		contextPanel.add(label);
		contextPanel.add(Box.createVerticalStrut(4));
		contextPanel.add(scrollPane);

		// Constructed only for its side effects on the table and this dialog; the reference is not
		// kept.
		new CZFWTableDataCollector(table, this);

		return contextPanel;
	}


	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run() {

		int counter = 0;

		// images is built on this thread, not the event thread; processStatus can read it only
		// after run() has started.
		images = new ImageIcon[2];

		images[0] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "refresh.gif");
		images[1] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "nothing.gif");
		int numImages = images.length;

		while (!imageManagerStatus) {

			label.setIcon(images[counter]);

			try {
				// Each icon stays for one second, so with two images the icon flashes with a
				// two-second period.
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {

			}

			if (counter == numImages - 1)
				counter = 0;
			else
				counter++;
		}
	}


	/**
	 * This method will add all the devices that the user choose to the table.
	 * 
	 * @param softwareDownloadDataList
	 * @param deviceDataList
	 */
	private void addRowsToTable(Vector softwareDownloadDataList, Vector deviceDataList) {

		Vector rows = new Vector();

		for (int i = 0; i < deviceDataList.size(); i++) {
			

			CSDeviceData deviceData = (CSDeviceData) deviceDataList.get(i);
			CSSoftwareDownloadData downloadData = (CSSoftwareDownloadData) softwareDownloadDataList.get(i);

			// Only the name column is filled here. Column 1 stays empty until the first status
			// arrives, and isDownloadComplete casts each cell to String.
			Vector row = new Vector(2);
			row.addElement(deviceData.getName().getCurrentValueAsString() + " - " + deviceData.getDeviceIP().getCurrentValue());
			rows.addElement(row);
		}

		table.addRows(rows);

	}


	/**
	 * Gets a string from the resource bundle
	 * 
	 * @param key
	 *          The key string
	 * @return String The string associated with the key in the resource
	 * @see com.dorvovan.zms.cz.resources.CZRResBundle#getString(String, String, String)
	 */
	private static String getString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.downloadImage", key);
	}


	/**
	 * Get the status of the download.
	 * 
	 * @return String
	 */
	private String getStatusString(int status) {

		// Codes 1 and any unknown value both show the "unknown" text.
		switch (status) {
			case 1:
				return getString("DownloadUnknown");

			case 2:
				return getString("DownloadInProgress");

			case 3:
				return getString("DownloadAborted");

			case 4:
				return getString("DownloadFailed");

			case 5:
				return getString("DownloadSuccessful");

			default:
				return getString("DownloadUnknown");
		}
	}


	/**
	 * @return boolean
	 */
	private boolean isDownloadComplete() {

		int cols = table.getColumnCount();
		int rows = table.getRowCount();

		DefaultTableModel model = (DefaultTableModel) table.getModel();
		String val;
		boolean bool = true;


		row_loop:
		for (int row = 0; row < rows; row++) {

			for (int col = 0; col < cols; col++) {				

				// A null cell (no status received yet) counts as not complete.
				val = (String) model.getValueAt(row, col);				
				if (val == null || val.equals(getString("DownloadInProgress"))) {
					bool = false;
					break row_loop;
				}
			}
		}

		return bool;
	}

}
