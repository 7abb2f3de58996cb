/*
 * Provides a text field that opens a device tree from which the user picks a physical port for
 * VLAN bridging. The constructor hands the parent dialog, column layout and device to the
 * superclass, then installs a model hierarchy and a selection filter built by this class. The
 * hierarchy depends on the device model: some models list physical ports straight under the
 * device, while others go through cards, with each card type mapped to the child container types
 * it holds. XCModelFactory supplies local containers for the "physical" and "card" types that
 * narrow children to VLAN-bridge-capable ports and hide empty slots. When a port is chosen, the
 * filter checks it against the ATM port map held by the owning panel container and rejects ports
 * with no usable VPI/VCI.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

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
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

/**
 * A component for getting a physical access port from a tree.
 */
public class CZSVlanBridgePhysicalTree extends CZFWTreeSelectionTextField {

    public static final int TRUNK_PORTS = 0x00000001;

    public static final int LINE_PORTS = 0x00000002;

    /**
     * Equals TRUNK_PORTS | LINE_PORTS, that is 0x1 | 0x2 = 0x3, so it has both flag bits set.
     */
    public static final int ALL_ATM_PORTS = 0x00000003;

    /**
     * The four spacing and length values go unchanged to the superclass, which uses them to lay
     * out the attribute and description columns of the field.
     */
    public CZSVlanBridgePhysicalTree(CZFWPanelContainer parent, CZFWBaseDevice devices, final int portType,
        final int spaceBeforeAttr, final int attrLength, final int spaceBeforeDescrip, final int descripLength) {
        // TITLE can be used inside the super call because it is a static field, set when the class
        // loads and before any constructor runs.
        super(parent.getParentDialog(), spaceBeforeAttr, attrLength, spaceBeforeDescrip, descripLength, devices, null,
            null, TITLE);
        // Must be stored before the filter is used, because physicalFilter reads panelContainer
        // every time it validates a selection.
        panelContainer = parent;
        // Runs after the superclass constructor, so getRoot() inside createHierarchy can already
        // see the device passed to super.
        setHierarchy(createHierarchy());
        setFilter(createFilter());
        showActionsOnTree(true);
        // Sets the size of the selection dialog to 360 by 520.
        setDlgSize(360, 520);
    }

    public CZSVlanBridgePhysicalTree(CZFWPanelContainer parent, CZFWBaseDevice device, int portType) {
        // Uses default layout values of 3, 10, 13 and 30 for the spacing and length arguments of
        // the full constructor.
        this(parent, device, portType, 3, 10, 13, 30);
    }

    protected CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy(new XCModelFactory());
        // Assumes the tree root is a CZFWBaseDevice; any other root type makes this cast throw
        // ClassCastException.
        CZFWBaseDevice device = (CZFWBaseDevice) getRoot();

        // ZEdge, Raptor100 and Raptor50 devices get their physical ports directly under the
        // device, with no card level between them.
        if (CZFWModelUtils.isZEdge(device.getData()) || CZFWModelUtils.isRaptor100(device.getData())
            || CZFWModelUtils.isRaptor50(device.getData())) {
            hier.addChildContainer("Device", "physical");
        } else if (CZFWModelUtils.isBAN(device.getData())) {
            hier.addChildContainer("Device", "card");
            addBANCardObjects(hier);
        } else {
            hier.addChildContainer("Device", "card");
            addCardObjects(hier);
        }

