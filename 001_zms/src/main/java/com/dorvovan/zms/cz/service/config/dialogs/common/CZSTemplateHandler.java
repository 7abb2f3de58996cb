/*
 * Opens the configuration dialog that matches a template object and loads that dialog with the
 * object's current values from the configuration service. A caller hands run() to some thread, and
 * run() posts processTemplateObject onto the Swing event thread. processTemplateObject reads the
 * type string from the data's handle and stores the template name on the context's first
 * selection. It then builds one dialog by exact string match, sends a single GET request with this
 * handler as the listener, and tells the request manager a request is out. update() later copies
 * the response into the dialog, reports the response to the request manager, shows the dialog if
 * it is modal and then disposes the handler. update() depends on the dialog field set by
 * processTemplateObject, so the two must run in that order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberGWPortContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.bridge.CZSBridgeLogicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSADSLCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSActiveEth10CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdsl24PortMalcCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdsl48PortPotsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdsl96PortPotsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslAC5BMalc24PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslAC5Malc24PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslAC6Malc32PortSpltCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslCTMalc32PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslCTMalc32PortSplitterCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslCTMalc64PortPotsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslMalcAC6CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslMalcAC6PotsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSAdslMalcAC6SpltCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSDASPCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSDS3CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSDSLCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSDs1Atm32PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1Atm24PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1FUplink8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1Ima8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1ImaF8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1OC12GigECardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1Tdm63PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1Uplink8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1V52Ima16PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE1V52Uni16PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE3Aal52Atm4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE3Aal5Atm4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE3Atm4PortPolyCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE3FUplink4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSE3Uplink4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSEthernetCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSGshdsl4wire24PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSGshdslCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSGshdslLifelinePotsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSInfoServCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcE3Atm4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcGponCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcGshdsl48PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcGshdslBondedCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcOltCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcT1E1BondedCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcT1E1Ces12PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcT1E1Pwe24CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcT1E1VGCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcT3Atm4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcUlcsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcVdsl2CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMalcXdsl48PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacEnhE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacEnhT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacFcE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacFcT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacFcE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacFcT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacItmRingFcE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacItmRingFcT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacRingE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacRingFcE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacRingFcT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacRingT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx20ActiveEthSscsfpCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx24PortVdsl2CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedAdsl72BCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedAdsl72CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxPots72CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxT1E1BondedCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxT1E1Pwe24CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxVdsl2Splitter600CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxVdsl2Splitter900CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3Aal52MultiModeCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3Aal52SingleModeCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3Aal5MultiModeCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3Aal5SingleModeCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3FUplinkCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3MultiModeCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSOc3Uplink2PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSPots24Port900CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSPots24PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSPots48PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSRprGigECardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSRprGigEG2CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1Atm24PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1FUplink8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1Gr303Ima16PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1Gr303Uni16PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1Ima8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1ImaF8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1OC12GigECardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1Tdm64PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST1Uplink8PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST3Aal52Atm4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST3Aal5Atm4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST3Atm4PortPolyCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST3FUplink4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZST3Uplink4PortCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSULCCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSVASPCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.customer.CZSCustomerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDHCPGroupConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDHCPHostConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDHCPSubnetConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZMalcRaptorXPDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZSBanDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.community.CZSCommunityNameConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSStreamlineCrossConnectDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos.CZSDscp2CosDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.CZSIMNStaticRouteConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.CZSGponTrafficProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.leacontroller.CZSLeaControllerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMALC19DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMALC23DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMALC319DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.ping.CZSPingDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.portAccessControl.CZSPortAccessControlConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.CZSRadiusClientConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor100DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor319DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor50DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor719DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor723DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.CZS100AE1DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.CZS100AT1DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.traceroute.CZSTraceRouteDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSVideoSystemConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.CZSPATConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.CZZEdge6200DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.CZZEdgeBH2ADeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.CZZEdgeH2ADeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.CZSVideoMulticastSourceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zrg.CZZRGDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeConnectionConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeEthSubscriberConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeIpConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeIpServerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpePweConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpePweSubscriberConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeRfSubscriberConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeSipDialPlanConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeTrafficMgmtConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVideoAclConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVideoConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVoipFeaturesConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVoipMediaConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVoipServerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVoipSubscriberConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ig.CZSIgConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.CZSGr303CRVConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpAliasDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpCidrRouteConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpDNSResolverHostConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpLogicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpNetToMediaDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpStaticRouteConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.spec.CZSIpFilterSpecConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.CZSIpFilterStmtConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.CZSDHCPLeaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.CZSIpSlaStaticPathConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.mcastmap.CZSMcastMapConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSADSLAlarmProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSADSLConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSADSLPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSBondedDSLPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSBondedE1PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSBondedT1PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSDSLAlarmProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSDSLHdsl2ConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSDSLPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSDSLSdslConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSDSLShdslConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSE1ATMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSE1TDMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST1ATMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST1TDMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLAlarmProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPweStdConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSIsdnBriAlarmProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSIsdnBriPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSPotsFxsConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSPotsPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSUlcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.CZSAal2AtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.CZSAtmAal2CidConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.CZSAtmAal2ElcpConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal5.CZSAal5AtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.other.CZSOtherAtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.CZSAtmTfCConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.CZSAtmTfDConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpiProfile.CZSVpiProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpl.CZSVplEndPointConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.data.CZSSubscriberDataConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeELCPIsdnVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeELCPPotsVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeEbsGr303VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeGr303VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeIsdnV52VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeIsdnVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositePotsDsOneVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositePotsGr303VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositePotsV52VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositePotsVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeV52IsdnVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeV52VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZSStreamlineV52ElcpIsdnVoiceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZSStreamlineV52ElcpPotsVoiceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZStreamlineGR303VoiceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZStreamlinePotsVoiceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZStreamlineV52VoiceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.trapconfig.CZSGM6400TrapConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.trapconfig.CZSTrapConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.CZSV52CPathConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.CZSV52IgConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.link.CZSLinkConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.CZSV52UserPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSStpBindConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgGroupTemplateDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgTemplateModifyDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSIsdnSigConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSIuaServerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSMaliciousCallerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSSipDialPlanConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoIPMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoIPServerConfigDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSAlarmFilterDialog;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Template Handler for CZ
 */

