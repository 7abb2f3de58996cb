package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclPhyData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmLogicalEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.OtherVclEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VcCrossConnEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This class handles the "add" operation on AAL5 Proxy PVC.
 */
public class AddAal5ProxyVclHandler extends Aal5ProxyVclHandler {
    /* A variable indicating if the multicast support is enabled or not */
    boolean video = false;


    /**
     * Default constructor.
     */
    public AddAal5ProxyVclHandler() {
    }

    /**
     * Creates the entities for VCL cross connections, VCL on the proxy port, VCLs off the proxy. 
     * @param oper sets the oper
     * @param ipIf sets the data
     */
    public AddAal5ProxyVclHandler(TransactionOper oper, CSVclPhyData ipIf) {
        // All entity setup happens in init, so this constructor needs a usable oper and data.
        init(oper, ipIf);
    }

    /**
     * Does what is required to create the VCL. 
     * It provisions the VCLs and the cross-connection if the cross-connection is not yet provisioned.
     */
    public final void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        // Work only happens for a new cross-connection; a loaded, already provisioned one is left
        // as is, making a repeat add a no-op.
        if (!xConn.isProvisioned()) {
            // End points are provisioned first because the cross-connection refers to them.
            provisionVCLs();
            // The index is fetched before the add so the database and device records carry the
            // same index.
            xConn.loadCrossConnIndex();
            setXConnName();
            xConn.addToDB();
            xConn.addToDevice();
            // Runs last so the end points can be updated with the cross-connection that now
            // exists.
            xConn.updateEndPts();
        }
    }
    
    /**
     * Loads the ATM logical of the proxy port on the device.
     */
    private void loadProxyAtm() {
        // The proxy port is looked up on the same device as the data being provisioned.
        DeviceHandle devHandle = (DeviceHandle) curData.getEntityHandle().getHandle("Device");

        CSPhysicalData phy = PhyEntity.loadProxyPhy(oper, devHandle);
        // A device without a proxy port cannot host a proxy PVC, so the add stops here.
        if (phy == null) {
            throw new CommandException("CS_NO_AAL5_PROXY",
                    "There is no all5 proxy port in this device", null);
        }
        // The proxy port's line group id identifies the ATM logical that carries the trunk side
        // VCLs.
        proxyAtm = AtmLogicalEntity.loadAtmByLgId(oper, devHandle,
                phy.getLineGroupId().getCurrentValue());
        if (proxyAtm == null) 
            throw new CommandException("CS_OPER_ERROR",
                    "Could not find atm @lgId=" + phy.getLineGroupId().getCurrentValue(), null);

    }

    /**
     * Creates the cross-connection entities for a proxy PVC.
     */
    protected void createXConnEntity() {
        // Loaded only once; initTrunkSide needs proxyAtm to be set.
        if (proxyAtm == null)
            loadProxyAtm();
        xConn = VcCrossConnEntity.createVcConnEntity(oper, proxyAtm.getDevHandle());
        // The line side goes first; both sides need xConn, which is created just above.
        initLineSide();
        initTrunkSide();

    }

    /**
     * Initializes the entities, both VCL and the cross-connection.<br>
     * Loads the existing cross-connection if the VCL has one; otherwise creates a new one.
     */
    protected void initEntities() {
        CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData) ((CSVclPhyData) curData).getAtmVcl();
        // A positive cross-connection id means the VCL is already cross-connected, so that
        // connection is reused rather than created again.
        if (vcl.getCrossConnId().getCurrentValue() > 0) 
            loadXConnEntityByVcl(1, vcl);
        else 
            createXConnEntity();

    }

    /**
     * Creates and inits to the VCL object, which actually represents the logical VCL.<br>
     * Gets the AtmLogicalEntity, create a new VCL.<p>
     */
    public void initLineSide() {
        CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData) ((CSVclPhyData) curData).getAtmVcl();
        VclEndPointEntity vclEnt = new OtherVclEntity(oper, vcl);

        // An already provisioned VCL is used as is; otherwise a new one is built on the line side
        // ATM logical with values copied from the request.
        if (!vclEnt.isProvisioned()) {
            int lgId = ((CSVclPhyData) curData).getPhysical().getLineGroupId().getCurrentValue();
            AtmLogicalEntity lineAtm = AtmLogicalEntity.loadAtmByLgId(oper, xConn.getDevHandle(), lgId);
            // Throws if no ATM logical matches the line group id, because lineAtm is used without
            // a null check.
            vclEnt = lineAtm.createVcl(4);
            CSOtherVclAtmEndPointData newVcl = (CSOtherVclAtmEndPointData) vclEnt.getData();
            newVcl.setVpi(vcl.getVpi().getCurrentValue());
            newVcl.setVci(vcl.getVci().getCurrentValue());
            newVcl.setRxTrafficDescrIndex(vcl.getRxTrafficDescrIndex().getCurrentValue());
            newVcl.setTxTrafficDescrIndex(vcl.getTxTrafficDescrIndex().getCurrentValue());
            // The OLT traffic container is optional, so it is copied only when present.
            if (vcl.getOltTrafficContainerIndex()!= null)
                newVcl.setOltTrafficContainerIndex(vcl.getOltTrafficContainerIndex().getCurrentValue());
            newVcl.setEncapsType(vcl.getEncapsType().getCurrentValue());
        } 
        xConn.setLineEndPt(vclEnt);
    }

    /**
     * Creates and initializes the proxy side PVC.<br>
     */
    public void initTrunkSide() {
        CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData) ((CSVclPhyData) curData).getAtmVcl();
        VclEndPointEntity vclEnt = proxyAtm.createVcl(4);
        CSOtherVclAtmEndPointData newVcl = (CSOtherVclAtmEndPointData) vclEnt.getData();
        // The trunk VCI is not taken from the request; the next free VCI on the proxy port is used
        // instead.
        vclEnt.setToNextAvialVci();
        // it is a proxy PVC with traffic direction in opposite way
        newVcl.setRxTrafficDescrIndex(vcl.getTxTrafficDescrIndex().getCurrentValue());
        // Rx and Tx are swapped, so traffic received on the line side is sent on the proxy side
        // and the reverse.
        newVcl.setTxTrafficDescrIndex(vcl.getRxTrafficDescrIndex().getCurrentValue());
        newVcl.setEncapsType(vcl.getEncapsType().getCurrentValue());
        if (vcl.getOltTrafficContainerIndex()!= null)
            newVcl.setOltTrafficContainerIndex(vcl.getOltTrafficContainerIndex().getCurrentValue());
        xConn.setTrunkEndPt(vclEnt);
    }

    /**
     * For video, validates that no video VCL exists yet on the local VCL.
     */
    public final void validate() throws ValidationException {
        if (video) {
            // Requires the cross-connection and its line end point to be set up, because
            // getLocalVcl returns null otherwise.
            int count = getLocalVcl().getVideoVclCount();
            if (count > 0)
                throw new ValidationException("CS_P2MPLEAF_VCL_EXISTS_ERROR");
        }
    }

    /**
     * Sets the data.
     * @param vclPhy sets the data
     */
    public void setData(CSVclPhyData vclPhy) {
        super.setData(vclPhy);
    }
    
    /**
     * Sets the cross-connection name, built from the line side VCL.
     */
    private void setXConnName() {
        VclEndPointEntity vcl = (VclEndPointEntity) xConn.getLineEndPt();
        // The name is built from the parent name, VPI and VCI; for example, a parent named atm0
        // with VPI 0 and VCI 33 gives "proxy-atm0-0-33".
        String name = "proxy-" + vcl.getParent().getData().getName().getCurrentValue() + "-" + vcl.getVpi() + "-"
        + vcl.getVci();
        xConn.getData().setName(name);
    }

    /**
     * Assigns the cast type to MULTI, if video is required, and provisions the VCLs not yet provisioned.
     */
    private void provisionVCLs() {
        if (video) {
            // Multicast is set only when both the line card type and the trunk card type are in
            // the lists below; otherwise a video request leaves the cast type unchanged.
            String lineCardType = xConn.getLineEndPt().getAssociatedCard().getHandle().getTypeAsString();

            if (lineCardType.equals("MalcXdsl48Port_Card") || lineCardType.equals("BondedAdsl_Card")
                    || lineCardType.equals("MxBondedAdsl_Card") || lineCardType.equals("MxBondedAdsl72_Card")
                    || lineCardType.equals("AdslPots96Port_Card") || lineCardType.equals("BondedAdslPots_Card")
                    || lineCardType.equals("MxBondedAdslPots_Card") || lineCardType.equals("MxBondedAdsl72B_Card")) {

                int trunkCardType = xConn.getTrunkEndPt().getAssociatedCard().getCardDorvovanType().getCurrentValue();

                if (trunkCardType == 5035
                        || trunkCardType == 5041
                        || trunkCardType == 5066
                        || trunkCardType == 5090
                        || trunkCardType == 5091) {

                    // Both ends get cast type 3 so the two sides of the cross-connection match.
                    xConn.getLineEndPt().setCastType(3);
                    xConn.getTrunkEndPt().setCastType(3);
                }
            }
        }

        // Each end is added to the database before the device, and only if it is not yet
        // provisioned, so an existing line VCL is reused.
        if (!xConn.getLineEndPt().isProvisioned()) {
            xConn.getLineEndPt().addToDB();
            xConn.getLineEndPt().addToDevice();
        }
        if (!xConn.getTrunkEndPt().isProvisioned()) {
            xConn.getTrunkEndPt().addToDB();
            xConn.getTrunkEndPt().addToDevice();
        }
    }

    /**
     * Assigns video property ture or false.
     * @param trueOrFalse sets the value to true of false
     */
    public void setVideo(boolean trueOrFalse) {
        // Must be set before validate and doExecute to have an effect.
        video = trueOrFalse;
    }
}
