package com.dorvovan.zms.css.CssData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds one changed record from a config sync update: its action, the attributes that changed,
 * location fields and links to associated records. Instances are serializable, so field changes
 * affect the stream form.
 */
public class CSSUpdatedRecordData implements Serializable {
	static final long serialVersionUID = -2091466767910838792L;

	public static final transient String ADD_STR = "Add";
	public static final transient String MODIFY_STR = "Modify";
	public static final transient String DELETE_STR = "Delete";
	
    /**
     * Both vectors are created here so addUpdatedAttribute and addAssociatedRecord never see null;
     * records count as ZMS applicable until told otherwise.
     */
    public CSSUpdatedRecordData() {      	
    	setUpdatedAttributes(new Vector());
    	associatedRecords = new Vector();
        zmsApplicable = true;
    }
    
    public void setData(BaseData value) { 
    	data = value;
    }
    
    public BaseData getData() { 
    	return data;
    }
    
    public void setHandle(BaseHandle value) { 
    	handle = value;
    }
    
    public BaseHandle getHandle() { 
    	return handle;
    }

    public void setName(String value) {
        name = value;
    }

    public String getName() {  
        return name;
    }
    
    public void setZMSObjectName(String value) {
        zmsObjectName = value;
    }
    
    public String getZMSObjectName() {
        return zmsObjectName;
    }
    
    public void addUpdatedAttribute(CSSUpdatedAttributeData attribute){  
        getUpdatedAttributes().addElement(attribute);
    }
    
    public Vector getUpdatedAttributes() {
        return updatedAttributes;
    }
    
    /**
     * Maps the text action to its byte code: Add is 90, Modify is 91, Delete is 92. Any other
     * string leaves the action unchanged, and a null value throws NullPointerException.
     */
    public void setAction(String value) {
        if (value.equals(ADD_STR)) {
            setAction(ZMSRequestTypes.ADD);
        } else if (value.equals(MODIFY_STR)) {
            setAction(ZMSRequestTypes.MODIFY);
        } else if (value.equals(DELETE_STR)) {
            setAction(ZMSRequestTypes.DELETE);
        }
    }
    
    public void setAction(byte value) {
        action = value;
    }

    public byte getAction() {   
        return action;
    }
    
