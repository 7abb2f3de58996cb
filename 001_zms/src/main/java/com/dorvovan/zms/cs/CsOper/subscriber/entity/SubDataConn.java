/*
 * Represents a data connection under a subscriber port. addValidate checks the device kind, then
 * loads the parent port, copies the port's parent handle, id and line group id onto the
 * connection, and fills the data ifIndex. The ifIndex comes from a chain of lookups: the line
 * group id finds the Xdsl_Physical port under the device, and the first Ip_Logical child of that
 * port gives the index. Failures are collected as text and thrown as one CS_INVALID_DATA.
 * deleteValidate and modifyValidate accept everything.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class SubDataConn extends SubProvEntity
{
    public SubDataConn()
    {
        super(null);
		subPort = null;
    }      
    
    public SubDataConn(CSSubDataConnData entity)
    {
        super(entity);
		subPort = null;
    }
    
    public SubDataConn(CSSubDataConnData entity, CSSubscriberPortData subPort)
    {
        super(entity);
        
        this.subPort = subPort;
    }

	public void addValidate(CSBLOper oper)
		throws ZMSException, Exception
	{
        StringBuffer stBuf = new StringBuffer(200);

        // A device-type message is recorded, and the later steps still run.
        stBuf.append(checkDeviceType());
        try
        {
            // Order matters. setSubIdAndLgId needs the port loaded here, and setDataIfIndex looks
            // up by the lgId it copies.
            loadParent(oper);            
            setSubIdAndLgId();
            setDataIfIndex(oper);
        }
        catch(ZMSException zmsExp)
        {
            // ZMSException details are kept. Any other exception is logged and replaced by a
            // generic message.
            stBuf.append(zmsExp.getErrorDetails());        
        }		
        catch(Exception exp)
        {
        	Debug.katch("ConfigService", exp);
        	stBuf.append("An error occurs during validating SubDataConn object");
        }
        
        if(stBuf.length() > 0)
        {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");                    
        }        
	}
         
	public void deleteValidate(CSBLOper oper)
		throws ZMSException, Exception
	{
	}
    
	public void modifyValidate(CSBLOper oper)
		throws ZMSException, Exception
	{
	}

    public void loadParent(CSBLOper oper)
        throws ZMSException, Exception
    {
        EntityHandle pHandle = data.getEntityHandle().getParentHandle();
       
        // The port is fetched again when none is held or when the handles differ by reference, so
        // an equal but separate handle object also triggers a fetch.
        if( subPort == null || pHandle != subPort.getEntityHandle())
        {
            subPort = (CSSubscriberPortData) oper.getCSEntityFromDs(pHandle);
        }
    }
    
    public CSXdslPhysicalData loadPhyPort(CSBLOper oper)
        throws ZMSException, Exception
    {
        CSSubDataConnData       subData = (CSSubDataConnData)data;
        CSXdslPhysicalData      phyPort = null;
        // In addValidate this lgId was copied from the subscriber port by setSubIdAndLgId.
        ZInteger                lgId    = subData.getLgId();
        BaseFilter              filter  = new BaseFilter("Xdsl_Physical");
        
        filter.setQueryElement("lineGroupId", lgId.getCurrentValueAsString());        
        DeviceHandle devHandle = (DeviceHandle)subData.getEntityHandle().getHandle("Device");
        
        CSDeviceData device = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
        
        CommonResponse dsRsp = oper.listChildren(device, filter);
        
        // Exactly one physical port must match. Zero or several throw CS_INVALID_DATA.
        if(dsRsp.size() == 1)
        {
            phyPort = (CSXdslPhysicalData)dsRsp.getCommonResponseElement(0).getData();
        }
		else
		{
			Debug.trace("ConfigService", 1, 
				"invalid lgId: a) no physical port; b)dsl port is assigned".toString());
			throw new ZMSException("CS_INVALID_DATA");
		}

        return phyPort;        
    }
    

	public void setSubIdAndLgId()
	{
		CSSubDataConnData subData = (CSSubDataConnData)data;
		// subPort must be loaded first, or this throws NullPointerException.
		subData.getEntityHandle().setParentHandle(subPort.getEntityHandle());
		subData.setId(subPort.getId().getCurrentValue());
		subData.setLgId(subPort.getLgId().getCurrentValue());
	} 
	
    public void setDataIfIndex(CSBLOper oper)
        throws ZMSException, Exception
    {
        CSSubDataConnData subData = (CSSubDataConnData) data;
        subData.setDataIfIndex(loadIpLogicalIfIndex(oper));
    }
    
    public String checkDeviceType()
    {
        StringBuffer stBuf     = new StringBuffer();
        EntityHandle devHandle = data.getEntityHandle().getHandle("Device");
        
        // The check passes if any of the three device kinds matches.
        if(!TypeUtils.isBAN(devHandle) && !TypeUtils.isZEdge(devHandle) && !TypeUtils.isZRG(devHandle))
        {
            stBuf.append("Data connection can only be provisioned in BAN, ZEdge and ZRG");
        }
        return stBuf.toString();
    }    
    
    public int loadIpLogicalIfIndex(CSBLOper oper)
        throws ZMSException, Exception
    {
        CSXdslPhysicalData  dslPhy = loadPhyPort(oper);        
        BaseFilter          filter = new BaseFilter("Ip_Logical");

        // The first Ip_Logical child of the physical port supplies the ifIndex.
        CSIpLogicalData      ipLog = (CSIpLogicalData)oper.listChildren(dslPhy, filter)
            .getCommonResponseElement(0).getData();
                                
        return ipLog.getIfIndex().getCurrentValue();
    }
    
    public CSSubscriberPortData getSubscriberPort()
    {
        return subPort;
    }



	public CSEntityData add(Action act) 
		throws ZMSException, Exception
	{
	   return act.add(this);
	}
	
	public CSEntityData delete(Action act) 
		throws ZMSException, Exception
	{
       return act.delete(this);
	}	
	
	public CSEntityData modify(Action act) 
		throws ZMSException, Exception
	{
       return act.modify(this);
	}
	
	/**
	 * The parent subscriber port. It is set by a constructor or by loadParent, and is null until
	 * then.
	 */
	protected CSSubscriberPortData      subPort;
}
