/*
 * A text field with a pop-up device tree that lets the user pick an E1 physical port. The
 * constructor registers the caller's listener, installs a model hierarchy and a selection filter,
 * and turns on tree actions. The hierarchy's "card" and "physical" keys reach PortModelFactory,
 * which builds the card and port containers defined here. The filter then admits only free ports
 * that have a line group. For the picked port, the field keeps its line group identifier and shows
 * a shelf/slot/port string. Each nested model class holds the outer field so it can reach its
 * resource lookup.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

/**
 * This class provides a tree selection field to choose an E1 port.
 *
 * @see CZFWTreeSelectionTextField
 */
public class CZSE1PortSelectionField extends CZFWTreeSelectionTextField {

    /**
     * Constructs a <code>CZSE1PortSelectionField</code> object.
     * 
     * @param parent
     *            the dialog's parent component
     * @param device
     *            the selected device of the V5 interface group dialog
     * @param listener
     *            the listener notified of selection changes
     */
    public CZSE1PortSelectionField(JDialog parent, CZFWBaseDevice device, CZFWNotifyListener listener) {
        super(parent, 5, 10, 15, 30, device, null, null, TITLE);

        addNotifyListener(listener);
        // The factory is passed into the hierarchy here, so every container the tree builds for
        // these types comes from PortModelFactory.
        setHierarchy(createHierarchy());
        setFilter(new E1PhysicalFilter());
        showActionsOnTree(true);
    }

