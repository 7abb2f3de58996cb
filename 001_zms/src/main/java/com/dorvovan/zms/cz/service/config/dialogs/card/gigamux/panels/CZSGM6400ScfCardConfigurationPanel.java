package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400ScfCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Configuration panel for a GM6400 SCF card showing primary and secondary state only.
 */
public class CZSGM6400ScfCardConfigurationPanel extends CZSIdentityConfigPanel
{
	/** The panel name key */
	private static final String PANEL_NAME_KEY = "GM6400_ScfCard_Configuration";
	/** The applicability map */
	private static Hashtable APPLICABILITY;
	
	/**
	 * Constructor for the panel
	 * @param applicability the applicability hashtable
	 * @param op the mode of the panel
	 * @param container the parent panel container
	 * @param context the context of the panel
	 */
	public CZSGM6400ScfCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context)
	{
		// The applicability argument is ignored, and the map built from the SCF card data is
		// always used instead.
		super(
		    "properties.gigaMux",
		    PANEL_NAME_KEY,
		    getApplicability(),
		    op,
		    container,
		    context,
		    false,
		    3);
	}
	
	/**
	 * Constructor for a the auxiliary panel of another config dialog
	 * @param auxiliaryPanelTo the parent panel
	 */
	public CZSGM6400ScfCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
	{
		super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
	}
	
	/**
	 * Add the object types to which this panel applies
	 *
	 */
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}
	
	/**
	 * Include attributes in <code>panel</code> so it can work with them.
	 *
	 */
	protected void addAttributes()
	{
		// A single map is shared by all three state lists; clear() between them keeps each list
		// limited to its own entries.
		HashMap hmap = new HashMap();
		
		hmap.put(new Integer(0), getString("NA"));
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(2), getString("ISANR"));
		hmap.put(new Integer(3), getString("ISNR"));
		hmap.put(new Integer(4), getString("OOS"));
		hmap.put(new Integer(5), getString("OOSAU"));
		hmap.put(new Integer(6), getString("OOSAUMA"));
		hmap.put(new Integer(7), getString("OOSMA"));
		hmap.put(new Integer(8), getString("OOSMAANR"));
		hmap.put(new Integer(9), getString("UAS"));
		
		CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute eta =
			new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"), 2);
		
		// When op is 1 the state fields are disabled; every other op leaves them enabled.
		if (getOp() == 1)
		{
			eta.setEnabled(false);
		}
		else
		{
			eta.setEnabled(true);
		}
		addAttribute(eta);
		
		// Without clear() the primary state combo would offer every current state value, not only
		// IS (1) and OOS (4).
		hmap.clear();
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
		
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba =
			new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		if (getOp() == 1)
		{
			cba.setEnabled(false);
		}
		else
		{
			cba.setEnabled(true);
		}
		addAttribute(cba);
		
		hmap.clear();
		hmap.put(new Integer(1), getString("Act"));
		hmap.put(new Integer(2), getString("Busy"));
		hmap.put(new Integer(3), getString("Dsbld"));
		hmap.put(new Integer(4), getString("Flt"));
		hmap.put(new Integer(5), getString("Frcd"));
		hmap.put(new Integer(6), getString("Idle"));
		hmap.put(new Integer(7), getString("Lpbk"));
		hmap.put(new Integer(8), getString("Mea"));
		hmap.put(new Integer(9), getString("Nil"));
		hmap.put(new Integer(10), getString("Pwr"));
		hmap.put(new Integer(11), getString("Sgwo"));
		hmap.put(new Integer(12), getString("Swtch"));
		hmap.put(new Integer(13), getString("Swto"));
		hmap.put(new Integer(14), getString("Trmt"));
		hmap.put(new Integer(15), getString("Uas"));
		hmap.put(new Integer(16), getString("Ueq"));
		
		// The secondary state combo is added without the op check and keeps its default enabled
		// state.
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
		addAttribute(cba);
	}
	
	/**
	 * Function returns the Hashtable with the attrs required to build the config dialog
	 * for an ScfCard.
	 * @return Hashtable with the attrs required to build the config dialog for an ScfCard
	 */
	private static Hashtable getApplicability()
	{
		if (APPLICABILITY == null)
		{
			APPLICABILITY = new Hashtable();
			
			CSGM6400ScfCardData d = new CSGM6400ScfCardData();
			// All attributes must be created before makeAttrList(), otherwise the list would be
			// incomplete.
			d.createAllAttributes();
			// The map holds a single entry, keyed by the SCF card type string and mapped to its
			// attribute list.
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		
		return APPLICABILITY;
	}
	
}
