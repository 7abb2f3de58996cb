/*
 * Takes a DS1 out of its IMA group: the IMA link is removed from the device and then from the
 * database, and the DS1 is turned back into a UNI ATM port. Once its line-group entry is removed
 * and its line group reset, the DS1 data is flagged as UNI. A physical business-logic object is
 * then built for that data. Only when its versionGreaterThan_1_12 check passes does it re-create a
 * UNI line group and then re-add the DS1 port through a port-add request.
 */
package com.dorvovan.zms.cs.CsProv.components.ima.handler;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsOper.CSPhysicalBL;
import com.dorvovan.zms.cs.CsOper.LineGroupList;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DeleteImaLinkHandler extends ImaLinkHandler
{
    /**
     * Deleting an IMA link needs no checks, so this is left empty.
     */
    public final void validate() throws ValidationException
    {
    }

    public void doExecute()
        throws CommandException, DbAccessException, NwsAccessException
    {
        CSDS1ATMPhysicalData ds1Data;

        // The device is updated before the database; the data returned by deleteFromDB becomes
        // curData.
        getImaLinkEntity().deleteFromDevice();
        curData = getImaLinkEntity().deleteFromDB();

        DsOnePhyEntity dsOne = getImaLinkEntity().getDsOne();
        // The UNI restoration is skipped entirely when the link has no DS1.
        if (dsOne != null)
        {
            dsOne.deleteLineGroupEntry();
            dsOne.resetLineGroup();
            ds1Data = (CSDS1ATMPhysicalData)dsOne.getData();
            
            // Make this port a UNI ATM port.
            ds1Data.setIsUni(true);
    
            // When we delete an IMA port we also want to restore/add 
            // its atm interface.
            CSPhysicalBL phyBLOper;
            phyBLOper = getPhysicalBL(ds1Data);
    
            // The line group is added before the port so the port add can find it.
            if (phyBLOper.versionGreaterThan_1_12(ds1Data))
            {
                createFakeUniLineGroup(phyBLOper, ds1Data);
                createUniDs1(phyBLOper, ds1Data);
            }
        }
    }

    /**
     * Builds the business-logic object for the DS1 data, starts its network, data and monitoring
     * services, and gives it the transaction id of the current database connection. Any failure,
     * including a failed cast, is rethrown as a CommandException with key CS_NO_CREATE_BLOPER.
     */
    private CSPhysicalBL getPhysicalBL(CSDS1ATMPhysicalData ds1Data)
        throws CommandException
    {
        CSPhysicalBL portBL;
        try
        {
            portBL = (CSPhysicalBL)CSEntityDataUtil.createBL(ds1Data);
            
            // Initialize the services the operations need.
            portBL.initNetworkService();
            portBL.initDataService();
            portBL.initMonitoringService();
            portBL.setTransId(oper.getDBConnection().getTransId());
        }
        catch (Exception e)
        {
            throw new CommandException("CS_NO_CREATE_BLOPER", e);
        }

        return portBL;
    }

    /**
     * Sends a single-element ADD request for the DS1 through portAdd, with overwrite set to 1,
     * exit-on-failure off, and the offline flag and session taken from the transaction. Any
     * exception is rethrown as a CommandException.
     */
    private void createUniDs1(CSPhysicalBL portBL, CSDS1ATMPhysicalData ds1Data)
        throws CommandException
    {
        CommonRequest req = new CommonRequest();

        req.setReqType(ZMSRequestTypes.ADD);
        req.setOffline(oper.getOffline());
        req.setExitOnFailure(false);
        req.setRequestingServiceType("ConfigService");
        req.setOverwrite((short)1);
        req.addCommonRequestElement(new CommonRequestElement(ds1Data));
        req.setSession(oper.getSession());

        try
        {
            portBL.portAdd(req);
        }
        catch (Exception e)
        {
            throw new CommandException("CS_NO_CREATE_BLOPER", e);
        }
    }

    /**
     * Adds a line group for the DS1 through a LineGroupList while the business-logic object is
     * forced offline. The transaction's own offline flag is restored only after performAdditions
     * succeeds. A ZMSException becomes a CommandException.
     */
    private void createFakeUniLineGroup(CSPhysicalBL portBL, CSDS1ATMPhysicalData ds1Data)
        throws CommandException
    {            
        try
        {
            portBL.setOffline(true);
            LineGroupList lgList = new LineGroupList(portBL);

            lgList.add(null, ds1Data);
            lgList.performAdditions();

            portBL.setOffline(oper.getOffline());
        }
        catch (ZMSException e)
        {
            throw new CommandException("Error adding UNI Line Group", e);
        }
    }

}
