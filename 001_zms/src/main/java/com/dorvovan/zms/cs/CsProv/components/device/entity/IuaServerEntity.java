/*
 * Entity for IUA server data with a DefaultEntity parent. It sets fixed indexes and refuses to add
 * itself to a device without data.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;

public class IuaServerEntity extends AbstractEntity {
    
    public IuaServerEntity() {
        super();
    }
    
    public IuaServerEntity(TransactionOper oper, CSIuaServerData data) {
        super(oper, data);
    }    
    
    /**
     * Indexes are fixed rather than looked up: server 0 and application 1.
     */
    public void setIndex() {
        ((CSIuaServerData)data).setServerIndex(0);
        ((CSIuaServerData)data).setApplIndex(1);
    }
    
    protected final AbstractEntity createParent() {
        this.parent = new DefaultEntity(transOper, null);
        return (AbstractEntity)this.parent;
    }
    
    public CSEntityData addToDevice() {
        // Throws a CommandException before the base add runs when no data was supplied.
        if (data == null) {
            throw new CommandException("CS_OPER_ERROR", "no data", null);
        }
        
        return super.addToDevice();
    }
}
