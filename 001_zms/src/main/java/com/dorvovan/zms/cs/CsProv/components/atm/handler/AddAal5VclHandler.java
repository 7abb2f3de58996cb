package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVclPhyData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.Aal5VclEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmLogicalEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This class handles the "add" operations on AAL5-based VCL. <br>
 */
public final class AddAal5VclHandler extends Aal5VclHandler implements Aal5Handler {

    /** A variable indicating if the multicast support is enabled or not */
    boolean video = false;

    /**
     * Default constructor.
     */
    public AddAal5VclHandler() {
    }

    /**
     * Builds this from an ip-if.
     * @param oper sets oper
     * @param ipIf sets ipIf
     */
    public AddAal5VclHandler(TransactionOper oper, CSVclPhyData ipIf) {
        // The handler is ready for use only after init has run.
        init(oper, ipIf);
    }

    /**
     * Creates the entity given the a VCL phyif. The curData is set the the newly created VCL object. Overrides the basic
     * <code>init(TransactionOper oper, CSEntityData data)</code>.
     */
    public void init(TransactionOper oper, CSEntityData ipIf) {
        // The exception handler is always replaced with a new one bound to this oper.
        this.oper = oper;
        this.expHandler = new DefaultExpHandler(this.oper);
        // curData becomes the VCL inside the ip-if, not the ip-if itself.
        this.curData = ((CSVclPhyData) ipIf).getAtmVcl();
        // A positive instance key means the VCL already exists and is wrapped; zero or less means
        // a new one is built from the request values.
        if (this.curData.getInstanceKey().getCurrentValue() > 0l)
            entity = new Aal5VclEntity(this.oper, (CSAal5VclAtmEndPointData) curData);
        else
            entity = createEntity((CSVclPhyData) ipIf);
    }

    /**
     * Adds the VCL to database and device.
     */
    public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        if (!entity.isProvisioned()) {
            // The cast type must be set before the add so the database and the device get it.
            provisionVCL();
            entity.addToDB();
            entity.addToDevice();
            // Integer.MAX_VALUE is passed as the cross-connection id because a plain AAL5 VCL has
            // no proxy cross-connection.
            getLocalVcl().updateCCId(Integer.MAX_VALUE);
        }
    }

    /**
     * For video, validates that no video VCL exists yet on the local VCL.
     */
    public final void validate() throws ValidationException {
        if (video) {
            // A video VCL may not be added where one already exists on this VCL.
            int count = getLocalVcl().getVideoVclCount();
            if (count > 0)
                throw new ValidationException("CS_P2MPLEAF_VCL_EXISTS_ERROR");
        }
    }

    /**
     * Creates the entity given the ip-interface ipIf.
     * @param ipIf sets the ip-if
     * @return vcl
     */
    private VclEndPointEntity createEntity(CSVclPhyData ipIf) {
        CSAal5VclAtmEndPointData vcl = (CSAal5VclAtmEndPointData) ipIf.getAtmVcl();
        int lgId = ipIf.getPhysical().getLineGroupId().getCurrentValue();
        // Throws if no ATM logical matches the line group id, because lineAtm is used without a
        // null check.
        AtmLogicalEntity lineAtm = AtmLogicalEntity.loadAtmByLgId(oper, ipIf.getDeviceHandle(), lgId);
        // 3 selects the AAL5 VCL kind; the proxy handler uses 4 for its VCLs.
        VclEndPointEntity vclEnt = lineAtm.createVcl(3);
        CSAal5VclAtmEndPointData newVcl = (CSAal5VclAtmEndPointData) vclEnt.getData();
        newVcl.setVpi(vcl.getVpi().getCurrentValue());
        newVcl.setVci(vcl.getVci().getCurrentValue());
        newVcl.setRxTrafficDescrIndex(vcl.getRxTrafficDescrIndex().getCurrentValue());
        newVcl.setTxTrafficDescrIndex(vcl.getTxTrafficDescrIndex().getCurrentValue());
        newVcl.setEncapsType(vcl.getEncapsType().getCurrentValue());
        if (vcl.getOltTrafficContainerIndex()!= null)
            newVcl.setOltTrafficContainerIndex(vcl.getOltTrafficContainerIndex().getCurrentValue());
        // The key is cleared so the new VCL is handled as not yet stored.
        newVcl.setInstanceKey(0l);
        return vclEnt;
    }

    /**
     * Assigns video property ture or false.
     * @param trueOrFalse sets the value to true of false
     */
    public void setVideo(boolean trueOrFalse) {
        video = trueOrFalse;
    }

    /**
     * Assigns the cast type to MULTI, if video is required.
     */
    private void provisionVCL() {

        if (video) {
            // 3 is the same multicast cast type the proxy handler uses.
            getLocalVcl().setCastType(3);
        }
    }
}
