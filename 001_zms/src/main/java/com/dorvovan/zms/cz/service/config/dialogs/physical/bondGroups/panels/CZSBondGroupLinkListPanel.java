package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWDataObjectSorter;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.components.CZSAssignLinksViewButtonSet;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.CZSBondGroupLinkSelectorDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.CZSCrossCardBondGroupLinkSelectorDialog;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

/**
 * 
 * 
 * Panel is responsible for showing a list of links attached to a bond group.
 * 
 */
public class CZSBondGroupLinkListPanel extends CZListConfigPanel implements CZSServiceResponseListener {
	private static final String PANEL_NAME = "BondGroupPhysicals";

	private CZFWBasePhysical bondGroup;

	public CZSBondGroupLinkListPanel(int operation, CZFWContext context, CZFWComponentContainer container) {
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.bondGroup", operation,
				"BondGroup_Physical", context, container);
		// The bond group is taken from the first context selection; the list request and the
		// filter are both built from it.
		this.bondGroup = (CZFWBasePhysical) getContext().getSelection(0);
	}

	/**
	 * Called when a button is pressed.
	 * 
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		String str = e.getActionCommand();
		// Only the Assign Links command is handled here; every other button is passed on to the
		// superclass.
		if (str.compareTo("CZFWStdBtn-AssignLinks") == 0) {
			assignLinksWasChosen();
		} else {
			// Pass up to super
			super.actionPerformed(e);
		}
	}

	public void processingComplete() {
		// Reloads the link list once link assignment finishes.
		makeListRequest();
	}

	protected void assignLinksWasChosen() {
		// With a parent dialog the selector may be the cross-card variant; with only a parent
		// frame the plain selector is always used.
		if (getContainer().getParentDialog() != null) {
			CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getParentInstance(
					"Device");
			String devType = device.getType();

			boolean isCrossCardBondingSupportDevice = false;
			if (TypeUtils.isCrossCardBondingCapableDevice(devType)) {
				isCrossCardBondingSupportDevice = true;
			}

			String version = CZFWVersion.getCardVersion(device);
			// Cross-card bonding needs card software 1.16.2 or later, or 1.16.3 or later on MxK
			// devices.
			boolean isCrossCardVersion = !CZFWVersion.isCardSwVersion_LessThan_1_16_2(version);
			if (TypeUtils.isMxK(devType)) {
				isCrossCardVersion = !CZFWVersion.isCardSwVersion_LessThan_1_16_3(version);
			}

			BaseData data = context.getSelection(0).getParent().getParentInstance().getData();
			boolean isCrossCardBondingApplicable = false;
			// Cross-card bonding also needs the parent's parent to be card data of a cross-card
			// capable card type.
			if (isCrossCardBondingSupportDevice && (data instanceof CSCardData)) {
				isCrossCardBondingApplicable = TypeUtils.isCrossCardBondingCableCard(data.getTypeAsString());
			}

			boolean isCrossCard = isCrossCardBondingSupportDevice && isCrossCardVersion
					&& isCrossCardBondingApplicable;
			String bgType = context.getSelection(0).getType();
			// The bond group's own type must also be cross-card for the cross-card selector to
			// open.
			isCrossCard = isCrossCard && TypeUtils.isCrossCardBondGroup(bgType);
			if (isCrossCard) {
				new CZSCrossCardBondGroupLinkSelectorDialog(getContainer().getParentDialog(), getContainer(),
						getContext(), this);
			} else {
				new CZSBondGroupLinkSelectorDialog(getContainer().getParentDialog(), getContainer(), getContext(), this);
			}
		} else {
			new CZSBondGroupLinkSelectorDialog(getContainer().getParentFrame(), getContainer(), getContext(), this);
		}
	}

	/**
	 * Modify the appropriate table row with the supplied data
	 * 
	 * @param row
	 *            number of row to be modified
	 * @param data
	 *            data that modifies the row
	 */
	protected void modifyRow(int row, BaseData data) {
		// Get the BondGroup data
		CSBondGroupPhysicalData physicals = (CSBondGroupPhysicalData) data;

		// Pick out the data we want to display
		setValueAt(row, 0, physicals.getName().getCurrentValueAsString());
		setValueAt(row, 1, physicals.getIfIndex().getCurrentValueAsString());

	}

	/**
	 * Create a Vector containing a subset of the item attributes specially
	 * formatted for the table component.
	 * 
	 * @param dataList
	 *            Vector of objects returned from the server.
	 * @return Vector specially formatted for JTable.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		// Create the children vector by looping thru the props vec and creating
		// vectors with the desired data
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {
			// Get the next item from the vector and cast it
			CSPhysicalData phyData = (CSPhysicalData) dataList.elementAt(i);

			// Now create a vector with the desired information from the data
			Vector child = new Vector();
			child.addElement(phyData.getName().getCurrentValueAsString());
			child.addElement(phyData.getIfIndex().getCurrentValueAsString());
			children.addElement(child);
		}
		return children;
	}

	/**
	 * Called to add data based columns to the table. Only add the columns that
	 * you want do display.
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString("Name"), 0);
		table.addColumn(getString("IfIndex"), 1);
		// Columns 2 and 3 hold the polled rates and are filled in by update(), not by the row
		// vectors.
		table.addColumn(getString("CurrentRateUp"), 2);
		table.addColumn(getString("CurrentRateDown"), 3);

	}

	protected void listReceived(List list) {
		super.listReceived(list);
		// Rates are polled only after the base class has stored the list, so update() can find the
		// matching rows.
		retrieveCurrentRates(list);
	}

	private void retrieveCurrentRates(List list) {

		boolean isN2NBondGroup = bondGroup.getType().equals("N2NBond_Physical");

		TableColumnModel tcm = table.getColumnModel();

		// N2N bond groups show no rates: their rate columns are removed (at the first list; a later one,
		// after Assign Links, finds them gone) and nothing is polled.
		if (isN2NBondGroup) {
			if (tcm.getColumnCount() > 2) {
				tcm.removeColumn(tcm.getColumn(tcm.getColumnIndex(getString("CurrentRateUp"))));
				tcm.removeColumn(tcm.getColumn(tcm.getColumnIndex(getString("CurrentRateDown"))));
			}
		} else {

			// One performance request is sent per link, each asking for the up and down line rates
			// of that link's handle.
			for (int i = 0; i < list.size(); i++) {
				CSPhysicalData phyData = (CSPhysicalData) list.get(i);
				PhysicalHandle phyH = (PhysicalHandle) phyData.getHandle();

				Hashtable pollingAttrs = new Hashtable();
				pollingAttrs.put("upLineRate", new ZInteger("upLineRate"));
				pollingAttrs.put("downLineRate", new ZInteger("downLineRate"));

				PSData psData = new PSData(phyH, pollingAttrs);

				Vector dataList = new Vector();
				dataList.add(psData);
				CZSServiceRequest request = new CZSServiceRequest(dataList);
				CZSPerfService.instance().makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);
			}
		}

	}

	/**
	 * Updates the screen with the response result
	 * 
	 * @param response
	 *            CZServiceResponse object
	 */
	public void update(CZSServiceResponse response) {
		for (int i = 0; i < response.getList().size(); i++) {
			BaseData data = response.getData(i);
			BaseHandle handle = data.getHandle();
			// Rows are matched by handle, so a response for a link that is no longer listed
			// changes nothing.
			for (int j = 0; j < table.getRowCount(); j++) {
				CSPhysicalData phyData = (CSPhysicalData) getRowData(j);
				BaseHandle phyHandle = phyData.getHandle();
				if (handle.equals(phyHandle)) {
					// upLineRate goes in column 2
					table.setValueAt(data.getAttrValue("upLineRate"), j, 2);
					// downLineRate goes in column 3
					table.setValueAt(data.getAttrValue("downLineRate"), j, 3);
				}
			}

		}

	}

	/**
	 * Get a string id for the ModelFactory
	 * 
	 * @return model factory type
	 */
	protected String getModelFactoryType() {
		return "bondedPhysical";
	}

	/**
	 * Returns the button set that offers the Assign Links button.
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		return new CZSAssignLinksViewButtonSet(this);
	}

	protected BaseHandle getListRequestHandle() {
		String bgType = bondGroup.getType();
		// cross-card bond groups list their links under the parent's parent handle
		if (TypeUtils.isCrossCardBondGroup(bgType)) {
			// Cross-card bond groups list their links under the handle one level above the bond
			// group's parent.
			return ((EntityHandle) bondGroup.getParentHandle()).getParentHandle();
		}
		return (EntityHandle) bondGroup.getParentHandle();
	}

	/**
	 * Get a string that is used as a displayable type for the filter - i. e.
	 * "Physical"
	 * 
	 * @return filter type
	 */
	protected String getFilterType() {
		return "Physical";
	}

	/**
	 * add any other parameter to the filter besides the parentEntityId
	 * 
	 * @param filter
	 */
	protected void addFilterQueryElements(BaseFilter filter) {
		CSPhysicalData data = (CSPhysicalData) bondGroup.getData();
		// Restricts the list to physicals whose bond group index equals this group's ifIndex.
		filter.setQueryElement("bondGroupIdx", data.getIfIndex().getCurrentValueAsString());
	}

	/**
	 * Get the DataObjectSorter used for displaying the items
	 * 
	 * @return CZFWDataObjectSorter
	 */
	protected CZFWDataObjectSorter getDataSorter() {
		return new CZFWPhysicalDataObjectSorter("Card_Id_1");
	}

}
