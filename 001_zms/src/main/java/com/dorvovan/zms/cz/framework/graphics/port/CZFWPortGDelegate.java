/*
 * Base for port delegates. Each one wraps a TGO network element whose type comes from the given
 * port descriptor, and also holds the port's number, its drawing location and whether it sits on
 * the card's front face. The port subclasses in this package only pick the descriptor, and
 * getTgoObject exposes the same element.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;

import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

import java.awt.Point;

abstract public class CZFWPortGDelegate extends CZFWGDelegate
{
    protected IltNetworkElement tgoPort;
    private IlvPoint location;
    /**
     * Stays zero until setNumber is called.
     */
    private int number;
    private boolean residesOnCardFrontFace;
    
    /**
     * createTgoPort is overridable and runs inside this constructor, so an override would see
     * subclass fields not yet set. The usage state is set to Active only after the element exists.
     */
    public CZFWPortGDelegate( CZFWPortGDescriptor portGDescriptor )
    {
        tgoPort = createTgoPort(portGDescriptor.getPortType());
        tgoPort.setState(IltOSI.State.Usage.Active);
    }
    
    public IltNetworkElement getTgoPort()
    {
        return tgoPort;
    }
    
    public void setNumber( int number )
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }
    
    /**
     * Copies the integer coordinates into a new IlvPoint. getLocation returns null until this is
     * called, and a null point throws NullPointerException.
     */
    public void setLocation( Point point )
    {
        location = new IlvPoint( point.x, point.y );
    }
    
    public IlvPoint getLocation()
    {
        return location;
    }
    
    public IltObject getTgoObject() 
    {
        return getTgoPort();
    }
    
    public void setResidesOnCardFrontFace( boolean onFront )
    {
        residesOnCardFrontFace = onFront;
    }
   
    public boolean residesOnCardFrontFace()
    {
        return residesOnCardFrontFace;
    }
    
    /**
     * Gives the element an empty name and a fresh default OSI state from createTgoPortState, which
     * subclasses may override.
     */
    protected IltNetworkElement createTgoPort(IltNetworkElement.Type portType) 
    {
        return new IltNetworkElement("", portType, createTgoPortState());
    }

    protected IltOSIObjectState createTgoPortState() 
    {
        return new IltOSIObjectState();
    }

    
}
