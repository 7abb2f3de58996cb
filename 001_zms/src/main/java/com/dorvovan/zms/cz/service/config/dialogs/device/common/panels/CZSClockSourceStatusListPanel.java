package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSConfigUtils;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Description: Extends the CZListConfigPanel and displays a list of clock source status
 * rows in a table.
 * 
 */
public class CZSClockSourceStatusListPanel extends CZListConfigPanel {

	public CZSClockSourceStatusListPanel(int operation, CZFWContext context,
			CZFWPanelContainer container) {
		// All add, delete, modify and view buttons are removed, so this list is read-only.
		super(CZSClockSourceStatusListPanel.PANEL_NAME, "com.dorvovan.zms.cz.service.config.", 
				"properties.clockSource", operation,
				"SystemClock", context, container);
		removeDeleteButton();
		removeAddButton();
		removeModifyButton();
		removeViewButton();
	}

	/**
	 * Sorts the received clock data and requests its status.
	 */
	protected void listReceived(List dataList) {
		// Status is requested only after the sorted list is in place, since the retriever reads
		// its rows from the base list.
		super.listReceived(CZSConfigUtils.sortSystemClockData(dataList));

		// The retriever is built once, from the rows present at that moment; later lists reuse it,
		// so psDataList is not rebuilt when the rows change.
		if (statusRetriever == null) {
			statusRetriever = new StatusRetriever();
		}
		statusRetriever.get();
	}

	/**
	 * retrieves status and updates the panel
	 */
	public void refreshStatus() {
		if (statusRetriever == null) {
			statusRetriever = new StatusRetriever();
		}
		statusRetriever.get();
	}

	/**
	 * This method is used to apply filter to the panel
	 */
	public BaseFilter getFilter() {
		BaseFilter filter = super.getFilter();
		// Only clock sources with clockEligibility 1 are listed.
		filter.setQueryElement("clockEligibility", Integer.toString(1));
		return filter;
	}

	/**
	 * Refreshes the row at the passed position from the passed clock data.
	 */
	protected void modifyRow(int rowPosition, BaseData data) {
		CSSystemClockData clockData = (CSSystemClockData) data;
		// Status and mode are blanked on modify and are filled in again by the next status update.
		setValueAt(rowPosition, 0, clockData.getClockSource().getCurrentValueAsString());
		setValueAt(rowPosition, 1, "");
		setValueAt(rowPosition, 2, "");
	}

	/**
	 * Builds the table rows from the clock data list.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		CSSystemClockData data;
		Vector child;

		for (int i = 0; i < dataList.size(); ++i) {
			data = (CSSystemClockData) dataList.elementAt(i);

			child = new Vector();
			// Columns are clock source, availability status and clock mode; the status cells start
			// empty until updateStatus fills them.
			child.addElement(data.getClockSource().getCurrentValueAsString());
			child.addElement("");
			child.addElement("");
			children.addElement(child);
		}
		return children;
	}

	/**
	 * Adds the column to the table.
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString(CZSClockSourceStatusListPanel.CLOCKSOURCE_KEY), 0);
		table.addColumn(getString(CZSClockSourceStatusListPanel.STATUS_KEY), 1);
		table.addColumn(getString(CZSClockSourceStatusListPanel.CLOCKMODE_KEY), 2);
	}

	protected String getModelFactoryType() {
		return "ClockSource";
	}

	/**
	 * updates the status into the table with clock availability
	 * status and transmit clock mode
	 */
	protected void updateStatus(PSData psData) {

		if (psDataList != null) {
			// Rows are matched by handle against psDataList, which is built in the same order as
			// the data list, so a list position is also a table row.
			int pos = getDataPosition(psData);
			if (pos != -1) {
				String availability = getAvailStatus(psData
						.getAttrValue("clockAvailabilityStatus"));
				String mode = getClockMode(psData.getAttrValue("transmitClockMode"));

				// Now update the table with these values.
				setValueAt(pos, 1, availability);
				setValueAt(pos, 2, mode);
			}
		}
	}

