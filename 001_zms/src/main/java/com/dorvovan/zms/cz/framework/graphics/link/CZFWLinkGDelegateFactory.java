/*
 * Singleton factory that wraps two tgo objects in a link delegate and binds that delegate to a new
 * map-link model object. The map link data's type value decides the delegate class. The delegate
 * and the model object are cross-referenced before the delegate is returned.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cz.framework.model.CZFWMapLink;
import com.dorvovan.zms.cz.framework.model.CZFWMapLinkContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;

import ilog.tgo.model.IltObject;

public class CZFWLinkGDelegateFactory
{
   public static CZFWLinkGDelegateFactory instance()
   {
      return instance;
   }

   /**
    * This method creates an instance of CZFWLinkGDelegate given
    * two graphical objects of arbitrary type that need to be linked
    * together.
    */
   public CZFWLinkGDelegate create(IltObject fromTgoObject, IltObject toTgoObject, CSMapLinkData mapLinkData)
   {
      CZFWLinkGDelegate gd;
      // Each call builds a new map-link model with its own new container and root.
      CZFWMapLink mapLink = new CZFWMapLink(mapLinkData, new CZFWMapLinkContainer(new CZFWRoot()));

      switch (mapLinkData.getLinkType().getCurrentValue())
      {
         // Value 1 gives a physical link and value 2 a logical one; both set the destination even
         // when toTgoObject is null.
         case 1:
            gd = new CZFWPhysicalLinkGDelegate(fromTgoObject);
            gd.setDestination(toTgoObject);
            break;
         case 2:
            gd = new CZFWLogicalLinkGDelegate(fromTgoObject);
            gd.setDestination(toTgoObject);
            break;
         default:
            // Any other value gives a default electrical link. If either end is null, neither end
            // is set, so hasBothEndpoints reports false.
            if(fromTgoObject==null || toTgoObject==null)
            {
                gd = new CZFWDefaultLinkGDelegate();//creates an empty link with no source and destination
            }
            else
            {
                gd = new CZFWDefaultLinkGDelegate(fromTgoObject); //accept the default
                gd.setDestination(toTgoObject);
            }
            break;
      }
      // Binding in both directions lets the delegate reach its model object and the model reach
      // its delegate.
      mapLink.setLinkGDelegate(gd);
      gd.setBaseObject(mapLink);
      return gd;
   }

   private CZFWLinkGDelegateFactory()
   {
   }

   /**
    * Created eagerly when the class loads; the private constructor keeps it the only instance.
    */
   private static final CZFWLinkGDelegateFactory instance = new CZFWLinkGDelegateFactory();
}
