/*
 * Builds a config panel of eight IP address fields that hold up to four DHCP address ranges, each
 * with a start and an end. addAttributes creates, for each range from 1 to 4, two CZFWIPTextField
 * components bound to ZIPAddress attributes named rangeNStart and rangeNEnd. Each field is
 * labelled through getString with the matching resource key and tagged with the panel name. It
 * calls addingComplete once, after all eight are registered. Nothing here checks that a start
 * precedes its end or that the ranges don't overlap.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * A class that represents Subnet Ranges in the DHCPSubnet config panel.
 *
 */
public class CZSDHCPSubnetRangeConfigPanel extends CZConfigPanel {

    private static final String PANEL_NAME = "DHCPSubnetRange";
    /**
     * These are resource keys for the field labels. Each range has a start key and an end key, and
     * all are looked up through getString.
     */
    private static final String STARTRANGE1 = "SubnetStartRange1";
    private static final String ENDRANGE1 = "SubnetEndRange1";
    private static final String STARTRANGE2 = "SubnetStartRange2";
    private static final String ENDRANGE2 = "SubnetEndRange2";
    private static final String STARTRANGE3 = "SubnetStartRange3";
    private static final String ENDRANGE3 = "SubnetEndRange3";
    private static final String STARTRANGE4 = "SubnetStartRange4";
    private static final String ENDRANGE4 = "SubnetEndRange4";

    /**
     * Public constructor for subnet ranges classes.
     */

    public CZSDHCPSubnetRangeConfigPanel(int op, Map accessibility,
                                         CZFWPanelContainer container) {
        // The op and accessibility map go to the base class unchanged. It uses the same
        // "properties.dhcp" resource prefix as the subnet list panel.
        super(PANEL_NAME, "properties.dhcp", accessibility, op, container);
    }

    protected void addAttributes() {

        // Each attribute gets a new text field instance. Only the local variable is reused, so no
        // two attributes share a component.
        CZFWIPTextField ipField = new CZFWIPTextField();
        // The names range1Start through range4End given to ZIPAddress are distinct strings, one
        // per field, so each attribute has its own identifier.
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range1Start"), ipField, getPanelName(), 
            getString(STARTRANGE1)));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range1End"), ipField, getPanelName(), 
            getString(ENDRANGE1)));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range2Start"), ipField, getPanelName(), 
            getString(STARTRANGE2)));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range2End"), ipField, getPanelName(), 
            getString(ENDRANGE2)));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range3Start"), ipField, getPanelName(), 
            getString(STARTRANGE3)));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range3End"), ipField, getPanelName(), 
            getString(ENDRANGE3)));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range4Start"), ipField, getPanelName(), 
            getString(STARTRANGE4)));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(
            new ZIPAddress("range4End"), ipField, getPanelName(), 
            getString(ENDRANGE4)));

        // This runs once, only after the last of the eight attributes has been added.
        addingComplete();
    }
}
