package com.dorvovan.zms.cz.framework.model;

/**
 * The hierarchy of the main tree and map: root, regions and sub-regions, the device containers,
 * then device, card, physical and logical. The static init methods each add one level, so the
 * selection trees can build the part of the tree they need.
 */
public class CZFWDefaultHierarchy extends CZFWModelHierarchy
{
    /** Device containers found under a region or sub-region. */
    private static final String[] DEVICE_CONTAINERS = {
        CZFWModelFactory.MALC, CZFWModelFactory.RAPTOR, CZFWModelFactory.ONEU_PRODUCT,
        CZFWModelFactory.BAN, CZFWModelFactory.SECHTOR, CZFWModelFactory.GIGAMUX_DEVICE,
        CZFWModelFactory.GM6400_DEVICE, CZFWModelFactory.CPE_DEVICE, CZFWModelFactory.FMONLY_DEVICE };

    /** Chassis devices that hold interface groups besides their cards. */
    private static final String[] IG_DEVICES = {
        "BAN_Device", "MALC19_Device", "MALC23_Device", "MALC319_Device",
        "Mx19_Device", "Mx23_Device", "Mx3U_Device" };

    public CZFWDefaultHierarchy()
    {
        super();

        addChildContainer("Root", CZFWModelFactory.REGION);
        addChildContainer("Root", CZFWModelFactory.CUSTOMER);
        addChildContainer("Customer", CZFWModelFactory.SUBSCRIBER);
        // A subscriber's central office and physical path, which the subscriber map views show.
        addChildContainer("Subscriber", CZFWModelFactory.SUBSCRIBER_COE_VIEW);
        addChildContainer("Subscriber", CZFWModelFactory.SUBSCRIBER_PATH);
        initRegions(this);
        initSubRegions(this);

        initDevices(this);
        initGigaMuxDevices(this);
        initGM6400Devices(this);

        addChildContainer("Card", CZFWModelFactory.PHYSICAL);
        initCards(this);

        addChildContainer("Physical", CZFWModelFactory.ATM_LOGICAL);
        initPhysicals(this);
        initLogicals(this);
    }

    /** Device containers and the first sub-region level under a region. */
    public static void initRegions(CZFWModelHierarchy hier)
    {
        addDeviceContainers(hier, "Region");
        hier.addChildContainer("Region", CZFWModelFactory.SUB_REGION_ONE);
    }

    /** Device containers and the next sub-region level under each sub-region. */
    public static void initSubRegions(CZFWModelHierarchy hier)
    {
        addDeviceContainers(hier, "SubRegionOne");
        hier.addChildContainer("SubRegionOne", CZFWModelFactory.SUB_REGION_TWO);
        addDeviceContainers(hier, "SubRegionTwo");
        hier.addChildContainer("SubRegionTwo", CZFWModelFactory.SUB_REGION_THREE);
        addDeviceContainers(hier, "SubRegionThree");
    }

    private static void addDeviceContainers(CZFWModelHierarchy hier, String parent)
    {
        for (int i = 0; i < DEVICE_CONTAINERS.length; i++)
            hier.addChildContainer(parent, DEVICE_CONTAINERS[i]);
    }

