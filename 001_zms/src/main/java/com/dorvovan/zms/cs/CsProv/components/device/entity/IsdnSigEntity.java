/*
 * Entity for ISDN signaling data with no parent. When the transaction is online, setIndex reads
 * the next index for isdnSignalingGetIndex from the device connection. It writes that value back
 * with an SNMP modify command and then stores it in the data.
 */
package com.dorvovan.zms.cs.CsProv.components.device.entity;

import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.nws.commands.snmp.SnmpAdapter;

import java.util.Vector;

public class IsdnSigEntity extends AbstractEntity {
    
    public IsdnSigEntity() {
        super();
    }
    
    public IsdnSigEntity(TransactionOper oper, CSIsdnSigData data) {
        super(oper, data);
    }  
    
    @Override
    protected final AbstractEntity createParent() {
        // No parent entity, so createParent returns null.
        this.parent  = null;
        return (AbstractEntity)this.parent;
    }
    
    public final void setIndex() {
        // Offline transactions skip the device round trip and leave the data's index unchanged.
        if (!transOper.getOffline()) {
            // Must run before nwsCmd is used below, because the connection is taken from it.
            this.initNwsCmd();
            //getNextIndex
            int nextIndex = this.nwsCmd.getCurConnection().getNextIndex("isdnSignalingGetIndex");
            
            //write the index back to the device
            SnmpAdapter command = new SnmpAdapter(this.nwsCmd.getCurConnection(), new CSNextIndexPseudoData());
            Vector nwsAttrList = new Vector();
            nwsAttrList.add("isdnSignalingGetIndex");
            command.getData().setNwsAttrList(nwsAttrList);
            command.getData().setAttrValue("isdnSignalingGetIndex", String.valueOf(nextIndex));
            command.setType(NwsCommand.MODIFY);
            command.execute();
            
            ((CSIsdnSigData)data).setIndex(nextIndex);
        }
    }
}
