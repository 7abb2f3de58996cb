/*
 * Holds six integer voice-line timing settings, hook-flash limits and pulse-dialing widths and
 * gaps, as named attributes in the inherited attrList, each typed ZInteger. A static table maps
 * each attribute name to its type name, and createAllAttributes and extractFromAttrList hand that
 * table to the inherited std helpers after the superclass has handled its own attributes. Getters
 * cast the stored value back to ZInteger, and setters pass a plain int to updateIntegerAttr.
 * Copies come from the copy constructor, and business logic comes from a CSVoiceSystemBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoiceSystemHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoiceSystemBL;

import java.util.Hashtable;

public class CSVoiceSystemData extends CSEntityData
{
	/**
	 * Passed to the superclass as the attribute count and used as the initial capacity of the type
	 * table, so it matches the six names put there.
	 */
	public static final transient int NUM_ATTRIBUTES = 6;
	public static final transient String MIN_HOOK_FLASH_ATTR = "minHookFlash";
	public static final transient String MAX_HOOK_FLASH_ATTR = "maxHookFlash";
	public static final transient String PulseInterDigit_ATTR = "pulseInterDigit";
	public static final transient String MinMakePulseWidth_ATTR = "minMakePulseWidth";
	public static final transient String MinBreakPulseWidth_ATTR = "minBreakPulseWidth";
	public static final transient String MaxBreakPulseWidth_ATTR = "maxBreakPulseWidth";
	/**
	 * Maps each attribute name to the simple class name of its value type, here always ZInteger;
	 * the std helpers below receive this table.
	 */
	private static Hashtable<String, String> attrTypeHash = null;   
	static
	{
		// Capacity six with load factor 1.0 lets the six entries fit without the Hashtable
		// rehashing.
		attrTypeHash = new Hashtable<String, String>(NUM_ATTRIBUTES,1.0f);
		attrTypeHash.put(MIN_HOOK_FLASH_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(MAX_HOOK_FLASH_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(PulseInterDigit_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(MinMakePulseWidth_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(MinBreakPulseWidth_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(MaxBreakPulseWidth_ATTR, ZInteger.class.getSimpleName());
	}
    /**
     * A new, empty VoiceSystemHandle serves as the key when none is given.
     */
    public CSVoiceSystemData()
    {
		super(new VoiceSystemHandle(),NUM_ATTRIBUTES);
    }
	
    public CSVoiceSystemData(VoiceSystemHandle key)
    {
		super(key,NUM_ATTRIBUTES);
    }

	/**
	 * Used by clone so that a copy goes through the superclass copy logic instead of Object.clone.
	 */
	public CSVoiceSystemData(CSVoiceSystemData data)
    {
		super(data);
    }
    
    protected void init()
    {
		super.init();
    }
	
	/**
	 * The cast assumes the entry was stored as a ZInteger, which the type table and
	 * updateIntegerAttr provide.
	 */
	public ZInteger getMinHookFlash()
	{
		return (ZInteger)attrList.get(MIN_HOOK_FLASH_ATTR);
	}

	/**
	 * Setters take a primitive int, so the attribute value itself cannot be set to null through
	 * them.
	 */
	public void setMinHookFlash(int minHookFlashVal)
	{
		updateIntegerAttr(MIN_HOOK_FLASH_ATTR, minHookFlashVal);
	}
	
	public ZInteger getMaxHookFlash()
	{
		return (ZInteger)attrList.get(MAX_HOOK_FLASH_ATTR);
	}

	public void setMaxHookFlash(int maxHookFlashVal)
	{
		updateIntegerAttr(MAX_HOOK_FLASH_ATTR, maxHookFlashVal);
	}
	
	public ZInteger getPulseInterDigit()
	{
		return (ZInteger)attrList.get(PulseInterDigit_ATTR);
	}

	public void setPulseInterDigit(int PulseInterDigitVal)
	{
		updateIntegerAttr(PulseInterDigit_ATTR, PulseInterDigitVal);
	}

	public ZInteger getMinMakePulseWidth()
	{
		return (ZInteger)attrList.get(MinMakePulseWidth_ATTR);
	}

	public void setMinMakePulseWidth(int minMakePulseWidthVal)
	{
		updateIntegerAttr(MinMakePulseWidth_ATTR, minMakePulseWidthVal);
	}

	public ZInteger getMinBreakPulseWidth()
	{
		return (ZInteger)attrList.get(MinBreakPulseWidth_ATTR);
	}

	public void setMinBreakPulseWidth(int minBreakPulseWidthVal)
	{
		updateIntegerAttr(MinBreakPulseWidth_ATTR, minBreakPulseWidthVal);
	}

	public ZInteger getMaxBreakPulseWidth()
	{
		return (ZInteger)attrList.get(MaxBreakPulseWidth_ATTR);
	}

	public void setMaxBreakPulseWidth(int maxBreakPulseWidthVal)
	{
		updateIntegerAttr(MaxBreakPulseWidth_ATTR, maxBreakPulseWidthVal);
	}


	/**
	 * The superclass attributes are created first, then one attribute per entry in the type table.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		this.stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * bImmediate is forwarded only to the superclass; this class's own attributes are always
	 * extracted with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean bImmediate)
	{
		if (attrTypeHash == null) init();
		super.extractFromAttrList(valueHash, bImmediate);
		this.stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
    public Object clone()
    {
    	return new CSVoiceSystemData(this);
    }
	
	/**
	 * Each call builds a new CSVoiceSystemBL.
	 */
	protected CSBLOper createBL()
	{
		return new CSVoiceSystemBL();		
	}
}
