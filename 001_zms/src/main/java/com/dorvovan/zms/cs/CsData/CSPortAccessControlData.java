package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PortAccessControlHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPortAccessControlBL;

import java.util.Hashtable;

/**
 * Data object for a port access control entry: index, port number, source address and netmask.
 */
public class CSPortAccessControlData extends CSEntityData {
		
	static final long serialVersionUID = -7558149271594447150L;
	/**
	 * Used both as the superclass attribute count and as the capacity of attrTypeHash, so it must
	 * stay equal to the four entries put into the table.
	 */
	private static final transient int NUM_ATTRIBUTES = 4;
	public static final transient String ACCESS_INDEX = "accessIndex";  // Access Id.
	public static final transient String PORT_NUMBER = "portNumber";  // Port Number.
	public static final transient String SRC_ADDR = "srcAddr";  // Source Address.
	public static final transient String NET_MASK = "netMask";  // NetMask associated with Source Address
		
	private static Hashtable attrTypeHash = null;  // Class attribute type hash table.
	
	static{
		// This check runs inside the static initializer, where the field is still null, so the
		// table is always built.
		if(attrTypeHash == null)
		{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(ACCESS_INDEX, "ZInteger");
		attrTypeHash.put(PORT_NUMBER, "ZInteger");
		// Source address and netmask are stored as ZIPAddress, and their getters cast to that
		// type.
		attrTypeHash.put(SRC_ADDR, "ZIPAddress");
		attrTypeHash.put(NET_MASK, "ZIPAddress");
		}
	}


    /**
     * 
     * CSPortAccessControlData.java
     * <BR>
     * 
     * Default constructor with a new PortAccessControlHandle.
     *
     */
    public CSPortAccessControlData()
	{
		super(new PortAccessControlHandle() , 
			  NUM_ATTRIBUTES);
	}
		
		
    /**
     * 
     * CSPortAccessControlData.java
     * <BR>
     * 
     * Constructor with Handle object.
     * 
     * @param handle Handle - PortAccessControlHandle object to be contained in CSData object.
     *
     */
	public CSPortAccessControlData(PortAccessControlHandle handle) 
	{
		super(handle, NUM_ATTRIBUTES);
	}
	
	
    /**
     * 
     * CSPortAccessControlData.java
     * <BR>
     * 
     * Copy Constructor support for CSPortAccessControlData objects.  Make a new copy of 
     * CSPortAccessControlData.
     * 
     * @param data  CSPortAccessControlData object to be copied.
     *
     */
	public CSPortAccessControlData(CSPortAccessControlData data) 
	{
		super(data);
	}


    /**
     * init();
     * <BR>
     *  Init the instance.
     * 
     *****************************************************************************/
	protected void init()
	{
		super.init();
    }
    
    
	/*****************************************************************************
     * createAllAttributes();
     * <BR>
     *  Method to create all attributes in this class. This method is used to create
     * all the attributes in this class and all the super classes.
     * 
     *****************************************************************************/
    public void createAllAttributes()
    {
	    if(attrTypeHash == null)
	    	init();
	    super.createAllAttributes();
	    // Superclass attributes are created before this class's four attributes.
	    stdCreateAllAttributes(attrTypeHash);
    }
    
	   
    /**
     * extractFromAttrList();
     * <BR>
     *  
     * Method to extract attribute values from a <code>Hashtable</code> object.
     * 
     * @param valueHash      <code>Hashtable</code> of attribute values to be extracted.
     * @param clearAttrList  Flag passed on to the superclass for clearing the attribute list first.
     *****************************************************************************/
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
    	// The table already exists after class loading, so init is not reached through this check.
    	if(attrTypeHash == null)
    		init();
		super.extractFromAttrList(valueHash, clearAttrList);
        // This class's attributes are read from valueHash with clearing fixed to false, and
        // clearAttrList only reaches the superclass.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    

	/*****************************************************************************
     * getPortAccessControlIndex();
     * <BR>
     *  Method to get PortAccessControlIndex 	   
     *          
	 * @return ZInteger PortAccessControlIndex.
	 *****************************************************************************/
	public ZInteger getPortAccessControlIndex()	{
		// Returns null if the access index has not been created or set.
		return ((ZInteger) attrList.get(ACCESS_INDEX));
	}
	
	
	/*****************************************************************************
     * setPortAccessControlIndex();
     * <BR>
     *  Method to set PortAccessControlIndex.
	 * 
	 * @param accessIndex 
	 * 				int PortAccessControlIndex.
	 *****************************************************************************/
	public void setPortAccessControlIndex(int accessIndex) {		
	
		updateIntegerAttr(ACCESS_INDEX, accessIndex);		
	}
	
	
	/*****************************************************************************
     * getPortNumber();
     * <BR>
     *  Method to get PortNumber.	   
     *          
	 * @return ZInteger portNumber.
	 *****************************************************************************/
	public ZInteger getPortNumber()	{
		return ((ZInteger) attrList.get(PORT_NUMBER));
	}
	
	
	/*****************************************************************************
     * setPortNumber();
     * <BR>
     *  Method to set Port Number Attribute.
	 * 
	 * @param portNumber 
	 * 				int  portNumber.
	 *****************************************************************************/
	public void setPortNumber(int portNumber) {		
	
		updateIntegerAttr(PORT_NUMBER, portNumber);		
	}
	

	/*****************************************************************************
     * getSourceAddress();
     * <BR>
     *  Method to get sourceAddress	   
     *          
	 * @return ZIPAddress sourceAddress.
	 *****************************************************************************/
	public ZIPAddress getSourceAddress() {
		return ((ZIPAddress) attrList.get(SRC_ADDR));
	}
	
	
	/*****************************************************************************
     * setSourceAddress();
     * <BR>
     *  Method to set sourceAddress Attribute.
	 * 
	 * @param srcAddress
	 * 				String source IP address.
	 *****************************************************************************/
	public void setSourceAddress(String srcAddress) {		
	
		// The address is given as a string and stored as a ZIPAddress attribute.
		updateIPAddressAttr(SRC_ADDR, srcAddress);		
	}
	
	
	/*****************************************************************************
     * getNetMask();
     * <BR>
     *  Method to get netMask	   
     *          
	 * @return ZIPAddress netMask.
	 *****************************************************************************/
	public ZIPAddress getNetMask() {
		return ((ZIPAddress) attrList.get(NET_MASK));
	}
	
	
	/*****************************************************************************
     * setNetMask();
     * <BR>
     *  Method to set NetMask Attribute.
	 * 
	 * @param netMask
	 * 				String netMask Address.
	 *****************************************************************************/
	public void setNetMask(String netMask) {		
	
		// The netmask is stored as an IP address attribute, the same type as the source address.
		updateIPAddressAttr(NET_MASK, netMask);		
	}
	
	
    /**
     * 
     * CSPortAccessControlData.java
     * <BR>
     * 
     * Factory Method for CSPortAccessControlBL creation.
     * 
     * @return CSBLOper object for associated rules and carried out operations.
     *
     */
	protected CSBLOper createBL()
	{
		return (CSBLOper)new CSPortAccessControlBL();
	}
		
	
	/**
     * 
     * CSPortAccessControlData.java
     * <BR>
     * 
     * Do a safe cast clone to create a new identical object.
     * 
     * @return Object - new identical object.
     *
     */
	public Object clone() {
	   // Copies go through the copy constructor and keep the runtime type CSPortAccessControlData.
	   return new CSPortAccessControlData( this ); 
	}

}
