/*
 * A horizontal box holding a bottom-placed tab pane with a front and a back card-face view, and
 * acting as one CZMViewable for both. Activation, closing, clearing, popup menus and listener
 * registration are forwarded to both faces. Port selection and port drawing go to the single face
 * chosen by residesOnCardFrontFace. The image setters enable or disable the matching tab, and a
 * null image leaves that face untouched. The LED and polling hooks do nothing here
 * (getPollingAttrs returns null) and can be overridden. LED switching reaches only the front face.
 */
package com.dorvovan.zms.cz.map.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMPopupMenuProvider;
import com.dorvovan.zms.cz.map.view.CZMViewFeedbackListener;
import com.dorvovan.zms.cz.map.view.CZMViewSelectionListener;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Component;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTabbedPane;

public class CZMCardView extends Box implements CZMViewable
{
   public CZMCardView()
   {
      // X_AXIS lays out the box's children side by side; the tab pane is its only child.
      super(BoxLayout.X_AXIS);

      // Field initializers run before the constructor body, so tabs already exists at this point.
      add(tabs);
      // createFaceView is overridable and runs inside this constructor, so an override executes
      // before any of the subclass's own field initializers.
      frontFace = createFaceView();
      backFace = createFaceView();

      // The front tab is added first and gets index 0, and the back tab gets index 1;
      // CZMCardViewController.update relies on these two indexes.
      tabs.addTab(FRONT, null, frontFace, FRONT_TIP);
      tabs.addTab(BACK, null, backFace, BACK_TIP);
   }


   public void addLeds()
   {
   }


   /**
    * The base view polls no attributes and returns null.
    */
   public Vector getPollingAttrs(CZFWBaseObject obj)
   {
      return null;
   }


   public void processLeds(BaseData psData)
   {
   }


   /**
    * Only the front face is consulted, so LEDs on the back face cannot be switched through this
    * method or turnOffLed.
    */
   public void turnOnLed(int number)
   {
      if (getFrontFace() instanceof CZMCardFaceView && 
         getFrontFace() != null)
      {
         getFrontFace().getLed(number).turnOn();
      }
   }


   public void turnOffLed(int number)
   {
      if (getFrontFace() instanceof CZMCardFaceView && 
         getFrontFace() != null)
      {
         getFrontFace().getLed(number).turnOff();
      }
   }


   public void setActive(boolean active)
   {
      ((CZMAbstractView)getFrontFace()).setActive(active);
      ((CZMAbstractView)getBackFace()).setActive(active);
   }


   public void close()
   {
      ((CZMAbstractView)getFrontFace()).close();
      ((CZMAbstractView)getBackFace()).close();      
   }


   public void select(CZFWGDelegate object, boolean select)
   {
      // Delegates that are not ports are ignored; a port is selected only on the face it resides
      // on.
      if (object instanceof CZFWPortGDelegate)
      {
         ((CZMAbstractView)getFace(
            (CZFWPortGDelegate)(object))).select(object, select);
      }
   }


   public CZMAbstractController createController()
   {
      return new CZMCardViewController(this);
   }


   public void clearAll()
   {
      ((CZMAbstractView)getFrontFace()).clearAll();
      ((CZMAbstractView)getBackFace()).clearAll();
   }


   public CZMViewType getType()
   {
      return TYPE;
   }


   public Component getComponent()
   {
      return this;
   }


   public void setPopupMenuProvider(CZMPopupMenuProvider pmp)
   {
      ((CZMAbstractView)getFrontFace()).setPopupMenuProvider(pmp);
      ((CZMAbstractView)getBackFace()).setPopupMenuProvider(pmp);
   }


   public void addViewSelectionListener(CZMViewSelectionListener l)
   {
      ((CZMAbstractView)getFrontFace()).addViewSelectionListener(l);
      ((CZMAbstractView)getBackFace()).addViewSelectionListener(l);
   }


   public void removeViewSelectionListener(CZMViewSelectionListener l)
   {
      ((CZMAbstractView)getFrontFace()).removeViewSelectionListener(l);
      ((CZMAbstractView)getBackFace()).removeViewSelectionListener(l);
   }


   public void setFeedbackListener(CZMViewFeedbackListener l)
   {
      ((CZMAbstractView)getFrontFace()).setFeedbackListener(l);
      ((CZMAbstractView)getBackFace()).setFeedbackListener(l);
   }


   public void add(CZFWPortGDelegate port)
   {
      // The port is drawn on the front face when residesOnCardFrontFace is true, and on the back
      // face otherwise.
      getFace(port).add(port);
   }


   public void setFrontImage(CZFWBgImageParameters imageParams)
   {
      // A null image disables the front tab and returns early, so the face keeps whatever it drew
      // before. A non-null image re-enables the tab and redraws the face.
      setTabEnabled(FRONT, imageParams != null);

      if (imageParams == null)
      {
         return;
      }

      getFrontFace().setImage(imageParams);
   }


   public void setBackImage(CZFWBgImageParameters imageParams)
   {
      // Same rule as the front: the back tab is enabled only when an image is given.
      setTabEnabled(BACK, imageParams != null);

      if (imageParams == null)
      {
         return;
      }

      getBackFace().setImage(imageParams);
   }


   public JTabbedPane getTabbedPane()
   {
      return tabs;
   }


   // PROTECTEDS
   // **********

   protected CZMCardFaceView getFrontFace()
   {
      return frontFace;
   }


   protected CZMCardFaceView getBackFace()
   {
      return backFace;
   }


   protected CZMCardFaceView createFaceView()
   {
      return new CZMCardFaceView();
   }


   protected CZMCardFaceView getFace(CZFWPortGDelegate port)
   {
      // Example: a port reporting residesOnCardFrontFace true goes to the front face; every other
      // port goes to the back face.
      return (port.residesOnCardFrontFace() ? getFrontFace() : getBackFace());
   }


   // PRIVATES
   // ********

   private void setTabEnabled(String tab, boolean enabled)
   {
      // indexOfTab matches by title, so the title must be one of the two added tabs. An unmatched
      // title yields -1, which setEnabledAt rejects.
      tabs.setEnabledAt(tabs.indexOfTab(tab), enabled);
   }


   // CONSTANTS
   // *********

   public static final CZMViewType TYPE = new CZMViewType("card");
   /**
    * Tab titles and tooltips are read once, when the class loads, from the "properties.framework"
    * bundle.
    */
   private static final String FRONT = CZRResBundle.
      getString ("properties.framework", "Front");
   private static final String FRONT_TIP = CZRResBundle.getString(
      "properties.framework", "View_Front");
   private static final String BACK = CZRResBundle.getString(
      "properties.framework", "Back");
   private static final String BACK_TIP = CZRResBundle.getString(
      "properties.framework", "View_Back");


   // MEMBERS
   // *******

   private JTabbedPane tabs = new JTabbedPane(JTabbedPane.BOTTOM);
   private CZMCardFaceView frontFace;
   private CZMCardFaceView backFace;
}
