/*
 * Builds the configuration panel for a gigaMux card that carries two links. addAttributes
 * registers a name, a path ID, a bandwidth and an auto-disable choice for each link, then one
 * set-state choice that can enable or disable loopback on either link. The static applicability
 * table comes from a fresh CSOcm2CardData, is built on first use, and is passed to the superclass
 * by every constructor call. No validateAttrs override is added here, so set-state changes get no
 * confirmation from this class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2CardData;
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

public class CZSOcm2CardConfigurationPanel
	extends CZSGigaMuxConfigPanel
{
	private static final
	String							PANEL_NAME_KEY				= "Ocm2_Configuration";

	private static
	Hashtable						APPLICABILITY				= null;

	private CZFWComboBoxAttribute	setState					= null;
	private CZFWComboBoxAttribute	link1Bandwidth				= null;
	private CZFWComboBoxAttribute	link2Bandwidth				= null;
	private CZFWComboBoxAttribute	link1AutoDisable			= null;
	private CZFWComboBoxAttribute	link2AutoDisable			= null;

    /**
     * getApplicability is static, which lets it run inside the super(...) call; the superclass
     * receives the shared table rather than a table built per instance.
     */
    public CZSOcm2CardConfigurationPanel( Map applicability,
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

		// Link 1 uses the unprefixed attribute names linkName, pathID, bandwidth and
		// linkAutoDisable, while link 2 uses link2-prefixed names.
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

		// Link 2's new combo box is built from the same hmap1 map as link 1's, so both links offer
		// identical rates. Likewise hmap2 is shared by both auto-disable boxes.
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

		// Codes 3 and 4 pair with the enable-loopback labels for link 1 and link 2, and codes 5
		// and 6 pair with the matching disable labels.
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
	 * The table is created once and kept in the static field, so every later panel of this class
	 * gets the same instance. Its single entry maps the card data's handle type string to the
	 * card's attribute list.
	 */
	private static Hashtable getApplicability()
	{
		if ( null == APPLICABILITY )
		{
			APPLICABILITY = new Hashtable();
			CSOcm2CardData d = new CSOcm2CardData();
			d.createAllAttributes();
	        APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}
}
