/*
 * Builds a panel of text attributes describing an SFP module: vendor name, vendor OUI, part
 * number, revision level, serial number, date code and a presence flag. The constructor hands the
 * physical resource bundle and the SfpAdmin key to the inherited interface status panel, then
 * registers the attributes itself. addPanelComponents is overridden to add nothing. The presence
 * attribute is registered but hidden.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Map;

/**
 * This class is the Sfp administration panel.
 */
public class CZSSfpAdminPanel extends CZSInterfaceStatusPanel
{
    /**
     * Name key handed to the superclass constructor; being protected and static, subclasses in
     * this package or below can reuse it.
     */
    protected static final String PANEL_NAME_KEY = "SfpAdmin";


    /**
     * Constructor.
     * @param applicability The applicability bitset.
     * @param op The operation.
     * @param ctxt The CZFWContext used for the "New" option in the context menu
     * @param prntPnl The CZFWPanelContainer that contains the Dialog that contains this panel.
     */
    public CZSSfpAdminPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer prntPnl)
    {
        super("properties.physical", PANEL_NAME_KEY, applicability, op, prntPnl);
        // Attributes are registered only after the superclass constructor has finished, so the
        // panel name and resource bundle it received are in place for getPanelName and getString.
        addAttributes();
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel#addPanelComponents()
     */
    protected void addPanelComponents()
    {

    }


    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel#addAttributes()
     */
    protected void addAttributes()
    {
        // Vendor name is the only field built with the two-argument constructor; every other field
        // uses the single-argument form with 15.
        CZFWTextField tf = new CZFWTextField(20, 32);
        // Each attribute pairs a ZString named after the data attribute with its field, the panel
        // name and a label looked up by key; the trailing 2 is passed unchanged to all seven
        // attributes.
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("vendorName"),
                                                        tf,
                                                        getPanelName(),
                                                        getString("VendorName"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZString("vendorOui"),
                                                        tf,
                                                        getPanelName(),
                                                        getString("VendorOui"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZString("partNumber"),
                                                        tf,
                                                        getPanelName(),
                                                        getString("PartNumber"), 2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZString("revisionLevel"),
                                                        tf,
                                                        getPanelName(),
                                                        getString("RevisionLevel"), 2);
        addAttribute(tfa);


        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZString("serialNumber"),
                                                        tf,
                                                        getPanelName(),
                                                        getString("SerialNumber"), 2);
        addAttribute(tfa);


        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZString("dateCode"),
                                                        tf,
                                                        getPanelName(),
                                                        getString("DateCode"), 2);
        addAttribute(tfa);


        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZString("sfpPresent"),
                                                        tf,
                                                        getPanelName(),
                                                        getString("SfpPresent"), 2);

        // Hidden before being added, so sfpPresent stays among the panel's registered attributes
        // without being shown.
        tfa.setVisible(false);
        addAttribute(tfa);
     }
}
