/*
 * Holds bulk subscriber voice connection data for the V52 case. On top of the parent's data it
 * adds a V52 user-port component, a V52 Ig reference, a starting user port, an ISDN port table and
 * a mode. The user port travels with the parent's components: setComponents picks it out of a
 * component list and getComponents appends it. createBL pairs the data with CSBulkIsdnToV52BL, and
 * clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkIsdnToV52BL;

import java.util.Hashtable;
import java.util.Vector;

public class CSBulkIsdnV52SubVoiceConnData extends CSBulkSubVoiceConnData {
	
	static final long serialVersionUID = -2104189413923099858L;
	public static final short ADD_D_B_VOICE_CONNECTIONS = 0;
	public static final short ADD_B_VOICE_CONNECTIONS_ONLY = 1;

	
	public CSBulkIsdnV52SubVoiceConnData(){
		super();
	}
	
	public CSBulkIsdnV52SubVoiceConnData(
			BulkSubVoiceConnHandle bulkSubVoiceConnHandle) {
		super(bulkSubVoiceConnHandle);
	}
	
	/**
	 * Assigns references only, so the copy shares the source's port table, user-port and Ig
	 * objects, and a change made through either object is seen by both.
	 */
	public CSBulkIsdnV52SubVoiceConnData(CSBulkIsdnV52SubVoiceConnData source) {
		super(source);
		mode = source.mode;
		startingUserPort = source.startingUserPort;
		v52Ig = source.v52Ig;
		isdnPortList = source.isdnPortList;
		v52UserPort = source.v52UserPort;
	}
	/**
	 * Runs the parent's setup first, then creates an empty user port, which createAllAttributes
	 * needs to be non-null.
	 */
	protected void initMembers(){
		super.initMembers();
		v52UserPort = new CSV52UserPortData();
	}
	
    public void setComponents(Vector list)
    {
        super.setComponents(list);

        // The list must not be null. The parent handles the list first; this loop only picks out
        // the V52UserPort entry, and if several are present the last one wins.
        int numComponents = list.size();
        for (int i = 0; i < numComponents; i++)
        {
            CSEntityData nextEntityData = (CSEntityData) list.elementAt(i);
            String nextType = nextEntityData.getHandle().getTypeAsString();

            if (nextType.equals("V52UserPort"))
            	v52UserPort = (CSV52UserPortData) nextEntityData;
        }   // end for loop for each component in the list

    }  // end setComponents method

	
    public Vector getComponents()
    {
        Vector list = super.getComponents(); 
        
        if (list == null)
            list = new Vector(1);

        // The user port goes after the parent's components; when the parent returns null, a new
        // Vector is used instead.
        if (v52UserPort != null)
            list.add(v52UserPort);

        return list;
    }
	
	protected CSBLOper createBL()
	{
		return new CSBulkIsdnToV52BL();
	}
	
	public void createAllAttributes()
	{
		super.createAllAttributes();
		// Throws NullPointerException if setV52UserPort(null) was called before this.
		v52UserPort.createAllAttributes();
	}
	
	public CSV52UserPortData getV52UserPort(){
		return this.v52UserPort;
	}
	
	public int getStartingUserPort() {
		return startingUserPort;
	}
	
	public CSV52IgData getV52Ig() {
		return v52Ig;
	}

	public void setV52Ig(CSV52IgData id) {
		v52Ig = id;
	}
	
	public void setV52UserPort(CSV52UserPortData data){
		v52UserPort=data;
	}
	
	public void setStartingUserPort(int id) {
		startingUserPort = id;
	}
	
	public void setIsdnPortList(Hashtable list){
		isdnPortList=list;
	}
	
	public Hashtable getIsdnPortList(){
		return isdnPortList;
	}

	
	private Hashtable isdnPortList=null;
	/**
	 * Starts at ADD_D_B_VOICE_CONNECTIONS (0), and setMode can switch it to
	 * ADD_B_VOICE_CONNECTIONS_ONLY (1).
	 */
	private short mode = ADD_D_B_VOICE_CONNECTIONS; 
	private CSV52UserPortData	v52UserPort;
	private int					startingUserPort;
	private CSV52IgData			v52Ig;
	
	public Object clone() {
		return (Object) new CSBulkIsdnV52SubVoiceConnData(this);
	}
	
	public void setMode(short mode) {
		this.mode = mode;
	}

	public short getMode() {
		return this.mode;
	}
}
