/*
 * Holds a voice service as five typed attributes added to the general service data. Channel
 * number, CPE port key, switch port key and voice type are integers, and the phone number is a
 * string. Attribute names map to type names in a static table. createAllAttributes and
 * extractFromAttrList let CSServiceData handle its own attributes first and then apply this table.
 * Getters cast attrList entries back to their type, and setters go through the inherited update
 * helpers.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoiceServiceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoiceServiceBL;

import java.util.Hashtable;

public class CSVoiceServiceData extends CSServiceData
{
	static final long serialVersionUID = -1804128417859202274L;

	/**
	 * Kept equal to the number of entries in attrTypeHash and passed to CSServiceData as the
	 * attribute count.
	 */
	public final static transient int NUM_ATTRIBUTES = 5;

    public final static transient String CHANNEL_NUMBER_ATTR = "channelNumber";
    public final static transient String CPE_PORT_KEY_ATTR = "cpePortKey";
    public final static transient String PHONE_NUMBER_ATTR = "phoneNumber";
    public final static transient String SWITCH_PORT_KEY_ATTR = "switchPortKey";
    public final static transient String VOICE_TYPE_ATTR = "voiceType";

    private static Hashtable attrTypeHash = null;

    static
    {
       // Sized to the five entries with load factor 1.0, so they fit without a rehash.
       attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

       attrTypeHash.put(CHANNEL_NUMBER_ATTR, "ZInteger");
       attrTypeHash.put(CPE_PORT_KEY_ATTR, "ZInteger");
       // The phone number is the only string attribute, so its setter uses updateStringAttr and
       // its getter casts to ZString.
       attrTypeHash.put(PHONE_NUMBER_ATTR, "ZString");
       attrTypeHash.put(SWITCH_PORT_KEY_ATTR, "ZInteger");
       attrTypeHash.put(VOICE_TYPE_ATTR, "ZInteger");
    }

    public CSVoiceServiceData()
    {
       super(new VoiceServiceHandle(), NUM_ATTRIBUTES);
    }

    public CSVoiceServiceData(VoiceServiceHandle handle)
    {
       super(handle, NUM_ATTRIBUTES);
    }
    
    public CSVoiceServiceData(CSVoiceServiceData data)
    {
        super(data);
    }
    
    protected void init()
    {
       super.init();
    }
     
     public ZInteger getChannelNumber()
     {
        return (ZInteger)attrList.get(CHANNEL_NUMBER_ATTR);
     }

     public ZInteger getCpePortKey()
     {
        return (ZInteger)attrList.get(CPE_PORT_KEY_ATTR);
     }

     public ZString getPhoneNumber()
     {
        return (ZString)attrList.get(PHONE_NUMBER_ATTR);
     }

     public ZInteger getSwitchPortKey()
     {
        return (ZInteger)attrList.get(SWITCH_PORT_KEY_ATTR);
     }

     public ZInteger getVoiceType()
     {
        return (ZInteger)attrList.get(VOICE_TYPE_ATTR);
     }

     public void setChannelNumber(int channelNumber)
     {
        updateIntegerAttr(CHANNEL_NUMBER_ATTR,channelNumber);
     }

     public void setCpePortKey(int cpePortKey)
     {
        updateIntegerAttr(CPE_PORT_KEY_ATTR,cpePortKey);
     }

     public void setPhoneNumber(String phoneNumber)
     {
        updateStringAttr(PHONE_NUMBER_ATTR,phoneNumber);
     }

     public void setSwitchPortKey(int switchPortKey)
     {
        updateIntegerAttr(SWITCH_PORT_KEY_ATTR,switchPortKey);
     }

     public void setVoiceType(int voiceType)
     {
        updateIntegerAttr(VOICE_TYPE_ATTR,voiceType);
     }

    public void createAllAttributes()
    {
	   if (attrTypeHash == null)
	   {
	      init();  
	   }

       // Service-level attributes are created before the five defined here.
       super.createAllAttributes();

       stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
       if (attrTypeHash == null)
       {
          init();  
       }

       super.extractFromAttrList(valueHash, clearAttrList);

       // The caller's clearAttrList goes only to the superclass, and these attributes are always
       // extracted with false.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL()
    {
        return new CSVoiceServiceBL();
    }
    
    /**
     * Builds the copy through the copy constructor, so the result keeps this subclass type.
     */
    public Object clone() {
        return new CSVoiceServiceData(this);
    }

}
