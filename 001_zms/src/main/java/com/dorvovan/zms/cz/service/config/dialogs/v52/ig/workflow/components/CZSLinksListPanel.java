package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig.CZSIgStatusListener;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener;
import com.dorvovan.zms.cz.service.config.dialogs.v52.link.CZSLinkConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * This class is part of the interface group configuration workflow. This panel
 * is part of the assigned links wizard step. It displays to users any links
 * linked to it, which are updated through the add/modify links dialog as well
 * as the top panel buttons under the container.
 * 
 * 
 */
public class CZSLinksListPanel extends CZListConfigPanel implements CZSIgStatusListener {
	/**
	 * Constructor that instantiates the list panel and sets the preferred
	 * height to 250 pixels, keeping the calculated width.
	 * 
	 * @param operation the operation of this panel
	 * @param context the context to pass to sub-dialogs
	 * @param component the dialog container for this panel
	 */
	public CZSLinksListPanel(int operation, CZFWContext context, CZFWComponentContainer component) {
		super(PANEL_NAME, CONFIG_PKG, CONFIG_LABELS, operation, "V52Link", context, component);

		setBorder(BorderFactory.createTitledBorder(getString("Links")));
		Dimension size = new Dimension(getPreferredSize().width, 250);
		setPreferredSize(size);

		// Registers for the line group map at construction, so port strings can fill in whichever
		// of the map and the list arrives second.
		retrieveLgIdMap();
	}

	/**
	 * API method that sets an internal status value. The panel is disabled
	 * when the status is 2.
	 * 
	 * @param newStatus the new interface group status
	 */
	public void igStatusChanged(int newStatus) {
		// Status 2 disables the panel; any other value enables it.
		setEnabled(newStatus != 2);

		igStatus = newStatus;
	}

