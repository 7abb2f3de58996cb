/*
 * Bulk POTS subscriber voice connection data for the Gr303 case. On top of the POTS parent it
 * holds a Gr303CRV component, a SubVoiceVoip endpoint and a POTS FXS config, plus an esaMode flag,
 * a starting CRV index and a Gr303 Ig reference. setComponents fills the three components from a
 * typed component list. getComponents returns them after the parent's, either the CRV and FXS
 * config together or the VoIP endpoint alone.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkPotsToGr303BL;

import java.util.Vector;

public class  CSBulkPotsGr303SubVoiceConnData extends CSBulkPotsSubVoiceConnData {

	static final long serialVersionUID = -8231453401507510643L;
	
	public CSBulkPotsGr303SubVoiceConnData(){
		super();
	}
	
	public CSBulkPotsGr303SubVoiceConnData(BulkSubVoiceConnHandle bulkSubVoiceConnHandle) {
		super(bulkSubVoiceConnHandle);
	}
	
	/**
	 * Only the parent's copy runs. esaMode, startingCrvIndex and gr303Ig are not assigned here, so
	 * the copy starts with false, 0 and null.
	 */
	public CSBulkPotsGr303SubVoiceConnData(CSBulkPotsGr303SubVoiceConnData source) {
	    super(source);
	}
	
	/**
	 * createAllAttributes uses all three components, so each starts here as an empty object.
	 */
	protected void initMembers(){
		super.initMembers();
		gr303Crv	= new CSGr303CRVData();
		voipEP 		= new CSSubVoiceVoipEndPointData();
		potsFxsConfig	= new CSPotsFxsConfigData();
	}
	
    public void setComponents(Vector list)
    {
        super.setComponents(list);

        // The list must not be null. Entries are matched by handle type string, and a later entry
        // of a type replaces an earlier one.
        int numComponents = list.size();
        for (int i = 0; i < numComponents; i++)
        {
            CSEntityData nextEntityData = (CSEntityData) list.elementAt(i);
            String nextType = nextEntityData.getHandle().getTypeAsString();

            if (nextType.equals("Gr303CRV"))
            	gr303Crv= (CSGr303CRVData) nextEntityData;
            else if (nextType.equals("SubVoiceVoip_EndPoint"))
                voipEP = (CSSubVoiceVoipEndPointData) nextEntityData;
            else if (nextType.equals("PotsFxsConfig"))
            	potsFxsConfig = (CSPotsFxsConfigData) nextEntityData;
          
        }   // end for loop for each component in the list

    }  // end setComponents method

	
    public Vector getComponents()
    {
        Vector list = super.getComponents(); 
        
        if (list == null)
            list = new Vector(1);

        // The two branches exclude each other. With both the CRV and FXS config set, e.g. right
        // after initMembers, the VoIP endpoint is left out even if it is also set; it is listed
        // only when one of the other two is null.
        if ( gr303Crv != null && potsFxsConfig != null )
        {
            list.add(gr303Crv);
            list.add(potsFxsConfig);
        }
        else if(voipEP != null)
        {
        	list.add(voipEP);
        }
        return list;
    }
	 
	protected CSBLOper createBL() {
		return new CSBulkPotsToGr303BL();
	}
	
	public void createAllAttributes() {
		super.createAllAttributes();
		// All three components must be non-null here, or this throws NullPointerException.
		gr303Crv.createAllAttributes();
		voipEP.createAllAttributes();
		potsFxsConfig.createAllAttributes();		
	}
	

	public CSGr303CRVData getGr303Crv() {
		return this.gr303Crv;
	}
		
	public CSSubVoiceVoipEndPointData getVoipEndPointData(){
		return this.voipEP;
	}
	
	public CSPotsFxsConfigData getPotsFxsConfig() {
		return this.potsFxsConfig;
	}
	
	public boolean getEsaMode() {
		return this.esaMode;
	}
	
	public int getStartingCrvIndex() {
		return startingCrvIndex;
	}

	public CSGr303IgData getGr303Ig() {
		return gr303Ig;
	}

	public void setGr303Ig(CSGr303IgData id) {
		gr303Ig = id;
	}
	
	
	public void setGr303Crv(CSGr303CRVData data){
		gr303Crv=data;
	}						
		
	public void setVoipEndPointData(CSSubVoiceVoipEndPointData data){
		voipEP=data;
	}
	
	public void setPotsFxsConfig(CSPotsFxsConfigData potsFxsConfigData){
		this.potsFxsConfig=potsFxsConfigData;
	}
	
	public void setStartingCrvIndex(int id) {
		startingCrvIndex = id;
	}
	
	public void setEsaMode(boolean esaMode) {
		this.esaMode = esaMode;
	}
	
	public Object clone() {
    	return (Object) new CSBulkPotsGr303SubVoiceConnData(this);
    }
	
	private boolean esaMode = false;
	private CSGr303CRVData 				gr303Crv;
	private CSSubVoiceVoipEndPointData	voipEP;
	private CSPotsFxsConfigData		potsFxsConfig;
	private int							startingCrvIndex;
	private CSGr303IgData				gr303Ig;
	
}
