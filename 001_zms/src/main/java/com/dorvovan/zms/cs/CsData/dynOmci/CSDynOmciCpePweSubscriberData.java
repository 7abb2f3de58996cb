/*
 * Holds a pseudowire subscriber's settings as typed attributes in the inherited attrList, keyed by
 * the name constants and typed through the static attrTypeHash, following the same create and
 * extract pattern as the profile data. Beyond the attributes, it keeps a CSPhysicalData reference
 * set through setPhyPort. getCliName joins the ONU interface name and the port number into one
 * text name.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweSubscriberHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpePweSubscriberBL;

import java.util.Hashtable;

public class CSDynOmciCpePweSubscriberData extends CSEntityData
{
	/**
	 * Passed to the base constructors as the attribute count and used as the initial capacity of
	 * attrTypeHash.
	 */
	public transient static final int NUM_ATTRIBUTES = 9; 
	  
	public static final transient String ADMIN_STATE = "adminState";
	public static final transient String LOOPBACK = "loopback";
	public static final transient String NEAR_END_PORT = "nearEndPort";
	/**
	 * farEndIP is the only ZIPAddress attribute; its setter takes the address as a String and
	 * leaves the conversion to updateIPAddressAttr.
	 */
	public static final transient String FAR_END_IP = "farEndIP";
	public static final transient String FAR_END_PORT = "farEndPort";
	public static final transient String LINE_LENGTH = "lineLength";
	/**
	 * profileIndex holds an integer index, while pweTemplate below holds a template name as a
	 * string.
	 */
	public static final transient String PROFILE_INDEX = "profileIndex";
	public static final transient String IF_INDEX = "ifIndex";
	public static final transient String PORT_NUMBER = "portNumber";
	public static final transient String PWE_TEMPLATE = "pweTemplate";
	public static final transient String ONU_IF_NAME = "onuIfName";
	  
	/**
	 * Name-to-class-name map shared by all instances and filled once at class load; each value
	 * must agree with the cast in the getter for its key.
	 */
	private static Hashtable attrTypeHash = null;
	/**
	 * Not one of the keyed attributes, so the create and extract steps do not touch it. It stays
	 * null until setPhyPort is called, and the copy constructor leaves it null in the copy.
	 */
	private CSPhysicalData phyPort;

	static
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(ADMIN_STATE, "ZInteger"); 
		attrTypeHash.put(LOOPBACK, "ZInteger");
		attrTypeHash.put(NEAR_END_PORT, "ZInteger");
		attrTypeHash.put(FAR_END_IP, "ZIPAddress");
		attrTypeHash.put(FAR_END_PORT, "ZInteger");
		attrTypeHash.put(LINE_LENGTH, "ZInteger");
		attrTypeHash.put(PROFILE_INDEX, "ZInteger");
		attrTypeHash.put(IF_INDEX, "ZInteger");
		attrTypeHash.put(PORT_NUMBER, "ZInteger");
		attrTypeHash.put(PWE_TEMPLATE, "ZString");
		attrTypeHash.put(ONU_IF_NAME, "ZString");

	}

	public CSDynOmciCpePweSubscriberData()
	{
		super(new DynOmciCpePweSubscriberHandle(), NUM_ATTRIBUTES);
	}

	public CSDynOmciCpePweSubscriberData(DynOmciCpePweSubscriberHandle h)
	{
		super(h, NUM_ATTRIBUTES);
	}

	/**
	 * Copies only what the base copy constructor copies; phyPort is not carried over.
	 */
	public CSDynOmciCpePweSubscriberData(CSDynOmciCpePweSubscriberData d)
	{
		super(d);

	}

	protected void init()
	{
		super.init();

	} 
	  
	/**
	 * Getters look up their key in attrList and cast the result; a stored object of another class
	 * makes the cast throw ClassCastException.
	 */
	public ZInteger getAdminState()
	{
		return (ZInteger)this.attrList.get(ADMIN_STATE);
	} 
	  
	public void setAdminState (int adminState)
	{
		this.updateIntegerAttr(ADMIN_STATE, adminState);
	} 
	  
	public ZInteger getLoopback()
	{
		return (ZInteger)this.attrList.get(LOOPBACK);
	} 
	  
	public void setLoopback (int loopback)
	{
		this.updateIntegerAttr(LOOPBACK, loopback);
	}
	  
	public ZInteger getNearEndPort()
	{
		return (ZInteger)this.attrList.get(NEAR_END_PORT);
	} 
	  
	public void setNearEndPort (int port)
	{
		this.updateIntegerAttr(NEAR_END_PORT, port);
	}
	
	public ZIPAddress getFarEndIP ()
	{
		return (ZIPAddress)this.attrList.get(FAR_END_IP);
	}
	  
	public void setFarEndIP (String farEndIP)
	{
	    this.updateIPAddressAttr(FAR_END_IP, farEndIP);
	}
	  
	public ZInteger getFarEndPort ()
	{
		return (ZInteger)this.attrList.get(FAR_END_PORT);
	}
	  
	public void setFarEndPort (int port)
	{
	    this.updateIntegerAttr(FAR_END_PORT, port);
	}
	
	public ZInteger getLineLength ()
	{
		return (ZInteger)this.attrList.get(LINE_LENGTH);
	}
	  
	public void setLineLength (int lineLength)
	{
	    this.updateIntegerAttr(LINE_LENGTH, lineLength);
	}
	
	public ZInteger getProfileIndex()
	{
		return (ZInteger)this.attrList.get(PROFILE_INDEX);
	}
	  
	public void setProfileIndex (int profileIndex)
	{
	    this.updateIntegerAttr(PROFILE_INDEX, profileIndex);
	}
	

	public ZInteger getIfIndex()
	{
		return (ZInteger)this.attrList.get(IF_INDEX);
	} 
	  
	public void setIfIndex (int value)
	{
	    this.updateIntegerAttr(IF_INDEX, value);
	}
	
	public ZInteger getPortNumber()
	{
		return (ZInteger)this.attrList.get(PORT_NUMBER);
	} 
	  
	public void setPortNumber (int value)
	{
	    this.updateIntegerAttr(PORT_NUMBER, value);
	}
	
	public ZString getPweTemplate()
	{
		return (ZString)this.attrList.get(PWE_TEMPLATE);
	} 
	  
	public void setPweTemplate (String templateName)
	{
	    this.updateStringAttr(PWE_TEMPLATE, templateName);
	}
	
	/**
	 * The base attributes are created first, then stdCreateAllAttributes receives this class's map
	 * so that each key has an object of its listed class.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{
			init();
		}
        
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);

		  
	}

	/**
	 * The caller's doValidateFlags goes only to the base extraction; this class's keys are
	 * extracted with a fixed false flag.
	 */
	public void extractFromAttrList(Hashtable updateEntries,
			boolean doValidateFlags)
    {
		if (attrTypeHash == null)
		{
			init();
		}

		super.extractFromAttrList(updateEntries, doValidateFlags);

		stdExtractFromAttrList(updateEntries, attrTypeHash, false);


	}
	  
	/**
	 * The clone comes from the copy constructor, so its phyPort is null even if this object's is
	 * set.
	 */
	public Object clone()
	{
		return new CSDynOmciCpePweSubscriberData(this);
    } 

    protected CSBLOper createBL() {
        return new CSDynOmciCpePweSubscriberBL();
    }
    
    /**
     * Returns whatever setPhyPort last stored, or null if it was never called.
     */
    public CSPhysicalData getPhysical()
    {
        return this.phyPort;
    }
    
    public void setPhyPort(CSPhysicalData port)
    {
        this.phyPort = port;
    }
    
    public ZString getOnuIfName()
    {
    	return (ZString)this.attrList.get(ONU_IF_NAME);
    }
    
    public void setOnuIfName(String ifName)
    {
    	updateStringAttr(ONU_IF_NAME, ifName);
    }
    
    /**
     * Needs both attribute objects to be present. For example, an ONU interface name "1-1-1-1"
     * with port number 2 gives "1-1-1-1/gpononu/2". If either attribute is missing, the result is
     * an empty string, not null.
     */
    public String getCliName()
    {
    	if(this.getOnuIfName() != null && this.getPortNumber() != null)
    	{
    		return this.getOnuIfName().getCurrentValue() + "/gpononu/" + this.getPortNumber().getCurrentValue();
    	}
    	else
    	{
    		return "";
    	}
    }

}
