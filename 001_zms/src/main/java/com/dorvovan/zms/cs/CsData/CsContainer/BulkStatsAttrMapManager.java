/*
 * Builds a static table that maps object type names to BulkStatsAttrMetaInfo records and answers
 * lookups against it. Each record lists the source table names, the attribute pairs and the
 * instance attributes for one type's bulk statistics. getDefaultMgr creates a single shared
 * instance on its first call, and that instance's constructor runs init to fill the table. Callers
 * then pass a type string or an EntityHandle to getStatsMetaInfo. The lookup first folds several
 * related type names onto one shared key and otherwise uses the type name as the key, returning
 * null when nothing matches.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds no per-instance data: both fields are static, so every instance reads and writes the same
 * mapping table.
 */
public class BulkStatsAttrMapManager {

    /**
     * Stays null until the first getDefaultMgr call creates the instance; every later call returns
     * that same object.
     */
    private static BulkStatsAttrMapManager mapMgr = null;

    /**
     * Raw Hashtable from a type name or shared key to a BulkStatsAttrMetaInfo. It is static and
     * init assigns a fresh table, so constructing any further instance replaces the table that
     * every existing instance reads.
     */
    private static Hashtable statsMappingTable;

    /**
     * Protected, so only subclasses and classes in this package can construct one; getDefaultMgr
     * is the public route. The table is filled here, so an instance can be used as soon as it
     * exists.
     */
    protected BulkStatsAttrMapManager() {
        init();
    }

    /* This method returns the default instance of BulkStatsAttrMapManager.
     * It creates one if necessary.
     */
    public static BulkStatsAttrMapManager getDefaultMgr() {
        // Only the first call gets here. The constructor runs init, so statsMappingTable is
        // non-null by the time the trace below reads its size.
        if (mapMgr == null) {
            mapMgr = new BulkStatsAttrMapManager();
        }
        // With the entries init adds, this reports 23, the number of distinct keys put into the
        // table, from DS1_Physical through IpSlaCosStats.
        Debug.trace("ConfigService", 3, "BulkStatsAttrMapManager.getDefaultMgr() contains " + statsMappingTable.size() + " entries.");
        return mapMgr;
    }


