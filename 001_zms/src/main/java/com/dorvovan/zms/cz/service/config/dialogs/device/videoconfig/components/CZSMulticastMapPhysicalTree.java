package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

/**
 * A <code>CZFWTreeSelectionTextField</code> subclass that may be used for multicast map physical popup tree
 * selection. The line group id of the selected physical is used as the attribute value.
 *
 */
public class CZSMulticastMapPhysicalTree extends CZFWTreeSelectionTextField {

    /** Constant denoting that the popup will gather data for all the ports of a device. */
    public static final int ALL_PORTS = 1;

    /**
     * Creates a new Physical popup tree with specified container and device.
     * 
     * @param container the <code>CZFWPanelContainer</code> that this component should fetch data and send
     *            events to.
     * @param device the local device related with physical selection.
     * @param portType an int indicating the ports displayed by this popup.
     * @param attrLength the length of the attribute text field (in characters).
     * @param attrMaxLength the maximum length of the attribute text field (in characters).
     * @param descripLength the length of the description text field (in characters).
     * @param descripMaxLength the maximum length of the description text field (in characters).
     */
    public CZSMulticastMapPhysicalTree(CZFWPanelContainer container, CZFWBaseDevice device, int portType,
                                       int attrLength, int attrMaxLength, int descripLength, int descripMaxLength) {
        // The description of the selection is not passed in at construction time.
        super(container.getParentDialog(), attrLength, attrMaxLength, descripLength, descripMaxLength, device, null,
              null, TITLE);
        panelContainer = container;
        // The hierarchy and the filter are set after super returns because createHierarchy builds
        // factories that refer to this tree.
        setHierarchy(createHierarchy());
        setFilter(createFilter());
        showActionsOnTree(true);
        setDlgSize(360, 520);

    }

    /**
     * Creates a new Physical popup tree with default sizes for the text fields.
     * 
     * @param container the <code>CZFWPanelContainer</code> that this component should fetch data and send
     *            events to.
     * @param device the device to display ports for.
     * @param portType an int indicating the ports displayed by this popup.
     */
    public CZSMulticastMapPhysicalTree(CZFWPanelContainer container, CZFWBaseDevice device, int portType) {
        // By default the attribute field is 3 characters wide with a maximum of 10, and the
        // description field is 13 wide with a maximum of 30.
        this(container, device, portType, 3, 10, 13, 30);
    }

