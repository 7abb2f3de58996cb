package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import javax.swing.JDialog;

/**
 * CZSInterfaceIndexSelectionField. 
 * 
 * Tree selection field for choosing the interface index of an IP logical interface.
 * 
 */
public class CZSInterfaceIndexSelectionField
	extends CZFWTreeSelectionTextField
{

    /**
     * Copies of the constructor arguments, kept only so that sameComponentClone can build an
     * identical field.
     */
    private JDialog  parent;
    private int attrLength;
    private int attrMaxLength;
    private CZFWBaseObject obj;
    private String title;
    /**
     * Constructor for CZSInterfaceIndexSelectionField.
     */
    public CZSInterfaceIndexSelectionField(JDialog parent, int attrLength,
            int attrMaxLength, CZFWBaseObject obj, String title)
    {
        super(parent, attrLength, attrMaxLength, obj, null, null, title);
        this.parent = parent;
        this.attrLength = attrLength;
        this.attrMaxLength = attrMaxLength;
        this.obj = obj;
        this.title = title;

        // Sets the tree path Root, BAN, card, physical, IPLogical that the chooser walks; DSL and
        // Ethernet cards both lead to physical ports.
        CZFWModelHierarchy hier = new CZFWModelHierarchy();
        
        hier.addChildContainer("Root", "BAN");
        hier.addChildContainer("BAN_Device", "card");
        hier.addChildContainer("DSL_Card", "physical");
        hier.addChildContainer("Ether_Card", "physical");
        hier.addChildContainer("Physical", "IPLogical");
        
        CZTTreeSelectionFilter filter = new
            CZTTreeSelectionFilter();
        
        // Only objects of the "Logical" type can be picked, so getAttrString can cast safely to
        // CSIpLogicalData.
        filter.addValidSuperType("Logical");
        filter.addValidSubType("Logical");

        setHierarchy(hier);
        setFilter(filter);
    }

    // Returns the interface index of the selected IP logical object.
    protected String getAttrString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject)obj;
   	    // Throws ClassCastException if the filter ever lets through an object whose data is not IP
   	    // logical data.
   	    CSIpLogicalData data = (CSIpLogicalData)baseObj.getData();
		return data.getIfIndex().getCurrentValueAsString();
	}
    
    /**
     * Override the super version of this method so we get a clone
     * of this specific class.
     * 
     * @return a new field with the same settings
     */
    public Object sameComponentClone() {
        // Built from the saved constructor arguments, so any state set after construction is not
        // carried into the clone.
        CZSInterfaceIndexSelectionField clone = 
            new CZSInterfaceIndexSelectionField(parent, attrLength, 
                   attrMaxLength, obj, title);
        return clone;
    }

}
