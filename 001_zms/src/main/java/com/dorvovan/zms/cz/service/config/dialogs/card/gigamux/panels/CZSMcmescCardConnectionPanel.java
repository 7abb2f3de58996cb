/*
 * Builds the connection panel for a Gigamux MCMESC card. It holds a test sequence on/off choice
 * and six numeric fields for the shelf, slot and port of the transmit connection, then the receive
 * connection. It extends CZConfigPanel directly and forwards the caller's applicability map to the
 * base class, with no static table of its own.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/*
 * Gigamux MCMESC Card connection panel
 */

public class CZSMcmescCardConnectionPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Mcmesc_Connection";
	
	/**
	 * The applicability argument is passed through as given.
	 */
	public CZSMcmescCardConnectionPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(
				PANEL_NAME_KEY,
				"properties.gigaMux",
				applicability,
				op,
				container,
				context);
	}
	
	/**
	 * Adds all the attributes to the panel using CZAttributes. This method
	 * overrides the base class to add attributes to the panel
	 */
	protected void addAttributes() {
	    
	    HashMap hmap;
	    CZFWComboBoxAttribute cba;
	    CZFWComboBox cb;
	    CZFWTextAttribute tfa;
	    
	    hmap = new HashMap();
	    // testSequence codes: 1 On, 2 Off.
	    hmap.put(new Integer(1), getString("On"));
	    hmap.put(new Integer(2), getString("Off"));
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                    new ZInteger("testSequence"), 
		                cb, 
		                getPanelName(), 
		                getString("TestSeq"));
	    addAttribute(cba);
	    
	    // Each connection field gets its own numeric field instance with the same (4, 5) arguments
	    // and trailing 1. They are added in the order transmit shelf, slot, port, then receive
	    // shelf, slot, port.
	    CZFWTextField tf = new CZFWNumericTextField(4, 5);
	    tfa = new CZFWTextAttribute(
	                new ZString("txConnShelf"),
	                 tf,
	                 getPanelName(),
	                 getString("TxConnShelf"),
	           1);
	    addAttribute(tfa);
	    
	    tf = new CZFWNumericTextField(4, 5);
	    tfa = new CZFWTextAttribute(
	                new ZString("txConnSlot"),
	                 tf,
	                 getPanelName(),
	                 getString("TxConnSlot"),
	           1);
	    addAttribute(tfa);
	    
	    tf = new CZFWNumericTextField(4, 5);
	    tfa = new CZFWTextAttribute(
	                new ZString("txConnPort"),
	                 tf,
	                 getPanelName(),
	                 getString("TxConnPort"),
	           1);
	    addAttribute(tfa);
	    
	    // The receive side mirrors the three transmit fields one for one.
	    tf = new CZFWNumericTextField(4, 5);
	    tfa = new CZFWTextAttribute(
	                new ZString("rxConnShelf"),
	                 tf,
	                 getPanelName(),
	                 getString("RxConnShelf"),
	           1);
	    addAttribute(tfa);
	    
	    tf = new CZFWNumericTextField(4, 5);
	    tfa = new CZFWTextAttribute(
	                new ZString("rxConnSlot"),
	                 tf,
	                 getPanelName(),
	                 getString("RxConnSlot"),
	           1);
	    addAttribute(tfa);
	    
	    tf = new CZFWNumericTextField(4, 5);
	    tfa = new CZFWTextAttribute(
	                new ZString("rxConnPort"),
	                 tf,
	                 getPanelName(),
	                 getString("RxConnPort"),
	           1);
	    addAttribute(tfa);
	}
}
