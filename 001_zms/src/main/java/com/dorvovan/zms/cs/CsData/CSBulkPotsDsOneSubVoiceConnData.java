/*
 * Bulk POTS subscriber voice connection data for the DsOne case. It adds a DsOne lgId and a ds0
 * channel string to the POTS parent and pairs the data with CSBulkPotsToDsOneBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkPotsToDsOneBL;

public class CSBulkPotsDsOneSubVoiceConnData  extends CSBulkPotsSubVoiceConnData {

	static final long serialVersionUID = 1826924253263897888L;
	
	public CSBulkPotsDsOneSubVoiceConnData(){
		super();
	}
	
	public CSBulkPotsDsOneSubVoiceConnData(BulkSubVoiceConnHandle bulkSubVoiceConnHandle) {
		super(bulkSubVoiceConnHandle);
	}
	
	/**
	 * Copies both extra fields; until a setter is called, dsOneLgId is 0 and ds0Channels is null.
	 */
	public CSBulkPotsDsOneSubVoiceConnData(CSBulkPotsDsOneSubVoiceConnData source) {
	    super(source);
	    this.dsOneLgId = source.dsOneLgId;
	    this.ds0Channels = source.ds0Channels;
	}
	
	protected void initMembers(){
		super.initMembers();
	}
	
	protected CSBLOper createBL() {
		return new CSBulkPotsToDsOneBL();
	}

	public void createAllAttributes() {
		super.createAllAttributes();
	}
	
	public int getDsOneLgId() {
		return this.dsOneLgId;
	}
	
	public void setDsOneLgId( int lgId ) {
		this.dsOneLgId = lgId;
	}
	
	public String getDs0Channels() {
		return this.ds0Channels;
	}
	
	public void setDs0Channels( String channels ) {
		this.ds0Channels = channels;
	}	
	
	private int dsOneLgId;
	private String ds0Channels;
	
	/**
	 * Goes through the copy constructor, so the clone keeps the lgId and channel string.
	 */
	public Object clone() {
    	return (Object) new CSBulkPotsDsOneSubVoiceConnData(this);
    }
}
