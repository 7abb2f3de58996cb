/*
 * Get-next variant of NWSAttr used to walk a device table. Each extract call reads at the current
 * name and stores the handler's next name in newName, so the following call continues from there.
 * done marks the end of the walk. newInstance is the instance part of the next name. The first
 * call starts from deviceRep plus the instance.
 */
package com.dorvovan.zms.nws.NwsData.NwsAttr;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSInstance;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSNextInstance;

import java.util.StringTokenizer;

public class NWSNextAttr extends NWSAttr 
{

	public NWSNextAttr()
	{
		super();
	}

	/**
	 * The copy keeps the walk position (newName and done). newInstance starts again as null.
	 */
	public NWSNextAttr(NWSNextAttr attr)
	{
		super(attr);
		newName = attr.newName;
		done = attr.done;
	}
	
	public NWSNextAttr(ZAnyType val, String dRep){
		super(val, dRep);
	}

	public void extractMeFromDeviceRep(NWSHandler handler, 
			   						   NWSInstance instance){
		Debug.trace("NetworkService", 3, 
					"NWSNextAttr.extractMeFromDeviceRep " + 
					value.getAttrName()			 
					+ " with instance " + 
					instance.getInstance(deviceRep));
		String val = null;		
			
		if(handler != null && deviceRep != null)
		{
			String name = null;
			if(newName == null)
			{
				// An instance of "0" or null starts at the bare deviceRep. For example, "t" with
				// instance "5" starts at "t.5".
				if(instance.getInstance(deviceRep) != null
					&& !instance.getInstance(deviceRep).equals("0"))
					name = deviceRep+"."+instance.getInstance(deviceRep);
				else
					name = deviceRep;
			}
			else
				name = newName;

			val = handler.extractFromDeviceRep(name);
			
			// Value, next name and error are all read under the current name before newName moves
			// on.
			newName = handler.extractNextFromDeviceRep(name);
	
			errName = handler.extractErrStatusFromDeviceRep(name);

			// If the next OID walks outside of the current table, end the walk.
			if(newName == null	
				|| newName.indexOf(deviceRep+'.') == -1	
				|| name.equals(newName))
			{
				// The walk ends when there is no next name, when the next name leaves "deviceRep."
				// or when it repeats the current name. With deviceRep "t", a next name of "t.6"
				// continues and "u.1" ends the walk.
				done = true;
			}
		}
		
		// Once done is set, the value read at this step is not stored.
		if(val != null && !val.equals("NULL") && value != null && !done)
		{
			try
			{
				value.setValueForNWS(val);
			} 
			catch (Exception e)
			{
			    if(errName == null) 
			    {
					errName = "NWS_PARSE_ERROR";
			    }
			}
		}
		
		if(newName != null)
		{
			// newInstance drops the first dot-separated token and its dot. For example, "t.6.2"
			// gives "6.2".
			StringTokenizer tokizer = new StringTokenizer(newName, ".");
			
			if(tokizer.hasMoreTokens())
				newInstance = newName.substring(
								tokizer.nextToken().length()+1);

			// For an NWSNextInstance with a non-empty start, the walk ends when the next instance
			// leaves that subtree. From start "5", the instances "5" and "5.1" continue and "6"
			// ends it.
			if((instance instanceof NWSNextInstance)&& newInstance != null
				&& instance.getInstance(deviceRep) != null
				&& instance.getInstance(deviceRep).length() > 0
				&& !newInstance.equals(instance.getInstance(deviceRep))
				&& !newInstance.startsWith(
					instance.getInstance(deviceRep) + ".") )
				done = true;
		}
	}

	public void addMeToDeviceRep(NWSHandler handle, 
		NWSInstance instance){
		Debug.trace("NetworkService", 3, "NWSNextAttr.addMeToDeviceRep " + 
			value.getAttrName()			 
			+ " with deviceRep " + deviceRep + "." + 
			instance.getInstance(deviceRep));
		String val = null;
		
		if(value != null){
			val =  value.getValueForNWS();
		}
		
		String name = null;

		// The key is chosen as in extract, so a set goes to the current walk position.
		if(newName == null)
		{
			if(instance.getInstance(deviceRep) != null
				&& !instance.getInstance(deviceRep).equals("0"))
				name = deviceRep+"."+instance.getInstance(deviceRep);
			else
				name = deviceRep;
		}
		else
			name = newName;
		
			
		if(handle != null && deviceRep != null)
		{
		    // A value of "-1" is sent to the handler as "0".
		    if(val.equals("-1"))
		    	handle.addToDeviceRep(name,"0");
		    else
				handle.addToDeviceRep(name,val);
		}
	}

	/**
	 * Becomes true only inside extractMeFromDeviceRep, or when copied from another instance.
	 */
	public boolean endOfWalk()
	{
		return done;
	}
	
	public String getNewInstance()
	{
		return newInstance;
	}

	private String newName = null;
    
    private boolean done = false;
    
    private String newInstance = null;    
	

	static final long serialVersionUID = -3498174729657955330L;
	
}
