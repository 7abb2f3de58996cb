/*
 * Base for PPP provisioning entities: it holds one CSEntityData and moves it through the data
 * service (sendToDs, listChildren) and the network service (sendToNws) by way of a CSBLOper.
 * Subclasses implement execute by handing themselves to a PppAction. Device updates call
 * initForNwsAction first, which caches the attribute metadata table and the instance attribute
 * names, and then createNwsAttrList, which uses both to pick the attributes sent. Device add and
 * delete return the data untouched, and getFromDB works only for devices that pass
 * isZEdgeBH2ADevice or isZEdgeH2ADevice.
 */
package com.dorvovan.zms.cs.CsOper.ppp.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ADeviceHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ADeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ADeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.ppp.action.PppAction;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class PppProvEntity {
	/**
	 * Replaced by addToDB, deleteFromDB, checkInstanceAttrs and setEntity; updateToDB and
	 * getFromDB leave it unchanged.
	 */
	public CSEntityData data = null;
	/**
	 * Null until initForNwsAction; keyed by attribute name, plus an "Instance_Attr" entry whose
	 * default value lists the instance attributes.
	 */
	protected Hashtable mdHT = null;  // meta data table
	/**
	 * Names from getInstanceAttrs; left out of the device attribute list and checked by
	 * checkInstanceAttrs. Null until initForNwsAction.
	 */
	protected Vector instanceAttrs = null;

	protected PppProvEntity(CSEntityData data) {
		this.data = data;
		mdHT = null;
		instanceAttrs = null;
	}
	/**
	 * Subclasses pass themselves to the action under their own type and return its result.
	 */
	public abstract CSEntityData execute(PppAction act) throws ZMSException, Exception;

	/**
	 * Splits the "Instance_Attr" default value on commas, so "a,,b" gives [a, b] because empty
	 * tokens are skipped, while spaces are kept. Gives an empty vector if the entry or its value
	 * is missing. Needs mdHT loaded first.
	 */
	public Vector getInstanceAttrs() {
		Vector attrs = new Vector(10);
		DSMetaData instanceData = (DSMetaData)mdHT.get("Instance_Attr");

		if (instanceData != null) {
			String instanceAttrs = instanceData.getDefaultValue();
			if (instanceAttrs != null) {
				StringTokenizer st = new StringTokenizer(instanceAttrs,",");
				while (st.hasMoreTokens()) {
					attrs.add(st.nextToken());
				}
				return attrs;
			}
		}
		return attrs;
	}

	/**
	 * Builds the names of the attributes to send to the device; initForNwsAction must have run,
	 * since both mdHT and instanceAttrs are read here. Instance attributes are dropped from the
	 * data list before filtering.
	 */
	public Vector createNwsAttrList(byte reqType) throws ZMSException {
		Hashtable attrs = null;
		Vector nwsAttrList = new Vector();

		// 90 = insert, 91 = update, 92 = delete
		if (reqType != ZMSRequestTypes.DELETE) {
			// Modify sends only changed attributes; add and any other type except delete start
			// from the full data list.
			if (reqType == ZMSRequestTypes.MODIFY) {
				attrs = data.makeModifiedAttrList();
			} else {
				attrs = data.makeDataAttrList();
			}
			for (int i=0; i<instanceAttrs.size(); i++){
				attrs.remove(instanceAttrs.get(i));
			}
			Enumeration e = attrs.keys();
			while (e.hasMoreElements()) {
				String attrName = (String)e.nextElement();
				DSMetaData md = (DSMetaData)mdHT.get(attrName);
				// Keeps an attribute only if isAccessible allows it for this request, so on add or
				// modify attributes without write or create access are not sent.
				if (isAccessible(reqType, md)) {
					Debug.trace("ConfigService", 3, " attribute="+ attrName+" is NWS significant");
					nwsAttrList.addElement(attrName);
				}
			}
		}
		// rowStatus is handled only when the metadata defines it: delete sends just rowStatus, set
		// to 6; add sets it to 4 and appends it; modify strips it even if it changed. Without that
		// entry, a delete yields an empty list.
		if (mdHT.get("rowStatus") != null) {
			if (reqType == ZMSRequestTypes.DELETE) {
				data.setRowStatus(6);
				nwsAttrList.add("rowStatus");
			}
			else if (reqType == ZMSRequestTypes.ADD) {
				data.setRowStatus(4);
				nwsAttrList.add("rowStatus");
			}
			else if (reqType == ZMSRequestTypes.MODIFY) {
				// The keys came from one Hashtable, so there is at most one match to remove.
				nwsAttrList.remove("rowStatus");
			}
		}
		return nwsAttrList;
	}

	/**
	 * True only for metadata marked as SNMP or multi service: add and modify need READ_WRITE or
	 * READ_CREATE access, get accepts any access, and delete or any other type gives false.
	 */
	public static boolean isAccessible(byte reqType, DSMetaData md) {
		boolean retValue = false;

		if (md.isSnmpService() || md.isMultiService()) {
			if (reqType == ZMSRequestTypes.ADD || reqType == ZMSRequestTypes.MODIFY) {
				if (md.getAccessType() == DSMetaData.READ_WRITE
						|| md.getAccessType() == DSMetaData.READ_CREATE) {
					retValue = true;
				}
			} else if (reqType == ZMSRequestTypes.GET) {
				retValue = true;
			}
		}
		return retValue;
	}

	/**
	 * Add the entity data to the DB via sendToDs()
	 */
	public CSEntityData addToDB(CSBLOper oper) throws ZMSException {
		// The response data becomes the entity's new state.
		data = (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.ADD).getData();
		return data;
	}

	/**
	 * Delete the entity data from the DB via sendToDs()
	 */
	public CSEntityData deleteFromDB(CSBLOper oper) throws ZMSException {
		data = (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.DELETE).getData();
		return data;
	}

	/**
	 * Update the entity data to the DB via sendToDs()
	 */
	public CSEntityData updateToDB(CSBLOper oper) throws ZMSException {
		// Unlike addToDB and deleteFromDB, the response data is returned but not stored in data.
		return (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.MODIFY).getData();
	}
	
	/**
	 * Gets the single entity matching the filter from the device's children.
     * PPP layers will only be supported for ZEdge.
	 */
    public CSEntityData getFromDB(CSBLOper oper, BaseFilter filter) throws ZMSException {
        CSEntityData retValue = null;
        CSDeviceData devData = null;
        DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
        String objType = filter.getType();
        // only support ZEdge for current release
        if (ZMSObjectTypes.isZEdgeBH2ADevice(devHandle)) {
            devData = new CSZEdgeBH2ADeviceData((ZEdgeBH2ADeviceHandle)devHandle);
        } else if (ZMSObjectTypes.isZEdgeH2ADevice(devHandle)) {
        	devData = new CSZEdgeH2ADeviceData((ZEdgeH2ADeviceHandle)devHandle);
        } else {
        	Debug.trace("ConfigService", 1, "PPP is only supported in Zegde for current release");
            throw new ZMSException("CS_INVALID_DATA"); 
        }
        CommonResponse rsp =  oper.listChildren(devData, filter);
        // Exactly one match is returned and is not stored in data; no match throws
        // CS_INVALID_DATA, and any other outcome, a failed response included, throws the same
        // code.
        if (CSBLOperUtil.isOk(rsp) && rsp.size() == 1) {
            retValue = (CSEntityData)rsp.getCommonResponseElement(0).getData();
            Debug.trace("ConfigService", 3, "get "+ objType +" from DB:");
            Debug.trace("ConfigService", 3, retValue.makeDataAttrList().toString());
            return retValue;
        } else if (CSBLOperUtil.isOk(rsp) && rsp.size() == 0) {
            Debug.trace("ConfigService", 1,
                objType +" is not provisioned in the zedge, please provision it from CLI");
            throw new ZMSException("CS_INVALID_DATA"); 
        } else {
            Debug.trace("ConfigService", 1,
                "there are more than one "+ objType
                + "s provisioned, please correct configuration from CLI");
            throw new ZMSException("CS_INVALID_DATA");
        }
    }
    
    /**
     * Does nothing here and returns the current data.
     */
    public CSEntityData addToDevice(CSBLOper oper) throws ZMSException {
        return data;
    }

    /**
     * Does nothing here and returns the current data.
     */
    public CSEntityData deleteFromDevice(CSBLOper oper) throws ZMSException {
        return data;
    }

    /**
     * Update the entity data to the Device via sendToNws()
	 */
	public CSEntityData updateToDevice(CSBLOper oper) throws ZMSException {
		// Must run first, because createNwsAttrList reads the cached metadata and instance names.
		initForNwsAction(oper);
		this.data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.MODIFY)); 
		try {
		    // ZMSException passes through unchanged; any other exception is logged and replaced by
		    // CS_OPER_ERROR, so callers see only ZMSException.
		    oper.sendToNws(this.data);
		} catch (ZMSException zmsExp) {
            throw zmsExp;
        }catch(Exception exp) {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_OPER_ERROR");
        }
		return this.data;
	}
	
	/**
	 * Fetches the metadata table once per entity and reuses it afterwards; setEntity does not
	 * clear it, so a replaced entity keeps the earlier table.
	 */
	public void initForNwsAction(CSBLOper oper) throws ZMSException {
		if( mdHT == null) {
			mdHT = oper.getMetaDataTable(data);
			instanceAttrs = this.getInstanceAttrs();
		} else {
			if (instanceAttrs == null) {
				instanceAttrs = this.getInstanceAttrs();
			}
		}
	}
	
	/**
	 * If any instance attribute has no value in the data, reloads the whole entity from the data
	 * service by its handle, once. For example, instance names [a, b] with only a set trigger the
	 * reload. Needs initForNwsAction first.
	 */
	public void checkInstanceAttrs(CSBLOper oper) throws ZMSException{
		Hashtable attrs = data.makeDataAttrList();
		for (int i=0; i<instanceAttrs.size(); i++){
			if ( attrs.get(instanceAttrs.get(i)) == null) {
				data = oper.getCSEntityFromDs(data.getEntityHandle());
				break;
			}
		}
	}
	
	public void setEntity(CSEntityData entity) {
		data = entity;
	}
}
