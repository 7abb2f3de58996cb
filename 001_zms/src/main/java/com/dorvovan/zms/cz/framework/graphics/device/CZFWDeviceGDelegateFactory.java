/*
 * Maps a device type string to a new graphics delegate for a base object. create compares the type
 * against fixed names in order, and for the ZRG and EtherXtend families also reads the device
 * subtype from the object's data; any unmatched name gives a CZFWUnknownDevice. The chosen
 * delegate is always tied to the base object before return, and one shared factory is reached
 * through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

public class CZFWDeviceGDelegateFactory {
	
	/**
	 * Returns the single factory created at class initialization; the factory keeps no state of
	 * its own, so one object serves all callers.
	 */
	public static CZFWDeviceGDelegateFactory instance() {
		return instance;
	}
	
	/**
	 * Builds a fresh delegate on every call, never null; type must be non-null since type.equals
	 * is called on it, and matching is exact and case-sensitive.
	 */
	public CZFWDeviceGDelegate create(CZFWBaseObject baseObject, String type) {
		
		CZFWDeviceGDelegate gd;
		// Branches are tested in sequence until one matches; the first match wins.
		if (type.equals("BAN_Device")) {
			gd = new CZFWBanDevice();
		} else if (type.equals("MALC19_Device")) {
			gd = new CZFWMalc19Device();
		} else if (type.equals("MALC23_Device")) {
			gd = new CZFWMalc23Device();
		} else if (type.equals("MALC319_Device")) {
			gd = new CZFWMalc319Device();
		} else if (type.equals("Mx19_Device")) {
			gd = new CZFWMalcMx19Device();
		} else if (type.equals("Mx23_Device")) {
			gd = new CZFWMalcMx23Device();
		} else if (type.equals("Mx3U_Device")) {
			gd = new CZFWMalcMx3UDevice();
		} else if (type.equals("Raptor723_Device")) {
			gd = new CZFWRaptor723Device();
		} else if (type.equals("Raptor719_Device")) {
			gd = new CZFWRaptor719Device();
		} else if (type.equals("Raptor319_Device")) {
			gd = new CZFWRaptor319Device();
		} else if (type.equals("Raptor100_Device") || type.equals("MalcRaptorXP_Device")) {
			gd = new CZFWRaptor100Device();
		} else if (type.equals("Mx1u160_Device")) {
			gd = new CZFWMx160Device();
		} else if (type.equals("Mx1u161_Device")) {
			gd = new CZFWMx161Device();
		} else if (type.equals("Mx1u162_Device")) {
			gd = new CZFWMx162Device();
		} else if (type.equals("Mx1u260_Device")) {
			gd = new CZFWMx260Device();
		} else if (type.equals("Mx1u261_Device")) {
            gd = new CZFWMx261Device();
        } else if (type.equals("Mx1u262_Device")) {
            gd = new CZFWMx262Device();
		} else if (type.equals("Mx1u180_Device")) {
            gd = new CZFWMx180Device();
		} else if (type.equals("Mx1u280_Device")) {
            gd = new CZFWMx280Device();
        } else if (type.equals("Mx1u194_Device")) {
            gd = new CZFWMx194Device();
        } else if (type.equals("Mx1u19410g_Device")) {
            gd = new CZFWMx19410gDevice();
        } else if (type.equals("Mx1u19410gTop_Device")) {
            gd = new CZFWMx19410gTopDevice();
        } else if (type.equals("Mx1u194Top_Device")) {
            gd = new CZFWMx194TopDevice();
        } else if (type.equals("Mx1u198_Device")) {
            gd = new CZFWMx198Device();
        } else if (type.equals("Mx1u19810g_Device")) {
            gd = new CZFWMx19810gDevice();
        } else if (type.equals("Mx1u19810gTop_Device")) {
            gd = new CZFWMx19810gTopDevice();
        } else if (type.equals("Mx1u198Top_Device")) {
            gd = new CZFWMx198TopDevice();
		} else if (type.equals("Mxp160_Device")) {
			gd = new CZFWMxp160Device();
		} else if (type.equals("Mxp161_Device")) {
            gd = new CZFWMxp161Device();
		} else if (type.equals("Mxp162_Device")) {
			gd = new CZFWMxp162Device();
		} else if (type.equals("Mxp260_Device")) {
			gd = new CZFWMxp260Device();
		} else if (type.equals("Mxp261_Device")) {
            gd = new CZFWMxp261Device();
		} else if (type.equals("Mxp262_Device")) {
            gd = new CZFWMxp262Device();
		} else if (type.equals("Mxp180_Device")) {
            gd = new CZFWMxp180Device();
		} else if (type.equals("Mxp280_Device")) {
            gd = new CZFWMxp280Device();
		} else if (type.equals("Raptor50_Device")) {
			gd = new CZFWRaptor50Device();
		} else if (type.equals("ZEdgeBH2A_Device")) {
			gd = new CZFWZEdgeBH2ADevice();
		} else if (type.equals("ZEdgeH2A_Device")) {
			gd = new CZFWZEdgeH2ADevice();
		} else if (type.equals("S100AE1_Device")) {
			gd = new CZFWSechtor100AE1Device();
		} else if (type.equals("S100AT1_Device")) {
			gd = new CZFWSechtor100AT1Device();
		} else if (type.equals("ZRG_Device")) {
          // need to select a specific ZRG based on the device subType
		  CSDeviceData device = (CSDeviceData)baseObject.getData();
		  String subType = device.getDeviceSubType().getCurrentValue();
		  // For example, type "ZRG_Device" with subtype "ZRG600odu_Device" yields
		  // CZFWZrg600oduDevice, while a subtype matching none of the listed names falls through
		  // to CZFWUnknownDevice.
		  if (subType.equals("ZRG300_Device")) {
			gd = new CZFWZrg300Device();
		  } else if (subType.equals("ZRG350_Device")) {
			gd = new CZFWZrg350Device();
		  } else if (subType.equals("ZRG500_Device")) {
			gd = new CZFWZrg500Device();
		  } else if (subType.equals("ZRG550_Device")) {
  			gd = new CZFWZrg550Device();
		  } else if (subType.equals("ZRG600idu_Device")) {
  			gd = new CZFWZrg600iduDevice();
		  } else if (subType.equals("ZRG600odu_Device")) {
  			gd = new CZFWZrg600oduDevice();
		  } else if (subType.equals("ZRG700_Device")) {
  			gd = new CZFWZrg700Device();
		  } else if (subType.equals("ZRG750_Device")) {
  			gd = new CZFWZrg750Device();
		  } else if (subType.equals("ZRG800idu_Device")) {
  			gd = new CZFWZrg800iduDevice();
		  } else if (subType.equals("ZRG800odu_Device")) {
  			gd = new CZFWZrg800oduDevice();
		  } else {
			gd = new CZFWUnknownDevice();
		  }
		} else if (type.equals("ZEdge6200_Device")) {
		  gd = new CZFWZEdge6200Device();
		} else if (type.equals("GigaMux_Device")) {
		  gd = new CZFWGigaMuxDevice();
		} else if (type.equals("GM6400_Device")) {
		  gd = new CZFWGM6400Device();
		} else if (type.equals("EtherXtend_Device")) {
		  // need to select a specific EtherXtend based on the device subType
		  CSDeviceData device = (CSDeviceData)baseObject.getData();
		  String subType = device.getDeviceSubType().getCurrentValue();
		  if (subType.equals("EtherXtendGshdsl_Device")) {
		    gd = new CZFWEtherXtendGshdslDevice();
		  } else {
		    gd = new CZFWUnknownDevice();
		  }
		} else {
			// Unmatched type names do not fail; they get the unknown-device delegate.
			gd = new CZFWUnknownDevice();
		} 
	  
		// Every branch reaches this line, so the base object is attached whatever type was chosen;
		// for types other than ZRG and EtherXtend the object is used only here.
		gd.setBaseObject(baseObject);
		return gd;
	}
	
	// internal
	
	private CZFWDeviceGDelegateFactory() {
	} 

	private static final CZFWDeviceGDelegateFactory instance = 
		new CZFWDeviceGDelegateFactory();

}
