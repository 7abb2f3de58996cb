package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This class handles the delete operation on proxy PVC of the AAL5 based ATM port. <br>
 * 
 *
 */
public class DeleteAal5ProxyVclHandler extends Aal5ProxyVclHandler implements Aal5Handler{
    /**
     * init must be called before use.
     */
    public DeleteAal5ProxyVclHandler() {
    }

    /**
     * Creates the entities for VCL cross connections,
     * VCL on the proxy device, VCL off the proxy device. 
     */
    public DeleteAal5ProxyVclHandler(TransactionOper oper, CSOtherVclAtmEndPointData vcl) {
        // The VCL passed in is taken as the trunk side.
        init(oper, vcl);
    }

    
    /**
     * Deletes the cross-connection from device and database if it exists,
     * then deletes the proxy PVC and, if present, the real PVC.
     * @throws NwsAccessException 
     * @throws DbAccessException 
     * @throws CommandException 
     */
    public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        // The cross-connection is removed before its end points so it never points at deleted
        // VCLs.
        if (xConn.getData() != null) {
            xConn.deleteFromDevice();
            xConn.deleteFromDB();
        }
        // The trunk end is always deleted; if no trunk end point was loaded, this throws.
        xConn.getTrunkEndPt().deleteFromDB();
        xConn.getTrunkEndPt().deleteFromDevice();

        // The line end may be absent when the cross-connection had no other end.
        if (xConn.getLineEndPt() != null) {
            xConn.getLineEndPt().deleteFromDB();
            xConn.getLineEndPt().deleteFromDevice();
        }
    }
    
    /**
     * Loads the VCL cross connection by the trunk side VCL.
     */
    protected void initEntities() {
        CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData)curData;
        // 2 marks the known VCL as the trunk, or proxy, side.
        loadXConnEntityByVcl(2, vcl);
    }
    
    /**
     * Since it is the delete handler, nothing to validate.
     */
    public final void validate() throws ValidationException {
    }


}
