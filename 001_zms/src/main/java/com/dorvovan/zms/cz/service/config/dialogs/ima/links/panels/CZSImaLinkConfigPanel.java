package com.dorvovan.zms.cz.service.config.dialogs.ima.links.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * CZSImaLinkConfigPanel -
 * 
 * The configuration panel of the IMA Link dialog.
 * 
 *  
 *
 */
public class CZSImaLinkConfigPanel extends CZConfigPanel {
	
    /**
     * Constructor for the Configuration panel in the IMA Link dialog.
     * 
     * @param applicability The applicability hashtable for all attributes needed by the dialog.
     * @param op The operation for this dialog. See ZDialogTypes for valid values.
     * @param container The panel container for this panel.
     */
    public CZSImaLinkConfigPanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.imaLink", applicability, op, container);
    }

	/**
	 * The last argument to each attribute is 2 here, while the identity panel's ifIndex uses 1.
	 * Keep these values consistent with the other panels.
	 */
	protected void addAttributes() {
		CZFWNumericTextField ntf;
		// Each field gets its own CZFWNumericTextField instance; the fields are created with 5 as
		// their argument.
		ntf = new CZFWNumericTextField(5);
		addAttribute(new CZFWTextAttribute( new ZInteger("validIntervals"),ntf, getPanelName(),getString("ValidIntervals"), 2));

		ntf = new CZFWNumericTextField(5);
		addAttribute(new CZFWTextAttribute( new ZInteger("invalidIntervals"),ntf, getPanelName(),getString("InValidIntervals"), 2));
		
		ntf = new CZFWNumericTextField(5);
		addAttribute(new CZFWTextAttribute( new ZInteger("timeElapsed"),ntf, getPanelName(),getString("TimeElapsed"), 2));
		
		CZFWEnumValueTextField etf;
		// Maps the integer values of testProcStatus to display strings. The keys are 1, 2 and 3,
		// and the puts are not in numeric order, so read each key rather than relying on position.
		Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Disabled"));
        ht.put(new Integer(3), getString("LinkFail"));
        ht.put(new Integer(2),getString("Operating"));
        etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("testProcStatus"), etf, getPanelName(), getString("TestProcStatus"), 2));
	
        // Must run after all attributes are added.
        addingComplete();
	}
	
    /**
     * The key for this panel's name.
     */    
    private static final String PANEL_NAME_KEY = "Configuration";
    
}
