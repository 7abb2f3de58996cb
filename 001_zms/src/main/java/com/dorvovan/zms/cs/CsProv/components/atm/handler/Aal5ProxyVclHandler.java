package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.AbstractCompositeHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmLogicalEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VcCrossConnEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

/**
 * This class handles the high level operations on ATM proxy VCL.<br>
 * In the provisioning, a VCL cross connection is created, as well as the proxy VCL entity on ATM port. <br>
 * Thus, this handler mainly includes the operations on cross connection as well as the trunk side vcl and the line side vcl.
 * 
 *
 */
public abstract class Aal5ProxyVclHandler extends AbstractCompositeHandler implements Aal5Handler{
    
    /* The entity for VCL cross connection */
    protected VcCrossConnEntity xConn = null;
    
    /* Entity for the Atm Logical supporting the proxy VCL connected */
    protected AtmLogicalEntity proxyAtm = null;
    
    /* The exception handler */
    protected ExceptionHandler expHandler;
   /**
     * Sets the children data of the proxy VCL; nothing so far. 
     */
    public void setChildren(CSEntityData[] children) {
    }

    /**
     * The status is always success with the current data; this method never reports a failure
     * itself.
     */
    public CommonResponseElement getResponseElement() {
        OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        return new CommonResponseElement(status,curData);
    }
    
    /**
     * Gets an exception handler for this handler.
     * @return the exception handler
     */
    protected ExceptionHandler getExceptionHandler() {
        // Created lazily on first use so subclasses that never set one still get a default bound
        // to the current oper.
        if (expHandler == null)
            expHandler = new DefaultExpHandler(oper);
        return expHandler;
    }
    
    /**
     * Gets VCL on the proxy port side.
     * @return Null if the cross-connection is not found.
     */
    public final VclEndPointEntity getVclForLogical() {
        // The trunk end point of the cross-connection is the VCL on the proxy port side.
        return xConn == null ? null : (VclEndPointEntity) xConn.getTrunkEndPt();
    }
    
    /**
     * Gets the real applied VCL, which supply services to the subscribers.
     * @return Null if the cross-connection is not found.
     */
    public final VclEndPointEntity getLocalVcl() {
        // The line end point is the VCL that serves the subscriber.
        return xConn == null ? null : (VclEndPointEntity) xConn.getLineEndPt();
    }
    
    /**
     * Unlike the getters above, this has no null check, so it requires xConn to be loaded and its
     * line end point to be set.
     */
    public String getLogicalBaseName() {
        return ((VclEndPointEntity) xConn.getLineEndPt()).getLogicalBaseName();
    }
    
    /**
     * Loads the VCL cross connection by a known VCL.
     * @param whichSide 1 if the known VCL is the line side, otherwise it is the trunk side
     * @param vcl the known VCL
     */
    protected void loadXConnEntityByVcl(int whichSide, CSOtherVclAtmEndPointData vcl) {
        // Stays null when the cross-connection has no other end, in which case only the known side
        // is set.
        CSOtherVclAtmEndPointData otherVcl = null;
        DeviceHandle devHandle = (DeviceHandle) vcl.getEntityHandle().getHandle("Device");
        // The connection id read from the known VCL selects which cross-connection to load on the
        // same device.
        CSATMVcCrossConnData xData = VcCrossConnEntity.loadVcXConnByConnId(oper, devHandle,
                vcl.getCrossConnId().getCurrentValue());
        // xConn is always replaced here, even when xData is null, so later code gets an entity
        // with no data rather than a null xConn.
        xConn = new VcCrossConnEntity(oper, xData);
        if (xData != null) {
            // Side 1 means the known VCL is the line side; any other value makes it the trunk
            // side.
            if (whichSide == 1) {
                xConn.setLineEndPt(vcl);
                otherVcl = xConn.getOtherEndVcl(vcl);
                if (otherVcl != null)
                    xConn.setTrunkEndPt(otherVcl);
            } else {
                xConn.setTrunkEndPt(vcl);
                otherVcl = xConn.getOtherEndVcl(vcl);
                if (otherVcl != null)
                    xConn.setLineEndPt(otherVcl);
            }
            
            
        }
    }

}
