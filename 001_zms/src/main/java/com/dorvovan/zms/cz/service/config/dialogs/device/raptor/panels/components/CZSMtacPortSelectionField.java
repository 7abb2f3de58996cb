package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.components;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Creates a field that allows the user to choose a physical port. The selected
 * Model object can be accessed via <code>CZFWTreeSelectionTextField.getAttribute()</code>.
 */
public class CZSMtacPortSelectionField extends CZFWTreeSelectionTextField
{
	/**
 	* Constructor.
	* @param parent the parent dialog.
	* @param hier the model object for the selection tree.
	* @param title the title for the hierarchy selection dialog.
	*/
	public CZSMtacPortSelectionField(JDialog parent, CZFWBaseObject hier, String title) 
	{
		// The numeric arguments 7, 10 and 12 are passed through unchanged to the superclass; only
		// the text field length of 100 is labelled here.
		super(parent, 7, 
				 10, 
				 12,
				 100, // length of the text field
				 hier,
				 null,
				 null,
				 title);

		// This must run after super() so that the hierarchy and filter set by the superclass are
		// replaced by the port-specific ones.
		initMembers();
	}

	/**
 	* Constructor.
	* @param parent the parent frame.
	* @param hier the model object for the selection tree.
	* @param title the title for the hierarchy selection dialog.
	*/
	public CZSMtacPortSelectionField(JFrame parent, CZFWBaseObject hier, String title) 
	{
		// This uses the same sizing as the dialog-parent constructor, so both kinds of parent get
		// an identical field.
		super(parent, 7,
				 10,
				 12,
				 100, // length of the text field
				 hier,
				 null,
				 null,
				 title);

		initMembers();
	}

	/**
	 * This builds the tree that the user browses. Each entry maps a container type to the child
	 * container listed beneath it, going from Root down through Raptor devices and cards to their
	 * physical ports.
	 */
	private void initMembers()
	{
		CZFWModelHierarchy hier = new CZFWModelHierarchy();

		// Card types not listed here have no child container, so their ports cannot be reached in
		// the selection tree.
		hier.addChildContainer("Root", "Raptor");
		hier.addChildContainer("Raptor723_Device", "card");
		hier.addChildContainer("Raptor719_Device", "card");
		hier.addChildContainer("Raptor319_Device", "card");
		hier.addChildContainer("AdslAC6Malc_Card", "adslPhysical");
		hier.addChildContainer("AdslAC6MalcSplt_Card", "adslPhysical");
		hier.addChildContainer("AdslAC6Malc32PortSplt_Card", "adslPhysical");
		hier.addChildContainer("Gshdsl_Card", "physical");
		hier.addChildContainer("MalcGshdsl48Port_Card", "physical");
		hier.addChildContainer("MalcGshdslBonded_Card", "physical");
		hier.addChildContainer("Gshdsl4Wire24Port_Card", "dslPhysical");
		hier.addChildContainer("Vdsl_Card", "vdslPhysical");


		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		// Only nodes whose supertype is Physical can be chosen; clicking a device or card node is
		// rejected by the filter.
		filter.addValidSuperType("Physical");
		setHierarchy(hier);
		setFilter(filter);
		// The tree is shown for picking only, so the node actions are hidden.
		showActionsOnTree(false);
	}

	/**
	* Get a model object's attribute string.
	* @param obj the model object.
	* @return the attribute string.
	*/	
	protected String getAttrString(Object obj)
	{
		// Any object that is not a CZFWBaseObject holding CSPhysicalData causes a
		// ClassCastException here; the filter is what keeps other node types out.
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		
		CSPhysicalData phyData = (CSPhysicalData)baseObj.getData();
		// The stored value is the port's ifIndex, while the user is shown the shelf/slot/port text
		// instead.
		return (phyData.getIfIndex().getCurrentValueAsString());

	}

	/**
	 * Return a string to display on the field. This is a combination of the shelf,
	 * slot and port info.
	 * @param obj the model object.
	 * @return the description string.
	 */	
	protected String getDisplayString(Object obj)
	{
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;

		return(CZSServiceUtils.getShelfSlotPortString((CSPhysicalData)baseObj.getData()));
	}
}