    /**
     * Creates the hierarchy used by the Map physical popup tree.
     * 
     * @return the hierarchy for the Map physical popup tree model.
     */
    protected CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new MMModelFactory());
        // The device level lists cards, and each card type added below decides which physical
        // container appears under it.
        hier.addChildContainer("Device", "card");
        addCardObjects(hier);
        return hier;
    }

    /**
     * Create the attribute string for the given object from its line group id.
     * 
     * @param obj the <code>CZFWBaseObject</code> to get an attribute string from.
     * @return the attribute string.
     */
    protected String getAttrString(Object obj) {
        CSPhysicalData data = (CSPhysicalData) ((CZFWBaseObject) obj).getData();

        // The line group id is the value stored in the attribute, while the shelf/slot/port string
        // is shown only as the display text.
        return data.getLineGroupId().getCurrentValueAsString();
    }

    /**
     * Construct a display string for the object based on shelf, slot and port.
     * 
     * @param obj the <code>CZFWBaseObject</code> to get a display string for.
     * @return the string.
     */
    protected String getDisplayString(Object obj) {
        CZFWBaseObject baseObj = (CZFWBaseObject) obj;
        CSPhysicalData data = (CSPhysicalData) baseObj.getData();

        return CZSServiceUtils.getShelfSlotPortString(data);
    }

    /**
     * Creates the filter that specifies what items are selectable.
     * 
     * @return The filter for this tree.
     */
    protected CZTTreeSelectionFilter createFilter() {
        CZTTreeSelectionFilter filter = new PhysicalFilter();

        // Only objects of the "Physical" supertype can be selected.
        filter.addValidSuperType("Physical");

        return filter;
    }

    /**
     * This filter rejects a physical for which the ATM port map offers no valid VPI/VCI, showing an error.
     */
    private class PhysicalFilter extends CZTTreeSelectionFilter {

        public boolean isAValidType(CZFWBaseObject obj) {
            boolean valid = false;

            if (super.isAValidType(obj)) {
                valid = true;
            }

            return valid;
        }

        public boolean validateObject(Object obj) {
            CSPhysicalData phyData = (CSPhysicalData) ((CZFWBaseObject) obj).getData();

            // If no "AtmPortMap" data has been loaded, the VPI/VCI check is skipped and the
            // physical is accepted.
            CSAtmPortMapData portMap = (CSAtmPortMapData) panelContainer.getDataForKey("AtmPortMap");
            if (portMap != null) {
                // The minimum valid VPI is looked up for this line group using the arguments 0 and
                // 2, and that VPI is then used to find the VCI range.
                int validVpi = portMap.getMinimumValidVpi(phyData.getLineGroupKey().getCurrentValue(), 0, 2);
                String vciRange =  portMap.getValidVciRange(phyData.getLineGroupKey().getCurrentValue(), 0, validVpi);
                // A VPI of -1 or a null VCI range both mean there is no usable pair, so the
                // selection is rejected with an error message.
                boolean noVpiVci = validVpi == -1 || vciRange == null;
                if (noVpiVci) {
                    CZFWOptionDialog.showError(panelContainer.getParentComponent(),
                            CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.videoConfiguration", "Vpi_Vci_Not_Available"));
                    return false;
                }
            } 
            return true;
        }

    }

    /**
     * Adds the models for processing all cards.
     * 
     * @param hier the <code>CZFWModelHierarchy</code> to add the card objects to.
     */
    protected void addCardObjects(CZFWModelHierarchy hier) {
        // Some card types use the "physical" container, which MMPhysicalContainer filters further,
        // and others use "EtherPhysical", which this factory does not override.
        hier.addChildContainer("OC3FUplinkAtm_Card", "physical");
        hier.addChildContainer("T1Oc12GigEUplink_Card", "physical");
        hier.addChildContainer("E1Oc12GigEUplink_Card", "physical");      
        hier.addChildContainer("RprGigE_Card", "EtherPhysical");
        hier.addChildContainer("MALC100Gige_Card", "EtherPhysical");
        hier.addChildContainer("MALC100Adsl2PGige_Card", "EtherPhysical");
        hier.addChildContainer("MALC100Adsl2PAnnexB_Card", "EtherPhysical");
        hier.addChildContainer("RprGigEG2_Card", "EtherPhysical");
        hier.addChildContainer("MxUplink2Tg8g_Card", "EtherPhysical");
        hier.addChildContainer("MxUplink8g_Card", "EtherPhysical");
        hier.addChildContainer("MxUplink4g_Card", "EtherPhysical");
        hier.addChildContainer("MxUplink4gCopper_Card", "EtherPhysical");
        hier.addChildContainer("RprFastGige_Card", "EtherPhysical");
        hier.addChildContainer("RprFastGigeNt_Card", "EtherPhysical");
    }

    /**
     * This factory creates the correct models for the given types in this tree.
     *
     */
    private class MMModelFactory extends CZFWModelFactory {

        public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
            if (type.equals("physical")) {
                return new MMPhysicalContainer(CZSMulticastMapPhysicalTree.this, parent);
            }

            if (type.equals("card")) {
                return new MMCardContainer(CZSMulticastMapPhysicalTree.this, parent);
            }

            // Any type other than "physical" or "card" is handled by the default factory.
            return super.createContainer(type, parent);
        }

    }

    /** This physical container validates/filters physical models by their type. */
    private static class MMPhysicalContainer extends CZFWPhysicalContainer {

        public MMPhysicalContainer(CZSMulticastMapPhysicalTree tree, CZFWBaseObject parent) {
            super(parent);
            this.tree = tree;
        }

        public boolean validate(BaseData data) {
            // A physical passes only if the base validation accepts it and its type is one of the
            // three listed below; every other type is rejected.
            boolean valid = super.validate(data);

            String type = data.getHandle().getTypeAsString();

            if (!type.equals("SonetOC3_Physical") && !type.equals("Aal5Proxy_Physical") && !type.equals("SonetOc12_Physical")) {
                valid = false;
            }

            return valid;
        }

        private final CZSMulticastMapPhysicalTree tree;
    }

    /** This class is responsible for filtering out invalid cards for this popup. */
    private static class MMCardContainer extends CZFWCardContainer {

        public MMCardContainer(CZSMulticastMapPhysicalTree tree, CZFWBaseObject parent) {
            super(parent);

            this.tree = tree;
            // Empty slots are hidden so that only real cards appear in the tree.
            setShowEmptySlots(false);
        }

        public BaseFilter getFilter() {
            // Every card is requested from the server, and validate then removes the ones that do
            // not qualify.
            return new BaseFilter("Card");
        }

        public boolean validate(BaseData data) {
            boolean valid = false;
            CSCardData card = (CSCardData) data;
            if(TypeUtils.isMulticastMapCapableCard(card)) {
                // see if the card is in a configurable state (provisioned and inserted)
                    int inserted = card.getCardInserted().getCurrentValue();
                    int prov = card.getCardProvisionState().getCurrentValue();
                    int red = card.getIsRedundant().getCurrentValue();

                // A card is valid only when it can do multicast mapping, has a provision state of
                // 2 and an inserted value of 1; the redundancy value does not change the result.
                if (2 == prov) {
                        if (1 == inserted) {
                            if (1 == red) {
                                valid = true;
                            } else {
                                valid = true;
                            }
                        }
                    }
            }
            return valid;
        }

        private final CZSMulticastMapPhysicalTree tree;
    }

    /** The title to display for this tree. */
    private static final String TITLE = CZRResBundle.getString("properties.framework", "SelectPhysical");

    /** The container that supplies data and the parent component for error messages. */
    private CZFWPanelContainer panelContainer;
}
