/*
 * Carries an ISDN alarm profile as three named attributes: an integer ifIndex and two ZLong values
 * for AMI violations and unbalanced frames. A static name-to-type table feeds attribute creation
 * and extraction through CSEntityData. Getters return the stored attribute objects, and setters
 * pass plain values to updateIntegerAttr or updateLongAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnAlarmProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIsdnAlarmProfileBL;

import java.util.Hashtable;

public class CSIsdnAlarmProfileData extends CSEntityData
{
	/** Generate Unique SerialVersionUID */
	static final long serialVersionUID = -4251067398412139169L;

	public static final transient int NUM_ATTRIBUTES = 3;

	public static final transient String IF_INDEX_ATTR = "ifIndex";
	public static final transient String AMI_VIOLATIONS_ATTR = "amiViolations";
	public static final transient String UNBALANCED_FRAMES_ATTR = "unbalancedFrames";

	private static Hashtable attrTypeHash = null;

	static
	{
		// AMI violations and unbalanced frames are ZLong, so their getters cast to ZLong and their
		// setters take long; a change must be made on both sides together.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(AMI_VIOLATIONS_ATTR, "ZLong");
		attrTypeHash.put(UNBALANCED_FRAMES_ATTR, "ZLong");
	};

	public CSIsdnAlarmProfileData()
	{
		super(new IsdnAlarmProfileHandle(), NUM_ATTRIBUTES);
	}

	public CSIsdnAlarmProfileData(IsdnAlarmProfileHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSIsdnAlarmProfileData(CSIsdnAlarmProfileData src)
	{
		super(src);
	}

	protected void init()
	{
		super.init();
	}

	public ZInteger getIfIndex()
	{
		return (ZInteger) attrList.get(IF_INDEX_ATTR);
	}

	public ZLong getAmiViolations()
	{
		return (ZLong) attrList.get(AMI_VIOLATIONS_ATTR);
	}

	public ZLong getUnbalancedFrames()
	{
		return (ZLong) attrList.get(UNBALANCED_FRAMES_ATTR);
	}

	public void setIfIndex(int ifIndex)
	{
		updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
	}

	public void setAmiViolations(long amiViolations)
	{
		updateLongAttr(AMI_VIOLATIONS_ATTR, amiViolations);
	}

	public void setUnbalancedFrames(long unbalancedFrames)
	{
		updateLongAttr(UNBALANCED_FRAMES_ATTR, unbalancedFrames);
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{
			init();
		}
		// The superclass attributes are created before the three profile attributes from the
		// table.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable attrValueList,
			boolean bOnlyIfAttributeIsChanged)
	{
		if (attrTypeHash == null)
		{
			init();
		}
		super.extractFromAttrList(attrValueList, bOnlyIfAttributeIsChanged);
		// The false flag governs these three attributes; the caller's bOnlyIfAttributeIsChanged
		// reaches only the superclass.
		stdExtractFromAttrList(attrValueList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSIsdnAlarmProfileBL();
	}

	public Object clone()
	{
		// Works through the copy constructor; there are no plain fields beyond the attributes to
		// copy.
		return new CSIsdnAlarmProfileData(this);
	}
}
