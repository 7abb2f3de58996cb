/*
 * Builds the checkbox tree of counters the user can pick for an AAL2 CID performance report.
 * getHierarchy reads the data of the first selection in the parent dialog's context and uses its
 * SSCS type to decide whether an SSCS Stats branch is added. The VCL Stats branch is added in
 * every case. Each branch's leaves come from a create method that pairs a named ZLong counter with
 * its display string in a CZSPerfChoice tied to this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.cid.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfAal2CidChoiceContainer extends CZSPerfChoiceContainer
{

	public CZSPerfAal2CidChoiceContainer (CZSBasePerfDialog parent, BaseHandle handle, 
		String resBundlePath, String resBundleName)
	{
		super (parent, handle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy ()
	{
		CZFWHierarchy h = new CZFWHierarchy ();
		// Only the first selected object is read, and its data is cast to CSATMCidData; a null
		// result skips the SSCS branch below.
		CSATMCidData data = (	CSATMCidData ) (parent.getContext()).getSelection(0).getData();
		
		// SSCS type must be 1 or 2 because createSccsStatsAttributes returns an empty list for any
		// other value; for example, type 0 yields a tree holding only VCL Stats.
		if ( data != null &&
		     (data.getSscsType().getCurrentValue() == 2 ||
		      data.getSscsType().getCurrentValue() == 1)) {
			//
			// SSCS Stats
			// 
			CZFWCheckBoxNode sscsRoot = new CZFWCheckBoxNode (getDisplayString ("SSCS_STATS"));
			// The SSCS branch is added under the root before the VCL branch, so when present it
			// comes first.
			h.addChild (getRoot (), sscsRoot);
			h.addChildren (sscsRoot, createSccsStatsAttributes ());
		}
		
		//
		// VCL Stats
		//			
		
		CZFWCheckBoxNode vclRoot = new CZFWCheckBoxNode (getDisplayString ("VCL_STATS"));
		h.addChild (getRoot (), vclRoot);
		h.addChildren (vclRoot, createVclStatsAttributes ());
		
		return h;
	}
	
	/**
	 * Re-reads the same first selection instead of taking it from getHierarchy. It returns three
	 * choices for type 2, five for type 1, and an empty vector for any other type or when the data
	 * is null.
	 */
	protected Vector createSccsStatsAttributes ()
	{
		Vector attrList = new Vector ();
		CZSPerfChoice node=null;
		CSATMCidData data = (	CSATMCidData ) (parent.getContext()).getSelection(0).getData();
		
		if ( data != null && data.getSscsType().getCurrentValue() == 2) {
			//i3662
			
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3662IllegalUUI"), getDisplayString ("SSCSI3662_ILLEGAL_UUI")),
				this);
			
			attrList.add(node);		
			
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3662Type3CRC"), getDisplayString ("SSCSI3662_TYPE3CRC")),
				this);
			
			attrList.add(node);
			
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3662ProfileError"), getDisplayString ("SSCSI3662_PROFILE_ERROR")),
				this);
			
			attrList.add(node);			
		}
		
		// The two checks exclude each other, so at most one set of counters is added.
		if ( data != null && data.getSscsType().getCurrentValue() == 1 ) {
			//i3661
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3661MsgTooLong"), getDisplayString ("SSCSI3661_MSG_TOO_LONG")),
				this);
			
			attrList.add(node);		
			
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3661MsgTooShort"), getDisplayString ("SSCSI3661_MSG_TOO_SHORT")),
				this);
			
			attrList.add(node);
			
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3661RasTimerExpired"), getDisplayString ("SSCSI3661_RAS_TIMER_EXPIRED")),
				this);
			
			attrList.add(node);			
			
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3661BadLength"), getDisplayString ("SSCSI3661_BAD_LENGTH")),
				this);
			
			attrList.add(node);
			
			node = new CZSPerfChoice
				(new CZFWTableCellAttribute (new ZLong ("aal2SscsI3661CRC"), getDisplayString ("SSCSI3661_CRC")),
				this);
			
			attrList.add(node);			
		}
		
		return attrList;
	}

	/**
	 * Returns the same three choices for every selection; each ZLong is made from a counter name
	 * only, and the label is looked up by key through getDisplayString.
	 */
	protected Vector createVclStatsAttributes ()
	{
		Vector attrList = new Vector ();
		CZSPerfChoice node=null;
			
		node = new CZSPerfChoice
			(new CZFWTableCellAttribute (new ZLong ("cellsReceived"), getDisplayString ("VCL_CELLS_RECEIVED")),
			this);
		attrList.add(node);
		
		node = new CZSPerfChoice
			(new CZFWTableCellAttribute (new ZLong ("cellsSent"), getDisplayString ("VCL_CELLS_SENT")),
			this);
		attrList.add(node);
	
		node = new CZSPerfChoice
			(new CZFWTableCellAttribute (new ZLong ("statsTimeElapsed"), getDisplayString ("VCL_STATS_TIME_ELAPSED")),
			this);
		attrList.add(node);
		
		return attrList;
	}
}


; // end of CZSPerfAal2CidChoiceContainer class