    /**
     * Rebuilds the whole table. Every block follows one pattern: the BulkStatsAttrMetaInfo
     * constructor gets a name and a list of source table names, then setZmsAttrs and setInstAttr
     * attach an attribute map and an instance-attribute list, and the record is put under its
     * table key. Hashtable.put replaces any earlier value for the same key. A repeated table key
     * here would therefore keep only the last record, and a repeated key inside one attribute map
     * would keep only its last StatsAttrInfo.
     */
    protected void init() {
        // These locals are reused by every block below. Most blocks reassign them before filling
        // them, but some blocks pass the previous block's collections straight on.
        ArrayList objOids = null;
        Hashtable attrMap = null;
        ArrayList instAttr = null;

        // A new table on every call, so whatever an earlier instance built is discarded rather
        // than merged.
        statsMappingTable = new Hashtable();
        BulkStatsAttrMetaInfo metaInfo = null;
        objOids = new ArrayList();
        objOids.add("zhoneDs1TotalEntry");
        metaInfo = new BulkStatsAttrMetaInfo("DS1_Physical", objOids);
        attrMap = new Hashtable();
        // Each StatsAttrInfo is built from a short attribute name, a display label and an integer;
        // every entry in this block uses 3.
        attrMap.put("dorvovanTotalESs", new StatsAttrInfo("totalESs", "Errored Seconds", 3));
        attrMap.put("dorvovanTotalSESs", new StatsAttrInfo("totalSESs", "Severely Errored Seconds", 3));
        attrMap.put("dorvovanTotalSEFSs", new StatsAttrInfo("totalSEFSs", "Severely Errored Framing Seconds", 3));
        attrMap.put("dorvovanTotalUASs", new StatsAttrInfo("totalUASs", "Unavailable Seconds", 3));
        attrMap.put("dorvovanTotalCSSs", new StatsAttrInfo("totalCSSs", "Controlled Slip Seconds", 3));
        instAttr = new ArrayList();
        // Every record except Vcl_AtmEndPoint, AtmEndPoint and IpSlaCosStats carries ifIndex as
        // its single instance attribute.
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        // getStatsMetaInfo routes DS1_Physical, T1_Physical, T1ATM_Physical, DS1ATM_Physical and
        // BondedT1_Physical to this five-attribute record.
        statsMappingTable.put("DS1_Physical", metaInfo);

        objOids = new ArrayList();
        objOids.add("zhoneDs1TotalEntry");
        // This record is built with the name DS1_Physical but stored under the key E1_Physical,
        // and lookups go by the key. It repeats the five DS1 attributes and adds path coding
        // violations and bursty errored seconds, seven entries in all.
        metaInfo = new BulkStatsAttrMetaInfo("DS1_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("dorvovanTotalESs", new StatsAttrInfo("totalESs", "Errored Seconds", 3));
        attrMap.put("dorvovanTotalSESs", new StatsAttrInfo("totalSESs", "Severely Errored Seconds", 3));
        attrMap.put("dorvovanTotalSEFSs", new StatsAttrInfo("totalSEFSs", "Severely Errored Framing Seconds", 3));
        attrMap.put("dorvovanTotalUASs", new StatsAttrInfo("totalUASs", "Unavailable Seconds", 3));
        attrMap.put("dorvovanTotalCSSs", new StatsAttrInfo("totalCSSs", "Controlled Slip Seconds", 3));
        attrMap.put("dorvovanTotalPCVs", new StatsAttrInfo("totalPCVs", "Path Coding Violations", 3));
        attrMap.put("dorvovanTotalBESs", new StatsAttrInfo("totalBESs", "Bursty Errored Seconds", 3));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        // getStatsMetaInfo sends E1_Physical, E1ATM_Physical and BondedE1_Physical here.
        statsMappingTable.put("E1_Physical", metaInfo);

        objOids = new ArrayList();
        // Two source names feed one record. In the map below, the four cur15Min entries carry the
        // integer 1 and the four total entries carry 3.
        objOids.add("dorvovanDslPerfDataCurEntry");
        objOids.add("DorvovanDslPerfDataTotalEntry");
        metaInfo = new BulkStatsAttrMetaInfo("DSL_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("dorvovanDslPerfLofs", new StatsAttrInfo("cur15MinLofs", "Current Loss of Framing Failures", 1));
        attrMap.put("dorvovanDslPerfLoss", new StatsAttrInfo("cur15MinLoss", "Current Loss of Signal Failures", 1));
        attrMap.put("dorvovanDslPerfLols", new StatsAttrInfo("cur15MinLols", "Current Loss of Link Failures", 1));
        attrMap.put("dorvovanDslPerfInits", new StatsAttrInfo("cur15MinInits", "Current Line Initialization Attempts", 1));
        attrMap.put("dorvovanDslPerfTotalLofs", new StatsAttrInfo("totalLofs", "Total Loss of Framing Failures", 3));
        attrMap.put("dorvovanDslPerfTotalLoss", new StatsAttrInfo("totalLoss", "Total Loss of Signal Failures", 3));
        attrMap.put("dorvovanDslPerfTotalLols", new StatsAttrInfo("totalLols", "Total Loss of Link Failures", 3));
        attrMap.put("dorvovanDslPerfTotalInits", new StatsAttrInfo("totalInits", "Total Line Initialization Attempts", 3));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        // Also returned for Vdsl_Physical, which has no key of its own.
        statsMappingTable.put("DSL_Physical", metaInfo);

        objOids = new ArrayList();
        objOids.add("SonetPathCurrentEntry");
        // One source name and four path counters, all with integer 1.
        metaInfo = new BulkStatsAttrMetaInfo("SonetOC3_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("sonetPathCurrentESs", new StatsAttrInfo("pathCurrES", "Path Errored Seconds", 1));
        attrMap.put("sonetPathCurrentSESs", new StatsAttrInfo("pathCurrSES", "Path Severely Errored Seconds", 1));
        attrMap.put("sonetPathCurrentCVs", new StatsAttrInfo("pathCurrCV", "Path Coding Violations", 1));
        attrMap.put("sonetPathCurrentUASs", new StatsAttrInfo("pathCurrUAS", "Path Unavailable Seconds", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        // getStatsMetaInfo also maps SonetOc12_Physical onto this key. Note the case difference:
        // OC3 here, Oc12 in the alias.
        statsMappingTable.put("SonetOC3_Physical", metaInfo);

        objOids = new ArrayList();
        objOids.add("Dsx3TotalEntry");
        metaInfo = new BulkStatsAttrMetaInfo("E3_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("dsx3TotalLESs", new StatsAttrInfo("totalLESs", "Line Errored Seconds", 3));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        // Also returned for E3Unchannelized_Physical.
        statsMappingTable.put("E3_Physical", metaInfo);

        objOids = new ArrayList();
        // The E3 and T3 records list the same single source name but differ in their maps: E3 has
        // one attribute, T3 has six.
        objOids.add("Dsx3TotalEntry");
        metaInfo = new BulkStatsAttrMetaInfo("T3_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("dsx3TotalPESs", new StatsAttrInfo("totalPESs", "P-bit Errored Seconds", 3));
        attrMap.put("dsx3TotalPSESs", new StatsAttrInfo("totalPSESs", "P-bit Severely Errored Seconds", 3));
        attrMap.put("dsx3TotalPCVs", new StatsAttrInfo("totalPCVs", "P-bit Coding Violations", 3));
        attrMap.put("dsx3TotalUASs", new StatsAttrInfo("totalUASs", "Unavailable Seconds", 3));
        attrMap.put("dsx3TotalCCVs", new StatsAttrInfo("totalCCVs", "C-bit Coding Violations", 3));
        attrMap.put("dsx3TotalCESs", new StatsAttrInfo("totalCESs", "C-bit Errored Seconds", 3));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        // Also returned for T3Unchannelized_Physical.
        statsMappingTable.put("T3_Physical", metaInfo);

        objOids = new ArrayList();
        objOids.add("AdslAtucPerfDataEntry");
        // The smaller of the two ADSL records, with one source name and four near-end attributes.
        metaInfo = new BulkStatsAttrMetaInfo("Adsl_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("adslAtucPerfLofs", new StatsAttrInfo("atucLofs", "Near End Loss of Framing Failures", 1));
        attrMap.put("adslAtucPerfLoss", new StatsAttrInfo("atucLoss", "Near End Loss of Signal Failures", 1));
        attrMap.put("adslAtucPerfESs", new StatsAttrInfo("atucEss", "Near End Errored Seconds", 1));
        attrMap.put("adslAtucPerfInits", new StatsAttrInfo("atucInits", "Near End Initialization Attempts", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("Adsl_Physical", metaInfo);

        objOids = new ArrayList();
        objOids.add("AdslAtucPerfDataEntry");
        objOids.add("AdslAturPerfDataEntry");
        // These two strings are compared against source table names, so they must match those
        // names exactly.
        objOids.add("DorvovanAdslAtucPerfEntry");
        objOids.add("DorvovanAdslAturPerfEntry");
        // Built with the name Adsl_Physical_NEW but stored under Adsl_Physical_1_9.
        // getStatsMetaInfo has no alias branch for it, so a caller must pass Adsl_Physical_1_9
        // exactly to reach it through the direct lookup.
        metaInfo = new BulkStatsAttrMetaInfo("Adsl_Physical_NEW", objOids);
        attrMap = new Hashtable();
        // This map holds 44 distinct keys, all with integer 1. The atuc keys come first and the
        // atur keys follow, apart from this first atur entry.
        attrMap.put("adslAturPerfLprs", new StatsAttrInfo("aturLprs", "Dying Gasp", 1));
        attrMap.put("dorvovanAdslAtucPerfSuccessfulConnects", new StatsAttrInfo("atucPerfSuccessfulConnects", "Successful Connects", 1));
        attrMap.put("dorvovanAdslAtucPerfDisconnects", new StatsAttrInfo("atucDisconnects", "Disconnects", 1));
        attrMap.put("adslAtucPerfLols", new StatsAttrInfo("atucLols", "Loss of Link Failures", 1));
        attrMap.put("dorvovanAdslAtucPerfFastRetrains", new StatsAttrInfo("atucChanFastRetrains", "Fast Retrains", 1));
        attrMap.put("dorvovanAdslAtucPerfFastRetrainFailures", new StatsAttrInfo("atucChanFastRetrainFailures", "Fast Retrain Failures", 1));
        attrMap.put("adslAtucPerfInits", new StatsAttrInfo("atucInits", "Initialization Attempts", 1));
        attrMap.put("dorvovanAdslAtucPerfBackgroundErrorBlks", new StatsAttrInfo("atucChanBackgroundErrBlks", "Near End Background Errored Blocks", 1));
        attrMap.put("adslAtucChanCorrectedBlks", new StatsAttrInfo("atucChanCorrectedBlks", "Near End Corrected Blocks", 1));
        attrMap.put("adslAtucChanUncorrectBlks", new StatsAttrInfo("atucChanUncorrectBlks", "Near End Uncorrected Blocks", 1));
        attrMap.put("adslAtucChanReceivedBlks", new StatsAttrInfo("atucChanRxBlks", "Near End Received Blocks", 1));
        attrMap.put("adslAtucChanTransmittedBlks", new StatsAttrInfo("atucChanTxBlks", "Near End Transmitted Blocks", 1));
        attrMap.put("dorvovanAdslAtucPerfErrorInterleaved", new StatsAttrInfo("atucChanErrInterleave", "Near End Errors on Interleaved Buffer", 1));
        attrMap.put("dorvovanAdslAtucPerfErrorFast", new StatsAttrInfo("atucChanErrFast", "Near End Errors on Fast Buffer", 1));
        attrMap.put("dorvovanAdslAtucPerfFecCorrectedInterleaved", new StatsAttrInfo("atucChanFECCorrectedInterleave", "Near End FEC Corrections on Interleaved Buffer", 1));
        attrMap.put("dorvovanAdslAtucPerfFecCorrectedFast", new StatsAttrInfo("atucChanFECCorrectedFast", "Near End FEC Corrections on Fast Buffer", 1));
        attrMap.put("dorvovanAdslAtucPerfNonSESBlks", new StatsAttrInfo("atucChanNonSES", "Near End Non SES Blocks Received", 1));
        attrMap.put("adslAtucPerfESs", new StatsAttrInfo("atucEss", "Near End Errored Seconds", 1));
        attrMap.put("dorvovanAdslAtucPerfSECs", new StatsAttrInfo("atucElapseds", "Near End Elapsed Seconds", 1));
        attrMap.put("dorvovanAdslAtucPerfFECs", new StatsAttrInfo("atucFECs", "Near End Seconds with FECs", 1));
        attrMap.put("adslAtucPerfLofs", new StatsAttrInfo("atucLofs", "Near End Loss of Framing Failures", 1));
        attrMap.put("adslAtucPerfLoss", new StatsAttrInfo("atucLoss", "Near End Loss of Signal Failures", 1));
        attrMap.put("adslAtucPerfLprs", new StatsAttrInfo("atucLprs", "Near End Loss of Power Failures", 1));
        attrMap.put("dorvovanAdslAtucPerfSESs", new StatsAttrInfo("atucSESs", "Near End Severely Errored Seconds", 1));
        attrMap.put("dorvovanAdslAtucPerfUASs", new StatsAttrInfo("atucUASs", "Near End Unavailable Seconds", 1));
        attrMap.put("dorvovanAdslAtucPerfHiBERs", new StatsAttrInfo("atucHiBER", "Near End High BERs", 1));
        attrMap.put("dorvovanAdslAturPerfBackgroundErrorBlks", new StatsAttrInfo("aturChanBackgroundErrBlks", "Far End Background Errored Blocks", 1));
        attrMap.put("adslAturChanCorrectedBlks", new StatsAttrInfo("aturChanCorrectedBlks", "Far End Corrected Blocks", 1));
        attrMap.put("adslAturChanUncorrectBlks", new StatsAttrInfo("aturChanUncorrectBlks", "Far End Uncorrected Blocks", 1));
        attrMap.put("adslAturChanReceivedBlks", new StatsAttrInfo("aturChanRxBlks", "Far End Received Blocks", 1));
        attrMap.put("adslAturChanTransmittedBlks", new StatsAttrInfo("aturChanTxBlks", "Far End Transmitted Blocks", 1));
        attrMap.put("dorvovanAdslAturPerfErrorInterleaved", new StatsAttrInfo("aturChanErrInterleave", "Far End Errors on Interleaved Buffer", 1));
        attrMap.put("dorvovanAdslAturPerfErrorFast", new StatsAttrInfo("aturChanErrFast", "Far End Errors on Fast Buffer", 1));
        attrMap.put("dorvovanAdslAturPerfFecCorrectedInterleaved", new StatsAttrInfo("aturChanFECCorrectedInterleave", "Far End FEC Corrections on Interleaved Buffer", 1));
        attrMap.put("dorvovanAdslAturPerfFecCorrectedFast", new StatsAttrInfo("aturChanFECCorrectedFast", "Far End FEC Corrections on Fast Buffer", 1));
        attrMap.put("dorvovanAdslAturPerfNonSESBlks", new StatsAttrInfo("aturChanNonSES", "Far End Non SES Blocks Received", 1));
        attrMap.put("adslAturPerfESs", new StatsAttrInfo("aturEss", "Far End Errored Seconds", 1));
        attrMap.put("dorvovanAdslAturPerfSECs", new StatsAttrInfo("aturElapseds", "Far End Elapsed Seconds", 1));
        attrMap.put("dorvovanAdslAturPerfFECs", new StatsAttrInfo("aturFECs", "Far End Seconds with FECs", 1));
        attrMap.put("adslAturPerfLofs", new StatsAttrInfo("aturLofs", "Far End Loss of Framing Failures", 1));
        attrMap.put("adslAturPerfLoss", new StatsAttrInfo("aturLoss", "Far End Loss of Signal Failures", 1));
        attrMap.put("dorvovanAdslAturPerfSESs", new StatsAttrInfo("aturSESs", "Far End Severely Errored Seconds", 1));
        attrMap.put("dorvovanAdslAturPerfUASs", new StatsAttrInfo("aturUASs", "Far End Unavailable Seconds", 1));
        attrMap.put("dorvovanAdslAturPerfHiBERs", new StatsAttrInfo("aturHiBER", "Far End High BERs", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("Adsl_Physical_1_9", metaInfo);

        objOids = new ArrayList();
        objOids.add("ImaGroupCurrentEntry");
        // One source name and three current-interval attributes, keyed by ifIndex.
        metaInfo = new BulkStatsAttrMetaInfo("Ima_PhysicalGroup", objOids);
        attrMap = new Hashtable();
        attrMap.put("imaGroupCurrentUnavailSecs", new StatsAttrInfo("currUnavailSecs", "Current Unavailable Seconds", 1));
        attrMap.put("imaGroupCurrentNeNumFailures", new StatsAttrInfo("currNeNumFailures", "Current Near End Failures", 1));
        attrMap.put("imaGroupCurrentFeNumFailures", new StatsAttrInfo("currFeNumFailures", "Current Far End Failures", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("Ima_PhysicalGroup", metaInfo);

        objOids = new ArrayList();
        // Three source names: the Ethernet statistics table and the two standard interface tables.
        // They match the dot3Stats and if attribute keys below; the ifHC keys are the 64-bit
        // interface counters.
        objOids.add("Dot3StatsEntry");
        objOids.add("IfEntry");
        objOids.add("IfXEntry");
        metaInfo = new BulkStatsAttrMetaInfo("Ether_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("dot3StatsFCSErrors", new StatsAttrInfo("dot3StatsFCSErrors", "FCS Errors", 1));
        attrMap.put("dot3StatsFrameTooLongs", new StatsAttrInfo("dot3StatsFrameTooLongs", "Frames Too Long", 1));
        attrMap.put("ifLastChange", new StatsAttrInfo("ifLastChange", "Last Change", 1));
        attrMap.put("ifInDiscards", new StatsAttrInfo("ifInDiscards", "Received Discarded Cells", 1));
        attrMap.put("ifInErrors", new StatsAttrInfo("ifInErrors", "Received Errored Cells", 1));
        attrMap.put("ifOutDiscards", new StatsAttrInfo("ifOutDiscards", "Transmitted Discarded Cells", 1));
        attrMap.put("ifOutErrors", new StatsAttrInfo("ifOutErrors", "Transmitted Cells Not Transmitted", 1));
        attrMap.put("ifHCInOctets", new StatsAttrInfo("ifHCInOctets", "Received Bytes", 1));
        attrMap.put("ifHCInUcastPkts", new StatsAttrInfo("ifHCInUcastPkts", "Received Packets", 1));
        attrMap.put("ifHCInMulticastPkts", new StatsAttrInfo("ifHCInMulticastPkts", "Received Multicast Packets", 1));
        attrMap.put("ifHCInBroadcastPkts", new StatsAttrInfo("ifHCInBroadcastPkts", "Received Broadcast Packets", 1));
        attrMap.put("ifHCOutOctets", new StatsAttrInfo("ifHCOutOctets", "Transmitted Bytes", 1));
        attrMap.put("ifHCOutUcastPkts", new StatsAttrInfo("ifHCOutUcastPkts", "Transmitted Packets", 1));
        attrMap.put("ifHCOutMulticastPkts", new StatsAttrInfo("ifHCOutMulticastPkts", "Transmitted Multicast Packets", 1));
        attrMap.put("ifHCOutBroadcastPkts", new StatsAttrInfo("ifHCOutBroadcastPkts", "Transmitted Broadcast Packets", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("Ether_Physical", metaInfo);

        // LinkAgg_Physical gets no collections of its own. It is handed the Ethernet record's
        // objOids, attrMap and instAttr objects, so editing the Ethernet lists above also changes
        // what LinkAgg_Physical is built from.
        metaInfo = new BulkStatsAttrMetaInfo("LinkAgg_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("LinkAgg_Physical", metaInfo);

       // GPON stats
        objOids = new ArrayList();
        // Only the two interface tables and no dot3 source. The map below is therefore the
        // Ethernet map without its two dot3Stats entries: 13 attributes.
        objOids.add("IfEntry");
        objOids.add("IfXEntry");
        attrMap = new Hashtable();
        attrMap.put("ifLastChange", new StatsAttrInfo("ifLastChange", "Last Change", 1));
        attrMap.put("ifInDiscards", new StatsAttrInfo("ifInDiscards", "Received Discarded Cells", 1));
        attrMap.put("ifInErrors", new StatsAttrInfo("ifInErrors", "Received Errored Cells", 1));
        attrMap.put("ifOutDiscards", new StatsAttrInfo("ifOutDiscards", "Transmitted Discarded Cells", 1));
        attrMap.put("ifOutErrors", new StatsAttrInfo("ifOutErrors", "Transmitted Cells Not Transmitted", 1));
        attrMap.put("ifHCInOctets", new StatsAttrInfo("ifHCInOctets", "Received Bytes", 1));
        attrMap.put("ifHCInUcastPkts", new StatsAttrInfo("ifHCInUcastPkts", "Received Packets", 1));
        attrMap.put("ifHCInMulticastPkts", new StatsAttrInfo("ifHCInMulticastPkts", "Received Multicast Packets", 1));
        attrMap.put("ifHCInBroadcastPkts", new StatsAttrInfo("ifHCInBroadcastPkts", "Received Broadcast Packets", 1));
        attrMap.put("ifHCOutOctets", new StatsAttrInfo("ifHCOutOctets", "Transmitted Bytes", 1));
        attrMap.put("ifHCOutUcastPkts", new StatsAttrInfo("ifHCOutUcastPkts", "Transmitted Packets", 1));
        attrMap.put("ifHCOutMulticastPkts", new StatsAttrInfo("ifHCOutMulticastPkts", "Transmitted Multicast Packets", 1));
        attrMap.put("ifHCOutBroadcastPkts", new StatsAttrInfo("ifHCOutBroadcastPkts", "Transmitted Broadcast Packets", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        // The three GPON records are built only after the map and list are filled. They all share
        // these same three collection objects; only the record name and table key differ.
        metaInfo = new BulkStatsAttrMetaInfo("GponOlt_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("GponOlt_Physical", metaInfo);
        metaInfo = new BulkStatsAttrMetaInfo("GponOnu_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("GponOnu_Physical", metaInfo);
        metaInfo = new BulkStatsAttrMetaInfo("GponPort_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("GponPort_Physical", metaInfo);

        objOids = new ArrayList();
        objOids.add("IfEntry");
        objOids.add("IfXEntry");
        // Seven interface attributes whose labels speak of packets and octets, where the other
        // interface maps use cells and bytes.
        metaInfo = new BulkStatsAttrMetaInfo("BondedDsl_Physical", objOids);
        attrMap = new Hashtable();
        attrMap.put("ifInDiscards", new StatsAttrInfo("ifInDiscards", "Discarded Packets", 1));
        attrMap.put("ifInErrors", new StatsAttrInfo("ifInErrors", "Received Errored Packets", 1));
        attrMap.put("ifOutDiscards", new StatsAttrInfo("ifOutDiscards", "Discarded Transmit Packets", 1));
        attrMap.put("ifHCInOctets", new StatsAttrInfo("ifHCInOctets", "Received Octets", 1));
        attrMap.put("ifHCInUcastPkts", new StatsAttrInfo("ifHCInUcastPkts", "Received Packets", 1));
        attrMap.put("ifHCOutOctets", new StatsAttrInfo("ifHCOutOctets", "Transmitted Octets", 1));
        attrMap.put("ifHCOutUcastPkts", new StatsAttrInfo("ifHCOutUcastPkts", "Transmitted packets", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("BondedDsl_Physical", metaInfo);

        // N2NBond_Physical, EFMBond_Physical, BondedE1_Physical and BondedT1_Physical reuse the
        // BondedDsl_Physical collections, so editing these lists changes all five records.
        metaInfo = new BulkStatsAttrMetaInfo("N2NBond_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("N2NBond_Physical", metaInfo);

        metaInfo = new BulkStatsAttrMetaInfo("EFMBond_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("EFMBond_Physical", metaInfo);

        // getStatsMetaInfo answers BondedE1_Physical with the E1_Physical record, because that
        // alias branch runs before the direct lookup. BondedT1_Physical below likewise resolves to
        // DS1_Physical.
        metaInfo = new BulkStatsAttrMetaInfo("BondedE1_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("BondedE1_Physical", metaInfo);

        metaInfo = new BulkStatsAttrMetaInfo("BondedT1_Physical", objOids);
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("BondedT1_Physical", metaInfo);

        objOids = new ArrayList();
        objOids.add("AtmInterfaceTCEntry");
        // The standard interface counters plus an out-of-cell-delineation event counter, with one
        // ATM source name.
        metaInfo = new BulkStatsAttrMetaInfo("ATM_Logical", objOids);
        attrMap = new Hashtable();
        attrMap.put("atmInterfaceOCDEvents", new StatsAttrInfo("ifOCDEvents", "Out of Cell Delineation Events", 1));
        attrMap.put("ifLastChange", new StatsAttrInfo("ifLastChange", "Last Change", 1));
        attrMap.put("ifInDiscards", new StatsAttrInfo("ifInDiscards", "Received Discarded Cells", 1));
        attrMap.put("ifInErrors", new StatsAttrInfo("ifInErrors", "Received Errored Cells", 1));
        attrMap.put("ifOutDiscards", new StatsAttrInfo("ifOutDiscards", "Transmitted Discarded Cells", 1));
        attrMap.put("ifOutErrors", new StatsAttrInfo("ifOutErrors", "Transmitted Cells Not Transmitted", 1));
        attrMap.put("ifHCInOctets", new StatsAttrInfo("ifHCInOctets", "Received Bytes", 1));
        attrMap.put("ifHCInUcastPkts", new StatsAttrInfo("ifHCInUcastPkts", "Received Packets", 1));
        attrMap.put("ifHCInMulticastPkts", new StatsAttrInfo("ifHCInMulticastPkts", "Received Multicast Packets", 1));
        attrMap.put("ifHCInBroadcastPkts", new StatsAttrInfo("ifHCInBroadcastPkts", "Received Broadcast Packets", 1));
        attrMap.put("ifHCOutOctets", new StatsAttrInfo("ifHCOutOctets", "Transmitted Bytes", 1));
        attrMap.put("ifHCOutUcastPkts", new StatsAttrInfo("ifHCOutUcastPkts", "Transmitted Packets", 1));
        attrMap.put("ifHCOutMulticastPkts", new StatsAttrInfo("ifHCOutMulticastPkts", "Transmitted Multicast Packets", 1));
        attrMap.put("ifHCOutBroadcastPkts", new StatsAttrInfo("ifHCOutBroadcastPkts", "Transmitted Broadcast Packets", 1));
        instAttr = new ArrayList();
        instAttr.add("ifIndex");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("ATM_Logical", metaInfo);

        objOids = new ArrayList();
        objOids.add("DorvovanAtmStatsExtEntry");
        // A per-VCL record identified by three instance attributes: logicalIfIndex, vpi and vci.
        // getStatsMetaInfo folds the Aal2, Aal5 and Other VCL types onto this key.
        metaInfo = new BulkStatsAttrMetaInfo("Vcl_AtmEndPoint", objOids);
        attrMap = new Hashtable();
        attrMap.put("zhoneAtmStatsTotalFinalCLP0CellsRx", new StatsAttrInfo("totalFinalCLP0CellsRx", "Received Final CLP0 Cells", 3));
        attrMap.put("zhoneAtmStatsTotalFinalCLP1CellsRx", new StatsAttrInfo("totalFinalCLP1CellsRx", "Received Final CLP1 Cells", 3));
        attrMap.put("zhoneAtmStatsTotalFinalCLP0CellsTx", new StatsAttrInfo("totalFinalCLP0CellsTx", "Transmitted Final CLP0 Cells", 3));
        attrMap.put("zhoneAtmStatsTotalFinalCLP1CellsTx", new StatsAttrInfo("totalFinalCLP1CellsTx", "Transmitted Final CLP1 Cells", 3));
        instAttr = new ArrayList();
        instAttr.add("logicalIfIndex");
        instAttr.add("vpi");
        instAttr.add("vci");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("Vcl_AtmEndPoint", metaInfo);

        objOids = new ArrayList();
        objOids.add("DorvovanAtmStatsExtEntry");
        // Built with the name Vpl_AtmEndPoint but stored under AtmEndPoint, which is the key a
        // caller must pass. It has two instance attributes, logicalIfIndex and vpi, and eight
        // counters: the four from the VCL record plus initial and fabric cells in each direction.
        metaInfo = new BulkStatsAttrMetaInfo("Vpl_AtmEndPoint", objOids);
        attrMap = new Hashtable();
        attrMap.put("dorvovanAtmStatsTotalInitialCellsRx", new StatsAttrInfo("totalInitialCellsRx", "Received Initial Cells", 3));
        attrMap.put("dorvovanAtmStatsTotalFabricCellsRx", new StatsAttrInfo("totalFabricCellsRx", "Received Fabric Cells", 3));
        attrMap.put("zhoneAtmStatsTotalFinalCLP0CellsRx", new StatsAttrInfo("totalFinalCLP0CellsRx", "Received Final CLP0 Cells", 3));
        attrMap.put("zhoneAtmStatsTotalFinalCLP1CellsRx", new StatsAttrInfo("totalFinalCLP1CellsRx", "Received Final CLP1 Cells", 3));
        attrMap.put("dorvovanAtmStatsTotalInitalCellsTx", new StatsAttrInfo("totalInitialCellsTx", "Transmitted Initial Cells", 3));
        attrMap.put("dorvovanAtmStatsTotalFabricCellsTx", new StatsAttrInfo("totalFabricCellsTx", "Transmitted Fabric Cells", 3));
        attrMap.put("zhoneAtmStatsTotalFinalCLP0CellsTx", new StatsAttrInfo("totalFinalCLP0CellsTx", "Transmitted Final CLP0 Cells", 3));
        attrMap.put("zhoneAtmStatsTotalFinalCLP1CellsTx", new StatsAttrInfo("totalFinalCLP1CellsTx", "Transmitted Final CLP1 Cells", 3));
        instAttr = new ArrayList();
        instAttr.add("logicalIfIndex");
        instAttr.add("vpi");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("AtmEndPoint", metaInfo);

        objOids = new ArrayList();
        objOids.add("DorvovanIpSLAPathStatByCOSEntry");
        // getStatsMetaInfo maps IpSlaStaticPath onto this key. Its instances are identified by
        // actionIndex, rdIndex and targetIP rather than by an interface index.
        metaInfo = new BulkStatsAttrMetaInfo("IpSlaCosStats", objOids);
        attrMap = new Hashtable();
        attrMap.put("dorvovanIpSLAPathStatByCOSLastRTT", new StatsAttrInfo("byCosLastRtt", "By COS Last RTT", 1));
        attrMap.put("dorvovanIpSLAPathStatByCOSMinRTT", new StatsAttrInfo("byCosMinRtt", "By COS Minimum RTT", 1));
        attrMap.put("dorvovanIpSLAPathStatByCOSAvgRTT", new StatsAttrInfo("byCosAvgRtt", "By COS Average RTT", 1));
        attrMap.put("dorvovanIpSLAPathStatByCOSMaxRTT", new StatsAttrInfo("byCosMaxRtt", "By COS Maximum RTT", 1));
        attrMap.put("dorvovanIpSLAPathStatByCOSDroppedResp", new StatsAttrInfo("byCosDroppedResp", "By COS Dropped Resp", 1));
        instAttr = new ArrayList();
        instAttr.add("actionIndex");
        instAttr.add("rdIndex");
        instAttr.add("targetIP");
        metaInfo.setZmsAttrs(attrMap);
        metaInfo.setInstAttr(instAttr);
        statsMappingTable.put("IpSlaCosStats", metaInfo);

    }

    /**
     * Resolves a type name in two steps. A chain of string comparisons folds related names onto
     * one shared key, and any name outside the chain is used as the key itself. The result is null
     * for a null name or for a name with no entry. The record returned is the object held in the
     * table, not a copy.
     */
    public BulkStatsAttrMetaInfo getStatsMetaInfo(String objType) {
        // Runs before the null check; string concatenation prints a null objType as the text null.
        Debug.trace("ConfigService", 3, "BulkStatsAttrMapManager.getStatsMetaInfo() for " + objType);

        BulkStatsAttrMetaInfo statsMetaInfo = null;

        // Hashtable.get throws NullPointerException for a null key, so the null case must return
        // before any lookup.
        if (objType == null) {
            return null;
        }

        // related object types share one stats definition
        if (objType.equals("E1ATM_Physical") || objType.equals("E1_Physical") || objType.equals("BondedE1_Physical")) {
            // For example, E1ATM_Physical returns the record stored under E1_Physical, which has
            // seven attributes.
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("E1_Physical");
        } else if (objType.equals("T1ATM_Physical") || objType.equals("T1_Physical") || objType.equals("BondedT1_Physical") || objType.equals("DS1ATM_Physical") || objType.equals("DS1_Physical")) {
             // The chain is tested top to bottom and the first match wins. All five names here,
             // including BondedT1_Physical, get the five-attribute DS1_Physical record.
             statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("DS1_Physical");
        } else if (objType.equals("E3_Physical") || objType.equals("E3Unchannelized_Physical")) {
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("E3_Physical");
        } else if (objType.equals("T3_Physical") || objType.equals("T3Unchannelized_Physical")) {
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("T3_Physical");
        } else if (objType.equals("Aal2Vcl_AtmEndPoint") || objType.equals("Aal5Vcl_AtmEndPoint") || objType.equals("OtherVcl_AtmEndPoint")) {
            // The three VCL variants share the record keyed by logicalIfIndex, vpi and vci.
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("Vcl_AtmEndPoint");
        } else if (objType.equals("Vdsl_Physical")) {
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("DSL_Physical");
        } else if (objType.equals("SonetOc12_Physical")) {
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("SonetOC3_Physical");
        } else if (objType.equals("IpSlaStaticPath")) {
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("IpSlaCosStats");
        } else if (objType.equals("GponOlt_Physical")) {
            // The three GPON branches fetch the same key that the final direct lookup would, so
            // they give the same result it would.
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("GponOlt_Physical");
        } else if (objType.equals("GponOnu_Physical")) {
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("GponOnu_Physical");
        } else if (objType.equals("GponPort_Physical")) {
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get("GponPort_Physical");
        } else {
            // Every other name, such as Ether_Physical, LinkAgg_Physical, Adsl_Physical_1_9 or
            // AtmEndPoint, is looked up verbatim. A name with no key and no alias branch yields
            // null, because Hashtable.get returns null for a missing key.
            statsMetaInfo = (BulkStatsAttrMetaInfo) statsMappingTable.get(objType);
        }

        return statsMetaInfo;
    }

    /**
     * Passes the handle's type string to the lookup above, so the same folding and null rules
     * apply. A null handle returns null without calling it.
     */
    public BulkStatsAttrMetaInfo getStatsMetaInfo(EntityHandle handle) {
	if (handle != null) {
	    return (getStatsMetaInfo(handle.getTypeAsString()));
	} else {
	    return null;
	}
    }
}
