/*
 * After a line group entry is inserted, decides whether its line group also needs an ATM logical
 * entry or a T1 channel entry, and creates one when none exists yet. It looks up the physical
 * interface the entry refers to, learning the physical and card types that choose which logical
 * object, if any, is generated. The line group is read only when something may be created, and
 * each creation is guarded by a count query, so repeated entries in one group generate the logical
 * object once.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSLineGroupEntryAdapter extends CSEntityAdapter {

    public CSLineGroupEntryAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("LineGroupEntry"));
    }

    public CSLineGroupEntryAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * For MxBondedGshdsl and MalcGshdslBonded Cards, we do not
     * construct an ATMLogical entry
     * 
     */
    protected void postInsert(Connection conn, BaseData data, long rollBackId) throws Exception {

        // Stays null unless one of the two creation paths needs the line group.
        CSLineGroupData lgData = null;
        CSLineGroupEntryData lgeData = (CSLineGroupEntryData)data;
        // The entry's parent is the line group, whose parent is the device; the device handle
        // scopes all the later queries.
        EntityHandle lgHandle = lgeData.getEntityHandle().getParentHandle();
        EntityHandle devHandle = lgHandle.getParentHandle();

        // Get the Physical the entry refers to & its type
        CSPhysicalAdapter physicalAdapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("PhysicalAdapter");
        BaseFilter filter = new BaseFilter("Physical");
        filter.setQueryElement("instanceKey",lgeData.getPhysicalKey().getCurrentValueAsString());

        // The entry's physical key must match a physical under the device, since element 0 of the
        // list is read directly.
        CommonResponse resp = physicalAdapter.list(conn, filter, devHandle);
        CSPhysicalData physicalData = (CSPhysicalData)resp.getCommonResponseElement(0).getData();
        EntityHandle phyHandle = physicalData.getEntityHandle();
        EntityHandle cardHandle = phyHandle.getParentHandle();

        String physicalType = phyHandle.getTypeAsString();
        String cardType = cardHandle.getTypeAsString();

        // Forcing ATM components for these physical types
        boolean createATMLogical = false;
        // Only the physical types listed here select an ATM logical entry; any other type leaves
        // the flag false.
        if ((physicalType.equals("GBond_Physical")) ||
            (physicalType.equals("Adsl_Physical")) ||
            (physicalType.equals("DSL_Physical")) ||
            (physicalType.equals("SonetOC3_Physical")) ||
            (physicalType.equals("SonetOc12_Physical")) ||
            (physicalType.equals("T3Unchannelized_Physical")) ||
            (physicalType.equals("E3Unchannelized_Physical")) ||
            (physicalType.equals("Ima_PhysicalGroup")) ||
            (physicalType.equals("Aal5Proxy_Physical")) ||
            (physicalType.equals("Aal2Proxy_Physical")) ||
            (physicalType.equals("DspProxy_Physical")) ||
            (physicalType.equals("CellRelayProxy_Physical")) ||
            (physicalType.equals("Onu_Physical")) ||
            (physicalType.equals("OltOnu_Physical")) ||
            (physicalType.equals("E1ATM_Physical")) ||
            (physicalType.equals("T1ATM_Physical"))) {
            createATMLogical = true;
        }


        // do not want to instantiate an ATM Logical Entity for
        // MxBondedGshdsl or MalcGshdslBonded cards
        if ((cardType.equals("MalcGshdslBonded_Card")) ||
            (cardType.equals("MxBondedGshdsl_Card"))) {
            // This card check runs after the physical check, so these two card types override any
            // physical type and never get an ATM logical entry.
            createATMLogical = false;
        }
            
        // A T3 physical gets its LineEntry attached to a T1Channel entry
        boolean createT1Channel = false;
        // T3_Physical is not in the ATM list, so at most one of the two flags is set for any
        // entry.
        if (physicalType.equals("T3_Physical")) {
            createT1Channel = true;
        }
            
        // Fetch the line group when a logical entry may be needed
        if (createATMLogical || createT1Channel) {
            BaseAdapter lgAdapter = DSMetaOper.getAdapter("LineGroupAdapter");
            filter = new BaseFilter("LineGroup");
            // An empty LineGroup filter with the line group's own handle fetches that group,
            // giving its ifIndex and instance key.
            CommonResponseElement rspElem = lgAdapter.get(conn,filter,lgHandle);
            lgData = (CSLineGroupData)rspElem.getData();
        }

        // get the samely oriented Logical entry, if not present, create one.
        if (createATMLogical) {
            CSLogicalAdapter logicalAdapter = (CSLogicalAdapter)DSMetaOper.getAdapter("ATMLogicalAdapter");
            filter = new BaseFilter("ATM_Logical");
            filter.setQueryElement("lineGroupKey",lgData.getInstanceKey().getCurrentValueAsString());
            // Counts ATM logicals under the device already tied to this line group key; one is
            // generated only when the count is zero.
            int count = logicalAdapter.getCount(conn, filter,devHandle);
            if (count == 0) {
            // Generates from the ATM logical default template, passing the group's ifIndex, its
            // instance key and the physical's type string.
            logicalAdapter.autoGenerate(conn, data, rollBackId,
                                        "ATM_LogicalTemplate","ATM Logical Default",
                                        lgData.getIfIndex().getCurrentValue(),
                                        lgData.getInstanceKey().getCurrentValue(),
                                        phyHandle.getTypeString(),1);
            } 
        }

        if (createT1Channel) {
            CSLogicalAdapter logicalAdapter = (CSLogicalAdapter)DSMetaOper.getAdapter("T1ChannelAdapter");
            filter = new BaseFilter("T1_Channel");
            filter.setQueryElement("lineGroupKey",lgData.getInstanceKey().getCurrentValueAsString());
            int count = logicalAdapter.getCount(conn, filter,devHandle);
            if (count == 0) {
            // Same pattern as the ATM case, but with the T1 channel template and 28 as the final
            // argument instead of 1.
            logicalAdapter.autoGenerate(conn, data, rollBackId,
                                        "T1_ChannelTemplate","T1 Channel Default",
                                        lgData.getIfIndex().getCurrentValue(),
                                        lgData.getInstanceKey().getCurrentValue(),
                                        phyHandle.getTypeString(),28);
                                    
            } 
        }
    }
}
