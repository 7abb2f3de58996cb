package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ActionHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The <code>ADSActionData</code> class contains an 
 * attribute list of what actions on an object can be
 * performed.
 *
 * @see ActionHandle
 * @see ZInteger 
 * @see EntityData
 * @stereotype main-class 
 */
public class ADSActionData 
extends ADSEntityData {
    static final long serialVersionUID = -502754810140547593L;

    // number of attributes required by this class (subclasses may require more)
    private static final transient int NUM_ATTRIBUTES = 6;
    
    /** Action OK. */
    public static transient final int ACTION_YES = 1;

    /** Action not OK. */
    public static transient final int ACTION_NO = 2;

    /** Add action name. */
    public static transient final String ADD_ACTION_ATTR = "Add_Action";

    /** Modify action name. */
    public static transient final String MODIFY_ACTION_ATTR = "Modify_Action";
    
    /** Delete action name. */
    public static transient final String DELETE_ACTION_ATTR = "Delete_Action";
    
    /** Get action name. */
    public static transient final String GET_ACTION_ATTR = "Get_Action";
    
    /** Stats action name. */
    public static transient final String STATS_ACTION_ATTR = "Stats_Action";
    
    /** Faults action name. */
    public static transient final String FAULTS_ACTION_ATTR = "Faults_Action";

    // hash table of attribute names and datatypes managed by this class
    // (table is initialized once when the class is loaded)
    private static Hashtable attrTypeHash = null;

    // one-time initialization of common attributes
    static {
        // static initialization
        Debug.trace("AdminService", 3, "In ADSActionData-init()");
        // A load factor of 1.0 with capacity six lets all six action attributes fit without a
        // rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(ADD_ACTION_ATTR, "ZInteger");
        attrTypeHash.put(MODIFY_ACTION_ATTR, "ZInteger");
        attrTypeHash.put(DELETE_ACTION_ATTR, "ZInteger");
        attrTypeHash.put(GET_ACTION_ATTR, "ZInteger");
        attrTypeHash.put(STATS_ACTION_ATTR, "ZInteger");
        attrTypeHash.put(FAULTS_ACTION_ATTR, "ZInteger");
    }


    /**
     * Constructor, adds all required attributes.
     *
     * @param rh the <code>ActionHandle</code>.
     */
    public ADSActionData(ActionHandle rh) {
        // Passes six attributes so the parent can size the attribute table (1 + 6 + 10 = 17).
        super(rh, NUM_ATTRIBUTES);
    }


    /**
     * Default constructor, adds all required attributes.
     *
     */
    public ADSActionData() {
        super(new ActionHandle(), NUM_ATTRIBUTES);

    }


    /**
     * Copy constructor.
     *
     * @param data the <code>ADSActionData</code> to copy.
     */
    public ADSActionData(ADSActionData data) {
        super(data);
    }


    /** One-time initialization of common attributes. */
    protected void init() {
        super.init();
    }


    /** Create all of the attributes from the attrTypeHash table. */
    public void createAllAttributes() {
        // lazy initialization of common attributes
        if (attrTypeHash == null) {
            // The static block always sets attrTypeHash, so this branch runs only if that field is
            // reset.
            init();
        }

        // create inherited attributes
        super.createAllAttributes();

        // create attributes managed by this object from
        // attrTypeHash table
        stdCreateAllAttributes(attrTypeHash);
    }


    /**
     * Extracts the attributes from a hashtable.
     *
     * @param valueHash the <code>Hashtable</code> of values.
     * @param clearAttrList if true clear the current attribute list.
     */
    public void extractFromAttrList(Hashtable valueHash, 
            boolean clearAttrList) {
        // lazy initialization of common attributes
        if (attrTypeHash == null) {
            init();
        }

        // populate inherited attributes
        super.extractFromAttrList(valueHash, clearAttrList);

        // populate attributes managed by this object from
        // attrTypeHash table
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    /**
     * Gets the <code>ActionHandle</code>.
     * @return the <code>ActionHandle</code>.
     */
    public ActionHandle getActionHandle() {
        return (ActionHandle) getHandle();
    }


    /**
     * Gets the action attribute.
     * @param action the action name.
     * @return the <code>ZInteger</code> action attribute.
     */
    public ZInteger getAction(String action) {
        // Returns null for an unknown action name.
        return (ZInteger) attrList.get(action);
    }


    /**
     * Sets an action to either "allowed" or "not allowed".
     * @param action the action name.
     * @param canDo whether or not the action can be performed.
     */
    public void setAction(String action, int canDo) {
        // Expected values are ACTION_YES (1) or ACTION_NO (2); any other value makes canDoAction
        // return false.
        updateIntegerAttr(action, canDo);
    }


    /**
     * Whether or not a given action can be performed.
     *
     * @param action the action name.
     * @return true is can do action.
     */
    public boolean canDoAction(String action) {
        ZInteger ac = getAction(action);
        // Throws a NullPointerException if the action attribute is absent.
        return (ac.getCurrentValue() == ACTION_YES);
    }



    /**
     * Merges this ADSActionData with another ADSActionData.
     * The two are "ored" together so you end up with the action on the object
     * if either action is allowed.
     * A new <code>ADSActionData</code> merged object is created.
     * 
     * @param actionData the other action data to merge with.
     * @return newActionData the merged <code>ADSActionData</code>.
     */
    public ADSActionData merge(ADSActionData actionData) {
        ADSActionData newActionData = null;
        if (actionData != null) {
            newActionData = new ADSActionData(new ActionHandle());
            ZInteger i = null;
            boolean actionCode1 = false;
            boolean actionCode2 = false;
            String actionName = null;
            // Only actions present in this object are merged; any action present only in the
            // argument is dropped.
            Enumeration en = attrList.elements();
            while (en.hasMoreElements()) {
                i = (ZInteger) en.nextElement();
                actionName = i.getAttrName();
                // The argument must define every action this object has, or canDoAction throws.
                actionCode1 = actionData.canDoAction(actionName);
                actionCode2 = canDoAction(actionName);
                // Logical OR: the result is 2 (ACTION_NO) only when both deny, for example 1 and 2
                // give 1.
                int canDo = (!(actionCode1) && !(actionCode2)) ? 2 : 1;
                newActionData.setAction(actionName, canDo);
            }
        }
        else {
            // With a null argument this same instance is returned, not a copy, so changes to the
            // result affect this object.
            newActionData = this;
        }
        return newActionData;
    }


    /**
     * Creates a clone of this object.
     * @return the cloned object.
     */
    public Object clone() {
        return new ADSActionData(this);
    }

    /**
     * Get this object's database operation class instance.
     * @return null.
     */
    protected AdsOper getOper() {
        // There is no database operation for action data; callers must handle null.
        return null;
    }
}
