/*
 * Base for APS provisioning entities: it holds one entity's data, a lazily loaded metadata table
 * and the list of instance attributes, and moves that data to the data store or the device. The
 * database methods send the data through CSBLOper with add, delete or modify request types.
 * initForNwsAction must run before building device attribute lists or checking instance
 * attributes, because those methods read the metadata table and the instance list that it fills.
 * updateToDevice runs it itself and then sends only the writable modified attributes.
 */
package com.dorvovan.zms.cs.CsOper.aps.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.action.ApsAction;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class ApsProvEntity {
	
	/**
	 * Metadata keyed by attribute name, null until initForNwsAction loads it.
	 */
	protected Hashtable mdHT = null ;
	protected CSEntityData data = null ;
	/**
	 * Names taken from the Instance_Attr metadata, which createNwsAttrList leaves out of every
	 * value list.
	 */
	protected Vector instanceAttrs = null ;
	
	protected ApsProvEntity(CSEntityData data)  {
		super() ;
		this.data = data ;
		mdHT = null ;
		instanceAttrs = null ;
	}
	
	public abstract CSEntityData execute( ApsAction act ) 
	  throws ZMSException, Exception ;

	/**
	 * Splits the Instance_Attr default value on commas, so a,b gives [a, b] and empty tokens are
	 * skipped. It returns an empty vector when that entry or its value is absent, and it never
	 * sets the field itself.
	 */
	public Vector getInstanceAttrs() {
		Vector attrs = new Vector(10) ;
		DSMetaData instanceData = (DSMetaData)mdHT.get("Instance_Attr") ;
		
		if(instanceData != null) {
			String instanceAttrs = instanceData.getDefaultValue() ;

			if(instanceAttrs != null) {
				StringTokenizer st = new StringTokenizer(instanceAttrs, ",") ;
				while(st.hasMoreTokens()) attrs.add(st.nextToken()) ;

				return attrs ;
			}
		}
		return attrs ;
	}
	
    // request types: 90 add, 91 set, 92 delete, 93 get
    public Vector createNwsAttrList(byte reqType)
            throws ZMSException {
        Hashtable attrs = null;
        Vector nwsAttrList = new Vector();

        //delete requests carry only the row status
        if (reqType != ZMSRequestTypes.DELETE) {
            // A modify request sends only changed attributes, while add and get start from all
            // data attributes.
            if (reqType == ZMSRequestTypes.MODIFY)
                attrs = data.makeModifiedAttrList();
            else
                attrs = data.makeDataAttrList();

            for (int i = 0; i < instanceAttrs.size(); i++)
                attrs.remove(instanceAttrs.get(i));

            // Hashtable order is unspecified, so the order of the list can differ between calls.
            Enumeration e = attrs.keys();

            while (e.hasMoreElements()) {
                String attrName = (String)e.nextElement();
                DSMetaData md = (DSMetaData)mdHT.get(attrName);

                if (isAccessible(reqType, md)) {
                    Debug.trace("ConfigService", 3,
                            " attribute=" + attrName + " is NWS significant");
                    nwsAttrList.addElement(attrName);
                }
            }
        }
        //do rowstatus update
        if(mdHT.get("rowStatus") != null) {
            if (reqType == ZMSRequestTypes.DELETE) {
                data.setRowStatus(6);
                nwsAttrList.add("rowStatus");
            }
            else if (reqType == ZMSRequestTypes.ADD) {
                data.setRowStatus(4);
                nwsAttrList.add("rowStatus");
            }
            else if (reqType == ZMSRequestTypes.MODIFY) {
                nwsAttrList.remove("rowStatus");
            }
        }

        return nwsAttrList;
    }
    
    /**
     * Returns true only for SNMP or multi-service attributes. Add and modify need read-write or
     * read-create access, get accepts any access, and delete or any other type gives false.
     */
    public static boolean isAccessible(byte reqType, DSMetaData md) {
        boolean retValue = false;

        if(md.isSnmpService() || md.isMultiService()) {
            if((reqType == ZMSRequestTypes.ADD) ||
                (reqType == ZMSRequestTypes.MODIFY))
                retValue = (md.getAccessType() == DSMetaData.READ_WRITE) ||
                    (md.getAccessType() == DSMetaData.READ_CREATE);
            else if(reqType == ZMSRequestTypes.GET)
                retValue = true;
        }
        return retValue;
    }
	
	public CSEntityData addToDB( CSBLOper oper ) throws ZMSException {
	    data = (CSEntityData)oper.sendToDs(
	              data, ZMSRequestTypes.ADD ).getData() ;
	    return data ;
	}
	
    public CSEntityData deleteFromDB( CSBLOper oper ) throws ZMSException {
        data = (CSEntityData)oper.sendToDs(
                  data, ZMSRequestTypes.DELETE ).getData() ;
        return data ;
    }

    /**
     * Unlike add and delete, the result is returned but not stored in data.
     */
    public CSEntityData updateToDB( CSBLOper oper ) throws ZMSException {
         return (CSEntityData)oper.sendToDs(
                  data, ZMSRequestTypes.MODIFY ).getData() ;
    }
    
    public CSEntityData addToDevice( CSBLOper oper ) throws ZMSException {
        return data ;
    }
    
    public CSEntityData deleteFromDevice( CSBLOper oper ) throws ZMSException {
        return data ;
    }
    
    public CSEntityData updateToDevice( CSBLOper oper ) throws ZMSException {
		initForNwsAction(oper) ;
		
		this.data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.MODIFY)) ;
		try {
			oper.sendToNws(this.data);
		} catch(ZMSException zmsExp) {
			throw zmsExp;
		}catch(Exception exp) {
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_OPER_ERROR");
		}
		
		return this.data ;
    }
    
    
    /**
     * Loads the metadata only once, and later calls just fill the instance list if it is still
     * null.
     */
    public void initForNwsAction( CSBLOper oper ) throws ZMSException {
        if(mdHT == null) {
            mdHT = oper.getMetaDataTable(this.data);
            instanceAttrs = this.getInstanceAttrs();
        }
        else if(instanceAttrs == null)
            instanceAttrs = this.getInstanceAttrs();
    }
    
    /**
     * If any of instance attributes is null, set this.data with complete data in
     * Database.
     */
    public void checkInstanceAttrs( CSBLOper oper ) throws ZMSException {
        // If any instance attribute has no value, the whole data is reloaded once from the data
        // store by its handle.
        Hashtable attrs = data.makeDataAttrList();
        
        for (int i = 0; i < instanceAttrs.size(); i++)
            if (attrs.get(instanceAttrs.get(i)) == null) {
                this.data = oper.getCSEntityFromDs(this.data.getEntityHandle());
                break;
            }
    }

    public void setEntity(CSEntityData entity) {
    	data = entity ;
    }
}
