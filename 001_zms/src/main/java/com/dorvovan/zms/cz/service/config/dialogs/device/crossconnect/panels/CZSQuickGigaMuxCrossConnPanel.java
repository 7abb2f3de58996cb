/*
 * Builds the form for entering a GigaMux cross connection between two physical endpoints, A and B.
 * Each endpoint is picked from a physical tree, and the form also takes a circuit ID, per-side
 * descriptions, a data rate and a free-text description; every field is registered as a framework
 * attribute and placed in an attribute layout. The constructor takes the node from the context's
 * parent object and preloads any cross-connect data from the first selection. It then chooses the
 * tree port type (2 or 1) and a device type code (6400 or 3200) from the node's handle or from the
 * name of the container's parent. validateAttrs turns each selected tree item into device, bay,
 * shelf, slot and port ids, caches them in fields, and rejects ports whose key already appears in
 * CZSGigaMuxCrossConnPanel.contentMap. setSpecialAttributeValues later copies those cached fields
 * into the data object, so it depends on validateAttrs having run for the current selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCrossConnData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAreaAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextArea;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSGigaMuxCrossConnPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSTrafficDescriptorPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSQuickGigaMuxCrossConnPanel extends CZConfigPanel implements CZFWNotifyListener
{
    public CZSQuickGigaMuxCrossConnPanel(String panelNameKey, String resources, Map applicability, int op, CZFWPanelContainer container, CZFWContext context)
    {
        super(panelNameKey, resources, applicability, op, container, context);
        // Stored before createSelectPhysicalPanel runs below, because that method reads op to
        // decide whether both trees are preloaded from crossConnData.
        this.op = op;
        // The parent object must be a device or a region; otherwise node stays null and the
        // node.getHandle() calls below throw a NullPointerException.
        if (node == null) {
            if (context.getParentObject() instanceof CZFWBaseDevice) {
                node = (CZFWBaseDevice) context.getParentObject();
            } else if (context.getParentObject() instanceof CZFWRegion) {
                node = (CZFWRegion) context.getParentObject();
            }
            // Only selection 0 is inspected; if it does not hold cross-connect data, crossConnData
            // stays null, so the preload for op 0 or 2 needs a cross-connect selection.
            if (context.getSelection(0).getData() instanceof CSGigaMuxCrossConnData) {
                crossConnData = (CSGigaMuxCrossConnData) context.getSelection(0).getData();
            }
        }
        // The parent's name is a fallback for the device type when the node handle alone does not
        // identify it, matched by substring below.
        String parentName = context.getContainer().getParent().getName();
        titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("SelectPrimaryPhysical"));
        setBorder(titleBorder);
        // If neither device branch matches, this empty panel is the one added and deviceType keeps
        // its initial 0.
        JPanel panel = new JPanel();
        setPreferredSize(new Dimension(550, 190));
        // The 6400 test comes first. A parent name containing "GigaMux 6400" selects tree port
        // type 2 and code 6400 even if the handle is not a 6400; setSpecialAttributeValues later
        // sends this code on the data object.
        if ((TypeUtils.isGM6400Device(node.getHandle()) || (parentName != null && parentName.indexOf("GigaMux 6400") >= 0))) {
            panel = createSelectPhysicalPanel(2);
            this.deviceType = 6400;
        } else if (TypeUtils.isGigaMuxDevice(node.getHandle()) || (parentName != null && parentName.indexOf("GigaMux 1600/3200") >= 0)) {
            // GigaMux 1600/3200 devices use tree port type 1 and are all recorded under the single
            // code 3200.
            panel = createSelectPhysicalPanel(1);
            this.deviceType = 3200;
        }
        add(panel);
    }

    /**
     * Convenience form with a fixed panel key and resource bundle name; note that the context
     * moves from first to last argument.
     */
    public CZSQuickGigaMuxCrossConnPanel(CZFWContext context, Map attrList, int dialogType, CZFWPanelContainer container)
    {
        this(PANEL_NAME_KEY, "properties.gigamuxCrossConn", attrList, dialogType, container, context);
    }

    /**
     * The panel registers itself on both trees but ignores their notifications; outside listeners
     * are attached through addPortSelectedListener.
     */
    @Override
    public void notify(Object obj)
    {

    }

    protected void addAttributes()
    {

    }

    protected boolean initializeSize()
    {
        return false;
    }

    /**
     * Only tree A is wired. porta exists only after a non-template createSelectPhysicalPanel, so
     * in template mode this call throws a NullPointerException.
     */
    public void addPortSelectedListener(CZFWNotifyListener listener)
    {
        porta.addNotifyListener(listener);
    }

    /**
     * Create the panel which selects the GigaMux Physical instance.
     */
    protected JPanel createSelectPhysicalPanel(int portType)
    {
        // In template mode this panel comes back empty and none of the tree, attribute or
        // text-field fields are created, which is why validateAttrs and setSpecialAttributeValues
        // test isTemplate before touching them.
        JPanel panel = new JPanel();
        CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
        String panelName = getPanelName();
        if (isTemplate()) {
            // nothing to do
        } else {
            /*
             * Logical Circuit ID
             */
            circuitID = new CZFWTextField(10, 32);
            // Each input is registered twice: as an attribute under its data key through
            // addToAttributeList, and as a labelled row in the layout.
            CZFWTextAttribute circuitIDAttr = new CZFWTextAttribute(new ZString("circuitId"), circuitID, getPanelName(), getString("CircuitID"),
                    3);
            addToAttributeList(circuitIDAttr);
            layout.addAttribute(getString("CircuitID"), circuitID);

            /*
             * Circuit (Card/Port) A
             */
            porta = new CZSGigaMuxCrossConnPhysicalTree(getContainer(), context.getParentObject(), portType, 5, 15,
                    13, 32);
            // For op 0 or 2 the tree text is filled from the existing card A value; this reads
            // crossConnData, which the constructor must have set.
            if (op == 0 || op == 2) {
                porta.setDisplayText(crossConnData.getCardA().getCurrentValueAsString());
            }

            porta.addNotifyListener(this);
            // selectPhysical wraps tree A under key "deviceA"; its getValue() text is checked for
            // emptiness in validateAttrs and stored as deviceA in setSpecialAttributeValues.
            selectPhysical = new CZFWTreeSelectionTextAttribute(new ZString("deviceA"), porta, panelName, getString("DeviceA"));
            addToAttributeList(selectPhysical);
            layout.addAttribute(getString("DeviceA"), porta);

            /*
             * Description A
             */
            desca = new CZFWTextField(15, 32);
            CZFWTextAttribute descaAttr = new CZFWTextAttribute(new ZString("descriptionA"), desca, getPanelName(), getString("DescriptionA"),
                    3);
            addToAttributeList(descaAttr);
            layout.addAttribute(getString("DescriptionA"), desca);

            /*
             * Circuit (Card/Port) B
             */
            portb = new CZSGigaMuxCrossConnPhysicalTree(getContainer(), context.getParentObject(), portType, 5, 15,
                    13, 32);
            portb.addNotifyListener(this);
            if (op == 0 || op == 2) {
                portb.setDisplayText(crossConnData.getCardB().getCurrentValueAsString());
            }
            // Tree B gets the same wrapping as A under key "deviceB" and is read the same way
            // through selectPhysical1.
            selectPhysical1 = new CZFWTreeSelectionTextAttribute(new ZString("deviceB"), portb, panelName, getString("DeviceB"));
            addToAttributeList(selectPhysical1);
            layout.addAttribute(getString("DeviceB"), portb);

            /*
             * Description B
             */
            descb = new CZFWTextField(15, 32);
            CZFWTextAttribute descbAttr = new CZFWTextAttribute(new ZString("descriptionB"), descb, getPanelName(), getString("DescriptionB"),
                    3);
            addToAttributeList(descbAttr);
            layout.addAttribute(getString("DescriptionB"), descb);

            /*
             * Data rate
             */
            dataRate = new CZFWTextField(10, 32);
            CZFWTextAttribute dataRateAttr = new CZFWTextAttribute(new ZString("dataRate"), dataRate, getPanelName(), getString("DataRate"),
                    3);
            addToAttributeList(dataRateAttr);
            layout.addAttribute(getString("DataRate"), dataRate);

            /*
             * Description
             */
            CZFWTextArea desc = new CZFWTextArea(25, 5, 512);
            desc.setLineWrap(true);
            JScrollPane scroll = new JScrollPane(desc);
            BevelBorder bevel = new BevelBorder(BevelBorder.LOWERED, new Color(239, 239, 239), new Color(115, 109, 99));
            scroll.setBorder(bevel);
            CZFWTextAreaAttribute descAttr = new CZFWTextAreaAttribute(new ZString("description"), desc, getPanelName(), getString("Description"),
                    3);
            addToAttributeList(descAttr);
            layout.addAttribute(getString("Description"), scroll);
        }

        return panel;
    }

    /**
     * The base class handles the response first; tdPanel receives it only when non-null.
     */
    public void processServerResponse(BaseData data)
    {
        super.processServerResponse(data);
        // pass the response onto the traffic descriptor panel for handling and attribute update
        if (tdPanel != null) {
            tdPanel.processServerResponse(data);
        }
    }

    @Override
    public boolean validateAttrs()
    {
        // valid holds the superclass result and valid2 this panel's own checks; both are ANDed at
        // the end, so every error is added to the list rather than stopping at the first.
        boolean valid = true;
        boolean valid2 = true;
        String sideA = null;
        String sideB = null;
        // Templates get only the base checks, since no trees exist in that mode.
        if (isTemplate()) {
            valid = super.validateAttrs();
        }
        else if (pickPhysical) {
            // Physical checks run in addition to the base checks, not instead of them.
            valid = super.validateAttrs();
            // An empty selection text on either side gives one error and skips id resolution, so
            // the cached id fields keep whatever values they held before.
            if (selectPhysical.getValue().equals("") || selectPhysical1.getValue().equals("")) {
                valid2 = false;
                addErrorToList(getString("SelectTrunkPhysicalError"));
            }
            else {
                // source tree
                if (porta.getSelectedObject() != null) {
                    Object elemA = null;
                    // A whole card was chosen rather than a port: bay, shelf and slot come from
                    // the card data, and the port is fixed at 1.
                    if (((CZFWBaseObject)porta.getSelectedObject()).getData() instanceof CSGigaMuxCardData) {
                        CSGigaMuxCardData cardDataA = (CSGigaMuxCardData) ((CZFWBaseObject)porta.getSelectedObject()).getData();
                        bayIDa = cardDataA.getLocation();
                        shelfIDa = cardDataA.getShelf();
                        slotIDa = cardDataA.getSlot();
                        deviceIDa = cardDataA.getEntityHandle().getHandle("Device").getHandleId();
                        portIDa = 1;
                        // card_A is the type string plus the port, so a card whose type string is
                        // T gives "T.1"; it is later stored as cardA.
                        card_A = new StringBuffer().append(cardDataA.getTypeAsString()).append(".").append(portIDa).toString();
                        // elemA only feeds the error message: tree text, handle type and port
                        // joined by dots.
                        elemA = new StringBuffer().append(this.selectPhysical.getValue()).append(".").append(cardDataA.getHandle().getTypeAsString()).append(".").append(portIDa).toString();
                    }
                    else {
                        // Anything other than card data is assumed to be physical data; another
                        // type would throw ClassCastException here.
                        CSPhysicalData phyDataA = (CSPhysicalData)((CZFWBaseObject)porta.getSelectedObject()).getData();
                        elemA = new StringBuffer().append(this.selectPhysical.getValue()).append(".").append(phyDataA.getHandle().getTypeAsString()).append(".").append(phyDataA.getIfTypePortId()).toString();
                        // For 6400 ports the ids come from the entity handle chain: bay from the
                        // "Location" handle, slot from the parent handle, and port from the ifType
                        // port id.
                        if (TypeUtils.isGM6400Device(phyDataA.getHandle())) {
                            deviceIDa = phyDataA.getEntityHandle().getHandle("Device").getHandleId();
                            bayIDa = phyDataA.getEntityHandle().getHandle("Location").getHandleId();
                            shelfIDa = phyDataA.getEntityHandle().getHandle("Shelf").getHandleId();
                            slotIDa = phyDataA.getEntityHandle().getParentHandle().getHandleId();
                            portIDa = phyDataA.getIfTypePortId().getCurrentValue();
                        } else {
                            // On other GigaMux devices the item must be port data, and bay and
                            // slot come from the enclosing card handle instead.
                            GigaMuxCardHandle cardHandleA = (GigaMuxCardHandle) phyDataA.getEntityHandle().getHandle("Card");
                            CSGigaMuxPortData portDataA = (CSGigaMuxPortData) phyDataA;
                            deviceIDa = portDataA.getEntityHandle().getHandle("Device").getHandleId();
                            bayIDa = cardHandleA.getLocation();
                            shelfIDa = portDataA.getEntityHandle().getHandle("Shelf").getHandleId();
                            slotIDa = cardHandleA.getHandleId();
                            portIDa = portDataA.getPortId().getCurrentValue();
                        }
                        card_A = new StringBuffer().append(phyDataA.getTypeAsString()).append(".").append(portIDa).toString();
                    }
                    // sideA is the endpoint key: device 7, bay 1, shelf 2, slot 4 and port 3 give
                    // "7-1-2-4-3". The same format is used for B, so the two keys can be compared.
                    sideA = new StringBuffer().append(deviceIDa).append("-").append(bayIDa).append("-").append(shelfIDa)
                            .append("-").append(slotIDa).append("-").append(portIDa).toString();
                    // A port whose key is already in the static contentMap of
                    // CZSGigaMuxCrossConnPanel is reported as unavailable.
                    if (CZSGigaMuxCrossConnPanel.contentMap.contains(sideA)) {
                        valid2 = false;
                        addErrorToList(new StringBuffer().append("Port ").append(elemA.toString()).append(" is not available for cross connection").toString());
                    }
                }
                // destination tree
                if (portb.getSelectedObject() != null) {
                    Object elemB = null;
                    // Side B repeats the resolution used for side A, filling the ...b fields and
                    // card_B instead.
                    if (((CZFWBaseObject)portb.getSelectedObject()).getData() instanceof CSGigaMuxCardData) {
                        CSGigaMuxCardData cardDataB = (CSGigaMuxCardData) ((CZFWBaseObject)portb.getSelectedObject()).getData();
                        bayIDb = cardDataB.getLocation();
                        shelfIDb = cardDataB.getShelf();
                        slotIDb = cardDataB.getSlot();
                        deviceIDb = cardDataB.getEntityHandle().getHandle("Device").getHandleId();
                        portIDb = 1;
                        card_B = new StringBuffer().append(cardDataB.getTypeAsString()).append(".").append(portIDb).toString();
                        elemB = new StringBuffer().append(this.selectPhysical1.getValue()).append(".").append(cardDataB.getHandle().getTypeAsString()).append(".").append(portIDb).toString();
                    }
                    else {
                        CSPhysicalData phyDataB = (CSPhysicalData)((CZFWBaseObject)portb.getSelectedObject()).getData();
                        elemB = new StringBuffer().append(this.selectPhysical1.getValue()).append(".").append(phyDataB.getHandle().getTypeAsString()).append(".").append(phyDataB.getIfTypePortId()).toString();
                        if (TypeUtils.isGM6400Device(phyDataB.getHandle())) {
                            deviceIDb = phyDataB.getEntityHandle().getHandle("Device").getHandleId();
                            bayIDb = phyDataB.getEntityHandle().getHandle("Location").getHandleId();
                            shelfIDb = phyDataB.getEntityHandle().getHandle("Shelf").getHandleId();
                            slotIDb = phyDataB.getEntityHandle().getParentHandle().getHandleId();
                            portIDb = phyDataB.getIfTypePortId().getCurrentValue();
                        } else {
                            GigaMuxCardHandle cardHandleB = (GigaMuxCardHandle) phyDataB.getEntityHandle().getHandle("Card");
                            CSGigaMuxPortData portDataB = (CSGigaMuxPortData) phyDataB;
                            deviceIDb = portDataB.getEntityHandle().getHandle("Device").getHandleId();
                            bayIDb = cardHandleB.getLocation();
                            shelfIDb = portDataB.getEntityHandle().getHandle("Shelf").getHandleId();
                            slotIDb = cardHandleB.getHandleId();
                            portIDb = portDataB.getPortId().getCurrentValue();
                        }
                        card_B = new StringBuffer().append(phyDataB.getTypeAsString()).append(".").append(portIDb).toString();
                    }
                    sideB = new StringBuffer().append(deviceIDb).append("-").append(bayIDb).append("-").append(shelfIDb)
                            .append("-").append(slotIDb).append("-").append(portIDb).toString();
                    if (CZSGigaMuxCrossConnPanel.contentMap.contains(sideB)) {
                        valid2 = false;
                        addErrorToList(new StringBuffer().append("Port ").append(elemB.toString()).append(" is not available for cross connection").toString());
                    }
                }
                // check for tree equality
                if (sideA != null && sideB != null && sideA.equals(sideB)) {
                    valid2 = false;
                    addErrorToList("Please choose two different ports for cross connection");
                }
            }
        }
        return valid && valid2;
    }


    /**
     * The parameter is cast to cross-connect data, and this local name shadows the crossConnData
     * field, which is left untouched. Each side's values come from ids cached by validateAttrs, so
     * this must follow a validation of the same selections.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSGigaMuxCrossConnData crossConnData = (CSGigaMuxCrossConnData) dataObject;
        if (isTemplate()) {
            // nothing to do
        }
        else {
            // The device type code is 6400, 3200 or 0, as chosen in the constructor.
            crossConnData.setDeviceType(this.deviceType);
            try {
                // A side is written only if its tree has a selection, so a side with no selection
                // keeps whatever values the data object already had.
                if (this.porta.getSelectedObject() != null) {
                    ZInteger bayIdA = new ZInteger("bayA");
                    bayIdA.setCurrentValue(bayIDa);

                    ZInteger shelfIdA = new ZInteger("shelfA");
                    shelfIdA.setCurrentValue(shelfIDa);

                    ZInteger slotIdA = new ZInteger("slotA");
                    slotIdA.setCurrentValue(slotIDa);


                    ZInteger portIdA = new ZInteger("portA");
                    portIdA.setCurrentValue(portIDa);

                    ZInteger deviceIdA = new ZInteger("deviceIdA");
                    deviceIdA.setCurrentValue(deviceIDa);

                    ZString deviceA = new ZString("deviceA");
                    deviceA.setCurrentValue(this.selectPhysical.getValue());

                    ZString cardA = new ZString("cardA");
                    cardA.setCurrentValue(card_A);

                    // Ids are wrapped in named ZInteger and ZString values before being set, one
                    // per data-object field.
                    crossConnData.setBayIDA(bayIdA);
                    crossConnData.setShelfIDA(shelfIdA);
                    crossConnData.setSlotA(slotIdA);

                    crossConnData.setPortIDA(portIdA);

                    crossConnData.setDeviceIDA(deviceIdA);

                    crossConnData.setDeviceA(deviceA);

                    crossConnData.setCardA(cardA);
                }

                // Side B mirrors side A, using the ...b fields, card_B and the text of
                // selectPhysical1.
                if (this.portb.getSelectedObject() != null) {

                    ZInteger bayIdB = new ZInteger("bayB");
                    bayIdB.setCurrentValue(bayIDb);

                    ZInteger shelfIdB = new ZInteger("shelfB");
                    shelfIdB.setCurrentValue(shelfIDb);

                    ZInteger slotIdB = new ZInteger("slotB");
                    slotIdB.setCurrentValue(slotIDb);

                    ZInteger portIdB = new ZInteger("portB");
                    portIdB.setCurrentValue(portIDb);

                    ZInteger deviceIdB = new ZInteger("deviceIdB");
                    deviceIdB.setCurrentValue(deviceIDb);

                    ZString cardB = new ZString("cardB");
                    cardB.setCurrentValue(card_B);

                    ZString deviceB = new ZString("deviceB");
                    deviceB.setCurrentValue(selectPhysical1.getValue());


                    crossConnData.setBayIDB(bayIdB);
                    crossConnData.setShelfIDB(shelfIdB);
                    crossConnData.setSlotB(slotIdB);

                    crossConnData.setPortIDB(portIdB);

                    crossConnData.setDeviceIDB(deviceIdB);

                    crossConnData.setDeviceB(deviceB);
                    crossConnData.setCardB(cardB);

                }

            } catch (Exception e) {
                // Failures are printed and swallowed, so setters that ran before the failure keep
                // their values and the data object may be only partly filled.
                e.printStackTrace();
            }


        }

    }

    /**
     * Set border for specific layout
     */
    public void setBorder()
    {
        // Reapplies the titled border created in the constructor.
        setBorder(titleBorder);
    }

    /**
     * Exposes the attribute for tree A, whose value is the tree text for that side.
     */
    public CZFWTreeSelectionTextAttribute getSelectPhysical()
    {
        return selectPhysical;
    }

    /**
     * 6400 or 3200 once the constructor has matched a device; otherwise 0.
     */
    private int deviceType = 0;
    private TitledBorder titleBorder;
    /**
     * Private and never reassigned in this class, so the physical checks in validateAttrs always
     * run outside template mode.
     */
    private boolean pickPhysical = true;

    private CZSTrafficDescriptorPanel tdPanel;

    private CZFWTreeSelectionTextAttribute selectPhysical;
    private CZFWTreeSelectionTextAttribute selectPhysical1;
    private CZSGigaMuxCrossConnPhysicalTree porta;
    private CZSGigaMuxCrossConnPhysicalTree portb;
    private CZFWBaseObject node;
    private CZFWTextField desca;
    private CZFWTextField dataRate;
    private CZFWTextField circuitID;
    private CZFWTextField desc;
    private CZFWTextField descb;
    /**
     * Set only by the constructor from selection 0 and read only to preload the tree texts for op
     * 0 or 2.
     */
    private CSGigaMuxCrossConnData crossConnData;
    private int op;
    /**
     * Filled by validateAttrs and consumed by setSpecialAttributeValues; until the first
     * validation they hold the int default 0.
     */
    private int deviceIDa, bayIDa, shelfIDa, slotIDa, portIDa;
    private int deviceIDb, bayIDb, shelfIDb, slotIDb, portIDb;
    /**
     * Type string plus port, for example "T.1", built during validation for each side.
     */
    private String card_A, card_B;
    /**
     * Key passed to the base constructor by the convenience constructor.
     */
    private static final String PANEL_NAME_KEY = "ConfigureGigamuxCrossConnects";
}
