/*
 * Builds the checkbox tree of AAL2 performance counters offered for selection. getHierarchy checks
 * the container's handle with CZFWModelUtils.isSechtor. Only when that returns true does it add a
 * CPS Stats branch and then a VCL Stats branch under the root; otherwise nothing is added and the
 * hierarchy is returned as constructed. Each branch's leaves come from a create method that pairs
 * an aal2-prefixed ZLong counter name with its display string in a CZSPerfChoice tied to this
 * container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfAtmAal2ChoiceContainer extends CZSPerfChoiceContainer
{

	public CZSPerfAtmAal2ChoiceContainer (CZSBasePerfDialog parent, BaseHandle handle, 
		String resBundlePath, String resBundleName)
	{
		super (parent, handle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy ()
	{
		CZFWHierarchy h = new CZFWHierarchy ();
			
		// handle is the one passed to the constructor; when the check fails, neither branch is
		// added, so this container contributes no nodes.
		if (CZFWModelUtils.isSechtor (handle))
		{
			//
			// CPS Stats
			//
			CZFWCheckBoxNode cpsRoot = new CZFWCheckBoxNode (getDisplayString ("CPS_STATS"));
			// CPS Stats is added first, so it sits ahead of VCL Stats under the root.
			h.addChild (getRoot (), cpsRoot);
			h.addChildren (cpsRoot, createCPSStatsAttributes ());
			
	        //
	        // VCL Stats
	        //			
	        
	        CZFWCheckBoxNode vclRoot = new CZFWCheckBoxNode (getDisplayString ("VCL_STATS"));
	        h.addChild (getRoot (), vclRoot);
	        h.addChildren (vclRoot, createVclStatsAttributes ());
		}
		
		return h;
	}

    /**
     * Returns ten choices in a fixed order, each built inline and added directly. addChildren
     * receives them in this order, so changing it changes the order of the leaves under CPS Stats.
     */
    protected Vector createCPSStatsAttributes ()
    {
        Vector attrList = new Vector ();
        
        attrList.add (new CZSPerfChoice
        	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfSTFParity"), getDisplayString ("CPSPERF_STF_PARITY")), this));        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfSTFBadSeq"), getDisplayString ("CPSPERF_STF_BAD_SEQ")), this));
        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfBadCPSLength"), getDisplayString ("CPSPERF_BAD_CPSPERF_LENGTH")), this));
        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfBadPayloadLength"), getDisplayString ("CPSPERF_BAD_PAYLOAD_LENGTH")), this));
        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfHEC"), getDisplayString ("CPSPERF_HEC")), this));
        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfPayloadTooLong"), getDisplayString ("CPSPERF_PAYLOAD_TOOLONG")), this));
        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfRessError"), getDisplayString ("CPSPERF_RESS_ERROR")), this));
        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfTransError"), getDisplayString ("CPSPERF_TRANS_ERROR")), this));
        
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfIllegalUUI"), getDisplayString ("CPSPERF_ILLEGAL_UUI")), this));
         
        attrList.add (new CZSPerfChoice
            	(new CZFWTableCellAttribute (new ZLong ("aal2CpsPerfIllegalCID"), getDisplayString ("CPSPERF_ILLEGAL_CID")), this));

       return attrList;

    }       
	/**
	 * Returns three VCL counters with aal2Vcl-prefixed names, labelled through the display keys
	 * VCL_CELLS_RECEIVED, VCL_CELLS_SENT and VCL_STATS_TIME_ELAPSED.
	 */
	protected Vector createVclStatsAttributes ()
	{
		Vector attrList = new Vector ();
		
		attrList.add (new CZSPerfChoice
			(new CZFWTableCellAttribute (new ZLong ("aal2VclCellsReceived"), getDisplayString ("VCL_CELLS_RECEIVED")), this));
        
		attrList.add (new CZSPerfChoice
			(new CZFWTableCellAttribute (new ZLong ("aal2VclCellsSent"), getDisplayString ("VCL_CELLS_SENT")), this));
		
		attrList.add (new CZSPerfChoice
			(new CZFWTableCellAttribute (new ZLong ("aal2VclStatsTimeElapsed"), getDisplayString ("VCL_STATS_TIME_ELAPSED")), this));	
		
		return attrList;
	}
}
