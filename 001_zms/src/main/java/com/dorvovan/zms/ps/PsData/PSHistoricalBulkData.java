/*
 * Extends PSData with a device IP, an interface index and name, start and end Dates, an FTP
 * directory path and a map of values, each read and written through plain accessors. The
 * constructor passes the handle and table to PSData and then makes sure attrList is not null.
 */
package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

public class PSHistoricalBulkData extends PSData {
    
	/**
	 * The field is public as well as behind its accessors, so code can change it without calling
	 * setFtpDirPath.
	 */
	public String ftpDirPath = null;
	private Date startTime = null;
	private Date endTime = null;
	private int ifIndex = 0;
	private String ifName = null;
	private String deviceIP = null;
	/**
	 * Starts as an empty raw HashMap. setHistoricalValues replaces the reference outright and will
	 * store null if given null.
	 */
	private HashMap hValues = new HashMap();
	static final long serialVersionUID = 565256002714347761L;
	
	
	public PSHistoricalBulkData(EntityHandle _handle, Hashtable _hash) {
	    super(_handle, _hash);
	    // If attrList is still null after the superclass constructor, it is replaced with an empty
	    // Hashtable, so clone can call attrList.clone() without a NullPointerException.
	    if(attrList == null) {
	        attrList = new Hashtable();
	    }
	    
	}
	
	/**
	 * Builds a new object from the handle and a shallow copy of the attribute table, so the copy
	 * shares its keys and values with the original. The path, times, interface fields, IP and
	 * values map go back to their defaults in the copy.
	 */
	public Object clone () {
		return new PSHistoricalBulkData((EntityHandle)handle, (Hashtable)attrList.clone());
	}
	
	
	
	public void setFtpDirPath(String path) {
	    ftpDirPath = path;
	}
	
	public String getFtpDirPath() {
	    return ftpDirPath;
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
	
	public void setDeviceIP(String ip) {
	    this.deviceIP = ip;
	}
	
	public String getDeviceIP() {
	    return deviceIP;
	}
	
	public void setStartTime(Date startTime) {
	    this.startTime = startTime;
	}
	
	public Date getStartTime() {
	    return startTime;
	}
	
	public void setEndTime(Date endTime) {
	    this.endTime = endTime;
	}
	
	public Date getEndTime() {
	    return endTime;
	}

	public void setHistoricalValues(HashMap hValues) { 
	    this.hValues = hValues;
	}
	
	public HashMap getHistoricalValues() {
	    return hValues;
	}

}
