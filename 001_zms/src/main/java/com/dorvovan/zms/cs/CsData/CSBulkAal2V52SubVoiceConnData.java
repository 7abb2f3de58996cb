/*
 * Extends the AAL2 bulk voice connection data with a V5.2 user port, a user-port address list and
 * a V5.2 interface group. The user port joins the component vector and attribute creation after
 * the AAL2 members. The list and group are carried only through setters and the copy constructor.
 * initMembers, which the AAL2 parent's constructors call, gives each new object an empty user
 * port.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal2ToV52BL;

import java.util.Vector;

public class CSBulkAal2V52SubVoiceConnData extends CSBulkAal2SubVoiceConnData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = -6031029640551820866L;

	private CSV52UserPortData v52UserPort;
	private Vector userPortAddrList;
	private CSV52IgData v52Ig;

	public CSBulkAal2V52SubVoiceConnData () {
		super ();
	}

	public CSBulkAal2V52SubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
		super (subVoiceConnHandle);
	}

	public CSBulkAal2V52SubVoiceConnData (CSBulkAal2V52SubVoiceConnData cSBulkAal2V52SubVoiceConnData) {
		super (cSBulkAal2V52SubVoiceConnData);
		// The copy takes the source's three references as they are, so source and copy share the
		// same user port, address list and interface group objects.
		v52UserPort = cSBulkAal2V52SubVoiceConnData.getV52UserPort ();
		userPortAddrList = cSBulkAal2V52SubVoiceConnData.getUserPortAddrList ();
		v52Ig = cSBulkAal2V52SubVoiceConnData.getV52Ig ();
	}

	public void setComponents (Vector compVec) {
		super.setComponents (compVec);

		int size = compVec.size ();

		for (int index = 0; index < size; index ++) {
			CSEntityData cSEntityData = (CSEntityData) compVec.elementAt (index);
			String compType = cSEntityData.getHandle ().getTypeAsString ();

			// The parent has already taken the AAL2 endpoint and cid; if several V52UserPort
			// entries appear, the last one wins.
			if (compType.equals ("V52UserPort")) {
				v52UserPort = (CSV52UserPortData) cSEntityData;
			}
		}
	}
	
	public Vector getComponents () {
		Vector compVect = super.getComponents ();
		
		if (compVect == null) {
			compVect = new Vector (1);
		}
		// A null user port is left out, so after setV52UserPort(null) the vector holds only the
		// parent's components.
		if (v52UserPort != null) {
			compVect.add (v52UserPort);
		}

		return compVect;
	}
	
	protected void initMembers () {
		super.initMembers ();
		v52UserPort = new CSV52UserPortData ();
	}

	public void createAllAttributes () {
		super.createAllAttributes ();
		v52UserPort.createAllAttributes ();
	}

	public CSV52UserPortData getV52UserPort () {
		return v52UserPort;
	}

	public Vector getUserPortAddrList () {
		return userPortAddrList;
	}

	public void setV52UserPort (CSV52UserPortData userPort) {
		v52UserPort = userPort;
	}

	public void setUserPortAddrList (Vector userPortAddrList) {
		this.userPortAddrList = userPortAddrList;
	}

	public CSV52IgData getV52Ig () {
		return v52Ig;
	}

	public void setV52Ig (CSV52IgData v52Ig) {
		this.v52Ig = v52Ig;
	}
	
	protected CSBLOper createBL () {
		return new CSBulkAal2ToV52BL ();
	}
		
	public Object clone () {
		return new CSBulkAal2V52SubVoiceConnData (this);
	}
}
