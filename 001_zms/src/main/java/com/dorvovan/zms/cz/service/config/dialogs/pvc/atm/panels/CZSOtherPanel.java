/*
 * Adds the Other panel's attributes for ATM endpoints: a numeric cross-connect id and two combo
 * boxes for cast type and connection kind, each bound to a ZInteger attribute name. Unlike
 * CZSAtmPvcPanel, it passes its name key straight to the CZConfigPanel constructor instead of
 * setting the panel name afterwards. It calls addingComplete once all three attributes are
 * registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZFWVclCastTypeComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWVclConnKindComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * This panel provides attributes that are specific to the Other PVC types.
 * 
 */
public class CZSOtherPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Other";
	private static final String CROSS_CONN_KEY = "Cross_Conn";
	private static final String CAST_TYPE_KEY = "Cast_Type";
	private static final String CONN_KIND_KEY = "Conn_Kind";

	/**
	 * Constructor
	 * 
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSOtherPanel(Map applicability, int op,CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmVclEndPoint", applicability, op, container);
	}

	
	/**
	 * Add the list of object types that are applicable to this panel
	 */
	protected void addPanelObjectTypes()
	{	
		addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
		addToPanelObjectTypes("Aal5Vcl_AtmEndPoint");
		addToPanelObjectTypes("OtherVcl_AtmEndPoint");
		addToPanelObjectTypes("Vpl_AtmEndPoint");
		
	}
	

	/**
	 * Add panel attributes
	 */
	protected void addAttributes()
	{
		// crossConnId is the attribute CZSStatusPanel reads from server responses; a non-zero
		// value there makes admin status read-only.
		CZFWTextField tf = new CZFWNumericTextField(5, 10);
		CZFWTextAttribute ta = new CZFWTextAttribute(
				new ZInteger("crossConnId"), tf,
				getPanelName(), getDisplayString(CROSS_CONN_KEY), 
				1);
		addAttribute(ta);

		// Both combo boxes come with their own choice lists, so unlike the fault detection combo
		// in CZSAtmPvcPanel no table is filled here.
		CZFWComboBox cb = new CZFWVclCastTypeComboBox();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
				new ZInteger("castType"), cb, getPanelName(), getDisplayString(CAST_TYPE_KEY), 
				1);
		addAttribute(cba);
		
		cb = new CZFWVclConnKindComboBox();
		cba = new CZFWComboBoxAttribute(
				new ZInteger("connKind"), cb, getPanelName(), getDisplayString(CONN_KIND_KEY), 
				1);
		addAttribute(cba);
		
		// Called only after the last attribute is added, matching the other panels here that build
		// all their attributes in one pass.
		addingComplete();
	}

}
