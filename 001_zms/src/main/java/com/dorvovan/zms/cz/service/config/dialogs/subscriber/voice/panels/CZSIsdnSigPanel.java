package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnSigEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;

import java.util.ArrayList;
import java.util.Hashtable;

public class CZSIsdnSigPanel extends CZSEndpointPanel {

   private static final String PANEL_NAME_KEY = "IsdnSig_Endpoint";

   private CZFWBaseDevice device;
   private static Hashtable APPLICABILITY;



   /**
    * ctor
    *
    * @param operation (ENTITY_ADD or ENTITY_MODIFY)
    * @param container the enclosing panel container
    */
   public CZSIsdnSigPanel(int operation, CZFWPanelContainer container,
                          CZFWBaseDevice device) {
      // getApplicability is static so it can be called in the super constructor argument before
      // the instance exists.
      super(operation, container, PANEL_NAME_KEY,
            getApplicability(), "SubVoiceIsdnSigEndPoint Def");
      this.device = device;

      // Called here rather than by the base class; it must run once so the sigIndex attribute is
      // not added twice.
      addAttributes();
   }

   /**
    * addPanelComponents
    * <PRE>in method: protected void addPanelComponents()</PRE>
    */
   protected void addPanelComponents() {
      // not implemented
   }

   /**
    * computeEndpointNumber
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected int computeEndpointNumber()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnSigPanel</PRE>
    */
   protected int computeEndpointNumber() {
      // Only endpoint type 15 maps to endpoint number 1; every other type maps to 0.
      return (15 == getEndpointType() ?
                  1 : 0);
   }

   /**
    * getEndpointObjectType
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected String getEndpointObjectType()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnSigPanel</PRE>
    */
   protected String getEndpointObjectType() {
      return "SubVoiceIsdnSig_EndPoint";
   }

   /**
    * createTestData
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected BaseData createTestData()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnSigPanel</PRE>
    */
   protected BaseData createTestData() {
      CSSubVoiceIsdnSigEndPointData d = new CSSubVoiceIsdnSigEndPointData();
      // Test data uses the endpoint's default values with no fields set.
      return d;
   }

   /**
    * createTemplateData
    * <PRE>Overrides: class CZSEndpointPanel</PRE>
    * <PRE>in method: protected CSTemplateData createTemplateData()</PRE>
    * <PRE>defined in CoreDorvovan Class CZSIsdnSigPanel</PRE>
    */
   protected CSTemplateData createTemplateData() {
      // not implemented
      return null;
   }


   protected void addAttributes() {
      // Numeric field that accepts up to 10 characters for the signalling index.
      CZFWTextField tf = new CZFWNumericTextField(10);
      CZFWTextAttribute ta =
         new CZFWTextAttribute(new ZString("sigIndex"), tf,
                               getPanelName(), getString("SigIdx"),
                               1);
      addAttribute(ta);

      // Marks the attribute set complete; it must follow the last addAttribute call.
      addingComplete();
   }

   protected CZFWPanelContainer getContainer() {
      return super.getContainer();
   }

   protected String getDisplayString(String str) {
      return super.getDisplayString(str);
   }

   private static Hashtable getApplicability()
   {
     // Lazy init without locking, shared by every ISDN signalling panel.
     if (null == APPLICABILITY)
     {
        CSSubVoiceIsdnSigEndPointData d = new CSSubVoiceIsdnSigEndPointData();
      d.createAllAttributes();
      APPLICABILITY = d.makeAttrList();
     }
     return APPLICABILITY;
   }


   /**
    * Method that should be implemented by children
    * to return a list of resource files that it needs to
    * load on top of the 'core' resources file that is
    * loaded at the base level.
    * @return the Arraylist of resource files to load
    */
   protected ArrayList getAdditionalResBundles()
   {
      // Adds the voIP properties bundle from the resource path on top of the core resources, so
      // keys such as SigIdx come from there.
      ArrayList list = new ArrayList(1);
      list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));
      return list;
   }
}
