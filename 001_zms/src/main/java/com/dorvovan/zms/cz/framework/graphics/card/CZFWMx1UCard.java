/*
 * Builds the graphics delegate for a 1U card from a device subtype string. The public factory
 * tests the subtype against a fixed sequence of TypeUtils predicates and passes the first match to
 * a private helper. That helper wraps the matching descriptor's shared instance in a new
 * CZFWMx1UCard. Each call therefore yields a fresh delegate, but every delegate of one subtype
 * points at the same descriptor object. A subtype that no predicate accepts yields null.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.common.utils.TypeUtils;

public class CZFWMx1UCard extends CZFWStandAloneCardGDelegate
{
  /**
   * Private, so outside code must go through createCardGDelegate, which always passes one of the
   * descriptor singletons below.
   */
  private CZFWMx1UCard(CZFWBaseCardGDescriptor descriptor)
  {
    super(descriptor);
  }
  
  /**
   * Returns the delegate for the first branch whose predicate accepts devSubType, or null when
   * none does, so callers must handle a null result. Only the order of the branches settles a
   * subtype that would pass two tests: the earlier branch wins.
   */
  public static CZFWMx1UCard createCardGDelegate(String devSubType)
  {
    CZFWMx1UCard card = null;
    
    if(TypeUtils.isMx160(devSubType))
    {
      card = createMx1U160CardGDelegate();
    }
    else if(TypeUtils.isMx161(devSubType))
    {
      card = createMx1U161CardGDelegate();
    }
    else if(TypeUtils.isMx162(devSubType))
    {
      card = createMx1U162CardGDelegate();
    }
    else if(TypeUtils.isMx260(devSubType))
    {
      card = createMx1U260CardGDelegate();
    }
    else if(TypeUtils.isMx261(devSubType))
    {
    	card = createMx1U261CardGDelegate();
    }
    else if(TypeUtils.isMx262(devSubType))
    {
    	card = createMx1U262CardGDelegate();
    }
    else if (TypeUtils.isMx180(devSubType))
    {
    	card = createMx1U180CardGDelegate();
    }
    else if (TypeUtils.isMx280(devSubType))
    {
    	card = createMx1U280CardGDelegate();
    }
    else if (TypeUtils.isMx194(devSubType))
    {
    	card = createMx1U194CardGDelegate();
    }
    else if (TypeUtils.isMx19410g(devSubType))
    {
    	card = createMx1U19410gCardGDelegate();
    }
    else if (TypeUtils.isMx19410gTop(devSubType))
    {
    	card = createMx1U19410gTopCardGDelegate();
    }
    else if (TypeUtils.isMx194Top(devSubType))
    {
    	card = createMx1U194TopCardGDelegate();
    }
    else if (TypeUtils.isMx198(devSubType))
    {
    	card = createMx1U198CardGDelegate();
    }
    else if (TypeUtils.isMx19810g(devSubType))
    {
    	card = createMx1U19810gCardGDelegate();
    }
    else if (TypeUtils.isMx19810gTop(devSubType))
    {
    	card = createMx1U19810gTopCardGDelegate();
    }
    else if (TypeUtils.isMx198Top(devSubType))
    {
    	card = createMx1U198TopCardGDelegate();
    }
    else if (TypeUtils.isMxp(devSubType))
    {
      card = createMx1uFamilyCardGDelegate();
    }
    
    return card;

  }

  /**
   * Each helper below differs only in the descriptor singleton it wraps. Supporting a new subtype
   * takes a descriptor class, a helper here and a branch above.
   */
  private static CZFWMx1UCard createMx1U160CardGDelegate()
  {
    return new CZFWMx1UCard(CZFWMx1U160CardGDescriptor.instance());
  }
  private static CZFWMx1UCard createMx1U161CardGDelegate()
  {
      return new CZFWMx1UCard(CZFWMx1U161CardGDescriptor.instance());
  }
  private static CZFWMx1UCard createMx1U162CardGDelegate()
  {
    return new CZFWMx1UCard(CZFWMx1U162CardGDescriptor.instance());
  }
  private static CZFWMx1UCard createMx1U260CardGDelegate()
  {
    return new CZFWMx1UCard(CZFWMx1U260CardGDescriptor.instance());
  }
  private static CZFWMx1UCard createMx1U261CardGDelegate()
  {
    return new CZFWMx1UCard(CZFWMx1U261CardGDescriptor.instance());
  }
  private static CZFWMx1UCard createMx1U262CardGDelegate()
  {
    return new CZFWMx1UCard(CZFWMx1U262CardGDescriptor.instance());
  }
 
  private static CZFWMx1UCard createMx1U180CardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U180CardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U280CardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U280CardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U194CardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U194CardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U19410gCardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U19410gCardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U19410gTopCardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U19410gTopCardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U194TopCardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U194TopCardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U198CardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U198CardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U19810gCardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U19810gCardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U19810gTopCardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U19810gTopCardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1U198TopCardGDelegate()
  {
	return new CZFWMx1UCard(CZFWMx1U198TopCardGDescriptor.instance());
  }
  
  private static CZFWMx1UCard createMx1uFamilyCardGDelegate()
  {
    return new CZFWMx1UCard(CZFWMx1uFamilyCardGDescriptor.instance());
  }
}
