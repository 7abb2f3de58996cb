package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC100T1ImaCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100T1ImaCardBL;

import java.util.Hashtable;

/**
 * Card data for the MALC 100 T1 IMA card; it adds no attributes of its own and carries an IMA
 * group count outside the attribute list.
 */
public class CSMALC100T1ImaCardData extends CSIntegralCardData implements CSImaCardData
{
    /**
     * This value is used only by Java during deserialization. This should never be modified
     * unless you are changing the fundamental layout of this class (adding a new non transient
     * member variable for example), in which case the developer should know what they are
     * doing.
     */
    static final long serialVersionUID = -5922985288548459253L;

    public static final transient int NUM_ATTRIBUTES = 0;
    private static Hashtable attrTypeHash = null;

    /**
     * Held as a plain field, so it is not among the attributes created or extracted through
     * attrTypeHash.
     */
    private int numImaGroup;

    static
    {
        // This class adds no attributes of its own.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,
                                     1.0F);
    }

    /*
     * This initializes the data with a handle to this
     * type of object.
     */
    public CSMALC100T1ImaCardData()
    {
        // Zero is passed as the added attribute count because attrTypeHash holds no entries for
        // this class.
        super(new MALC100T1ImaCardHandle(),
              NUM_ATTRIBUTES);
        // Each new card starts with one IMA group until setNumImaGroups changes it.
        numImaGroup = 1;
    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMALC100T1ImaCardData(MALC100T1ImaCardHandle ImaCardHandle)
    {
        super(ImaCardHandle,
              NUM_ATTRIBUTES);
        numImaGroup = 1;
    }

    /*
     * This is the copy constructor.
     */
    public CSMALC100T1ImaCardData(CSMALC100T1ImaCardData myEntity)
    {
        // numImaGroup is copied here, so a copy keeps the source's count.
        super(myEntity);
        numImaGroup = myEntity.numImaGroup;
    }

    /**
     * Initializes this entity through the superclass.
     */
    protected void init()
    {
        super.init();
    }

    /**
     * Create the GUI attributes which are apart of this
     * Entity, after those of the superclass.
     */
    public void createAllAttributes()
    {
        // attrTypeHash is set in the static block, so this branch runs only if that table is ever
        // cleared.
        if (attrTypeHash == null)
        {
            init();
        }

        // The superclass attributes are created first, then this class's entries, which are none
        // here.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /*
     * Extracts the attribute values through the superclass,
     * then those bound to this class.
     */
    public void extractFromAttrList(Hashtable attrToValueHash,
                                    boolean remove)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.extractFromAttrList(attrToValueHash,
                                  remove);

        // For this class to process bound atttributes
        stdExtractFromAttrList(attrToValueHash, attrTypeHash, false);

    }

    /*
     * Creates the business logic operation associated with this
     * entity.
     */
    protected CSBLOper createBL()
    {
        return new CSMALC100T1ImaCardBL();
    }

    /*
     * Returns a copy of this data object.
     */
    public Object clone()
    {
        // The copy goes through the copy constructor, so the IMA group count is carried over.
        return new CSMALC100T1ImaCardData(this);
    }

    /*
     * Sets the number of IMA groups.
     */
    public void setNumImaGroups(int value)
    {
        // The value is stored as given; nothing here checks its range.
        numImaGroup = value;
    }

    /*
     * Gets the number of IMA groups.
     */
    public int getNumImaGroups() 
    {
        return numImaGroup;
    }

}
