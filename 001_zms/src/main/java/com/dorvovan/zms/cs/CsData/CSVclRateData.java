/*
 * Stores 32 integer rate slots, keyed vclRate1 to vclRate32, in the inherited attribute list. A
 * static block builds the key array and a key-to-type table once per class load. getRateList
 * copies every slot into an int array; contains and sort work on that copy, and sort writes its
 * result back into the existing attributes. Single slots are read and written by 1-based index.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVclRateBL;

import java.util.Hashtable;

public class CSVclRateData extends CSEntityData
{
	static final long		serialVersionUID		= -5368438430054496471L;

	public static final transient int NUM_ATTRIBUTES = 32;

	public static final transient String VCLRATE_ATTR = "vclRate";

	/**
	 * Index i holds the key vclRate followed by i+1, so index 0 is vclRate1; one array is shared
	 * by every instance.
	 */
	private static String[]	rateAttrNames			= null;

	private static Hashtable attrTypeHash			= null;

	static
	{
		int NUM_VCLRATE_ATTRIBUTES = 32;

		rateAttrNames = new String[NUM_VCLRATE_ATTRIBUTES];

		for (int i = 1; i <= NUM_VCLRATE_ATTRIBUTES; ++i)
		{
			rateAttrNames[i - 1] = VCLRATE_ATTR + Integer.toString(i);
		}

		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);

		for (int i = 1; i <= rateAttrNames.length; ++i)
		{
			attrTypeHash.put(rateAttrNames[i - 1], "ZInteger");
		}
	}

	public CSVclRateData()
	{
		this(new VclRateHandle());
	}

	public CSVclRateData(VclRateHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSVclRateData(CSVclRateData data)
	{
		super(data);
	}

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public static String[] getVclRateAttrNames()
	{
		return rateAttrNames;
	}

	protected void init()
	{
		super.init();
	}

	/**
	 * Scans the getRateList copy, so an unset slot reads as 0 and contains(0) is true whenever any
	 * slot is missing or holds 0.
	 */
	public final boolean contains(int rate)
	{
		boolean found = false;
		int[] rates = getRateList();

		for (int i = 0; i < rates.length; i++)
		{
			if ( rates[i] == rate)
			{
				found = true;
				break;
			}
		}

		return found;
	}

	public final int[] getRateList()
	{
		int[] list = new int[rateAttrNames.length];

		for (int i = 0; i < rateAttrNames.length; i++)
		{
			// A missing attribute becomes 0 in the result instead of raising an error.
			ZInteger val = (ZInteger) attrList.get(rateAttrNames[i]);

			if (val != null)
			{
				list[i] = val.getCurrentValue();
			}
			else
			{
				list[i] = 0;
			}
		}

		return list;
	}

	/**
	 * Insertion-sorts slots 0 to 15 and slots 16 to numOfRates-1 as two separate groups, never
	 * mixing the two. Only slots below numOfRates are sorted. For example, [30,10,20]
	 * becomes [10,30,20] at i=1, then [10,20,30] at i=2.
	 */
	public final void sort(int numOfRates)
	{
		int val;

		int[] rates = getRateList();

// ----------------------------------------------------------------------
//      Sort attributes 1~16
// ----------------------------------------------------------------------

	for (int i = 0; i < 16 && i < numOfRates; i++)
	{
		val = rates[i];

		// Finds the first earlier slot larger than val. move then shifts slots j to i-1 up one
		// place, overwriting slot i, which is why val was saved first.
		for (int j = 0; j < i; j++)
		{
			if (rates[j] > val)
			{
				move(rates, i, j);
				rates[j] = val;
				break;
			}
		}
	}

// ----------------------------------------------------------------------
//      Sort attributes 17~32
// ----------------------------------------------------------------------

for (int i = 16; i < numOfRates; i++)
{
	val = rates[i];

	for (int j = 16; j < i; j++)
	{
		if (rates[j] > val)
		{
			move(rates, i, j);
			rates[j] = val;
			break;
		}
	}
}

// Writes back only the first numOfRates slots, the same ones that were sorted, and only into
// attributes that already exist; a missing one stays missing.
for (int i = 0;
			i < rates.length && i < numOfRates;
			i++)
{
	ZInteger val2 = (ZInteger) attrList.get(rateAttrNames[i]);

	if (val2 != null)
		val2.setCurrentValue(rates[i]);
}

}

/**
 * Copies each element one place up, from target through index-1. For example, index 3 and target 1
 * sets a[3]=a[2] and then a[2]=a[1], leaving a[1] for the caller to overwrite.
 */
private final void move(int[] array, int index, int target)
{
	for (int i = index; i > target; i--)
	{
		array[i] = array[i - 1];
	}
}

/**
 * rateIndex is 1-based: 1 reads vclRate1, and 0 or 33 throws ArrayIndexOutOfBoundsException.
 */
public final ZInteger getVclRate(int rateIndex)
{
	return (ZInteger) attrList.get(rateAttrNames[rateIndex - 1]);
}

public final void setVclRate(int rateIndex, int rate)
{
	updateIntegerAttr(rateAttrNames[rateIndex - 1], rate);
}

public void createAllAttributes()
{
	if (attrTypeHash == null)
	{
		init();
	}

	super.createAllAttributes();
	stdCreateAllAttributes(attrTypeHash);
}

public void extractFromAttrList(Hashtable valueHash,
																		boolean clearAttrList)
{
	if (attrTypeHash == null)
	{
		init();
	}

	super.extractFromAttrList(valueHash, clearAttrList);
	stdExtractFromAttrList(valueHash, attrTypeHash, false);
}

protected CSBLOper createBL()
{
	return new CSVclRateBL();
}

public Object clone()
{
	return new CSVclRateData(this);
}
}
