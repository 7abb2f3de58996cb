/*
 * Base for links between two ports: the near port is the source and the far port the destination,
 * and both are stored as the ports' tgo objects. The getters map a stored tgo object back to its
 * base object and return that object's port delegate.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;

public abstract class CZFWPortLink extends CZFWLinkGDelegate
{
   public void setNearPort(CZFWPortGDelegate port)
   {
      setSource(port.getTgoObject());
   }

   public CZFWPortGDelegate getNearPort()
   {
      // The cast requires the base object behind the stored end to be a CZFWPhysical, otherwise it
      // throws ClassCastException.
      return ((CZFWPhysical)CZFWGDelegate.getBaseObject(getSource())).getGDelegate();
   }

   public void setFarPort(CZFWPortGDelegate port)
   {
      setDestination(port.getTgoObject());
   }

   public CZFWPortGDelegate getFarPort()
   {
      return ((CZFWPhysical)CZFWGDelegate.getBaseObject(getDestination())).getGDelegate();
   }
}
