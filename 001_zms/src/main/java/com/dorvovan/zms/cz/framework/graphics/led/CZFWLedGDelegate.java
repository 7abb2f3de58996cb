/*
 * Wraps one TGO LED model object with a number, a screen location and on and off colours. The
 * constructor picks the on colour from the number and creates the LED from the descriptor's type.
 * It then fetches the LED's style once from the default context's style manager. turnOn and
 * turnOff recolour that style's foreground, so they depend on the constructor having run in this
 * order.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.tgo.model.IltLed;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

import java.awt.Color;
import java.awt.Point;

public abstract class CZFWLedGDelegate extends CZFWGDelegate {

    public CZFWLedGDelegate(int number, CZFWLedGDescriptor ledGDescriptor) {
        setNumber(number);
        // Default on colour by position: any number up to 2, including zero or negatives, gives
        // green, and 3 to 6 gives yellow.
        if (number <= 2) onColor = green;
        else if (number <= 6) onColor = yellow;
        else {
        	// Above 6 the on colour equals the off colour, so turnOn shows no change unless
        	// setOnColor is called. offColor is already set here because field initializers run
        	// before the constructor body.
        	onColor = offColor;
        }
        tgoLed = createTgoLed(ledGDescriptor.getLedType());
        
        IlpContext context = IlpSystem.GetDefaultContext();
		IlpStyleManager mgr = context.getStyleManager();
		// The style can only be looked up once tgoLed exists; turnOn and turnOff reuse it rather
		// than looking it up again.
		style = mgr.getStyle(tgoLed);
    }
    
    /**
     * Changes only the colour used by later turnOn calls; an LED that is already lit keeps its
     * current colour.
     */
    public void setOnColor(Color color){
    	onColor = color;
    }
    
    public void turnOn() {
    	((IlpAbstractStyle)style).setColor(IltObject.ForegroundColor, onColor);
    }

    public void turnOff() {
    	((IlpAbstractStyle)style).setColor(IltObject.ForegroundColor, offColor);
    }
    
	public IltLed getTgoLed() {
		return tgoLed;
	}

    public void setNumber(int number) {
        this.number = number;
    }
    public int getNumber() {
        return number;
    }

    /**
     * Copies the coordinates into a new point; location stays null until this is called.
     */
    public void setLocation(Point point) {
        location = new IlvPoint(point.x, point.y);
    }
    public IlvPoint getLocation() {
        return location;
    }

    public IltObject getTgoObject() {
        return getTgoLed();
    }

    /**
     * Overridable factory; the LED is created with an empty name.
     */
    protected IltLed createTgoLed(IltLed.Type type) {
        return new IltLed("", type);
    }

    public static final Color  green = new Color(0, 255, 0);
    public static final Color  yellow = new Color(255, 212, 0);

    protected IltLed tgoLed;

    private IlvPoint location;
    private int      number;
    private IlpStyle style;
    private Color offColor = new Color(50,50,50);
	private Color onColor = green; // default
}
