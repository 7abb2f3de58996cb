/*
 * Configuration panel made of nine drop-down attributes for one card type: a data rate, an
 * auto-disable choice and two laser choices for each of two channels, plus a state command. The
 * constructor passes the panel key Fc8g_Configuration, the properties.gigaMux bundle and a static
 * applicability table to the base panel. addAttributes builds each combo box from a map of Integer
 * keys to labels from the bundle, and keeps each attribute in its own field. A single HashMap is
 * cleared and refilled with the choices for each box in turn.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSFc8gCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSFc8gCardConfigurationPanel extends CZSGigaMuxConfigPanel {		
	private static final String PANEL_NAME_KEY = "Fc8g_Configuration";
	/**
	 * Lazily filled by getApplicability and shared by all instances.
	 */
	private static Hashtable APPLICABILITY;
	/**
	 * The nine combo box attributes are assigned in addAttributes and stay null until it runs.
	 */
	private CZFWComboBoxAttribute l1DataRate;
	private CZFWComboBoxAttribute c1AutoDisable;
	private CZFWComboBoxAttribute c1LaserEnabled;
	private CZFWComboBoxAttribute l1LaserEnabled; 
	private CZFWComboBoxAttribute l2DataRate;
	private CZFWComboBoxAttribute c2AutoDisable;
	private CZFWComboBoxAttribute c2LaserEnabled;
	private CZFWComboBoxAttribute l2LaserEnabled; 
	private CZFWComboBoxAttribute setState;
	
	public CZSFc8gCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op, container, context);
	}
	
	protected void addAttributes() {
		
		// Keys 1 to 4 map to Dr8g, Dr4g, Dr2g and Dr1g, so the highest rate has the lowest key.
		HashMap hmap1 = new HashMap();
		hmap1.put(new Integer(1), getString("Dr8g"));
		hmap1.put(new Integer(2), getString("Dr4g"));
		hmap1.put(new Integer(3), getString("Dr2g"));
		hmap1.put(new Integer(4), getString("Dr1g"));
	    CZFWComboBox cb = new CZFWComboBox(hmap1);
		
		
		// The ZInteger key names the attribute; here it matches the field name.
		l1DataRate = new CZFWComboBoxAttribute(new ZInteger("l1DataRate"),
												cb,
												getPanelName(),
												getString("Link1DataRate"));		
		addAttribute(l1DataRate);
		// Emptied so the next box gets only the Enable and Disable choices.
		hmap1.clear();
		
		// The six on/off attributes all use key 1 for Enable and key 2 for Disable.
		hmap1.put(new Integer(1) , getString("Enable"));
		hmap1.put(new Integer(2) , getString("Disable"));
		cb = new CZFWComboBox(hmap1);
		c1AutoDisable = new CZFWComboBoxAttribute(new ZInteger("c1AutoDisable"),
				cb,
				getPanelName(),
				getString("Cpe1AutoDisable"));	
		addAttribute(c1AutoDisable);
		
		hmap1.clear();
		hmap1.put(new Integer(1) , getString("Enable"));
		hmap1.put(new Integer(2) , getString("Disable"));
		cb = new CZFWComboBox(hmap1);
		// The attribute key c1LaserEnable differs from the field name c1LaserEnabled; stored data
		// is keyed by the ZInteger name.
		c1LaserEnabled = new CZFWComboBoxAttribute(new ZInteger("c1LaserEnable"),
				cb,
				getPanelName(),
				getString("Cpe1Laser"));	
		addAttribute(c1LaserEnabled);
		
		hmap1.clear();
		
		hmap1.put(new Integer(1) , getString("Enable"));
		hmap1.put(new Integer(2) , getString("Disable"));
		cb = new CZFWComboBox(hmap1);
		l1LaserEnabled = new CZFWComboBoxAttribute(new ZInteger("l1LaserEnable"),
				cb,
				getPanelName(),
				getString("Link1Laser"));
		addAttribute(l1LaserEnabled);
		hmap1.clear();
		
		// Link 2 repeats link 1's rate choices with the same keys, so a given rate has the same
		// number on both links.
		hmap1.put(new Integer(1), getString("Dr8g"));
		hmap1.put(new Integer(2), getString("Dr4g"));
		hmap1.put(new Integer(3), getString("Dr2g"));
		hmap1.put(new Integer(4), getString("Dr1g"));
		cb = new CZFWComboBox(hmap1);
		l2DataRate = new CZFWComboBoxAttribute(new ZInteger("l2DataRate"),
				cb,
				getPanelName(),
				getString("Link2DataRate"));
		addAttribute(l2DataRate);
		hmap1.clear();
		
		hmap1.put(new Integer(1) , getString("Enable"));
		hmap1.put(new Integer(2) , getString("Disable"));
		cb = new CZFWComboBox(hmap1);
		c2AutoDisable = new CZFWComboBoxAttribute(new ZInteger("c2AutoDisable"),
				cb,
				getPanelName(),
				getString("Cpe2AutoDisable"));
		addAttribute(c2AutoDisable);
		
		hmap1.clear();
		hmap1.put(new Integer(1) , getString("Enable"));
		hmap1.put(new Integer(2) , getString("Disable"));
		cb = new CZFWComboBox(hmap1);
		// As with channel 1, the key c2LaserEnable differs from the field name c2LaserEnabled.
		c2LaserEnabled = new CZFWComboBoxAttribute(new ZInteger("c2LaserEnable"),
				cb,
				getPanelName(),
				getString("Cpe2Laser"));
		addAttribute(c2LaserEnabled);
		
		hmap1.clear();
		hmap1.put(new Integer(1) , getString("Enable"));
		hmap1.put(new Integer(2) , getString("Disable"));
		cb = new CZFWComboBox(hmap1);
		l2LaserEnabled = new CZFWComboBoxAttribute(new ZInteger("l2LaserEnable"),
				cb,
				getPanelName(),
				getString("Link2Laser"));
		addAttribute(l2LaserEnabled);
		
		hmap1.clear();
		// The state command offers keys 1 to 8: Other, WarmBoot, then link and CPE loopback
		// enables for channels 1 and 2, and finally loopback disables for each channel.
		hmap1.put(new Integer(1) , getString("Other"));
		hmap1.put(new Integer(2) , getString("WarmBoot"));
		hmap1.put(new Integer(3) , getString("EnableChnl1LinkLoopback"));
		hmap1.put(new Integer(4) , getString("EnableChal1CpeLoopback"));
		hmap1.put(new Integer(5) , getString("EnableChnl2LinkLoopback"));
		hmap1.put(new Integer(6) , getString("EnableChnl2CpeLoopback"));
		hmap1.put(new Integer(7) , getString("DisableChnl1loopback"));
		hmap1.put(new Integer(8) , getString("DisableChnl2loopback"));
		cb = new CZFWComboBox(hmap1);
		// Added last, so it follows the per-channel attributes in registration order.
		setState = new CZFWComboBoxAttribute(new ZInteger("setState"),
				cb,
				getPanelName(),
				getString("SetState"));
		addAttribute(setState);
		
		
		
	}

	private static Hashtable getApplicability()
	{
		// The first call builds a CSFc8gCardData, creates all its attributes, and stores its
		// attribute list under the card's type string.
		if(APPLICABILITY == null){
			APPLICABILITY = new Hashtable();
			CSFc8gCardData d = new CSFc8gCardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		// Later calls reuse the table without rebuilding it.
		return APPLICABILITY;
	}	
}
