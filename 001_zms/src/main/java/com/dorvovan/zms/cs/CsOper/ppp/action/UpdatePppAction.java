/*
 * Applies a PPP change to the database first and then to the device, for MODIFY requests outside
 * cssMode and offline mode. The returned data always comes from the database update, so the result
 * of updateToDevice is discarded. Any exception from either step propagates to the caller.
 */
package com.dorvovan.zms.cs.CsOper.ppp.action;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppAuthData;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppAuthEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLcpEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLogicalEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppNcpEntity;

/**
 * The same operation is passed to both updateToDB and updateToDevice.
 */
public class UpdatePppAction implements PppAction{

	private CSBLOper oper = null;
	
	public UpdatePppAction(CSBLOper oper){
		this.oper = oper;
	}
	
	public CSBLOper getBLOper(){
		return oper;
	}
	
	public CSEntityData execute(PppLogicalEntity entity) throws ZMSException {
		CSEntityData data = entity.updateToDB(oper);
      
		entity.updateToDevice(oper);
		return data;
	}

	public CSEntityData execute(PppLcpEntity entity) throws ZMSException {
		CSEntityData data = entity.updateToDB(oper);
      
		entity.updateToDevice(oper);
		return data;
	}
  
	public CSEntityData execute(PppNcpEntity entity) throws ZMSException {
		CSEntityData data = entity.updateToDB(oper);
      
		entity.updateToDevice(oper);
		return data;
	}
  
	public CSEntityData execute(PppAuthEntity entity) throws ZMSException {
		CSPppAuthData auth = (CSPppAuthData)entity.data;
		// A changed PAP peer id must also reach the LCP record whose authId equals this auth
		// record's id. That LCP record is read, its send-auth identity is set to the new peer id,
		// and it is run through this same action before the auth record itself is written. If no
		// LCP row matches, only the auth record is updated.
		if(entity.isPapPeerIdChanged()){
			BaseFilter filter = new BaseFilter("PppLcp");
			filter.setQueryElement("authId",auth.getId().getCurrentValueAsString());
			CSPppLcpData lcp = (CSPppLcpData)entity.getFromDB(oper,filter);
			if(lcp != null){
              lcp.setSendAuthIdentity(auth.getPapPeerId().getCurrentValue());
              PppLcpEntity lcpEntity = new PppLcpEntity(lcp);
              // Every failure here, including a ZMSException, is logged and replaced by
              // CS_OPER_ERROR. Because the exception is thrown before the auth record is written,
              // a failed LCP update leaves the auth record unchanged.
              try{
                  lcpEntity.execute(this);
              }catch(Exception exp){
                  Debug.katch("CommonService", exp);
                  Debug.trace("ConfigService",1,"fail to update papPeerId");
                  throw new ZMSException("CS_OPER_ERROR");
              }						
			}
		}
		CSEntityData data = entity.updateToDB(oper);
		entity.updateToDevice(oper);				
		return data;
	}
}