	private int getDataPosition(PSData psData) {
		if (psDataList != null) {
			for (int i = 0; i < psDataList.size(); i++) {
				PSData tmpData = (PSData) psDataList.get(i);
				// Returns the index of the first entry with the same handle, or -1 when none
				// matches or the list is null.
				if (psData.getHandle().equals(tmpData.getHandle())) {
					return i;
				}
			}
			return -1;
		}
		return -1;
	}

	/**
	 * returns String value of status
	 */
	private String getAvailStatus(String statusVal) {
		// Null or non-numeric input gives an empty string; 2 means Active, 1 means InActive, and
		// any other value is blank.
		if (statusVal == null) {
			return "";
		}

		int status = -1;
		try {
			status = Integer.parseInt(statusVal);
		} catch (NumberFormatException exc) {
			return "";
		}

		if (status == 2) {
			return getDisplayString("Active");
		} else if (status == 1) {
			return getDisplayString("InActive");
		} else {
			return "";
		}

	}

	private String getClockMode(String modeVal) {
		// Null, non-numeric or unknown modes display as blank; 1 to 5 map to the labels below.
		if (modeVal == null) {
			return "";
		}

		int mode = -1;
		try {
			mode = Integer.parseInt(modeVal);
		} catch (NumberFormatException exc) {
			return "";
		}

		if (mode == 3) {
			return getDisplayString("LocalTiming");
		} else if (mode == 4) {
			return getDisplayString("LoopTiming");
		} else if (mode == 1) {
			return getDisplayString("Other");
		} else if (mode == 2) {
			return getDisplayString("ProvisionedTiming");
		} else if (mode == 5) {
			return getDisplayString("ThroughTiming");
		} else {
			return "";
		}

	}

	/**
	 * This StatusRetriever will set the attributes to be retrieved and retrieves the 
	 * requested attribute values from the server and updates the panels
	 */
	private class StatusRetriever implements CZFWNotifyListener {
		public StatusRetriever() {
			operStatusDelegate = new CZSGetOperDelegate();
			operStatusDelegate.addNotificationListener(this);

			psDataList = new Vector();

			// One status request entry per listed clock source.
			Vector dlist = CZSClockSourceStatusListPanel.super.getDataList();
			for (int i = 0; i < dlist.size(); i++) {
				CSSystemClockData data = (CSSystemClockData) dlist.get(i);
				Hashtable entries = new Hashtable();
				entries.put("clockAvailabilityStatus", new ZInteger(
						"clockAvailabilityStatus"));
				entries.put("transmitClockMode", new ZInteger(
						"transmitClockMode"));
				// Each request names the two operational attributes to read for one clock row's
				// handle.
				PSData psData = new PSData((EntityHandle) data.getHandle(), entries);
				psDataList.add(psData);
			}
		}

		/**
		 * This method requests the perf status for the attributes
		 */
		public void get() {
			operStatusDelegate.get(psDataList);
		}

		/**
		 * This method gets called when the notification arrives
		 */
		public void notify(Object list) {
			List psList = (List) list;
			for (int i = 0; i < psList.size(); i++) {
				PSData psData = (PSData) psList.get(i);

				updateStatus(psData);
			}
		}
		private CZSGetOperDelegate operStatusDelegate = null;
	}
	private static final String PANEL_NAME = "ClockSourceStatus";
	private static final String CLOCKSOURCE_KEY = "ShelfSlotPort";
	private static final String CLOCKELIGIBILITY_KEY = "ClockEligibility";
	private static final String CLOCKWEIGHT_KEY = "ClockWeight";
	private static final String STATUS_KEY = "AvailabilityStatus";
	private static final String CLOCKMODE_KEY = "ClockMode";
	private StatusRetriever statusRetriever;
	private Vector psDataList = null; // used to store when status flowing in
}
