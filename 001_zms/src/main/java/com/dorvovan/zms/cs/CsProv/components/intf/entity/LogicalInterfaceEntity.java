/*
 * Base entity for logical interfaces stacked on a line group, either through an ATM VCL or
 * directly on the line group. The stackBind overloads copy VPI, VCI, line group id and key, and a
 * lower ifIndex into the shared CSLogicalInterface data. Binding to a line group also caches that
 * LgEntity, so getLgEntity need not reload it. The static helpers query the Ip_Logical and
 * Bridge_Logical types with one filter whose type is switched between the queries. checkCompatible
 * compares this interface against such a list to reject a clashing address, VLAN and S-tag
 * combination.
 */
package com.dorvovan.zms.cs.CsProv.components.intf.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLogicalInterface;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.ArrayList;

/**
 * The class is an abstract base class of all interface who support multiplex a
 * line group
 * 
 */

public abstract class LogicalInterfaceEntity extends InterfaceEntity {
    /**
     * Line group this interface sits on; set by stackBind(LgEntity) or lazily loaded by
     * getLgEntity, and null until one of them runs.
     */
    private LgEntity lgEntity = null;

    protected LogicalInterfaceEntity() {
        super();
    }

    protected LogicalInterfaceEntity(TransactionOper oper, CSLogicalInterface data) {
        super(oper, (CSInterfaceData) data);
    }

    public CSLogicalInterface getLogicalInterface() {
        // The constructor stores a CSLogicalInterface as data, so this cast holds for entities
        // built through it.
        return (CSLogicalInterface) data;
    }

    /**
     * Binds this logical interface onto a lower VCL.
     * 
     * @param vcl
     */
    public final void stackBind(VclEndPointEntity vcl){
        CSLogicalInterface logIntf = getLogicalInterface();
        logIntf.setVpi(vcl.getVclEndPoint().getVpi().getCurrentValue());
        logIntf.setVci(vcl.getVclEndPoint().getVci().getCurrentValue());
        logIntf.setLineGroupId(vcl.getVclEndPoint().getLineGroupId().getCurrentValue());
        logIntf.setLineGroupKey(vcl.getVclEndPoint().getLineGroupKey().getCurrentValue());
        // The VCL's parent entity data must be a CSATMLogicalData, otherwise a ClassCastException
        // is thrown; its logicals lower ifIndex becomes this interface's lower ifIndex.
        CSATMLogicalData atm = (CSATMLogicalData)vcl.getParent().getData();
        logIntf.setLowerIfIndex(atm.getLogicalsLowerIfIndex());
    }

    /**
     * Same binding as the entity overload, but from raw VCL data, so the ATM parent is fetched
     * from the database by the VCL's parent handle instead of through the entity tree.
     */
    public final void stackBind(CSVclAtmEndPointData vcl){
        CSLogicalInterface logIntf = getLogicalInterface();
        logIntf.setVpi(vcl.getVpi().getCurrentValue());
        logIntf.setVci(vcl.getVci().getCurrentValue());
        logIntf.setLineGroupId(vcl.getLineGroupId().getCurrentValue());
        logIntf.setLineGroupKey(vcl.getLineGroupKey().getCurrentValue());
        CSATMLogicalData atmData = (CSATMLogicalData)getEntityFromDB(vcl.getEntityHandle().getParentHandle());
        logIntf.setLowerIfIndex(atmData.getLogicalsLowerIfIndex());
    }
    
    /**
     * This binds this logical interface directly onto a line group.
     * 
     * @param lg
     */
    public final void stackBind(LgEntity lg){
        // Cached so that a later getLgEntity returns this instance without a database lookup.
        this.lgEntity = lg;
        CSLogicalInterface logIntf = getLogicalInterface();
        // use default as VCL (0, 0)
        logIntf.setVpi(0);
        logIntf.setVci(0);
        logIntf.setLineGroupId(lg.getLgData().getLineGroupIndex().getCurrentValue());
        logIntf.setLineGroupKey(lg.getLgData().getInstanceKey().getCurrentValue());
        // In lg case, vpi/vci is not available, so use the lg index value
        // as lower ifIndex
        logIntf.setLowerIfIndex(lg.getLgData().getLineGroupIndex().getCurrentValue());
    }

