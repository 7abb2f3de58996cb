package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.led.CZFWMalcLed;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Base for MALC-style chassis views: front and back selections are kept apart, and LED colours can
 * be customised.
 */
public abstract class CZMMalcChassisView extends  CZMChassisView {

	//don't mimic selections between front and back panels
    protected boolean mimicFrontBackSelections() {
        return false;
    }
    
    //front/back selections are not inverted
    protected boolean invertFrontBackSelections() {
        return false;
    }
    
    public void turnOnLed(int number) {
    	// A missing, empty or "###" property counts as "false".
    	String ledProp=CZRResBundle.getString("com.dorvovan.zms.", "properties.NetHorizhon","Customize_Led_Colors");
    	
    	if( ledProp == null || ledProp.equals("###") || ledProp.equals("")) {
    		ledProp="false";
    	}
    	
    	//generic led handling unless customized colors are enabled for leds above 3
    	if( ledProp.equals("false") || number <= 3) { 
    		// LEDs 1 to 3 always use generic handling; higher numbers use device colours only when
    		// the property is exactly "true"-like, not "false".
    		super.turnOnLed(number);
    	}  else { //Specific leds on
    		//front panel
    		if(getFrontPanel() instanceof CZMFrontPanelView){
    			((CZFWMalcLed)((CZMFrontPanelView)getFrontPanel()).getLed(number)).turnOn(number);
    		}
    	}		
    }

}
