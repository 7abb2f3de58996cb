package com.dorvovan.zms.cs.CsProv.components.ima.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmLogicalEntity;
import com.dorvovan.zms.cs.CsProv.components.ima.validator.ImaLinkValidator;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LgEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Handler that detaches a DS1 from its UNI line group and joins it to an IMA group, in the
 * database and then on the device.
 */
public class AddImaLinkHandler extends ImaLinkHandler
{
    public final void validate() throws ValidationException
    {
        ImaLinkValidator validator = new ImaLinkValidator(getImaLinkEntity());
        validator.addValidate();
    }

    public void doExecute()
        throws CommandException, DbAccessException, NwsAccessException
    {
        CSDS1ATMPhysicalData ds1Data;
        DsOnePhyEntity dsOne;

        dsOne = getImaLinkEntity().getDsOne();
        // The cast assumes the DS1 entity always carries ATM physical data; any other data type
        // throws ClassCastException here.
        ds1Data = (CSDS1ATMPhysicalData)dsOne.getData();

        // We no longer want this to be a UNI port, so delete the UNI fake line group and 
        // ATM logical interface.
        try
        {
            // Any exception in this block, including a null line group or no ATM entity, is
            // swallowed so the IMA link is still added.
            if (ds1Data.getIsUni().getCurrentValue() == true)
            {
                LgEntity uniLg;
                AtmLogicalEntity atmEntity;
                
                uniLg = dsOne.getLgEntity();
                atmEntity = uniLg.getAtmEntity();
                // The DS1's own entry is removed first, so the usage check below does not count
                // it.
                dsOne.deleteLineGroupEntry();

                // Before deleting the lineGroup, check to see that it isn't being referenced by 
                // another line group entry.
                if (!uniLg.islineGroupBeingUsed())
                {
                    // The ATM interface is deleted before the line group that it references.
                    atmEntity.deleteFromDB();
                    uniLg.deleteFromDB();
                }
            }
            
        }
        catch (Exception e)
        {
            // It is possible that there is no UNI fake line group.
        }

        // Need to link this DS1 to the given IMA interface.
        LgEntity imaLg;

        // First retrieve the line group entity that is linked to the IMA port.
        imaLg = getImaLinkEntity().getImaGroup().getImaPhy().getLgEntity();

        // Clear DS1 IsUni attribute.
        ds1Data.setIsUni(false);
        // The DS1 must point at the IMA line group before an entry is created for it there.
        dsOne.updateLineGroup(imaLg.getLgData());
        // Creates the entry only if none exists for this DS1's physical key, so a repeat add makes
        // no duplicate.
        imaLg.createLineGroupEntry(getImaLinkEntity().getDsOne().getDsOnePhyData());

        // Save line to imaLink table in the DB.
        curData = getImaLinkEntity().addToDB();

        // Add imaLink on the device.
        getImaLinkEntity().addToDevice();
    }
}
