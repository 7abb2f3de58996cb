package com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * Identity panel. This is an extention from the common identity panel
 */
public class CZSIdentityPanel
extends CZSIdentityConfigPanel
{
	/** Holds the combo box for group selection. */
	private CZFWComboBoxAttribute groupAttr;
	/** Constant key for Address Line 1. */
	private static final String  ADDR_1_KEY =	"Address_1";
	/** Constant key for Address Line 2. */
	private static final String  ADDR_2_KEY = 	"Address_2";
	/** Constant key for City. */
	private static final String  CITY_KEY 	= 	"City";
	/** Constant key for state. */
	private static final String  STATE_KEY 	= 	"State";
	/** Constant key for zip code. */
	private static final String  ZIP_KEY 	= 	"Zip_Code";

    /**
     * Constructor.
     */	
	public CZSIdentityPanel(Map applicability,int op,
		CZFWPanelContainer container)
	{
		super("properties.subscriber", applicability, op, 
			true, container);
	}
	
	/**
	 * Adds the common identity attributes followed by the address attributes.
     */
	protected void addAttributes()
	{
		// call super common first
		super.addAttributes();
		
		CZFWTextField tf = new CZFWTextField(25);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZString("addr1"),
			tf, getPanelName(), getDisplayString(ADDR_1_KEY));
		addAttribute(ta);
		
		// Address line 2 and city show 25 columns and take up to 64 characters.
		tf = new CZFWTextField(25,64);
		ta = new CZFWTextAttribute(new ZString("addr2"),
			tf, getPanelName(), getDisplayString(ADDR_2_KEY));
		addAttribute(ta);
		
		tf = new CZFWTextField(25,64);
		ta = new CZFWTextAttribute(new ZString("city"),
			tf, getPanelName(), getDisplayString(CITY_KEY));
		addAttribute(ta);

		// State and zip show 10 columns and set no length limit.
		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("state"),
			tf, getPanelName(), getDisplayString(STATE_KEY));
		addAttribute(ta);
		
		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("zip"),
			tf, getPanelName(), getDisplayString(ZIP_KEY));
		addAttribute(ta);
		
		// Must follow the last addAttribute call so the panel is finished with every attribute in
		// place.
		addingComplete();
    }
}
