/*
 * Applies limits to a V52 user port before it is added. loadIg also counts the device's user ports
 * of type 2, and checkTotUserPorts refuses once that count reaches 4800. checkAddress requires the
 * port address to lie in a 4800-wide window starting at the IG's PSTN layer 3 start address.
 * addValidate joins both messages and throws CS_INVALID_DATA when either is non-empty; otherwise
 * it calls setIgName.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class MalcV52UserPort extends V52UserPort
{
	public MalcV52UserPort()
	{
		super(null);
	}
	
	public MalcV52UserPort(final CSV52UserPortData entity)
	{
		super(entity);
	}
	public MalcV52UserPort(final CSV52UserPortData entity, final CSV52IgData ig)
	{
		super(entity, ig);
	}
	
	/**
	 * Overrides loadIg so that every caller, including addValidate, refreshes the count along with
	 * the IG. The count covers the whole device, not only this IG.
	 */
	public void loadIg(final CSBLOper oper)
	throws ZMSException, Exception
	{
		super.loadIg(oper);
		final CSDeviceData devData = createDeviceData();
		BaseFilter filter = new BaseFilter("V52UserPort");
		filter.setQueryElement("userPortType", 
				Integer.toString(2));
		totUserPort = oper.getCount(devData, filter);
	}

	public String checkAddress()
	throws ZMSException, Exception
	{
		final CSV52UserPortData userPort = (CSV52UserPortData)data;
		final StringBuffer stBuf = new StringBuffer(200);
		userPort.getType().getCurrentValue();
		int minAddr = 0;
		int maxAddr = 0;
		
		final int curAddr = userPort.getAddress().getCurrentValue();
		minAddr = ((CSV52IgData)ig).getPstnLayer3StartAddr().getCurrentValue();
		// The range is half open. With a start address of 100, addresses 100 to 4899 pass and 4900
		// fails.
		maxAddr = minAddr + 4800;
		
		if (minAddr > curAddr || curAddr >= maxAddr)
		{
			stBuf.append("Invalid address: " + curAddr);
			stBuf.append("\nvalid address range is: " + 
					minAddr + " to " + maxAddr);
		}
		return stBuf.toString();
	}

	public String checkTotUserPorts()
	throws ZMSException, Exception
	{
		String retValue = "";
		// A count of 4800 existing ports is already full and the next add fails; 4799 still
		// passes.
		if (totUserPort >= 4800)
		{
			retValue = "Capacity is full (max 4800 users per IG)";
		}
		return retValue;
	}

	/**
	 * Verifies the UserPort (POTS) attributes before it is added
	 * to the DB.
	 * @param oper the operation used for the UserPort add.
	 * @exception ZMSException
	 * */
	public void addValidate(final CSBLOper oper)
	throws ZMSException, Exception
	{
		loadIg(oper);
		CSV52UserPortData userPort = (CSV52UserPortData)data;
		final StringBuffer stBuf = new StringBuffer(200);
		// Both checks run before the decision, so one trace reports capacity and address problems
		// together.
		stBuf.append(checkTotUserPorts());
		stBuf.append(checkAddress());
	    if (stBuf.length() > 0)
	    {
	        Debug.trace("ConfigService", 1,
	                stBuf.toString());
	        throw new ZMSException("CS_INVALID_DATA");
	    }
	    // Runs only after every check has passed.
	    setIgName();
	}
}
