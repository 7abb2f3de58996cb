package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZSClockSourceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZSClockSourceStatusDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.components.CZSClockSourceSelectionField;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Allows a user to configure the primary and secondary clock sources.
 * <p>
 * Description: This is the configuration panel for the clock source ghost attributes. The ghost attributes are physical
 * ports that are actually stored in the system.
 */
public class CZSClockSourcePanel extends CZConfigPanel implements ActionListener, CZFWNotifyListener {

	public CZSClockSourcePanel(Map applicabilityMap, int op, CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.clockSource", applicabilityMap, op, container, context);
	}

	public CZSClockSourcePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		super(PANEL_NAME_KEY, "properties.clockSource", auxiliaryPanelTo);
	}

	/**
	 * Returns true only when the version string contains "Development" or "development"; a null
	 * version counts as not a development version.
	 */
	public boolean developmentVersion(String aVersion) {
		if (aVersion == null) {
			return false;
		}

		boolean developmentVersion = true;
		if ((aVersion.indexOf("Development") != -1) || (aVersion.indexOf("development") != -1)) {
			developmentVersion = true;
		} else {
			developmentVersion = false;
		}
		return developmentVersion;
	}

	/**
	 * This method is used to put the one attribute representing the clock source. It is used if the device
	 * doesn't have the weighting scheme.
	 */
	private void selectOnePhysical() {
		// Only the first selected object is used; the tree selector is built for that device.
		CZFWBaseObject device = context.getSelection(0);
		CZSClockSourceSelectionField clockSource = new CZSClockSourceSelectionField(
				this.getContainer().getParentDialog(), device);

		CZFWTreeSelectionTextAttribute treeAttr = new CZFWTreeSelectionTextAttribute(
				new ZString("primaryClockSource"), clockSource, getPanelName(),
				getDisplayString(CZSClockSourcePanel.CLOCKSOURCE));
		treeAttr.setQuickConfig(true);
		// The selector is not offered when adding, so the primary clock source can only be chosen
		// on an existing device.
		treeAttr.getDisplayMode().setAdd(false);
		addAttribute(treeAttr);
	}

	/**
	 * This method is used to put the ghost attributes that represent the primary, secondary clock source for
	 * devices using the weighting scheme
	 */
	private void useWeightScheme() {
		// The revertive field is only shown for versions 1.6 and later.
		CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0);
		String version = device.getSwRunningVersion();
		// The revertive checkbox is added only for versions 1.6 and later, so older devices never
		// send "revertiveClockSource".
		if (!CZFWVersion.isCardSwVersion_LessThan_1_6(version)) {
			CZFWCheckBox chb = new CZFWCheckBox();

			CZFWCheckBoxAttribute revertive = new CZFWCheckBoxAttribute(
					new ZInteger("revertiveClockSource"), chb, getPanelName(),
					getString(CZSClockSourcePanel.REVERTIVE));
			addAttribute(revertive);
		}

		// Insert the current clock source, secondary clock source
		CZFWTextField tf = new CZFWTextField(17, 300);
		// Both fields use the same attribute names that processServerResponse reads and
		// setShelfSlotPort writes, so renaming one breaks the shelf-slot-port display.
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("systemCurrentClockSource"), tf,
				getPanelName(), getString(CZSClockSourcePanel.CURCLOCKSOURCE), 2);
		addAttribute(ta);
		tf = new CZFWTextField(17, 300);
		ta = new CZFWTextAttribute(new ZString("systemSecondaryClockSource"), tf, getPanelName(),
				getString(CZSClockSourcePanel.SECCLOCKSOURCE), 2);
		addAttribute(ta);

		// Add the buttons to the appropriate panel here.
		String btnLabel = getString(CZSClockSourcePanel.CONFIGBTN);
		// In view mode (op 2) the button reads as View, and actionPerformed accepts either label
		// to open the configuration dialog.
		if (getOp() == 2) {
			btnLabel = getString(CZSClockSourcePanel.VIEWBTN);
		}
		JButton configBtn = new JButton(btnLabel);
		configBtn.addActionListener(this);

		JButton statusBtn = new JButton(getString(CZSClockSourcePanel.STATUSBTN));
		statusBtn.addActionListener(this);

		// Now put the buttons on the panel.
		((CZFWAttributeLayout) getLayout()).addAttribute(configBtn, statusBtn);
	}

	/**
	 * Adds the attributes to the panel.
	 */
	protected void addAttributes() {
		// A BAN running 1.5 still gets the single clock source, while other devices switch to the
		// weighting scheme at 1.5.
		CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0);
		String version = device.getSwRunningVersion();
		// BANs up to 1.5 and any device below 1.5 use the single primary clock source.
		if (CZFWModelUtils.isBAN(device.getData())
				&& CZFWVersion.isCardSwVersion_LessThanOrEqualTo_1_5(version)) {
			selectOnePhysical();
		} else if (CZFWVersion.isCardSwVersion_LessThan_1_5(version)) {
			selectOnePhysical();
		} else {
			useWeightScheme();
		}
	}

	/**
	 * This method handles the actions associated with a user interaction with the buttons in the panel.
	 * It opens either the clock source configuration dialog or the clock source status dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton) e.getSource();

		String str = e.getActionCommand();
		// Buttons are told apart by their label, so any button not labelled Configure or View
		// opens the status dialog.
		if ((str.compareTo(getString(CZSClockSourcePanel.CONFIGBTN)) == 0)
				|| (str.compareTo(getString(CZSClockSourcePanel.VIEWBTN)) == 0)) {
			CZSClockSourceConfigDialog csDlg;
			// A dialog parent is preferred so the new dialog stays owned by the enclosing dialog;
			// the frame is used only when no dialog parent exists.
			if (getContainer().getParentDialog() != null) {
				csDlg = new CZSClockSourceConfigDialog(
						context,
						getContainer().getParentDialog(),
						getOp());
			} else {
				csDlg = new CZSClockSourceConfigDialog(
						context,
						getContainer().getParentFrame(),
						getOp());
			}
			csDlg.setVisible(true);
		} else {
			CZSClockSourceStatusDialog csDlg;

			if (getContainer().getParentDialog() != null) {
				// The status dialog always opens read-only as op 2, whatever the panel's own
				// operation.
				csDlg = new CZSClockSourceStatusDialog(context, getContainer().getParentDialog(),
						CZFWBaseDialog.VIEW);
			} else {
				csDlg = new CZSClockSourceStatusDialog(context, getContainer().getParentFrame(),
						CZFWBaseDialog.VIEW);
			}
			csDlg.setVisible(true);
		}
	}

	/**
	 * This method gets the ifIndex for the current and secondary clock source when called. With this value,
	 * you can do a CZSListDelegate to find the ShelfSlotPort value after you process the requestData.
	 */
	public void processServerResponse(Hashtable requestData, String responseCode) {
		super.processServerResponse(requestData, responseCode);

		// Op 1 is add, which has no stored clock sources to resolve.
		if (getOp() != 1) { // Add doesn't have any data.
			ZInteger curType = ((ZInteger) requestData.get("systemCurrentClockSource"));
			ZInteger secType = ((ZInteger) requestData.get("systemSecondaryClockSource"));
			BaseFilter filter = new BaseFilter("Physical");
			// An ifIndex of 0 means the local clock, which has no physical port to look up.
			boolean sendRequest = false; // if the clock source is local time for both then there is no list to issue.

			if (curType != null) {
				curIfIndex = curType.getCurrentValue();
				if (curIfIndex != 0) {
					// Both ifIndex values go into one filter so a single list request fetches both
					// ports.
					filter.setQueryElement("ifIndex", curType.getCurrentValueAsString(), "\t");
					sendRequest = true;
					// Passing null leaves the field untouched until notify fills in the port.
					setShelfSlotPort(null, true);
				} else { // Set it to Local Time and don't issue a request.
					setShelfSlotPort(getString(CZSClockSourcePanel.LOCAL), true);
					sendRequest = false;
				}
			}

			if (secType != null) {
				secIfIndex = secType.getCurrentValue();
				if (secIfIndex != 0) {
					filter.setQueryElement("ifIndex", secType.getCurrentValueAsString(), "\t");
					sendRequest = true;
				} else if (curIfIndex != 0) {
					setShelfSlotPort(getString(CZSClockSourcePanel.LOCAL), false);
				} else {
					setShelfSlotPort(null, false);
				}
			}

			// If one of the values is not zero send the request.
			if (sendRequest) {
				CZSListDelegate list = new CZSListDelegate(context.getSelection(0).getHandle(), filter);
				list.addNotificationListener(this);
				list.list();
			} else {
				// With no request sent, both indexes go back to -1 so a later notify cannot match
				// any port.
				filter = null;
				curIfIndex = -1;
				secIfIndex = -1;
			}
		}
	}

	/**
	 * The list data will arrive here and we set the shelf-slot-port information for the current and secondary
	 * clock sources.
	 */
	public void notify(Object list) {
		// Anything other than a Vector is ignored; entries are matched by ifIndex, so one entry
		// can fill both fields when current and secondary share a port.
		if (list instanceof Vector) {
			Vector phyList = (Vector) list;
			for (int i = 0; i < phyList.size(); i++) {
				CSPhysicalData phyData = (CSPhysicalData) phyList.get(i);
				if (phyData.getIfIndex().getCurrentValue() == curIfIndex) {
					setShelfSlotPort(CZSServiceUtils.getShelfSlotPortString(phyData), true);
				}
				if (phyData.getIfIndex().getCurrentValue() == secIfIndex) {
					setShelfSlotPort(CZSServiceUtils.getShelfSlotPortString(phyData), false);
				}
			}
		}
	}

	/**
	 * Helper method that is used to set the information on the panels current and secondary clock source
	 * attributes.
	 */
	private void setShelfSlotPort(String portString, boolean isCurrent) {
		String portStr = portString;
		// A null port string leaves the field unchanged.
		if (portStr == null) {
			return;
		}

		String attrName = "systemCurrentClockSource";
		if (!isCurrent) {
			attrName = "systemSecondaryClockSource";
		}

		CZFWBaseAttribute attr = getAttribute(attrName);
		if (attr != null) {
			// The attribute's component is assumed to be the text field created in
			// useWeightScheme.
			CZFWTextField tf = (CZFWTextField) attr.getTableComponent();
			tf.setText(portStr);
		}
	}
	private int curIfIndex = -1;
	private int secIfIndex = -1;
	private static final String PANEL_NAME_KEY = "SystemClockSource";
	private static final String CLOCKSOURCE = "ClockSource";
	private static final String CURCLOCKSOURCE = "CurrentClockSource";
	private static final String SECCLOCKSOURCE = "SecondaryClockSource";
	private static final String CONFIGBTN = "ConfigureBtn";
	private static final String VIEWBTN = "ViewBtn";
	private static final String STATUSBTN = "StatusBtn";
	private static final String REVERTIVE = "RevertiveClockSource";
	private static final String LOCAL = "LocalClock";
}
