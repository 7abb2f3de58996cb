package com.dorvovan.zms.cz.service.config.dialogs.ima.links.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * CZSImaLinkStatePanel -
 * 
 * The link state panel of the IMA Link dialog.
 * 
 *  
 *
 */
public class CZSImaLinkStatePanel extends CZConfigPanel {
	
    /**
     * Constructor for the Link State panel in the IMA Link dialog.
     * 
     * @param applicability The applicability hashtable for all attributes needed by the dialog.
     * @param op The operation for this dialog. See ZDialogTypes for valid values.
     * @param container The panel container for this panel.
     */
    public CZSImaLinkStatePanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.imaLink", applicability, op, container);
    }

	protected void addAttributes() {
		CZFWEnumValueTextField etf;
		// One table, keys 1 to 8, is reused for all four state attributes. Any change here affects
		// near-end and far-end, transmit and receive alike.
		Hashtable ht = new Hashtable();
        ht.put(new Integer(8), getString("Active"));
        ht.put(new Integer(1), getString("NotInGroup"));
        ht.put(new Integer(6), getString("UnusableFailed"));
        ht.put(new Integer(3), getString("UnusableFault"));
        ht.put(new Integer(5),getString("UnusableInhibited"));
        ht.put(new Integer(4),getString("UnusableMisconnected"));
        ht.put(new Integer(2),getString("UnusableNoGivenReason"));
        ht.put(new Integer(7),getString("Usable"));
        // Each attribute gets a new field wrapping the same table, so the fields share it and only
        // the table holds the shared data.
        etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("neTxState"),etf, getPanelName(),getString("NeTxState"), 2));
		
        etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("neRxState"),etf, getPanelName(),getString("NeRxState"), 2));
		
        etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("feTxState"),etf, getPanelName(),getString("FeTxState"), 2));

        etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("feRxState"),etf, getPanelName(),getString("FeRxState"), 2));
	
        // Call this only after all four state attributes are added.
        addingComplete();
	}
    
    /**
     * The key for this panel's name.
     */    
    private static final String PANEL_NAME_KEY = "LinkState";
}
