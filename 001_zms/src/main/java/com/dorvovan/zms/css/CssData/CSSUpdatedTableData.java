/*
 * Groups the updated records of one named table with an action kept as a plain string; addRecord
 * appends in call order and getRecords returns that same live Vector.
 */
package com.dorvovan.zms.css.CssData;

import java.io.Serializable;
import java.util.Vector;

public class CSSUpdatedTableData implements Serializable {
	static final long serialVersionUID = -937634869021234658L;

    public CSSUpdatedTableData() {        
    }
    
    public void setName(String value) {
    	name = value;
    }
    
    public String getName() { 
    	return name;
    }
    
    public void setAction(String value) {
    	action = value;
    }
    
    public String getAction() { 
    	return action;
    }
    
    
    public void addRecord(CSSUpdatedRecordData record) {
    	updatedRecords.addElement(record);
    }
    
    public Vector getRecords() {
    	return updatedRecords;
    }
    
    private String name;
    private String action;
    /**
     * Created eagerly so addRecord works on a new instance.
     */
    private Vector updatedRecords = new Vector();
}
