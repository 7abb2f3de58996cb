/*
 * Extends the ISDN physical-line data with four BRI-specific integer attributes: second activation
 * timer, line loopback, line termination class and line power. A static name-to-type table is
 * applied after the superclass has built or extracted its own attributes, so a BRI entity carries
 * both sets. Getters return the stored ZInteger objects, and setters pass ints through
 * updateIntegerAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIsdnBriPhysicalBL;

import java.util.Hashtable;

public class CSIsdnBriPhysicalData extends CSIsdnPhysicalData
{
	/** Generate Unique SerialVersionUID */
	static final long serialVersionUID = 4210100723448992896L;

	public static final transient int NUM_ATTRIBUTES = 4;

	public static final transient String ACTIVATION_TIMER_2_ATTR = "activationTimer2";
	public static final transient String LINE_LOOP_BACK_ATTR = "lineLoopBack";
	public static final transient String LINE_TERM_CLASS_ATTR = "lineTermClass";
	public static final transient String LINE_POWER_ATTR = "linePower";

	private static Hashtable attrTypeHash = null;

	static
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(ACTIVATION_TIMER_2_ATTR, "ZInteger");
		attrTypeHash.put(LINE_LOOP_BACK_ATTR, "ZInteger");
		attrTypeHash.put(LINE_TERM_CLASS_ATTR, "ZInteger");
		attrTypeHash.put(LINE_POWER_ATTR, "ZInteger");
	};

	public CSIsdnBriPhysicalData()
	{
		// Passes this class's count of four to CSIsdnPhysicalData, together with a new handle.
		super(new IsdnBriPhysicalHandle(), NUM_ATTRIBUTES);
	}

	public CSIsdnBriPhysicalData(IsdnBriPhysicalHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSIsdnBriPhysicalData(CSIsdnBriPhysicalData src)
	{
		super(src);
	}

	protected void init()
	{
		super.init();
	}

	public ZInteger getActivationTimer2()
	{
		return (ZInteger) attrList.get(ACTIVATION_TIMER_2_ATTR);
	}

	public ZInteger getLineLoopBack()
	{
		return (ZInteger) attrList.get(LINE_LOOP_BACK_ATTR);
	}

	public ZInteger getLineTermClass()
	{
		return (ZInteger) attrList.get(LINE_TERM_CLASS_ATTR);
	}

	public ZInteger getLinePower()
	{
		return (ZInteger) attrList.get(LINE_POWER_ATTR);
	}

	public void setActivationTimer2(int activationTimer2)
	{
		updateIntegerAttr(ACTIVATION_TIMER_2_ATTR, activationTimer2);
	}

	public void setLineLoopBack(int lineLoopBack)
	{
		updateIntegerAttr(LINE_LOOP_BACK_ATTR, lineLoopBack);
	}

	public void setLineTermClass(int lineTermClass)
	{
		updateIntegerAttr(LINE_TERM_CLASS_ATTR, lineTermClass);
	}

	public void setLinePower(int linePower)
	{
		updateIntegerAttr(LINE_POWER_ATTR, linePower);
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{
			init();
		}
		// Order matters here: the inherited physical attributes are created first, then the four
		// BRI entries from the table.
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
		// Passes false for the BRI attributes whatever bOnlyIfAttributeIsChanged says; only the
		// superclass receives that flag.
		stdExtractFromAttrList(attrValueList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSIsdnBriPhysicalBL();
	}

	public Object clone()
	{
		// Works through the copy constructor, which holds no copying of its own beyond the
		// superclass copy.
		return new CSIsdnBriPhysicalData(this);
	}
}