    /**
     * Children of a device: cards for chassis devices, the physical containers for single card
     * devices, and the IP filters (which CZFWCardContainer hides on old software), traffic
     * descriptors and cross connects.
     */
    private static void initDevices(CZFWModelHierarchy hier)
    {
        hier.addChildContainer("Device", CZFWModelFactory.CARD);
        hier.addChildContainer("Device", CZFWModelFactory.IP_FILTER_SPEC);
        hier.addChildContainer("Device", CZFWModelFactory.TRAFFIC_DESCRIPTOR);
        hier.addChildContainer("Device", CZFWModelFactory.CROSS_CONNECTS_LIST);

        for (int i = 0; i < IG_DEVICES.length; i++)
        {
            hier.addChildContainer(IG_DEVICES[i], CZFWModelFactory.CARD);
            hier.addChildContainer(IG_DEVICES[i], CZFWModelFactory.GR303_IG);
            hier.addChildContainer(IG_DEVICES[i], CZFWModelFactory.V52_IG);
            hier.addChildContainer(IG_DEVICES[i], CZFWModelFactory.IP_FILTER_SPEC);
            hier.addChildContainer(IG_DEVICES[i], CZFWModelFactory.TRAFFIC_DESCRIPTOR);
            hier.addChildContainer(IG_DEVICES[i], CZFWModelFactory.CROSS_CONNECTS_LIST);
        }

        // Single card devices list their physicals; the 1U products drop the ones
        // that do not apply to their sub type (see CZFW1UProduct).
        String[] raptor100 = { "Raptor100_Device", "MalcRaptorXP_Device" };
        for (int i = 0; i < raptor100.length; i++)
        {
            hier.addChildContainer(raptor100[i], CZFWModelFactory.MALC100_PHYSICAL);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.ADSL_PHYSICAL);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.POTS_PHYSICAL);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.IMA_PHYSICAL_GROUP);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.BOND_GROUP);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.UNBONDED_PHYSICAL);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.IP_FILTER_SPEC);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.TRAFFIC_DESCRIPTOR);
            hier.addChildContainer(raptor100[i], CZFWModelFactory.CROSS_CONNECTS_LIST);
        }
        hier.addChildContainer("Raptor50_Device", CZFWModelFactory.RAPTOR50_PHYSICAL);
        hier.addChildContainer("Raptor50_Device", CZFWModelFactory.IP_FILTER_SPEC);
        hier.addChildContainer("Raptor50_Device", CZFWModelFactory.TRAFFIC_DESCRIPTOR);
        hier.addChildContainer("Raptor50_Device", CZFWModelFactory.CROSS_CONNECTS_LIST);
        hier.addChildContainer("ZEdgeBH2A_Device", CZFWModelFactory.ZEDGE_PHYSICAL);
        hier.addChildContainer("ZEdgeH2A_Device", CZFWModelFactory.ZEDGE_PHYSICAL);
        hier.addChildContainer("S100AT1_Device", CZFWModelFactory.SECHTOR_PHYSICAL);
        hier.addChildContainer("S100AE1_Device", CZFWModelFactory.SECHTOR_PHYSICAL);
        hier.addChildContainer("ZRG_Device", CZFWModelFactory.ZRG_PHYSICAL);
        hier.addChildContainer("EtherXtend_Device", CZFWModelFactory.ETHERXTEND_PHYSICAL);
        hier.addChildContainer("ZEdge6200_Device", CZFWModelFactory.ZEDGE_6200_PHYSICAL);

        hier.addChildContainer("Mx1u160_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u160_Device", "BondGroup");
        hier.addChildContainer("Mx1u160_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u161_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u161_Device", "BondGroup");
        hier.addChildContainer("Mx1u161_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u162_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u162_Device", "BondGroup");
        hier.addChildContainer("Mx1u162_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u260_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u260_Device", "BondGroup");
        hier.addChildContainer("Mx1u260_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u261_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u261_Device", "BondGroup");
        hier.addChildContainer("Mx1u261_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u262_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u262_Device", "BondGroup");
        hier.addChildContainer("Mx1u262_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u180_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u180_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u280_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u280_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp180_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp180_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp180_Device", "potsPhysical");
        hier.addChildContainer("Mxp280_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp280_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp280_Device", "potsPhysical");
        hier.addChildContainer("Mxp160_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp160_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp160_Device", "potsPhysical");
        hier.addChildContainer("Mxp161_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp161_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp161_Device", "potsPhysical");
        hier.addChildContainer("Mxp162_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp162_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp162_Device", "potsPhysical");
        hier.addChildContainer("Mxp260_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp260_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp260_Device", "potsPhysical");
        hier.addChildContainer("Mxp261_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp261_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp261_Device", "potsPhysical");
        hier.addChildContainer("Mxp262_Device", "LinkAggPhysical");
        hier.addChildContainer("Mxp262_Device", "unbondedPhysical");
        hier.addChildContainer("Mxp262_Device", "potsPhysical");
        hier.addChildContainer("Mx1u194_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u194_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u194_Device", "GponOltPhysical");
        hier.addChildContainer("Mx1u19410g_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u19410g_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u19410g_Device", "GponOltPhysical");
        hier.addChildContainer("Mx1u19410gTop_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u19410gTop_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u19410gTop_Device", "GponOltPhysical");
        hier.addChildContainer("Mx1u194Top_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u194Top_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u194Top_Device", "GponOltPhysical");
        hier.addChildContainer("Mx1u198_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u198_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u198_Device", "GponOltPhysical");
        hier.addChildContainer("Mx1u19810g_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u19810g_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u19810g_Device", "GponOltPhysical");
        hier.addChildContainer("Mx1u19810gTop_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u19810gTop_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u19810gTop_Device", "GponOltPhysical");
        hier.addChildContainer("Mx1u198Top_Device", "LinkAggPhysical");
        hier.addChildContainer("Mx1u198Top_Device", "unbondedPhysical");
        hier.addChildContainer("Mx1u198Top_Device", "GponOltPhysical");
    }

    /** GigaMux devices hold their shelves, which hold the cards. */
    public static void initGigaMuxDevices(CZFWModelHierarchy hier)
    {
        hier.addChildContainer(CZFWModelFactory.GIGAMUX_DEVICE, CZFWModelFactory.SHELF);
        hier.addChildContainer("Shelf", CZFWModelFactory.CARD);
    }

    /** GM6400 devices hold their bays (Location), which hold the shelves and their cards. */
    public static void initGM6400Devices(CZFWModelHierarchy hier)
    {
        hier.addChildContainer(CZFWModelFactory.GM6400_DEVICE, CZFWModelFactory.LOCATION);
        hier.addChildContainer("Location", CZFWModelFactory.SHELF);
        hier.addChildContainer("Shelf", CZFWModelFactory.CARD);
    }

    /**
     * Card types whose physicals are split into several containers; other cards use the
     * "Card" entry of the caller.
     */
    public static void initCards(CZFWModelHierarchy hier)
    {
        hier.addChildContainer("DS3_Card", "t3Physical");
        hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
        hier.addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");
        hier.addChildContainer("Adsl_Card", "adslPhysical");
        hier.addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");
        hier.addChildContainer("ReachDsl_Card", "adslPhysical");
        hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
        hier.addChildContainer("AdslPots48Port_Card", "potsPhysical");
        hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");
        hier.addChildContainer("AdslPots96Port_Card", "potsPhysical");
        hier.addChildContainer("BondedAdslPots_Card", "adslPhysical");
        hier.addChildContainer("BondedAdslPots_Card", "potsPhysical");
        hier.addChildContainer("AdslCTMalc32Port_Card", "adslPhysical");
        hier.addChildContainer("AdslCTMalc32PortSplitter_Card", "adslPhysical");
        hier.addChildContainer("AdslCTMalcPots64Port_Card", "adslPhysical");
        hier.addChildContainer("AdslCTMalcPots64Port_Card", "potsPhysical");
        hier.addChildContainer("AdslAC6Malc32PortSplt_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6Malc_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6MalcSplt_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6MalcPots_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6MalcPots_Card", "potsPhysical");
        hier.addChildContainer("GshdslLifelinePots_Card", "dslPhysical");
        hier.addChildContainer("GshdslLifelinePots_Card", "potsPhysical");
        hier.addChildContainer("T1Ima8Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1Ima8Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("MtacT1_Card", "physical");
        hier.addChildContainer("MtacT1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacE1_Card", "physical");
        hier.addChildContainer("MtacE1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacItmRingFcE1_Card", "physical");
        hier.addChildContainer("MtacTacItmRingFcE1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacItmRingFcT1_Card", "physical");
        hier.addChildContainer("MtacTacItmRingFcT1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacRingFcE1_Card", "physical");
        hier.addChildContainer("MtacTacRingFcE1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacRingFcT1_Card", "physical");
        hier.addChildContainer("MtacTacRingFcT1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacE1_Card", "physical");
        hier.addChildContainer("MtacTacE1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacT1_Card", "physical");
        hier.addChildContainer("MtacTacT1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacFcE1_Card", "physical");
        hier.addChildContainer("MtacTacFcE1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacFcT1_Card", "physical");
        hier.addChildContainer("MtacTacFcT1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacRingE1_Card", "physical");
        hier.addChildContainer("MtacTacRingE1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacTacRingT1_Card", "physical");
        hier.addChildContainer("MtacTacRingT1_Card", "MtacExternalRelay");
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
        hier.addChildContainer("MALCOlt_Card", "OltPhysical");
        hier.addChildContainer("T1ImaF8Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer("T1ImaF8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1ImaF8Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer("E1ImaF8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("Vdsl2_Card", "vdslPhysical");
        hier.addChildContainer("Mx24PortVdsl2_Card", "BondGroup");
        hier.addChildContainer("Mx24PortVdsl2_Card", "vdslPhysical");
        hier.addChildContainer("Mx24PortVdsl2Pots_Card", "BondGroup");
        hier.addChildContainer("Mx24PortVdsl2Pots_Card", "vdslPhysical");
        hier.addChildContainer("MxVdsl2Splitter900_Card", "BondGroup");
        hier.addChildContainer("MxVdsl2Splitter900_Card", "vdslPhysical");
        hier.addChildContainer("MxVdsl2Splitter600_Card", "BondGroup");
        hier.addChildContainer("MxVdsl2Splitter600_Card", "vdslPhysical");
        hier.addChildContainer("Xdsl17a_Card", "vdslPhysical");
        hier.addChildContainer("T1Gr303Ima16Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer("T1Gr303Ima16Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1V52Ima16Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer("E1V52Ima16Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("T3UplinkAtm4Port_Card", "T3UnchannelizedPhysical");
        hier.addChildContainer("E3UplinkAtm4Port_Card", "E3UnchannelizedPhysical");
        hier.addChildContainer("T3FUplinkAtm4Port_Card", "T3UnchannelizedPhysical");
        hier.addChildContainer("E3FUplinkAtm4Port_Card", "E3UnchannelizedPhysical");
        hier.addChildContainer("OC3UplinkAtm2Port_Card", "SonetPhysical");
        hier.addChildContainer("OC3FUplinkAtm_Card", "SonetPhysical");
        hier.addChildContainer("MalcDs1Atm32Port_Card", "Ds1ATMPhysical");
        hier.addChildContainer("MalcDs1Atm32Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("MalcT1E1Ces12Port_Card", "Ds1ATMPhysical");
        hier.addChildContainer("MalcGshdslBonded_Card", "BondGroup");
        hier.addChildContainer("MalcT1E1Bonded_Card", "BondGroup");
        hier.addChildContainer("MxT1E1Bonded_Card", "BondGroup");
        hier.addChildContainer("MxBondedGshdsl_Card", "BondGroup");
        hier.addChildContainer("MalcT3Atm4Port_Card", "T3UnchannelizedPhysical");
        hier.addChildContainer("MalcE3Atm4Port_Card", "E3UnchannelizedPhysical");
        hier.addChildContainer("MxBondedBAdsl_Card", "BondGroup");
        hier.addChildContainer("MxBondedBAdsl_Card", "unbondedPhysical");
        hier.addChildContainer("MtacEnhT1_Card", "physical");
        hier.addChildContainer("MtacEnhT1_Card", "MtacExternalRelay");
        hier.addChildContainer("MtacEnhE1_Card", "physical");
        hier.addChildContainer("MtacEnhE1_Card", "MtacExternalRelay");
        hier.addChildContainer("Vdsl_Card", "vdslPhysical");
        hier.addChildContainer("Mx4Gpon_Card", "GponOltPhysical");
        hier.addChildContainer("Mx4NewGpon_Card", "GponOltPhysical");
        hier.addChildContainer("Mx8Gpon_Card", "GponOltPhysical");
        hier.addChildContainer("MalcGpon_Card", "GponOltPhysical");
        hier.autoExpand("DS3_Card", CZFWModelFactory.T3_PHYSICAL);

        hier.setNoChildren("DASP_Card");
        hier.setNoChildren("VASP_Card");
        hier.setNoChildren(CZFWCard.EMPTY);
    }

    /** Physical types with their own children; other physicals use the "Physical" entry. */
    public static void initPhysicals(CZFWModelHierarchy hier)
    {
        hier.addChildContainer("T3_Physical", CZFWModelFactory.T1_CHANNEL);
        hier.autoExpand("T3_Physical", CZFWModelFactory.T1_CHANNEL);
        hier.addChildContainer("Adsl_Physical", CZFWModelFactory.ADSL_PHYSICAL_CHANNEL);
        hier.addChildContainer("Adsl_Physical", CZFWModelFactory.ATM_LOGICAL);
        hier.addChildContainer("Ether_Physical", CZFWModelFactory.BRIDGE_LOGICAL);
        hier.addChildContainer("GponOlt_Physical", CZFWModelFactory.GPONONU_PHYSICAL);
        hier.addChildContainer("GponOnu_Physical", CZFWModelFactory.GPONPORT_PHYSICAL);
        hier.addChildContainer("Ima_PhysicalGroup", CZFWModelFactory.ATM_LOGICAL);
    }

    /** Children of logicals, end points and interface groups. */
    public static void initLogicals(CZFWModelHierarchy hier)
    {
        hier.addChildContainer("ATM_Logical", CZFWModelFactory.ATM_VCL);
        hier.addChildContainer("ATM_Logical", CZFWModelFactory.ATM_VPL);
        hier.addChildContainer("Aal2Vcl_AtmEndPoint", CZFWModelFactory.ATM_CID);
        hier.addChildContainer("Gr303_Ig", CZFWModelFactory.GR303_CRV);
        hier.addChildContainer("V52_Ig", CZFWModelFactory.V52_USER_PORT);
        hier.addChildContainer("V52_Ig", CZFWModelFactory.V52_CPATH);
        hier.addChildContainer("V52_Ig", CZFWModelFactory.V52_LINK);
    }
}
