package com.dorvovan.zms.nws.NwsData.NwsEntity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.nws.NwsData.NwsAttr.NWSAttr;
import com.dorvovan.zms.nws.NwsData.NwsAttr.NWSAttrFactory;
import com.dorvovan.zms.nws.NwsData.NwsAttr.NWSNextAttr;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSInstanceFactory;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSNextInstance;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Entity used for a walk: each extraction reads the next instance, and done records when the walk
 * has ended.
 */
public class NWSNextEntity  extends NWSEntity 
{	
	/**
	 * default constructor
	 */
	public NWSNextEntity()
	{
		Debug.trace("NetworkService", 3, "NWSNextEntity()");
	}
	/**
	 * Constructor
	 * @param name the entity name
	 */
	public NWSNextEntity(String name)
	{
		super(name);
		Debug.trace("NetworkService", 3, "NWSNextEntity name " + this.name);		 
	}
	/**
	 * 
	 * @param dataObj
	 */
	public NWSNextEntity (EntityData dataObj)
	{
		super(dataObj);
	}
	
	// copy constructor
	public NWSNextEntity (NWSNextEntity obj)
	{
		super(obj);
		Debug.trace("NetworkService", 3, "NWSNextEntity(NWSNextEntity)");
		// The walk state is carried over so a copy continues at the same point.
		this.done = obj.done;
	}
	/**
	 * This function is called to extract data based on NWSNextEntity object,
	 * it merges the device information into each attribute, fills the handle
	 * from the new instance and records attribute errors
	 * 
	 */
	public void extractFromNWSHandler(NWSHandler nwsHandler)
	{
		Debug.trace("NetworkService", 3, "NWSNextEntity.extractFromNWSHandler " + this.dataObj.getEntityHandle().getObjectName());
		
		Hashtable instanceAttrs = null;
		
		if (this.instance != null && this.dataObj != null)
		{
			NWSNextAttr attr = null;
			OperationStatus statObj = null;
			String str;
			if (this.attrList != null) {
				Enumeration iter = this.attrList.elements();
				while (iter.hasMoreElements())
				{
					// The cast requires every attribute to be an NWSNextAttr; addAttrToList here
					// puts them in with the three-argument factory.
					attr = (NWSNextAttr) iter.nextElement();
					if (attr != null)
					{
						attr.extractMeFromDeviceRep(nwsHandler, instance);
						
						// need to get instance attributes
						if (instanceAttrs == null)
						{
							NWSNextInstance nextInst;
							try {
								nextInst = NWSInstanceFactory.createNWSNextInstance(this.dataObj);
								instanceAttrs = nextInst.createInstanceAttrs(attr.getNewInstance());
								if (this.dataObj.getHandle() != null)
								{
									this.dataObj.getHandle().extractFromAttrList(instanceAttrs);
								}
							} catch (NWSException e) {
								Debug.katch("NetworkService", e);
								if (e.getAttrName() != null) 
								{
									statObj  = new OperationStatus(e); 
									this.errAttrs.put(e.getAttrName(),statObj); 
									nwsStatus.setStatus(e);  }
								else
								{ 
									nwsStatus.setStatus(e); 
								}
							}
						}
					}
					// Runs outside the null check, so a null element in attrList throws here.
					if (attr.endOfWalk())
						done = true;
	
					// An attribute with no error clears any earlier error for its name.
					str = attr.getError();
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
	/**
	 * Creates the instance from the parent handle, except for cards and GPON serial numbers
	 */
	protected void createInstanceForDevice()
	{
		// The trace in addToNWSHandler already needs the entity handle, so a null dataObj fails
		// there before this check.
		if (this.instance == null && this.dataObj != null && this.dataObj.getHandle() != null)
		{
			// want parent handle so that i create the right instance 
			EntityHandle parentHandle = this.dataObj.getEntityHandle().getParentHandle();
			try {
				// Cards and GponSerialNo entities build the instance from their own data;
				// everything else builds it from the parent handle.
				if (this.dataObj instanceof CSCardData || this.dataObj.getHandle().getTypeAsString().equals("GponSerialNo")) {
					this.instance = NWSInstanceFactory.createNWSInstance(this.dataObj);
				}
				else {
					this.instance = NWSInstanceFactory.createNWSInstance(parentHandle);
				}
			} catch (NWSException e) {
				Debug.katch("NetworkService",e);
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
	/**
	 * Adds the attribute to the list even when it reports an error,
	 * and records that error separately.
	 */
	protected void addAttrToList(Hashtable mdHT, ZAnyType zType)
	{
        // Unlike the base class, attributes with errors stay in attrList; a null attribute from
        // the factory throws on the error check.
        NWSAttr attr = NWSAttrFactory.getAttrObj(mdHT, zType, true);
	    this.attrList.addElement(attr);
        if (attr.getError() != null) 
        {
        	Debug.trace("NetworkService", 1, "NWSEntity.addAttrToList(), error with : " + attr.getAttrName() + " " + attr.getError());
        	OperationStatus statObj  = new OperationStatus(OperationStatus.FAILURE, attr.getError());
    	    this.errAttrs.put(attr.getAttrName(),statObj);
        }
	}

	public boolean endOfWalk()
	{
		return done;
	}
    /**
     * This function is called to create a new object based on this entity,
     * it adds each attribute of this entity to the device representation
     * 
     */
	public void addToNWSHandler(NWSHandler nwsHandler)
	{
		Debug.trace("NetworkService", 3, "NWSNextEntity.addToNWSHandler " + this.dataObj.getEntityHandle().getObjectName());
		this.createInstanceForDevice();
		// Unlike the base class, this only needs an instance, not its getInstance(null) value, and
		// the status is never set to success here.
		if (this.instance == null)
		{
			nwsStatus.setErrorName("NWS_OBJ_EXIST_ERROR");
			nwsStatus.setStatus(OperationStatus.FAILURE);			
		}
		else
		{
			if (this.attrList != null) {
				Enumeration iter = this.attrList.elements();
				while (iter.hasMoreElements())
				{
					NWSAttr attr = (NWSAttr)iter.nextElement();	
					if (attr != null)
					{
						attr.addMeToDeviceRep(nwsHandler, instance);
					}
				}
			}
		}
	}
	// private instance variables
	private boolean done = false;
}
