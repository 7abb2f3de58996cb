/*
 * Base port record holding a logical id and an interface-type port id, both -1 until set, with
 * sorting defined by compareTo.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class PortInfo implements Serializable, Comparable
{
    static final long serialVersionUID = 5625274262098314803L;

    /**
     * Orders ports by ifTypePortId alone, ignoring lgId. Ports with ids 3 and 7 give -1, and two
     * ports with equal ifTypePortId give 0. A non-PortInfo argument throws ClassCastException, and
     * null throws NullPointerException on the first getter call.
     */
    public int compareTo( Object o ) throws ClassCastException {
        int returnVal = 0 ;
        try {
              PortInfo compareTo = ( PortInfo ) o ;
              if ( getIfTypePortId() == compareTo.getIfTypePortId() ) {
                  returnVal = 0 ;
              } else if ( getIfTypePortId() > compareTo.getIfTypePortId() ) {
                  returnVal = 1 ;
              } else if ( getIfTypePortId() < compareTo.getIfTypePortId() ) {
                  returnVal = -1 ;
              }
        } catch ( ClassCastException e ) {
              throw e ;
        }
        return returnVal ;
    }
    
    public PortInfo()
    {
    }
    public PortInfo(int lgId, int ifTypePortId)
    {
        this.lgId = lgId;
        this.ifTypePortId = ifTypePortId;
    }

    public void setLgId(int lgId)
    {
        this.lgId = lgId;
    }
    public int getLgId()
    {
        return lgId;
    }


    public void setIfTypePortId(int ifTypePortId)
    {
        this.ifTypePortId = ifTypePortId;
    }
    public int getIfTypePortId()
    {
        return ifTypePortId;
    }

    protected int lgId = -1;
    protected int ifTypePortId = -1;
}
