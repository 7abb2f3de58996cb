package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpInterfaceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpInterfaceBL;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Description: CSIpInterfaceData
 * @see CSVclPhyData
 */
public class CSIpInterfaceData extends CSVclPhyData {
    /**
     * Values live in plain fields, so only one attribute slot is reserved; subclasses may pass
     * their own count.
     */
    public final static transient int NUM_ATTRIBUTES = 1;

    // begin variable list
    private String mcastControlLists;
    /**
     * Defaults to 0 until set.
     */
    private int maxVideoStreams;
    
    /**
     * Logical IP data linked to this interface; may be null, which toString handles.
     */
    private CSIpLogicalData ip;
    
    /**
     * Attribute type table; not filled in by this class.
     */
    private static Hashtable attrTypeHash = null;
    /**
     * Whether a VCL is created automatically for the IP data
     */
    private boolean autoCreate = true;

    /**
     * Defaults to false; read with getVG and printed by toString.
     */
    private boolean vg = false;
    
    private String ssp;
    // end variable list

    /**
     * Default construct, for creating data object.
     */
    public CSIpInterfaceData() {
        super(new IpInterfaceHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct, for loading data object.
     */
    public CSIpInterfaceData(IpInterfaceHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Construct, for loading data object.
     */
    public CSIpInterfaceData(IpInterfaceHandle handle, int attrs) {
        // Lets subclasses pass their own attribute count to the parent.
        super(handle, attrs);
    }

    /**
     * CSIpInterfaceData clone construct
     */
    public CSIpInterfaceData(CSIpInterfaceData data) {
    	// The parents copy their state; fields declared in this class are copied below.
    	super(data);
    	mcastControlLists = data.mcastControlLists;
    	maxVideoStreams = data.maxVideoStreams;
    	ip = data.ip;
    	autoCreate = data.autoCreate;
    	vg = data.vg;
    	ssp = data.ssp;
     }

    /**
     * Does nothing; there is no static data to initialize.
     */
    protected void init() {
    }

    /**
     * Set AutoCreateVcl
     * @param autoCreate boolean
     */
    public void setAutoCreateVCL(boolean autoCreate) {
        this.autoCreate = autoCreate;
    }

    /**
     * If AutoCreateVcl
     * @return boolean
     */
    public boolean autoCreateVCL() {
        return autoCreate;
    }

    
    /**
     * Set Ip
     * @param value CSIpLogicalData
     */
    public void setIp( CSIpLogicalData value ) {
	    ip = value;
    }



    /**
     * Get Ip
     * @return CSIpLogicalData
     */
    public CSIpLogicalData getIp() {
	    return ip;
    }

    public String getMcastControlLists() {
        return mcastControlLists;
    }

    public int getMaxVideoStreams(){
        return maxVideoStreams;
    }    
    
    public boolean getVG() {
            return vg ;
        }
    
    public void setMcastControlLists(String lists) {
        this.mcastControlLists = lists;
    }
   
    public void setMaxVideoStreams(int maxVideoStreams){
        this.maxVideoStreams = maxVideoStreams;
    }    
    
    public void setVG(boolean vg){
        this.vg = vg;
    }

    
    /**
    * Get SSP info
    * @return String
    */
    public String getSSP() {
    	return ssp;
    }

   /**
    * Set SSP info
    * @param shelfSlotPort String
    */
    public void setSSP(String shelfSlotPort) { 	
    	ssp= shelfSlotPort;
    	
    }


    /**
     * Creates no attributes.
     */
    public void createAllAttributes() {
    }

    /**
     * Extracts nothing from the attribute list.
     * @param valueHash Hashtable
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

    }

	/**
	 * Components are ignored; the getter always returns a new empty Vector.
	 */
	public void setComponents(Vector list) {
	}
	
    public Vector getComponents() {
		return new Vector();
    }

    /**
     * Get DataBase Layer handle Instance
     */
    protected CSBLOper createBL() {
        // Each interface gets its own interface business-layer object.
        return new CSIpInterfaceBL();
    }

     /**
      * Returns a copy of this object made with the copy constructor.
      */
     public Object clone()
     {
        // Uses the copy constructor, which also copies the fields declared in this class.
        return new CSIpInterfaceData(this);
     }   

    /**
     *  Gets the device that this IP interface belongs to
     */
    public DeviceHandle getDeviceHandle() {
        // The cast assumes the parent handle is a DeviceHandle; any other parent type throws
        // ClassCastException.
        return (DeviceHandle) getEntityHandle().getParentHandle();
    }

    /**
     * prints the data in a nice format
     */
    public String toString() {		
    	// Falls back to a newline if the property is not set.
    	String eol = System.getProperty("line.separator"); 	
    	if (eol == null) {
            eol = "\n"; 		
        }		
        StringBuffer buf = new StringBuffer(super.toString());
         // overwrite the last ']\n', stored by the parent toString
        // function, then adds the CSIpInterfaceData variables
         buf.setLength(buf.length() - "]\n".length());
        // The parent's closing "]\n" was trimmed just above so this block appears inside the same
        // bracket.
        buf.append("    IP Interface Variables: ").append('{');
        buf.append("autoCreate=").append(autoCreate);
        buf.append(",vg=").append(vg);
        buf.append(",maxVideoStreams=").append(maxVideoStreams);
        buf.append(",mcastControlLists=").append(mcastControlLists);
        buf.append('}');
        // The nested object prints only when ip is set; its last character is then cut, since it
        // also ends with a newline from its own toString.
        if (ip != null) {
            buf.append(eol).append("IpLogicalData: ").append(ip);
            buf.setLength(buf.length() - 1); 
       }
         // Restores the closing "]\n" so a subclass can trim it the same way.
         buf.append("]\n");			
         return buf.toString(); 
    }	
}
