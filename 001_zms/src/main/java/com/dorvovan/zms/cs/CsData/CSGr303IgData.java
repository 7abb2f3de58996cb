package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSGr303IgBL;

import java.util.Hashtable;

/**
 * Data object for a GR-303 interface group. The sapi1 Frames and N200 values are kept equal to the
 * sapi0 values.
 */
public class CSGr303IgData extends CSIgData
{
	/**
	 * A plain field, not an attribute, so it is never created from or extracted out of
	 * attrTypeHash.
	 */
	private int overWriteFlag = 0;

    static final long serialVersionUID = 2107669614207645876L;

	/**
	 * Must equal the number of keys in attrTypeHash (fourteen); operStatus is not counted.
	 */
	public final static transient int NUM_ATTRIBUTES = 14;

	public final static transient String SWITCHTYPE_ATTR = "switchType";
	public final static transient String T303_ATTR = "t303";
	public final static transient String T396_ATTR = "t396";
	public final static transient String SAPI0FRAMES_ATTR = "sapi0Frames";
	public final static transient String SAPI0N200_ATTR = "sapi0N200";
	public final static transient String SAPI0T200_ATTR = "sapi0T200";
	public final static transient String SAPI0T203_ATTR = "sapi0T203";
	public final static transient String SAPI0PPSMODE_ATTR = "sapi0PpsMode";
	public final static transient String SAPI1FRAMES_ATTR = "sapi1Frames";
	public final static transient String SAPI1N200_ATTR = "sapi1N200";
	public final static transient String SAPI1T200_ATTR = "sapi1T200";
	public final static transient String SAPI1T203_ATTR = "sapi1T203";
	public final static transient String SAPI1PPSMODE_ATTR = "sapi1PpsMode";
	public final static transient String WORKING_MODE_ATTR = "workingMode";

	/**
	 * The following attribute is read-only; it has no setter and is not
	 * part of attrTypeHash.
	 */
	public static final transient String OPERATIONAL_STATUS_ATTR = "operStatus";

	private static Hashtable attrTypeHash = null;

	static
	{
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(SWITCHTYPE_ATTR, "ZInteger");
        attrTypeHash.put(T303_ATTR, "ZInteger");
        attrTypeHash.put(T396_ATTR, "ZInteger");
        attrTypeHash.put(SAPI0FRAMES_ATTR, "ZInteger");
        attrTypeHash.put(SAPI0N200_ATTR, "ZInteger");
        attrTypeHash.put(SAPI0T200_ATTR, "ZInteger");
        attrTypeHash.put(SAPI0T203_ATTR, "ZInteger");
        attrTypeHash.put(SAPI0PPSMODE_ATTR, "ZInteger");
        attrTypeHash.put(SAPI1FRAMES_ATTR, "ZInteger");
        attrTypeHash.put(SAPI1N200_ATTR, "ZInteger");
        attrTypeHash.put(SAPI1T200_ATTR, "ZInteger");
        attrTypeHash.put(SAPI1T203_ATTR, "ZInteger");
        attrTypeHash.put(SAPI1PPSMODE_ATTR, "ZInteger");
        attrTypeHash.put(WORKING_MODE_ATTR, "ZInteger");
    }

	public CSGr303IgData()
	{
		super(new Gr303IgHandle(), NUM_ATTRIBUTES);
	}