	/**
	 * API method that sets the listener that is notified of changes to the port
	 * to link map.
	 * 
	 * @param listener the link map listener hooking on this panel
	 */
	public void setLinkMapListener(CZSLinkMapListener listener) {
		linkMapListener = listener;
	}

	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton) e.getSource();
		String command = e.getActionCommand();

		// Only the configure links button is handled here; other commands go to the base list
		// panel.
		if (command.compareTo("CZFWStdBtn-ConfigureLinks") == 0) {
			assignLinksWasChosen();
		} else {
			super.actionPerformed(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#enableButtons()
	 */
	protected void enableButtons() {
		table.getSelectedRowCount();
		// The configure links button follows only the panel's enabled state, not the row
		// selection.
		buttonSet.setEnabled("CZFWStdBtn-ConfigureLinks", isEnabled());

		super.enableButtons();
	}

	/**
	 * Called after the list has been retrieved. Flags the list as received and
	 * passes the links on to the link map listener.
	 * 
	 * @param list the <code>List</code> of <code>CSV52LinkData</code>
	 */
	protected void listReceived(List list) {
		// Must be set before super.listReceived so that the rows built during that call and a map
		// arriving later both see the list as received.
		indexCounter = 0;

		// Flag that the list has been retrieved.
		listReceived = true;
		super.listReceived(list);

		// Build the array from the list
		CSV52LinkData linkMap[] = new CSV52LinkData[list.size()];
		for (int i = 0; i < list.size(); i++) {
			linkMap[i] = (CSV52LinkData) list.get(i);
		}
		// Requires setLinkMapListener to have been called before the first list arrives; there is
		// no null check.
		linkMapListener.setLinkMap(linkMap);

		// Size column
		table.getColumnModel().getColumn(0).setMaxWidth(50);
	}

	/**
	 * Gets the <code>ShelfSlotPortRetriever</code> of the parent device and
	 * registers to be notified with the lg id map once it is available.
	 */
	protected void retrieveLgIdMap() {
		// Without a parent device no listener is registered and the port column stays empty.
		CZFWBaseDevice dev = (CZFWBaseDevice) this.getContext().getFirst().getParentInstance("Device");
		if (dev != null) {
			CZSShelfSlotPortRetriever retriever = dev.getShelfSlotPortRetriever();
			retriever.addNotifyListener(new CZFWNotifyListener() {
				public void notify(Object obj) {
					// A null map notification is ignored, keeping the previous map.
					if (obj != null) {
						CZSLinksListPanel.this.updateShelfSlotPort((Hashtable) obj);
					}
				}
			});
		}
	}

	/**
	 * Called when the lg id map has been updated.
	 */
	public void updateShelfSlotPort(Hashtable lgIdMap) {
		this.lgIdMap = lgIdMap;

		// Rows can only be updated once the list has been retrieved.
		if (listReceived) {
			// Before the list is received the map is only stored; createTableRowVector applies it
			// when the rows are built.
			for (int i = 0; i < table.getRowCount(); i++) {

				// Get the link -> lgId -> map info for this row
				CSV52LinkData data = (CSV52LinkData) getRowData(i);
				// Each row's port cell is refilled from the new map; a line group id missing from
				// the map gives an empty string.
				table.setValueAt(getPortString(data.getDsnLgId().getCurrentVal()), i, PORT_COL);
			}
		} // else processingComplete() will take care of this.

	}

	/**
	 * Called when the processing is completed; requests the list again.
	 */
	public void processingComplete() {
		makeListRequest();
	}

	/**
	 * Creates the dialog that will allow the user to select a link for this
	 * interface group
	 */
	protected void assignLinksWasChosen() {
		new CZSV52LinkSelector(getContainer(), getContext(), this, getDataList(), lgIdMap);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#modifyRow(int,
	 * com.dorvovan.zms.common.basics.BaseData)
	 */
	protected void modifyRow(int row, BaseData data) {
		CSV52LinkData linkData = (CSV52LinkData) data;

		setValueAt(row, NAME_COL, linkData.getName().getCurrentValueAsString());
		setValueAt(row, ID_COL, linkData.getId().getCurrentValueAsString());
	}

	/**
	 * Creates a row vector from the list of CSV52LinkData. The columns are with
	 * the following representation
	 * <table name="rowTable">
	 * <tr>
	 * <td>ID_COL</td>
	 * <td>the CSV52LinkData id</td>
	 * </tr>
	 * <tr>
	 * <td>PORT_COL</td>
	 * <td>the Shelf-Slot-Port string from the lg id map</td>
	 * </tr>
	 * <tr>
	 * <td>NAME_COL</td>
	 * <td>the name of the CSV52LinkData</td>
	 * </tr>
	 * </table>
	 */
	protected Vector createTableRowVector(Vector list) {
		Vector children = new Vector();
		for (int i = 0; i < list.size(); i++) {
			CSV52LinkData data = (CSV52LinkData) list.elementAt(i);
			Vector child = new Vector();
			child.addElement(data.getId().getCurrentValueAsString());
			child.addElement(getPortString(data.getDsnLgId().getCurrentVal()));
			child.addElement(data.getName().getCurrentValueAsString());
			children.addElement(child);
		}

		return children;
	}

	/**
	 * Overriden method which adds these columns to the table.
	 * <table name="paramsTable">
	 * <tr>
	 * <td>ID_COL</td>
	 * <td>Link Id</td>
	 * </tr>
	 * <tr>
	 * <td>PORT_COL</td>
	 * <td>Port Id</td>
	 * </tr>
	 * <tr>
	 * <td>NAME_COL</td>
	 * <td>Name</td>
	 * </tr>
	 * </table>
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString("LinkId"), 0);
		table.addColumn(getString("PortId"), 1);
		table.addColumn(getString("Name"), 2);
	}

	/**
	 * Returns a model factory type that is valid in the context of this class.
	 * 
	 * @return the model factory type that identifies valid version of this
	 * class
	 */
	protected String getModelFactoryType() {
		return "V52Link";
	}

	/**
	 * This method instantiates a new <code>CZBaseConfigDialog</code> for the API
	 * methods to use elsewhere.
	 */
	protected CZBaseConfigDialog instantiateDialog(int dlgType, CZFWContext context) {
		CZSLinkConfigDialog dlg = new CZSLinkConfigDialog(context, getContainer().getParentDialog(), dlgType);
		// Status 0 disables editing the link id in the sub dialog; -1 means no status has been
		// received yet.
		dlg.setLinkIdModificationDisabled(igStatus == 0);
		return dlg;
	}

	/**
	 * Specialized button set for the assign links panel.
	 * 
	 * @return the button set of this panel
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		return new CZSAssignLinksViewModifyButtonSet(this);
	}

	protected CZFWComponentContainer getContainer() {
		return super.getContainer();
	}

	/**
	 * Used to populate the table columns with the port id of each port whose
	 * lg id matches a link in the list.
	 */
	private void updatePortInfo() {
		CSE1PhysicalData port = null;
		int lgId = 0;
		CSV52LinkData linkData = null;
		Vector linkList = getDataList();
		int row = 0;

		// portList is never assigned in the shown code, so calling this while it is null would
		// throw.
		for (int i = 0; i < portList.size(); i++) {
			port = (CSE1PhysicalData) portList.get(i);
			lgId = port.getLineGroupId().getCurrentValue();
			// Find this lg id in the list of links.
			for (int j = 0; j < linkList.size(); j++) {
				linkData = (CSV52LinkData) linkList.get(j);
				if (lgId == linkData.getDsnLgId().getCurrentValue()) {
					row = j;
					String label;
					// BAN devices label a port by shelf, slot and port; others by port type name
					// plus the ifType port id.
					if (CZFWModelUtils.isBAN(getContext().getSelection(0).getParentInstance("Device").getData())) {
						label = CZSServiceUtils.getShelfSlotPortString(port);
					} else {
						label = new StringBuffer().append(CZRResBundle.getString(PROP_PKG, port.getHandle().getType().getCurrentValue())).append(" ").append(
								getString("Physical")).append("-").append(port.getIfTypePortId().getCurrentValue()).toString();
					}
					setValueAt(row, PORT_COL, label);
				}
			}
		}
	}

	private String getPortString(Object lgId) {
		// Returns an empty string when there is no map yet or the id is not in it, so cells are
		// blank instead of null.
		String portStr = "";
		if (lgIdMap != null) {
			CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgIdMap.get(lgId);
			if (portList != null) {
				portStr = portList.getDotDisplayString();
			}
		}

		return portStr;
	}

	// Class fields
	private Vector portList = null;

	private static final String PANEL_NAME = "Links";

	private static final String CONFIG_PKG = "com.dorvovan.zms.cz.service.config.";

	private static final String CONFIG_LABELS = "properties.v52Ig";

	private static final String PROP_PKG = "properties.framework";

	private CZSLinkMapListener linkMapListener;

	private int indexCounter = 0;

	private int ID_COL = 0;

	private int NAME_COL = 2;

	private int PORT_COL = 1;

	private int igStatus = -1;

	private boolean listReceived;

	private Hashtable lgIdMap;

}