        return hier;
    }

    protected String getAttrString(Object obj) {
        // The object must be a CZFWBaseObject whose data is CSPhysicalData; otherwise the casts
        // throw ClassCastException.
        CSPhysicalData data = (CSPhysicalData) ((CZFWBaseObject) obj).getData();

        // The attribute column shows the port's line group id as text.
        return data.getLineGroupId().getCurrentValueAsString();
    }

    protected String getDisplayString(Object obj) {
        CZFWBaseObject baseObj = (CZFWBaseObject) obj;
        CSPhysicalData data = (CSPhysicalData) baseObj.getData();

        // The display column shows the port's shelf, slot and port position, formatted by
        // CZSServiceUtils.
        return CZSServiceUtils.getShelfSlotPortString(data);
    }

    protected CZTTreeSelectionFilter createFilter() {
        CZTTreeSelectionFilter filter = new physicalFilter();
        // Only objects of the "Physical" super type can be selected; validateObject then narrows
        // that set further.
        filter.addValidSuperType("Physical");

        return filter;
    }

    private class physicalFilter extends CZTTreeSelectionFilter {
        /**
         * Rejects ports for which the ATM port map has no usable VPI/VCI.
         */
        public boolean validateObject(Object value) {
            CSPhysicalData phyData = (CSPhysicalData) ((CZFWBaseObject) value).getData();
            // The port map is fetched from the panel container on each validation, so the map in
            // effect when the user picks the port is used. If no map is stored under "AtmPortMap",
            // the check is skipped and the port is accepted.
            CSAtmPortMapData portMap = (CSAtmPortMapData) panelContainer.getDataForKey("AtmPortMap");

            if (portMap != null) {
                int validVpi = portMap.getMinimumValidVpi(phyData.getLineGroupKey().getCurrentValue(), 0, 2);
                // The VCI range is looked up even when validVpi is -1, but in that case the test
                // on the next line already rejects the port.
                String vciRange = portMap.getValidVciRange(phyData.getLineGroupKey().getCurrentValue(), 0, validVpi);
                // A port is rejected if either lookup fails. For example, a line group with no
                // valid VPI returns -1 and is rejected whatever the VCI result is, and a valid VPI
                // with a null VCI range is rejected too.
                boolean noVpiVci = validVpi == -1 || vciRange == null;

                if (noVpiVci) {
                    // Validation has a visible side effect: each rejected port opens an error
                    // dialog on the panel's parent component before false is returned.
                    CZFWOptionDialog.showError(panelContainer.getParentComponent(),
                        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn",
                            "Vpi_Vci_Not_Available"));

                    return false;
                }
            }

            return true;
        }
    }

    /**
     * BAN card types map Ethernet, DSL and ATM uplink cards to "physical" containers, which pass
     * through the VLAN-bridge check in XCPhysicalContainer. ADSL cards map to "adslPhysical" and
     * SHDSL cards to "dslPhysical", and those containers come from the base factory.
     */
    protected void addBANCardObjects(CZFWModelHierarchy hier) {
        hier.addChildContainer("Ether_Card", "physical");
        hier.addChildContainer("DSL_Card", "physical");
        hier.addChildContainer("E3Aal5Atm4Port_Card", "physical");
        hier.addChildContainer("T3Aal5Atm4Port_Card", "physical");
        hier.addChildContainer("E3Aal52Atm4Port_Card", "physical");
        hier.addChildContainer("T3Aal52Atm4Port_Card", "physical");
        hier.addChildContainer("OC3Aal52MultiMode_Card", "physical");
        hier.addChildContainer("OC3Aal52SingleMode_Card", "physical");
        hier.addChildContainer("OC3Aal5MultiMode_Card", "physical");
        hier.addChildContainer("OC3Aal5SingleMode_Card", "physical");

        hier.addChildContainer("Adsl_Card", "adslPhysical");
        hier.addChildContainer("Gshdsl_Card", "dslPhysical");
        hier.addChildContainer("Gshdsl4Wire24Port_Card", "dslPhysical");
        hier.addChildContainer("MalcGshdsl48Port_Card", "dslPhysical");
        hier.addChildContainer("MalcGshdslBonded_Card", "dslPhysical");

    }

    /**
     * Covers every device except the ZEdge, Raptor and BAN models, mapping each card type to the
     * kind of port container it holds.
     */
    protected void addCardObjects(CZFWModelHierarchy hier) {

        hier.addChildContainer("Ether_Card", "physical");

        hier.addChildContainer("DSL_Card", "physical");
        hier.addChildContainer("OC3Aal52MultiMode_Card", "physical");
        hier.addChildContainer("OC3Aal52SingleMode_Card", "physical");
        hier.addChildContainer("OC3Aal5MultiMode_Card", "physical");
        hier.addChildContainer("OC3Aal5SingleMode_Card", "physical");
        hier.addChildContainer("OC3UplinkAtm2Port_Card", "physical");
        hier.addChildContainer("OC3FUplinkAtm_Card", "physical");
        hier.addChildContainer("E1Atm24Port_Card", "physical");
        hier.addChildContainer("T1Atm24Port_Card", "physical");
        hier.addChildContainer("E3Aal5Atm4Port_Card", "physical");
        hier.addChildContainer("T3Aal5Atm4Port_Card", "physical");
        hier.addChildContainer("E3Aal52Atm4Port_Card", "physical");
        hier.addChildContainer("T3Aal52Atm4Port_Card", "physical");

        // IMA cards are registered twice, once with an IMA group container and once with a
        // per-line ATM physical container, so both kinds are set up as children of these cards.
        hier.addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("T1ImaF8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1ImaF8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("T1Ima8Port_Card", "T1ATMPhysical");
        hier.addChildContainer("E1Ima8Port_Card", "E1ATMPhysical");
        hier.addChildContainer("T1ImaF8Port_Card", "T1ATMPhysical");
        hier.addChildContainer("E1ImaF8Port_Card", "E1ATMPhysical");
        hier.addChildContainer("T1Gr303Ima16Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1V52Ima16Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("T1Gr303Ima16Port_Card", "T1ATMPhysical");
        hier.addChildContainer("E1V52Ima16Port_Card", "E1ATMPhysical");

        hier.addChildContainer("E3UplinkAtm4Port_Card", "physical");
        hier.addChildContainer("T3UplinkAtm4Port_Card", "physical");

        hier.addChildContainer("E3FUplinkAtm4Port_Card", "physical");
        hier.addChildContainer("T3FUplinkAtm4Port_Card", "physical");

        hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
        hier.addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");
        hier.addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");
        hier.addChildContainer("ReachDsl_Card", "adslPhysical");
        hier.addChildContainer("Adsl_Card", "adslPhysical");
        hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
        hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");
        // Bonded cards are registered with both a bond group container and an unbonded physical
        // container, so bonded groups and single ports are both set up as children of these cards.
        hier.addChildContainer("BondedAdslPots_Card", "BondGroup");
        hier.addChildContainer("BondedAdslPots_Card", "unbondedPhysical");
        hier.addChildContainer("AdslCTMalc32Port_Card", "adslPhysical");
        hier.addChildContainer("AdslCTMalc32PortSplitter_Card", "adslPhysical");
        hier.addChildContainer("AdslCTMalcPots64Port_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6Malc_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6MalcSplt_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6MalcPots_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6Malc32PortSplt_Card", "adslPhysical");
        hier.addChildContainer("MalcXdsl48Port_Card", "adslPhysical");
        hier.addChildContainer("BondedAdsl_Card", "BondGroup");
        hier.addChildContainer("BondedAdsl_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl72_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl72_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl72B_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl72B_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdslPots_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdslPots_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedGshdsl_Card", "BondGroup");
        hier.addChildContainer("Gshdsl_Card", "dslPhysical");
        hier.addChildContainer("Gshdsl4Wire24Port_Card", "dslPhysical");

        hier.addChildContainer("MalcDs1Atm32Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("MalcDs1Atm32Port_Card", "Ds1ATMPhysical");

        hier.addChildContainer("T1Oc12GigEUplink_Card", "physical");
        hier.addChildContainer("E1Oc12GigEUplink_Card", "physical");
        hier.addChildContainer("MALCOlt_Card", "OltOnuPhysical");
        hier.addChildContainer("Vdsl_Card", "vdslPhysical");
        hier.addChildContainer("RprGigE_Card", "physical");
        hier.addChildContainer("RprFastGige_Card", "physical");
        hier.addChildContainer("RprFastGigeNt_Card", "physical");
        hier.addChildContainer("MALC100Gige_Card", "physical");
        hier.addChildContainer("MALC100Adsl2PGige_Card", "physical");
        hier.addChildContainer("MALC100Adsl2PAnnexB_Card", "physical");
        hier.addChildContainer("MalcGshdsl48Port_Card", "dslPhysical");
        hier.addChildContainer("MalcGshdslBonded_Card", "dslPhysical");
        hier.addChildContainer("RprGigEG2_Card", "physical");
        hier.addChildContainer("MalcE3Atm4Port_Card", "physical");
        hier.addChildContainer("MalcT3Atm4Port_Card", "physical");
        hier.addChildContainer("ActiveEth10_Card", "physical");
        hier.addChildContainer("Vdsl2_Card", "vdslPhysical");
        hier.addChildContainer("Mx24PortVdsl2_Card", "vdslPhysical");
        hier.addChildContainer("Mx24PortVdsl2Pots_Card", "vdslPhysical");
        hier.addChildContainer("MxVdsl2Splitter900_Card", "vdslPhysical");
        hier.addChildContainer("MxVdsl2Splitter600_Card", "vdslPhysical");
        hier.addChildContainer("Xdsl17a_Card", "vdslPhysical");

        hier.addChildContainer("MalcT1E1Pwe24_Card", "T1E1Physical");
        hier.addChildContainer("Mx4Gpon_Card", "GponOnuPhysical");
        hier.addChildContainer("Mx4NewGpon_Card", "GponOnuPhysical");
        hier.addChildContainer("Mx8Gpon_Card", "GponOnuPhysical");
        // Adds a further level below the GPON cards: ONU physicals registered under those cards
        // hold their own port physicals.
        hier.addChildContainer("GponOnu_Physical", "GponPortPhysical");
        hier.addChildContainer("MxUplink2Tg8g_Card", "EtherPhysical");
        hier.addChildContainer("MxUplink8g_Card", "EtherPhysical");
        hier.addChildContainer("MxUplink4g_Card", "EtherPhysical");
        hier.addChildContainer("MxUplink4gCopper_Card", "EtherPhysical");
        hier.addChildContainer("Mx20ActiveEth_Card", "physical");
        hier.addChildContainer("Mx20ActiveEthSscsfp_Card", "physical");
        hier.addChildContainer("Mx20ActiveEthSingleWide_Card", "physical");
        hier.addChildContainer("MalcGpon_Card", "GponOnuPhysical");

    }

    /**
     * Resolved once, when the class loads, from the framework resource bundle, and used as the
     * title of the selection dialog.
     */
    private static final String TITLE = CZRResBundle.getString("properties.framework", "SelectPhysical");

    /**
     * The panel that owns this field, and the source of the ATM port map used by the filter.
     */
    private CZFWPanelContainer panelContainer;

    /**
     * Model factory for tree.
     */
    private class XCModelFactory extends CZFWModelFactory {
        /**
         * Only the "physical" and "card" types get the local containers; every other type, such as
         * "adslPhysical" or "imaPhysicalGroup", is built by the base factory with its own
         * validation.
         */
        public CZFWBaseContainer createContainer(final String type, final CZFWBaseObject parent) {
            CZFWBaseContainer ret;

            if (type.equals("physical")) {
                // The enclosing tree instance is passed in explicitly because the container
                // classes are static nested classes.
                ret = new XCPhysicalContainer(CZSVlanBridgePhysicalTree.this, parent);
            } else if (type.equals("card")) {
                ret = new XCCardContainer(CZSVlanBridgePhysicalTree.this, parent);
            } else {
                ret = super.createContainer(type, parent);
            }

            return ret;
        }
    }

    /**
     * Physical container for tree.
     */
    private static class XCPhysicalContainer extends CZFWPhysicalContainer {
        private final CZSVlanBridgePhysicalTree tree;

        public XCPhysicalContainer(final CZSVlanBridgePhysicalTree tree, CZFWBaseObject parent) {
            super(parent);

            this.tree = tree;
        }

        public boolean validate(final BaseData data) {
            // Both the base container check and the VLAN-bridge capability check must pass.
            // Because the base check comes first, TypeUtils is not consulted for data the base
            // container already rejects.
            if (super.validate(data)) {
                return TypeUtils.isVlanBridgeCapablePhysical(data);
            }

            return false;
        }
    }

    /**
     * Card container for tree.
     */
    private static class XCCardContainer extends CZFWCardContainer {
        private final CZSVlanBridgePhysicalTree tree;

        public XCCardContainer(final CZSVlanBridgePhysicalTree tree, CZFWBaseObject parent) {
            super(parent);
            this.tree = tree;
            // Slots with no card are left out of the tree, so only populated slots can be
            // expanded.
            setShowEmptySlots(false);
        }

        /**
         * Each call returns a new filter matching the "Card" type, so the container lists only
         * card objects.
         */
        public BaseFilter getFilter() {
            BaseFilter retFilter = null;
            retFilter = new BaseFilter("Card");

            return retFilter;
        }

        public boolean validate(final BaseData data) {
            // The result is exactly the base container's answer; nothing that follows changes it.
            boolean retBool = super.validate(data);

            // The data must be a CSCardData even though none of its values feed into the result;
            // any other type makes this cast throw ClassCastException.
            CSCardData card = (CSCardData) data;

            // card state values are read but do not affect the result
            card.getCardInserted().getCurrentValue();
            card.getCardProvisionState().getCurrentValue();
            card.getIsRedundant().getCurrentValue();

            return retBool;
        }
    }
}