	public CSGr303IgData(Gr303IgHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSGr303IgData(CSGr303IgData data)
	{
        super(data);
    }

	/**
	 * Initializes this object.
	 */
	protected void init()
	{
		super.init();
	}

    public void addAttrList(Hashtable statusAttrList)
	{
		// Entries are copied straight into attrList with no type check, and existing keys are
		// overwritten. This is how attributes outside attrTypeHash, such as operStatus, get in.
		attrList.putAll(statusAttrList);
	}

	public ZInteger getWorkingMode()
	{
		return (ZInteger) attrList.get(WORKING_MODE_ATTR);
	}

	public ZInteger getSwitchType()
	{
		return (ZInteger) attrList.get(SWITCHTYPE_ATTR);
	}

	public ZInteger getT303()
	{
		return (ZInteger) attrList.get(T303_ATTR);
	}

	public ZInteger getT396()
	{
		return (ZInteger) attrList.get(T396_ATTR);
	}

	public ZInteger getSapi0Frames()
	{
		return (ZInteger) attrList.get(SAPI0FRAMES_ATTR);
	}

	public ZInteger getSapi0N200()
	{
		return (ZInteger) attrList.get(SAPI0N200_ATTR);
	}

	public ZInteger getSapi0T200()
	{
		return (ZInteger) attrList.get(SAPI0T200_ATTR);
	}

	public ZInteger getSapi0T203()
	{
		return (ZInteger) attrList.get(SAPI0T203_ATTR);
	}

	public ZInteger getSapi0PpsMode()
	{
		return (ZInteger) attrList.get(SAPI0PPSMODE_ATTR);
	}

    public ZInteger getSapi1Frames()
	{
		return (ZInteger) attrList.get(SAPI0FRAMES_ATTR);
	}

	public ZInteger getSapi1N200()
	{
		return (ZInteger) attrList.get(SAPI0N200_ATTR);
	}

	public ZInteger getSapi1T200()
	{
		return (ZInteger) attrList.get(SAPI1T200_ATTR);
	}

	public ZInteger getSapi1T203()
	{
		return (ZInteger) attrList.get(SAPI1T203_ATTR);
	}

	public ZInteger getSapi1PpsMode()
	{
		return (ZInteger) attrList.get(SAPI1PPSMODE_ATTR);
	}

	public ZInteger getOperationalStatus()
	{
		return (ZInteger) attrList.get(OPERATIONAL_STATUS_ATTR);
	}

	public int getOverWriteFlag()
	{
		return overWriteFlag;
	}

	public void setWorkingMode(int workingMode)
	{
		updateIntegerAttr(WORKING_MODE_ATTR, workingMode);
	}
	public void setSwitchType(int switchType)
	{
		updateIntegerAttr(SWITCHTYPE_ATTR, switchType);
	}
	public void setT303(int t303)
	{
		updateIntegerAttr(T303_ATTR, t303);
	}
	public void setT396(int t396)
	{
		updateIntegerAttr(T396_ATTR, t396);
	}
	public void setSapi0Frames(int sapi0Frames)
	{
		// Setting sapi0 also writes sapi1, so the two values cannot drift apart through this
		// setter.
		updateIntegerAttr(SAPI0FRAMES_ATTR, sapi0Frames);

		//sapi1 is kept equal to sapi0
		updateIntegerAttr(SAPI1FRAMES_ATTR, sapi0Frames); 
	}
	public void setSapi0N200(int sapi0N200)
	{
		updateIntegerAttr(SAPI0N200_ATTR, sapi0N200);

		//sapi1 is kept equal to sapi0
		updateIntegerAttr(SAPI1N200_ATTR, sapi0N200);
	}
	public void setSapi0T200(int sapi0T200)
	{
		updateIntegerAttr(SAPI0T200_ATTR, sapi0T200);
	}
	public void setSapi0T203(int sapi0T203)
	{
		updateIntegerAttr(SAPI0T203_ATTR, sapi0T203);
	}
	public void setSapi0PpsMode(int sapi0PpsMode)
	{
		updateIntegerAttr(SAPI0PPSMODE_ATTR, sapi0PpsMode);
	}

    public void setSapi1Frames(int sapi1Frames)
	{
		//the argument is ignored; sapi1 always takes the sapi0 value
		if(getSapi0Frames() != null)
		{
			updateIntegerAttr(SAPI1FRAMES_ATTR, getSapi0Frames().getCurrentValue());
		}
	}

	public void setSapi1N200(int sapi1N200)
	{
		//the argument is ignored; sapi1 always takes the sapi0 value
		if(getSapi0N200() != null)
		{
			updateIntegerAttr(SAPI1N200_ATTR, getSapi0N200().getCurrentValue());
		}
	}

	public void setSapi1T200(int sapi1T200)
	{
		updateIntegerAttr(SAPI1T200_ATTR, sapi1T200);
	}

	public void setSapi1T203(int sapi1T203)
	{
		updateIntegerAttr(SAPI1T203_ATTR, sapi1T203);
	}

	public void setSapi1PpsMode(int sapi1PpsMode)
	{
		updateIntegerAttr(SAPI1PPSMODE_ATTR, sapi1PpsMode);
	}

    /**
     * @param overWrite
     */
    public void setOverWriteFlag(int overWrite)
	{
		overWriteFlag = overWrite;
    }

    public void createAllAttributes()
	{
		if (attrTypeHash == null)
		    init();

		// Superclass attributes are created first, then the IG-specific ones.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		    init();

		// The superclass extracts first; the sapi0 to sapi1 mapping below edits the caller's
		// valueHash in place before the IG attributes are read.
		super.extractFromAttrList(valueHash, clearAttrList);

		//handle the special case where sapi1 must = sapi0:
		//if the sapi0 attribute is set, map its value to sapi1
		if(valueHash != null)
		{
			ZAnyType value = null;
			
			//check for sapi0N200 value
		    if(valueHash.containsKey(SAPI0N200_ATTR))
			{
			    value = (ZAnyType)valueHash.get(SAPI0N200_ATTR);
				if(value != null)
				{
                    //sapi1 should always be equal to sapi0
					valueHash.put(SAPI1N200_ATTR, value);
				}
			}
			else if(valueHash.containsKey(SAPI1N200_ATTR))
			{
			    //we do not allow separate values for sapi0 and sapi1 therefore
				//we must remove the sapi1N200_ATTR if it appears to be directly set
				//so that only the sapi0N200_ATTR value will set both
				valueHash.remove(SAPI1N200_ATTR);
			}
			
			//check for sapi0Frames value
			if(valueHash.containsKey(SAPI0FRAMES_ATTR))
			{
			    value = (ZAnyType)valueHash.get(SAPI0FRAMES_ATTR);
				if(value != null)
				{
                    //sapi1 should always be equal to sapi0
					valueHash.put(SAPI1FRAMES_ATTR, value);
				}
			}
			else if(valueHash.containsKey(SAPI1FRAMES_ATTR))
			{
			    //we do not allow separate values for sapi0 and sapi1 therefore
				//we must remove the sapi1FRAMES_ATTR if it appears to be directly set
				//so that only the sapi0FRAMES_ATTR value will set both
				valueHash.remove(SAPI1FRAMES_ATTR);
			}
		}
		// Runs after the sapi edits, so the extracted sapi1 values are the ones mirrored from
		// sapi0.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSGr303IgBL();
	}

	/**
	 * Returns a copy of this object.
	 */
	public Object clone()
	{
		return new CSGr303IgData(this);
	}
}
