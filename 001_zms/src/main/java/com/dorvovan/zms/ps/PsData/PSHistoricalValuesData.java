/*
 * A Serializable holder for a single Long value together with a Date, an object ID, an interface
 * index and name, a collection ID and an interval, each with a plain getter and setter that do no
 * checks.
 */
package com.dorvovan.zms.ps.PsData;

import java.io.Serializable;
import java.util.Date;

public class PSHistoricalValuesData implements Serializable{
    
	private Date time = null;
	private String objectID = null;
	private int ifIndex = 0;
	private String ifName = null;
	/**
	 * The value starts at zero rather than null, but setValue accepts null, so callers that unbox
	 * getValue must allow for a null result.
	 */
	private Long value = new Long(0);
	private int collectionID = 0;
	/**
	 * The interval stays at 15 until setInterval is called, and no range is enforced, so zero or
	 * negative values are stored as given.
	 */
	private int interval = 15;
	
	/**
	 * This number is the same as in PSHistoricalBulkData, but serialized instances are matched
	 * only against their own class's ID.
	 */
	static final long serialVersionUID = 565256002714347761L;
	
	public PSHistoricalValuesData() {
	    
	}
	
	public void setIfName(String ifName) {
	    this.ifName = ifName;
	}
	
	public String getIfName() {
	    return ifName;
	}
	
	public void setIfIndex(int ifIndex) {
	    this.ifIndex = ifIndex;
	}
	
	public int getIfIndex() {
	    return ifIndex;
	}
	
	public void setTime(Date time) {
	    this.time = time;
	}
	
	public Date getTime() {
	    return time;
	}
	
	public void setObjectID(String objectID) {
	    this.objectID = objectID;
	}
	
	public String getObjectID() {
	    return objectID;
	}
	
	public void setValue(Long value) {
	    this.value = value;
	}
	
	public Long getValue() {
	    return value;
	}
	
	public void setCollectionID(int id) {
	    collectionID = id;
	}
	
	public int getCollectionID() {
	    return collectionID;
	}
	
	public void setInterval(int interval) {
	    this.interval = interval;
	}
	
	public int getInterval() {
	    return interval;
	}
}
