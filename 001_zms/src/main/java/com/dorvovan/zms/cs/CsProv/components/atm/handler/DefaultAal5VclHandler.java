package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLogicalInterface;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.Aal5VclEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.OtherVclEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * DefaultAal5VclHandler is a handler to perform nothing but to init the entities.
 * 
 *
 */
public final class DefaultAal5VclHandler extends Aal5VclHandler implements Aal5Handler{
    
    /**
     * Default constructor.
     */
    public DefaultAal5VclHandler(){
        // Leaves the entity unset until init is called.
        super();
    }
    
    /**
     * Creates the entities.
     * @param oper sets the oper
     * @param log sets the logical interface looking for a VCL.
     */
    public DefaultAal5VclHandler(TransactionOper oper, CSLogicalInterface log) {
        // Throws CommandException here if the VCL is not found.
        init(oper, (CSEntityData) log);
    }

    /**
     * Inits the handler. The method loads the VCL matching the vpi, vci and line group of the logical interface.
     * If the VCL cannot be found on current device, it throws command exception.
     */
    public void init(TransactionOper oper, CSEntityData arg) {
        this.oper = oper;
        // Cleared so the base getter builds a new handler bound to this oper.
        expHandler = null;
        CSLogicalInterface logIf = (CSLogicalInterface) arg;
        // The VCL is found by VPI, VCI and line group id on the device of the given interface.
        CSVclAtmEndPointData vclData = VclEndPointEntity.loadAtmVclByVpiVci(oper, (DeviceHandle) arg.getEntityHandle()
                .getHandle("Device"), logIf.getVpi().getCurrentValue(),
                logIf.getVci().getCurrentValue(), logIf.getLineGroupId().getCurrentValue());
        if (vclData != null) {
            // The object name decides the entity class: a name containing "Aal5" gives an AAL5
            // entity, and any other name gives an other VCL entity.
            if (vclData.getObjectName().indexOf("Aal5") >= 0) 
                entity = new Aal5VclEntity(oper, (CSAal5VclAtmEndPointData) vclData);
            else 
                entity = new OtherVclEntity(oper, (CSOtherVclAtmEndPointData)vclData);
        } else
            throw new CommandException("CS_OPER_ERROR",
                    	"The VCL is missing", arg);
    }
    
    /**
     * Since it is a pure fetching handler, it will not do any actual operation. Thus, it just overrides the 
     * method but does nothing.
     * @throws NwsAccessException 
     * @throws DbAccessException 
     * @throws CommandException 
     */
    public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
    }

    /**
     * Nothing to validate.
     */
    public void validate() throws ValidationException {
    }
    
}