    /**
     * Returns true as soon as the Ip_Logical query yields a non-null result; Bridge_Logical is
     * queried only when the IP query returns null.
     */
    public static final boolean isLogicalExist(TransactionOper oper,
            DeviceHandle devHandle, int lgId, int vpi, int vci){
        boolean retValue = false;
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("lineGroupId", "" + lgId);
        filter.setQueryElement("vpi", "" + vpi);
        filter.setQueryElement("vci", "" + vci);
        BaseData[] retData = listFromDB(oper, devHandle, filter);
        if (retData != null)
            retValue = true;
        else {
            // The same filter object is reused with only its type changed, so the lgId, vpi and
            // vci criteria carry over.
            filter.setType("Bridge_Logical");
            retData = listFromDB(oper, devHandle, filter);
            if (retData != null)
                retValue = true;
        }
        return retValue;
    }

    /**
     * Collects IP logicals first and bridge logicals after them; returns null rather than an empty
     * array when neither query matches, so callers must check for null.
     */
    public static final LogicalInterfaceEntity[] findAll(TransactionOper oper,
            DeviceHandle devHandle, int lgId, int vpi, int vci){
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("lineGroupId", "" + lgId);
        filter.setQueryElement("vpi", "" + vpi);
        filter.setQueryElement("vci", "" + vci);
        BaseData[] ipList = listFromDB(oper, devHandle, filter);
        filter.setType("Bridge_Logical");
        BaseData[] bridgeList = listFromDB(oper, devHandle, filter);
        ArrayList logicals = new ArrayList();
        int idx = 0;
        if (ipList != null)
            for (idx = 0; idx < ipList.length; idx++)
                logicals.add(new IpEntity(oper, (CSIpLogicalData) ipList[idx]));
        if (bridgeList != null)
            for (idx = 0; idx < bridgeList.length; idx++)
                logicals.add(new BridgeEntity(oper,
                        (CSBridgeLogicalData) bridgeList[idx]));
        int numIf = logicals.size();
        if (numIf == 0)
            return null;
        return (LogicalInterfaceEntity[]) logicals
                .toArray(new LogicalInterfaceEntity[numIf]);
    }

    /**
     * @return whether this layer supports multiplexing
     */

    public abstract boolean isSharable();

    public void checkCompatible(LogicalInterfaceEntity[] logicalList)
            throws ValidationException{
        CSLogicalInterface myLogicalIntf = getLogicalInterface();
        int myVlanId = myLogicalIntf.getVlanId().getCurrentValue();
        int vlanId = -1;
        int mySlanId = myLogicalIntf.getStagId().getCurrentValue();
        int slanId = -1;
        String myAddr = "0.0.0.0";
        if (myLogicalIntf instanceof CSIpLogicalData)
            myAddr = ((CSIpLogicalData) myLogicalIntf).getAddr()
                    .getCurrentValue();
        for (int i = 0; i < logicalList.length; i++) {
            vlanId = (logicalList[i]).getLogicalInterface().getVlanId()
                    .getCurrentValue();
            slanId = (logicalList[i]).getLogicalInterface().getStagId()
                    .getCurrentValue();
            CSLogicalInterface logicalIntf = (logicalList[i])
                    .getLogicalInterface();
            String addr = "0.0.0.0";
            if (logicalIntf instanceof CSIpLogicalData)
                addr = ((CSIpLogicalData) logicalIntf).getAddr()
                        .getCurrentValue();
            vlanId = (logicalList[i]).getLogicalInterface().getVlanId()
                    .getCurrentValue();
            slanId = (logicalList[i]).getLogicalInterface().getStagId()
                    .getCurrentValue();
            if (!myAddr.equals("0.0.0.0") && myAddr.equals(addr)
                    && myVlanId == vlanId && mySlanId == slanId)
                throw new ValidationException("CS_DUPLICATE_VLAN_SLAN_ERROR");
        }

    }

    /**
     * Loads the line group by the stored lineGroupId on first use, wraps it in a new LgEntity and
     * caches it for later calls.
     */
    public LgEntity getLgEntity(){
        if (lgEntity == null) {
            CSLineGroupData lg = LgEntity.loadLgByLgId(transOper,
                    getDevHandle(), getLogicalInterface().getLineGroupId()
                            .getCurrentValue());
            lgEntity = new LgEntity(transOper, lg);
        }
        return lgEntity;
    }
}
