package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Dialog whose center lays out a left pane and a right pane in a row, with a fixed width and
 * height from getPanelWidth and getPanelHeight.
 */
public abstract class CZSSideBySidePanelDialog extends CZFWBaseDialog {

   public CZSSideBySidePanelDialog(CZFWContext context, JFrame parent, String resBundlePath,
           String resBundleName, int dialogType) {
      super( context, parent, resBundlePath, resBundleName, dialogType, DEFAULT_PREFERENCES);
   }

   public CZSSideBySidePanelDialog(CZFWContext context, JFrame parent, String resBundlePath,
           String resBundleName, int dialogType, BasePreferences preferences ) {
      super( context, parent, resBundlePath, resBundleName, dialogType, preferences);
   }

   public JComponent createCenterComponent() {
      JComponent centerComponent;
      centerComponent = createConfigComponent();
      return centerComponent;
   }
   

   protected JComponent createConfigComponent() {
      JPanel centerPane;
      
      centerPane = new JPanel();
      centerPane.setLayout(new BoxLayout(centerPane, BoxLayout.X_AXIS));
      // add a 10 pixel border on all sides of the center pane
      centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10 ));
      
      // now filled in by subclasses
      centerPane.add( createLeftSidePane() );
      centerPane.add( createRightSidePane() );
     
      // Minimum height 0 keeps the width fixed while letting the pane shrink vertically; preferred
      // size is 575 by 230 by default.
      centerPane.setMinimumSize(  new Dimension( getPanelWidth(), 0 

         )
      );
      centerPane.setPreferredSize( new Dimension( getPanelWidth(), getPanelHeight() 

        ) 
      );

      return centerPane;
   }

   /**
    * Creates the panel that goes on the left side of the dialog.  Subclass
    * will provide the implementation for this based on the settings that are 
    * available for the type.
    * 
    * @return the component that goes on the left side of the dialog
    */
   protected abstract JComponent createLeftSidePane();

   
   /**
    * Creates the panel that goes on the right side of the dialog.  Subclass
    * will provide the implementation for this based on the settings that are 
    * available for the type.
    * 
    * @return the component that goes on the right side of the dialog
    */
   protected abstract JComponent createRightSidePane();


   protected int getPanelWidth() {
      return 575;
   }

   protected int getPanelHeight() {
      return 230;
   }

   /**
    * Default preferences used by the shorter constructor.
    */
   protected final static BasePreferences DEFAULT_PREFERENCES = new BasePreferences(false, true, false);

}
