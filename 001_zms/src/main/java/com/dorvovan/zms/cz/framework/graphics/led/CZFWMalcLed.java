/*
 * LED delegate that adds a level-driven turnOn overload, colouring the LED by fault severity. The
 * inherited turnOn and turnOff still use the stored on and off colours.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.tgo.model.IltObject;

public class CZFWMalcLed extends CZFWLedGDelegate {

    public CZFWMalcLed(int number, CZFWLedGDescriptor ledGDescriptor) {
        super(number, ledGDescriptor);
    }
    
    public void turnOn(int level){
    	IlpContext context = IlpSystem.GetDefaultContext();
    	IlpStyleManager mgr = context.getStyleManager();
    	// The style is looked up again from the default context because the parent's style field
    	// is private.
    	IlpStyle style = mgr.getStyle(tgoLed);
    	
    	// LED colour follows the alarm level
    	switch(level){
    	case 4:
    		((IlpAbstractStyle)style).setColor(IltObject.ForegroundColor, CZFSFault.MINOR_COLOR);
    		break;
    	case 5:
    		((IlpAbstractStyle)style).setColor(IltObject.ForegroundColor, CZFSFault.MAJOR_COLOR);
    		break;
    	case 6:
    		((IlpAbstractStyle)style).setColor(IltObject.ForegroundColor, CZFSFault.CRITICAL_COLOR);
    		break;
    	// Any other level, such as 3 or 7, lights the LED yellow instead of a severity colour.
    	default:
    		((IlpAbstractStyle)style).setColor(IltObject.ForegroundColor, yellow);
    		break;
    	}    	
    	
    }

}
