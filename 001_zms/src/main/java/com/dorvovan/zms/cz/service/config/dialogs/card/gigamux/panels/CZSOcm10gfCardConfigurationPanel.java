/*
 * Builds the configuration panel for a gigaMux card with a single link. addAttributes binds text
 * fields and combo boxes to named card attributes: link name, path ID, line rate, link
 * auto-disable and set state. The static applicability table, built once from a fresh
 * CSOcm10gfCardData, goes to the superclass on every construction. validateAttrs defers to the
 * superclass first, and then asks for confirmation only when the set-state value has changed; a No
 * answer fails validation.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm10gfCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSOcm10gfCardConfigurationPanel
	extends CZSGigaMuxConfigPanel
{
	private static final
	String				PANEL_NAME_KEY					= "Ocm10gf_Configuration";

	private static
	Hashtable			APPLICABILITY					= null;

    /**
     * getApplicability is static, so it can be called inside the super(...) argument list before
     * the instance exists. The superclass gets its shared table together with the panel name key
     * and "properties.gigaMux".
     */
    public CZSOcm10gfCardConfigurationPanel( Map applicability,
    										 int op,
    										 CZFWPanelContainer container,
    										 CZFWContext context)
	{
		super( PANEL_NAME_KEY,
			   "properties.gigaMux",
			   getApplicability(),
			   op,
			   container,
			   context );
	}

	protected void addAttributes()
	{
		CZFWTextField tf;
		CZFWTextAttribute tfa;
		CZFWComboBox cb;
		CZFWComboBoxAttribute cba;

		tf = new CZFWTextField(15, 30);
		// The link name is typed as ZString, as the other card panels type the same
		// "linkName" attribute.
		tfa = new CZFWTextAttribute(
				new ZString("linkName"),
				tf, getPanelName(), getString("LinkName") );
		addAttribute(tfa);

		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(
				new ZString("pathID"),
				tf, getPanelName(), getString("PathId") );
		addAttribute(tfa);

		// Each Integer key is paired with the label that getString looks up. The whole map goes to
		// the combo box for the ZInteger "bandwidth" attribute, and the two maps below follow the
		// same pattern.
		HashMap hmap1 = new HashMap();
		hmap1.put(new Integer(9), getString("GbE10"));
		hmap1.put(new Integer(11), getString("FC10"));
		hmap1.put(new Integer(12), getString("OC192NT"));
		hmap1.put(new Integer(13), getString("OC192TR"));
		hmap1.put(new Integer(255),
			getString("Disabled") );
		cb = new CZFWComboBox(hmap1);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("bandwidth"),
				cb, getPanelName(), getString("LineRate") );
		addAttribute(cba);

		HashMap hmap2 = new HashMap();
		hmap2.put(new Integer(1),  getString("Enabled"));
		hmap2.put(new Integer(2), getString("Disabled"));
		cb = new CZFWComboBox(hmap2);
		cba = new CZFWComboBoxAttribute(
				new ZInteger("linkAutoDisable"),
				cb, getPanelName(), getString("CPEAutoDisable") );
		addAttribute(cba);

		// Only codes 3, 4 and 5 are offered for setState, and these are the codes that
		// validateAttrs compares.
		HashMap hmap = new HashMap();
		hmap.put(new Integer(3),
				 getString("EnableLinkLoopback"));
		hmap.put(new Integer(4),
				 getString("EnableCpeLoopback"));
		hmap.put(new Integer(5),
				 getString("DualDisableLoopback"));
		cb = new CZFWComboBox(hmap);
		setState = new CZFWComboBoxAttribute(
			new ZInteger("setState"),
			cb, getPanelName(), getString("SetState") );
		addAttribute(setState);
	}

	/**
	 * The table is built on the first call and reused by every later panel of this class, because
	 * the field is static and is never reset. Its one entry maps the card data's handle type
	 * string to that card's attribute list.
	 */
	private static Hashtable getApplicability()
	{
		if ( null == APPLICABILITY )
		{
			APPLICABILITY = new Hashtable();
			CSOcm10gfCardData d = new CSOcm10gfCardData();
			d.createAllAttributes();
	        APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}


	/**
	 * For example, going from 3 to 4 shows ConfirmSwitchToCPELoobackCard, and a No answer returns
	 * false. Going from 5 to 3 shows ConfirmEnableLoobackCard. Pairs with no branch, such as a new
	 * value of 5, keep the superclass result and show no dialog.
	 */
	public boolean validateAttrs()
	{
		boolean valid = super.validateAttrs();

		if ( valid )
	    {
			ZInteger setStateType =
	    		(ZInteger)this.getAttribute("setState").getType();
			// Ask the user to confirm enabling a loopback or switching between loopback kinds
			if ( setStateType.hasChanged() )
			{
		    	int currentVal = setStateType.getCurrentValue();
		    	int oldVal = setStateType.getOldValue();

		    	if ( 4 == currentVal )
				{
					if ( 1 == oldVal ||
						 5 == oldVal )
					{
						String confirmationString =
							CZSService.getString(
								"com.dorvovan.zms.cz.service.config.",
								"properties.menus",
								"ConfirmEnableLoobackCard");
						valid =
							CZFWOptionDialog.showYesNo(
									CZSConfigService.instance().getFrame(),
									confirmationString );
					}
					else if ( 3 == oldVal )
					{
						String confirmationString =
							CZSService.getString(
								"com.dorvovan.zms.cz.service.config.",
								"properties.menus",
								"ConfirmSwitchToCPELoobackCard");
						valid =
							CZFWOptionDialog.showYesNo(
									CZSConfigService.instance().getFrame(),
									confirmationString );
					}
				}
				else if ( 3 == currentVal )
				{
					if ( 1 == oldVal ||
						 5 == oldVal )
					{
						String confirmationString =
							CZSService.getString(
								"com.dorvovan.zms.cz.service.config.",
								"properties.menus",
								"ConfirmEnableLoobackCard");
						valid =
							CZFWOptionDialog.showYesNo(
									CZSConfigService.instance().getFrame(),
									confirmationString );
					}
					else if ( 4 == oldVal )
					{
						String confirmationString =
							CZSService.getString(
								"com.dorvovan.zms.cz.service.config.",
								"properties.menus",
								"ConfirmSwitchToLinkLoobackCard");
						valid =
							CZFWOptionDialog.showYesNo(
									CZSConfigService.instance().getFrame(),
									confirmationString );
					}
				}
			}
	    }
	    return valid;
    }


	/**
	 * This field is assigned in addAttributes, while validateAttrs reaches the same attribute
	 * through getAttribute("setState").
	 */
	CZFWComboBoxAttribute setState = null;
}
