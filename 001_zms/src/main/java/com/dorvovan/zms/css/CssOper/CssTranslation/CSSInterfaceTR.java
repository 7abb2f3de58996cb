package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalPortDescriptionData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The Container class which handles an interface record corresponding to the record request
 * received.
 */
public class CSSInterfaceTR extends CSSTROper
{
    
    /**
     * Constructor.
     * @param updateData CSSActiveUpdateData
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSInterfaceTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        super(updateData);
    }
    
    /**
     * Initializes the item and determines the object type.
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected void init()
            throws CSSException
    {
        super.init();

        // The object type is decided as soon as the record is initialised, so an ifType that is
        // missing or unsupported fails here.
        getObjectType(null);
    }
    
    /**
     * Sets ZMSApplicable to false.
     * @param data BaseData - Object
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected void delete(BaseData data)
            throws CSSException
    {
        // Deleting does not remove anything. It only marks the record as not applicable.
        recordData.setZMSApplicable(false);
    }
    
    /**
     * Creates a new data to be added.
     * @param parentHandle BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return Data object to be added.
     */ 
    protected BaseData createDataToAdd(BaseHandle parentHandle)
            throws CSSException
    {
        // An interface record never creates a new object, so a missing match is reported as an
        // error.
        throw new CSSException("CSS_INTERFACE_NOT_FOUND");
    }
 
    /**
     * Creates the parent handle.
     * @return BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected BaseHandle createParentHandle()
            throws CSSException
    {
        return null;
    }
        
    /**
     * Add all the query elements.
     * @param filter BaseFilter,Object
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected void addQueryElements(BaseFilter filter)
            throws CSSException
    {
        addDeviceQueryElements(filter);
        CSSUpdatedAttributeData theAttributeRecord = recordData.getAttribute("ifType");
		Vector theInstanceId = theAttributeRecord.getInstanceId();
		// The ifIndex comes from the instance id of the ifType attribute, so the record has to
		// include ifType.
		String theIfIndex = (String) theInstanceId.elementAt(0);
		filter.setQueryElement("ifIndex", theIfIndex);
    }
    
    
	/**
	 * Purpose is to get the ifIndex for the object and store in ifIndex.
	 * This method is overriden as a no-op. 
	 */
	protected void initIndexInfo()
		throws CSSException
	{
	    // This is a no-op, so ifIndex is never filled in from this record.
	    return;
	}

    /**
     * @return if cache supported.
     */
	public boolean isCacheSupported()
    {
        return false;
    }
	/**
	 * Override of parent method. When the description index changes, the
	 * port description it refers to is looked up and copied into the physical data.
	 * An index of '0' means an empty description.
	 * 
     * @param aData BaseData - Object
     * @throws CSSException - indicates an abnormal condition
	 */
	protected void processAction(BaseData aData)
            throws CSSException
    {
		if(aData != null)
		{
		    String oldDescIdx = aData.getAttrValue("portDescriptionIndex");
		    String newDescIdx = recordData.getAttributeValue("dorvovanIfXDescriptionIndex");
			
		    if (oldDescIdx != null && newDescIdx != null)
		    {
   			    if (!newDescIdx.equals(oldDescIdx))
   			    {
   			        // A description index of "0" leaves the description empty. The lookup runs
   			        // only when the index really changed and both old and new values are present.
   			        String desc = "";
   			        
   		            if (newDescIdx.equals("0"))
   				    {
   		                // Empty description
   				    }
   				    else
   				    {
   				        BaseFilter filter = new BaseFilter("PhysicalPortDescription");
   				        filter.setQueryElement("portDescriptionIndex", newDescIdx);

   		                // The description is looked up in the device's own data. A null result
   		                // would fail at the getPortDescription call.
   		                BaseData portDescData = findInFile(filter, update.getDeviceData());
   				        CSPhysicalPortDescriptionData portDesc = (CSPhysicalPortDescriptionData) portDescData;
   				        desc = portDesc.getPortDescription().getCurrentValue();
   				    }
   			        CSPhysicalData physical = (CSPhysicalData) aData;
   		
   				    physical.setPortDesc(desc);
   			    }
		    }
		}

		// The base action always runs, whether or not the description was updated.
		super.processAction(aData);
    }
    
    /**
     * Get the object Type.
     * 
     * @param tokenizer StringTokenizer - Attribute value in tokens.
     * 
     * @return String - Object Type.
     * @throws CSSException - indicates an abnormal condition
     */ 
	protected String getObjectType(StringTokenizer tokenizer)
            throws CSSException
    {
	    String ifTypeStr = recordData.getAttributeValue("ifType");
	    if(ifTypeStr == null)
	    {
	        throw new CSSException("CSS_TRANSLATION");
	    }
	    int ifType = Integer.parseInt(ifTypeStr);
	    
	    // An ifType that no case covers leaves objectType at whatever value it already had. For
	    // example, 1 with extension 25 gives GponOnu_Physical.
	    switch (ifType)
        {
		    case 6:
		    case 18:
		    case 30:
		    case 33:
		    case 39:
		    case 94:
		    case 97:
		    case 102:
		    case 124:
		    case 125: 
		    case 168:
		    case 169:
		    case 245:
		    	objectType = "Physical";
		        break;

		    case 126:
		    	objectType = "Ip_Logical";
		        break;

		    case 161:
		        objectType = "LinkAgg_Physical";
		        break;

		    case 37:
		        objectType = "ATM_Logical";
		        break;

			case 82:
		        objectType = "CesConfig";
		        break;

		    case 209:
		        objectType = "Bridge_Logical";
		    	break;
		    	
		    case 1:
		        String ifTypeExtStr = recordData.getAttributeValue("ifTypeExtension");
		        if(ifTypeExtStr != null)
		        {
			        // A non-numeric extension throws NumberFormatException. Unknown numeric values
			        // throw CSS_UNKNOWN_TYPE_EXTENSION.
			        int ifTypeExtension = Integer.parseInt(ifTypeExtStr);
			        objectType = getTypeExtensionObjectType(ifTypeExtension);
		        }
		        else
		        {
		            throw new CSSException("CSS_UNKNOWN_TYPE_EXTENSION");
		        }
		    	break;
        }
	    return objectType; 
    }
	
    
	/**
	 * Convert the ifTypeExtension to ObjectType.
	 * The possible conversion is implement here.
	 * 
     * @param typeExtension int - MIB attribute value for type extension.
     * @return String - Object type as determined by type extension.
     * 
     * @throws CSSException - indicates typeExtension value passed is not valid.
     */
	private String getTypeExtensionObjectType(int typeExtension)
        throws CSSException
    {
		String objectType = null;	
		switch (typeExtension)
		{
		    case 1:
		        objectType = "LineGroup";
		        break;
			case 2:
				objectType = "Aal5Proxy_Physical";
				break;
			case 21:
				objectType = "efmLink";
				break;
			case 22:
				objectType = "EFMBond_Physical";
				break;
			case 19:
				objectType = "n2nLink";
				break;
			case 20:
				objectType = "N2NBond_Physical";
				break;
			case 31:
				objectType = "GBond_Physical";
				break;
			case 25:
				objectType = "GponOnu_Physical";
				break;
			case 27:
				objectType = "GponPort_Physical";
				break;
			case 26:
				objectType = "GponOlt_Physical";
				break;
			default:
			    throw new CSSException("CSS_UNKNOWN_TYPE_EXTENSION");
		}
		return objectType;
	}
}