public class CZSTemplateHandler implements Runnable, CZSServiceResponseListener, CZFWDisposeIfc {

    /**
     * The shared client context; only selection index 0 is used. processTemplateObject writes the
     * template name into that selection before it constructs any dialog. Every dialog constructor
     * receives this same context, so each one finds the name already set.
     */
    private CZFWContext context;
    /**
     * The context's first selection, captured after the template name is stored on it. Its only
     * later use is to supply the super-type shown in the "add not available" message when no
     * branch matches.
     */
    private CZFWBaseObject baseObj;
    /**
     * The dialog chosen by processTemplateObject. It is still null after that method when no
     * branch matches, or when the IUA server branch shows its info message instead. Null means no
     * request is sent. update() reads it without a null check and dispose() clears it, so it is
     * only valid between those two calls.
     */
    private CZBaseConfigDialog dlg;
    /**
     * Passed to the dialog through setDialogUpdateListener once a dialog exists. The fourth
     * constructor sets it and the third does not, so with the third constructor the dialog
     * receives null here.
     */
    private CZDialogUpdateListener dialogListener;
    /**
     * Owner dialog when the handler is started from another dialog. Many branches test it: when it
     * is non-null the new dialog is owned by it, otherwise by the frame. Some branches, such as
     * the subscriber, DHCP lease, IP route and V52 link dialogs, pass it without a test, so with
     * the frame constructor they receive null as owner.
     */
    private JDialog parentDialog;
    /**
     * Set only by the frame constructor. When it is null, processTemplateObject uses the frame
     * returned by CZFWParentFrame.getFrame() as the owner.
     */
    private JFrame parentFrame;
    /**
     * Opaque caller data. It is forwarded only to the community name dialog and the V52 link
     * dialog; every other branch ignores it.
     */
    private Object clientData;
    /**
     * The template object whose handle type selects the dialog, and the sole element of the GET
     * request. The response data does not replace this field: update() works on a local variable
     * of the same name that shadows it.
     */
    private BaseData data;
    /**
     * Name written onto the first context selection each time processTemplateObject runs.
     */
    private String templateName;
    /**
     * Told once by sentRequest when the GET goes out and once by receivedResponse when update()
     * handles the reply, on both the success and failure paths. dispose() leaves this reference in
     * place, so calls on it still work after the handler is disposed.
     */
    private CZFWRequestManager requestManager;
    /**
     * Kept only so that dispose() can dispose it as well. It is null with the last two
     * constructors, and dispose() checks for that before calling it.
     */
    private CZSCAddRequestMgr addRequestMgr;

    /**
     * Builds a handler whose new dialog is owned by the given parent dialog when the branch
     * supports it. It also carries the listener, client data and add-request manager. parentFrame
     * is not set, so frame-owned branches fall back to the application frame.
     */
    public CZSTemplateHandler(CZFWContext context, JDialog parent, CZDialogUpdateListener dialogListener,
            CZFWDialogManager dialogManager, CZFWRequestManager requestManager, BaseData data, String templateName,
            Object clientData, CZSCAddRequestMgr addRequestMgr) {
        this.context = context;
        // A null parent here behaves like the frame case: each branch that checks parentDialog
        // then takes its frame path.
        this.parentDialog = parent;
        this.dialogListener = dialogListener;
        this.requestManager = requestManager;
        this.data = data;
        this.templateName = templateName;
        this.clientData = clientData;
        this.addRequestMgr = addRequestMgr;
    }

    /**
     * Builds a handler whose dialogs are owned by the given frame instead of the application-wide
     * frame. This also covers branches that have only a frame-owned form. Apart from the owner, it
     * stores the same values as the first constructor.
     */
    public CZSTemplateHandler(CZFWContext context, JFrame parentF, CZDialogUpdateListener dialogListener,
            CZFWDialogManager dialogManager, CZFWRequestManager requestManager, BaseData data, String templateName,
            Object clientData, CZSCAddRequestMgr addRequestMgr) {
        this.context = context;
        // Set explicitly to null so every branch that tests parentDialog takes its frame path.
        // Branches that pass parentDialog without a test receive null as owner.
        this.parentDialog = null;
        this.parentFrame = parentF;
        this.dialogListener = dialogListener;
        this.requestManager = requestManager;
        this.data = data;
        this.templateName = templateName;
        this.clientData = clientData;
        this.addRequestMgr = addRequestMgr;
    }

    /**
     * Minimal form with no update listener, client data, frame or add-request manager; all of
     * those stay null. The resulting dialog gets a null update listener, and dispose() skips the
     * add-request manager.
     */
    public CZSTemplateHandler(CZFWContext context, JDialog parent, CZFWRequestManager requestManager, BaseData data,
            String templateName) {
        this.context = context;
        this.parentDialog = parent;
        this.requestManager = requestManager;
        this.data = data;
        this.templateName = templateName;
    }

    /**
     * Same as the minimal form but with an update listener. Client data, frame and add-request
     * manager remain null.
     */
    public CZSTemplateHandler(CZFWContext context, JDialog parent, CZDialogUpdateListener dialogListener,
            CZFWRequestManager requestManager, BaseData data, String templateName) {
        this.context = context;
        this.parentDialog = parent;
        this.dialogListener = dialogListener;
        this.requestManager = requestManager;
        this.data = data;
        this.templateName = templateName;
    }

