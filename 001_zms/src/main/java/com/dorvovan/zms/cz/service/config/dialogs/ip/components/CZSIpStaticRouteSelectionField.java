package com.dorvovan.zms.cz.service.config.dialogs.ip.components;

import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import java.awt.GridBagConstraints;

import javax.swing.JDialog;

/**
 * CZSIpStaticRouteSelectionField is used to select a logical interface from the
 * navigation tree. When it is clicked, it brings up a tree of the devices'
 * logical IP interfaces. The one selected from the tree is the one that
 * will be displayed.
 */
public class CZSIpStaticRouteSelectionField extends CZFWTreeSelectionTextField
{
    /**
     * Constructor for the logical interface selection field component.
     * @param parent - parent dialog.
     * @param obj - the tree object that is selected from navigation tree.
     */
    public CZSIpStaticRouteSelectionField(JDialog parent, CZFWBaseObject obj)
    {
        // The base constructor receives the tree object picked in the navigation tree and the
        // "Select Interface" label; the numbers are layout values passed through.
        super(parent, 5, 10, GridBagConstraints.EAST, 100, obj, "Select Interface");

        // Filter and hierarchy must be set before the field is used, because the selection tree is
        // built from them.
        setFilter(createFilter());

        setHierarchy(createHierarchy());
        
        showActionsOnTree(true);
    }

    /**
     * creates an instance of the tree selection filter.
     * @return the filter accepting logical objects.
     */
    protected CZTTreeSelectionFilter createFilter()
    {
        CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();

        // Only objects under the Logical super type can be picked; device and container nodes just
        // lead to them.
        filter.addValidSuperType("Logical");

        return filter;
    }    

    /**
     * return the attribute string (ifIndex) of the object.
     * @param obj -base object.
     * @return the attribute string (ifIndex) of the object.
     */
    protected String getAttrString(Object obj)
    {
        // Assumes the filter lets through only objects whose data is CSLogicalData; any other data
        // type throws ClassCastException.
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;
        CSLogicalData data = (CSLogicalData)baseObj.getData();
        // The stored value is the interface's ifIndex, while getDisplayString shows the readable
        // name.
        return data.getIfIndex().getCurrentValueAsString();
    }

    /**
     * get the display string
     * @param obj -the object.
     * @return the display string.
     */
    protected String getDisplayString(Object obj)
    {
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;
        // Shown as the interface name followed by "/ip", for example eth1 becomes "eth1/ip".
        return new StringBuffer().
        		append(((CSLogicalData)baseObj.getData()).
        		getName().getCurrentValueAsString()).
        		append("/ip").
        		toString();
    }

    /**
     * Create the static route navigation tree hierarchy.
     * @return the models hierarchy.
     */
    protected CZFWModelHierarchy createHierarchy()
    {
        // Each device type gets an IPLogical container so its IP interfaces show up; a device type
        // missing from this list shows no interfaces to pick.
        CZFWModelHierarchy hier = new CZFWModelHierarchy( new CZFWModelFactory());
        hier.addChildContainer( "Root", "MALC");
        hier.addChildContainer( "Root", "Raptor");
        hier.addChildContainer( "Root", "ZRG");
        hier.addChildContainer( "MALC19_Device", "IPLogical");
        hier.addChildContainer( "MALC23_Device", "IPLogical");
        hier.addChildContainer( "MALC319_Device", "IPLogical");
        hier.addChildContainer( "Mx19_Device", "IPLogical");
        hier.addChildContainer( "Mx23_Device", "IPLogical");
        hier.addChildContainer( "Mx3U_Device", "IPLogical");
        hier.addChildContainer( "Mx1u160_Device", "IPLogical");
        hier.addChildContainer( "Mx1u161_Device", "IPLogical");
        hier.addChildContainer( "Mx1u162_Device", "IPLogical");
        hier.addChildContainer( "Mx1u260_Device", "IPLogical");
        hier.addChildContainer( "Mx1u261_Device", "IPLogical");
        hier.addChildContainer( "Mx1u262_Device", "IPLogical");
        hier.addChildContainer( "Mxp160_Device", "IPLogical");
        hier.addChildContainer( "Mxp161_Device", "IPLogical");
        hier.addChildContainer( "Mxp162_Device", "IPLogical");
        hier.addChildContainer( "Mxp260_Device", "IPLogical");
        hier.addChildContainer( "Mxp261_Device", "IPLogical");
        hier.addChildContainer( "Mxp262_Device", "IPLogical");
        // Some device types are added twice; that is harmless only if addChildContainer ignores
        // duplicates.
        hier.addChildContainer( "Mx1u160_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u180_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u260_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u280_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u194_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u19410g_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u19410gTop_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u194Top_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u198_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u19810g_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u19810gTop_Device", "IPLogical"); 
        hier.addChildContainer( "Mx1u198Top_Device", "IPLogical"); 
        hier.addChildContainer( "Raptor723_Device", "IPLogical");
        hier.addChildContainer( "Raptor719_Device", "IPLogical");
        hier.addChildContainer( "Raptor319_Device", "IPLogical");
        hier.addChildContainer( "ZRG600idu_Device", "IPLogical");
        hier.addChildContainer( "ZRG600odu_Device", "IPLogical");
        hier.addChildContainer( "ZRG800idu_Device", "IPLogical");
        hier.addChildContainer( "ZRG800odu_Device", "IPLogical");
        return hier;	
    }
}
