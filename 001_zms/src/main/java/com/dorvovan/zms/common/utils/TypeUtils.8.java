package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ActiveEzNidDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3000DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3100DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3200DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3344DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3384DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3444DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3484DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.SkyDorvovanDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.Verso8300DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGe22xxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGe42xxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGe9xxxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGpon42xxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGpon9xxxDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;

/**
 * 
 * A collection of utility methods for type, type mapping, and type evaluation
 *
 */
public class TypeUtils {
  
	/**
	 * Builds the CPE handle for a known object type name. The name must match exactly and is
	 * case-sensitive. An empty name gives a generic "Pseudo_Device" handle, and any other
	 * unmatched name still gives a generic handle carrying that name. A null parent or null type
	 * returns null before any handle is made.
	 */
	public static final PseudoDeviceHandle createCpeHandle(PhysicalHandle parentH, String cpeObjType, String cpeIp, int cpePatPort, String cpeCommString){
	    if(parentH == null || cpeObjType ==null) return null;
	    PseudoDeviceHandle cpeH = null;
	   // Never true here, because a null type has already returned null above, so this trace is
	   // not reached.
	   if(cpeObjType == null){				  
		   Debug.trace("ConfigService", 3, "createCpehandle called for physical where cpeObjType==null.  parent=\n"+parentH );
	    }else if(cpeObjType.equals("EtherXtend3344_Device") ){
			  cpeH = new EtherXtend3344DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);			 			  
		   }else if(cpeObjType.equals("EtherXtend3384_Device") ){
			  cpeH = new EtherXtend3384DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);			 			  
		 }else if(cpeObjType.equals("EtherXtend3444_Device") ){
			  cpeH = new EtherXtend3444DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);		
		}else if(cpeObjType.equals("EtherXtend3484_Device") ){
			  cpeH = new EtherXtend3484DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);		
	    }else if(cpeObjType.equals("EtherXtend3000_Device") ){
	    	  cpeH = new EtherXtend3000DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		  
	    }else if(cpeObjType.equals("EtherXtend3100_Device") ){
	    	  cpeH = new EtherXtend3100DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	
	    }else if(cpeObjType.equals("EtherXtend3200_Device") ){
	    	  cpeH = new EtherXtend3200DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		      	  
	}else if(cpeObjType.equals("SkyDorvovan_Device") ){
	    	  		     		  
	    	  cpeH = new SkyDorvovanDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  
	}else if(cpeObjType.equals("Verso8300_Device") ){
		  
		  cpeH = new Verso8300DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 			    	  					  			  
	}else if(cpeObjType.equals("ActiveEzNid_Device") ){		  
		  cpeH = new ActiveEzNidDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGe22xx_Device") ){		  
		  cpeH = new ZnidGe22xxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGe42xx_Device") ){		  
		  cpeH = new ZnidGe42xxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGe9xxx_Device") ){		  
		  cpeH = new ZnidGe9xxxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGpon42xx_Device") ){		  
		  cpeH = new ZnidGpon42xxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGpon9xxx_Device") ){		  
		  cpeH = new ZnidGpon9xxxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.length() == 0 ){ // for unknown device type			 				    			    	  		     		  
		  cpeH = new PseudoDeviceHandle("Pseudo_Device", cpeIp, cpePatPort, cpeCommString, parentH);
	 }else{
		  cpeH = new PseudoDeviceHandle(cpeObjType, cpeIp, cpePatPort, cpeCommString, parentH);
	 }
	  return cpeH;
	 }

	/**
	 * Card type 5049 with line type 25 or 26 counts as ULCS ISDN. A null card, or a card missing
	 * either value, gives false rather than throwing.
	 */
	public static final boolean isUlcsIsdnCard(CSCardData cardData){
		if(cardData == null || cardData.getCardDorvovanType() == null || cardData.getCardLineType() == null ) return false;
		// card type 5049 with line type 25 or 26
		if((cardData.getCardDorvovanType().getCurrentValue() == 5049) && 
				( cardData.getCardLineType().getCurrentValue() == 25 || 
				  cardData.getCardLineType().getCurrentValue() == 26) )
			return true;
		else
			return false;
	}
	/**
	 * The first matching family decides the package suffix, and an unmatched type gets basePath
	 * unchanged. basePath is expected to end with a separator, because the suffix is appended
	 * directly; "a.b." with an MXK type gives "a.b.mxk.".
	 */
	public static String getClassPath(String basePath, String objectType) {
		if(isGigaMuxObject(objectType) || isGM6400(objectType))
			return basePath + "gigamux."; 
		else if (isMxkObject(objectType))
			return basePath + "mxk.";
		else if (isMalcRaptorXPObject(objectType))
			return basePath + "xps.";
		else if (isPseudoDeviceObject(objectType))
			return basePath + "PseudoDevice.";
		else if (isOmciObject(objectType))
			return basePath + "omci.";
		else if (isMx1uObject(objectType))
			return basePath + "mx1u.";
		else if (isDynOmciObject(objectType))
			return basePath + "dynOmci.";
		else 
			return basePath;
	}

	/**
	 * Only EtherXtend names with the "30xx", "31xx" or "32xx" ranges are rewritten to a fixed
	 * class name. Every other name, including other EtherX names, just gets "Handle" appended. A
	 * null argument throws NullPointerException.
	 */
	public static String getHandleClassName(String handleType) {
		if(handleType.startsWith("EtherX")){
			if(handleType.startsWith("EtherXtend30xx"))
				return "EtherXtend3000DeviceHandle";
			if(handleType.startsWith("EtherXtend31xx"))
				return "EtherXtend3100DeviceHandle";
			if(handleType.startsWith("EtherXtend32xx"))
				return "EtherXtend3200DeviceHandle";
		}
		
	    return handleType+"Handle";
	}

    

	public static boolean isLineTypeRpr(int lineType) {
		if (lineType == 16 ||
		        lineType == 18 ||
		        lineType == 17 ||
		        lineType == 19)		
			return (true);
		else
			return (false);                        
	}
   
	public static boolean isLineTypeT1(int cardLineType)
	{
		// Line types 17 and 19 also count as RPR, so one line type can pass more than one of these
		// tests.
		if (cardLineType == 17 ||
			cardLineType == 19 ||
			cardLineType == 3 ||
			cardLineType == 5 ||
			cardLineType == 9 ||
			cardLineType == 14 ||
			cardLineType == 8 ||
			cardLineType == 13 ||
			cardLineType == 15)
			return (true);
		else
			return (false);
	}
        
 
	/**
	 * No null check here, so a null card or a null line type throws.
	 */
	public static boolean isLineTypeT1(CSCardData cardData) {
		return(isLineTypeT1( cardData.getCardLineType().getCurrentValue()));
	}

	public static boolean isLineTypeE1(int cardLineType)
	{
		// Line type 18 is both E1 and RPR, and line types 4 and 11 are also IMA.
		if (cardLineType == 2 ||
			cardLineType == 4 ||
			cardLineType == 11 ||
			cardLineType == 10 ||
			cardLineType == 18)
				return (true);
		else
				return (false);
	}

	/**
	 * No null check here, so a null card or a null line type throws.
	 */
	public static boolean isLineTypeE1(CSCardData cardData) {
		return(isLineTypeE1( cardData.getCardLineType().getCurrentValue()));
	}
	
	public static boolean isLineTypeIma(int cardLineType)
	{
		// Line type 5 appears twice in this test.
		if (cardLineType == 5   || 
			cardLineType == 9   || 
			cardLineType == 5   || 
			cardLineType == 4   || 
			cardLineType == 11)
				return (true);
		else
				return (false);
	}
	
	/**
	 * With no group index, line type alone decides membership. With an index, line type is ignored
	 * and only "0" means the line is not in any group; for example "3" gives true.
	 */
	public static boolean isDs1InImaGroup(String imaGrpIdx, int lineType) {
		
		if(imaGrpIdx==null) {
			if(isLineTypeIma(lineType)) {
				return true;
			}
		} else if(!(imaGrpIdx.equals("0"))) {//those ds1(with lineType=IMA) whose Ima index are 0 still donot belong to any group.
			return true;
		}
		return false;
	}
	

	/**
	 * Several card-type codes share one sub-type; for example 2, 3, 24, 27 and 41 all give "Ocm".
	 * Codes not listed, and negative ones, fall to "UnknownToTypeUtils", so callers must compare
	 * against that string rather than expect null.
	 */
	public static String getGigaMuxSubType(int gigaMuxCardType){
	    switch(gigaMuxCardType){
	    case 1 	: return "Mpm"; 
	    case 2 	: 
		case 3	:
		case 24	: 
		case 27	:
		case 41	: 
					return "Ocm"; 
	    case 4 	: 
		 case 5 : 
		 case 10 	: 
		    case 13 	: 
		    case 21 	: 
		    case 37    : 
		    case 42    : 
	    											return "Mux";
	    case 6 	: 
		 case 34 	: 
		    case 36 		:
		    case 43 : 
	    											return "Fadm"; 
	    case 8 	: 
		 case 35 : 
	    											return "Mcm"; 
	    case 20 	: 
			case 29 :
			case 30 : return "Osam"; 
	    case 22 	: 
		    case 23 	: 
	    											return "Upsm"; 
	    case 33: return "Mcmesc"; 
	    case 38: return "Tap"; 
		case 39:
		case 40: return "Voadm";
            case 45: return "Dmm";
		case 48: return "Osc";
		case 49: return "Ocm2";
		case 50: return "Ocm10gf";
		case 51: return "Ocm4g";
		case 52: return "Oet";
		case 53: return "Uob";
		case 54: return "Fc8g";			
		default                                 : return "UnknownToTypeUtils";
	    }//switch
	}
	
  
	/**
	 * Maps a card name to the same sub-type family as the int overload. MPM and OSAM match by
	 * prefix, the OCMe, OCMITU and OCMu checks ignore case, and all other names must match
	 * exactly. A null name throws NullPointerException.
	 */
	public static String getGigaMuxSubType(String gmCardName){
		if ( gmCardName.startsWith("MPM")) 					return "Mpm";
		else if ( gmCardName.equals("OCM10G") || gmCardName.equals("OCM10GLR")|| 
				gmCardName.equalsIgnoreCase("OCMe") ||gmCardName.equalsIgnoreCase("OCMITU") || gmCardName.equalsIgnoreCase("OCMu") 	) 		return "Ocm"; 
		else if ( gmCardName.equals("OFCM") || gmCardName.equals("OFCD") || 					   
				  gmCardName.equals("W4CD") || gmCardName.equals("W2CMD") ||  
				  gmCardName.equals("W4CM") || gmCardName.equals("MD100_40") || gmCardName.equals("MD100-40") ||					
				  gmCardName.equals("BD-4") || gmCardName.equals("BD4")									) 	return "Mux";
		else if ( gmCardName.equals("FADM") || gmCardName.equals("WFADM") 	||					
				  gmCardName.equals("MD100_1") || gmCardName.equals("MD100-1") || gmCardName.equals("BP10")			) 	return "Fadm"; 
		else if ( gmCardName.equals("MCMT1") || gmCardName.equals("MCME1")					) 	return "Mcm";
		else if ( gmCardName.startsWith("OSAM")   	 )		 	return "Osam"; 
		else if ( gmCardName.equals("RSM")        	 )		 	return "Rsm"; 
		else if ( gmCardName.equals("UPSM")        	 )		 	return "Upsm"; 
		else if ( gmCardName.equals("MCMESC")      	 )		 	return "Mcmesc"; 
		else if ( gmCardName.equals("TAP")        	 )				return "Tap"; 
		else if ( gmCardName.equals("DMM")        	 )				return "Dmm";
		else if ( gmCardName.equals("OSC")        	 )				return "Osc";		
		else if ( gmCardName.equals("OCM2")        	 )				return "Ocm2";	
		else if ( gmCardName.equals("OCM4G")|| gmCardName.equals("OCM2-4G")        	 )			return "Ocm4g";							
		else if ( gmCardName.equals("OCM10GF")        	 )			return "Ocm10gf";					
		else if ( gmCardName.equals("OET")        	 )				return "Oet";		
		else if ( gmCardName.equals("UOB")        	 )				return "Uob";				
		else if ( gmCardName.equals("FC8G")        	 )				return "Fc8g";			
		else if ( gmCardName.equals("MD100_5")        	 ||
					gmCardName.equals("MD100_10")||
					 gmCardName.equals("MD100-5") 	|| gmCardName.equals("MD100-10")   
		        	 )				return "Voadm";					
 
		else return "UnknownToTypeUtils";
	}
	
  
	/**
	 * MPM cards map to "cp". Every other OCM-prefixed name except OCM2, OCM4G and OCM10GF maps to
	 * "cc". The rest take their sub-type lowercased, so "OSAM1" gives "osam" and an unknown name
	 * gives "unknowntotypeutils".
	 */
	public static String getGigaMuxCardMIBTableName(String gmCardName){
		if      ( gmCardName.startsWith("MPM")) return "cp";
		else if ( gmCardName.startsWith("OCM") && !gmCardName.equals("OCM2") && !gmCardName.equals("OCM4G") && !gmCardName.equals("OCM10GF")) 
			return "cc"; 
		else return getGigaMuxSubType(gmCardName).toLowerCase();
	}	

	public static final boolean isMalcOrMxkButNot1UProduct(BaseData deviceData){
		// A null data object gives false rather than throwing.
		if(deviceData == null) return false;
		return(TypeUtils.isMalcOrMxkButNot1UProduct(deviceData.getTypeAsString()));
	}

	public static final boolean isMalcOrMxkButNot1UProduct(String type){
		boolean malcOrMxkButNot1UProduct = false;
		// True only when the type is a plain MALC or an MXK and is also not a 1U product.
		malcOrMxkButNot1UProduct = (TypeUtils.isPlainOldMalc(type) || TypeUtils.isMxK(type)) && !TypeUtils.is1UProduct(type);
		return malcOrMxkButNot1UProduct;
	}
    
	/**
	 * what it says...  returns true of the argument is the type for a GM6400, false otherwise.  non-inclusive.
	 */
	public static final boolean isGM6400Device(String type){
	    if(type == null) return false;
	    if( type.equals("GM6400_Device")) return true;
	    else return false;
	}//end of isGM6400

	/**
	 * what it says...  returns true if the device of the handle is a GM6400, false otherwise.
	 */
	public static final boolean isGM6400Device(EntityHandle handle){
	    if(handle == null) return false;
	    // Walks up to the owning Device handle; with no device this returns false rather than
	    // checking the handle's own type.
	    EntityHandle devH = handle.getHandle("Device");
	    if(devH == null) return false;
	    if( devH.getTypeAsString().equals("GM6400_Device")) return true;
	    else return false;
	}//end of isGM6400
	
	/**
	 * what it says...  returns true of the argument is the type for a GM6400, false otherwise.  non-inclusive.
	 */
	public static final boolean isGM6400Device(BaseHandle handle){
	    // Entity handles are judged by their owning Device, and other handles by their own type
	    // string, so a card handle under a GM6400 device counts too.
	    if(handle == null) return false;
	    boolean isGM6400 = false;
	    if(handle instanceof EntityHandle){
	    	isGM6400 = isGM6400Device((EntityHandle)handle);
	    }else{
	    	String type = handle.getTypeAsString();
	    	isGM6400 = isGM6400Device(type);	    	
	    }
	    return isGM6400;
	}//end of isGM6400
	
	
	/**
	 * what it says...  returns true of the argument is the type for a GM6400 card, false otherwise.  non-exclusive for port.
	 */
	public static final boolean isGM6400Card(String type){
	    if(type == null) return false;
	    // Requires "Card" after the first character, so a type beginning with "Card" does not
	    // match.
	    if( isGM6400(type) && (type.indexOf("Card") > 0) ) return true;
	    else return false;
	}//end of isGM6400Card

	/**
	 * what it says...  returns true of the argument is the type for a GM6400 port, false otherwise.  non-inclusive for cards.
	 */
	public static final boolean isGM6400Port(String type){
	    if(type == null) return false;
	    // Requires "Port" after the first character, so a type beginning with "Port" does not
	    // match.
	    if( isGM6400(type) && (type.indexOf("Port") > 0) ) return true;
	    else return false;
	}//end of isGM6400Port

	/** 
	 * returns the string of the card type as is.
	 */
	public static final String getGM6400CardTypeAsString(int cardType){
		// Codes not listed, such as 4, 17, 21 and 22, give "UnknownToTypeUtils".
		switch(cardType){
			case 1 				: return "Gnc";
			case 2 		: return "GnMgntEh";
			case 3          : return "Gmox";
			case 5   		: return "Gmoa";
            case 6          : return "Gmmd";
			case 7			: return "Gmde";
            case 8              : return "Gme";
            case 9       : return "Gmmd100";
            case 10          : return "Gmeb";
			case 11       	: return "Gmer";
			case 12          : return "Gmrb";
			case 13          : return "Gmfti";
            case 14    	: return "Gmad100";
            case 15          : return "Gmbp";
            case 16          : return "Gmmr2g5";
			case 18 	          	  : return "Fpmt";
            case 19		  : return "Gmosc";
            case 20				: return "Scf";
			case 23 		 : return "Oc192";
			case 24  		 : return "Gmcr35";
            case 25	: return "Gmox10g";
			case 26 	 : return "Gmox2g5";
			case 27  		 : return "Gmcr2g5";
			case 28          : return "Gmcr10g";
			case 29          : return "Gmcrf10g";
            case 30       : return "Gmsmx2g5";
			case 31       : return "Gmsmx10g";
            case 32           : return "Gmei";
            case 33          : return "Gme1c";
			case 34  			   : return "Gmad";
			case 35             : return "Gmcm";
			case 38            : return "Gmi";
            case 39         : return "Gmlei";
            case 40           : return "Gmfe";
			case 41        	 : return "Gmwd";
			case 44         	 : return "Gmtm";
			case 45        	 : return "Gmtm2";
			case 46     : return "Gm2ge2g5";
            case 47     : return "Gm4ge2g5";
			case 48 	 	 : return "Gmdpm";
			case 49          : return "Gmdcm";
			case 50        : return "Gmfc2g5";
            case 51		  : return "Gmosc100";
            case 52         : return "Gmcr10gl";
            case 53     : return "Gmcrf10gl";
            case 54      : return "Gm10ge10g";
            case 55        : return "Gmdm10";
			case 56   	 	: return "Gmmr4";
            case 57	:	return "Gmvga";
			case 58 : return "Gmvoa40";
			case 60 : return "Gmroadm";
			case 61  : return "Gmei80";
            default                                       : return "UnknownToTypeUtils";  
		}//switch
	}//end of getGM6400CardTypeAsString

	/**
	 * Matching is by substring, tested in the order written, and the first hit wins. A new key
	 * that contains an earlier key (for example a name containing "GME") has to go above that
	 * earlier key, or the earlier, shorter one will claim it. A null card throws
	 * NullPointerException, and a name matching nothing gives "UnknownToTypeUtils".
	 */
	public static final String getGM6400CardTypeAsString(String card){
		// we search the string
		if ( card.indexOf("FPMT") >= 0 )		return "Fpmt";
        else if ( card.indexOf("GNC") >= 0 )    return "Gnc";
		else if ( card.indexOf("GMCR10G") >= 0)   	return	"Gmcr10g";
	     else if ( card.indexOf("GMCRF10G") >= 0)   return	"Gmcrf10g";
		else if ( card.indexOf("GMDCM") >= 0)    	return "Gmdcm";
		else if ( card.indexOf("GMFTI") >= 0)    	return "Gmfti";
	    else if ( card.indexOf("GMMR2G5") >= 0)   	return "Gmmr2g5";
		else if ( card.indexOf("GMBP") >= 0)   return "Gmbp";
        else if ( card.indexOf("GMMD100") >= 0)   return "Gmmd100";
 		else if ( card.indexOf("GMRB") >= 0  ) return "Gmrb";
        else if ( card.indexOf("GMEB") >= 0  ) return "Gmeb";
		else if ( card.indexOf("GMER") >= 0  ) return "Gmer";
		
		else if ( card.indexOf("GMAD") >= 0  )     return "Gmad";
        else if ( card.indexOf("GMAD100") >= 0  ) return "Gmad100";
		else if ( card.indexOf("GM10GE10G") >= 0)   return "Gm10ge10g";
	
		else if ( card.indexOf("GM2GE2G5") >= 0  ) return "Gm2ge2g5";
        else if ( card.indexOf("GM4GE2G5") >= 0  ) return "Gm4ge2g5";

		else if ( card.indexOf("GMCM") >= 0  ) return "Gmcm";
        else if ( card.indexOf("GMCR10GL") >= 0  ) return  "Gmcr10gl";
		else if ( card.indexOf("GMCR2G5") >= 0  ) return "Gmcr2g5";
		else if ( card.indexOf("GMCR35") >= 0  ) return "Gmcr35";
         else if ( card.indexOf("GMCRF10GL") >= 0  ) return "Gmcrf10gl";
		
		else if ( card.indexOf("GMDE") >= 0  ) 	return "Gmde";
        else if ( card.indexOf("GMDM10") >= 0  ) return "Gmdm10";
		else if ( card.indexOf("GMDPM") >= 0  ) return "Gmdpm";
			
		else if ( card.indexOf("GME") >= 0  ) return "Gme";
        else if ( card.indexOf("GME1C") >= 0  ) return  "Gme1c";
        else if ( card.indexOf("GMEI") >= 0  ) return "Gmei";
		
		else if ( card.indexOf("GMFC2G5") >= 0  ) return "Gmfc2g5";
		else if ( card.indexOf("GMFE") >= 0  ) return "Gmfe";
		
		else if ( card.indexOf("GMI") >= 0  ) return "Gmi";
        else if ( card.indexOf("GMLEI") >= 0  ) return "Gmlei";
		
		else if ( card.indexOf("GMMR4") >= 0  ) return "Gmmr4";
		else if ( card.indexOf("GMOA") >= 0  ) return "Gmoa";   
        else if ( card.indexOf("GMOX") >= 0  ) return "Gmox";
		else if ( card.indexOf("GM0X10G") >= 0  ) return "Gmox10g";
        else if ( card.indexOf("GMOX2G5") >= 0  ) return "Gmox2g5";

        else if ( card.indexOf("GMSMX10G") >= 0  ) return "Gmsmx10g";
		else if ( card.indexOf("GMSMX2G5") >= 0  ) return  "Gmsmx2g5";
        
		else if ( card.indexOf("GMTM") >= 0  ) return "Gmtm";
		else if ( card.indexOf("GMTM2") >= 0  ) return "Gmtm2";
		else if ( card.indexOf("GMWD") >= 0  ) return "Gmwd";
		else if ( card.indexOf("MGR") >= 0  ) return "GnMgntEh";
		else if ( card.indexOf("MGNT") >= 0  ) return "GnMgntEh";

        else if ( card.indexOf("OC192") >= 0  ) return "Oc192";
		else if ( card.indexOf("GMOSC") >= 0  ) return "Gmosc";
        else if ( card.indexOf("GMOSC100") >= 0) return "Gmosc100";
        else if ( card.indexOf("SCF") >= 0)  return "Scf"; 
        else if ( card.indexOf("GMMD") >= 0) return "Gmmd";
        
        else if ( card.indexOf("GMVGA") >= 0) return "Gmvga";
        else if ( card.indexOf("GMVOA40") >= 0) return "Gmvoa40";
        else if ( card.indexOf("GMROADM") >= 0) return "Gmroadm";
        else if ( card.indexOf("GMEI80") >= 0) return "Gmei80";
		
		else return "UnknownToTypeUtils"; 
	}//getGM6400CardTypeAsString

}//end of TypeUtils