    /**
     * Processes the template object on the event dispatch thread.
     */
    public void run() {
        // run() only posts the work to the Swing event queue and returns at once. Whatever thread
        // calls run() therefore never constructs Swing dialogs itself. processTemplateObject, and
        // the request it sends, happen later on the event thread, in posting order relative to
        // other queued events.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    processTemplateObject();
                } catch (Exception e) {
                    // Any exception from processTemplateObject is logged and not rethrown. If it
                    // happens before the request is sent, no request goes out, the request manager
                    // is never told, and the handler is not disposed. Examples are a null handle,
                    // or a parent dialog that is not a CZSVoIPMgmtDialog in the IUA branch.
                    CZFWLog.addException(e);
                }
            }
        });
    }

    /**
     * Process template based object
     */
    protected void processTemplateObject() {
        // Assigned only when a dialog was built, and then always the GET request type.
        byte requestType;
        // The same fixed value is passed to every dialog constructor that takes a type argument,
        // and it never changes within the method.
        int dlgType = 1;
        // The selector string for the dispatch below. Matching uses String.equals, so it is
        // case-sensitive and exact. If the handle or its type is null, the NullPointerException
        // ends the method and is logged by run().
        String objType = data.getHandle().getType().getCurrentValueAsString();
        // Done before any dialog is constructed, so dialogs reading the context's selection
        // already see this template's name. Running the handler again with another template
        // overwrites the name on the same selection.
        context.getSelection(0).setTemplateName(templateName);
        // Captured after the name is set; it is the same object as context.getSelection(0).
        baseObj = context.getSelection(0);

        // Frame owner for the branches that are not owned by a dialog. An explicitly supplied
        // frame wins; otherwise the application's shared frame is used. This value is also the
        // owner of the info messages shown when no dialog can be opened.
        JFrame parent = null;
        if(parentFrame != null) {
            parent = parentFrame;
        } else {
            parent = CZFWParentFrame.getFrame();
        }
        // An if/else chain on objType where the first match wins and later tests are skipped. To
        // support a new template type, add a branch whose string matches the server's type string
        // exactly, and set dlg in it so the request below is sent. A type with no branch ends in
        // the final else, which only shows a message.
        if (objType.equals("BulkAal2V52SubVoiceConnTemplate")) {
            // For the six AAL2 bulk voice types, a selection that is a
            // CZFWSubscriberGWPortContainer gets a streamline dialog. That dialog is owned by
            // parentDialog when present, else by the frame. Any other selection gets the composite
            // dialog, which is always frame-owned. Example: "BulkAal2V52SubVoiceConnTemplate" with
            // a CZFWSubscriberGWPortContainer selected and no parentDialog gives a
            // CZStreamlineV52VoiceDialog owned by the frame.
            if (context.getSelection(0) instanceof CZFWSubscriberGWPortContainer) {
                if (parentDialog != null) {
                    dlg = new CZStreamlineV52VoiceDialog(context, parentDialog);
                } else {
                    dlg = new CZStreamlineV52VoiceDialog(context, parent);
                }
            } else {
                // Composite voice dialogs take the dialog type argument; the streamline forms
                // above are built without it.
                dlg = new CZSCompositeV52VoiceConfigDialog(context, parent, dlgType);
            }
        } else if (objType.equals("BulkAal2V52IsdnSubVoiceConnTemplate")) {
            if (context.getSelection(0) instanceof CZFWSubscriberGWPortContainer) {
                if (parentDialog != null) {
                    dlg = new CZStreamlineV52VoiceDialog(context, parentDialog);
                } else {
                    dlg = new CZStreamlineV52VoiceDialog(context, parent);
                }
            } else {
                dlg = new CZSCompositeV52IsdnVoiceConfigDialog(context, parent, dlgType);
            }
        } else if (objType.equals("BulkElcpAal2V52PstnSubVoiceConnTemplate")) {
            if (context.getSelection(0) instanceof CZFWSubscriberGWPortContainer) {
                if (parentDialog != null) {
                    dlg = new CZSStreamlineV52ElcpPotsVoiceDialog(context, parentDialog);
                } else {
                    dlg = new CZSStreamlineV52ElcpPotsVoiceDialog(context, parent);
                }
            } else {
                dlg = new CZSCompositeELCPPotsVoiceConfigDialog(context, parent, dlgType);
            }
        } else if (objType.equals("BulkElcpAal2V52IsdnSubVoiceConnTemplate")) {
            if (context.getSelection(0) instanceof CZFWSubscriberGWPortContainer) {
                if (parentDialog != null) {
                    dlg = new CZSStreamlineV52ElcpIsdnVoiceDialog(context, parentDialog);
                } else {
                    dlg = new CZSStreamlineV52ElcpIsdnVoiceDialog(context, parent);
                }
            } else {
                dlg = new CZSCompositeELCPIsdnVoiceConfigDialog(context, parent, dlgType);
            }
        } else if (objType.equals("BulkAal2Gr303SubVoiceConnTemplate")) {
            if (context.getSelection(0) instanceof CZFWSubscriberGWPortContainer) {
                if (parentDialog != null) {
                    dlg = new CZStreamlineGR303VoiceDialog(context, parentDialog);
                } else {
                    dlg = new CZStreamlineGR303VoiceDialog(context, parent);
                }
            } else {
                dlg = new CZSCompositeGr303VoiceConfigDialog(context, parent, dlgType);
            }
        } else if (objType.equals("BulkAal2PotsSubVoiceConnTemplate")) {
            if (context.getSelection(0) instanceof CZFWSubscriberGWPortContainer) {
                if (parentDialog != null) {
                    dlg = new CZStreamlinePotsVoiceDialog(context, parentDialog);
                } else {
                    dlg = new CZStreamlinePotsVoiceDialog(context, parent);
                }
            } else {
                dlg = new CZSCompositePotsVoiceConfigDialog(context, parent, dlgType);
            }
        } else if (objType.equals("BulkAal2IsdnSubVoiceConnTemplate")) {
            // From here the remaining bulk voice types always open a composite, frame-owned
            // dialog, whatever the current selection is.
            dlg = new CZSCompositeIsdnVoiceConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BulkIsdnV52SubVoiceConnTemplate")) {
            dlg = new CZSCompositeIsdnV52VoiceConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BulkPotsGr303SubVoiceConnTemplate")) {
            dlg = new CZSCompositePotsGr303VoiceConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BulkEbsGr303SubVoiceConnTemplate")) {
            dlg = new CZSCompositeEbsGr303VoiceConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BulkPotsV52SubVoiceConnTemplate")) {
            dlg = new CZSCompositePotsV52VoiceConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BulkPotsDsOneSubVoiceConnTemplate")) {
            dlg = new CZSCompositePotsDsOneVoiceConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Aal2ElcpTemplate")) {
            dlg = new CZSAtmAal2ElcpConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BulkVcCrossConnTemplate")) {
            // The cross-connect dialog is the only one that also receives the template data in its
            // constructor. It is owned by parentDialog when present, otherwise by the frame.
            if (parentDialog != null) {
                dlg = new CZSStreamlineCrossConnectDialog(context, parentDialog, dlgType, data);
            } else {
                dlg = new CZSStreamlineCrossConnectDialog(context, parent, dlgType, data);
            }
        } else if (objType.equals("LeaControllerTemplate")) {
            dlg = new CZSLeaControllerConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BAN_DeviceTemplate")) {
            dlg = new CZSBanDeviceDialog(context, parent, dlgType);
        } else if (objType.equals("Ether_CardTemplate")) {
            // Card templates from here on are matched one string to one dialog, all frame-owned
            // with the shared dialog type. Order among them does not matter because no two test
            // the same string.
            dlg = new CZSEthernetCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("VASP_CardTemplate")) {
            dlg = new CZSVASPCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("InfoServ_CardTemplate")) {
            dlg = new CZSInfoServCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DASP_CardTemplate")) {
            dlg = new CZSDASPCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DS3_CardTemplate")) {
            dlg = new CZSDS3CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DSL_CardTemplate")) {
            dlg = new CZSDSLCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3Poly_CardTemplate")) {
            dlg = new CZSOc3CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Adsl_CardTemplate")) {
            dlg = new CZSADSLCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E3Atm4PortPoly_CardTemplate")) {
            dlg = new CZSE3Atm4PortPolyCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T3Atm4PortPoly_CardTemplate")) {
            dlg = new CZST3Atm4PortPolyCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1Oc12GigEUplink_CardTempalte")) {
            dlg = new CZST1OC12GigECardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1Oc12GigEUplink_CardTempalte")) {
            dlg = new CZSE1OC12GigECardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("RprGigE_CardTemplate")) {
            dlg = new CZSRprGigECardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("RprGigEG2_CardTemplate")) {
            dlg = new CZSRprGigEG2CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcDs1Atm32Port_Card")) {
            // This key has no "Template" suffix, unlike its neighbours. It is matched exactly as
            // written.
            dlg = new CZSDs1Atm32PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("ATMTrafficDescTemplate")) {
            // ATM traffic descriptor, GPON traffic profile and ATM traffic container templates
            // each map to their own frame-owned dialog.
            dlg = new CZSAtmTfDConfigDialog(context, parent, dlgType);
        } else if (objType.equals("GponTrafficProfileTemplate")) {
            dlg = new CZSGponTrafficProfileConfigDialog(context, parent, dlgType);
        } else if (objType.equals("ATMTrafficContainerTemplate")) {
            dlg = new CZSAtmTfCConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1Ima8Port_CardTemplate")) {
            dlg = new CZST1Ima8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1ImaF8Port_CardTemplate")) {
            dlg = new CZST1ImaF8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1Ima8Port_CardTemplate")) {
            dlg = new CZSE1Ima8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1ImaF8Port_CardTemplate")) {
            dlg = new CZSE1ImaF8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1UplinkAtm8Port_CardTemplate")) {
            dlg = new CZST1Uplink8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1FUplinkAtm8Port_CardTemplate")) {
            dlg = new CZST1FUplink8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1UplinkAtm8Port_CardTemplate")) {
            dlg = new CZSE1Uplink8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1FUplinkAtm8Port_CardTemplate")) {
            dlg = new CZSE1FUplink8PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1Gr303Ima16Port_CardTemplate")) {
            dlg = new CZST1Gr303Ima16PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1V52Ima16Port_CardTemplate")) {
            dlg = new CZSE1V52Ima16PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1Gr303Uni16Port_CardTemplate")) {
            dlg = new CZST1Gr303Uni16PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1V52Uni16Port_CardTemplate")) {
            dlg = new CZSE1V52Uni16PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslPots48Port_CardTemplate")) {
            dlg = new CZSAdsl48PortPotsCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslPots96Port_CardTemplate")) {
            dlg = new CZSAdsl96PortPotsCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslAC5BMalc24Port_CardTemplate")) {
            dlg = new CZSAdslAC5BMalc24PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslAC5Malc24Port_CardTemplate")) {
            dlg = new CZSAdslAC5Malc24PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslCTMalc32Port_CardTemplate")) {
            dlg = new CZSAdslCTMalc32PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslCTMalc32PortSplitter_CardTemplate")) {
            dlg = new CZSAdslCTMalc32PortSplitterCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslCTMalcPots64Port_CardTemplate")) {
            dlg = new CZSAdslCTMalc64PortPotsCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslAC6Malc_CardTemplate")) {
            dlg = new CZSAdslMalcAC6CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslAC6MalcPots_CardTemplate")) {
            dlg = new CZSAdslMalcAC6PotsCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslAC6MalcSplt_CardTemplate")) {
            dlg = new CZSAdslMalcAC6SpltCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslAC6Malc32PortSplt_CardTemplate")) {
            dlg = new CZSAdslAC6Malc32PortSpltCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3UplinkAtm2Port_CardTemplate")) {
            dlg = new CZSOc3Uplink2PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3FUplinkAtm_CardTemplate")) {
            dlg = new CZSOc3FUplinkCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Pots24Port900_CardTemplate")) {
            dlg = new CZSPots24Port900CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E3UplinkAtm4Port_CardTemplate")) {
            dlg = new CZSE3Uplink4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E3FUplinkAtm4Port_CardTemplate")) {
            dlg = new CZSE3FUplink4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T3UplinkAtm4Port_CardTemplate")) {
            dlg = new CZST3Uplink4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T3FUplinkAtm4Port_CardTemplate")) {
            dlg = new CZST3FUplink4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1Atm24Port_CardTemplate")) {
            dlg = new CZST1Atm24PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1Atm24Port_CardTemplate")) {
            dlg = new CZSE1Atm24PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Adsl24PortMalc_CardTemplate")) {
            dlg = new CZSAdsl24PortMalcCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Pots24Port_CardTemplate")) {
            dlg = new CZSPots24PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Pots48Port_CardTemplate")) {
            dlg = new CZSPots48PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Gshdsl_CardTemplate")) {
            dlg = new CZSGshdslCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Gshdsl4Wire24Port_CardTemplate")) {
            dlg = new CZSGshdsl4wire24PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("GshdslLifelinePots_CardTemplate")) {
            dlg = new CZSGshdslLifelinePotsCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcGshdsl48Port_CardTemplate")) {
            dlg = new CZSMalcGshdsl48PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3MultiMode_CardTemplate")) {
            dlg = new CZSOc3MultiModeCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacE1_CardTemplate")) {
            dlg = new CZSMtacE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacT1_CardTemplate")) {
            dlg = new CZSMtacT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacFcE1_CardTemplate")) {
            dlg = new CZSMtacFcE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacFcT1_CardTemplate")) {
            dlg = new CZSMtacFcT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacEnhE1_CardTemplate")) {
            dlg = new CZSMtacEnhE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacItmRingFcE1_CardTemplate")) {
            dlg = new CZSMtacTacItmRingFcE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacItmRingFcT1_CardTemplate")) {
            dlg = new CZSMtacTacItmRingFcT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacRingFcE1_CardTemplate")) {
            dlg = new CZSMtacTacRingFcE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacRingFcT1_CardTemplate")) {
            dlg = new CZSMtacTacRingFcT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacE1_CardTemplate")) {
            dlg = new CZSMtacTacE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacT1_CardTemplate")) {
            dlg = new CZSMtacTacT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacFcE1_CardTemplate")) {
            dlg = new CZSMtacTacFcE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacFcT1_CardTemplate")) {
            dlg = new CZSMtacTacFcT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacRingE1_CardTemplate")) {
            dlg = new CZSMtacTacRingE1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacTacRingT1_CardTemplate")) {
            dlg = new CZSMtacTacRingT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Vdsl2_CardTemplate")) {
            // VDSL2 card templates; the splitter 900 and 600 variants are separate keys with
            // separate dialogs.
            dlg = new CZSMalcVdsl2CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Mx24PortVdsl2_CardTemplate")) {
            dlg = new CZSMx24PortVdsl2CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MxVdsl2Splitter900_CardTemplate")) {
            dlg = new CZSMxVdsl2Splitter900CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MxVdsl2Splitter600_CardTemplate")) {
            dlg = new CZSMxVdsl2Splitter600CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MtacEnhT1_CardTemplate")) {
            dlg = new CZSMtacEnhT1CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3Aal5MultiMode_CardTemplate")) {
            dlg = new CZSOc3Aal5MultiModeCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3Aal52MultiMode_CardTemplate")) {
            dlg = new CZSOc3Aal52MultiModeCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3Aal5SingleMode_CardTemplate")) {
            dlg = new CZSOc3Aal5SingleModeCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OC3Aal52SingleMode_CardTemplate")) {
            dlg = new CZSOc3Aal52SingleModeCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E3Aal5Atm4Port_CardTemplate")) {
            dlg = new CZSE3Aal5Atm4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E3Aal52Atm4Port_CardTemplate")) {
            dlg = new CZSE3Aal52Atm4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T3Aal5Atm4Port_CardTemplate")) {
            dlg = new CZST3Aal5Atm4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T3Aal52Atm4Port_CardTemplate")) {
            dlg = new CZST3Aal52Atm4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1Tdm64Port_CardTemplate")) {
            dlg = new CZST1Tdm64PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1Tdm63Port_CardTemplate")) {
            dlg = new CZSE1Tdm63PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("ActiveEth10_CardTemplate")) {
            dlg = new CZSActiveEth10CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Vpl_AtmEndPointTemplate")) {
            // ATM endpoint, VPI and CID templates and the three VCL kinds (AAL2, AAL5, other) each
            // open a distinct PVC-related dialog owned by the frame.
            dlg = new CZSVplEndPointConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AtmVpiTemplate")) {
            dlg = new CZSVpiProfileConfigDialog(context, parent, dlgType);
        } else if (objType.equals("ATMCidTemplate")) {
            dlg = new CZSAtmAal2CidConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Aal2Vcl_AtmEndPointTemplate")) {
            dlg = new CZSAal2AtmPvcConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Aal5Vcl_AtmEndPointTemplate")) {
            dlg = new CZSAal5AtmPvcConfigDialog(context, parent, dlgType);
        } else if (objType.equals("OtherVcl_AtmEndPointTemplate")) {
            dlg = new CZSOtherAtmPvcConfigDialog(context, parent, dlgType);
        } else if (objType.equals("CustomerTemplate")) {
            dlg = new CZSCustomerConfigDialog(context, parent, dlgType);
        } else if (objType.equals("SubscriberTemplate")) {
            dlg = new CZSSubscriberConfigDialog(context, parent, dlgType);
        } else if (objType.equals("SubDataConnTemplate")) {
            // Subscriber data and voice connection dialogs always receive parentDialog as owner.
            // They are expected to be opened from another dialog; with the frame constructor that
            // owner is null.
            dlg = new CZSSubscriberDataConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("SubVoiceConnTemplate")) {
            dlg = new CZSSubscriberVoiceConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("Gr303IgTemplate")) {
            dlg = new CZSIgConfigDialog(context, parent, dlgType);
        } else if (objType.equals("IpFilterSpecTemplate")) {
            // The IP filter spec dialog is frame-owned, while the filter statement, route and DNS
            // resolver host dialogs that follow always take parentDialog.
            dlg = new CZSIpFilterSpecConfigDialog(context, parent, dlgType);
        } else if (objType.equals("IpFilterStmtTemplate")) {
            dlg = new CZSIpFilterStmtConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("IpCidrRouteTemplate")) {
            dlg = new CZSIpCidrRouteConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("IpStaticRouteTemplate")) {
            dlg = new CZSIpStaticRouteConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("IpDnsResolverHostTemplate")) {
            dlg = new CZSIpDNSResolverHostConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("Ip_LogicalTemplate")) {
            // The IP logical dialog has both owner forms, chosen by whether a parent dialog was
            // supplied.
            if (parentDialog != null)
                dlg = new CZSIpLogicalConfigDialog(context, parentDialog, dlgType);
            else
                dlg = new CZSIpLogicalConfigDialog(context, parent, dlgType);
        } else if (objType.equals("IpAliasAddrTemplate")) {
            // IP alias and net-to-media dialogs always take parentDialog as owner.
            dlg = new CZSIpAliasDialog(context, parentDialog, dlgType);
        } else if (objType.equals("IpNetToMediaTemplate")) {
            dlg = new CZSIpNetToMediaDialog(context, parentDialog, dlgType);
        } else if (objType.equals("CommunityNameTemplate")) {
            // Community name dialogs are the first of several types that pick their owner by
            // testing parentDialog for null. This one is also the only such dialog to receive
            // clientData.
            if (parentDialog == null) {
                dlg = new CZSCommunityNameConfigDialog(context, parent, dlgType, clientData);
            } else {
                dlg = new CZSCommunityNameConfigDialog(context, parentDialog, dlgType, clientData);
            }
        } else if (objType.equals("TrapConfigTemplate")) {
            // The standard and GM6400 trap configuration templates each have their own dialog
            // class and both follow the owner rule.
            if (parentDialog == null) {
                dlg = new CZSTrapConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSTrapConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("GM6400TrapConfigTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSGM6400TrapConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSGM6400TrapConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("MulticastMapTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSMcastMapConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSMcastMapConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("DHCPLeaseTemplate")) {
            // DHCP lease, group and host dialogs always receive parentDialog; the DHCP subnet
            // dialog below uses the frame instead.
            dlg = new CZSDHCPLeaseConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("DHCPGroupTemplate")) {
            dlg = new CZDHCPGroupConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("DHCPHostTemplate")) {
            dlg = new CZDHCPHostConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("DHCPSubnetTemplate")) {
            dlg = new CZDHCPSubnetConfigDialog(context, parent, dlgType);
        } else if (objType.equals("ZEdgeBH2A_DeviceTemplate")) {
            dlg = new CZZEdgeBH2ADeviceDialog(context, parent, dlgType);
        } else if (objType.equals("RadiusClientTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSRadiusClientConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSRadiusClientConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("Dscp2CosTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSDscp2CosDialog(context, parent, dlgType);
            } else {
                dlg = new CZSDscp2CosDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("PweStdConfigTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSPweStdConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSPweStdConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("PortAccessControlTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSPortAccessControlConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSPortAccessControlConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("MALC19_DeviceTemplate")) {
            // Device templates map one-to-one to device dialogs, all owned by the frame regardless
            // of parentDialog.
            dlg = new CZMALC19DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("MALC319_DeviceTemplate")) {
            dlg = new CZMALC319DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("MALC23_DeviceTemplate")) {
            dlg = new CZMALC23DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("Raptor723_DeviceTemplate")) {
            dlg = new CZRaptor723DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("Raptor719_DeviceTemplate")) {
            dlg = new CZRaptor719DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("Raptor319_DeviceTemplate")) {
            dlg = new CZRaptor319DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("Raptor100_DeviceTemplate")) {
            dlg = new CZRaptor100DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("Raptor50_DeviceTemplate")) {
            dlg = new CZRaptor50DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("MalcRaptorXP_DeviceTemplate")) {
            dlg = new CZMalcRaptorXPDeviceDialog(context, parent, dlgType);
        } else if (objType.equals("ZRG_DeviceTemplate")) {
            dlg = new CZZRGDeviceDialog(context, parent, dlgType);
        } else if (objType.equals("ZEdgeH2A_DeviceTemplate")) {
            dlg = new CZZEdgeH2ADeviceDialog(context, parent, dlgType);
        } else if (objType.equals("ZEdge6200_DeviceTemplate")) {
            dlg = new CZZEdge6200DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("S100AT1_DeviceTemplate")) {
            dlg = new CZS100AT1DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("S100AE1_DeviceTemplate")) {
            dlg = new CZS100AE1DeviceDialog(context, parent, dlgType);
        } else if (objType.equals("V52IgTemplate")) {
            dlg = new CZSV52IgConfigDialog(context, parent, dlgType);
        } else if (objType.equals("V52LinkTemplate")) {
            // The V52 link dialog always takes parentDialog as owner and receives clientData, the
            // second of the two branches that pass it.
            dlg = new CZSLinkConfigDialog(context, parentDialog, dlgType, clientData);
        } else if (objType.equals("V52CPathTemplate")) {
            dlg = new CZSV52CPathConfigDialog(context, parent, dlgType);
        } else if (objType.equals("V52UserPortTemplate")) {
            dlg = new CZSV52UserPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Gr303CRVTemplate")) {
            dlg = new CZSGr303CRVConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Bridge_LogicalTemplate")) {
            dlg = new CZSBridgeLogicalConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BridgeCfgTemplate")) {
            // The bridge configuration template uses a modify dialog with both owner forms; the
            // bridge group template below is always frame-owned.
            if (parentDialog != null)
                dlg = new CZSVlanBridgeCfgTemplateModifyDialog(context, parentDialog, dlgType);
            else
                dlg = new CZSVlanBridgeCfgTemplateModifyDialog(context, parent, dlgType);
        } else if (objType.equals("BridgeCfgGroupTemplate")) {
            dlg = new CZSVlanBridgeCfgGroupTemplateDialog(context, parent, dlgType);
        } else if (objType.equals("PATTemplate")) {
            // The PAT dialog always receives parentDialog as owner.
            dlg = new CZSPATConfigDialog(context, parentDialog, dlgType);
        } else if (objType.equals("Ulc_CardTemplate")) {
            dlg = new CZSULCCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DSL_PhysicalTemplate")) {
            dlg = new CZSDSLPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BondedDsl_PhysicalTemplate")) {
            dlg = new CZSBondedDSLPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DslAlarmProfileTemplate")) {
            dlg = new CZSDSLAlarmProfileDialog(context, parent, dlgType);
        } else if (objType.equals("Hdsl2ConfigProfileTemplate")) {
            dlg = new CZSDSLHdsl2ConfigProfileDialog(context, parent, dlgType);
        } else if (objType.equals("SdslConfigProfileTemplate")) {
            dlg = new CZSDSLSdslConfigProfileDialog(context, parent, dlgType);
        } else if (objType.equals("ShdslConfigProfileTemplate")) {
            dlg = new CZSDSLShdslConfigProfileDialog(context, parent, dlgType);
        } else if (objType.equals("Adsl_PhysicalTemplate")) {
            dlg = new CZSADSLPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("AdslAlarmProfileTemplate")) {
            dlg = new CZSADSLAlarmProfileDialog(context, parent, dlgType);
        } else if (objType.equals("AdslConfigProfileTemplate")) {
            dlg = new CZSADSLConfigProfileDialog(context, parent, dlgType);
        } else if (objType.equals("Pots_PhysicalTemplate") || objType.equals("Ebs_PhysicalTemplate")) {
            dlg = new CZSPotsPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("PotsFxsConfigTemplate")) {
            dlg = new CZSPotsFxsConfigProfileDialog(context, parent, dlgType);
        } else if (objType.equals("PingTemplate")) {
            // Ping and trace route are handled as templates too and open their dialogs through the
            // same GET request path.
            dlg = new CZSPingDialog(context, parent, dlgType);
        } else if (objType.equals("TraceRouteTemplate")) {
            dlg = new CZSTraceRouteDialog(context, parent, dlgType);
        } else if (objType.equals("MALCOlt_CardTemplate")) {
            dlg = new CZSMalcOltCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcGpon_CardTemplate")) {
            dlg = new CZSMalcGponCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("VideoSystemConfigTemplate")) {
            // Video system and video multicast source dialogs choose their owner by whether
            // parentDialog is null.
            if (parentDialog == null) {
                dlg = new CZSVideoSystemConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSVideoSystemConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("VideoMulticastSourceTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSVideoMulticastSourceDialog(context, parent, dlgType);
            } else {
                dlg = new CZSVideoMulticastSourceDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("IsdnBri_PhysicalTemplate")) {
            dlg = new CZSIsdnBriPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("IsdnAlarmProfileTemplate")) {
            dlg = new CZSIsdnBriAlarmProfileDialog(context, parent, dlgType);
        } else if (objType.equals("UlcConfigTemplate")) {
            dlg = new CZSUlcConfigDialog(context, parent, dlgType);
        } else if (objType.equals("VoipServerTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSVoIPServerConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSVoIPServerConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("MaliciousCallerTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSMaliciousCallerConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSMaliciousCallerConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("SipDialPlanTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSSipDialPlanConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSSipDialPlanConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("MalcXdsl48Port_CardTemplate")) {
            // The remaining card templates are again one string per dialog, frame-owned.
            dlg = new CZSMalcXdsl48PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcT1E1Ces12Port_CardTemplate")) {
            dlg = new CZSMalcT1E1Ces12PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcUlcs_CardTemplate")) {
            dlg = new CZSMalcUlcsCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcT1E1Bonded_CardTemplate")) {
            dlg = new CZSMalcT1E1BondedCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MxT1E1Bonded_CardTemplate")) {
            dlg = new CZSMxT1E1BondedCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcT1E1Pwe24_CardTemplate")) {
            dlg = new CZSMalcT1E1Pwe24CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MxT1E1Pwe24_CardTemplate")) {
            dlg = new CZSMxT1E1Pwe24CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Mx20ActiveEthSscsfp_CardTemplate")) {
            dlg = new CZSMx20ActiveEthSscsfpCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MxBondedAdsl72_CardTemplate")) {
            dlg = new CZSMxBondedAdsl72CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MxBondedAdsl72B_CardTemplate")) {
            dlg = new CZSMxBondedAdsl72BCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MxPots72_CardTemplate")) {
            dlg = new CZSMxPots72CardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcGshdslBonded_CardTemplate")) {
            dlg = new CZSMalcGshdslBondedCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("IsdnSigTemplate")) {
            if (parentDialog == null) {
                dlg = new CZSIsdnSigConfigDialog(context, parent, dlgType);
            } else {
                dlg = new CZSIsdnSigConfigDialog(context, parentDialog, dlgType);
            }
        } else if (objType.equals("MalcT1E132PortVG_CardTemplate")) {
            dlg = new CZSMalcT1E1VGCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1_PhysicalTemplate")) {
            dlg = new CZST1TDMPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1_PhysicalTemplate")) {
            dlg = new CZSE1TDMPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BondedT1_PhysicalTemplate")) {
            dlg = new CZSBondedT1PortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("BondedE1_PhysicalTemplate")) {
            dlg = new CZSBondedE1PortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("T1ATM_PhysicalTemplate")) {
            dlg = new CZST1ATMPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("E1ATM_PhysicalTemplate")) {
            dlg = new CZSE1ATMPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcE3Atm4Port_CardTemplate")) {
            dlg = new CZSMalcE3Atm4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("MalcT3Atm4Port_CardTemplate")) {
            dlg = new CZSMalcT3Atm4PortCardConfigDialog(context, parent, dlgType);
        } else if (objType.equals("GigaMuxImnStaticRouteTemplate")) {
            dlg = new CZSIMNStaticRouteConfigDialog(context, parent, dlgType);
        } else if (objType.equals("Vdsl_PhysicalTemplate")) {
            dlg = new CZSVDSLPortConfigDialog(context, parent, dlgType);
        } else if (objType.equals("VdslAlarmProfileTemplate")) {
            dlg = new CZSVDSLAlarmProfileDialog(context, parent, dlgType);
        } else if (objType.equals("VdslConfigProfileTemplate")) {
            dlg = new CZSVDSLConfigProfileDialog(context, parent, dlgType);
        } else if (objType.equals("AlarmFilterTemplate")) {
            dlg = new CZFSAlarmFilterDialog(context, parent, dlgType);
        } else if (objType.equals("IpSlaStaticPathTemplate")) {
            dlg = new CZSIpSlaStaticPathConfigDialog(context, parent, dlgType);
        } else if (objType.equals("StpBindConfigTemplate")) {
            dlg = new CZSStpBindConfigDialog(context, parent, dlgType);
        } else if (objType.equals("IuaServerTemplate")) {
            // Without a parent dialog the IUA server dialog always opens frame-owned. With one,
            // the parent is cast to CZSVoIPMgmtDialog; any other parent type throws
            // ClassCastException, which run() logs.
            if (parentDialog == null) {
                dlg = new CZSIuaServerConfigDialog(context, parent, dlgType);
            } else {
                // An IUA server can only be added while MEGACO is configured
                if (((CZSVoIPMgmtDialog) parentDialog).getVoIPServerListPanel().isMegacoConfigured()) {
                    // Only in this case does the IUA server dialog become owned by the management
                    // dialog.
                    dlg = new CZSIuaServerConfigDialog(context, parentDialog, dlgType);
                } else {
                    // When the check fails, an info message from the resource bundle is shown over
                    // the parent dialog and dlg stays unset. So no request is sent and the request
                    // manager is not told.
                    CZFWOptionDialog.showInfo(parentDialog, CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                            "properties.voIP", "iuaServerAddNotAvailable"));
                }
            }
        } else if (objType.equals("DynOmciCpeVoipServerTemplate")) {
            // Dynamic OMCI CPE templates each map to their own frame-owned dialog.
            dlg = new CZSDynOmciCpeVoipServerConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeIpServerTemplate")) {
            dlg = new CZSDynOmciCpeIpServerConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeSipDialPlanTemplate")) {
            dlg = new CZSDynOmciCpeSipDialPlanConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeVoipFeaturesTemplate")) {
            dlg = new CZSDynOmciCpeVoipFeaturesConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeVoipMediaTemplate")) {
            dlg = new CZSDynOmciCpeVoipMediaConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeVideoTemplate")) {
            dlg = new CZSDynOmciCpeVideoConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeVideoAclTemplate")) {
            dlg = new CZSDynOmciCpeVideoAclConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpePweTemplate")) {
            dlg = new CZSDynOmciCpePweConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeTrafficMgmtTemplate")) {
            dlg = new CZSDynOmciCpeTrafficMgmtConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeVoipSubscriberTemplate")) {
            dlg = new CZSDynOmciCpeVoipSubscriberConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpePweSubscriberTemplate")) {
            dlg = new CZSDynOmciCpePweSubscriberConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeEthSubscriberTemplate")) {
            dlg = new CZSDynOmciCpeEthSubscriberConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeRfSubscriberTemplate")) {
            dlg = new CZSDynOmciCpeRfSubscriberConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeIpTemplate")) {
            dlg = new CZSDynOmciCpeIpConfigDialog(context, parent, dlgType);
        } else if (objType.equals("DynOmciCpeConnectionTemplate")) {
            dlg = new CZSDynOmciCpeConnectionConfigDialog(context, parent, dlgType);
        } else {
            // Reached for any type string not matched above. The message joins the
            // "addNotAvailable" error text and the selection's super-type with one space. No
            // dialog is created, so the block below is skipped.
            String info = CZSConfigService.getErrorString("addNotAvailable") + " " + baseObj.getSuperType();
            // The message is owned by the chosen frame, even when the handler was built with a
            // parent dialog.
            CZFWOptionDialog.showInfo(parent, info);
        }
        // Only a constructed dialog leads to a request. dlg is a field and is not cleared at the
        // start of this method. Each successful branch assigns it, and the non-dialog paths leave
        // it null on a handler's first run.
        if (dlg != null) {
            // Installed before the request goes out, so the listener is in place by the time the
            // response reaches the dialog.
            dlg.setDialogUpdateListener(dialogListener);
            // Always a read of the object's current values; nothing is written to the server here.
            requestType = ZMSRequestTypes.GET;
            Vector<BaseData> dataList = new Vector<BaseData>();
            dataList.add(data);
            // The request carries exactly one element, built around the template data, which is
            // why update() reads response element 0.
            CZSServiceRequest request = new CZSServiceRequest();
            CZSServiceRequestElement reqElem = new CZSServiceRequestElement(data);
            // Dialogs that report themselves as templates get the element without a filter. All
            // other dialogs get a "Data" filter, so which kind of dialog was built decides the
            // request shape.
            if (!dlg.isTemplate()) {
                reqElem.setFilter(new BaseFilter("Data"));
            }
            request.add(reqElem);
            // This handler is the response listener, so the result comes back through update() and
            // not as a return value here.
            CZSConfigService.instance().makeRequest(request,this,requestType);
            // The request manager is told after the request is handed to the service. dispose()
            // does not clear requestManager, so this call still works even if update() has already
            // run and disposed the handler.
            requestManager.sentRequest(this);
        }
    }

    // ********************************************************************
    // Service Response Listener
    // ********************************************************************
    /*
     * @see com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener#update(com.dorvovan.zms.cz.service.base.event.
     * CZSServiceResponse)
     */
    public void update(CZSServiceResponse response) {
        CommonResponseElement responseElement = null;
        // Client data from the invoking request is handed to the dialog before the success check,
        // so the dialog holds it even when the response is rejected.
        dlg.setClientData(response.getInvokingRequest().getClientData());
        // On a rejected response the request manager is told, but the dialog is neither filled nor
        // shown and the handler is not disposed. The decision rests entirely on the dialog's
        // isSuccessful.
        if (!dlg.isSuccessful(response)) {
            requestManager.receivedResponse(this);
            return;
        }
        // Takes element 0 because processTemplateObject sent exactly one element. A response
        // element of another class throws ClassCastException here, and update() has no handler for
        // it, so it reaches update()'s caller.
        responseElement = (CommonResponseElement) response.getResponse().getResponseElement(0);
        // A local variable that shadows the field of the same name; the returned object, not the
        // sent one, is handed to the dialog.
        BaseData data = responseElement.getData();
        // The dialog's own handle replaces whatever handle the returned data carried, keeping the
        // dialog and its data object tied to the same handle.
        data.setHandle(dlg.getHandle());
        // The data object is set before processServerResponse runs, so the dialog's processing can
        // rely on it being present.
        dlg.setDataObject(data);
        dlg.processServerResponse(data);
        // Reported before the dialog is shown. A modal setVisible(true) blocks until the dialog
        // closes, so in the other order the request would count as outstanding for as long as the
        // user kept the dialog open.
        requestManager.receivedResponse(this);
        // A non-modal dialog is not made visible by this method.
        if (dlg.isModal()) {
            dlg.setVisible(true);
        }
        // For a modal dialog this runs only after it closes; for a non-modal one it runs right
        // away. Afterwards dlg is null, so each handler serves one successful response.
        this.dispose();
    }

    /*
     * @see com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener#requestProcessingComplete()
     */
    public void requestProcessingComplete() {
        // Only writes a trace line; all work on the response happens in update().
        CZFWLog.level2Trace("CZSTemplateHandler - requestProcessingComplete()");
    }

    /**
     * Dispose of object.
     * 
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc#dispose()
     */
    public void dispose() {
        // Clears every reference the handler holds except requestManager, so the handler keeps the
        // dialog, data and context alive no longer than it needs to. After this, update() or
        // processTemplateObject would fail on the null fields.
        context = null;
        baseObj = null;
        dlg = null;
        dialogListener = null;
        parentDialog = null;
        parentFrame = null;
        clientData = null;
        data = null;
        templateName = null;
        // The add-request manager is disposed along with the handler when present; it is null with
        // the last two constructors, so the check avoids a NullPointerException there.
        if (addRequestMgr != null)
            addRequestMgr.dispose();
        addRequestMgr = null;
    }
}
