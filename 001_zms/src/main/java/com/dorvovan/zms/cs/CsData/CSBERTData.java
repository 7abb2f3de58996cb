/*
 * Holds six integer settings for a BERT entity as named ZInteger attributes in the inherited
 * attrList. Each getter casts the stored value, and each setter goes through updateIntegerAttr. A
 * static table maps every attribute name to its type name. createAllAttributes and
 * extractFromAttrList run the superclass step first and then apply that table, so inherited
 * attributes are handled before these six. clone builds a new object through the copy constructor,
 * and createBL supplies the CSBERTBL operation object for this data.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BERTHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBERTBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSBERTData extends CSEntityData {

	static final long serialVersionUID = -8521530810680503526L;

    // Total number of attributes for this Data Class.
    public static final transient int NUM_ATTRIBUTES = 6;
    
    public static final transient String INTERFACE_INDEX_ATTR = "interfaceIndex";
    public static final transient String BERT_INDEX_ATTR = "bertIndex";
    public static final transient String BERT_REQUEST_ATTR = "bertRequest";
    public static final transient String BERT_TYPE_ATTR = "bertType";
    public static final transient String BERT_TEST_DURATION_ATTR = "bertTestDuration";
    public static final transient String BERT_LOOPUP_ATTR = "bertLoopup";
    
    /**
     * Shared by all instances and filled once at class load. Capacity equals NUM_ATTRIBUTES with
     * load factor 1, so the six entries fit without a rehash. Adding a name here means raising
     * NUM_ATTRIBUTES too, because that constant is also the count handed to the superclass.
     */
    private static Hashtable attrTypeHash = null;
    
    static {
        // Hashtable of attribute types keyed be attribute names.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1); 
        attrTypeHash.put(INTERFACE_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(BERT_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(BERT_REQUEST_ATTR, "ZInteger");
        attrTypeHash.put(BERT_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(BERT_TEST_DURATION_ATTR, "ZInteger");
        attrTypeHash.put(BERT_LOOPUP_ATTR, "ZInteger");
    }
    
    /**
     * Starts from a fresh BERTHandle and reports NUM_ATTRIBUTES to the superclass as this class's
     * attribute count.
     */
    public CSBERTData ( ) {
        super(new BERTHandle(), NUM_ATTRIBUTES);
    }

    public CSBERTData ( BERTHandle deviceHandle ) {
        super(deviceHandle, NUM_ATTRIBUTES);
    }


    public CSBERTData ( CSBERTData dData ) {
        super(dData);
    }
    
    protected void init() {
        super.init();
    }
    
    /**
     * Returns the stored ZInteger object itself, or null when no entry exists under the name, so
     * callers read the value from it and handle the null case.
     */
    public ZInteger getInterfaceIndex(){
    	return (ZInteger)attrList.get(INTERFACE_INDEX_ATTR);
    }
    
    public ZInteger getBertIndex(){
    	return (ZInteger)attrList.get(BERT_INDEX_ATTR);
    }
    
    public ZInteger getBertRequest(){
    	return (ZInteger)attrList.get(BERT_REQUEST_ATTR);
    }
    
    public ZInteger getBertType(){
    	return (ZInteger)attrList.get(BERT_TYPE_ATTR);
    }
    
    public ZInteger getBertTestDuration(){
    	return (ZInteger)attrList.get(BERT_TEST_DURATION_ATTR);
    }
    
    public ZInteger getBertLoopUp(){
    	return (ZInteger)attrList.get(BERT_LOOPUP_ATTR);
    }
    
    /**
     * Setters take a plain int and leave wrapping and storage under the named key to
     * updateIntegerAttr.
     */
    public void setInterfaceIndex(int interfaceIndex){
    	updateIntegerAttr(INTERFACE_INDEX_ATTR, interfaceIndex);
    }
    
    public void setBertIndex(int bertIndex){
    	updateIntegerAttr(BERT_INDEX_ATTR, bertIndex);
    }
    
    public void setBertRequest(int request){
    	updateIntegerAttr(BERT_REQUEST_ATTR, request);
    }
    
    public void setBertType(int type){
    	updateIntegerAttr(BERT_TYPE_ATTR, type);
    }
    
    public void setBertTestDuration(int duration){
    	updateIntegerAttr(BERT_TEST_DURATION_ATTR, duration);
    }
    
    public void setBertLoopUp(int loopUp){
    	updateIntegerAttr(BERT_LOOPUP_ATTR, loopUp);
    }
    
    /**
     * Superclass attributes are created first, then the six listed in attrTypeHash, each by its
     * type name.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, 
            						boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        // clearAttrList reaches only the superclass step; this class's own extraction always
        // passes false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * Gives an exact copy of this data
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        return(new CSBERTData(this));
    }

    /**
     * Creates the proper BL object for this Data Class.
     * 
     * @return a CSBLOper Object
     */
    protected CSBLOper createBL() {
        return(new CSBERTBL());
    }
}
