/*
 * Ties a subscriber voice end point to a V52 user port, identified by ig name, port address and
 * user type. setV52UserPort first fills the port's unset attributes from the "V52 User Port
 * Default" template. It then copies the identifying values into the end point data, creating that
 * data if there is none, and keeps the port as the physical term point. The same three values
 * drive the channel tests, the V52UserPort lookup filter, the B-channel voice connection filter
 * and the change check against the held port.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ig.entity.V52UserPortEntity;

/**
 * V52 Voice endpoint class.
 */
public class V52VoiceEndPointEntity extends VoiceEndPointEntity {

    public V52VoiceEndPointEntity() {
    }

    public V52VoiceEndPointEntity(TransactionOper oper, CSEndPointData data) {
        super(oper, data);
    }

    public V52VoiceEndPointEntity(TransactionOper oper, CSV52UserPortData data) {
        // Null data is passed so that setV52UserPort builds new end point data from the port.
        super(oper, null);
        setV52UserPort(data);
    }

    @Override
    public boolean isBChannel() {
        // User type 3 marks a B channel and user type 2 a D channel; any other user type is
        // neither.
        return (getV52EndPoint().getUserType().getCurrentValue() == 3);
    }

    @Override
    public boolean isDChannel() {
        return (getV52EndPoint().getUserType().getCurrentValue() == 2);
    }

    @Override
    public CustomQueryFilter getFilterForBChanVoice() {
        // Finds SubVoiceConn records with the named BChanVoiceConnByUserPort query, keyed by ig
        // name and user port id given as strings.
        CustomQueryFilter filter = new CustomQueryFilter("SubVoiceConn","BChanVoiceConnByUserPort");
        filter.setQueryElement("igName", getV52EndPoint().getIgName().getCurrentValueAsString());
        filter.setQueryElement("userPortId", getV52EndPoint().getUserPortId().getCurrentValueAsString());
        return filter;
    }

    private CSSubVoiceV52EndPointData getV52EndPoint() {
        return (CSSubVoiceV52EndPointData)data;
    }

    @Override
    protected BaseFilter getFilterForVoiceTermPoint() {
        BaseFilter filter = new BaseFilter("V52UserPort");
        // The end point's user port id is matched against the port's address attribute, and its
        // user type against userPortType.
        filter.setQueryElement("igName", getV52EndPoint().getIgName().getCurrentValue());
        filter.setQueryElement("address", getV52EndPoint().getUserPortId().getCurrentValueAsString());
        filter.setQueryElement("userPortType", getV52EndPoint().getUserType().getCurrentValueAsString());
        return filter;
    }

    /**
     * Set the ig user port termination point
     * @param v52UserPort the v52 user port termination point to be set
     */
    public void setV52UserPort(CSV52UserPortData v52UserPort) {
    	CSV52UserPortData defaultV52UserPort = (CSV52UserPortData)getTemplateData("V52UserPortTemplate", "V52 User Port Default");

    	// Template lookup may return null, in which case the port's attributes are used as given.
    	if (defaultV52UserPort != null) {
    		//Override default data
    		if(v52UserPort.getType() == null || v52UserPort.getType().getDefaultValue() == 0){
    			v52UserPort.setType(defaultV52UserPort.getType().getCurrentValue());
    		}
    		if(v52UserPort.getAdminStatus() == null || v52UserPort.getAdminStatus().getDefaultValue() == 0){
    			v52UserPort.setAdminStatus(defaultV52UserPort.getAdminStatus().getCurrentValue());
    		}
    		if(v52UserPort.getBlock() == null || v52UserPort.getBlock().getDefaultValue() == 0){
    			v52UserPort.setBlock(defaultV52UserPort.getBlock().getCurrentValue());
    		}
    		if(v52UserPort.getIsdnDsCPathId() == null || v52UserPort.getIsdnDsCPathId().getDefaultValue() == 0){
    			v52UserPort.setIsdnDsCPathId(defaultV52UserPort.getIsdnDsCPathId().getCurrentValue());
    		}
    		if(v52UserPort.getIsdnFCPathId() == null || v52UserPort.getIsdnFCPathId().getDefaultValue() == 0){
    			v52UserPort.setIsdnFCPathId(defaultV52UserPort.getIsdnFCPathId().getCurrentValue());
    		}
    		if(v52UserPort.getIsdnPCPathId() == null || v52UserPort.getIsdnPCPathId().getDefaultValue() == 0){
    			v52UserPort.setIsdnPCPathId(defaultV52UserPort.getIsdnPCPathId().getCurrentValue());
    		}
    		if(v52UserPort.getRegOrLeaseUser() == null || v52UserPort.getRegOrLeaseUser().getDefaultValue() == 0){
    			v52UserPort.setRegOrLeaseUser(defaultV52UserPort.getRegOrLeaseUser().getCurrentValue());
    		}
    	}

        CSSubVoiceV52EndPointData ept = null;
        // Data is null when the port constructor is used; otherwise the existing end point data is
        // overwritten.
        if (data == null) {
            ept = new CSSubVoiceV52EndPointData();
            ept.createAllAttributes();
            setData(ept);
        } else {
            ept = (CSSubVoiceV52EndPointData)data;
        }

        // The name joins ig name, address and type with slashes. For example, ig name ig1, address
        // 5 and type 3 give ig1/5/3.
        ept.setName(v52UserPort.getIgName().getCurrentValue() + "/" + v52UserPort.getAddress().getCurrentValue() +
            "/" + v52UserPort.getType().getCurrentValue());
        ept.setIgName(v52UserPort.getIgName().getCurrentValue());
        ept.setUserPortId(v52UserPort.getAddress().getCurrentValue());
        // Port type 2 is stored as user type 1, and any other type is copied unchanged. For
        // example, port type 3 gives user type 3, which isBChannel reports as a B channel.
        if (v52UserPort.getType().getCurrentValue() == 2) {
            ept.setUserType(1);
        } else {
            ept.setUserType(v52UserPort.getType().getCurrentValue());
        }
        // The port, with template values applied, becomes the term point that updateVoiceTermPoint
        // reads.
        phyTp = new V52UserPortEntity(transOper, v52UserPort);

    }

    @Override
    protected final boolean updateVoiceTermPoint() {
        boolean retValue = true;
        if (phyTp != null) {
            CSV52UserPortData userPort = (CSV52UserPortData)phyTp.getData();
            // True when no port is held, or when its ig name, type or address differs from the end
            // point's ig name, user type or user port id. Ig names are compared with equals.
            retValue = (userPort.getIgName().getCurrentValue().equals(getV52EndPoint().getIgName().getCurrentValue()) == false ||
                userPort.getType().getCurrentValue() != getV52EndPoint().getUserType().getCurrentValue() ||
                userPort.getAddress().getCurrentValue() != getV52EndPoint().getUserPortId().getCurrentValue());
        }
        return retValue;
    }

    @Override
    public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
        return new V52UserPortEntity(transOper, (CSV52UserPortData)vtp);
    }
}
