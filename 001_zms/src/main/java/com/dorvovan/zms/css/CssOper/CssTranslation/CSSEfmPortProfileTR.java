package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Iterator;
import java.util.Vector;

/**
 * Class to translate the EFM port configuration into
 * BondedDsl_Physical managed objects in the InterActor
 * database.
 */
public class CSSEfmPortProfileTR extends CSSTROper
{
    public CSSEfmPortProfileTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update);
        objectType = "BondedDsl_Physical" ;
    }

    /**
     * Searches the CS cache to find the BondedDsl_Physical object
     * in the database
     * @return the matching BondedDsl_Physical data from the cache.
     */
    protected BaseData getData() throws CSSException
    {
        // The lookup uses the full port key, including ifType and its extension, so a record
        // missing any of these finds no match.
        BaseFilter filter = new BaseFilter("BondedDsl_Physical");
        addDeviceQueryElements(filter);
        filter.setQueryElement("Shelf_Id", recordData.getShelf());
        filter.setQueryElement("Card_Id_1", recordData.getSlot());
        filter.setQueryElement("ifTypePortId", recordData.getPort());
        filter.setQueryElement("ifType", recordData.getIfType());
        filter.setQueryElement("ifTypeExtension", recordData.getIfTypeExt());
        return findInCache(filter);
    }

    // renames the old attribute id before the base class processes the action
    protected void processAction(BaseData data) throws CSSException
    {
        // map the old attribute name to the new one so old config files are still handled

        // now get the names of the updated object attributes(new names)
        CSSUpdatedRecordData currRec = update.getCurrentRecordData();
        // Attributes are renamed in place on the current record, so base processing and any later
        // reader see the new id.
        Vector updatedAttrs = currRec.getUpdatedAttributes();    

    
        Iterator it = updatedAttrs.iterator();
    
        while (it.hasNext())
        {
            CSSUpdatedAttributeData efmAttr = (CSSUpdatedAttributeData) it.next();
            if(efmAttr.getId().equals("efmCuTargetSnrMgn"))
            {
                efmAttr.setId("efmCuTargetWorstCaseSnrMgn");
            }
        }
    
    
        // now invoke base processAction() function to process action
        super.processAction(data);
    }

    /**
     * No index information is needed, since getData builds its own filter.
     */
    protected void initIndexInfo() throws CSSException
    {
        // nothing to do
    }

    /**
     * These objects must already exist; a record with no match is reported as a missing DSL
     * profile.
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
        // the object is not created here - just throw exception
        throw new CSSException("CSS_DSL_PROFILE_NOT_FOUND");
    }
        
    public boolean isCacheSupported()
    {
        return false;
    }

}
