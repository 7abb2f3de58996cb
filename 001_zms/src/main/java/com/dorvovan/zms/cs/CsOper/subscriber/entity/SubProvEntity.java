/*
 * Base class for subscriber-provisioning entities. Each one wraps a CSEntityData and pushes it to
 * the data store or to the network device through a CSBLOper. Subclasses implement add, delete and
 * modify by handing themselves to an Action, and supply their own oper-based validation; the
 * Validation overloads call back into the Validation object with this entity. The device path runs
 * initForNwsAction, which loads the metadata table and the instance attribute names, then
 * createNwsAttrList, which picks the attributes to send, then sendToNws. mdHT and instanceAttrs
 * are shared state that stay null until initForNwsAction runs, so createNwsAttrList and
 * checkInstanceAttrs need it to have run first.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Validation;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public  abstract class SubProvEntity
{
    /**
     * Metadata and instance attributes start null and are filled only by initForNwsAction.
     */
    protected SubProvEntity(CSEntityData data)
    {
        this.data = data;
        mdHT = null;
        this.instanceAttrs = null;
    }

    public abstract CSEntityData add(Action act)
        throws ZMSException, Exception;

    public abstract CSEntityData delete(Action act)
        throws ZMSException, Exception;

    public abstract CSEntityData modify(Action act)
        throws ZMSException, Exception;

    public abstract void addValidate(CSBLOper oper)
        throws ZMSException, Exception;

    public abstract void deleteValidate(CSBLOper oper)
        throws ZMSException, Exception;

    public abstract void modifyValidate(CSBLOper oper)
        throws ZMSException, Exception;

    /**
     * The Validation object chooses its check from the runtime type of this entity, which is
     * passed back to it.
     */
    public void addValidate(Validation val)
        throws ZMSException, Exception
    {
        val.addValidate(this);
    }

    public void deleteValidate(Validation val)
        throws ZMSException, Exception
    {
        val.deleteValidate(this);
    }

    public void modifyValidate(Validation val)
        throws ZMSException, Exception
    {
        val.modifyValidate(this);
    }


    /**
     * Reads the default value of the "Instance_Attr" metadata entry as a comma-separated list, so
     * "a,b" gives [a, b]. A missing entry or a null default gives an empty Vector. mdHT must
     * already be loaded.
     */
    public Vector getInstanceAttrs()
    {
        Vector attrs = new Vector(10);
        DSMetaData  instanceData = (DSMetaData )mdHT.get("Instance_Attr");
        
        if(instanceData != null)
        {
            String instanceAttrs = instanceData.getDefaultValue();
            if(instanceAttrs != null)
            {
                // StringTokenizer skips empty tokens, so "a,,b" yields two names.
                StringTokenizer st = new StringTokenizer(instanceAttrs, ",");
                while(st.hasMoreTokens())
                {
                    attrs.add(st.nextToken());
                }
                return attrs;
            }
        }

        return attrs;
    }

    /**
     * Builds the attribute names sent to the device. MODIFY starts from the modified attributes
     * only; every other non-DELETE type starts from all data attributes. The instance attributes
     * are removed, the rest are filtered by isAccessible, and rowStatus is handled last.
     */
    public Vector createNwsAttrList(byte reqType)
        throws ZMSException
    {
        Hashtable attrs = null;
        String attrName = null;
        DSMetaData md = null;
        
        Vector nwsAttrList = new Vector();
        // a delete only sends the row status
        if(reqType != ZMSRequestTypes.DELETE)
        {
            if(reqType == ZMSRequestTypes.MODIFY)
                attrs = data.makeModifiedAttrList();
            else
                attrs = data.makeDataAttrList();
            
            // Instance attributes are removed from the table before the scan, so they stay out of
            // the list whatever their access type.
            for(int i=0; i<instanceAttrs.size(); i++)
                attrs.remove(instanceAttrs.get(i));

            Enumeration e = attrs.keys();
            while(e.hasMoreElements())
            {
                attrName= (String)e.nextElement();
                // isAccessible dereferences md, so every remaining attribute needs an entry in
                // mdHT.
                md = (DSMetaData)mdHT.get(attrName);
                if(isAccessible(reqType, md))
                {
                    Debug.trace("ConfigService",3," attribute="+attrName+" is NWS significant");
                    nwsAttrList.addElement(attrName);
                }
            }
        }

        // Applies only when the metadata defines rowStatus. DELETE sends rowStatus alone, set to
        // 6. ADD appends rowStatus set to 4. MODIFY drops rowStatus even if it was modified.
        if(mdHT.get("rowStatus") != null)
        {
             if(reqType == ZMSRequestTypes.DELETE)
             {
                 data.setRowStatus(6);
                 nwsAttrList.add("rowStatus");
             }
             else if(reqType == ZMSRequestTypes.ADD)
             {
                 data.setRowStatus(4);
                 nwsAttrList.add("rowStatus");
             }
             else if(reqType == ZMSRequestTypes.MODIFY)
                 nwsAttrList.remove("rowStatus");
        }

        return nwsAttrList;
    }

    /**
     * Returns true only for SNMP or multi-service metadata. ADD and MODIFY also need READ_WRITE or
     * READ_CREATE access, GET accepts any access, and every other request type, DELETE included,
     * gives false.
     */
    public static boolean isAccessible(byte reqType, DSMetaData  md)
    {
        boolean retValue = false;

        if(md.isSnmpService() || md.isMultiService())
        {
            if((reqType == ZMSRequestTypes.ADD)||(reqType == ZMSRequestTypes.MODIFY))
            {
                if((md.getAccessType() == DSMetaData.READ_WRITE)||(md.getAccessType() == DSMetaData.READ_CREATE))
                    retValue = true;
            }
            else if(reqType == ZMSRequestTypes.GET)
                retValue = true;
        }

        return retValue;
    }

    public CSEntityData addToDB(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Replaces data with the entity the data store returns, so later calls work on that
        // result.
        data = (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.ADD).getData();
        return data;
    }

    public  CSEntityData deleteFromDB(CSBLOper oper)
        throws ZMSException, Exception
    {
        data = (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.DELETE).getData();
        return data;
    }

    public  CSEntityData  updateToDB(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Unlike addToDB and deleteFromDB, this leaves data unchanged and only returns the store's
        // result.
        return (CSEntityData )oper.sendToDs(data, ZMSRequestTypes.MODIFY).getData();
    }

    public  CSEntityData  addToDevice(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Metadata must be loaded first because createNwsAttrList reads mdHT and instanceAttrs.
        initForNwsAction(oper);
        data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.ADD));
        return oper.sendToNws(data);
    }

    public  CSEntityData deleteFromDevice(CSBLOper oper)
        throws ZMSException, Exception
    {
        initForNwsAction(oper);
        data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.DELETE));
        return oper.sendToNws(data);
    }

    public CSEntityData updateToDevice(CSBLOper oper)
        throws ZMSException, Exception
    {
        initForNwsAction(oper);
        data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.MODIFY));
        return oper.sendToNws(data);
    }

    public void initForNwsAction(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Metadata is fetched once per entity. If mdHT is already set but instanceAttrs is not,
        // only the attribute names are derived.
        if(mdHT==null){
            mdHT = oper.getMetaDataTable(data);
            instanceAttrs = getInstanceAttrs();
        } else if(instanceAttrs == null){
            instanceAttrs = getInstanceAttrs();
        }
    }
         
         
    /**
     * If any instance attribute is absent from the entity's data, the whole entity is reloaded
     * from the data store by its handle. One missing name is enough, hence the break. Needs
     * instanceAttrs set by initForNwsAction.
     */
    public void checkInstanceAttrs(CSBLOper oper)
        throws ZMSException, Exception
    {
        Hashtable attrs = data.makeDataAttrList();
        for(int i=0; i<instanceAttrs.size(); i++)
        {
            if(attrs.get(instanceAttrs.get(i))== null)
            {
                // retrieve from DS
                data = oper.getCSEntityFromDs(data.getEntityHandle());
                break;
            }
        }
    }

    public void setEntity(CSEntityData ent)
    {
        this.data = ent;
    }

    public CSEntityData getEntity()
    {
        return data;
    }
    
    
    /**
     * Sends a one-element success response holding this entity's data through
     * CSBaseOper.notifyEvent on the operation's session, tagged with the request type. The static
     * overload does the same for any given entity.
     */
    public final void sendNotification(CSBLOper oper, byte reqType)
    {
        //generate event
        OperationStatus os1 = new OperationStatus (OperationStatus.SUCCESS, "COMMON_SUCCESS");//add a success code
        CommonResponse operRsp = new CommonResponse(os1, 1);
        operRsp.addCommonResponseElement(new CommonResponseElement(data));
        CSBaseOper.notifyEvent(oper.getSession(), operRsp, reqType);
    }

    public static final void sendNotification(CSBLOper oper, CSEntityData entity, byte reqType)
    {
        //generate event
        OperationStatus os1 = new OperationStatus (OperationStatus.SUCCESS, "COMMON_SUCCESS");//add a success code
        CommonResponse operRsp = new CommonResponse(os1, 1);                
        operRsp.addCommonResponseElement(new CommonResponseElement(entity));
        CSBaseOper.notifyEvent(oper.getSession(), operRsp, reqType);
    }
    
    /**
     * Metadata keyed by attribute name; looked up for Instance_Attr, rowStatus and each sent
     * attribute.
     */
    protected Hashtable mdHT = null;
    protected CSEntityData data = null;
    /**
     * Instance attribute names parsed from Instance_Attr.
     */
    protected Vector instanceAttrs = null;
    
    public static final String S100A = "S100A";
    public static final String BAN="BAN";
    public static final String ZEDGE = "ZEdge";
    public static final String MALC = "MALC";
}
