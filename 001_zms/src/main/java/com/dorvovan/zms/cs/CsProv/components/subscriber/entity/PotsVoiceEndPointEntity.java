/*
 * Represents a subscriber voice end point that is tied to a POTS physical line by its line group
 * id. setPots keeps the end point data and the physical term point in step: it creates the end
 * point data if there is none, copies the line group id into it, and wraps the physical data in a
 * PotsPhyEntity as phyTp. The overridden hooks give the POTS answers: no B or D channel, no
 * B-channel filter, a Pots_Physical lookup keyed by line group id, and a change check that
 * compares line group ids.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PotsPhyEntity;

public class PotsVoiceEndPointEntity extends VoiceEndPointEntity {

    public PotsVoiceEndPointEntity() {
    }

    public PotsVoiceEndPointEntity(TransactionOper oper, CSSubVoicePotsEndPointData data) {
        super(oper, data);
    }

    public PotsVoiceEndPointEntity(TransactionOper oper, CSPotsPhysicalData pots) {
        // Null data is passed so that setPots builds fresh end point data from the physical line.
        super(oper, null);
        setPots(pots);
    }

    @Override
    public boolean isBChannel() {
        return false;
    }

    @Override
    public boolean isDChannel() {
        return false;
    }

    @Override
    public CustomQueryFilter getFilterForBChanVoice() {
        return null;
    }
    
    private CSSubVoicePotsEndPointData getPotsEndPoint() {
        return (CSSubVoicePotsEndPointData)data;
    }

    @Override
    protected BaseFilter getFilterForVoiceTermPoint() {
        BaseFilter filter = new BaseFilter("Pots_Physical");
        // End point data must already be set, because the line group id is read from it and sent
        // as a string query element.
        filter.setQueryElement("lineGroupId", getPotsEndPoint().getLineGroupId().getCurrentValueAsString());
        return filter;
    }

    @Override
    protected boolean updateVoiceTermPoint() {
        boolean retValue = true;
        // Returns true when no physical term point is held or when its line group id differs from
        // the end point's. Equal ids give false.
        if (phyTp != null) {
            CSPotsPhysicalData potsData = (CSPotsPhysicalData)phyTp.getData();
            retValue = (potsData.getLineGroupId().getCurrentValue() != getPotsEndPoint().getLineGroupId().getCurrentValue());
        }
        return retValue;
    }

    @Override
    public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
        return new PotsPhyEntity(transOper, (CSPotsPhysicalData)vtp);
    }
    
    /**
     * Set the pots physical termination point
     * @param pots the pots termination point to be set
     */
    public void setPots(CSPotsPhysicalData pots) {
        CSSubVoicePotsEndPointData ept = null;
        // Data is null when the POTS constructor is used; otherwise the existing end point data is
        // updated in place.
        if (data == null) {
            ept = new CSSubVoicePotsEndPointData();
            ept.createAllAttributes();
            setData(ept);
        } else {
            ept = (CSSubVoicePotsEndPointData)data;
        }
        
        ept.setLineGroupId(pots.getLineGroupId().getCurrentValue());
        // The physical line becomes the term point that updateVoiceTermPoint later compares
        // against.
        phyTp = new PotsPhyEntity(transOper, pots);
    }
}
