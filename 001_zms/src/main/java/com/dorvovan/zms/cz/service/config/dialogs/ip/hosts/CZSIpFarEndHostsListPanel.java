package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWLogical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSAbstractIpLogicalListPanel;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class implements a panel showing the far end hosts currently configured
 * for an IP interface
 */
public class CZSIpFarEndHostsListPanel extends CZSAbstractIpLogicalListPanel {

	private CSIpLogicalData nearEndLogicalData;

	// ----------------------------------------------------------------------------------
	/**
	 * Creates a new instance of CZSIpFarEndHostsListPanel.
	 *
	 * @param op
	 *            The operation being done
	 * @param context
	 *            The context
	 * @param container
	 *            The panel container
	 */
	public CZSIpFarEndHostsListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		// Far end hosts can only be added or deleted from this list. The modify, view and
		// statistics buttons are removed so no other actions are offered.
		super("IpFarEndHosts", op, context, container);
		removeModifyButton();
		removeViewButton();
		removeStatsButton();
	}

	// ----------------------------------------------------------------------------------
	/**
	 * Set the near end logical data.
	 * 
	 * @param nearEndLogicalData
	 *            The data.
	 */
	public void setNearEndLogicalData(CSIpLogicalData nearEndLogicalData) {
		this.nearEndLogicalData = nearEndLogicalData;
	}

	// ----------------------------------------------------------------------------------
	/**
	 * Get the near end logical data.
	 * 
	 * @return CSIpLogicalData near end logical data.
	 */
	public CSIpLogicalData getNearEndLogicalData() {
		return nearEndLogicalData;
	}

	// ----------------------------------------------------------------------------------
	/**
	 * Refresh the list
	 *
	 * @param nearEndLogicalData
	 *            The new near end logical data.
	 */
	private void refreshList(CSIpLogicalData nearEndLogicalData) {
		setNearEndLogicalData(nearEndLogicalData);
		// The shared filter object is changed in place, so each refresh overwrites the previous
		// near end's query values before the new request is sent.
		BaseFilter filter = super.getFilter();
		// Build the filter string from the logical data.
		filter.setQueryElement("lowerIfIndex", nearEndLogicalData.getLowerIfIndex().getCurrentValueAsString());
		filter.setQueryElement("vpi", nearEndLogicalData.getVpi().getCurrentValueAsString());
		filter.setQueryElement("vci", nearEndLogicalData.getVci().getCurrentValueAsString());
		filter.setQueryElement("vlanId", nearEndLogicalData.getVlanId().getCurrentValueAsString());
		filter.setQueryElement("stagId", nearEndLogicalData.getStagId().getCurrentValueAsString());
		// The address element takes an extra separator argument that the other query elements do
		// not.
		filter.setQueryElement("addr", nearEndLogicalData.getAddr().getCurrentValueAsString(),
				"\u0011");

		makeListRequest(filter);
	}

	// ----------------------------------------------------------------------------------
	/**
	 * Returns true if the object shows up in the queue, false if not so that we
	 * don't have to requery the database.
	 * 
	 * @param data
	 *            The data.
	 * @return boolean true => data passes the filter, false otherwise.
	 */
	protected boolean dataIsOkToAdd(BaseData data) {

		boolean valid = false;

		// Until a near end has been chosen by a notification, no notified object is accepted into
		// the list.
		if (nearEndLogicalData == null) {
			return false;
		}

		CSIpLogicalData logical = (CSIpLogicalData) data;

		// An object is kept only if it shares the near end's lower interface, VPI/VCI and VLAN.
		// The values are compared with ==, so they must give equal results under that test.
		if ((nearEndLogicalData.getLowerIfIndex().getCurrentValue() == logical.getLowerIfIndex().getCurrentValue())
				&& (nearEndLogicalData.getVci().getCurrentValue() == logical.getVci().getCurrentValue())
				&& (nearEndLogicalData.getVpi().getCurrentValue() == logical.getVpi().getCurrentValue())
				&& (nearEndLogicalData.getVlanId().getCurrentValue() == logical.getVlanId().getCurrentValue())) {

			// The S-Tag is only compared on devices running 1.14 or later.
			if (isSwVersionLessThan_1_14()) {
				valid = true;
			} else {
				if (nearEndLogicalData.getStagId().getCurrentValue() == logical.getStagId().getCurrentValue()) {
					valid = true;
				}
			}

		}

		return valid;
	}

	// ----------------------------------------------------------------------------------
	/**
	 * Process the generic notification.
	 *
	 * @param obj
	 *            The notified object.
	 */
	protected void processGenericNotification(Object obj) {

		if (obj instanceof CZFWLogical) {
			CZFWLogical log = (CZFWLogical) obj;
			// Any CZFWLogical notification is treated as a new near end selection, and its data
			// must be a CSIpLogicalData. The list is then re-queried for that address.
			CSIpLogicalData nearEndLogical = (CSIpLogicalData) log.getData();
			refreshList(nearEndLogical);
		}
	}

	/**
	 * Get the string to display to the user indicating the type of far end host
	 * 
	 * @param logicalData
	 *            The IP logical to check.
	 * 
	 * return String The string to display.
	 */
	private String getFarEndType(CSIpLogicalData logicalData) {
		String type = "";

		// The Dynamic or Static label is based only on IpUtils.isDynamicFarEndHost.
		if (IpUtils.isDynamicFarEndHost(logicalData)) {
			type = getString("Dynamic");
		} else {
			type = getString("Static");
		}

		return type;
	}

	/**
	 * Modify the value of a row.
	 * 
	 * @param row
	 *            The row number to modify.
	 * @param data
	 *            The data object containing the new values.
	 */
	protected void modifyRow(int row, BaseData data) {
		CSIpLogicalData logicalData = (CSIpLogicalData) data;
		// Column 0 is filled from destAddr here, as createTableRowVector fills the same column from
		// destAddr.
		setValueAt(row, 0, logicalData.getDestAddr().getCurrentValueAsString());
		setValueAt(row, 1, getFarEndType(logicalData));
	}

	/**
	 * Create the vector that will be used in the table.
	 * 
	 * @param dataList
	 *            The queue of data.
	 * @return Vector The created vector.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();

		for (int i = 0; i < dataList.size(); i++) {
			CSIpLogicalData logicalData = (CSIpLogicalData) dataList.elementAt(i);
			Vector child = new Vector();
			// The order of these two entries must match the column indexes set in
			// addColumnsToTable: destination address first, then type.
			child.addElement(logicalData.getDestAddr().getCurrentValueAsString());
			child.addElement(getFarEndType(logicalData));
			children.addElement(child);
		}

		return children;
	}

	/**
	 * Add the columns to the table.
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString("DestIpAddress"), 0);
		table.addColumn(getString("Type"), 1);
	}

	/**
	 * Act on the add command.
	 */
	protected void addWasChosen() {

		// The add dialog copies its locked fields from the near end, so it cannot open until one
		// is known. Until then an error is shown instead.
		if (nearEndLogicalData != null) {
			CZSIpFarEndDialog dlg = new CZSIpFarEndDialog(getContext(), getContainer().getParentDialog(),
					nearEndLogicalData);
			dlg.setVisible(true);
		} else {
			CZFWOptionDialog.showSimpleError(this, getString("noLocalAddress"));
		}

	}

	/**
	 * The additional resource bundles to read.
	 * 
	 * @return ArrayList the list of additional bundles to read.
	 */
	protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList(1);
		list.add(new CZFWPair(getResBundlePath(), "properties.ipHosts"));
		return list;
	}

	/**
	 * Determine if the current device's software version is less than 1.14 or
	 * not.
	 * 
	 * return boolean true => software version is less than 1.14; false
	 * otherwise.
	 */
	private boolean isSwVersionLessThan_1_14() {
		CZFWBaseObject dev = context.getSelection(0).getInstance("Device");

		// If the selection has no Device instance, this returns false and the S-Tag comparison is
		// used.
		return ((dev != null) && CZFWVersion.isCardSwVersion_LessThan_1_14(CZFWVersion.getDeviceVersion(dev)));
	}

}
