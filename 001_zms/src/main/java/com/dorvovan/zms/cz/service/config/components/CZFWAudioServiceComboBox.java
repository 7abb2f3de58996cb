/*
 * Builds the choices for an audio-service combo box by mapping integer codes to localized labels.
 * Codes 1 and 2 are always offered, 3 is added unless the card software is below 1.8, and 4 is
 * added only for ISDN application ids on 1.9 or later. A null version or null endpoint data skips
 * these checks, so all four codes are shown.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWAudioServiceComboBox extends CZFWComboBox
{

    public CZFWAudioServiceComboBox(String version, CSAal2VclAtmEndPointData pvcData)
    {
        // getItems must be static because an instance method cannot be called before the
        // superclass constructor runs.
        super(getItems(version, pvcData));
    }
    
    private static CZFWHashtable getItems(String version, CSAal2VclAtmEndPointData pvcData)
    {
        CZFWHashtable types = new CZFWHashtable();
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "Enabled"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "Disabled"));
        // EnableEchoCancelOff is available for v1_8 and higher
        if (pvcData == null || version == null || !CZFWVersion.isCardSwVersion_LessThan_1_8(version))
        {
            // For example, a non-null endpoint on a 1.7 card skips this, leaving only codes 1 and
            // 2.
            types.put(new Integer(3), CZRResBundle.getString("properties.application", "EnableEchoCancelOff"));
        }
        // EnableDynamic is available for ISDN on v1_9 and higher
        if(pvcData == null || version == null || (isForISDN(pvcData) && !CZFWVersion.isCardSwVersion_LessThan_1_9(version)))
        {
            // For example, application id 13 on a 1.9 card adds code 4, while id 5 never does,
            // whatever the version.
            types.put(new Integer(4), CZRResBundle.getString("properties.application", "EnableDynamic"));        
        }
        return types;
    }
    
    public static boolean isForISDN(CSAal2VclAtmEndPointData pvcData) {
    	boolean ret = false;

    	if(pvcData == null) {
    		// Null data counts as ISDN, which keeps it in line with getItems showing every option
    		// when data is null.
    		return true;
    	}
    	
    	ZInteger atmVccAal2AppId = pvcData.getAtmVccAal2AppId();
    	
    	if(atmVccAal2AppId != null) {
    		// application ids 13 and 14 are the ISDN ones
    		if((atmVccAal2AppId.getCurrentValue() == 13) || (atmVccAal2AppId.getCurrentValue() == 14)) {
    			ret = true;
    		}
    	}
    	
    	// The result stays false when the id is missing or has any value other than 13 or 14.
    	return ret;
    }
    
    
    public static String getTypeValue(CSAal2VclAtmEndPointData pvcData)
    {
    	// There is no null check on pvcData here, so a null argument throws a
    	// NullPointerException.
    	ZInteger audioService = pvcData.getAudioService();
    	
    	if(audioService == null) {
    		// Null means no audio-service value is set, and callers get null rather than a string.
    		return null;
    	}
    	
        return audioService.getCurrentValueAsString();
    }

}
