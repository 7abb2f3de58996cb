/*
 * Base class for host-style IP adds over a physical interface rather than an AAL5 VCL. Subclasses
 * fill the entities through initEntities, which is called from the protected constructor or from
 * init after oper is set. createNearEndIp stacks the local IP on the physical entity's logical
 * entity and builds its name from the physical port. It then assigns an ifIndex and writes the IP
 * to the database and the device. addFarEndIp and setNameAndGroupForFarEndIp handle far-end IPs
 * named after the host entity, and farIp is kept across calls.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;

public abstract class AddIpHostOetherHandler extends AddIpOetherHandler {

    protected IpEntity floatingIp;
    protected IpEntity farIp;

    public AddIpHostOetherHandler() {
    }

    protected AddIpHostOetherHandler(TransactionOper oper, CSIpHostData ipf) {
        this.oper = oper;
        initEntities(ipf);
    }

    @Override
    public void init(TransactionOper oper, CSEntityData data) {
        this.oper = oper;
        initEntities((CSIpHostData) data);
    }

    protected abstract void initEntities(CSIpHostData data);

    protected boolean hasMatchedFloating() {
        return floatingIp != null;
    }

    /**
     * Create near end IP.
     */
    protected void createNearEndIp() {
        // create near end IP
        IpEntity nearEndIp = getIpEntity();

        nearEndIp.stackBind(phy.getLgEntity());

        // VPI and VCI are copied onto the IP only for VDSL or Ethernet physical types; any other
        // type keeps the values the IP already has.
        boolean isVdsl2 = "Vdsl_Physical".equals(phy.getData().getTypeAsString());
        boolean isEther = "Ether_Physical".equals(phy.getData().getTypeAsString());

        CSIpLogicalData ipLogicalData = nearEndIp.getIp();

        if (isVdsl2 || isEther) {
            ipLogicalData.setVpi(this.vdslVpi);
            ipLogicalData.setVci(this.vdslVci);
        }

        nearEndIp.getIp().setVlanId(((CSIpHostData) curData).getVlanId());
        nearEndIp.getIp().setStagId(((CSIpHostData) curData).getSlanId());

        String name = phy.getLgEntity().getData().getName().getCurrentValue();
        ZString phyName = phy.getData().getName();
        String phyType = ((CSPhysicalData) phy.getData()).getIfTypeString();

        // Name choice: a logical name containing "Line Group" is replaced by the interface name
        // plus the interface type. Otherwise a non-empty physical name plus the type is used. If
        // neither applies, the logical entity's name stays.
        if (name != null && name.indexOf("Line Group") > -1) {
            name = new StringBuffer().append(phy.getInterface().getName().getCurrentValue()).append("-").append(phyType)
                    .toString();
        } else if (phyName != null && phyName.getCurrentValue().length() > 0) {
            name = new StringBuffer().append(phyName.getCurrentValueAsString()).append("-").append(phyType).toString();
        }

        // Suffixes are then added: "-vpi-vci" when either value is non-zero, followed by "-vlan"
        // when the VLAN is positive. Example: base "p1-eth" with VPI 0, VCI 35 and VLAN 200 gives
        // "p1-eth-0-35-200".
        if (vdslVpi != 0 || vdslVci != 0) {
            name = new StringBuffer().append(name).append("-").append(vdslVpi).append("-").append(vdslVci).toString();
        }

        int vlanId = nearEndIp.getIp().getVlanId().getCurrentValue();
        if (vlanId > 0) {
            name = new StringBuffer().append(name).append("-").append(vlanId).toString();
        }

        nearEndIp.getIp().setName(name);

        // The name is set on the data before the writes and applied again through updateName
        // afterwards.
        nearEndIp.setIfIndex();
        nearEndIp.addToDB();
        nearEndIp.addToDevice();
        nearEndIp.updateName(name);

        // notify the IP
        oper.addNotifyEvent(entity.getData(), ZMSRequestTypes.ADD);
    }

    /**
     * Adds far IP to the transaction
     */
    protected void addFarEndIp(CSIpLogicalData ip) {
        ip.setVlanId(((CSIpHostData) curData).getVlanId());
        ip.setStagId(((CSIpHostData) curData).getSlanId());
        // A second call reuses the existing far entity and gives it the new data.
        if (farIp == null) {
            farIp = new IpEntity(oper, ip);
        } else {
            farIp.setData(ip);
        }

        farIp.setIfIndex();
        farIp.addToDB();
        farIp.addToDevice();
        String name = null;
        // The far IP name is the host name plus the ifIndex, so setIfIndex must run before this
        // line.
        name = new StringBuffer().append(entity.getData().getName().getCurrentValue()).append("-")
                .append(farIp.getIp().getIfIndex().getCurrentValue()).toString();
        farIp.updateName(name);

        oper.addNotifyEvent(ip, ZMSRequestTypes.ADD);
    }

    protected CSIpHostData getIpHost() {
        return (CSIpHostData) curData;
    }

    protected void setNameAndGroupForFarEndIp() {

        String name = null;
        // Unlike the name built in addFarEndIp, this one inserts the VLAN when it is positive.
        if (farIp.getIp().getVlanId().getCurrentValue() > 0) {
            name = new StringBuffer().append(entity.getData().getName().getCurrentValue()).append("-")
                    .append(farIp.getIp().getVlanId().getCurrentValue()).append("-")
                    .append(farIp.getIp().getIfIndex().getCurrentValue()).toString();
        } else {
            name = new StringBuffer().append(entity.getData().getName().getCurrentValue()).append("-")
                    .append(farIp.getIp().getIfIndex().getCurrentValue()).toString();
        }

        farIp.getIp().setName(name);
        farIp.getIp().setSubnetGroup(getIpHost().getSubnetGroup());
    }

    /**
     * Always reports success and returns the current IP data.
     */
    @Override
    public CommonResponseElement getResponseElement() {
        OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        return new CommonResponseElement(status, this.curData);
    }
}
