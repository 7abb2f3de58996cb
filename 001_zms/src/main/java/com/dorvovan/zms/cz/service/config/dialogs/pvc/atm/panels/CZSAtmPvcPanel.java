/*
 * Builds the ATM PVC attribute panel on top of the identity configuration panel, adding
 * description, VPI, VCI, VCC AAL type and fault detection attributes. The inherited addAttributes
 * runs first, so the identity attributes are registered before these. Fault detection choices
 * depend on the object type of the context's first entry and, for the second choice, on whether
 * the selected object's Device parent passes the Sechtor check. The panel applies to the same four
 * ATM endpoint object types as the other panels in this package.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.components.CZFWVccAalType;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * This is the panel for ATM PVC attributes
 * 	
 */
public class CZSAtmPvcPanel extends CZSIdentityConfigPanel
{
	/**
	 * Resource key for the panel title, resolved through getDisplayString in the constructor; the
	 * other keys label individual attributes.
	 */
	private static final String PANEL_NAME_KEY = "ATM_PVC";

	private static final String VPI_KEY = "VPI"; 
	private static final String VCI_KEY = "VCI";	
	
	private static final String DESC_KEY = "Description";
	private static final String FAULTDETECTION_KEY = "FaultDetectionType";
	private static final String VCC_AAL_TYPE_KEY = "VccAalType";
	
	private static final String DISABLED = "Disabled";
	private static final String OAMF5LOOPBACK = "OAMF5LoopBack";

	public CZSAtmPvcPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super("properties.atmVclEndPoint", applicability, op, container);

		setPanelName(getDisplayString(PANEL_NAME_KEY));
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
	 * Add panel attributes. Once the panel is created, the attributes can be
	 * referenced by the assigned name which must be unique for the panel
	 */
	protected void addAttributes()
	{
		// Calling the parent first keeps the identity attributes ahead of the ATM-specific ones in
		// the panel's attribute order.
		super.addAttributes();
		
		// description
		CZFWTextField tf = new CZFWTextField(25);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("Desc"),
				tf, getPanelName(), getDisplayString(DESC_KEY));
		addAttribute(ta);	

		
		// vpi
		tf = new CZFWNumericTextField(5, 5);
		// VPI and VCI each get their own numeric field instance even though the variable tf is
		// reused, and both attributes are marked for quick configuration.
		ta = new CZFWTextAttribute(new ZInteger("vpi"), tf,
				getPanelName(), getDisplayString(VPI_KEY), 4);		
		ta.setQuickConfig(true);
		addAttribute(ta);
		
		
		// vci
		tf = new CZFWNumericTextField(5, 5);
		ta = new CZFWTextAttribute(new ZInteger("vci"), tf,
				getPanelName(), getDisplayString(VCI_KEY), 4);
		ta.setQuickConfig(true);
		addAttribute(ta);
		
		
		// vccaal type
		CZFWEnumValueTextField evtf = new CZFWVccAalType();
		CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(
				new ZInteger("vccAalType"), evtf, getPanelName(),
				getDisplayString(VCC_AAL_TYPE_KEY), 
				1);
		evta.getDisplayMode().setAdd(false);
		addAttribute(evta);
		
		
		// fault detection - no choices for VPL endpoints and their templates
        CZFWHashtable ht = new CZFWHashtable();

        // Vpl endpoints and their templates keep an empty table, so the combo box offers no
        // choices. Every other type gets Disabled under key 1 and, only when isF5LoopbackSupported
        // returns true, OAMF5LoopBack under key 2. Example: an Aal5Vcl endpoint whose device fails
        // the Sechtor check gets key 1 only.
        if(!(context.getFirst().getType().equals("Vpl_AtmEndPoint")) && !(context.getFirst().getType().equals("Vpl_AtmEndPointTemplate")))
		{
		     ht.put(new Integer(1), getString(DISABLED));
		     if (isF5LoopbackSupported())
		     {
		        ht.put(new Integer(2), getString(OAMF5LOOPBACK));
		     }
		}
		
        // The combo box and its faultDetectionType attribute are created even when the table is
        // empty, so the attribute exists for every object type.
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("faultDetectionType"),
						cb, getPanelName(), getDisplayString(FAULTDETECTION_KEY));
        cba.setQuickConfig(true);
		addAttribute(cba);
	}
	
	 /**
     * verify whether device support F5 Loopback
     * @return true if the selected device is a Sechtor device
     */
    private boolean isF5LoopbackSupported()
    {
    	try {

			// Walks from the first selection up to its Device parent instance. Any exception on
			// the way, such as a failed cast or a missing selection or parent, is swallowed and
			// leads to false.
			DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0)
					.getParentInstance("Device").getHandle();
			if (TypeUtils.isSechtor(deviceHandle))
				return true;
        } catch (Exception ex) {
        	// do nothing
        }
        return false;    	
    }
}
