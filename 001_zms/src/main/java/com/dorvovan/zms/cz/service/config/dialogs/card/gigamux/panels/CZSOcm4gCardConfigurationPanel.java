/*
 * Builds the configuration panel for a gigaMux card with two links. The fields per link are name,
 * path ID, bandwidth and auto-disable, and one set-state choice covers loopback on either link.
 * The superclass receives the panel name key, "properties.gigaMux" and a static applicability
 * table. That table is made on first use from a fresh CSOcm4gCardData and then shared by every
 * instance. Validation is left to the superclass, because this class adds no confirmation step.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm4gCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSOcm4gCardConfigurationPanel
	extends CZSGigaMuxConfigPanel
{
	private static final
	String							PANEL_NAME_KEY				= "Ocm4g_Configuration";

	private static
	Hashtable						APPLICABILITY				= null;

	private CZFWComboBoxAttribute	setState					= null;
	private CZFWComboBoxAttribute	link1Bandwidth				= null;
	private CZFWComboBoxAttribute	link2Bandwidth				= null;
	private CZFWComboBoxAttribute	link1AutoDisable			= null;
	private CZFWComboBoxAttribute	link2AutoDisable			= null;

    /**
     * Because getApplicability is static, it can be evaluated in the super(...) argument list, and
     * it hands over the class-wide table.
     */
    public CZSOcm4gCardConfigurationPanel( Map applicability,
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

		// Link 1's attributes keep the plain names linkName, pathID, bandwidth and
		// linkAutoDisable. Link 2's attributes use the link2 prefix, so each link maps to distinct
		// card attributes.
		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(
				new ZString("linkName"),
				tf, getPanelName(), getString("Link1LinkName") );
		addAttribute(tfa);

		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(
				new ZString("pathID"),
				tf, getPanelName(), getString("Link1PathID") );
		addAttribute(tfa);

		HashMap hmap1 = new HashMap();
		hmap1.put(new Integer(1), getString("Oc3"));
		hmap1.put(new Integer(2), getString("Oc12"));
		hmap1.put(new Integer(3), getString("Oc48"));
		hmap1.put(new Integer(4),
				  getString("GbEthernet"));
		hmap1.put(new Integer(5),
				  getString("FibreChannel"));
		hmap1.put(new Integer(8),
				  getString("Escon"));
		hmap1.put(new Integer(10),
				  getString("FibreChannelX2"));
		hmap1.put(new Integer(14),
				  getString("HlfFc"));
		hmap1.put(new Integer(15),
				  getString("InfiniBand"));
		hmap1.put(new Integer(255),
				  getString("Disabled"));
		cb = new CZFWComboBox(hmap1);
		link1Bandwidth = new CZFWComboBoxAttribute(
				new ZInteger("bandwidth"),
				cb, getPanelName(), getString("CPE1BandWidth") );
		addAttribute(link1Bandwidth);

		HashMap hmap2 = new HashMap();
		hmap2.put(new Integer(1),  getString("Enabled"));
		hmap2.put(new Integer(2), getString("Disabled"));
		cb = new CZFWComboBox(hmap2);
		link1AutoDisable = new CZFWComboBoxAttribute(
				new ZInteger("linkAutoDisable"),
				cb, getPanelName(), getString("Link1AutoDisable") );
		addAttribute(link1AutoDisable);

		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(
				new ZString("link2LinkName"),
				tf, getPanelName(), getString("Link2LinkName") );
		addAttribute(tfa);

		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(
				new ZString("link2PathID"),
				tf, getPanelName(), getString("Link2PathID") );
		addAttribute(tfa);

		// Reusing hmap1 gives link 2 exactly the same rate choices as link 1. hmap2 is shared in
		// the same way by the two auto-disable boxes.
		cb = new CZFWComboBox(hmap1);
		link2Bandwidth = new CZFWComboBoxAttribute(
				new ZInteger("link2Bandwidth"),
				cb, getPanelName(), getString("CPE2BandWidth") );
		addAttribute(link2Bandwidth);

		cb = new CZFWComboBox(hmap2);
		link2AutoDisable = new CZFWComboBoxAttribute(
				new ZInteger("link2LinkAutoDisable"),
				cb, getPanelName(), getString("Link2AutoDisable") );
		addAttribute(link2AutoDisable);

		// Codes 3 and 4 carry the enable-loopback labels for link 1 and link 2, and codes 5 and 6
		// carry the disable labels.
		HashMap hmap = new HashMap();
		hmap.put(new Integer(3),
				 getString("EnableLink1Loopback"));
		hmap.put(new Integer(4),
				 getString("EnableLink2Loopback"));
		hmap.put(new Integer(5),
				 getString("DisableLink1Loopback"));
		hmap.put(new Integer(6),
				 getString("DisableLink2Loopback"));
		cb = new CZFWComboBox(hmap);
		setState = new CZFWComboBoxAttribute(
			new ZInteger("setState"),
			cb, getPanelName(), getString("SetState") );
		addAttribute(setState);
	}

	/**
	 * The table is built only when the field is still null, and otherwise the cached table is
	 * returned. Its one entry keys the card's attribute list by the handle's type string.
	 */
	private static Hashtable getApplicability()
	{
		if ( null == APPLICABILITY )
		{
			APPLICABILITY = new Hashtable();
			CSOcm4gCardData d = new CSOcm4gCardData();
			d.createAllAttributes();
	        APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}
}
