/*
 * Wraps an EntityData record as a list of NWSAttr objects that are written to or read from a
 * device through an NWSHandler. The EntityData and copy constructors build attrList from the
 * record's NWS attribute map and its metadata table; attributes that the factory returns with an
 * error go into errAttrs instead of the list. addToNWSHandler first creates the NWSInstance if
 * there is none, then has each attribute write itself to the device representation.
 * extractFromNWSHandler reads each attribute back through an instance that must already exist.
 * nwsStatus collects failures from cloning, instance creation and adds.
 */
package com.dorvovan.zms.nws.NwsData.NwsEntity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.nws.NwsData.NwsAttr.NWSAttr;
import com.dorvovan.zms.nws.NwsData.NwsAttr.NWSAttrFactory;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSInstance;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSInstanceFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class NWSEntity implements NWSEntityNWSHandlerItf
{
	/**
	 * This value is not derived from dataObj; it is set only through setIpAddr or copied by the
	 * copy constructor.
	 */
	protected String ipAddr;

	/**
	 * default constructor
	 */
	public NWSEntity()
	{
		Debug.trace("NetworkService", 3, "NWSEntity()");		 
	}
	/**
	 * Constructor
	 * @param name the entity name
	 */
	public NWSEntity(String name)
	{
		Debug.trace("NetworkService", 3, "NWSEntity name " + name);		
		// With this constructor dataObj stays null and attrList stays empty, and both handler
		// methods dereference dataObj in their first trace.
		this.name = name;
	}
	/** copy constructor
	 * 
	 * @param obj the entity to copy
	 */
	public NWSEntity(NWSEntity obj)
	{
		Debug.trace("NetworkService", 3, "NWSEntity(NWSEntity)");		 
		// Deep-copies the source EntityData with a serialization round trip, so the copy does not
		// share the source's data object. This needs dataObj and everything it reaches to be
		// Serializable. A null source dataObj reads back as null and falls to the warning branch
		// below.
		try
		{
			// clone EntityData object
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			ObjectOutputStream oStrm = new ObjectOutputStream(b);
			oStrm.writeObject (obj.dataObj);
			oStrm.flush();
			byte[] c = b.toByteArray();
			oStrm.close();
			ByteArrayInputStream bais = new ByteArrayInputStream(c);
			ObjectInputStream ois = new ObjectInputStream(bais);
			this.dataObj = (EntityData) ois.readObject();
			ois.close();
		} 
		catch (Exception e)
		{
			// On any failure dataObj stays null and the status becomes the NWS_NOT_CLONABLE
			// failure, so no attributes are built.
			Debug.katch("NetworkService", e);
			nwsStatus.setErrorName("NWS_NOT_CLONABLE");
			nwsStatus.setStatus (OperationStatus.FAILURE);
		}	
        if (this.dataObj != null && this.dataObj.getEntityHandle() != null) 
        {
            Debug.trace("NetworkService", 3, "NWSEntity creating type " + this.dataObj.getEntityHandle().getObjectName());
            // attrList is rebuilt from the copied data instead of being copied from obj. The
            // card-voltage adjustment in the EntityData constructor is not applied here.
            fromZStarToAttrList();
        }
        else
        {
    		Debug.trace("NetworkService", 1, "NWSEntity trying to create NWSEntity with no valid EntityData");
        }
        this.ipAddr = obj.ipAddr;
        this.name = obj.name;
        // The device instance is shared by reference with the source entity. errAttrs starts empty
        // apart from any errors found while rebuilding attributes.
        this.instance = obj.instance;
	}
	/**
	 * 
	 * @param dataObj the entity data
	 */
	public NWSEntity (EntityData dataObj)
	{
		// The record is stored as given, not copied, so later changes to it are seen by this
		// entity.
		this.dataObj = dataObj;
        if (this.dataObj != null && this.dataObj.getEntityHandle() != null) 
        {
            String dataObjType = this.dataObj.getHandle().getTypeAsString();
            Debug.trace("NetworkService", 3, "NWSEntity creating type " + dataObjType);
        	fromZStarToAttrList();
        	
        	// cards running software older than 1.13.0.139 use cardLineVoltage as the device representation
        	if (dataObj instanceof CSCardData && dataObjType.equals("MalcUlcs_Card"))
        	{
        		CSCardData cardDat = (CSCardData)dataObj;
        		if (cardDat.getSwRunningVersion() != null)
        		{
	        		String curVer = cardDat.getSwRunningVersion().getCurrentValue();
            		if (curVer.length() > 0)
            		{
            			VersionString version = new VersionString(curVer);
		                if (version.compareTo(ZMSDeviceVersions.VERSION_1_13_0_139) < 0) 
	        			{
	        				Iterator it = attrList.iterator();
	        				while(it.hasNext())
	        				{
	                            NWSAttr attr = (NWSAttr) it.next();
	                            if (attr.getAttrName().equals("cardLineVoltage")) {
	                            	attr.setDeviceRep("cardLineVoltage");
	                            	break;
	                            }
	        				}
	        			}
            		}
        		}
        	}
        }
        else
        {
    		Debug.trace("NetworkService", 1, "NWSEntity trying to create NWSEntity with no valid EntityData");
        }
	}
	
	/**
	 * 
	 * @return String ipAddr
	 */
	public String getIpAddr()
	{
		return this.ipAddr;
	}
	/**
	 * 
	 * @param inIpAddr the IP address
	 */
	public void setIpAddr(String inIpAddr)
	{
		this.ipAddr = inIpAddr;
	}
	
	/**
	 * Prints every attribute to standard out.
	 */
	public void printMeToStandardOut()
	{
		if (attrList != null) {
			Enumeration attrIter = attrList.elements();
			while (attrIter.hasMoreElements())
			{
				NWSAttr attr = (NWSAttr)attrIter.nextElement();	
				attr.printMeToStandardOut();
			}
		}
	}
	/**
	 * This function is called to extract data based on NWSEntity object,
	 * it merges the device information into each attribute of this entity
	 * and records attribute errors
	 * 
	 */
	public void extractFromNWSHandler(NWSHandler nwsHandler)
	{
		// dataObj and its entity handle are dereferenced here before any check, so both must be
		// non-null.
		Debug.trace("NetworkService", 3, "NWSEntity.extractFromNWSHandler " + this.dataObj.getEntityHandle().getObjectName());
		// If there is no instance yet, nothing is read and errAttrs is left unchanged.
		if (instance != null)
		{
			OperationStatus statObj = null;
			String str;
			if (attrList != null) {
				Enumeration attrIter = attrList.elements();
				while (attrIter.hasMoreElements())
				{
					NWSAttr attr = (NWSAttr)attrIter.nextElement();	
					if (attr != null)
					{
						attr.extractMeFromDeviceRep(nwsHandler, instance);
						
						str = attr.getError();
						// errAttrs is keyed by attribute name and reflects the latest extraction:
						// a failing attribute replaces any earlier entry, and a clean one removes
						// it.
						if (str != null) 
						{
							statObj  = new OperationStatus(OperationStatus.FAILURE, str);
							this.errAttrs.put(attr.getAttrName(),statObj);
						}
						else
						{
							this.errAttrs.remove(attr.getAttrName());
						}
					}
				}
			}
		}
	}
	
    /**
     * This function is called to create a new object based on this entity,
     * it adds each attribute of this entity to the device representation
     * 
     */
	public void addToNWSHandler(NWSHandler nwsHandler)
	{
		Debug.trace("NetworkService", 3, "NWSEntity.addToNWSHandler " + this.dataObj.getEntityHandle().getObjectName());
		// An existing instance is reused. If creation fails, instance stays null and the else
		// branch replaces the error name that createInstanceForDevice copied from the exception.
		createInstanceForDevice();
		// Both the NWSInstance and its underlying instance object must be present before anything
		// is written.
		if (this.instance != null && this.instance.getInstance(null) != null)
		{
			if (attrList != null) {
				Enumeration iter = this.attrList.elements();
				while (iter.hasMoreElements())
				{
					NWSAttr attr = (NWSAttr)iter.nextElement();
					if (attr != null)
					{	
						attr.addMeToDeviceRep(nwsHandler, instance);
					}
				}	
				// Success is set after every attribute has been attempted, whatever each one did,
				// and it replaces any earlier status such as NWS_NOT_CLONABLE.
				nwsStatus.setStatus(OperationStatus.SUCCESS);
				nwsStatus.setErrorName("COMMON_SUCCESS");
			}
		}
		else
		{
			nwsStatus.setErrorName("NWS_OBJ_EXIST_ERROR");
			nwsStatus.setStatus(OperationStatus.FAILURE);	
		}
	}
	
	/**
	 * Builds the attribute list from the entity data, using its meta data
	 */
	private void fromZStarToAttrList()
	{	
		// Only the values of the returned table are used. Hashtable enumeration order is
		// unspecified, so attrList order does not follow the table's insertion order.
		Hashtable mapList = this.dataObj.makeAttrListForNws();
		ZAnyType mapEntry = null;
		if (mapList != null)
		{
			String infoName = null;
			// Metadata is looked up under the object name plus "MD"; for example, an object named
			// Card uses CardMD.
			infoName = new String(this.dataObj.getObjectName() + "MD");
			Hashtable mdHT = DSMetaOper.getMetaData(infoName);
			Enumeration zTypeNames = mapList.elements();
			while (zTypeNames.hasMoreElements())
			{
				mapEntry = (ZAnyType)zTypeNames.nextElement();
				Debug.trace("NetworkService", 3, "NWSEntity.fromZStarToAttrList, creating NWSAttr: " + mapEntry.getAttrName());
	            addAttrToList(mdHT, mapEntry);
			}
		}
	}
	/**
	 * 
	 * @param mdHT
	 * @param zType
	 */
	protected void addAttrToList(Hashtable mdHT, ZAnyType zType)
	{
		OperationStatus statObj = null;
        // A null from the factory drops the attribute silently. An attribute reporting an error is
        // kept out of attrList, so later adds and extracts never touch it.
        NWSAttr attr = NWSAttrFactory.getAttrObj(mdHT, zType);
        if (attr != null)
        {
            if (attr.getError() != null) 
            {
	            Debug.trace("NetworkService", 3, "NWSEntity.addAttrToList(), error with : " + attr.getAttrName() + " " + attr.getError());
            	statObj  = new OperationStatus(OperationStatus.FAILURE, attr.getError());
        	    this.errAttrs.put(attr.getAttrName(),statObj);
            }
            else
            {
        	    this.attrList.addElement(attr);
            }
        }
	}
	/**
	 * Creates the device instance from the entity data if none exists yet
	 */
	protected void createInstanceForDevice()
	{
		// The instance is created at most once; after that it is reused until replaced.
		if (this.instance == null)
		{
			try {
				this.instance = NWSInstanceFactory.createNWSInstance(this.dataObj);
			} catch (NWSException e) {
				Debug.katch("NetworkService",e);
				// Only NWSException is caught. An exception that names an attribute is also stored
				// in errAttrs under that name, and in both cases the exception is copied into
				// nwsStatus.
				if (e.getAttrName() != null) 
				{
					OperationStatus statObj =  new OperationStatus(e);
		  		    this.errAttrs.put(e.getAttrName(),statObj);
		  		    nwsStatus.setStatus(e);
	  		  	}
				else
	  		  	{
		  		    nwsStatus.setStatus(e);
	  			}
			}
		}
	}
			
	// Methods to get entity private data members
	public EntityData getDataObj() {return this.dataObj;}
	/**
	 * These accessors return the live objects, so a caller's changes to them affect this entity.
	 */
	public HashMap getErrAttrList() {return this.errAttrs;}	
	public OperationStatus getStatus() {return this.nwsStatus;}

	// protected instance variables
	protected Vector attrList             = new Vector();
	protected String name;
	protected EntityData dataObj;
	protected HashMap errAttrs            = new HashMap();
	protected NWSInstance instance        = null;
	/**
	 * The status starts as success and is changed only by the failure paths above and by a
	 * completed add.
	 */
	protected OperationStatus nwsStatus   = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
}
