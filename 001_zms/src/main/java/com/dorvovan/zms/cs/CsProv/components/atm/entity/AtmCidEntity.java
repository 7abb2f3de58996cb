package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The ATM CID allows you to maintain the Channel ID assignments (CIDs) for
 * binding connections between circuits, one CID per AAL2-VCL per
 * "LINEGROUP|VPI|VCI|CID"
 * 
 */

public class AtmCidEntity extends AbstractEntity implements VoiceTermPoint {

    public AtmCidEntity() {

    }

    public AtmCidEntity(TransactionOper oper, CSATMCidData data) {
	super(oper, data);
    }

    /**
     * Returns the raw in-use value; 2 marks the CID available and 1 marks it unavailable.
     */
    public int isAvailableForVoiceConn() {
	return getAtmCid().getInUse().getCurrentValue();
    }

    public void makeAvailableForVoiceConn() {
	getAtmCid().setInUse(2);
	updateToDB();
    }

    public void makeUnAvailableForVoiceConn() {
	getAtmCid().setInUse(1);
	updateToDB();
    }

    public final boolean isAtmVoiceTermPoint() {
	return true;
    }

    public boolean isRemovable() {
	return true;
    }

    public boolean isBChannel() {
	// A B channel needs SSCS type 2 on an ISDN parent VCL, while a D channel needs only SSCS type
	// 1.
	return getAtmCid().getSscsType().getCurrentValue() == 2
	    && getAal2Vcl().isForIsdn();
    }

    public boolean isDChannel() {
	return getAtmCid().getSscsType().getCurrentValue() == 1;
    }

    public String appendNameSuffix() {
	CSATMCidData cid = getAtmCid();
	String name = cid.getName().getCurrentValue();
	String rtnStr = name;
	if ( name != null ) {
	    // Text from the last hyphen onward, and one space before it, is replaced by " - " and the
	    // index, so "Line 3 - 140" with index 141 becomes "Line 3 - 141".
	    int pos = name.lastIndexOf('-');
	    if ( pos > 0 ) {
		if ( name.charAt(pos - 1) == ' ' ) {
		    rtnStr = name.substring(0, pos - 1);
		} else {
		    rtnStr = name.substring(0, pos);
		}
	    }
	    rtnStr = rtnStr + " - ";

	    // get value of index!
	    rtnStr += cid.getIndex().getCurrentValueAsString();
	}
	// When the name is null the null is written back unchanged.
	cid.setName(rtnStr);

	return rtnStr;
    }

    /** make sure the subscriber cid is in the valid CID range */
    public void checkCidRange() throws ValidationException {
	int cid = 0;
	CSATMCidData atmCid = getAtmCid();
	CSAal2VclAtmEndPointData aal2Vcl = (CSAal2VclAtmEndPointData) getAal2Vcl()
	    .getData();

	ZInteger zmax = aal2Vcl.getMaxCid();
	ZInteger zmin = aal2Vcl.getMinCid();

	// Both bounds are read without null checks, unlike the VCL validation.
	int max = zmax.getCurrentValue();
	int min = zmin.getCurrentValue();

	cid = atmCid.getIndex().getCurrentValue();
	if ( cid < min || cid > max ) {
	    OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
		"CS_INVALID_CID_INDEX");
	    os.addDescriptionTag(new Integer(cid));
	    os.addDescriptionTag(new Integer(min));
	    os.addDescriptionTag(new Integer(max));
	    throw new ValidationException(os.getErrorName());
	}

