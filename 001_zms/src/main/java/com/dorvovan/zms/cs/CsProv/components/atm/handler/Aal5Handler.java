package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;

/**
 * 
 * This interface defines generic interfaces handlers working on AAL5 entity.
 * 
 *
 */
public interface Aal5Handler extends ProvHandler {

    /**
     * Returns the VCL which connected by a Proxy PVC.
     * @return entity if it is found but null if it is not
     */
    public VclEndPointEntity getVclForLogical() ;
    
    /**
     * Returns the local vcl entity. <br>
     * For proxy vcl, it returns the VCL <b>off the device</b>; whereas for other a5 vcl handlers, simply returns the local vcl.
     * This API provides a way to access the vcl which is going to provision.
     * @return the vcl entity current working on; null if there is no.
     */
    public VclEndPointEntity getLocalVcl() ;
    
    
    /**
     * Gets the logical name of the local VCL. In different cases, it may look like:
     * atm0-pvc-0-33. Also it can be atm0.1-pvc-0-33.
     * @return the logical name of the local VCL
     */
    public String getLogicalBaseName();

    /**
     * Does the specified operation.
     */
    public void doExecute() ;
}
