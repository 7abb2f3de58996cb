/*
 * Represents AAL2 ELCP data as a voice termination point whose parent is an AAL2 VCL. The
 * voice-availability setters do nothing, and the checks return fixed answers: available (1),
 * removable, and both a B and a D channel. createParent builds the parent as an Aal2VclEntity on
 * the same transaction, passing no data.
 */
package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;

public class Aal2ElcpEntity extends AbstractEntity implements VoiceTermPoint {

    public Aal2ElcpEntity() {
    }

    public Aal2ElcpEntity(TransactionOper oper, CSAal2ElcpData data) {
	super(oper, data);
    }

    public void makeAvailableForVoiceConn() {
    }

    public void makeUnAvailableForVoiceConn() {
    }

    public int isAvailableForVoiceConn() {
	return 1;
    }

    public final boolean isAtmVoiceTermPoint() {
	return true;
    }

    public boolean isRemovable() {
	return true;
    }

    public boolean isBChannel() {
	return true;
    }

    public boolean isDChannel() {
	return true;
    }

    private CSAal2ElcpData getAal2Elcp() {
	return (CSAal2ElcpData) data;
    }

    private int getPortId() {
	return getAal2Elcp().getPortId().getCurrentValue();
    }

    public Aal2VclEntity getAal2Vcl() {
	return (Aal2VclEntity) getParent();
    }

    protected AbstractEntity createParent() {
	parent = new Aal2VclEntity(transOper, null);
	return (AbstractEntity) parent;
    }

}
