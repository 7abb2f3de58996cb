/*
 * Carries the eleven attributes of a subscriber voice connection on top of what CSEntityData
 * keeps: ids, two end point indexes, a connection type, a description, a feature bit set and an
 * ESA flag. A static table maps each key to its type name and drives createAllAttributes and
 * extractFromAttrList after the superclass step. Getters and setters read and write attrList by
 * key. getDefaultName joins the base name with the id, line group id and connection index. The two
 * doesEndPointGetAddedToDevice methods combine the ESA flag with the connection type to decide
 * which end point is left off the device. CSSubVoiceConnJoinData extends this class and adds its
 * own count through the two-argument constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceConnBL;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.PotsVoiceEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceEndPointEntity;

import java.util.Hashtable;

public class CSSubVoiceConnData extends CSEntityData
{

    static final long serialVersionUID = 4373879129867161173L;
    private static final transient int NUM_ATTRIBUTES = 11;

    /**
     * Voice connection attributes
     */
    public static final transient String ID_ATTR = "id";
    public static final transient String LGID_ATTR = "lgId";
    public static final transient String CONNECTION_INDEX_ATTR = "connectionIndex";
    public static final transient String END_POINT_ONE_INDEX_ATTR = "endPointOneIndex";
    public static final transient String END_POINT_TWO_INDEX_ATTR = "endPointTwoIndex";
    public static final transient String CONNECTION_TYPE_ATTR = "connectionType";
    public static final transient String CONNECTION_DESC_ATTR = "connectionDesc";
    public static final transient String ADMIN_STATUS_ATTR = "adminStatus";
    public static final transient String FEATURE_SET_ONE_ATTR = "featureSetOne";
    public static final transient String HUNT_GRP_ATTR = "huntGroup";
    public static final transient String ESA_MODE_ATTR = "esaMode";
   

    /**
     * Hashtable attributes.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // Capacity eleven with load factor 1 holds all eleven entries below without rehashing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(ID_ATTR, "ZInteger");
        attrTypeHash.put(LGID_ATTR, "ZInteger");
        attrTypeHash.put(CONNECTION_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(END_POINT_ONE_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(END_POINT_TWO_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(CONNECTION_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(CONNECTION_DESC_ATTR, "ZString");
        attrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");
        // The feature set is the only bit set attribute; setFeatureSetOne passes its string
        // straight to updateBitSetAttr.
        attrTypeHash.put(FEATURE_SET_ONE_ATTR, "ZBitSet");
        attrTypeHash.put(HUNT_GRP_ATTR, "ZInteger");
        // ESA mode is the only boolean attribute, and both doesEndPointGetAddedToDevice checks
        // read it.
        attrTypeHash.put(ESA_MODE_ATTR, "ZBoolean");
    }

    /**
     * Constructor
     */
    public CSSubVoiceConnData(SubVoiceConnHandle handle, int subclassAttrCount)
    {
        // Adds this class's eleven to the subclass count, so a subclass passing 15 makes
        // CSEntityData size for 26 attributes.
        super(handle, (subclassAttrCount + NUM_ATTRIBUTES));
    }

    /**
     * Constructor(default)
     */
    public CSSubVoiceConnData()
    {
        super(new SubVoiceConnHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceConnData(SubVoiceConnHandle handle)
    {

        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceConnData(CSSubVoiceConnData srcData)
    {
        // Used by clone; the source object goes to CSEntityData unchanged.
        super(srcData);
    }

    /**
     * init - Creates the meta data for the attributes.
     */
    protected void init()
    {
        super.init();
    }

    public void createAllAttributes()
    {
        // The static block has already filled the table at class load, so init runs here only when
        // the table is null.
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Runs after the superclass step, so the inherited attributes exist before the eleven
        // connection keys are added.
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList )
    {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(valueHash, clearAttrList);
        // The caller's clearAttrList goes only to the superclass step; this class's keys are read
        // with the flag fixed at false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    public ZBitSet getFeatureSetOne()
    {
        return (ZBitSet) this.attrList.get(FEATURE_SET_ONE_ATTR);
    }

    public void setFeatureSetOne(String ftSetOne)
    {
        updateBitSetAttr(FEATURE_SET_ONE_ATTR, ftSetOne);
        return;
    }

    public ZInteger getId()
    {
        return (ZInteger) this.attrList.get(ID_ATTR);
    }

    public void setId(int id)
    {
        updateIntegerAttr(ID_ATTR, id);
    }

    public ZInteger getLgId()
    {
        return (ZInteger) this.attrList.get(LGID_ATTR);
    }

    public void setLgId(int lgId)
    {
        updateIntegerAttr(LGID_ATTR, lgId);
    }

    public ZInteger getConnectionIndex()
    {
        return (ZInteger) this.attrList.get(CONNECTION_INDEX_ATTR);
    }

    public void setConnectionIndex(int connectionIndex)
    {
        updateIntegerAttr(CONNECTION_INDEX_ATTR, connectionIndex);
    }

    public ZInteger getEndPointOneIndex()
    {
        return (ZInteger) this.attrList.get(END_POINT_ONE_INDEX_ATTR);
    }

    public void setEndPointOneIndex(int endPointIndex)
    {
        updateIntegerAttr(END_POINT_ONE_INDEX_ATTR, endPointIndex);
    }

    public ZInteger getEndPointTwoIndex()
    {
        return (ZInteger) this.attrList.get(END_POINT_TWO_INDEX_ATTR);
    }
    
    public void setEndPointTwoIndex(int endPointIndex)
    {
        updateIntegerAttr(END_POINT_TWO_INDEX_ATTR, endPointIndex);
    }

    public ZInteger getConnectionType()
    {
        return (ZInteger) this.attrList.get(CONNECTION_TYPE_ATTR);
    }

    public void setConnectionType(int connectionType)
    {
        updateIntegerAttr(CONNECTION_TYPE_ATTR, connectionType);
    }

    public ZInteger getHuntGroup()
    {
        return (ZInteger) this.attrList.get(HUNT_GRP_ATTR);
    }

    public void setHuntGroup(int huntGroup)
    {
        updateIntegerAttr(HUNT_GRP_ATTR, huntGroup);
    }
    
    public ZBoolean getEsaMode()
    {
        return (ZBoolean) this.attrList.get(ESA_MODE_ATTR);
    }

    public void setEsaMode(String esaMode)
    {
        // Boolean.parseBoolean gives true only for the text true in any letter case, so null or
        // any other text stores false.
        updateBooleanAttr(ESA_MODE_ATTR, Boolean.parseBoolean(esaMode));
    }
    
    public void setEsaMode(boolean esaMode)
    {
        updateBooleanAttr(ESA_MODE_ATTR, esaMode);
    }
    
    public ZString getConnectionDesc()
    {
        return (ZString) this.attrList.get(CONNECTION_DESC_ATTR);
    }

    public void setConnectionDesc(String connectionDesc)
    {
        updateStringAttr(CONNECTION_DESC_ATTR, connectionDesc);
    }

    public ZInteger getAdminStatus()
    {
        return (ZInteger) this.attrList.get(ADMIN_STATUS_ATTR);
    }

    public void setAdminStatus(int adminStatus)
    {
        updateIntegerAttr(ADMIN_STATUS_ATTR, adminStatus);
    }

    protected CSBLOper createBL()
    {
        return new CSSubVoiceConnBL();
    }

    public Object clone()
    {
        return new CSSubVoiceConnData(this);
    }

    // Return name used in a connection.
    // Builds a more descriptive name from the base name plus the
    // subscriber id, line group id and connection index.
    public ZString getDefaultName()
    {
        ZString str = null;

        try
        {
            // If any step below throws, str is replaced by the plain name, so a half-built value
            // is never returned.
            str = new ZString("name");

            StringBuffer buf = new StringBuffer(32);

            // The three ids are read before anything is appended, so a missing attribute (a null
            // getter result) throws before the buffer is touched.
            int subId = getId().getCurrentValue();
            int lgId = getLgId().getCurrentValue();
            int connIndex = getConnectionIndex().getCurrentValue();

            buf.append(getName().getCurrentValueAsString());
            buf.append(" ");
            buf.append(subId);
            buf.append("/").append(lgId);
            buf.append("/").append(connIndex);

            str.setCurrentValue(buf.toString());

        }
        catch (Exception e) // just use what's there
        {
            // Any exception, including one from a null attribute, falls back to the base name
            // object itself.
            str = getName();
        }

        return str;
    }
    
    /**
     * With ESA enabled on an ESA connection type (14), end point 2 is not added to the device.
     */
    public boolean doesEndPointGetAddedToDevice(int epNumber)
    {
    	// The && chain short-circuits, so the connection type is read only when ESA mode is true;
    	// a null ESA attribute throws here.
    	if(getEsaMode().getCurrentValue() && 
    	   getConnectionType().getCurrentValue() == 14 &&
    	   epNumber == 2)
    	{
    		// Example: ESA true, type 14 and end point 2 give false, while the same inputs with
    		// end point 1 or type 13 give true.
    		return false;
    	}
    	
    	return true;
    }

    /**
     * If ESA is enabled on an ESA connection type (14) and ep is a POTS EP, then the entity should not be added to the device
     * @param ept EndPointEntity
     */
    public boolean doesEndPointGetAddedToDevice(VoiceEndPointEntity ept)
    {
    	// Here the POTS test replaces the end point number; a non-POTS VoiceEndPointEntity or a
    	// null ept, for which instanceof is false, yields true.
    	if(getEsaMode().getCurrentValue() && 
    	   getConnectionType().getCurrentValue() == 14 &&
    	   ept instanceof PotsVoiceEndPointEntity)
    	{
    		return false;
    	}
    	return true;
    }

}
