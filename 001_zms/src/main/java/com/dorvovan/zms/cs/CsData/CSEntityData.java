/*
 * Base for the CS entity data objects, which keep an entity's attributes in attrList keyed by
 * name, with a static table mapping attribute names to type names. createAllAttributes builds a
 * fresh typed value for each table entry. extractFromAttrList copies only table-known entries from
 * a value hash and then lets the handle read the same hash. Subclasses call these superclass
 * versions and then apply their own tables through the std helpers. makeAttrListForNws gathers the
 * attributes named in nwsAttrList and passes them through VersioningFilter, and subclasses supply
 * their business-logic object through createBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.filters.VersioningFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class CSEntityData extends EntityData
{
    static final long    serialVersionUID     =  -612785447288095496L;

    /** The number of attributes just for this class 
     */
    private static final transient int NUM_ATTRIBUTES = 3;
    
    public static final transient String NAME_ATTR            = "name";
    public static final transient String INSTANCE_KEY_ATTR    = "instanceKey";
    public static final transient String ROW_STATUS_ATTR      = "rowStatus";
    public static final transient String ENTRY_STATUS_ATTR    = "entryStatus";

    /**
     * The table holds name, instanceKey and Timestamp. rowStatus and entryStatus are not listed,
     * so createAllAttributes and extractFromAttrList neither create nor copy them at this level.
     */
    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(NAME_ATTR, "ZString");
        attrTypeHash.put(INSTANCE_KEY_ATTR, "ZLong");
        attrTypeHash.put("Timestamp", "ZTimeStamp");
    }

    /** The list of attribute names whose values makeAttrListForNws()
     *  collects.
     */
    protected Vector nwsAttrList = null;

    /**
     * Constructor to create a new CSEntityData with a handle.
     *
     * @param   handle          The handle for this entity
     * @param   subclassAttrCount
     *                  The number of attributes defined in the subclass being
     *                  constructed
     */
    protected CSEntityData(EntityHandle handle, int subclassAttrCount)
    {
        // Capacity is this class's 3 attributes plus the subclass count plus 10 spare, with load
        // factor 1. For example, CSEtherOamProfileData passes 21, giving 34.
        super(handle, new Hashtable(NUM_ATTRIBUTES + subclassAttrCount + 
            10, 1));
        // init() is virtual, so a subclass override runs here, before the subclass constructor
        // body.
        init();
    }

    /**
     * Copy constructor
     */
    protected CSEntityData(CSEntityData data)
    {
        super(data);
        
        // The name list is copied into a new Vector so the two objects can change their lists
        // separately, while the name strings themselves are shared. A null list stays null.
        Vector nwsList = data.getNwsAttrList();
        if(nwsList != null)
        {
            int size = nwsList.size();
            nwsAttrList = new Vector(size);
            for(int i = 0; i < size; ++i)
            {
                nwsAttrList.addElement(nwsList.elementAt(i));
            }
        }
    }

    /**
     * Constructor to create a new CSEntityData with a handle and attribute list.
     *
     * @param   handle  The handle for this entity
     * @param   attrList  The attributes for this entity
     */
    protected CSEntityData(EntityHandle handle, Hashtable attrList)
    {
        // This form does not call init().
        super(handle, attrList);
    }

    
    
    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////
    
    /** Get or set the corresponding field in this object
     */
    public Vector getNwsAttrList()
    {
        return nwsAttrList;
    }
    public void setNwsAttrList(Vector list)
    {
        nwsAttrList = list;
    }

    /**
     * Returns null when nwsAttrList is null. Otherwise each listed name that has a value in
     * attrList is copied, and names with no value are skipped. For example, the list [name,
     * rowStatus] with only name set gives {name}.
     */
    public Hashtable makeAttrListForNws()
    {
        Hashtable ht = null;
        String attrName;
        ZAnyType stuff;
        int count;

        if(nwsAttrList != null)
        {
            ht = new Hashtable();
            count = nwsAttrList.size();
            for(int i = 0; i < count; ++i)
            {
                attrName = (String)nwsAttrList.elementAt(i);
                stuff = (ZAnyType)attrList.get(attrName);
                if(stuff != null)
                {
                    ht.put(attrName, stuff);
                }
            }
        }
        // Skipped when handle is null, so the unfiltered table is returned in that case.
        if((ht != null) && (handle != null))
        {
            ht = VersioningFilter.filterAttrList((EntityHandle)handle, ht);
        }
        return ht;
    }

    public void createAllAttributes()
    {
        if(attrTypeHash == null)
        {
            init();
        }       
        // Only this class's table is applied here; subclasses add their own entries after calling
        // this.
        stdCreateAllAttributes(attrTypeHash);
    }

    /** Extracts the values from valueHash into attrList, clearing
     *  attrList first.
     */
    public final void extractFromAttrList(Hashtable valueHash)
    {
        extractFromAttrList(valueHash, true);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null)
        {
            init();
        }
        // Known entries are copied first, then the whole hash is handed to the handle. handle must
        // be non-null here or the call throws NullPointerException.
        stdExtractFromAttrList(valueHash, attrTypeHash, clearAttrList);
        handle.extractFromAttrList(valueHash);
    }

    ///////////////////////////////////////////////////////////////////////////
    // PROTECTED METHODS
    ///////////////////////////////////////////////////////////////////////////
    protected final void stdCreateAllAttributes(Hashtable typeHash)
    {
        String attrName;
        String attrType;
        ZAnyType type;

        if(typeHash != null)
        {
            for(Enumeration e = typeHash.keys(); e.hasMoreElements();)
            {
                attrName = (String)e.nextElement();
                attrType = (String)typeHash.get(attrName);
                // Each entry gets a new value object from ZSimpleType, which replaces anything
                // already stored under that name.
                type = ZSimpleType.makeZAnyType(attrType, attrName);
                attrList.put(attrName, type);
            }
        }
    }

    protected final void stdExtractFromAttrList(
        Hashtable valueHash,
        Hashtable typeHash,
        boolean clearAttrList)
    {
        String hashKey;
        String attrType;
        ZAnyType value;

        // Clearing happens before copying even when valueHash is null, so a null hash with the
        // flag set leaves attrList empty.
        if(clearAttrList)
        {
            attrList.clear();
        }
        
        if((valueHash != null) && (typeHash != null))
        {
            for(Enumeration e = valueHash.keys(); e.hasMoreElements(); )
            {
                hashKey = (String)e.nextElement();
                attrType = (String)typeHash.get(hashKey);
                // Only attributes known to typeHash are copied
            	if(attrType != null)
                {
                    value = (ZAnyType)valueHash.get(hashKey);
                    if(value != null)
                    {
                        // The value object itself is stored, not a copy, so later changes to it
                        // show in both tables.
                        attrList.put(hashKey, value);
                    }
                }
            }
        }

    }

    /**
     * Child classes can override this.
     */
    protected void init()
    {
    }

    ///////////////////////////////////////////////////////////////////////////
    // GETTERS/SETTERS
    ///////////////////////////////////////////////////////////////////////////
    public ZString getName()
    {
        return (ZString)attrList.get(NAME_ATTR);
    }

    public void setName(String name)
    {
        // Names longer than 32 characters are cut to their first 32. A null name throws at
        // name.length().
        final int MAX_NAME_LEN = 32;

        //Some safety measures are good:
        String newName = name;
        if(name.length() > MAX_NAME_LEN)
        {
            newName = name.substring(0, MAX_NAME_LEN);
        }
        updateStringAttr(NAME_ATTR, newName);
    }

    public ZString getDefaultName()
    {
        return getName();
    }

    public void setDefaultName()
    {
        // In this class getDefaultName returns the current name, so this re-applies it through
        // setName and truncates it to 32 characters. An override of getDefaultName supplies a
        // different value. Nothing happens when no name is set.
        ZString zString = getDefaultName();
        if(zString != null)
        {
            setName(zString.getCurrentValue());
        }
    }

    public ZLong getInstanceKey()
    {
        return (ZLong)attrList.get(INSTANCE_KEY_ATTR);
    }

    public void setInstanceKey(long instanceKey)
    {
        updateLongAttr(INSTANCE_KEY_ATTR, instanceKey);
    }

    public ZInteger getRowStatus()
    {
        return (ZInteger)attrList.get(ROW_STATUS_ATTR);
    }

    public void setRowStatus(int status)
    {
        updateIntegerAttr(ROW_STATUS_ATTR, status);
    }
    
    public void setEntryStatus(int status)
    {
        updateIntegerAttr(ENTRY_STATUS_ATTR, status);        
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS
    ///////////////////////////////////////////////////////////////////////////
    public String getObjectName()
    {
        String objName = null;
        if(handle != null)
        {
            // Prefixes the handle's object name with CS, so X becomes CSX. The result is null when
            // there is no handle.
            objName = new StringBuffer().append("CS")
                                        .append(handle.getObjectName()).toString();
        }
        return objName;
    }   
    
    /**
     * Subclasses return an instance of a CSBLOper or a subclass of a
     * CSBLOper to perform the logic to save this entity.
     */
    protected abstract CSBLOper createBL(); 
    
    /**
     * The base class reference to a base oper.
     */
    protected CSBaseOper createBaseOper()
    {       
        // Subclasses may override this to return a derived oper.
        return new CSBaseOper();
    }
}
