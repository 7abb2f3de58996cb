/*
 * Lets the user pick a GPON traffic profile for a dynamic OMCI CPE connection, either as an
 * existing index or as a template name, and writes that choice into the connection's GPON port
 * physical data. The constructor stores the device before calling addAttrs, which builds a radio
 * group and a tree selector that uses that device. The radio group's value ("2" for index, "1" for
 * template) is shared state. The listener reads it to relabel, clear and switch the selector's
 * mode, and setSpecialAttributeValues reads it to choose which field of the port data to set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSGtpTemplateTreeSelector;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public class CZSDynOmciCpeConnectionGTPPanel extends CZConfigPanel {

	private CZSDynOmciCpeConnectionOnuSelectionPanel dynOmcoCpeConnOnuSelectionPanel;
	private CZFWRadioButtonGroup gtpGroup;
	private CZFWLabel gtpLabel;
	private CZSGtpTemplateTreeSelector gtpSelection;
	private CZFWBaseDevice device;
	

	public CZSDynOmciCpeConnectionGTPPanel(Map m, int op, CZFWPanelContainer parent, CZFWBaseDevice aDevice) {
		super("GTPInfo", "properties.dynOmci", m, op, parent);
		// The device must be assigned before addAttrs runs, because the template tree selector is
		// built with it.
		device = aDevice;
		addAttrs();
	}

	protected void setDynOmciCpeConnectionInterfacePanel(
			CZSDynOmciCpeConnectionOnuSelectionPanel aPanel) {
		dynOmcoCpeConnOnuSelectionPanel = aPanel;
	}

	protected String getPanelTitle() {
		return getString("GTPInfo");
	}

	/**
	 * Left empty because the controls are built by addAttrs, which the constructor calls.
	 */
	protected void addAttributes() {
	}

	public boolean displayIfNoAttributes() {
		return true;
	}

	protected boolean initializeSize() {
		return false;
	}

	protected void addAttrs() {

		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;

		c.gridx = 0;
		c.gridwidth = 1;
		c.gridy = 0;

		c.gridx = 0;
		c.gridwidth = 2;
		Insets old = c.insets;
		// Row 0 stays empty, so the radio group lands on row 1 spanning two columns; the saved
		// insets are put back after it is added.
		c.gridy++;
		c.gridx = 0;
		c.gridwidth = 2;
		old = c.insets;
		CZFWHashtable map = new CZFWHashtable();
		// The keys "2" and "1" are the values that the listener and setSpecialAttributeValues
		// compare against, so renaming them here means changing both places.
		map.put("2", getString("UseExistingGtp"));
		map.put("1", getString("UseGtpTemplate"));

		gtpGroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.X_AXIS);
		// Index mode is preselected, which matches the selector being created with
		// useTemplates(false) below.
		gtpGroup.setValueAsSelected("2");
		gtpGroup.setBorder(new EmptyBorder(0, 0, 0, 0));
		add(gtpGroup, c);

		c.insets = old;
		c.gridwidth = 1;
		c.gridy++;

		gtpSelection = new CZSGtpTemplateTreeSelector(getContainer().getParentDialog(), device);
		gtpSelection.useTemplates(false);
		gtpLabel = new CZFWLabel(getString("GtpIndex"),false);
		add(gtpLabel, c);
		c.gridx = 1;
		add(gtpSelection, c);
				// All three controls start enabled and visible, so the selector's isEnabled check
				// in setSpecialAttributeValues passes unless something later disables it.
				enableGtpFields(true);
		gtpGroup.addAttributeChangeListener(new UseGtpTemplateListener());
	}

	public boolean validateAttrs() {
		return super.validateAttrs();
	}

	public void setSpecialAttributeValues(BaseData dataObject) {
		CSDynOmciCpeConnectionData cpeConnData = (CSDynOmciCpeConnectionData)dataObject;

		// Nothing is written unless the selector exists and is enabled, and the physical handle
		// type is "GponPort_Physical". In template mode the display field text becomes the
		// template name. Otherwise the selector text is parsed as the index, so a text of "7" sets
		// index 7, while "???" leaves the index unchanged.
		if(gtpSelection != null && gtpSelection.isEnabled()) {
			CSPhysicalData phy = cpeConnData.getPhysical();
			if (phy.getHandle().getTypeAsString().equals("GponPort_Physical")) {
				CSGponPortPhysicalData gponPortData = (CSGponPortPhysicalData)phy;
				if(gtpGroup.getSelectedValue().equals("1")) {
					gponPortData.setTrafficProfileTemplate(gtpSelection.getDisplayTextField().getText());
			    } else {
					if (!gtpSelection.getText().equals("???")) {
						gponPortData.setTrafficProfileIdx(Integer.parseInt(gtpSelection.getText()));
					}
			    }
			}
		}
	}

	protected void enableGtpFields(boolean enabled) {
		// The selector is cleared only when the fields are disabled, so enabling them keeps
		// whatever was chosen before.
		if (!enabled) {
			gtpSelection.clear();
		}
		
		gtpLabel.setEnabled(enabled);
		gtpLabel.setVisible(enabled);
		gtpGroup.setEnabled(enabled);
		gtpGroup.setVisible(enabled);
		gtpSelection.setEnabled(enabled);
		gtpSelection.setVisible(enabled);
	}

	/**
	 * Returns false when the enabled selector holds no usable traffic profile.
	 */
	private boolean checkGponTrafficProfileExist(){
		if(gtpSelection != null  ){
			if(gtpSelection.isEnabled()){
				// A null or disabled selector counts as having a profile and falls through to
				// true.
				if (gtpSelection.getText().equals("0") || gtpSelection.getText().equals("") || gtpSelection.getText().equals("???")) {
					return false;
				}
	
			}
		}
		return true;
	}

	public void dispose() {
		// Each child is disposed and nulled before super.dispose, and the null checks let dispose
		// run more than once.
		if (gtpGroup != null) {
			gtpGroup.dispose();
			gtpGroup = null;
		}
		if (gtpSelection != null) {
			gtpSelection.dispose();
			gtpSelection = null;
		}
		gtpLabel = null;
		device = null;
		super.dispose();
	}
	
	private class UseGtpTemplateListener implements PropertyChangeListener {
	     public void propertyChange(PropertyChangeEvent e) {
	    	if(gtpGroup.getSelectedValue().equals("1")) {
	    		gtpLabel.setText(CZSDynOmciCpeConnectionGTPPanel.super.getString("GtpTemplate")+": ");
	    		// Both branches clear the selector, so an index entered in one mode is never read
	    		// as a template name in the other.
	    		gtpSelection.clear();
	    		gtpSelection.useTemplates(true);
	    	} else {
	    		gtpLabel.setText(CZSDynOmciCpeConnectionGTPPanel.super.getString("GtpIndex")+": ");
	    		gtpSelection.clear();
	    		gtpSelection.useTemplates(false);
	    	}
	 	}
	}
}
