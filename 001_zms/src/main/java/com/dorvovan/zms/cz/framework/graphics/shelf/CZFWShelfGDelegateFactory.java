package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;

/**
 * Shelf graphics delegate creator.<br>
 * Creates a graphics delegate according to the shelf type.
 */
public class CZFWShelfGDelegateFactory
{
    /**
     * Returns an instance of the factory (singleton).
     *
     * @return instance of the factory
     */
    public static CZFWShelfGDelegateFactory instance()
    {
        return instance;
    }

    /**
     * Return a shelf graphics delegate according to the chassis type.
     *
     * @param baseObject the base object of the graphics delegate
     * @param type the type of the chassis
     *
     * @return the shelf graphics delegate, null if the type is unknown
     */
    public CZFWShelfGDelegate create(CZFWBaseObject baseObject, String type)
    {
        CZFWShelfGDelegate gd = null;
        // A null type throws a NullPointerException here.
        if (type.equals("BAN_Device"))
        {
            gd = new CZFWBanShelf();
        }
        else if (type.equals("MALC19_Device"))
        {
            gd = new CZFWMalc19Shelf();
        }
        else if (type.equals("MALC23_Device"))
        {
            gd = new CZFWMalc23Shelf();
        }
        else if (type.equals("MALC319_Device"))
        {
            gd = new CZFWMalc319Shelf();
        }
        else if (type.equals("Mx19_Device"))
        {
            gd = new CZFWMalcMx19Shelf();
        }
        else if (type.equals("Mx23_Device"))
        {
            gd = new CZFWMalcMx23Shelf();
        }
        else if (type.equals("Mx3U_Device"))
        {
            gd = new CZFWMalcMx3UShelf();
        }
        else if (type.equals("Raptor723_Device"))
        {
            gd = new CZFWRaptor723Shelf();            
        }
        else if (type.equals("Raptor719_Device"))
        {
            gd = new CZFWRaptor719Shelf();            
        }
        else if (type.equals("Raptor319_Device"))
        {
            gd = new CZFWRaptor319Shelf();            
        }
        else if (CZFWModelUtils.isSechtor(type))
        {
            // This relies on a helper test instead of an exact name, so it must stay after the
            // exact-name checks above.
            gd = new CZFWS100AShelf();            
        }
        else if (type.equals("GigaMux_Device"))
        {
            // check for device subtype
            String subTypeString = ((CSGigaMuxDeviceData) baseObject.getData()).getDeviceSubType().getCurrentValue();

            // A subtype string that is not numeric throws NumberFormatException, so no shelf is
            // returned.
            int subtype =  Integer.parseInt(subTypeString);

            if (subtype == 5)
            {
                gd = new CZFWGigaMux1608Shelf();   
            }
            else if (subtype == 3)
            {
                gd = new CZFWGigaMux3217Shelf();
            }                
            else if (subtype == 2)
            {
                gd = new CZFWGigaMux3234Shelf();
            }
            else
            {
                // Any other subtype falls back to the generic GigaMux shelf.
                gd = new CZFWGigaMuxShelf();                
            }            
        }
        else if (type.equals("GM6400_Device"))
        {
            gd = new CZFWGM6400Shelf();
        }
        else
        {
        	// An unknown type returns null without a base object ever being set.
        	return null;
        }

        // The base object is set after construction, so shelf constructors cannot rely on it.
        gd.setBaseObject(baseObject);
        return gd;
    }

    /**
     * Private constructor for singleton.
     */
    private CZFWShelfGDelegateFactory()
    {
    	// Intentionally blank
    }

    /** instance of the factory */
    private static final CZFWShelfGDelegateFactory instance = new CZFWShelfGDelegateFactory();
}
