/*
 * Builds a new list of five integer text attributes for DHCP server settings each time
 * createAttrList is called. Three are lease-time values and two are reserve start and end values.
 * Every attribute carries the category given at construction and gets its label from the
 * container's getDisplayString. The caller decides where the returned attributes are placed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.attributes;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Dynamically creates attributes for the DHCPServer. 
 *
 */
public class CZSDHCPServerAttributeFactory{
    
    private static final String LEASETIME = "LeaseTime";
    private static final String MINLEASETIME = "MinLeaseTime";
    private static final String MAXLEASETIME = "MaxLeaseTime";
    private static final String RESERVESTART = "ReserveStart";
    private static final String RESERVEEND = "ReserveEnd";
    
    /**
     * The container is used only to resolve label strings, so it must be non-null before
     * createAttrList runs.
     */
    private CZFWPanelContainer container;
    private String category;
    
    public CZSDHCPServerAttributeFactory(String category, 
                                         CZFWPanelContainer container){
        this.category = category;
        this.container = container;
    }

    /**
     * Each call creates new attributes and new text fields, so the returned list can be used for a
     * different panel each time. The capacity of 5 matches the five adds.
     */
    public List createAttrList(){
        List attrs = new ArrayList(5);
        attrs.add(new CZFWTextAttribute(
            new ZInteger("leaseTime"), new CZFWNumericTextField(9, 10),
            category, container.getDisplayString(LEASETIME)));
        attrs.add(new CZFWTextAttribute(
            new ZInteger("minLeaseTime"), new CZFWNumericTextField(9, 10),
            category, container.getDisplayString(MINLEASETIME)));
        attrs.add(new CZFWTextAttribute(
            new ZInteger("maxLeaseTime"), new CZFWNumericTextField(9, 10),
            category, container.getDisplayString(MAXLEASETIME)));
        // The two reserve fields use CZFWNumericTextField(3, 3), while the three lease-time fields
        // above use (9, 10).
        attrs.add(new CZFWTextAttribute(
            new ZInteger("reserveStart"), new CZFWNumericTextField(3, 3),
            category, container.getDisplayString(RESERVESTART)));
        attrs.add(new CZFWTextAttribute(
            new ZInteger("reserveEnd"), new CZFWNumericTextField(3, 3),
            category, container.getDisplayString(RESERVEEND)));

        return attrs;
    }
    
}
