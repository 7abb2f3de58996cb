/*
 * Card logic over CSXdslCardBL whose port list holds Adsl_Physical and Pots_Physical. Its delete
 * validation adds one rule to the inherited checks: outside cssMode, a card cannot be deleted
 * while any of its POTS physicals is used in a voice connection.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;

import java.util.Iterator;

public class CSAdslAC6MalcPotsCardBL extends CSXdslCardBL
{


    /* (non-Javadoc)
     * @see com.dorvovan.zms.cs.CsOper.CSCardBL#getPortList()
     */
    protected String[] getPortList()
    {
        String[] list = {"Adsl_Physical", "Pots_Physical"};

        return list;
    }
    
    
    // overridden methods
		protected void deleteValidate() throws ZMSException
    	{
	    	CommonRequestElement reqElem = null;
	    	CSEntityData data = null;
	    	Integer next = null;
		
	    	CommonResponse lRsp = null;
	    	CommonResponseElement lRspElement = null;
	    	CSPotsPhysicalData lPotsPhysical = null;

		// The inherited checks run first, and any exception they throw stops the delete before the
		// POTS scan.
		super.deleteValidate();
		if(!cssMode){
		Iterator iter = request.getKeys();
	
		while (iter.hasNext())
			{
			next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSEntityData)reqElem.getData();
			// postListOper lists each card's Pots_Physical children, and a card with none is
			// skipped.
			lRsp = postListOper(data,"Pots_Physical");
			if (lRsp.size() > 0)
		    	{
			    Iterator lIter = lRsp.getKeys();
			    while(lIter.hasNext())
				{
				lRspElement = lRsp.getCommonResponseElement((Integer)lIter.next());
				lPotsPhysical = (CSPotsPhysicalData)lRspElement.getData();
				// An isUsedInVc value of 1 stops the whole delete at the first match. The
				// explanatory text only goes to the trace, and the exception carries just the
				// code.
				if(lPotsPhysical.getIsUsedInVc().getCurrentValue() == 1)
				    {
				    Debug.trace("ConfigService", 1, "Please delete all Subscriber Voice Connections involving all POTS Physicals on this Card before attempting to delete the Card.");
				    throw new ZMSException("CS_MUST_DELETE_VOICE_CONNECTION");
				    }

				}

			}

	    	}
		}

    	}
}
