/*
 * Provisioning entity for a subscriber record and its subscriber ports. Add, delete and modify go
 * through the Action, which receives this object. Validation checks the line-rate pair; on delete
 * it runs each port's own delete validation and joins their CS_INVALID_DATA details into one
 * failure. Ports are found in the data store by a filter on subscriberKey, wrapped by
 * EntityCreator, and kept in subPorts, which is null rather than empty when there are none.
 * deleteAllSubPorts points the shared operation at each port's device before deleting that port,
 * and updateToDB skips the store when nothing changed.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class Subscriber extends SubProvEntity
{
    /**
     * Starts with no data, so setEntity must be called before any method that reads data.
     */
    public Subscriber()
    {
        super(null);
    }
    
    public Subscriber(CSSubscriberData subscriber)
    {
        super(subscriber);
        subPorts = null;
    }

    public Subscriber(CSSubscriberData subscriber, Vector subPorts)
    {
        super(subscriber);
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
     * Only the line-rate check runs here; modifyValidate reuses it.
     */
    public void addValidate(CSBLOper oper)
        throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append(checkLineRate((CSSubscriberData)data));
        
        if(stBuf.length() > 0)
        {
            Debug.trace("ConfigService",1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }               
    }

    /**
     * Collects failures across all ports instead of stopping at the first. CS_INVALID_DATA details
     * are appended, any other ZMSException is rethrown, and any other exception becomes
     * CS_OPER_ERROR.
     */
    public void deleteValidate(CSBLOper oper)
        throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        
        // Reloads the ports from the store, replacing any set earlier.
        loadSubPorts(oper);
        int numPorts = 0;
        if(subPorts != null)
            numPorts = subPorts.length;
        for(int i=0; i<numPorts; i++)
        {
            try
            {
                subPorts[i].deleteValidate(oper);
            }
            catch(ZMSException zmsExp)
            {
                if(zmsExp.getErrorName().equals("CS_INVALID_DATA"))
                    stBuf.append(zmsExp.getErrorDetails());
                else
                    throw zmsExp;
            }
            catch(Exception exp)
            {
                Debug.katch("ConfigService",exp);
                throw new ZMSException("CS_OPER_ERROR");
            }
        }

        if(stBuf.length() > 0)
        {
            Debug.trace("ConfigService",1,stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void modifyValidate(CSBLOper oper)
        throws ZMSException, Exception
    {
        addValidate(oper);
    }

    /**
     * Copies the Vector into an array. Every element must be a SubscriberPort, and an empty Vector
     * leaves subPorts null.
     */
    public void setSubPorts(Vector subPorts)
        throws ZMSException, Exception
    {
        int numConn = subPorts.size();
        
        if(numConn > 0)
        {
            this.subPorts = new SubscriberPort[numConn];
            for(int i=0; i<numConn; i++)
                this.subPorts[i]= (SubscriberPort)subPorts.get(i);
        }
        else
            this.subPorts = null;
    }

    public SubscriberPort[] getSubPorts()
    {
        return subPorts;
    }

    public void loadSubPorts(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Lists SubscriberPort children of the root whose subscriberKey equals this subscriber's
        // instance key as a string, so key 42 matches ports with subscriberKey "42".
        CSRootData root = new CSRootData(new RootHandle());
        CSSubscriberPortData port = null;
        ZLong subKey = ((CSSubscriberData)data).getInstanceKey();
        BaseFilter filter = new BaseFilter("SubscriberPort");
        filter.setQueryElement("subscriberKey", subKey.getCurrentValueAsString());
        CommonResponse rsp = oper.listChildren(root, filter);
            
        int numConn = rsp.size();
        
        if(numConn > 0)
        {
            this.subPorts = new SubscriberPort[numConn];
            for(int i=0; i<numConn; i++)
            {
                port = (CSSubscriberPortData)rsp.getCommonResponseElement(i).getData();
                subPorts[i] = EntityCreator.createSubscriberPort(oper, port); 
            }
        }
        else
            this.subPorts = null;
    }

    public Vector processChildList(Action act)
        throws ZMSException, Exception
    {
        return null;
    }

    public void deleteAllSubPorts(Action act)
        throws ZMSException, Exception
    {
        CSSubscriberData sub = (CSSubscriberData)this.data;
        CSSubscriberPortData subPort = null;
        SubscriberPort[] subPortProv =  null;
        ZInteger id = null;
        CSBLOper oper = act.getBLOper();
        
        // Needs subPorts loaded, for example by deleteValidate. Each port's device IP and
        // preferred community name are set on the shared operation before that port is deleted, so
        // each delete goes to that port's device; afterwards the operation keeps the last port's
        // settings.
        if(this.subPorts != null)
        {
            for(int i=0; i<this.subPorts.length; i++)
            {
                subPorts[i].loadDevice(oper);
                oper.setIPAddress(subPorts[i].device.getDeviceIP());
                oper.setPrefCommString(subPorts[i].device.getPrefCommName());
                subPorts[i].delete(act);
            }
        }
    }

    /**
     * Returns error text, empty when valid. Both rates must be present, and the allowed rate must
     * not exceed the capable rate: allowed 8000 with capable 6000 fails, while equal values pass.
     */
    public static String checkLineRate(CSSubscriberData subData)
        throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        
        ZInteger zallow = subData.getMaxAllowedLineRate();
        ZInteger zcap = subData.getMaxCapableLineRate();

        if((zallow != null)&&(zcap != null))
        {
            int allow = zallow.getCurrentValue();
            int cap = zcap.getCurrentValue();
            if(allow > cap)
            {
                stBuf.append("max allowed line rate can not be larger than ");
                stBuf.append("max capable line rate\n");
            }
        }
        else
        {
            stBuf.append("Attribute(s) ");
            stBuf.append("maxAllowedLineRate");
            stBuf.append(" and ");
            stBuf.append("maxCapableLineRate");
            stBuf.append(" are mandatory\n");
        }
        
        return stBuf.toString();
    }

    // overriding super class method
    public CSEntityData updateToDB(CSBLOper oper)
        throws ZMSException, Exception
    {
        CSEntityData retValue = null;

        // skip the DS update when no attribute was modified
        if(data.makeModifiedAttrList().size() > 0)
            retValue= (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.MODIFY).getData();
        else
            retValue = data;
        // Returns data itself when nothing changed, so callers always get an entity.
        return retValue;
    }
        
    /**
     * Port wrappers from loadSubPorts or setSubPorts; null when there are none.
     */
    protected SubscriberPort[] subPorts;
 }
