package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * My CZFWAtmConfigComboBox class.
 */

public class CZFWAtmConfigComboBox extends CZFWComboBox
{

    /**
     * Construct a CZFWAtmConfigComboBox
     */
    public CZFWAtmConfigComboBox (String cardType)
    {
    	// Which set of ids is offered depends entirely on which card type arrays contain cardType.
    	super(getItems(cardType));
    }

    /**
     * Utility method to get a HashTable of items
     */
    public static CZFWHashtable getItems(String cardType)
    {
      CZFWHashtable types = new CZFWHashtable();
    	
      // 'N/A' if we do not have a supported card type
      if(!CZFWAtmConfigComboBox.applicable( cardType ) )
      {
        // An unsupported card type gets only id 1, N/A.
        types.put( new Integer(1),  CZRResBundle.getString("properties.application", "NA" ) );
      }
      // Not a VBNRT card
      else if (!CZFWAtmConfigComboBox.contains( CZFWAtmConfigComboBox.VBNRT_RT_Range, cardType ))
      {
    	// Cards that are neither VBNRT nor unsupported always get id 2; cell-relay-only cards get
    	// nothing else.
    	types.put(new Integer(2),               CZRResBundle.getString("properties.application", "CellRelay" ) );
    	if(!CZFWAtmConfigComboBox.contains(CZFWAtmConfigComboBox.CellRelayOnly, cardType)) //if the module is not CellRelay only
    	{
	        types.put(new Integer(3),    CZRResBundle.getString("properties.application", "CellRelay&Mangement" ));
	        types.put(new Integer(4),            CZRResBundle.getString("properties.application", "DataTerm" ) );
	        if(!CZFWAtmConfigComboBox.contains(CZFWAtmConfigComboBox.NoVoiceGateway,cardType)) //if the module may be VoiceGW
	        {
	        	// Id 5 is left out for cards listed in NoVoiceGateway.
	        	types.put(new Integer(5),              CZRResBundle.getString("properties.application", "Voice" ) );
	        }
	        types.put(new Integer(6),     CZRResBundle.getString("properties.application", "hlad" ) );
	        types.put(new Integer(7),                   CZRResBundle.getString("properties.application", "hd" ) );
	        types.put(new Integer(8),      CZRResBundle.getString("properties.application", "hhad" ) );
    	}
      }
      // A VBNRT_RT card
      else
      {
          // VBNRT cards get only ids 9 to 15, the seven preset splits.
          types.put(new Integer(9),            CZRResBundle.getString("properties.application", "vbnrt95rt5" ) );
          types.put(new Integer(10),           CZRResBundle.getString("properties.application", "vbnrt80rt15" ) );
          types.put(new Integer(11),           CZRResBundle.getString("properties.application", "vbnrt65rt30" ) );
          types.put(new Integer(12),           CZRResBundle.getString("properties.application", "vbnrt50rt45" ) );
          types.put(new Integer(13),           CZRResBundle.getString("properties.application", "vbnrt35rt60" ) );
          types.put(new Integer(14),           CZRResBundle.getString("properties.application", "vbnrt20rt75" ) );
          types.put(new Integer(15),            CZRResBundle.getString("properties.application", "vbnrt5rt95" ) );
      }
      // GigE cards also get 'N/A'
      if (TypeUtils.isGigECard(cardType))
      {
        types.put( new Integer(1),  CZRResBundle.getString("properties.application", "NA" ) );
      }
      return types;
    }
    
   /** 
    * Checks whether the object is an element of the array
	* @param array Array to be searched 
	* @param objectToLookFor Element to be searched for
	* @return True if the element was found, False otherwise
	*/
    private static boolean contains(Object[] array, Object objectToLookFor )
    {
    	boolean found = false;
		for(int i=0; i<array.length;++i)
		{
			// Calls equals on each array element; elements must be non-null, while a null search
			// value simply is not found.
			if(array[i].equals(objectToLookFor)){
				found = true;
				break;
			}
		}
		return found;
    }  
    
    /** 
	 * Checks whether the card is a supported card type for traffic descriptor tab
     * 
     * Special models only contains CellRelay in which case the combobox should be greyed out
     * vbnrt has additional traffic descriptors
	 * 
	 * @param cardType String card type
	 * @return True if this card type is applicable
	 */
      public static boolean applicable(String cardType) {

        //if the model does not even support descriptors, skip
        if(!(contains(CZFWAtmConfigComboBox.Range,cardType) || 
        	 contains(CZFWAtmConfigComboBox.CellRelayOnly,cardType) || 
        	 contains(CZFWAtmConfigComboBox.VBNRT_RT_Range,cardType) ) )
        {
    	   // A card type in none of the three lists is not applicable, which includes a null card
    	   // type.
    	   return false;
        }
        else if( contains(CZFWAtmConfigComboBox.Mxk_Uplink_Range, cardType) ) // mxk doesn't do descripters
        {
          // MXK uplink cards are excluded even if they appear in one of the supported lists.
          return false;
        }
        else
        {
          return true;
        }
      }    
    
	private static String[] Range =
                        {"T3Aal52Atm4Port_Card",
                         "OC3Aal5MultiMode_Card",
                         "OC3Aal5SingleMode_Card",
                         "OC3Aal52SingleMode_Card",
                         "OC3Aal52MultiMode_Card",
                         "E3Aal5Atm4Port_Card",
                         "E3Aal52Atm4Port_Card",
                         "T3Aal5Atm4Port_Card"};

	/**
	 * Filled from TypeUtils when the class loads.
	 */
	private static String[] VBNRT_RT_Range = com.dorvovan.zms.common.utils.TypeUtils.getMalcUplinkCards();
	
	/* Uplink type Cards which don't support Traffic Descriptors for mxk modules */
	private static String[] Mxk_Uplink_Range =  com.dorvovan.zms.common.utils.TypeUtils.getMxkUplinkCards();
	
	private static String[] NoVoiceGateway =
                        {"T3Aal5Atm4Port_Card",
                         "OC3Aal5MultiMode_Card",
                         "OC3Aal5SingleMode_Card",
                         "E3Aal5Atm4Port_Card"};

	private static String[] CellRelayOnly = {"T3Atm4PortPoly_Card", "OC3Poly_Card", "OC3_Card", "E3Atm4PortPoly_Card", "OC3MultiMode_Card"};
	
} //end of class CZFWAtmConfigComboBox
