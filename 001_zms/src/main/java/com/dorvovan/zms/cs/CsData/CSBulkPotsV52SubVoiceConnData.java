/*
 * Holds a bulk POTS-to-V52 subscriber voice connection by adding a V52 user port component, a
 * starting user port number and a V52 IG reference to the inherited bulk POTS connection data. The
 * user port travels through the inherited component lists: setComponents picks it out of an
 * incoming Vector, and getComponents appends it to the parent's list. The starting port and IG are
 * plain fields with no attribute entries, and createBL supplies a CSBulkPotsToV52BL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkPotsToV52BL;

import java.util.Vector;

//
// CSBulkPotsV52SubVoiceConnData is the interface data object
// for abstracted bulk POTS to V52 subscriber voice connection.
//

public class CSBulkPotsV52SubVoiceConnData extends CSBulkPotsSubVoiceConnData
{
    static final long serialVersionUID = 1826924253263897888L;
    private CSV52UserPortData  v52UserPort;
    private int startingUserPort;
    private CSV52IgData v52Ig;

    // Default Constructor
    public CSBulkPotsV52SubVoiceConnData()
    {
	super();
    }

    // Constructor with a given handle
    public CSBulkPotsV52SubVoiceConnData(BulkSubVoiceConnHandle handle)
    {
	super(handle);
    }

    public CSBulkPotsV52SubVoiceConnData(CSBulkPotsV52SubVoiceConnData copy)
    {
	super(copy);
    }

    /**
     * Runs the parent's member setup first, then gives the connection an empty V52 user port so
     * createAllAttributes has an object to work on.
     */
    protected void initMembers()
    {
	super.initMembers();
	v52UserPort = new CSV52UserPortData();
    }

    public void setComponents(Vector components)
    {
	super.setComponents(components);

	int count = components.size();

	for (int i=0; i<count ; i++)
	{
	   CSEntityData componentData = (CSEntityData) components.elementAt(i);
	   String componentType = componentData.getHandle().getTypeAsString();
	   
	   // Only components whose handle type is exactly "V52UserPort" are taken. If several match,
	   // the last one in the Vector wins, and if none match, the current user port is kept.
	   if (componentType.equals("V52UserPort"))
	   {
		v52UserPort = (CSV52UserPortData) componentData;
	   }
	}
    }

    public Vector getComponents()
    {
	Vector components = super.getComponents();
	
	// The parent may hand back null, so a one-slot Vector is made to hold the user port alone.
	if (components == null)
	{
	    components = new Vector(1);
	}

	if (v52UserPort != null)
	{
	    components.add(v52UserPort);
	}

	return components;
    }

    protected CSBLOper createBL()
    {
	return new CSBulkPotsToV52BL();
    }

    public void createAllAttributes()
    {
	super.createAllAttributes();

	// Needs a non-null user port; after setV52UserPort(null) this call throws a
	// NullPointerException.
	v52UserPort.createAllAttributes();
    }

    public CSV52UserPortData getV52UserPort()
    {
	return v52UserPort;
    }
    
    public int getStartingUserPort()
    {
	return startingUserPort;
    }
    
    public CSV52IgData getV52Ig()
    {
	return v52Ig;
    }
    
    public void setV52Ig(CSV52IgData value)
    {
		v52Ig = value;
    }

    public void setV52UserPort(CSV52UserPortData v)
    {
	v52UserPort = v;
    }

    public void setStartingUserPort(int v)
    {
	startingUserPort = v;
    }

    public Object clone()
    {
	return new CSBulkPotsV52SubVoiceConnData(this);
    }
}
