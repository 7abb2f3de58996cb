package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

/**
 * This class handles the high level operations on ATM AAL5 VCL.<br>
 * Mainly includes the operations on AAL5 VCL Entity.
 * 
 *
 */
public abstract class Aal5VclHandler extends AbstractHandler implements Aal5Handler {

    /**
     * Sets the children data of the AAL5 VCL; nothing so far. 
     */
    public void setChildren(CSEntityData[] children) {
    }

    /**
     * The exception handler for this class
     */
    protected DefaultExpHandler expHandler;


    /**
     * Gets an exception handler. If it is not yet set, then create a default one.
     * @return the exception handler
     */
    protected ExceptionHandler getExceptionHandler() {
        // Built lazily because init in subclasses may leave it null.
        if (expHandler == null)
            expHandler = new DefaultExpHandler(oper);

        return expHandler;
    }
    

    /**
     * Gets the VCL on the proxy. Returns the entity after <code>init</code> is called.
     * @return the VCL entity of this handler
     */
    public final VclEndPointEntity getVclForLogical() { 
        // Both getters return the same entity here, since a plain AAL5 VCL has no separate proxy
        // and local side.
        return (VclEndPointEntity) entity;
    }
    
    /**
     * Gets the Vcl off the proxy.
     */
    public VclEndPointEntity getLocalVcl() {
        return (VclEndPointEntity) entity;
    }
    
    public String getLogicalBaseName() {
        // Throws if called before init has set the entity.
        return getVclForLogical().getLogicalBaseName();
    }
    
}
