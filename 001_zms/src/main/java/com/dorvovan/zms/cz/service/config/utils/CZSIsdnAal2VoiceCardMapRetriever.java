/*
 * Fetches a device's ISDN AAL2 voice card map and checks whether any ISDN card still has a free
 * port. retrieveVoiceCardMap finds the Device handle in parent, gets the map asynchronously,
 * stores it in voiceCardMap and forwards it to the listener. voiceCardsAvailable and
 * getVoiceCardMap read that stored map, so they are meaningful only after the reply has arrived.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IsdnAal2VoiceCardMapHandle;
import com.dorvovan.zms.cs.CsData.CSIsdnAal2VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

public class CZSIsdnAal2VoiceCardMapRetriever {

  private EntityHandle parent;
  private CZFWRequestContainer container;
  private CZFWNotifyListener listener;
  private CSIsdnAal2VoiceCardMapData voiceCardMap;

  public CZSIsdnAal2VoiceCardMapRetriever( EntityHandle parent,
                                           CZFWRequestContainer container,
                                           CZFWNotifyListener listener ) {
    this.parent = parent;
    this.container = container;
    this.listener = listener;
  }

  public CZSIsdnAal2VoiceCardMapRetriever( EntityHandle parent,
                                           CZFWNotifyListener listener ) {
    // Leaves the request container null.
    this( parent, null, listener );
  }

  public void retrieveVoiceCardMap() {
    DeviceHandle devh = ( DeviceHandle ) parent.getHandle( "Device" );

    // When parent has no Device handle, no request is made and the listener is never called.
    if ( devh != null ) {
      CZSGetDelegate getDelegate =
        new CZSGetDelegate( new IsdnAal2VoiceCardMapHandle( devh, devh.getGroup() ) );
      getDelegate.addNotificationListener( new CZFWNotifyListener() {
        @Override
        public void notify( Object obj ) {
          // The reply object is cast straight to the map type and stored before the listener sees
          // it.
          voiceCardMap = ( CSIsdnAal2VoiceCardMapData ) obj;
          if ( listener != null )
            listener.notify( voiceCardMap );
        }
      } );
      getDelegate.setRequestContainer( container );
      getDelegate.get();
    }
  }

  public boolean voiceCardsAvailable() {
    boolean valid = false;

    // Dereferences the stored map, so a reply must have arrived before this is called.
    Vector cards = voiceCardMap.getIsdnCards();
    if ( cards.size() != 0 ) {
      // check whether any ISDN card still has a port available
      for ( int i = 0; i < cards.size(); i++ ) {
        VoiceCardInfo cardInfo = ( VoiceCardInfo ) cards.get( i );
        // Stops at the first card with a free port.
        if ( cardInfo.getPortAvailable() ) {
          valid = true;
          break;
        }
      }
      // The two error dialogs tell apart cards that are all busy and no ISDN cards at all; false
      // is returned in both cases.
      if ( !valid )
        CZFWOptionDialog
          .showSimpleError(
            CZSConfigService.instance().getFrame(),
            "There are ISDN cards on this device, however none are available to create voice connections." );
    }
    else
    {
      CZFWOptionDialog
        .showSimpleError(
          CZSConfigService.instance().getFrame(),
          "There are no ISDN cards on this device to create ISDN voice connections." );
    }
    return valid;
  }

  public CSIsdnAal2VoiceCardMapData getVoiceCardMap() {
    return voiceCardMap;
  }
  
}
