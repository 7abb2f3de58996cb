/*
 * Checks whether a DS1 may join an IMA group. The add is refused when services are already
 * provisioned on the DS1, or when the DS1 and the IMA port map to different chip sets. Modify and
 * delete perform no checks.
 */
package com.dorvovan.zms.cs.CsProv.components.ima.validator;

import com.dorvovan.zms.cs.CsProv.common.AbstractValidator;
import com.dorvovan.zms.cs.CsProv.common.ProvEntity;
import com.dorvovan.zms.cs.CsProv.components.ima.entity.ImaLinkEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class ImaLinkValidator extends AbstractValidator
{
    public ImaLinkValidator()
    {
    }

    public ImaLinkValidator(ImaLinkEntity ent)
    {
        super(ent);
    }

    public void setEntity(ProvEntity ent)
    {
        entity = (ImaLinkEntity)ent;
    }

    private final ImaLinkEntity imaLinkEntity()
    {
        return (ImaLinkEntity)entity;
    }

    public void addValidate()
        throws ValidationException
    {
        // Make sure there are no services already provisioned on the DS1.
        DsOnePhyEntity ds1 = ((ImaLinkEntity)entity).getDsOne();

        if (ds1.areServicesProvisioned())
        {
            throw new ValidationException("DS1 " + ds1.getData().getName().getCurrentValue()
                    + " has services provisioned on it.");
        }
        if (isCorrectImaGroup())
            throw new ValidationException("CS_INVALID_IMA_GROUP");
    }
    
    /**
     * Returns true when the two ports map to different chip sets, which addValidate treats as an
     * error. For example, IMA port 8 gives chip set 1 and DS1 port 20 gives chip set 2, so the
     * result is true and the add is rejected.
     */
    public boolean isCorrectImaGroup()
    {
        int imaPhyPort = imaLinkEntity().getImaGroup().getImaPhy().getPhyData()
                .getIfTypePortId().getCurrentValue();
        int dsOnePort = imaLinkEntity().getDsOne().getPhyData().getIfTypePortId()
                .getCurrentValue();
        
        return getChipSetByDsOne(dsOnePort) != getChipSetByImaPhyPort(imaPhyPort);
    }

    public void modifyValidate()
        throws ValidationException
    {
    }

    public void deleteValidate()
        throws ValidationException
    {
    }

    /**
     * IMA ports below 9 are on chip set 1 and the rest on chip set 2.
     */
    public static int getChipSetByImaPhyPort(int port)
    {
        return port < 9 ? 1 : 2;
    }

    /**
     * DS1 ports below 17 are on chip set 1 and the rest on chip set 2.
     */
    public static int getChipSetByDsOne(int port)
    {
        return port < 17 ? 1 : 2;
    }
}