	// CIDs 160 to 233 are refused even when inside the VCL range.
	if ( cid > 159 && cid < 234 ) {
	    throw new ValidationException("CS_BCHAN_CREATE_DISALLOWED");
	}
    }

    // fails if a voice connection uses this CID
    private void checkForAal2EndPoint() throws ValidationException {
	CSATMCidData atmCid = getAtmCid();
	CSAal2VclAtmEndPointData aal2Vcl = (CSAal2VclAtmEndPointData) getAal2Vcl()
	    .getData();

	// ATM CID is in Use by a Voice Connection, then throw Exception
	BaseFilter filter = new BaseFilter("SubVoiceAal2_EndPoint");
	filter.setQueryElement("cid", atmCid.getIndex()
	    .getCurrentValueAsString());
	filter.setQueryElement("vpi", atmCid.getVpi()
	    .getCurrentValueAsString());
	filter.setQueryElement("vci", atmCid.getVci()
	    .getCurrentValueAsString());
	filter.setQueryElement("lineGroupId", aal2Vcl.getLineGroupId()
	    .getCurrentValueAsString());
	// The count is taken under the device handle, so a match on any voice end point of the device
	// blocks the check.
	if ( dsCmd.getCount(getDevHandle(), filter) > 0 ) {
	    throw new ValidationException("CS_ASSOC_VOICE_CONN_ERROR");
	}
    }

    /** build the CID structures needed for adding for 181/183 */
    public CSATMCidData[] getBChannelCidsForAdd() {
	// create new records using this list
	CSATMCidData[] bChanCids = new CSATMCidData[2];

	CSATMCidData atmCid = getAtmCid();

	// set the name and index correctly
	Aal2VclAtmEndPointHandle vclHandle = (Aal2VclAtmEndPointHandle) atmCid
	    .getEntityHandle().getParentHandle();

	ATMCidHandle atmCidHandle = new ATMCidHandle(vclHandle, atmCid
	    .getHandle().getGroupId().getCurrentValue(), 0);

	CSATMCidData atmB1ChanCid = new CSATMCidData(atmCidHandle);

	// this is the line port
	int port = atmCid.getIndex().getCurrentValue()
	    - 127;

	// copy the remaining attributes from this cid
	Hashtable atmHash = atmCid.makeDataAttrList();

	// The index is removed before copying so the new B-channel records do not take the source CID
	// index.
	atmHash.remove("index");

	atmB1ChanCid.extractFromAttrList(atmHash);

	// Each port gets two adjacent B-channel CIDs starting at 158 + 2 × port, so port 2 gives 162
	// and 163.
	atmB1ChanCid.setIndex(158
	    + (port * 2));
	atmB1ChanCid.setAdminStatus(1);
	atmB1ChanCid.setSscsType(2);

	// default PCM encoding for the B channels
	atmB1ChanCid.setPcmEncoding(2);

	atmB1ChanCid.setName("ATM CID");
	bChanCids[0] = atmB1ChanCid;

	// The second record is a clone of the first, so it differs only in its index.
	CSATMCidData atmB2ChanCid = (CSATMCidData) atmB1ChanCid.clone();
	// assign new index number
	atmB2ChanCid.setIndex(158
	    + (port * 2) + 1);
	bChanCids[1] = atmB2ChanCid;

	return bChanCids;
    }

    /** build the CID structures needed for deleting for 181/183 */
    public CSATMCidData[] getBChannelCidsForDelete() {
	CSATMCidData atmCid = getAtmCid();

	Aal2VclAtmEndPointHandle vclHandle = (Aal2VclAtmEndPointHandle) atmCid
	    .getEntityHandle().getParentHandle();

	// this is the line port
	int port = atmCid.getIndex().getCurrentValue()
	    - 127;

	// These indexes must match the ones built in getBChannelCidsForAdd so the same two records are
	// found.
	int b1Chan = 158 + (port * 2);
	int b2Chan = b1Chan + 1;

	BaseFilter filter = new BaseFilter("ATMCid");
	// Both indexes are set on the same key with a tab separator so the query can match either
	// value.
	filter.setQueryElement("index", Integer.toString(b1Chan),
	    "\t");

	filter.setQueryElement("index", Integer.toString(b2Chan),
	    "\t");

	return (CSATMCidData[]) listFromDB(filter);
    }

    /** update line group info when a voice connection is attached */
    public void updateLineGroupInfo() {
	CSAal2VclAtmEndPointData vclData = (CSAal2VclAtmEndPointData) getAal2Vcl()
	    .getData();

	getAtmCid().setLineGroupId(
	    vclData.getLineGroupId().getCurrentValue());
	getAtmCid().setLineGroupKey(
	    vclData.getLineGroupKey().getCurrentValue());
    }

    /** make sure the cid's attributes can not be modified */
    public void checkForModifiableAttrs() throws ValidationException {
	getAtmCid();
	// Any modified attribute outside these four aborts the modify; Timestamp is allowed because it
	// changes on every update.
	Hashtable ht = data.makeModifiedAttrList();
	// just check if they are trying to modify these parameters
	Enumeration e = ht.keys();
	while ( e.hasMoreElements() ) {
	    String key = (String) e.nextElement();
	    // these are allowed to be modified
	    if ( !key.equals("adminStatus")
		&& !key.equals("Timestamp")
		&& !key.equals("pcmEncoding")
		&& !key.equals("preferredApIndex") ) {
		throw new ValidationException("CS_MOD_ATTR_DISALLOWED");
	    }
	}
    }

    /** make sure the cid's pcm entry matches the vcc's pcm entry */
    public void checkForPCMEncodingMatch() throws ValidationException {
	CSATMCidData atmCid = getAtmCid();
	CSAal2VclAtmEndPointData vclData = (CSAal2VclAtmEndPointData) getAal2Vcl()
	    .getData();

	// (check for CS_PCM_ERROR)
	int cidPcm = atmCid.getPcmEncoding().getCurrentValue();
	int aal2Pcm = vclData.getAal2VclPCMEncoding().getCurrentValue();

	// The CID's PCM encoding must equal its parent VCL's; updatePCMEncoding copies the VCL value
	// to make them match.
	if ( cidPcm != aal2Pcm ) {
	    throw new ValidationException("CS_PCM_ERROR");
	}
    }

    public void updatePCMEncoding() {
	CSATMCidData atmCid = getAtmCid();
	CSAal2VclAtmEndPointData vclData = (CSAal2VclAtmEndPointData) getAal2Vcl()
	    .getData();
	atmCid.setPcmEncoding(vclData.getAal2VclPCMEncoding()
	    .getCurrentValue());
    }

    private CSATMCidData getAtmCid() {
	return (CSATMCidData) data;
    }

    private int getCidNumber() {
	return getAtmCid().getIndex().getCurrentValue();
    }

    public Aal2VclEntity getAal2Vcl() {
	return (Aal2VclEntity) getParent();
    }

    protected AbstractEntity createParent() {
	parent = new Aal2VclEntity(transOper, null);
	return (AbstractEntity) parent;
    }
}
