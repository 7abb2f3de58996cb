/*
 * Abstract base for provisioning entities that belong to an IG. It holds one entity's data record,
 * optionally the IG record it sits under, and metadata that is loaded only when needed. Subclasses
 * supply add, delete, modify and their own checks, while the Validation overloads pass this entity
 * to a Validation object. Store writes go through the DB methods. Device writes first run
 * initForNwsAction, which loads the metadata table and instance attribute names, then
 * createNwsAttrList, which picks the attributes to send, and then sendToNws. The IG helpers reload
 * the IG record, derive isIgOSS from its admin status, and write the action-in-progress value back
 * when it has changed.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIgData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;
import com.dorvovan.zms.cs.CsOper.ig.action.Validation;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class  IgProvEntity
{
	public static final int M_TO_N_GROUP2 = 4;
	public static final int ONE_TO_ONE_GROUP2 = 3;
	public static final int GROUP1 = 2;
	public static final int NONE = 1;
	public static final int ACTIVE=1;
	public static final int STANDBY=2;
	public static final int SWITCH=3;
	
	//for V52
	public static final int MAX_V52_LINKS = 16;
	public static final int SECHTOR100_MAX_V52_LINKS = 8;
	public static final int SECHTOR100_MAX_LINES = 8;	
	public static final int MALC_MAX_LINES = 32;	
	public static final int BAN_MAX_LINES = 28;	
    
	public static final int BCC_CPATH_ID = 1;
	public static final int CTRL_CPATH_ID = 2;
	public static final int LCTL_CPATH_ID = 3;

	public static final int MAX_NUM_IG = 1;
	
	/**
	 * Attribute metadata keyed by attribute name, fetched through oper on the first device action.
	 * It stays null until initForNwsAction runs, and getInstanceAttrs and createNwsAttrList use it
	 * without a null check.
	 */
	protected Hashtable mdHT = null;
	protected CSIgData ig = null;	
	protected CSEntityData data = null;
	/**
	 * Names of the attributes that identify an instance. They are left out of the device attribute
	 * list and checked by checkInstanceAttrs. This field is filled by initForNwsAction.
	 */
	protected Vector instanceAttrs = null;
	/**
	 * True when the loaded IG's admin status is 2. Only loadIg sets it.
	 */
	protected boolean isIgOSS;
	
	/**
	 * Leaves ig, the metadata table and the instance attributes unset; loadIg and initForNwsAction
	 * fill them later.
	 */
	protected IgProvEntity(final CSEntityData data)
	{
		this.data = data;
		ig = null;
		mdHT = null;
		instanceAttrs = null;
	}

	protected IgProvEntity(final CSEntityData data,
						final CSIgData ig)
	{
		this (data);
		this.ig = ig;
	}
	
	public abstract CSEntityData add(final Action act)
				throws ZMSException, Exception;
	public abstract CSEntityData delete(final Action act)
				throws ZMSException, Exception;
	public abstract CSEntityData modify(final Action act)
				throws ZMSException, Exception;
	/**
	 * Double dispatch: the Validation object receives this entity and decides what to check.
	 * deleteValidate and modifyValidate work the same way.
	 */
	public void addValidate(final Validation act)
				throws ZMSException, Exception
	{
		act.addValidate(this);
	}
	
	public void deleteValidate(final Validation act)
				throws ZMSException, Exception
	{
		act.deleteValidate(this);
	}
	
	public void modifyValidate(final Validation act)
				throws ZMSException, Exception
	{
		act.modifyValidate(this);
	}

	/**
	 * Splits the default value of the Instance_Attr metadata entry on commas, so a default of
	 * "a,b" gives [a, b]. It returns an empty vector when that entry or its default is missing.
	 * mdHT must be loaded first.
	 */
	public Vector getInstanceAttrs()
	{
		final Vector attrs = new Vector(10);
		final DSMetaData instanceData = (DSMetaData) mdHT.get("Instance_Attr");
		if (instanceData != null)
		{
			final String instanceAttrs = instanceData.getDefaultValue();
			if (instanceAttrs != null)
			{
				final StringTokenizer st = new StringTokenizer(
													instanceAttrs, ",");
				while (st.hasMoreTokens())
				{
					attrs.add(st.nextToken());
				}
				return attrs;
			}
		}
    	return attrs;
	}
	
	/**
	 * For modify, the list starts from the changed attributes only. For add and every other type
	 * except delete, it starts from all data attributes. Instance attributes are then dropped, and
	 * each remaining name is kept only when isAccessible allows it for reqType. Delete starts from
	 * an empty list. initForNwsAction must run first because mdHT and instanceAttrs are used
	 * without null checks.
	 */
	public Vector createNwsAttrList(final byte reqType) throws ZMSException
	{
		Hashtable attrs = null;
		final Vector nwsAttrList = new Vector();
		
		if (reqType == ZMSRequestTypes.DELETE)
		{
			//do nothing
		}
		else if (reqType == ZMSRequestTypes.MODIFY)
		{
			attrs = data.makeModifiedAttrList();
			for (int i = 0 ; i < instanceAttrs.size(); i++)
			{
				attrs.remove(instanceAttrs.get(i));
			}
			
			final Enumeration e = attrs.keys();
			while (e.hasMoreElements())
			{
				final String attrName = (String) e.nextElement();
				// An attribute with no metadata entry yields null here, and isAccessible rejects
				// null, so that attribute is skipped.
				final DSMetaData md = (DSMetaData) mdHT.get(attrName);
				if (isAccessible (reqType, md))
				{
					Debug.trace("ConfigService", 3,
								" attribute=" + attrName +
								" is NWS significant");
					nwsAttrList.addElement(attrName);
				}
			}
			
		}
		else
		{
			attrs = data.makeDataAttrList();
			for (int i = 0 ; i < instanceAttrs.size(); i++)
			{
				attrs.remove(instanceAttrs.get(i));
			}
			
			final Enumeration e = attrs.keys();
			while (e.hasMoreElements())
			{
				final String attrName = (String) e.nextElement();
				final DSMetaData md = (DSMetaData) mdHT.get(attrName);
				if (isAccessible (reqType, md))
				{
					Debug.trace("ConfigService", 3,
								" attribute=" + attrName +
								" is NWS significant");
					nwsAttrList.addElement(attrName);
				}
			}
		}
		
		// Only tables whose metadata has a rowStatus entry are affected. Delete sets row status 6
		// and add sets 4, and both append rowStatus. Modify removes rowStatus, so a changed row
		// status is not sent even if the loop above listed it.
		if (mdHT.get("rowStatus") != null)
		{
			if (reqType == ZMSRequestTypes.DELETE)
			{	
				data.setRowStatus(6);
				nwsAttrList.add("rowStatus");
			} else if (reqType == ZMSRequestTypes.ADD)
			{
				data.setRowStatus(4);
				nwsAttrList.add("rowStatus");
			}
			else if (reqType == ZMSRequestTypes.MODIFY)
			{	
				nwsAttrList.remove("rowStatus");
			}
		}
		return nwsAttrList;
	}
	
	/**
	 * Returns true only for metadata marked SNMP or multi service. Add and modify also require
	 * READ_WRITE or READ_CREATE access, while GET accepts any access type. Delete and any other
	 * request type give false. For example, an SNMP attribute with some other access type is
	 * listed for GET but not for ADD.
	 */
	public static boolean isAccessible(byte reqType, DSMetaData md)
	{
		boolean retValue = false;
		
		if (md != null && (md.isSnmpService() || md.isMultiService()))
		{
			if(reqType == ZMSRequestTypes.ADD ||
					reqType == ZMSRequestTypes.MODIFY)
			{
				if (md.getAccessType() == DSMetaData.READ_WRITE
						|| md.getAccessType() == DSMetaData.READ_CREATE )
				{
					retValue = true;
				}
			}
			else if(reqType == ZMSRequestTypes.GET)
			{
				retValue = true;
			}
		}
		return retValue;
	}
	
	public CSEntityData addToDB(final CSBLOper oper)
				throws ZMSException, Exception
	{
		// Replaces data with the record the store returns, so later calls work on that record.
		// deleteFromDB does the same, while updateToDB returns the result and leaves data
		// unchanged.
		data = (CSEntityData) (oper.sendToDs(data, 
				ZMSRequestTypes.ADD)).getData();
		return data;
	}
	
	public CSEntityData deleteFromDB(final CSBLOper oper)
				throws ZMSException, Exception
	{
		data = (CSEntityData) (oper.sendToDs(data, 
				ZMSRequestTypes.DELETE)).getData();
		return data;
	}
	
	public CSEntityData updateToDB(final CSBLOper oper)
				throws ZMSException, Exception
	{
		return (CSEntityData) (oper.sendToDs(data, 
				ZMSRequestTypes.MODIFY)).getData();
	}
	
	public CSEntityData addToDevice(final CSBLOper oper) 
				throws ZMSException, Exception
	{
		// Each device method runs the same three steps in order: load the metadata, set the
		// attribute list for its request type, then send data to the device.
		initForNwsAction(oper);
		data.setNwsAttrList(
			createNwsAttrList(ZMSRequestTypes.ADD));
		return oper.sendToNws(data);
	}
	
	public CSEntityData deleteFromDevice(final CSBLOper oper)
				throws ZMSException, Exception
	{
		initForNwsAction(oper);
		data.setNwsAttrList(
					createNwsAttrList(ZMSRequestTypes.DELETE));
		return oper.sendToNws(data);
	}
	
	public CSEntityData updateToDevice(final CSBLOper oper) 
				throws ZMSException, Exception
	{
		initForNwsAction(oper);
		data.setNwsAttrList(
				createNwsAttrList(ZMSRequestTypes.MODIFY));
		return oper.sendToNws(data);
	}
	
	/**
	 * Fetches the metadata table at most once per object, and rebuilds the instance attribute list
	 * whenever it is still null. It must run before createNwsAttrList or checkInstanceAttrs.
	 */
	public void initForNwsAction(final CSBLOper oper) 
				throws ZMSException, Exception
	{
		if (mdHT == null)
		{
			mdHT= oper.getMetaDataTable(data);
			instanceAttrs = getInstanceAttrs();
		}
		else
		{
			if (instanceAttrs == null)
			{
				instanceAttrs = getInstanceAttrs();
			}
		}
	}
	
	/**
	 * If any instance attribute is missing from the data's attribute list, the whole record is
	 * re-read from the store by its handle and replaces data. The loop stops at the first gap, so
	 * there is at most one store read.
	 */
	public void checkInstanceAttrs(final CSBLOper oper) 
				throws ZMSException, Exception
	{
		final Hashtable attrs = data.makeDataAttrList();
		for (int i = 0 ; i < instanceAttrs.size(); i++)
		{
			if (attrs.get(instanceAttrs.get(i)) == null)
			{
				data  = oper.getCSEntityFromDs(data.getEntityHandle());
				break;
			}
		}
	}
	public void setEntity(final CSEntityData entity)
	{
		data = entity;
	}
	
	public void loadIg(final CSBLOper oper)
						throws ZMSException, Exception
	{
		// Replaces any ig passed to the constructor. isIgOSS then follows the stored admin status,
		// where a value of 2 counts as out of service.
		final EntityHandle igHandle = data.getEntityHandle().
											getHandle("Ig");
		// The IG is always read from the store: an IG entity holds its own request data as ig, and
		// a held IG may belong to another handle.
		ig = (CSIgData) oper.getCSEntityFromDs(igHandle);
		isIgOSS = (ig.getAdminStatus().getCurrentValue() == 2);
	}
	/**
	 * Writes the IG back only when its action-in-progress value exists and has changed, and keeps
	 * the record the store returns.
	 */
	public void updateIgForAction(final CSBLOper oper)
						throws ZMSException, Exception
	{
		final ZInteger action = ig.getActionInProgress();
		if (action != null && action.hasChanged())
		{
			ig = (CSIgData)(oper.sendToDs(ig, 
									ZMSRequestTypes.MODIFY)).getData();
		}
	}
	
	/**
	 * The Device part of this entity's handle must be a DeviceHandle. MalcV52UserPort uses the
	 * data created here as the scope for counting user ports.
	 */
	public CSDeviceData createDeviceData()
	{
		final DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().
								getHandle("Device");
		return devHandle.createData();
	}
	
	/**
	 * Reloads the IG on every call, so the check of action value 1 reflects the stored record.
	 */
	public boolean isIgInTransition(final CSBLOper oper)
	throws ZMSException, Exception
	{
		loadIg(oper);
		return ig.isActionInProgress(1);
	}
	
	/**
	 * Reloads the IG, sets its action-in-progress value to 0, then saves. updateIgForAction writes
	 * only if that set marked the value as changed.
	 */
	public void turnOffActions(final CSBLOper oper)
	throws ZMSException, Exception
	{
		loadIg(oper);
		ig.setActionInProgress(0);
		updateIgForAction(oper);
	}
	
	/**
	 * Entity-specific checks, separate from the Validation overloads above. The subclasses shown
	 * here call loadIg first and throw CS_INVALID_DATA when their message buffer is non-empty.
	 */
	public abstract void addValidate (final CSBLOper oper)
				throws ZMSException, Exception;
	
	public abstract void deleteValidate (final CSBLOper oper)
				throws ZMSException, Exception;
	
	public abstract void modifyValidate (final CSBLOper oper)
				throws ZMSException, Exception;
	
}