    /**
     * Throws NumberFormatException when the value is not a decimal long, and leaves the old
     * timestamp in place.
     */
    public void setTimestamp(String value) {
        timestamp = Long.parseLong(value);
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    
    /**
     * Returns the value of the first attribute whose id equals attrName, or null if none matches.
     * An attribute with a null id throws NullPointerException here, unlike getAttribute.
     */
    public String getAttributeValue(String attrName) {
    	String value = null;
    	if (getUpdatedAttributes() != null) {
    		for (int i=0;i<getUpdatedAttributes().size();i++) {
    			CSSUpdatedAttributeData attr = (CSSUpdatedAttributeData)getUpdatedAttributes().elementAt(i);
    			if (attr.getId().equals(attrName)) {
    				value = attr.getValue();
    				break;
    			}
    		}
    	}
    	return value;
    }
    
    /**
     * Returns the first attribute whose id equals attrOID, skipping attributes with a null id;
     * null when nothing matches.
     */
    public CSSUpdatedAttributeData getAttribute(String attrOID) {
    	CSSUpdatedAttributeData attr = null;
    	if (getUpdatedAttributes() != null) {
    		for (int i=0;i<getUpdatedAttributes().size();i++) {
    			CSSUpdatedAttributeData tempAttr = (CSSUpdatedAttributeData)getUpdatedAttributes().elementAt(i);
                String id = tempAttr.getId();
    			if (id != null && id.equals(attrOID)) {
    				attr = tempAttr;
    				break;
    			}
    		}
    	}
    	return attr;
    }

    /**
     * Returns null when index is past the end, but a negative index still throws from elementAt.
     */
    public CSSUpdatedAttributeData getAttributeAt(int index) {
        CSSUpdatedAttributeData attr = null;
        if ((getUpdatedAttributes() != null) && (index < getUpdatedAttributes().size()))
            attr = (CSSUpdatedAttributeData)getUpdatedAttributes().elementAt(index);
        return attr;
    }
    
    /** Getter for property shelf.
     * @return Value of property shelf.
     */
    public String getShelf() {
        return shelf;
    }

    /** Getter for property slot.
     * @return Value of property slot.
     */
    public String getSlot() {
        return slot;
    }

    /** Getter for property port.
     * @return Value of property port.
     */
    public String getPort() {
        return port;
    }

    /** Getter for property subPort.
     * @return Value of property subPort.
     */
    public String getSubPort() {
        return subPort;
    }

    /** Getter for property ifType.
     * @return Value of property ifType.
     */
    public String getIfType() {
        return ifType;
    }

    /** Getter for property ifTypeExt.
     * @return Value of property ifTypeExt.
     */
    public String getIfTypeExt() {
        return ifTypeExt;
    }

    /** Getter for property lgId.
     * @return Value of property lgId.
     */
    public String getLgId() {
        return lgId;
    }

    /** Setter for property shelf.
     * @param value New value of property shelf.
     */
    public void setShelf(String value) {
        shelf = value;
    }

    /** Setter for property slot.
     * @param value New value of property slot.
     */
    public void setSlot(String value) {
        slot = value;
    }

    /** Setter for property port.
     * @param value New value of property port.
     */
    public void setPort(String value) {
        port = value;
    }

    /** Setter for property subPort.
     * @param value New value of property subPort.
     */
    public void setSubPort(String value) {
        subPort = value;
    }

    /** Setter for property ifType.
     * @param value New value of property ifType.
     */
    public void setIfType(String value) {
        ifType = value;
    }

    /** Setter for property ifTypeExt.
     * @param value New value of property ifTypeExt.
     */
    public void setIfTypeExt(String value) {
        ifTypeExt = value;
    }

    /** Setter for property lgId.
     * @param value New value of property lgId.
     */
    public void setLgId(String value) {
        lgId = value;
    }
    
    /** Setter for property zmsApplicable.
     * @param value New value of property zmsApplicable.
     */
    public void setZMSApplicable(boolean value) {
        zmsApplicable = value;
    }
    
    /** Getter for property zmsApplicable.
     * @return Value of property zmsApplicable.
     */
    public boolean getZMSApplicable() {
        return zmsApplicable;
    }
    
    /** Getter for property endpoint2.
     * @return Value of property endpoint2.
     */
    public boolean isEndpoint2() {
        return endpoint2;
    }
    
    /** Setter for property endpoint2.
     * @param value New value of property endpoint2.
     */
    public void setEndpoint2(boolean value) {
        endpoint2 = value;
    }
    
    
    public void setParentHandle(BaseHandle parentHandle) {
		this.parentHandle = parentHandle;
	}

	public BaseHandle getParentHandle() {
		return parentHandle;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectType() {
		return objectType;
	}

	
	/* Flag telling whether associated records were found
	 * for this record.
	 */
	public void setAssociatedRecordsFound(boolean value) {
		associatedRecordsFound = value;
	}

	public boolean getAssociatedRecordsFound() {
		return associatedRecordsFound;
	}

	/* Keeps references to other records
	 * that are associated with this record.
	 */
	public void addAssociatedRecord(CSSUpdatedRecordData record) {
		associatedRecords.addElement(record);
	}

	public Vector getAssociatedRecords() {
		return associatedRecords;
	}
	
	
	/* Flag telling whether this record has been updated.
	 */
	public void setUpdated(boolean value) {
		updated = value;
	}

	public boolean getUpdated() {
		return updated;
	}
	

    /**
     * Prefixes the attribute list with the name only when a name is set, for example "port[...]".
     */
    public String toString() {
        if (name != null) {
            return name + getUpdatedAttributes().toString();
        } else {
            return getUpdatedAttributes().toString();   
        }
    }

    /**
     * @param updatedAttributes The updatedAttributes to set.
     */
    public void setUpdatedAttributes(Vector updatedAttributes){
        this.updatedAttributes = updatedAttributes;
    }

    private Vector updatedAttributes;
    private byte action;
    private String name;
    private String zmsObjectName;
    private BaseData data;
    private BaseHandle handle;
    private String shelf;
    private String slot;
    private String port;
    private String subPort;
    private String ifType;
    private String ifTypeExt;
    private String lgId;
    private boolean endpoint2 = false;
    private boolean zmsApplicable;
    private BaseHandle parentHandle;
    private String objectType;
  	private Vector associatedRecords;
    private  boolean updated = false;
    private boolean associatedRecordsFound = false;
    
    private long timestamp;
}