    private CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new PortModelFactory());
        // Each call pairs a device or card type name with a container key. The keys "card" and
        // "physical" are exactly the two that PortModelFactory handles itself.
        hier.addChildContainer("S100AE1_Device", "card");
        hier.addChildContainer("S100AE1_Card", "physical");
        hier.addChildContainer("BAN_Device", "card");
        hier.addChildContainer("E1Tdm63Port_Card", "physical");
        hier.addChildContainer("MALC19_Device", "card");
        hier.addChildContainer("MALC23_Device", "card");
        hier.addChildContainer("MALC319_Device", "card");
        hier.addChildContainer("Mx19_Device", "card");
        hier.addChildContainer("Mx23_Device", "card");
        hier.addChildContainer("Mx3U_Device", "card");
        hier.addChildContainer("E1V52Uni16Port_Card", "physical");
        hier.addChildContainer("E1V52Ima16Port_Card", "physical");
        hier.addChildContainer("E1Oc12GigEUplink_Card", "physical");
        hier.addChildContainer("RprGigE_Card", "physical");
        hier.addChildContainer("RprFastGige_Card", "physical");
        hier.addChildContainer("MalcT1E1VG_Card", "physical");
        return hier;
    }

    private class PortModelFactory extends CZFWModelFactory {
        @Override
        public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
            // Any key other than "physical" or "card" falls through to the base factory.
            if (type.equals("physical")) {
                // The outer field is passed in explicitly because the container classes are static
                // nested classes with no implicit outer reference.
                return new E1PhysicalContainer(CZSE1PortSelectionField.this, parent);
            } else if (type.equals("card")) {
                return new CardContainer(CZSE1PortSelectionField.this, parent);
            } else {
                return super.createContainer(type, parent);
            }
        }
    }

    private static class E1PhysicalContainer extends CZFWPhysicalContainer {
        private final CZSE1PortSelectionField portSelectionField;

        public E1PhysicalContainer(CZSE1PortSelectionField portSelectionField, CZFWBaseObject parent) {
            super("E1_Physical", parent);
            this.portSelectionField = portSelectionField;
        }

        @Override
        public CZFWBaseObject createInstance(BaseData data) {
            E1Physical instance = new E1Physical(this.portSelectionField, data, this);
            // graphicsInit runs on each new port node before it is returned to the framework.
            instance.graphicsInit();
            return instance;
        }
    }

    private static class E1Physical extends CZFWPhysical {
        private final CZSE1PortSelectionField portSelectionField;

        public E1Physical(CZSE1PortSelectionField portSelectionField, BaseData data, CZFWBaseObject parent) {
            super(data, parent);
            this.portSelectionField = portSelectionField;
        }

        @Override
        public String createName() {
            String name = super.createName();
            // This assumes the node's data is E1 physical data. An isLineUsed value of 1 appends "
            // : " and the localized UsedByIg text, giving "<name> : <text>". The filter rejects
            // that same value, so labelled ports stay visible but cannot be chosen.
            if (((CSE1PhysicalData)getData()).getIsLineUsed().getCurrentValue() == 1) {
                name = new StringBuffer().append(name).append(" : ").append(this.portSelectionField.getString("UsedByIg")).toString();
            }
            return name;
        }
    }

    /**
     * This class defines the card container showing only the V5.2 capable cards, without empty slots.
     */
    private static class CardContainer extends CZFWCardContainer {
        private final CZSE1PortSelectionField portSelectionField;

        public CardContainer(CZSE1PortSelectionField portSelectionField, CZFWBaseObject parent) {
            super(parent);
            this.portSelectionField = portSelectionField;
            // Empty slots are not listed under a device, so only populated cards appear.
            setShowEmptySlots(false);
        }

        public boolean validate(BaseData data) {
            return CZFWModelUtils.isV52CapableCard(data);
        }

        public CZFWBaseObject createInstance(BaseData data, int slot, boolean retrieveStatus) {
            return new Card(this.portSelectionField, data, this, slot, retrieveStatus);
        }
    }

    private static class Card extends CZFWCard {
        private final CZSE1PortSelectionField portSelectionField;

        public Card(CZSE1PortSelectionField portSelectionField, BaseData data, CZFWBaseObject parent, int slot,
                boolean retrieveStatus) {
            super(data, parent, slot, retrieveStatus);
            this.portSelectionField = portSelectionField;
        }

        /**
         * Sets the service status and hides a redundant card unless its service status is Active or it is a
         * MalcT1E1VG card.
         */
        public void setServiceStatus(String status) {
            // The superclass is called first so that getServiceStatus below reads the status just
            // set.
            super.setServiceStatus(status);

            if (isRedundant()) {
                // Only redundant cards are affected. For example, a redundant E1V52Uni16Port_Card
                // with status "Standby" is hidden, while a redundant MalcT1E1VG_Card with the same
                // status stays shown.
                hide(!getServiceStatus().equals("Active") && !getType().equals("MalcT1E1VG_Card"));
            }
        }
    }

    private String getString(String key) {
        // Looks keys up in the same bundle and property file as TITLE. The nested port class uses
        // it for the "used" suffix.
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", key);
    }
    private class E1PhysicalFilter extends CZTTreeSelectionFilter {
        E1PhysicalFilter() {
            // Only objects of the Physical super type pass the base check, and isAValidType
            // narrows them further.
            addValidSuperType("Physical");
        }

        /**
         * Accepts a physical node whose line is not used and whose line group identifier is not 0.
         */
        @Override
        public boolean isAValidType(CZFWBaseObject obj) {
            boolean valid = false;
            // Example: isLineUsed 2 with lineGroupId 5 is valid. isLineUsed 1 is rejected whatever
            // its group, and lineGroupId 0 is rejected whatever its usage.
            if (super.isAValidType(obj)) {
                CSE1PhysicalData portData = (CSE1PhysicalData)obj.getData();
                valid = (portData.getIsLineUsed().getCurrentValue() != 1)
                        && (portData.getLineGroupId().getCurrentValue() != 0);
            }
            return valid;
        }
    }

    @Override
    protected String getAttrString(Object obj) {
        // This relies on the selection holding a physical node whose data is E1 physical data. It
        // returns that port's line group identifier as text.
        CZFWBaseObject baseObj = (CZFWBaseObject) obj;
        CSE1PhysicalData data = (CSE1PhysicalData) baseObj.getData();
        return data.getLineGroupId().getCurrentValueAsString();
    }

    @Override
    protected String getDisplayString(Object obj) {
        CZFWBaseObject baseObj = (CZFWBaseObject) obj;
        // Uses the same cast as getAttrString. The text shown to the user is the shelf/slot/port
        // form rather than the stored identifier.
        CSE1PhysicalData data = (CSE1PhysicalData) baseObj.getData();
        return CZSServiceUtils.getShelfSlotPortString(data);
    }

    /**
     * Being static, this is initialised when the class loads, so it is already set when the
     * constructor passes it to the superclass even though it is declared last.
     */
    private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig",
            "SelectPhysical"); //$NON-NLS-1$
}
