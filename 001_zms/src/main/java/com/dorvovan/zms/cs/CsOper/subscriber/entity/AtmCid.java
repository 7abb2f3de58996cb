/*
 * Represents an ATM CID record for deletion. A CID in the 16–127 range is removed through the base
 * entity, while a D-channel CID in 128–159 first has its two B-channel CIDs deleted and then
 * itself. The CID number is reloaded from the data store when the held data lacks an index, and
 * the parent AAL2 VCL is built lazily from the parent handle.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Validation;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSATMCidAdapter;

import java.sql.Connection;

public class AtmCid extends SubProvEntity {
    /**
     * Lazily built wrapper of the parent AAL2 VCL end point, cached after the first getParent
     * call.
     */
    private Aal2Vcl  aal2 = null;
    
    public AtmCid() {
        super(null);
    }
    
    public AtmCid(CSEntityData data) {
        super(data);
    }

    public CSEntityData add(Action act) throws ZMSException, Exception {
        return null;
    }

    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return null;
    }

    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return null;
    }

    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        
    }

    public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {
        
    }

    public void modifyValidate(CSBLOper oper) throws ZMSException, Exception {
        
    }


    public void addValidate(Validation act) throws ZMSException, Exception {
        
    }

    public void deleteValidate(Validation act) throws ZMSException, Exception {
        
    }

    public void modifyValidate(Validation act) throws ZMSException, Exception {
        
    }
    
    /**
     * Classification follows Aal2VoiceEndPt.getTypeOfCid; for any type other than 1 or 2 nothing
     * is deleted and the current data is returned.
     */
    public CSEntityData deleteFromDB(CSBLOper oper) throws ZMSException, Exception {
        switch(Aal2VoiceEndPt.getTypeOfCid(getCidNum(oper))) {
            case 1:
                data = super.deleteFromDB(oper);
                break;
            case 2:
                data = deleteDChannelFromDB(oper);
                break;
        }
        
        return data;
    }
    
    private CSEntityData deleteDChannelFromDB(CSBLOper oper) throws ZMSException, Exception {
        CSATMCidData[] bChans = null;
        
        // The B-channel CIDs are deleted before the D-channel CID itself.
        bChans = listBChanCid(oper);
        if (bChans != null) {
            for (int i=0; i < bChans.length; i++) {
                oper.sendToDs(bChans[i], ZMSRequestTypes.DELETE);
            }
        }
        
        data = (CSEntityData) oper.sendToDs(data, ZMSRequestTypes.DELETE).getData();
        
        return data;
    }

    private CSATMCidData[] listBChanCid(CSBLOper oper) throws ZMSException, Exception {
        CommonResponse rsp = null;
        CSATMCidData[] cids = null;
        CSATMCidAdapter cidAdapter = null;
        
        cidAdapter = (CSATMCidAdapter)DSMetaOper.getAdapter("ATMCidAdapter");
        
        rsp = AtmCid.listBChanCid((CSATMCidData)data, oper.getTransId());
        
        if (CSBLOperUtil.isOk(rsp)) {
            if (rsp.size() > 0) {
                cids = new CSATMCidData[rsp.size()];
                
                for (int i = 0; i < rsp.size(); i++) {
                    cids[i] = (CSATMCidData)rsp.getCommonResponseElement(i).getData();
                }
            }
        } else {
            throw new ZMSException(rsp.getOverallStatus());
        }
        return cids;
    }

    /**
     * Opens a data-store connection for the transaction and lists the two B-channel CIDs tied to a
     * D-channel CID, under that CID's parent handle.
     */
    public static CommonResponse listBChanCid(CSATMCidData cid, long transId) throws ZMSException {
        CommonResponse rsp = null;
        Connection conn = null;
        
        conn = DSDatabaseOper.initDbConnection(transId);
        
        
        CSATMCidAdapter cidAdapter = (CSATMCidAdapter)DSMetaOper.getAdapter("ATMCidAdapter");
        
        int index = cid.getIndex().getCurrentValue();
        // For example index 130 gives port 3, so b1 is 164 and b2 is 165, the same numbers
        // getCidNumber gives for type 3 port 3 channels 1 and 2.
        int port = index - 127;
        
        // if port is positive then the range of B channel is 159+2*port - 1 to 160+2*port - 1
        if (port > 0) {
            int b1 = 158 + 2*port;
            int b2 = 159 + 2*port;
            
            BaseFilter filter = new BaseFilter("ATMCid");
            filter.setQueryElement("index", b1 + "", "\t");
            filter.setQueryElement("index", b2 + "", "\t");
            try {
                rsp = cidAdapter.list(conn, filter, cid.getEntityHandle().getParentHandle());
            } catch (Exception exp) {
                Debug.katch("ConfigService", exp);
                throw new ZMSException("CS_DS_LIST_FAILURE");
            }
        }
        
        return rsp;
    }
    
    private boolean isDChannelCid(CSBLOper oper) throws ZMSException, Exception {
        
        return Aal2VoiceEndPt.getTypeOfCid(getCidNum(oper)) == 2;
    }
    
    /**
     * When the held data has no index object, the full record is fetched from the data store by
     * handle and replaces data before the index is read.
     */
    public int getCidNum(CSBLOper oper) throws ZMSException, Exception {
        
        if (((CSATMCidData)data).getIndex() == null) {
            data = oper.getCSEntityFromDs(data.getEntityHandle());
        }
        
        return ((CSATMCidData)data).getIndex().getCurrentValue();
    }
    
    /**
     * Built from the parent handle alone on the first call, then cached for later calls.
     */
    public Aal2Vcl getParent() {
        Aal2VclAtmEndPointHandle aal2Handle = null;
        
        if (aal2 == null) {
            aal2Handle = (Aal2VclAtmEndPointHandle)data.getEntityHandle().getParentHandle();
            
            aal2 = new Aal2Vcl(new CSAal2VclAtmEndPointData(aal2Handle));
        }
        
        return aal2;
    }
}
