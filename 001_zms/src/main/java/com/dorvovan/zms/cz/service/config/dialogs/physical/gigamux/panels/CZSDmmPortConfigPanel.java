/*
 * Builds the form for one DMM port: a port id, line rate, auto-disable and port mode choices, and
 * text fields for ITU number, wavelength, receive power, transmit state and reach, SFP serial
 * number and start time. addAttributes creates each attribute and registers it with the base
 * panel. lineRate and autoDisable are kept in fields, and this panel is added as their
 * property-change listener. When either one changes, propertyChange disables the box for value 0
 * or removes the 0 choice from its list. If getOp() returns 2, it does nothing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

/**
 * CZSDmmPortConfigPanel is the DMM port configuration panel for GigaMux integration. 
 */
public class CZSDmmPortConfigPanel extends CZConfigPanel
	implements PropertyChangeListener
{

	private static final String PANEL_NAME_KEY = "DmmPortConnection";

	/**
	 * Kept as a field, unlike most attributes here, so propertyChange can disable it or trim its
	 * list after construction.
	 */
	private CZFWComboBoxAttribute lineRate;
	
	/**
	 * Held as a field for the same reason as lineRate.
	 */
	private CZFWComboBoxAttribute autoDisable;

	/**
	 * CZSDmmPortConfigPanel constructor. 
	 * 
	 * @param applicability applicability map.
	 */
	public CZSDmmPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		// Passes the panel key and the shared "properties.gigaMux" string to the base class, the
		// same pair every GigaMux panel in this package uses.
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}
	
	protected void addAttributes()
	{

		CZFWNumericTextField ntf;
		CZFWTextAttribute ta;
		CZFWComboBox cb;

		HashMap hmap;

		ntf = new CZFWNumericTextField(4, 5);
		ta =
			new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		addAttribute(ta);

		hmap = new HashMap();
        // Keys are the line-rate codes; 0 is the "not applicable" entry that propertyChange
        // handles specially.
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(4), getString("GigabitEthernet"));
        hmap.put(new Integer(5), getString("FibreChannel"));
        hmap.put(new Integer(255), getString("Disable"));
        
        cb = new CZFWComboBox(hmap);
		lineRate = 
			new CZFWComboBoxAttribute(new ZInteger("lineRate"), cb, getPanelName(), getString("LineRate"));
		addAttribute(lineRate);
        // Registering this panel lets propertyChange react when the line rate value changes.
        lineRate.addPropertyChangeListener(this);

		hmap = new HashMap();
        hmap.put(new Integer(0), getString("NotApplicable"));
        hmap.put(new Integer(1), getString("Enabled"));
        hmap.put(new Integer(2), getString("Disabled"));
        hmap.put(new Integer(3), getString("FarEndEnable"));
        cb = new CZFWComboBox(hmap);
		autoDisable = 
			new CZFWComboBoxAttribute(new ZInteger("autoDisable"), cb, getPanelName(), getString("AutoDisable"));
        addAttribute(autoDisable);
        autoDisable.addPropertyChangeListener(this);

		// portMode gets no listener, so nothing in this class disables it or removes any of its
		// three choices.
		hmap = new HashMap();
        hmap.put(new Integer(1), getString("Disable"));
        hmap.put(new Integer(2), getString("Enable"));
        hmap.put(new Integer(3), getString("EnableLoopback"));
        cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute portMode = 
			new CZFWComboBoxAttribute(new ZInteger("portMode"), cb, getPanelName(), getString("PortMode"), 3);
		addAttribute(portMode);

		// The remaining attributes use plain text fields typed as ZString, even for measured
		// values such as wavelength and receive power.
		CZFWTextField tf = new CZFWTextField(20, 32);
		ta = new CZFWTextAttribute(new ZString("dmmPortItu"), tf, getPanelName(), getString("ITUNumber"), 2);
		addAttribute(ta);

		tf = new CZFWTextField(20, 32);
		ta = new CZFWTextAttribute(new ZString("dmmPortWavelength"), tf, getPanelName(), getString("WaveLength"), 2);
		addAttribute(ta);

		tf = new CZFWTextField(20, 32);
		ta = new CZFWTextAttribute(new ZString("dmmPortRxPower"), tf, getPanelName(), getString("RxPower"), 2);
		addAttribute(ta);

		hmap = new HashMap();
        hmap.put(new Integer(1), getString("On"));
        hmap.put(new Integer(2), getString("Off"));
        cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute portStatus = 
			new CZFWComboBoxAttribute(new ZInteger("dmmPortTxState"), cb, getPanelName(), getString("TxState"), 2);
		addAttribute(portStatus);

		tf = new CZFWTextField(20, 32);
		ta = new CZFWTextAttribute(new ZString("dmmPortTxReach"), tf, getPanelName(), getString("TxReach"), 2);
		addAttribute(ta);

		tf = new CZFWTextField(20, 32);
		ta = new CZFWTextAttribute(new ZString("dmmPortSfpSerialNumber"), tf, getPanelName(), getString("SfpSerialNumber"), 2);
		addAttribute(ta);

		tf = new CZFWTextField(20, 32);
		ta = new CZFWTextAttribute(new ZString("startTime"), tf, getPanelName(), getString("DmmStartTime"), 2);
		addAttribute(ta);

	}
	
	/**
	 * One handler serves both listened attributes. The event's property name is resolved back to
	 * an attribute through getAttribute, and that attribute's type name picks the branch. Events
	 * from any other attribute pass through with no effect.
	 */
	public void propertyChange(PropertyChangeEvent e)
	{
 		// When the op is 2, both boxes are left untouched whatever value arrives.
 		if (getOp() == 2)
	    {
			return;
		}

    	CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());

		String attrName = changedAttr.getType().getAttrName();
		// The new value is compared as text, so an Integer 0 and a string "0" both match the
		// checks below.
		String attrValue = e.getNewValue().toString();

		// A "not applicable" value disables the box; any other value drops that choice from the list
		if ( attrName.equals("lineRate") )
		{
			if (attrValue.equals(Integer.toString(0)))
			{
				lineRate.setEnabled(false);
			}
			else
			{
				// Example: a new line rate of 4 gives "4", which is not "0", so the 0 entry is
				// removed from the displayed list. A value of 0 instead disables the whole box and
				// leaves its list unchanged.
				lineRate.remItemFromDisplay(0);
			}		
		}
		else if ( attrName.equals("autoDisable") )
		{
			if (attrValue.equals(Integer.toString(0)))
			{
				autoDisable.setEnabled(false);
			}
			else
			{
				autoDisable.remItemFromDisplay(0);
			}
		}

    }
}
