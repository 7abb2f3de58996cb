package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;

import java.awt.Point;

/** Base class representing a card.
 */

public abstract class CZFWBaseCardGDelegate extends CZFWGDelegate
{
  /** Constructor */
  public CZFWBaseCardGDelegate(CZFWBaseCardGDescriptor cardGD)
  {
    // The descriptor must be set before init(), which reads port locations from it.
    cardGDescriptor = cardGD;
    // Runs from the constructor, so a subclass override of init() runs before that subclass's own
    // fields are initialised.
    init();
  }
  
  
  /** Default constructor. Creates a card g descriptor */
  public CZFWBaseCardGDelegate()
  {
    // createCardGDescriptor() is called from the constructor, so an override must not rely on
    // subclass fields; the default returns null, and init() then fails on the null descriptor.
    cardGDescriptor = createCardGDescriptor();
    init();    
  }
  
  
  /**
   * Caches the descriptor's port locations; if the descriptor is replaced later, this cache is not
   * refreshed.
   */
  protected void init()
  {
    //Cache a ptr to the port locations for easy access (saves an extra method call).
    portLocations = cardGDescriptor.getPortLocations();
  }
  
  
  /** returns the front face background image parameters */
  public CZFWBgImageParameters getFrontBgImageParameters()
  {
    return getCardGDescriptor().getFrontBgImageParams();
  }
  
 
  /** returns the back face background image parameters */
  public CZFWBgImageParameters getBackBgImageParameters()
  {
    return getCardGDescriptor().getBackBgImageParams();
  }
  
  
  /** Set the type of card */
  public void setType(String t)
  {
    type = t;
  }
  
  
  /** Get the type of card */
  public String getType()
  {
    return type;
  }  
  
  
  /** Return true if the card type is the specified type.
   * @param t The card type.
   * @return true if some properties about this card match the requested
   *  card type.
   */
  public boolean isTypeOf(String t)
  {
    // A card with no type set matches nothing, not even a null argument.
    if (getType() == null) 
      return false;
    return getType().equals(t);
  }
  
  
  /** Return the location of the port using port id as key
   *@param pId The id of the port
   *@return A point representing the location of the port
   */
  public Point getPortLocation(int pId)
  {
    // Port ids with no stored location fall back to the origin rather than returning null.
    Point pt = portLocations.get(pId);
    if (pt == null)
      pt = new Point(0,0);
    return pt;
  }
  
  
  
  /** Returns true if the ports reside on the front face */
  public boolean portsResideOnFrontFace()
  {
    return portLocations.onFrontFace();
  }
  
  
  /**Returns the associated CZFWBaseCardGDescriptor */
  public CZFWBaseCardGDescriptor getCardGDescriptor()
  {
    return cardGDescriptor;
  }
  
  
  /** Creates the card g descriptor; returns null by default */
  public CZFWBaseCardGDescriptor createCardGDescriptor()
  {
    // Subclasses using the no-arg constructor must override this to return a non-null descriptor.
    return null;
  }
  
  
//Data items  
  private String                  type;
  /**
   * Copied from the descriptor in init(); all port lookups go through this cached copy.
   */
  private CZFWBaseCardGDescriptor.CZFWPortLocations portLocations;
  private CZFWBaseCardGDescriptor cardGDescriptor;
}
