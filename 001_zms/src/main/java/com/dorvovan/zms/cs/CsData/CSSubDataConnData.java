package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubDataConnHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubDataConnBL;

import java.util.Hashtable;

/**
 * Summary: CSSubDataConnData.
 * Desc: CSSubDataConnData is the Data Object for the Subscriber Data Connection entity and provides all the required attributes along with the business layer to operate on them.
 */
public class CSSubDataConnData extends  CSEntityData
{
    /**
     * this is used to conform java serialization
     * ensure 2 different versions of class serialized and de-serialized instance can be complianble 
     * note: 1) java will use this id as a part of serialized data, when unserialized an instance
     *          if this id not matched, error will occur 
     *       2) this id can be retrieved from jdk through following steps:
     *          enter jdk bin; enter command: serialver class.(like "zms.shelf.PhysicalData")
     *          in which folder you put your class file, you may see a number;then you can put this number here;
     *          which means in most case we shall put a constant number for this id;
     *          exception: if we change some in class like add some data fields which will change 
     *          content for serialization, we shall put other whore number if this class never serialized elsewhere
     */
    static final long serialVersionUID = -3470875464663857042L;
    
    // attribute nums
    private static final transient int NUM_ATTRIBUTES = 6;
    
    //attribute names
    public static final transient String ID_ATTR= "id";

    /**
     * These names are the keys in attrList and valueHash, so renaming one breaks data stored under
     * the old key.
     */
    public static final transient String LGID_ATTR= "lgId";

    public static final transient String DATAIFINDEX_ATTR= "dataIfIndex";

    public static final transient String LOGINID_ATTR= "loginId";

    public static final transient String USERPASSWORD_ATTR= "userPassword";
    
    public static final transient String MAXADDRALLOWED_ATTR= "maxAddrAllowed";

        
    /**
     * define type of each attribute , all data type have been defined in this package;
     * note: type here is a business type, not Java type.
     */
    private static Hashtable attrTypeHash = null;
    static
    {
            // Sized to six with load factor 1.0, matching the six entries put below.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(ID_ATTR, "ZInteger");
            attrTypeHash.put(LGID_ATTR, "ZInteger");
            attrTypeHash.put(DATAIFINDEX_ATTR, "ZInteger");
            // Login id and password are strings; the other four are integers.
            attrTypeHash.put(LOGINID_ATTR, "ZString");
            attrTypeHash.put(MAXADDRALLOWED_ATTR, "ZInteger");
            attrTypeHash.put(USERPASSWORD_ATTR, "ZString");
    }

    /**
     * constructor with no parameters
     */
    public CSSubDataConnData()
    {
        // Each instance made this way gets a fresh handle.
        super(new SubDataConnHandle(), NUM_ATTRIBUTES);
    }
    
    public CSSubDataConnData(SubDataConnHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSSubDataConnData(CSSubDataConnData other)
    {
        super(other);
    }
    
    protected void init()
	{
		super.init();		
	}

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        // Parent attributes first, then this level's six.
        super.createAllAttributes(); 
        
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();

        // The parent applies the clear flag; this level reads its keys from the same hash without
        // clearing.
        super.extractFromAttrList(valueHash, clearAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    //id
    public ZInteger getId()
    {
        return (ZInteger)attrList.get(ID_ATTR);
    }

    public void setId(int id)
    {
        updateIntegerAttr(ID_ATTR, id);        
    }

    //lgId
    public ZInteger getLgId()
    {
        return (ZInteger)attrList.get(LGID_ATTR);
    }

    public void setLgId(int lgId)
    {
        updateIntegerAttr(LGID_ATTR, lgId);        
    }
    
	//dataIfIndex
    public ZInteger getDataIfIndex()
    {
        return (ZInteger)attrList.get(DATAIFINDEX_ATTR);
    }

    public void setDataIfIndex(int dataIfIndex)
    {
        updateIntegerAttr(DATAIFINDEX_ATTR, dataIfIndex);        
    }
    
    //loginId
    public ZString getLoginId()
    {
        return (ZString)attrList.get(LOGINID_ATTR);
    }

    public void setLoginId(String loginId)
    {
        updateStringAttr(LOGINID_ATTR, loginId);        
    }

    //userPassword
    public ZString getUserPassword()
    {
        return (ZString)attrList.get(USERPASSWORD_ATTR);
    }
    
    /**
     * Kept as a plain string attribute like the login id.
     */
    public void setUserPassword(String userPassword)
    {
        updateStringAttr(USERPASSWORD_ATTR, userPassword);        
    }

    //maxAddrAllowed
    public ZInteger getMaxAddrAllowed()
    {
        return (ZInteger)attrList.get(MAXADDRALLOWED_ATTR);
    }
    
    public void setMaxAddrAllowed(int maxAddrAllowed)
    {
        updateIntegerAttr(MAXADDRALLOWED_ATTR, maxAddrAllowed);        
    }
    
    protected CSBLOper createBL()
    {
        return new CSSubDataConnBL();
    }

    public Object clone()
    {
        // Copies through the copy constructor.
        return new CSSubDataConnData(this);
    }
}
