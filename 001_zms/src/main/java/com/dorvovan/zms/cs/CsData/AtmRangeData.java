package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.utils.StringRangeParser;

import java.io.Serializable;

/**
 * Tracks one VPI on an interface together with the VCIs still free on it. The free VCIs are kept
 * as a range string that StringRangeParser reads and edits.
 */
public class AtmRangeData implements Serializable
{
	static final long serialVersionUID = -3365893581105926162L;

	/**
	 * Variable: lgkey
	 */
	public long getLgkey() 
	{
		return (lgkey);
	}

	public void setLgkey(long nKey) 
	{
		lgkey = nKey;
	}
	
	public int getIfIndex() 
	{
		return (ifIndex);
	}

	public void setIfIndex(int ifIndex) 
	{
		this.ifIndex = ifIndex;
	}

	public int getVpi() 
	{
		return (vpi);
	}

	public void setVpi(int vpi) 
	{
		this.vpi = vpi;
	}

	public boolean isVpiUsed() 
	{
		return (vpiUsed);
	}

	public void setVpiUsed(boolean val) 
	{
		vpiUsed = val;
	}

	public int getSwitchType() 
	{
		return (switchType);
	}

	public void setSwitchType(int type) 
	{
		switchType = type;
	}  
	
	public int getMaxVci() 
	{
		return (maxVci);
	}

	public void setMaxVci(int maxVci) 
	{
		this.maxVci = maxVci;
	}
	
	/**
	 * returns the vpiMaxVci value computed from the VPI profile
	 * @return vpiMaxVci
	 */
	public int getVpiMaxVci ()
	{
	
		return (vpiMaxVci);
		
	}

	/**
	 * sets the vpiMaxVci parameter.
	 * @param vpiMaxVci
	 */
	public void setVpiMaxVci (int vpiMaxVci)
	{
		this.vpiMaxVci = vpiMaxVci;
		
	}
	/**
	 * return a boolean to say this pool got its vpi/vci information
	 * from processing the VPI Profiles
	 * @return true if vpiMaxVci is greater than 0
	 */
	public boolean createdFromVpiProfile ()
	{
	  boolean vpibased = false;
	  // vpiMaxVci starts at -1, so this stays false until a positive value is set. Zero also
	  // counts as not profile based.
	  if ( vpiMaxVci > 0 )
	  {
	    vpibased = true;
	  }
	  return vpibased;
	}

	public String getVciRange() 
	{
		return (vciRange);
	}

	/**
	 * For switch type 2 this rebuilds the full range starting at 32; for example maxVci 255 gives
	 * "32-255". Any other type clears maxVci and empties the range.
	 */
	public void updateVciRange() 
	{
		// switch type 2 is a VC channel
		if( 2 == switchType )
		{    
			StringBuffer buf = new StringBuffer();
			
			buf.append("32-").append(maxVci);
			vciRange = buf.toString();
		}
		else
		{
			maxVci = 0;
			vciRange = "";
		}
	}
    
	/*
	 * Removes the given VCI from the range of available VCIs.
	 */
	public void updateVciRange (int vci)
	{
	    // A null range means it was never initialised, so the full range is built first. For a
	    // non-VC type that leaves it empty.
	    if ( null == vciRange )
	    {
	        updateVciRange ();
	    }
	    
	    // The parser is relied on to return a non-null string, because equals is called on its
	    // result next.
	    vciRange = StringRangeParser.removeValueFromRange(vci, vciRange);
	    
	    // no VCI left, so the VPI is considered used
	    if ( vciRange.equals ("") )
	    {
	        // Only ever set to true here; taking the last VCI never resets the flag to false.
	        vpiUsed = true;
	    }
	}

	public void setVciRangeString (String range) 
	{
		if ( range != null ) 
		{
			// A null argument is stored as "", so after this call vciRange is never null.
			vciRange = range;
		} 
		else 
		{
			vciRange = "";
		}

		if ( vciRange.equals ("") ) 
		{
			// An empty range marks the VPI as used. A non-empty range does not clear a flag that
			// is already set.
			vpiUsed = true;
		}
	}

	public int getFirstAvailableVci ()
	{
		int vci = 0;
		
		if (vciRange != null && !vciRange.equals (""))
		{
			// Returns 0 when no range is known or the range is empty, so callers must treat 0 as
			// "none available".
			vci = StringRangeParser.getMinValue (vciRange);
		}
		
		return vci;
	}
	
	public boolean isValidVci (int vci)
	{
		boolean valid = false;
		
		// Only VC-type entries (switch type 2) can ever accept a VCI; every other type returns
		// false.
		if ( 2 == switchType )
		{
			if ( vciRange != null && !vciRange.equals ("") ) 
			{
				valid = StringRangeParser.containsValue (vci, vciRange);
			}
		}
		
		return valid;
	}
	
	/**
	 * Get the maximum VCI number allowed on a VPVG > 0. This doesn't make sense if
	 * this AtmRangeData is not for a VPVG channel
	 * 
	 * @return the maximum VCI number on the VPVG
	 */
	public int getMaxVciOnVpVg ()
	{
		return ( maxVciOnVpVg );
	}
	
	/**
	 *  Set the maximum VCI number allowed on a VPVG > 0
	 * @param maxVci
	 */
	public void setMaxVciOnVpVg (int maxVci)
	{
		maxVciOnVpVg = maxVci;
	}
	
	/**
	 * Switch type 1 is printed as VP; every other value, including the default 2, is printed as
	 * VC.
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer(80);
		
		buf.append("AtmRangeData:\n  lgkey{").append(lgkey);
		buf.append("}, ifIndex{").append(ifIndex).append("}, vpi{");
		buf.append(vpi).append("}, switchType{");
		
		// switch type 1 is a VP channel
		if (1 == switchType)
		{			
			buf.append("VP}");
			buf.append(", vpi in use{").append(vpiUsed).append("}");
		}
		else
		{
			buf.append("VC}");
		}
		
		if (vciRange != null)
		{
			buf.append("\n  vciRange{").append(vciRange).append("}");
		}
		
		return buf.toString();
	}
	
	/**
	 * Variable: lgkey
	 */
	long lgkey = 0;

	/**
	 * Variable: ifIndex
	 */
	int ifIndex = 0;

	/**
	 * Variable: vpi
	 */
	int vpi = 0;

	/**
	 * Variable: vpiUsed - true if the VPI channel is used (for VPVC
	 * case).
	 */
	boolean vpiUsed = false;
    
	/**
	 * Variable: switchType
	 */
	int switchType = 2;

	/**
	 * Variable: maxVci
	 */
	int maxVci = 0;

	/**
	 * Variable: vpiMaxVci
	 * Holds the max VCI value computed from the VPI profile.
	 */
	int vpiMaxVci = -1;
	
	/**
	 * Variable: vciRange - range of VCIs still available
	 */
	String vciRange = null;

	/**
	 * Variable: maxVciOnVpVg - store the maximum VCI number allowed on a VPVG > 0   
	 */
	int maxVciOnVpVg = -1;
}
