/*
 * Holds a card default entry with two typed attributes on top of the base entity data: an integer
 * software card type and a string file name. A static table maps each name to its type.
 * createAllAttributes and extractFromAttrList run the base pass first and then this table. clone
 * goes through the copy constructor, and createBL supplies a CSCardDefaultBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CardDefaultHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardDefaultBL;

import java.util.Hashtable;

/**
 * This class defines the Data Object for the CSCardDefault.
 *
 */
public class CSCardDefaultData extends CSEntityData
{
    /* Number of attributes */
    private static final transient int NUM_ATTRIBUTES = 2;

    /***************************************** Attribute fields names
     * corresponding to the attributes
     */
    public static final transient String SW_CARD_TYPE_ATTR
                                       ="softwareCardType";
    public static final transient String CARD_SW_FILE_NAME_ATTR
                                       ="cardSwFileName";

    /**  Storage for the types */
    private static Hashtable attrTypeHash = null;

    static {
        // Filled once in this static block and shared by every instance; no shown code changes it
        // afterwards.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0F);

        attrTypeHash.put(SW_CARD_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(CARD_SW_FILE_NAME_ATTR, "ZString");
    }

    protected void init() {
        super.init();
    }


    /**
     * Starts from a new CardDefaultHandle instead of taking one from the caller.
     */
    public CSCardDefaultData() {
        super(new CardDefaultHandle(), NUM_ATTRIBUTES);
    }

    public CSCardDefaultData(CardDefaultHandle handle) {
        super( handle, NUM_ATTRIBUTES);
    }

    /**
     * Copies only what the base copy constructor carries; this class has no fields of its own
     * outside the attribute list.
     */
    public CSCardDefaultData(CSCardDefaultData data) {
       super(data);
    }
   /************************** Initializes attributes to null value.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    /************************* Initializes attributes from a hashtable.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if(attrTypeHash == null) init();

        // Only the base receives the caller's clearAttrList flag; this class's table is always
        // extracted with false.
        super.extractFromAttrList(valueHash, clearAttrList);

        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    ////////////////////////////////////////////////////////////////////////////////
    /************************* Accessor Methods for each attribute.
     * These methods are used by Data interface to get/set the
     * values of the attributes.
     */
   public ZInteger getSoftwareCardType()
   {
      return (ZInteger)attrList.get(SW_CARD_TYPE_ATTR);
   }

   public void setSoftwareCardType(int cardType)
   {
      updateIntegerAttr( SW_CARD_TYPE_ATTR, cardType);
   }

   public ZString getCardSwFileName()
   {
      return (ZString) attrList.get(CARD_SW_FILE_NAME_ATTR);
   }

   public void setCardSwFileName(String cardName)
   {
      updateStringAttr( CARD_SW_FILE_NAME_ATTR, cardName);
   }

   static final long serialVersionUID=9186719605570011430L;
   protected CSBLOper createBL(){
   	return new CSCardDefaultBL();
   }
   	/**
   	 * Builds the copy through the copy constructor instead of Object.clone, so the copy
   	 * constructor alone decides what is carried over.
   	 */
   	public Object clone()
	{
		return new CSCardDefaultData(this);
	}
}
