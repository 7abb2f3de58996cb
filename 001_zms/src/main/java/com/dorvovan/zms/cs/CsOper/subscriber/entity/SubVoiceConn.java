/*
 * Adds voice-connection behaviour to the provisioning base. Before an add, it checks the device
 * type and admin status, loads the parent subscriber port from the data store, and copies the
 * port's id and lgId onto the connection. Indexes come from the device: the connection index from
 * the port's nextVoiceConnectionIndex, and two end-point indexes from nextEndPointIndex. The two
 * end points are held as separate provisioning objects, chosen by subtype and written to the store
 * and device with this connection as parent. Deleting from the device first switches an enabled
 * connection to admin status 2 with a modify, then sends the delete.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Vector;

// Voice connection of a subscriber port, holding an AAL2 end point and one
// other end point.
public abstract class SubVoiceConn extends SubProvEntity
{
    /**
     * With no port given, subPort is left null and loaded later by loadParent.
     */
    public SubVoiceConn(CSSubVoiceConnData voiceConn)
    {
        this(voiceConn, null);
    }
        
    public SubVoiceConn(CSSubVoiceConnData voiceConn, CSSubscriberPortData port)
    {
        super(voiceConn);
        subPort = port;
        aal2ProvEndPt = null;
        otherProvEndPt = null;
    }

    /**
     * huntGroup is never sent to the device, whatever the request type.
     */
    public Vector  createNwsAttrList(byte reqType)
        throws ZMSException
    {
        Vector nwsAttrList = super.createNwsAttrList(reqType);
        nwsAttrList.remove("huntGroup");
        
        return nwsAttrList;    
    }
    
    /**
     * Asks the device for the parent port's nextVoiceConnectionIndex. The port is sent with only
     * that attribute listed and preset to -1, and the device response replaces subPort. A value
     * below 1, such as an unchanged -1, fails with CS_OPER_ERROR; any other value becomes the
     * connection index.
     */
    public void loadVoiceConnectionIndex(CSBLOper oper)
        throws ZMSException, Exception
    {
        CSSubVoiceConnData vConn = (CSSubVoiceConnData)data;
        
        loadParent(oper);
        
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("nextVoiceConnectionIndex");
        subPort.setNwsAttrList(nwsAttrList);
        subPort.setNextVoiceConnectionIndex(-1);
        subPort = (CSSubscriberPortData)oper.getCSEntityDataFromNws(oper.getIPAddress(), new CommonRequestElement(subPort));
        
        int connId = subPort.getNextVoiceConnectionIndex().getCurrentValue();
        if(connId < 1)
        {
            Debug.trace("ConfigService",1,"Could not fetch nextVoiceConnectionIndex from the device");
            throw new ZMSException("CS_OPER_ERROR");
        }

        vConn.setConnectionIndex(connId);
    }

    /**
     * Takes two successive nextEndPointIndex values from the device. The second is requested only
     * if the first is positive. A value of zero or less fails with CS_OPER_ERROR before either
     * index is stored.
     */
    public void loadEndPoindIndex(CSBLOper oper)
        throws ZMSException
    {
        CSSubVoiceConnData vConn = (CSSubVoiceConnData)data;
        CSEndPointData endOne = null;
        CSEndPointData endTwo = null;
        int epIndexOne = 0;
        int epIndexTwo = 0;

        epIndexOne = oper.getNextIndex("nextEndPointIndex",oper.getIPAddress());
        if (epIndexOne > 0) {
            epIndexTwo = oper.getNextIndex("nextEndPointIndex",oper.getIPAddress());
        }
        if(epIndexOne <= 0 || epIndexTwo <=0){
            Debug.trace("ConfigService",1,"Could not fetch nextVoiceConnectionIndex from the device");
            throw new ZMSException("CS_OPER_ERROR");
        }
        vConn.setEndPointOneIndex(epIndexOne);
        vConn.setEndPointTwoIndex(epIndexTwo);
        
    }

    /**
     * Returns an error text when admin status is 1 and an empty string otherwise. If the entity
     * lacks an admin status, it is read from the data store into a local variable, so data itself
     * is not replaced.
     */
    public String checkAdminStatus(CSBLOper oper)
        throws ZMSException, Exception
    {
        String msg = "";
        CSSubVoiceConnData vConn = (CSSubVoiceConnData)data;
        ZInteger admin = vConn.getAdminStatus();
        if(admin == null)
        {
            vConn = (CSSubVoiceConnData)oper.getCSEntityFromDs(vConn.getEntityHandle());
            admin =  vConn.getAdminStatus();
        }
        
        if(admin.getCurrentValue() == 1)
            msg = "Delete/Add voice connection is disallowed when admin status is enabled";
        
        return msg;
    }        

    
    /**
     * Both checks append messages, and any text rejects the add with CS_INVALID_DATA before the
     * parent port is loaded.
     */
    public void addValidate(CSBLOper oper)
        throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append(checkDeviceType());
        stBuf.append(checkAdminStatus(oper));
        
        if(stBuf.length() > 0)
        {
            Debug.trace("ConfigService",1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
            
        loadParent(oper);
        setSubIdAndLgId();
    }

    public void deleteValidate(CSBLOper oper)
        throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        
        if(stBuf.length() > 0)
        {
            
            Debug.trace("ConfigService",1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }    

    public void modifyValidate(CSBLOper oper)
        throws ZMSException, Exception
    {
    }

    /**
     * Reuses subPort only when its handle is the same object as the parent handle; otherwise the
     * port is read from the data store.
     */
    public void loadParent(CSBLOper oper)
        throws ZMSException, Exception
    {
        //  check if the subscriber port is already loaded from DS
        EntityHandle pHandle = data.getEntityHandle().getParentHandle();
        
        if((subPort == null )||(pHandle != subPort.getEntityHandle()))
            subPort = (CSSubscriberPortData)oper.getCSEntityFromDs(pHandle);        
    }

    /**
     * Needs subPort loaded. Points the connection's parent handle at the port's handle and copies
     * the port's id and lgId.
     */
    public void setSubIdAndLgId()
    {
        CSSubVoiceConnData subData = (CSSubVoiceConnData)data;
        
        subData.getEntityHandle().setParentHandle(subPort.getEntityHandle());
        subData.setId(subPort.getId().getCurrentValue());
        subData.setLgId(subPort.getLgId().getCurrentValue());
    }

    public  abstract void loadEndPoints(CSBLOper oper)
        throws ZMSException, Exception;

    public void freeAtmCid(CSBLOper oper)
        throws ZMSException, Exception
    {
        if(aal2ProvEndPt != null)
            aal2ProvEndPt.freeAtmCid(oper);
    }

    /**
     * A subtype containing "Aal2" fills the AAL2 slot and any other subtype fills the other slot.
     * A later call of the same kind replaces the earlier end point.
     */
    public void setEndPoint(CSEndPointData ept)
        throws ZMSException, Exception
    {
        if(ept.getHandle().getSubType().indexOf("Aal2")>-1)
            aal2ProvEndPt = new Aal2VoiceEndPt((CSSubVoiceAal2EndPointData)ept);
        else
            otherProvEndPt = EntityCreator.createVoiceEndPt(ept);
    }

    /**
     * Same split, but both end points come from EntityCreator with the parent entity type, and the
     * AAL2 result is cast to Aal2VoiceEndPt.
     */
    public void setEndPoint(CSEndPointData ept, int pEntityType )
        throws ZMSException, Exception
    {
        if(ept.getHandle().getSubType().indexOf("Aal2")>-1)
            aal2ProvEndPt = (Aal2VoiceEndPt)EntityCreator.createVoiceEndPt(ept, pEntityType);
        else
            otherProvEndPt = EntityCreator.createVoiceEndPt(ept, pEntityType);
    }
    
    public Aal2VoiceEndPt getAal2ProvEndPt()
    {
        return aal2ProvEndPt;
    }

    public VoiceEndPt getOtherProvEndPt()
    {
        return otherProvEndPt;
    }
    
    /**
     * Returns zero to two end-point data objects, AAL2 first.
     */
    public Vector getEndPoints()
        throws ZMSException, Exception
    {
        Vector endPoints = new Vector();

        if(aal2ProvEndPt != null)
            endPoints.add(aal2ProvEndPt.getEntity());

        if(otherProvEndPt != null)
            endPoints.add(otherProvEndPt.getEntity());
        
        return endPoints;
    }

    /**
     * Both end points must be set. Each is parented to this connection and indexed before being
     * written, the other end point before the AAL2 one.
     */
    public void addEndPointsToDB(CSBLOper oper)
        throws ZMSException, Exception
    {
        otherProvEndPt.setParent((CSSubVoiceConnData)this.data);
        otherProvEndPt.setIndex(oper);
        otherProvEndPt.addToDB(oper);
        aal2ProvEndPt.setParent((CSSubVoiceConnData)this.data);
        aal2ProvEndPt.setIndex(oper);
        aal2ProvEndPt.addToDB(oper);
    }

    public void addEndPointsToDevice(CSBLOper oper)
        throws ZMSException, Exception
    {
        // The other end point goes to the device before the AAL2 end point, matching the store
        // order.
        otherProvEndPt.addToDevice(oper);
        aal2ProvEndPt.addToDevice(oper);
    }

    public abstract void validateEndPoints(CSBLOper oper)
        throws ZMSException, Exception;
    
    public abstract String checkDeviceType();

    // overriden to disable the SubConnection when it is deleted
    public  CSEntityData deleteFromDevice(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Loads metadata before the nested updateToDevice, which then finds it already loaded.
        initForNwsAction(oper);
        
        // disable admin if it is enabled
        CSSubVoiceConnData voice = (CSSubVoiceConnData)this.data;
        
        // Admin status must be present on data here. The modify reaches the device before the
        // delete request.
        if(voice.getAdminStatus().getCurrentValue() == 1)
        {
            voice.setAdminStatus(2);
            this.updateToDevice(oper);            
        }    

        // The attribute list is rebuilt because updateToDevice left the MODIFY list on the same
        // data.
        data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.DELETE));
        return oper.sendToNws(data);
    }

    /**
     * Only an AAL2 end point whose type of CID is 2 lists B-channel connections, and each one is
     * wrapped by EntityCreator. Returns null when there are none.
     */
    public SubVoiceConn[] loadBChans(CSBLOper oper)
        throws ZMSException, Exception
    {
        SubVoiceConn[] bChans = null;
        CSSubVoiceConnData[] voices = null;
        if((aal2ProvEndPt != null) && (aal2ProvEndPt.getTypeOfCid()==2))
            voices = aal2ProvEndPt.listBChanVoiceConns(oper);
        if(voices != null)
        {
            bChans = new SubVoiceConn[voices.length];
            for(int i=0; i<voices.length; i++)
                bChans[i] = EntityCreator.createSubVoiceConn(voices[i]);
        }
        return bChans;
    }
    
    // protected data
    protected CSSubscriberPortData subPort;
    /**
     * Set by setEndPoint for an Aal2 subtype; freeAtmCid and loadBChans skip it while null.
     */
    protected Aal2VoiceEndPt aal2ProvEndPt;
    protected VoiceEndPt otherProvEndPt;
        
}
