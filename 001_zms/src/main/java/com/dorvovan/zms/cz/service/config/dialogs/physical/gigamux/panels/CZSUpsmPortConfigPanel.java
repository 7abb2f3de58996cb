/*
 * Builds a configuration panel for a port connection by registering one input attribute per
 * connection property. The properties are port id, card type, shelf and slot as numeric fields,
 * location and port as combo boxes, chassis and system name as text, and an IP address. Each
 * attribute binds a named value object to an input component under this panel's name, with a label
 * looked up through getString. The superclass receives the panel key, the "properties.gigaMux"
 * bundle name, the applicability map, the operation code and the container.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSUpsmPortConfigPanel extends CZConfigPanel{
	
	/**
	 * Passed to the superclass as the panel name key, so it identifies this panel among those in
	 * the container.
	 */
	private static final String PANEL_NAME_KEY = "UpsmPortConnection";
	
	public CZSUpsmPortConfigPanel(
			Map applicability, 
			int op, 
			CZFWPanelContainer container){
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}
	
	protected void addAttributes(){
		
		// The port id attribute is the only one in this panel built with the extra trailing
		// argument 1; the other text attributes use the four-argument constructor.
		CZFWNumericTextField ntf = new CZFWNumericTextField(4,5);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, this.getPanelName(),
				getString("PortId"), 1);
		this.addAttribute(ta); 
		
		// Declared as the CZFWTextField supertype so the same variable can later hold the plain
		// text fields for chassis id and system name.
		CZFWTextField tf = new CZFWNumericTextField(4,5);
		ta = new CZFWTextAttribute(new ZInteger("connCardType"), tf, this.getPanelName(),
				getString("CardType"));
		this.addAttribute(ta);
	    
	    // Keys are the integer codes stored in connLocation and values are the localized labels
	    // shown in the combo, so selecting "remote" stores 2.
	    HashMap hmap = new HashMap();
	    hmap.put(new Integer(1), getString("local"));
	    hmap.put(new Integer(2), getString("remote"));
	    
	    CZFWComboBox cb = new CZFWComboBox(hmap);
	    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("connLocation"),
	    		                                               cb, this.getPanelName(),
	    		                                               getString("Location"));
	    this.addAttribute(cba);
	    
	    tf = new CZFWNumericTextField(4,5);
		ta = new CZFWTextAttribute(new ZInteger("connShelf"), tf, this.getPanelName(),
				getString("Shelf"));
		this.addAttribute(ta);
		

		tf = new CZFWNumericTextField(4,5);
		ta = new CZFWTextAttribute(new ZInteger("connSlot"), tf, this.getPanelName(),
				getString("Slot"));
		this.addAttribute(ta);
		
		// A fresh map is built here rather than reusing the location map, giving connPort six
		// codes: 1 and 2 for link A Tx/Rx, 3 and 4 for link B Tx/Rx, 5 and 6 for local Tx/Rx.
		hmap = new HashMap();
	    hmap.put(new Integer(1), getString("LinkATx"));
	    hmap.put(new Integer(2), getString("LinkARx"));
	    hmap.put(new Integer(3), getString("LinkBTx"));
	    hmap.put(new Integer(4), getString("LinkBRx"));
	    hmap.put(new Integer(5), getString("LocalTx"));
	    hmap.put(new Integer(6), getString("LocalRx"));
	    
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(new ZInteger("connPort"),
	    		                                               cb, this.getPanelName(),
	    		                                               getString("Port"));
	    this.addAttribute(cba);
	    
	    // Chassis id and system name are free text (ZString), unlike the numeric fields above, and
	    // use wider text fields.
	    tf = new CZFWTextField(10,15);
		ta = new CZFWTextAttribute(new ZString("connChassisID"), tf, this.getPanelName(),
				getString("Chassis"));
		this.addAttribute(ta);
		
		tf = new CZFWTextField(15,32);
		ta = new CZFWTextAttribute(new ZString("connSystemName"), tf, this.getPanelName(),
				getString("SystemName"));
		this.addAttribute(ta);
		
		// The IP address uses a dedicated field and attribute pair, so its value is held as a
		// ZIPAddress instead of a string.
		CZFWIPTextField ipField = new CZFWIPTextField();
	    CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(
	    		new ZIPAddress("connIpAddress"), ipField, this.getPanelName(),
	    		getString("IpAddress"));
	    
	    this.addAttribute(ipAttr);
	       			
	}   
}
