/*
 * Creates an LEA controller by reading it from the device and storing it, then stores relay ports
 * 1 through 48 under the stored controller data.
 */
package com.dorvovan.zms.cs.CsOper.lea.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLeaControllerData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaControllerEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

public class CreateLeaAction implements LeaAction 
{
	private CSBLOper oper;
	
	public CreateLeaAction(CSBLOper oper)
	{
		this.oper = oper;
	}
	
	public CSEntityData execute(LeaControllerEntity controller )
    throws ZMSException
    {
        controller.getFromDevice( oper );
        
        CSLeaControllerData cData = (CSLeaControllerData) controller.addToDB( oper );
        
        // Ports are numbered from 1 and need cData, so they can be created only after the
        // controller is stored.
        for ( int index = 1; index <= 48; index++ )
        {
            this.execute( LeaRelayPortEntity.createEntity( cData, index ) );
        }

        return cData;
    }
    
    public CSEntityData execute( LeaRelayPortEntity port )
            throws ZMSException
    {
        return port.addToDB( oper );
    }
}
