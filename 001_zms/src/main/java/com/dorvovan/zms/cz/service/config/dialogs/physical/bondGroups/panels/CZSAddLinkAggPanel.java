package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Map;

/**
 * The purpose of this class is to allow the user to provide the name
 * of an aggregation (bond) group to be added.
 * 
 */
public class CZSAddLinkAggPanel extends CZConfigPanel
{

    /** The text field containing the new bond group name. */
    CZFWTextField nameTf;
    /** Text attribute based on the name */
    CZFWTextAttribute nameTa;

    /** Constructor called to construct an add link aggregation panel */
    public CZSAddLinkAggPanel(Map attrList,
                                  CZFWPanelContainer container,
                                  CZFWContext context)
    {
        // The 1 is the op passed to the superclass.
        super("LinkAgg", "properties.bondGroup", attrList,
              1, container, context);
     }

    /** Called by the superclass to add the components of this panel */
    protected void addAttributes()
    {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridx = 0;
        c.gridy = 0;

        add(new CZFWLabel(getString("name"), false), c);
        c.gridx = 1;
        // Same interface name field as bond groups, but 15 columns wide; no append default option
        // is offered.
        nameTf = new CZFWIfNameTextField(15, 32);
        add(nameTf, c);

        nameTa = new CZFWTextAttribute(new ZString("name"), nameTf,
                                       getPanelName(), getString("name"));
        addToAttributeList(nameTa);
    }

    /** Set additional values for the item being added. */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSLinkAggPhysicalData linkAgg = (CSLinkAggPhysicalData) dataObject;

        // Link aggregation groups always use ifType 161 with extension 0 and port id 0, with no
        // user choice of type or group id.
        linkAgg.setIfAdminStatus(1);
        linkAgg.setIsActive(2);
        linkAgg.setIfType(161);
        linkAgg.setIfTypeExtension(0);
        linkAgg.setIfTypePortId(0);

        // Extra Items in BaseData
        linkAgg.setAppendDefaultName(false);
        // Turns off the extra name updates carried in BaseData, alongside appending the default
        // name.
        linkAgg.setUpdateLogicalNames(false);
        linkAgg.setUpdatePhysicalNames(false);
    }

    /**
     * This method is overridden to add our own Panel Resource bundle
     * in addition to the ones added by the super class.
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList list = new ArrayList(1);
        // Adds the interface bundle alongside the superclass bundles, likely for the shared "name"
        // label.
        list.add( new CZFWPair( getResBundlePath(),
                "properties.interface") );
        return list;
    }

}
