/*
 * Entity for VoIP server data with a DefaultEntity parent and fixed indexes. Before adding itself
 * to a device, it limits the data to the old server attributes unless the new-entry flag was set
 * at construction.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;

public class VoipServerEntity extends AbstractEntity {
    /**
     * Set only by the three-argument constructor. The other constructors keep it false, so the old
     * attribute set is used.
     */
    private boolean useNewVoipServer = false;
    public VoipServerEntity() {
        super();
    }
    
    public VoipServerEntity(TransactionOper oper, CSVoipServerData data) {
        super(oper, data);
    }    
    
    public VoipServerEntity(TransactionOper oper, CSVoipServerData data, boolean useNewVoipServerEntry) {
        super(oper, data);
        useNewVoipServer = useNewVoipServerEntry;
    }
    
    /**
     * Fixed indexes, not looked up: server 0 and application 1.
     */
    public void setIndex() {
        ((CSVoipServerData)data).setServerIndex(0);
        ((CSVoipServerData)data).setApplIndex(1);
    }
    
    protected final AbstractEntity createParent() {
        this.parent = new DefaultEntity(transOper, null);
        return (AbstractEntity)this.parent;
    }
    
    public CSEntityData addToDevice() {
        if (data == null) {
            throw new CommandException("CS_OPER_ERROR", "no data", null);
        }
    	// Trimming runs after the null check and before the base add, so the device receives only
    	// the old attributes.
    	if (!useNewVoipServer) {
    		((CSVoipServerData)data).onlyUseOldVoipServerAttributes();
    	}
        return super.addToDevice();
    }
}
