/*
 * Holds an ELCP AAL2-to-V5.2 PSTN bulk subscriber voice connection, adding an AAL2 ELCP component
 * and an ELCP id list to the AAL2 V5.2 parent. Unlike its parents, it builds the component vector
 * and reads it back itself, without calling the parent versions. Only the subscriber port, AAL2
 * endpoint, V5.2 user port and ELCP therefore travel through components. The ELCP is created in
 * initMembers, which the AAL2 constructors call, and its attributes are created after the parent's
 * members.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkElcpAal2ToV52BL;

import java.util.Vector;

public class CSBulkElcpAal2V52PstnSubVoiceConnData extends CSBulkAal2V52SubVoiceConnData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = 1562704480096891411L;

	private CSAal2ElcpData elcp;
    private Vector elcpIdList = null;
	
	public CSBulkElcpAal2V52PstnSubVoiceConnData () {
		super ();
	}

	public CSBulkElcpAal2V52PstnSubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
		super (subVoiceConnHandle);
	}

	public CSBulkElcpAal2V52PstnSubVoiceConnData (CSBulkElcpAal2V52PstnSubVoiceConnData cSBulkElcpAal2V52PstnSubVoiceConnData) {
		super (cSBulkElcpAal2V52PstnSubVoiceConnData);
		if (cSBulkElcpAal2V52PstnSubVoiceConnData.elcp != null) elcp = (CSAal2ElcpData) cSBulkElcpAal2V52PstnSubVoiceConnData.elcp.clone ();
		// Vector.clone gives the copy its own list holding the same id objects, so adding or
		// removing ids in one leaves the other's list alone.
		elcpIdList = (cSBulkElcpAal2V52PstnSubVoiceConnData.elcpIdList == null) ? null : (Vector) cSBulkElcpAal2V52PstnSubVoiceConnData.elcpIdList.clone ();
	}
    
    /**
     * Sets CSAal2VclAtmEndPointData, CSV52UserPortData, CSAal2ElcpData, and CSSubscriberPortData objects for this class
     * 
     * @param compVec Vector of components
     */
    public void setComponents (Vector compVec) {
        // There is no super.setComponents call here, so an ATMCid entry is skipped and cid keeps
        // its value; if a type repeats, the last entry wins.
        int size = compVec.size ();

        for (int index = 0; index < size; index++) {
            CSEntityData cSEntityData = (CSEntityData) compVec.elementAt (index);
            String compType = cSEntityData.getHandle ().getTypeAsString ();

            // All four types are compared by value, so an equal string built at run time also
            // matches.
            if ("SubscriberPort".equals (compType)) {
                super.setSubscriberPort ((CSSubscriberPortData) cSEntityData);
            }
            else if ("Aal2Vcl_AtmEndPoint".equals (compType)) {
                super.setAal2Pvc ((CSAal2VclAtmEndPointData) cSEntityData);
            }
            else if (compType.equals ("V52UserPort")) {
                super.setV52UserPort ((CSV52UserPortData) cSEntityData);
			}
			else if (compType.equals ("Aal2Elcp")) {
                elcp = (CSAal2ElcpData) cSEntityData;
            }
        }
    }

    /**
     * Returns vector of components
     * 
     * @return compVect Vector of components
     */
    public Vector getComponents () {
        // Built fresh rather than from the parent's vector, so cid is never included; the order is
        // subscriber port, AAL2 endpoint, user port, then ELCP.
        Vector compVect = new Vector (4);

        if (super.getSubscriberPort () != null) {
            compVect.add (super.getSubscriberPort ());
        }
        if (super.getAal2Pvc () != null) {
            compVect.add (super.getAal2Pvc ());
        }        
		if (super.getV52UserPort () != null) {
			compVect.add (super.getV52UserPort ());
		}
        if (elcp != null) {
            compVect.add (elcp);
        }
        
        return compVect;
    }
    
    protected void initMembers () {
    	super.initMembers ();
    	elcp = new CSAal2ElcpData ();
    }
    
    public void createAllAttributes () {
    	super.createAllAttributes ();
     	// Needs elcp to be non-null; the parent's attributes, including the user port's, are
     	// created first.
     	elcp.createAllAttributes ();
    }
    
    public CSAal2ElcpData getElcp () {
        return elcp;
    }
    
    public Vector getElcpIdList () {
        return elcpIdList;
    }
    
    public void setElcp (CSAal2ElcpData elcp) {
        this.elcp = elcp;
    }

    public void setElcpIdList (Vector elcpIdList) {
        this.elcpIdList = elcpIdList;
    }

	/**
	 * The ISDN subclass replaces this with its own operation class.
	 */
	protected CSBLOper createBL () {
		return new CSBulkElcpAal2ToV52BL ();
	}
	
	public Object clone () {
		return new CSBulkElcpAal2V52PstnSubVoiceConnData (this);
	}
}
