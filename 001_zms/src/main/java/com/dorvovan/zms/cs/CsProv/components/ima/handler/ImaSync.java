/*
 * Brings the database in line with an IMA card. First, each IMA group on the card is re-read from
 * the device and saved. Then each ATM DS1 on the card is reattached according to the interface
 * stacked above it on the device. A DS1 whose upper interface is one of the card's IMA ports gets
 * that port's line group, a line-group entry and an IMA link. A DS1 with no upper interface loses
 * any line group it still holds.
 */
package com.dorvovan.zms.cs.CsProv.components.ima.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsProv.components.card.entity.ImaCard;
import com.dorvovan.zms.cs.CsProv.components.ima.entity.ImaGroupEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LgEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.ImaPhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

public class ImaSync
{
    /**
     * Exception handler
     */
    private DefaultExpHandler expHandler = null;

    private ImaCard imaCard = null;

    public ImaSync(ImaCard card)
    {
        imaCard = card;
    }

    /**
     * sync ima groups and the DS1s linked to them
     * 
     * @throws CommandException
     * @throws DbAccessException
     * @throws NwsAccessException
     */
    public void doExecute() 
        throws CommandException, DbAccessException, NwsAccessException
    {
        // Groups are refreshed before any DS1 links are created on them.
        updateImaGroups();
        updateDsOnes();
    }
    
    /**
     * get exceptionHandler
     */
    protected ExceptionHandler getExceptionHandler()
    {
        return expHandler;
    }
    
    public void updateImaGroups()
    {
        ImaPhyEntity[] imaPhys = imaCard.getAllImaPhys();

        ImaGroupEntity imaGroup = null;
        
        for (int i = 0; i < imaPhys.length; i++)
        {
            imaGroup = imaPhys[i].getImaGroup();
            // The group index is looked up on the device using the IMA port's ifIndex, before the
            // group is read.
            imaGroup.fetchGroupIndexFromDevice(imaPhys[i].getImaPhyData().getIfIndex().getCurrentValue());
            imaGroup.getFromDevice();
            imaGroup.updateToDB();
        }
    }

    public void updateDsOnes()
    {
        int imaIfIndex = 0;

        ImaPhyEntity imaPhy = null;
        DsOnePhyEntity[] dsOnes = imaCard.getAtmDsOnes();

        LgEntity lgEnt = null;

        for (int i = 0; i < dsOnes.length; i++)
        {
            // The network connection reports the ifIndex stacked above this DS1; zero or less
            // means none.
            imaIfIndex = dsOnes[i].getUpLayerIfIndex();
            if (imaIfIndex > 0)
            {
                // A positive ifIndex that is not one of this card's IMA ports leaves the DS1
                // untouched, because the else branch below is not reached.
                imaPhy = imaCard.getImaPhyByIfIndex(imaIfIndex);

                // Verify the ifIndex we retrieved is really an IMA interface
                if (imaPhy != null)
                {
                    lgEnt = imaPhy.getLgEntity();
                    dsOnes[i].updateLineGroup(lgEnt.getLgData());
                    lgEnt.createLineGroupEntry(dsOnes[i].getPhyData());
                    imaPhy.getImaGroup().createImaLink(dsOnes[i]);
                }
            }
            // When there is no upper layer interface for this DS1 but it still
            // has a line group, clear the line group.
            else if (dsOnes[i].getDsOnePhyData().getLineGroupId().getCurrentValue() > 0)
            {
                // Delete the line group entry
                dsOnes[i].deleteLineGroupEntry();
                dsOnes[i].resetLineGroup();
            }
        }
    }
}
