/*
 * Adds an IP interface carried over an ATM AAL5 VCL. When built from interface data, initEntities
 * first creates the IP entity from a static-IP template, then chooses how to reach a VCL. On newer
 * devices it stacks the IP on an existing VCL that matches the VPI/VCI; otherwise it prepares an
 * AAL5 or proxy handler that creates one. validate checks the IP with IpOatmValidator, then checks
 * the AAL5 handler if one exists. doExecute runs that handler, binds the IP to its VCL, writes the
 * IP to the database and device, names it, and queues an add notification.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.AddAal5ProxyVclHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.AddAal5VclHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.DefaultAal5VclHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.IpOatmValidator;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddIpOatmHandler extends IpOatmHandler {

    public AddIpOatmHandler() {
    }

    public AddIpOatmHandler(TransactionOper oper, CSIpInterfaceData ipf) {
        this.oper = oper;
        initEntities(ipf);
        // The physical entity is built after initEntities and is passed to the validator in
        // validate.
        phy = new PhyEntity(this.oper, ipf.getPhysical());
    }

    public AddIpOatmHandler(TransactionOper oper, CSIpLogicalData ip) {
        this.oper = oper;
        // Leaves setup of the entity to init with the logical data; this constructor builds no
        // physical entity itself.
        init(oper, ip);
    }

    protected void initEntities(CSIpInterfaceData ipf) {
        createIpEntity(ipf);
        createAal5Handler(ipf);
    }

    @Override
    public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        getExceptionHandler().setRollback(true);

        // A null aal5 means the IP was already stacked on an existing VCL, or no handler was
        // prepared. In that case a default handler is built from the IP data so that a base name
        // is available for naming.
        if (aal5 != null){
            aal5.doExecute();
            getIpEntity().stackBind(aal5.getVclForLogical());
        }else {
            aal5 = new DefaultAal5VclHandler(oper, (CSIpLogicalData)curData);
        }

        getIpEntity().setIfIndex();
        getIpEntity().addToDB();
        getIpEntity().addToDevice();

        // From version 1.8 on, the name comes from the VCL base name; older devices use
        // synchronizeName instead.
        if (getIpEntity().getDeviceEntity().compareSwVersionTo(ZMSDeviceVersions.VERSION_1_8) >= 0) {
            String name = aal5.getLogicalBaseName();
            // a "voip" IP gets "voip-" prefixed to the base name
            if(getIpEntity().getIp().getName().getCurrentValue().equals("voip")){
                name = "voip-"+name;
            }

            if (getIpEntity().getData() instanceof CSIpLogicalData) {

                CSIpLogicalData ipLogicalData = (CSIpLogicalData)getIpEntity().getData();
                int serverEnable = ipLogicalData.getDhcpServerEnable().getCurrentValue();
                String addr = ipLogicalData.getAddr().getCurrentValueAsString();

                if (serverEnable == 2 && addr.equals("0.0.0.0")) {
                    // Unnumbered IP: append the VLAN id (if set) and the ifIndex to the name.
                    if (ipLogicalData.getVlanId().getCurrentValue() > 0) {
                        name = name + "-" + ipLogicalData.getVlanId().getCurrentValue() + "-" + ipLogicalData.getIfIndex().getCurrentValueAsString();
                    } else {
                        name = name + "-" + ipLogicalData.getIfIndex().getCurrentValueAsString();
                    }
                } else {
                    if(ipLogicalData.getVlanId().getCurrentValue() > 0) {
                        name = name + "-" + ipLogicalData.getVlanId().getCurrentValue();
                    }
                }
            }

            getIpEntity().updateName(name);
        } else {
            getIpEntity().synchronizeName();
        }

        oper.addNotifyEvent(getIpEntity().getData(), ZMSRequestTypes.ADD);
    }

    @Override
    public void validate() throws ValidationException {
        // aal5 may be null here when an existing VCL was reused.
        IpOatmValidator validator = new IpOatmValidator(getIpEntity(), aal5, phy);
        validator.addValidate();
        if (aal5 != null){
            aal5.validate();
        }
    }

    protected final void createAal5Handler(CSIpInterfaceData ipf){
        /*
         * First try to reuse an existing VCL with the same VPI/VCI
         */
        if(!isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_1_13)) {
            CSIpInterfaceData ipIfData = ipf;
            // The lookup uses the device, VPI, VCI and the physical port's line group. On devices
            // older than 1.13, this reuse step is skipped.
            CSVclAtmEndPointData vcl=VclEndPointEntity.loadAtmVclByVpiVci(oper,
                    getIpEntity().getDevHandle(),
                    ipIfData.getAtmVcl().getVpi().getCurrentValue(),
                    ipIfData.getAtmVcl().getVci().getCurrentValue(),
                    ipIfData.getPhysical().getLineGroupId().getCurrentValue());

            // Clearing aal5 means doExecute creates no VCL and validate skips the handler's own
            // check.
            if (vcl != null) {
                getIpEntity().stackBind(vcl);
                aal5 = null;
                return;
            }
        }

        // An AAL5 VCL (object name Aal5VclAtmEndPoint) gets the AAL5 handler; any other VCL kind
        // takes the proxy branch, whose handler reads it as an other-VCL.
        if (ipf.getAtmVcl().getObjectName().indexOf("Aal5") >= 0){
            aal5 = new AddAal5VclHandler(oper, ipf);
            // A positive maximum video stream count marks the new VCL handler for video, in both
            // branches.
            if (ipf.getMaxVideoStreams() > 0){
                ((AddAal5VclHandler) aal5).setVideo(true);
            }
        }else {
            aal5 = new AddAal5ProxyVclHandler(oper, ipf);
            if (ipf.getMaxVideoStreams() > 0){
                ((AddAal5ProxyVclHandler) aal5).setVideo(true);
            }

        }
    }

    private void createIpEntity(CSIpInterfaceData ipf) {
        // The entity starts with no data because it is needed first to load the template; it
        // receives the filled data at the end.
        entity = new IpEntity(oper, null);

        CSIpLogicalData ip;

        // Request values overwrite the template's fields. ipAddrDynamic and dhcpServerEnable are
        // copied only when present; otherwise the template's values stay.
        ip = (CSIpLogicalData) getIpEntity().getTemplateData("Ip_LogicalTemplate", "Static Ip Logical Default");
        ip.setAddr(ipf.getIp().getAddr().getCurrentValue());
        ip.setNetMask(ipf.getIp().getNetMask().getCurrentValue());
        ip.setBcastAddr(ipf.getIp().getBcastAddr().getCurrentValue());
        ip.setVlanId(ipf.getIp().getVlanId().getCurrentValue());
        ip.getEntityHandle().setParentHandle(ipf.getDeviceHandle());
        ip.getEntityHandle().setGroupId(ipf.getDeviceHandle().getGroup());
        ip.setMcastControlList(ipf.getMcastControlLists());
        ip.setMaxVideoStreams(ipf.getMaxVideoStreams());
        ip.setEgressFilterId(ipf.getIp().getEgressFilterId().getCurrentValue());
        ip.setIngressFilterId(ipf.getIp().getIngressFilterId().getCurrentValue());
        ip.setVlanCOS(ipf.getIp().getVlanCOS().getCurrentValue());
        ip.setTosOption(ipf.getIp().getTosOption().getCurrentValue());
        ip.setTosCOS(ipf.getIp().getTosCOS().getCurrentValue());

        if (ipf.getIp().getIpAddrDynamic() != null) {
            ip.setIpAddrDynamic(ipf.getIp().getIpAddrDynamic().getCurrentValue());
        }

        if (ipf.getIp().getDhcpServerEnable() != null) {
            ip.setDhcpServerEnable(ipf.getIp().getDhcpServerEnable().getCurrentValue());
        }
        ip.setStagCos(ipf.getIp().getStagCos().getCurrentValue());
        ip.setStagId(ipf.getIp().getStagId().getCurrentValue());
        ip.setStagTpId(ipf.getIp().getStagTpId().getCurrentValue());
        ip.setSSP(ipf.getSSP());

        // curData must be set here, because doExecute reads it as the IP's logical data when
        // building the default handler.
        entity.setData(ip);
        curData = ip;
    }
}
