/*
 * Lets the user pick a physical port and its VPI/VCI for one side of a VP/VC cross-connect, the
 * upstream (trunk) or downstream (line) side chosen by the uplink flag. Outside template mode,
 * choosing a node in the physical tree calls notify, which rebuilds the VPI combo box from the
 * container's "AtmPortMap" data. Changing the VPI then fires VpiPropertyChangeListener, which
 * works out the VCI range, shows it and, on the uplink side, reports the line group and VPI to the
 * wizard dialog. validateAttrs checks the typed VCI against that port map. In template mode plain
 * numeric fields replace the tree and combo box, and a traffic descriptor panel is added below
 * them.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.AtmRangeData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.CZSVpVcWizardCrossConnectDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.components.CZSVpVcCrossConnPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSTrafficDescriptorPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that provides methods for selecting VPI, VCI
 */

public class CZSVpVcWizardVclPanel extends CZConfigPanel implements CZFWNotifyListener {
	public CZSVpVcWizardVclPanel(Map definitionMap, int op,
			CZFWPanelContainer cont, CZFWContext context, boolean m_isUplink) {
		// The panel name key depends on the side: SelectUpstreamVCL for uplink,
		// SelectDownstreamVCL otherwise.
		super(m_isUplink?"SelectUpstreamVCL":"SelectDownstreamVCL","properties.atmVpVcCrossConn",definitionMap, op, cont,
				context);

		uplink = m_isUplink;
		// When the context's parent object is a CZFWBaseDevice it becomes the device; otherwise
		// device stays null.
		if (device == null) {
			if (context.getParentObject() instanceof CZFWBaseDevice) {
				device = (CZFWBaseDevice) context.getParentObject();
			}
		}
		String pnlTitle = "SelectDownstreamVCL";
		if (uplink) {
			pnlTitle = "SelectUpstreamVCL";
		}
		titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(),
				getString(pnlTitle));
		setBorder(titleBorder);
		// addAttrs must run after uplink is assigned, because the port type and attribute keys it
		// builds depend on that flag.
		addAttrs();
	}

	/**
	 * Rebuilds the VPI list if a physical was chosen before the panel was added.
	 */
	public void processPostAdd() {
		if (phyData != null)
			updateVpiVci(phyData);
	}

	/**
	 * Called by the physical tree, which registers this panel in createSelectPhysicalPanel. It
	 * stores the chosen physical and rebuilds the VPI choices. On the uplink side it also reports
	 * the line group key and the VPI now held by vpiAttr.
	 */
	public void notify(Object obj) {
		phyData = (CSPhysicalData) ((CZFWBaseObject) obj).getData();
		updateVpiVci(phyData);
		if(uplink){
			((CZSVpVcWizardCrossConnectDialog)getContainer()).setSelectedUplinkPhysicalVpi(phyData.getLineGroupKey().getCurrentValue(),((ZInteger)vpiAttr.getType()).getCurrentValue());
		}
	}

	/**
	 * Builds the VPI choices for a physical. Uplink uses the valid range of kind 1, keeping only
	 * VPIs whose AtmRangeData reports getMaxVciOnVpVg() above 0, and adds the VPIs of cell-relay
	 * proxy cross-connects on the same line group id. Downstream takes every VPI of kinds 1 and 2.
	 * The list is sorted, each VPI maps to its string form, and the first one is selected.
	 */
	private void updateVpiVci(CSPhysicalData phyData) {
		// set vpi range
		CSAtmPortMapData portMap = (CSAtmPortMapData) getContainer()
				.getDataForKey("AtmPortMap");
		long lgkey = phyData.getLineGroupKey().getCurrentValue();
		List vpiList = new LinkedList();
		String vpiRange = portMap.getValidVpiRange(lgkey, 0, 1);
		if (vpiRange != null) {
			if(uplink)	{
				// The range string is parsed again on every pass, and each element is cast to
				// Integer for the getRange lookup.
				for (int i = 0; i < StringRangeParser.parseRange(vpiRange).size(); i++) {
					AtmRangeData range = portMap.getRange(lgkey, 0, (Integer)StringRangeParser.parseRange(vpiRange)
									.elementAt(i));
					if(range.getMaxVciOnVpVg()>0) vpiList.add(StringRangeParser.parseRange(vpiRange).elementAt(i));
				}
			} else	{
				vpiList.addAll(StringRangeParser.parseRange(vpiRange));
			}
		}
		if (!uplink) {
			vpiRange = portMap.getValidVpiRange(lgkey, 0, 2);
			if (vpiRange != null) {
				vpiList.addAll(StringRangeParser.parseRange(vpiRange));
			}
		}
		else	{
			// This requires the parent of the container's parent dialog to be a
			// CZSCrossConnListDialog; getCellReplayProxyCCs may return null.
			Vector cellProxy=((CZSCrossConnListDialog)getContainer().getParentDialog().getParent()).getCellReplayProxyCCs();
			if(cellProxy!=null)	{
				Enumeration enumer=cellProxy.elements();
				while(enumer.hasMoreElements())	{
					CSAtmVpCrossConnData data=(CSAtmVpCrossConnData)enumer.nextElement();
					// Proxy cross-connects are matched on line group id rather than key, taking
					// the low-side VPI or the hi-side VPI, whichever side matches.
					if (data.getLowLgid().getCurrentValue()==phyData.getLineGroupId().getCurrentValue()){
						vpiList.add(data.getLowVpi().getCurrentVal());
					}else if(data.getHiLgid().getCurrentValue()==phyData.getLineGroupId().getCurrentValue()) {
						vpiList.add(data.getHiVpi().getCurrentVal());
						
					}
				}
			}
	}	
		Collections.sort(vpiList);
		CZFWHashtable vpiHt = new CZFWHashtable();
		for (int i = 0; i < vpiList.size(); i++) {
			vpiHt.put(vpiList.get(i), vpiList.get(i).toString());
		}
		vpiAttr.setMap(vpiHt);
		// An empty list leaves the combo box with an empty map and sets no selection.
		if (vpiList.size() > 0)
			vpiAttr.setTypeValue(vpiList.get(0).toString());
	}

	protected void addAttributes() {
	}

	protected boolean initializeSize() {

		return false;
	}

	/**
	 * The CardLayout holds one card, "Physical", which is built for port type 1 on the uplink side
	 * and 6 downstream and shown straight away.
	 */
	protected void addAttrs() {
		setLayout(new java.awt.BorderLayout());
		JPanel pnl = new JPanel();
		add(pnl, java.awt.BorderLayout.CENTER);
		pnl.setLayout(layout = new CardLayout());
		if (uplink)
			pnl.add(createSelectPhysicalPanel(1),
					"Physical");
		else
			pnl.add(createSelectPhysicalPanel(6),
					"Physical");
		layout.first(pnl);
		add(pnl, java.awt.BorderLayout.CENTER);
	}

	/**
	 * Depends on port, which exists only outside template mode.
	 */
	public void addPortSelectedListener(CZFWNotifyListener l) {
		port.addNotifyListener(l);
	}

	/**
	 * Outside template mode, VPI comes from a combo box filled by updateVpiVci; in template mode
	 * it comes from a numeric text field. The VCI field is a numeric text field in both modes,
	 * keyed trunkStartVci as a ZString on uplink and lineVci as a ZInteger downstream.
	 */
	protected JPanel createSelectPhysicalPanel(int portType) {
		JPanel masterPanel = new JPanel(new BorderLayout());

		JPanel panel = new JPanel();
		CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
		String panelName = getPanelName();
		if (!isTemplate()) {
			port = new CZSVpVcCrossConnPhysicalTree(getContainer(),
					        (CZFWBaseDevice) context.getParentObject(), portType);

			port.addNotifyListener(this);
			// The attribute's value is "0" while no physical is selected, which validateAttrs
			// treats as missing.
			selectPhysical = new CZFWTreeSelectionTextAttribute(new ZInteger(
					""), port, panelName, getString("Physical"));
			selectPhysical.getAttributeLabel().setIcon(null);
			layout.addAttribute(selectPhysical.getAttributeLabel(), port);
			vpiCombo = new CZFWComboBox();
			if (uplink)
				vpiAttr = new CZFWComboBoxAttribute(new ZInteger("trunkVpi"),
						vpiCombo, panelName, getString("vpi"));
			else
				vpiAttr = new CZFWComboBoxAttribute(new ZInteger("lineVpi"),
						vpiCombo, panelName, getString("vpi"));
			vpiAttr.getAttributeLabel().setIcon(null);
			layout.addAttribute(vpiAttr.getAttributeLabel(), vpiCombo);
			// Each VPI change recomputes the available VCI range shown under the fields.
			vpiAttr.addPropertyChangeListener(new VpiPropertyChangeListener());
			addToAttributeList(vpiAttr);
		} else {
			CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);

			CZFWTextAttribute ta = null;
			if (uplink)
				ta = new CZFWTextAttribute(new ZInteger("trunkVpi"), ntf,
						panelName, getString("vpi"));
			else
				ta = new CZFWTextAttribute(new ZInteger("lineVpi"), ntf,
						panelName, getString("vpi"));
			ta.getAttributeLabel().setIcon(null);
			layout.addAttribute(ta.getAttributeLabel(), ntf);
			addToAttributeList(ta);
		}
		vciNtf = new CZFWNumericTextField(5, 10);
		if (uplink)
			vciAttr = new CZFWTextAttribute(new ZString("trunkStartVci"),
					vciNtf, panelName, getString("startVci"));
		else
			vciAttr = new CZFWTextAttribute(new ZInteger("lineVci"), vciNtf,
					panelName, getString("startVci"));
		vciAttr.getAttributeLabel().setIcon(null);
		layout.addAttribute(vciAttr.getAttributeLabel(), vciNtf);
		addToAttributeList(vciAttr);
		vciRangeLabel = new CZFWMultiLineLabel(33);

		Font f = vciRangeLabel.getFont();
		// The range label is drawn one point smaller than its default font.
		vciRangeLabel.setFont(new Font(f.getFontName(), f.getStyle(), f
				.getSize() - 1));
		layout.addComponent(vciRangeLabel, 2);
		masterPanel.add(panel, BorderLayout.CENTER);
		// In template mode the traffic descriptor panel's attributes join this panel's list, so
		// they are validated and applied with it.
		if (isTemplate()) {
			tdPanel = new CZSTrafficDescriptorPanel(getAttrApplicability(), getOp(),getContainer(),context, null);
			masterPanel.add(tdPanel, BorderLayout.SOUTH);

			addAttributes(tdPanel.getAttributes(), false);
			if (getHandle() != null)
				tdPanel.addToPanelObjectTypes(getHandle().getTypeAsString());
		}
		return masterPanel;
	}

	/**
	 * CZFWPanel method over ride for TrafficDescriptor panel.
	 */
	public void processServerResponse(BaseData data) {
		// Forwarded to the traffic descriptor panel as well, because its attributes are held by
		// this panel.
		super.processServerResponse(data);
		if (tdPanel != null)
			tdPanel.processServerResponse(data);
	}

	/**
	 * Validates all attributes on the panel. Overides CZFWPanel validate.
	 * 
	 * @return boolean - validation status
	 */

	public boolean validateAttrs() {
		// In template mode only the base validation runs. Otherwise a physical must be selected,
		// and if the port map defines a VCI range for the chosen VPI, the VCI must fall inside it.
		// When no range is defined, any numeric VCI passes.
		boolean valid;

		boolean valid2 = true;
		if (isTemplate()) {
			valid = super.validateAttrs();
		}// template
		else {
			valid = super.validateAttrs();

			// "0" is the selection attribute's value while nothing is chosen in the tree.
			if (selectPhysical.getValue().equals("0")) {
				valid2 = false;
				addErrorToList(getString("SelectTrunkPhysicalError"));
			} else {
				CSPhysicalData phyData = (CSPhysicalData) ((CZFWBaseObject) port
						.getSelectedObject()).getData();
				CSAtmPortMapData portMap = (CSAtmPortMapData) getContainer()
						.getDataForKey("AtmPortMap");

				try {
					int vpi = Integer.parseInt(vpiAttr.getValue());
					int vci = Integer.parseInt(vciAttr.getValue());
					long key = phyData.getLineGroupKey().getCurrentValue();
					String vciRange = portMap.getValidVciRange(key, 0, vpi);
					if (vciRange != null) {
						if (!portMap.isValidVci(key, 0, vpi, vci)) {
							addErrorToList(getString("Vci_Not_Valid"));
							valid2 = false;
						}
					}
				} catch (Exception e) {
					// Any failure, such as a non-numeric VPI or VCI, returns false at once without
					// adding an error message.
					return false;
				}
			}
		}

		return valid && valid2;
	}

	/**
	 * This method is responsible for updating the Cache data object with the
	 * correct data from the UI. The method is specifically used when dealing
	 * with physical selectors. The selected physical is extracted from the tree
	 * and a vector holding it is built.
	 * 
	 * @param dataObject
	 *            CSBulkVcCrossConnData data object to be modified.
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {
		// In template mode the data object is left unchanged. Otherwise the selected physical
		// becomes a one-element Vector in the trunk or line port list. If the selection value is
		// not an integer, the exception is swallowed and neither list is set.
		CSBulkVcCrossConnData data = (CSBulkVcCrossConnData) dataObject;
		if (!isTemplate()) {
			try {
				Vector vec = new Vector();
				vec.add(new Integer(selectPhysical.getValue()));
				if (uplink)
					data.setTrunkPortList(vec);
				else
					data.setLinePortList(vec);
			} catch (Exception e) {
			}
		}
	}

	
	/**
	 * Copies the combo box text into the VPI attribute, then looks up the VCI range for that
	 * physical and VPI. It falls back to the VP/VG range when the valid range is null or empty,
	 * then updates the label and, on uplink, tells the dialog. Non-numeric VPI text and a missing
	 * physical selection are ignored.
	 */
	private class VpiPropertyChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			if (!isTemplate()) {
				CZFWBaseObject phyObj = (CZFWBaseObject) port
						.getSelectedObject();
				if (phyObj != null) {
					CSPhysicalData phyData = (CSPhysicalData) phyObj.getData();
					CSAtmPortMapData portMap = (CSAtmPortMapData) getContainer()
							.getDataForKey("AtmPortMap");

					try {
						String vpiStr = vpiCombo.getSelectedText();
						// The attribute type is updated before parsing, so it follows the combo
						// box even when the text is not a number.
						vpiAttr.getType().setCurrentValue(vpiStr);
						int vpi = Integer.parseInt(vpiStr);
						long lgkey = phyData.getLineGroupKey()	.getCurrentValue();
						String vciRange = portMap.getValidVciRange(lgkey, 0, vpi);
						if (vciRange == null || vciRange.equals(""))
							vciRange = portMap.getVpVgVciRange(lgkey, vpi);
						updateVciRange(vciRange);
						
						if (uplink)
							((CZSVpVcWizardCrossConnectDialog)getContainer()).setSelectedUplinkPhysicalVpi(lgkey, vpi);
					} catch (NumberFormatException exc) {
					}
				}
			}
		}
	}

	/**
	 * @return Returns the physical selection attribute.
	 */
	public CZFWTreeSelectionTextAttribute getSelectPhysical() {
		return selectPhysical;
	}

	public void setBorder() {
		setBorder(titleBorder);
	}

	/**
	 * Drops references to the tree, physical data, device and layout, and disposes the selection
	 * attribute and the traffic descriptor panel when they exist.
	 */
	public void dispose() {
		if (selectPhysical != null) {
			selectPhysical.dispose();
		}
		selectPhysical = null;
		phyData = null;
		port = null;
		device = null;
		layout = null;
		if (tdPanel != null) {
			tdPanel.dispose();
			tdPanel = null;
		}

	}

	/**
	 * A null range is shown as empty. The range is also stored under the "VciRange" data key so it
	 * can be read back by key.
	 */
	private void updateVciRange(String range) {
		if (range == null)
			range = "";
		setDataWithKey("VciRange", range);
		vciRangeLabel.setText(getString("Available_Vci") + ":" + range);

		this.revalidate();
	}

	private TitledBorder titleBorder;

	/**
	 * The card layout of the holder panel, not the CZFWAttributeLayout local in
	 * createSelectPhysicalPanel.
	 */
	private CardLayout layout;

	private CZSTrafficDescriptorPanel tdPanel;

	private CZFWTreeSelectionTextAttribute selectPhysical;

	private CZFWNumericTextField vciNtf;

	private CZFWTextAttribute vciAttr;

	private CZFWComboBoxAttribute vpiAttr;

	private CZFWComboBox vpiCombo;

	private CZSVpVcCrossConnPhysicalTree port;

	private CZFWMultiLineLabel vciRangeLabel;

	/**
	 * The physical last delivered by notify, kept so processPostAdd can rebuild the VPI list.
	 */
	private CSPhysicalData phyData;

	private CZFWBaseDevice device;

	/**
	 * True for the upstream (trunk) side and false for the downstream (line) side; it chooses the
	 * port type, attribute keys and VPI rules.
	 */
	private boolean uplink;

}
