/*
 * Builds the GigaMux port-connection panel. The superclass constructor receives the panel key and
 * the properties.gigaMux resource name. addAttributes then registers three text attributes in
 * order: a numeric port id, followed by free-text description and insertion loss fields, each
 * labelled through getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSGM6400Gmmd100FacPortConfigPanel extends CZConfigPanel 
{
    private static final String PANEL_NAME_KEY = "GM6400Gmmd100FacPortConnection";
	
	public CZSGM6400Gmmd100FacPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

	/**
	 * Each attribute pairs a typed attribute name with its input field and a localized label; the
	 * trailing integer is 1 for the port id and 2 for the two text fields.
	 */
	protected void addAttributes()
	{
	    CZFWNumericTextField ntf = new CZFWNumericTextField(5, 3);
	    CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString ("PortId"), 1);
	    addAttribute(tfa);	    

	    CZFWTextField tf = new CZFWTextField(10, 15);
	    tfa = new CZFWTextAttribute (new ZString("facDescription"), tf, getPanelName(), getString ("FacDescription"), 2);
	    addAttribute(tfa);

        tf = new CZFWTextField(10, 15);
        tfa = new CZFWTextAttribute (new ZString("facInsertionLoss"), tf, getPanelName(), getString ("FacInsertionLoss"), 2);
        addAttribute(tfa);
	}
}
