/*
 * Opens the configuration dialog that matches the type of the first selected object, in modify,
 * view or details mode. A caller builds the handler with the service and selection context, and
 * optionally an update listener, an owning dialog and an extra object. It then chooses the mode
 * with setAsModify, setAsView or setAsDetails, may override the type with setObjectType and may
 * attach template data before calling run. run posts the real work to the Swing event thread,
 * where a long if/else chain on the type string builds one dialog and passes it the mode number;
 * the handler then gives that dialog the listener and template data and shows it if it is modal.
 * When no branch builds or invokes a dialog, an information box names the unavailable operation
 * together with the object's super type and name.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.dialogs.group.CZSGroupDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZSOperatorDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLDialog;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLModDialog;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLModifyPkgDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSBondedAdslCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSBondedAdslPotsCardConfigDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacRingFcE1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacRingFcT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacRingT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMtacTacT1CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx20ActiveEthCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx20ActiveEthSingleWideCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx20ActiveEthSscsfpCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx24PortVdsl2CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx24PortVdsl2PotsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx4GponCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx4NewGponCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMx8GponCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedAdsl72BCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedAdsl72CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedAdslCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedAdslPotsCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedBAdslCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxBondedGshdslCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxPots72CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxT1E1BondedCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxT1E1Pwe24CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxUplink2Tg8gCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxUplink4gCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxUplink4gCopperCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSMxUplink8gCardConfigDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSReachDslCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSRprFastGigeCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSRprFastGigeNtCardConfigDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSVDSLCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.CZSXdsl17aCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.externalRelay.CZSCardExternalRelayConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSDmmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSFadmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSFc8gCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400FpmtCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gm10ge10gCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gm4ge2g5CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmad100CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmadCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmbpCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmcr10gCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmcr10glCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmcr2g5CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmcrf10gCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmcrf10glCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmdcmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmdpmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gme1cCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmebCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmei80CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmerCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmftiCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmmd100CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmmdCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmmr2g5CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmmr4CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmoat4CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmoat5CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmoat6CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmosc100CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmoscCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmrbCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmroadmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmsmx2g5CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GmvgaCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400Gmvoa40CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GnMgntEhCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400GncCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSGM6400ScfCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSMcmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSMcmescCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSMpmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSMuxCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSOcm10gfCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSOcm2CardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSOcm4gCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSOcmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSOetCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSOsamCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSOscCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSRsmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSTapCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSUobCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSUpsmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.CZSVoadmCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.redundancy.CZSCardRedundancyConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.service.config.dialogs.customer.CZSCustomerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.CZSAccessEntryConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.CZSAccessListConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.CZSCardGroupConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.CZSCardGrpEntryConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDHCPGroupConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDHCPHostConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDHCPServerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDHCPSubnetConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZMalcRaptorXPDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZSBanDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.community.CZSCommunityNameConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrCfgMgrConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrDnldServerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSStreamlineCrossConnectDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos.CZSDscp2CosDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.fmonly.CZFmOnlyDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.fmonly.CZIPD4200DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.fmonly.CZIPD8000DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.fmonly.CZIPDDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.CZGM6400DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.CZGigaMuxDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.CZSIMNStaticRouteConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.CZSSysExternalAlarmInputConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.CZSGponTrafficProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.leacontroller.CZSLeaControllerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMALC19DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMALC23DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMALC319DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMalcMx19DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMalcMx23DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMalcMx3UDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u160DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u161DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u162DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u180DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u19410gDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u19410gTopDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u194DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u194TopDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u19810gDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u19810gTopDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u198DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u198TopDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u260DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u261DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u262DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMx1u280DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp160DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp161DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp162DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp180DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp260DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp261DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp262DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.mx1u.CZMxp280DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSGenericDetailsDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSGponOnuGenProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSMeDetailsDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.ping.CZSPingDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.portAccessControl.CZSPortAccessControlConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.CZSRadiusClientConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor100DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor319DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor50DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor719DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptor723DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.CZSRemoteSwUpgradeConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.CZS100AE1DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.CZS100AT1DeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.CZSonetAPSChannelDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.CZSonetAPSGroupDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.traceroute.CZSTraceRouteDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSVideoSystemConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.CZSNatBindingsConfigDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.CZSGr303CRVConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.CZSGr303IgWorkflowDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.CZSImaPhysicalGroupConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ima.links.CZSImaLinkConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpAliasDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpCidrRouteConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpDNSResolverHostConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpLogicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpNetToMediaDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpStaticRouteConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.spec.CZSIpFilterSpecConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.CZSIpFilterStmtConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.hosts.CZSCesHostConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.CZSDHCPLeaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.CZSIpRIP2ConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.CZSIpRoutingDomainConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.CZSIpSlaCosActionConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.CZSIpSlaCosMapConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.CZSIpSlaStaticPathConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.CZSLeaRelayPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.logical.atm.CZSAtmLogicalConfigDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSE3ATMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSEthernetPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponOltPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponOnu1UPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponOnuPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponPort1UPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponPortPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOC12PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOc3SonetPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOltOnuPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOltPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSOnuPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSRS232PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST1ATMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST1ChannelConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST1E1PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST1TDMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST3ATMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZST3TDMPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLAlarmProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.CZSBondGroupConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPweStdConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSDmmPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSFadmPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSFc8gPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gm10ge10gFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gm4ge2g5FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmad100FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmbpFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmcr10gFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmcr10glFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmcr2g5FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmcrf10gFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmcrf10glFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmdcmFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmdpmFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmebFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmei80FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmerFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmftiFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmmd100FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmmr2g5FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmmr4FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmrbFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400GmroadmFacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmsmx2g5FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSGM6400Gmvoa40FacPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSMcmPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSMcmescPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSMuxPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSOcm10gfPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSOcm2PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSOcm4gPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSOetLinkConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSOetPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSOsamPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSOscPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSRsmPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSUpsmPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.CZSVoadmPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSGponOnuSpecProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSIsdnBriAlarmProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSIsdnBriPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSPotsFxsConfigProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSPotsPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.CZSUlcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.CZSAal2AtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.CZSAtmAal2CidConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.CZSAtmAal2ElcpConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal5.CZSAal5AtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.other.CZSCommonAtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.other.CZSOtherAtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.CZSAtmTfCConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.CZSAtmTfDConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpiProfile.CZSVpiProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpl.CZSVplEndPointConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.region.CZSRegionConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.region.CZSSubRegionConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.data.CZSSubscriberDataConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.CZSSubscriberGWDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSubscriberPortDialog;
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
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeV52VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.trapconfig.CZSGM6400TrapConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.trapconfig.CZSTrapConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.CZSV52CPathConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.CZSV52IgWorkflowDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.CZSV52UserPortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSStpBindConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgGroupDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgGroupTemplateDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgModifyDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgTemplateModifyDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgePathModDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSIsdnSigConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSIuaServerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSMaliciousCallerConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSSipDialPlanConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoIPServerConfigDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSAlarmFilterDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Implements Runnable so it can be handed to any code that runs tasks. Its run method only posts a
 * task, and the fields are read later on the event thread, so a mode or type set after run() but
 * before that task executes still takes effect.
 */
public class CZSCModifyViewActionHandler implements Runnable
{

    // error messages

    private static final String NO_MOD = "modifyNotAvailable";
    /**
     * NO_MOD, NO_VIEW and NO_DETAILS are keys passed to CZSConfigService.getErrorString when no
     * dialog exists for the selection. Each setAs method stores the key that matches its mode, so
     * the message names the operation the user asked for.
     */
    private static final String NO_VIEW = "viewNotAvailable";
    /**
     * Used only by setAsDetails. Details mode has no query method, unlike modify and view.
     */
    private static final String NO_DETAILS = "detailsNotAvailable";

    // operation type passed to the dialogs: 0 = modify, 2 = view, 6 = details
    private int operation = 0;
    /**
     * Starts as the modify key so it agrees with the default operation of 0. The two fields change
     * together only through the setAs methods, which keeps the message and the mode in step.
     */
    private String errorStr = NO_MOD;

    /**
     * Read only to get the frame that owns the not-available message box. The dialogs themselves
     * are owned by the parent frame or by parentDialog instead.
     */
    private final CZSService service;
    /**
     * Source of the selection. run reads item 0 as the object to act on and asks whether several
     * items of one super type are selected. Each dialog constructor and factory call in the chain
     * also receives it.
     */
    private final CZFWContext context;
    /**
     * Given to the built dialog through setDialogUpdateListener. It is null when the two-argument
     * constructor is used, and in that case it is still passed on as null.
     */
    private CZDialogUpdateListener dialogUpdateListener;
    /**
     * Owner for dialogs opened from inside another dialog. Many branches fall back to the main
     * frame when it is null, but several, such as CardGroup, NatBindings and BridgePath, pass it
     * without a check, and BridgeCfgGroup builds nothing for a non-template group without it.
     */
    private JDialog parentDialog;
    /**
     * Extra object that only two branches read: the AccessList branch when parentDialog is set,
     * and the AccessListEntry branch.
     */
    private Object dialogObject;
    /**
     * Optional template values. When set, run pushes its entity data into a newly built dialog
     * with updatePanels before that dialog is shown.
     */
    private CSTemplateData templateData;
    /**
     * Type override set by setObjectType; when it is null, run uses the selected object's own
     * type. Nothing clears it after a run, so a reused handler keeps the override for later runs.
     */
    private String objType;


    /** Constructor.
    */

    public CZSCModifyViewActionHandler( CZSService srv, CZFWContext ctx ) {
        // The two-argument form leaves the listener, parent dialog and dialog object null.
        // Branches that offer a choice then use the main frame as owner, and branches that pass
        // parentDialog unchecked give their dialog a null owner.
        service = srv;
        context = ctx;
    }

    /**
     * Delegates with a null dialog object, so the AccessList and AccessListEntry branches receive
     * null for it.
     */
    public CZSCModifyViewActionHandler(CZSService srv, CZFWContext ctx, CZDialogUpdateListener listener, 
                                        JDialog parent) {
        this(srv, ctx, listener, parent, null);
    }

    
    /**
     * Full form. The listener, parent and dialogObject are fixed here and are not changed
     * afterwards, because the class has no setters for them.
     */
    public CZSCModifyViewActionHandler(CZSService srv, CZFWContext ctx, CZDialogUpdateListener listener, 
                                        JDialog parent, Object dialogObject) {
        service = srv;
        context = ctx;
        dialogUpdateListener = listener;
        this.parentDialog = parent;
        this.dialogObject = dialogObject;
    }
    /**
     * Restores the default mode. The number 0 is what isModify tests and what the dialogs receive
     * from getOpType.
     */
    public void setAsModify()
    {
        operation = 0;
        errorStr = NO_MOD;
    }

    /**
     * True only for operation 0, so it returns false after setAsView or setAsDetails until
     * setAsModify is called again.
     */
    public boolean isModify()
    {
        return operation == 0;
    }

    /**
     * Switches to view mode, number 2, and makes the fallback message use the view key. The two
     * GponOnu profile branches treat 0 and 2 alike as the cases that open the profile editor.
     */
    public void setAsView()
    {
        operation = 2;
        errorStr = NO_VIEW;
    }

    /**
     * Switches to details mode, number 6. Most branches simply pass 6 on. The GponOnuGenProfile
     * branch opens a generic details dialog for it, and the GponOnuSpecProfile branch builds
     * nothing, which leads to the details-not-available message.
     */
    public void setAsDetails()
    {
        operation = 6;
        errorStr = NO_DETAILS;
    }

    /**
     * True only for operation 2. Details mode (6) counts as neither view nor modify by these two
     * tests.
     */
    public boolean isView()
    {
        return operation == 2;
    }

    /**
     * Stored as given. run calls getEntityData on it only after a dialog object has been built, so
     * it has no effect when the error box, a workflow dialog or the Subscriber dialog appears
     * instead.
     */
    public void setTemplateData(CSTemplateData templateData)
    {
        this.templateData = templateData;
    }

    /**
     * Overrides the type read from the selection for every later run of this handler. A value
     * ending in Template is still stripped in run, so 'BridgeCfgTemplate' would be matched as
     * 'BridgeCfg'. The BridgeCfg and BridgeCfgGroup branches, however, test the selected object's
     * own type for the suffix, not this override.
     */
    public void setObjectType(String type)
    {        
        objType = type;
    }
    
    /** Creates the correct modify or view dialog. */
    public void run() {
        // All type lookup and dialog construction happen on the Swing event thread. run() itself
        // returns at once, so it can be started from any thread, and the fields are read only when
        // the posted task runs.
        SwingUtilities.invokeLater( new Runnable () {
                public void run () {
                    // The try covers the whole lookup, so a failure while reading the selection or
                    // inside any dialog constructor is logged by the catch at the bottom and does
                    // not propagate onto the event thread.
                    try {                           
                        // Stays null for the branches that keep no config dialog, namely the two
                        // workflow types and Subscriber; the checks after the chain rely on that.
                        CZBaseConfigDialog dlg = null;
                        // Only the first selected item is examined. For a multi-selection, its
                        // type or super type stands for all of them. If the context returned null
                        // here, the later calls on obj would throw a NullPointerException, which
                        // the catch logs without showing anything.
                        CZFWBaseObject obj = context.getSelection(0);
                        // Default owner for dialogs that do not receive parentDialog.
                        JFrame frame = CZFWParentFrame.getFrame();
                        
                        // An explicit setObjectType() value wins over the type of the selected
                        // object; the type resolved here applies to this run only.
                        String objType = CZSCModifyViewActionHandler.this.objType;
                        if (objType == null)
                        {
                            // Read only when no override was set. The value is then adjusted
                            // locally, so the selected object itself is left unchanged.
                            objType  = obj.getObjectType();
                        }
                        
                        // Template variants share the dialogs of their base type. The check is
                        // case-sensitive and looks only at the end of the string, so
                        // 'BridgeCfgtemplate' would keep its full name and most likely find no
                        // branch.
                        if (objType.endsWith("Template"))
                        {
                            // Removes the last 8 characters, the length of 'Template'. For
                            // example, 'DS3_CardTemplate' (16 characters) becomes substring(0, 8),
                            // which is 'DS3_Card'. endsWith guarantees at least 8 characters, so
                            // the index cannot go negative.
                            objType = objType.substring(0, objType.length() - 8);
                        }
                                               
                        // Set only by the Gr303_Ig branch. A non-null value only suppresses the
                        // error message, because the code after the chain does not wire or show it
                        // further.
                        CZSGr303IgWorkflowDialog workflowDlg = null;
                        // Marks branches that build a dialog without keeping a reference to it
                        // (Subscriber and V52_Ig), so the fallback error box is not shown for
                        // them.
                        boolean dialogInvoked = false;

                        // if more than 1 object selected, of different types but the same
                        // super type, modify all objects at once
                        if ( !context.isSingleItem()
                        && !context.containsSameType()
                        &&  context.containsSameSuperType()
                        ) {
                            // Reached only when more than one item is selected, their exact types
                            // differ, and all share one super type. The first item's super type
                            // then names the group. Because this is the first test of the chain,
                            // none of the per-type branches below is tried for such a selection.
                            objType = obj.getSuperType();

                            // AtmEndPoint is the only super type that has a shared dialog. Any
                            // other mixed selection leaves dlg null and falls through to the
                            // not-available message, which names that super type.
                            if ( objType.equals( "AtmEndPoint" ) ) {
                                dlg = new CZSCommonAtmPvcConfigDialog( context, frame, 
                                                                        getOpType() );
                            }
                        } else if ( objType.equals("BulkAal2V52SubVoiceConn")
                                    ||objType.equals("BulkAal2V52IsdnSubVoiceConn")) {
                            // BulkAal2V52SubVoiceConn and BulkAal2V52IsdnSubVoiceConn open the
                            // same composite dialog. Each of the other Bulk types that follow maps
                            // to a composite dialog of its own.
                            dlg = new CZSCompositeV52VoiceConfigDialog( context, frame, getOpType() );
                        } else if (objType.equals("BulkIsdnV52SubVoiceConn")) {
                            dlg = new CZSCompositeIsdnV52VoiceConfigDialog(context,frame,getOpType());
                        } else if (objType.equals("BulkAal2Gr303SubVoiceConn")) { 
                            dlg = new CZSCompositeGr303VoiceConfigDialog(context, frame,getOpType());
                        } else if (objType.equals("BulkAal2PotsSubVoiceConn")) {
                            dlg = new CZSCompositePotsVoiceConfigDialog(context, frame, getOpType());
                        } else if (objType.equals("BulkAal2IsdnSubVoiceConn")) {
                            dlg = new CZSCompositeIsdnVoiceConfigDialog(context, frame,getOpType());
                        } else if (objType.equals("BulkPotsGr303SubVoiceConn")) {
                            dlg = new CZSCompositePotsGr303VoiceConfigDialog(context,frame,getOpType());
                        } else if (objType.equals("BulkEbsGr303SubVoiceConn")) {
                            dlg = new CZSCompositeEbsGr303VoiceConfigDialog(context,frame,getOpType());
                        } else if (objType.equals("BulkPotsV52SubVoiceConn")) {
                            dlg = new CZSCompositePotsV52VoiceConfigDialog(context,frame,getOpType());
                        } else if (objType.equals("BulkElcpAal2V52IsdnSubVoiceConn")) {
                            dlg = new CZSCompositeELCPIsdnVoiceConfigDialog( context, frame, getOpType() );
                        } else if (objType.equals("BulkElcpAal2V52PstnSubVoiceConn")) {
                            dlg = new CZSCompositeELCPPotsVoiceConfigDialog( context, frame, getOpType());
                        } else if (objType.equals("BulkPotsDsOneSubVoiceConn")) {
                            dlg = new CZSCompositePotsDsOneVoiceConfigDialog( context, frame, getOpType() );
                        }   else if ( objType.equals("BulkVcCrossConn") ) {
                            // Unlike its neighbours, this dialog also receives obj.getData(), the
                            // data of the first selected object, as a fourth argument.
                            dlg = new CZSStreamlineCrossConnectDialog( context, frame, getOpType(), obj.getData() );
                        } else if ( objType.equals( "BAN_Device" ) ) {
                            // From here on, nearly every test compares the exact type string with
                            // equals, which is case-sensitive. A type such as 'ban_device' would
                            // therefore find no branch and produce the not-available message.
                            dlg = new CZSBanDeviceDialog( context, frame, getOpType() );
                        } else if ( objType.equals( "Aal2Elcp" ) ) {
                            dlg = new CZSAtmAal2ElcpConfigDialog( context, frame, getOpType() );
                        } else if ( objType.equals( "LeaController" ) ) {
                            dlg = new CZSLeaControllerConfigDialog( context, frame, getOpType() );
                        }   else if ( objType.equals( "LeaRelayPort" ) ) {
                            dlg = new CZSLeaRelayPortConfigDialog( context, frame, getOpType() );
                        }   else if ( objType.equals( "Ether_Card" ) ) {
                            // Type names ending in _Card each map to one dialog built with the
                            // context, the main frame as owner and the current mode. None of the
                            // _Card branches in this method uses parentDialog.
                            dlg = new CZSEthernetCardConfigDialog( context, frame, getOpType() );
                        } else if ( objType.equals( "VASP_Card" ) ) {
                            // For example, a single selected object of type 'VASP_Card' in the
                            // default mode gets CZSVASPCardConfigDialog with operation 0. Calling
                            // setAsView before run makes the same branch pass 2.
                            dlg = new CZSVASPCardConfigDialog( context, frame, getOpType() );
                        }    else if ( objType.equals( "InfoServ_Card" ) ) {
                            dlg = new CZSInfoServCardConfigDialog( context, frame, getOpType() );
                        }       else if ( objType.equals( "DASP_Card" ) ) {
                            dlg = new CZSDASPCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "DS3_Card" ) ) {
                                // A 'DS3_CardTemplate' selection reaches this branch after the
                                // suffix is stripped, so templates and live cards of that type
                                // open the same dialog. If templateData is set, it is loaded into
                                // the dialog afterwards.
                                dlg = new CZSDS3CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1Oc12GigEUplink_Card" ) ) {
                                dlg = new CZST1OC12GigECardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1Oc12GigEUplink_Card" ) ) {
                                dlg = new CZSE1OC12GigECardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "RprGigE_Card" ) ) {
                                dlg = new CZSRprGigECardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "RprGigEG2_Card" ) ) {
                                dlg = new CZSRprGigEG2CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "RprFastGige_Card" ) ) {
                                dlg = new CZSRprFastGigeCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "RprFastGigeNt_Card" ) ) {
                                dlg = new CZSRprFastGigeNtCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MalcDs1Atm32Port_Card" ) ) {
                                // The chain stops at the first test that matches, so a type string
                                // is handled by the earliest branch that accepts it, and later
                                // branches with the same string have no effect on it.
                                dlg = new CZSDs1Atm32PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "DSL_Card" ) ) {
                                dlg = new CZSDSLCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Adsl_Card" ) ) {
                                dlg = new CZSADSLCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MALCOlt_Card" ) ) {
                                dlg = new CZSMalcOltCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3Poly_Card" ) ) {
                                dlg = new CZSOc3CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E3Atm4PortPoly_Card" ) ) {
                                dlg = new CZSE3Atm4PortPolyCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T3Atm4PortPoly_Card" ) ) {
                                dlg = new CZST3Atm4PortPolyCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1Ima8Port_Card" ) ) {
                                dlg = new CZST1Ima8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1ImaF8Port_Card" ) ) {
                                dlg = new CZST1ImaF8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1Ima8Port_Card" ) ) {
                                dlg = new CZSE1Ima8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1ImaF8Port_Card" ) ) {
                                dlg = new CZSE1ImaF8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1Atm24Port_Card" ) ) {
                                dlg = new CZST1Atm24PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1Atm24Port_Card" ) ) {
                                dlg = new CZSE1Atm24PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Adsl24PortMalc_Card" ) ) {
                                // A card type that matches none of the listed names reaches the
                                // end of the chain with dlg null. The user then sees the
                                // not-available text with the card's super type and name.
                                dlg = new CZSAdsl24PortMalcCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Pots24Port_Card" ) ) {
                                dlg = new CZSPots24PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Pots48Port_Card" ) ) {
                                dlg = new CZSPots48PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacE1_Card" ) ) {
                                dlg = new CZSMtacE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacT1_Card" ) ) {
                                dlg = new CZSMtacT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacFcE1_Card" ) ) {
                                dlg = new CZSMtacFcE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacFcT1_Card" ) ) {
                                dlg = new CZSMtacFcT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacEnhE1_Card" ) ) {
                                dlg = new CZSMtacEnhE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacEnhT1_Card" ) ) {
                                dlg = new CZSMtacEnhT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacItmRingFcE1_Card" ) ) {
                                dlg = new CZSMtacTacItmRingFcE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacItmRingFcT1_Card" ) ) {
                                dlg = new CZSMtacTacItmRingFcT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacRingFcE1_Card" ) ) {
                                dlg = new CZSMtacTacRingFcE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacRingFcT1_Card" ) ) {
                                dlg = new CZSMtacTacRingFcT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacE1_Card" ) ) {
                                dlg = new CZSMtacTacE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacT1_Card" ) ) {
                                dlg = new CZSMtacTacT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacFcE1_Card" ) ) {
                                dlg = new CZSMtacTacFcE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacFcT1_Card" ) ) {
                                dlg = new CZSMtacTacFcT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacRingE1_Card" ) ) {
                                dlg = new CZSMtacTacE1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MtacTacRingT1_Card" ) ) {
                                dlg = new CZSMtacTacRingT1CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Vdsl2_Card" ) ) {
                                // Mode is not checked anywhere in the card branches. The same
                                // dialog class is built for modify, view and details, and only the
                                // number it receives differs.
                                dlg = new CZSMalcVdsl2CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mx24PortVdsl2_Card" ) ) {
                                dlg = new CZSMx24PortVdsl2CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mx24PortVdsl2Pots_Card" ) ) {
                                dlg = new CZSMx24PortVdsl2PotsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MxVdsl2Splitter900_Card" ) ) {
                                dlg = new CZSMxVdsl2Splitter900CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MxVdsl2Splitter600_Card" ) ) {
                                dlg = new CZSMxVdsl2Splitter600CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Xdsl17a_Card" ) ) {
                                dlg = new CZSXdsl17aCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MalcT1E1Pwe24_Card" ) ) {
                                // Malc and Mx variants of a card name are separate strings with
                                // separate dialogs. Matching never falls back from one prefix to
                                // the other.
                                dlg = new CZSMalcT1E1Pwe24CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MxT1E1Pwe24_Card" ) ) {
                                dlg = new CZSMxT1E1Pwe24CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mx20ActiveEthSscsfp_Card" ) ) {
                                dlg = new CZSMx20ActiveEthSscsfpCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MxBondedAdsl72_Card" ) ) {
                                dlg = new CZSMxBondedAdsl72CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MxBondedAdsl72B_Card" ) ) {
                                dlg = new CZSMxBondedAdsl72BCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MxPots72_Card" ) ) {
                                dlg = new CZSMxPots72CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslPots48Port_Card" ) ) {
                                dlg = new CZSAdsl48PortPotsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslPots96Port_Card" ) ) {
                                dlg = new CZSAdsl96PortPotsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "BondedAdslPots_Card" ) ) {
                                dlg = new CZSBondedAdslPotsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslAC5Malc24Port_Card" ) ) {
                                dlg = new CZSAdslAC5Malc24PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslAC5BMalc24Port_Card" ) ) {
                                dlg = new CZSAdslAC5BMalc24PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ReachDsl_Card" ) ) {
                                // Example in details mode: after setAsDetails, a 'ReachDsl_Card'
                                // selection builds CZSReachDslCardConfigDialog with operation 6.
                                // Because dlg is then non-null, no message is shown.
                                dlg = new CZSReachDslCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslCTMalc32Port_Card" ) ) {
                                dlg = new CZSAdslCTMalc32PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslCTMalc32PortSplitter_Card" ) ) {
                                dlg = new CZSAdslCTMalc32PortSplitterCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslCTMalcPots64Port_Card" ) ) {
                                dlg = new CZSAdslCTMalc64PortPotsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslAC6Malc_Card" ) ) {
                                dlg = new CZSAdslMalcAC6CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslAC6MalcPots_Card" ) ) {
                                dlg = new CZSAdslMalcAC6PotsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslAC6MalcSplt_Card" ) ) {
                                dlg = new CZSAdslMalcAC6SpltCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AdslAC6Malc32PortSplt_Card" ) ) {
                                dlg = new CZSAdslAC6Malc32PortSpltCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3UplinkAtm2Port_Card" ) ) {
                                dlg = new CZSOc3Uplink2PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3FUplinkAtm_Card" ) ) {
                                dlg = new CZSOc3FUplinkCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Pots24Port900_Card" ) ) {
                                dlg = new CZSPots24Port900CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E3UplinkAtm4Port_Card" ) ) {
                                dlg = new CZSE3Uplink4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E3FUplinkAtm4Port_Card" ) ) {
                                dlg = new CZSE3FUplink4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T3UplinkAtm4Port_Card" ) ) {
                                dlg = new CZST3Uplink4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T3FUplinkAtm4Port_Card" ) ) {
                                dlg = new CZST3FUplink4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1UplinkAtm8Port_Card" ) ) {
                                dlg = new CZSE1Uplink8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1FUplinkAtm8Port_Card" ) ) {
                                dlg = new CZSE1FUplink8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1UplinkAtm8Port_Card" ) ) {
                                dlg = new CZST1Uplink8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1FUplinkAtm8Port_Card" ) ) {
                                dlg = new CZST1FUplink8PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1V52Ima16Port_Card" ) ) {
                                dlg = new CZSE1V52Ima16PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1V52Uni16Port_Card" ) ) {
                                dlg = new CZSE1V52Uni16PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1Gr303Ima16Port_Card" ) ) {
                                dlg = new CZST1Gr303Ima16PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1Gr303Uni16Port_Card" ) ) {
                                dlg = new CZST1Gr303Uni16PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "CardExternalRelay" ) ) {
                                // CardExternalRelay has no _Card suffix but is still owned by the
                                // main frame, like the card dialogs around it.
                                dlg = new CZSCardExternalRelayConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Gshdsl_Card" ) ) {
                                dlg = new CZSGshdslCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Gshdsl4Wire24Port_Card" ) ) {
                                dlg = new CZSGshdsl4wire24PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GshdslLifelinePots_Card" ) ) {
                                dlg = new CZSGshdslLifelinePotsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MalcGshdsl48Port_Card" ) ) {
                                dlg = new CZSMalcGshdsl48PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MalcGshdslBonded_Card" ) ) {
                                dlg = new CZSMalcGshdslBondedCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MxBondedGshdsl_Card" ) ) {
                                dlg = new CZSMxBondedGshdslCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3MultiMode_Card" ) ) {
                                dlg = new CZSOc3MultiModeCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3Aal5MultiMode_Card" ) ) {
                                dlg = new CZSOc3Aal5MultiModeCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3Aal52MultiMode_Card" ) ) {
                                dlg = new CZSOc3Aal52MultiModeCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3Aal5SingleMode_Card" ) ) {
                                dlg = new CZSOc3Aal5SingleModeCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OC3Aal52SingleMode_Card" ) ) {
                                dlg = new CZSOc3Aal52SingleModeCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E3Aal5Atm4Port_Card" ) ) {
                                dlg = new CZSE3Aal5Atm4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E3Aal52Atm4Port_Card" ) ) {
                                dlg = new CZSE3Aal52Atm4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T3Aal5Atm4Port_Card" ) ) {
                                dlg = new CZST3Aal5Atm4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T3Aal52Atm4Port_Card" ) ) {
                                dlg = new CZST3Aal52Atm4PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1Tdm64Port_Card" ) ) {
                                dlg = new CZST1Tdm64PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1Tdm63Port_Card" ) ) {
                                dlg = new CZSE1Tdm63PortCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Vdsl_Card" ) ) {
                                dlg = new CZSVDSLCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MalcT1E1VG_Card" ) ) { 
                                dlg = new CZSMalcT1E1VGCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MalcUlcs_Card" ) ) {
                                dlg = new CZSMalcUlcsCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MalcGpon_Card" ) ) {
                                // The card type is followed by a run of GPON physical types. These
                                // are also owned by the main frame, and their strings differ from
                                // the generic physical types further down, so their place in the
                                // chain does not change which dialog opens.
                                dlg = new CZSMalcGponCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GponOlt_Physical" ) ) {
                                dlg = new CZSGponOltPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GponOnu_Physical" ) ) {
                                dlg = new CZSGponOnuPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GponPort_Physical" ) ) {
                                dlg = new CZSGponPortPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GponOnu1U_Physical" ) ) {
                                dlg = new CZSGponOnu1UPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GponPort1U_Physical" ) ) {
                                dlg = new CZSGponPort1UPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ActiveEth10_Card" ) ) {
                                dlg = new CZSActiveEth10CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mcm_Card" ) ) {
                                dlg = new CZSMcmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mpm_Card" ) ) {
                                dlg = new CZSMpmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ocm_Card" ) ) {
                                dlg = new CZSOcmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Osam_Card" ) ) {
                                dlg = new CZSOsamCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mux_Card" ) ) {
                                dlg = new CZSMuxCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Fadm_Card" ) ) {
                                dlg = new CZSFadmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Upsm_Card" ) ) {
                                dlg = new CZSUpsmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Dmm_Card" ) ) {
                                dlg = new CZSDmmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mcmesc_Card" ) ) {
                                dlg = new CZSMcmescCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Tap_Card" ) ) {
                                dlg = new CZSTapCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Rsm_Card" ) ) {
                                dlg = new CZSRsmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Voadm_Card" ) ) {
                                dlg = new CZSVoadmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Osc_Card" ) ) {
                                dlg = new CZSOscCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ocm2_Card" ) ) {
                                dlg = new CZSOcm2CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ocm4g_Card" ) ) {
                                dlg = new CZSOcm4gCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ocm10gf_Card" ) ) {
                                dlg = new CZSOcm10gfCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Oet_Card" ) ) {
                                dlg = new CZSOetCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Uob_Card" ) ) {
                                dlg = new CZSUobCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Fc8g_Card" ) ) {
                                dlg = new CZSFc8gCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcr10g_Card" ) ) {
                                dlg = new CZSGM6400Gmcr10gCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcr10gl_Card" ) ) {
                                dlg = new CZSGM6400Gmcr10glCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcrf10g_Card" ) ) {
                                dlg = new CZSGM6400Gmcrf10gCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcrf10gl_Card" ) ) {
                                dlg = new CZSGM6400Gmcrf10glCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmtr_Card" ) ) {
                                dlg = new CZSGM6400Gmcrf10gCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GnMgntEh_Card" ) ) {
                                dlg = new CZSGM6400GnMgntEhCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gnc_Card" ) ) {
                                dlg = new CZSGM6400GncCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmdcm_Card" ) ) {
                                dlg = new CZSGM6400GmdcmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmfti_Card" ) ) {
                                dlg = new CZSGM6400GmftiCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmmr2g5_Card" ) ) {
                                dlg = new CZSGM6400Gmmr2g5CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmbp_Card" ) ) {
                                dlg = new CZSGM6400GmbpCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmmd100_Card" ) ) {
                                dlg = new CZSGM6400Gmmd100CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmrb_Card" ) ) {
                                dlg = new CZSGM6400GmrbCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmeb_Card" ) ) {
                                dlg = new CZSGM6400GmebCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmer_Card" ) ) {
                                dlg = new CZSGM6400GmerCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmad_Card" ) ) {
                                dlg = new CZSGM6400GmadCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmad100_Card" ) ) {
                                dlg = new CZSGM6400Gmad100CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Fpmt_Card" ) ) {
                                dlg = new CZSGM6400FpmtCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gme1c_Card" ) ) {
                                dlg = new CZSGM6400Gme1cCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Scf_Card" ) ) {
                                dlg = new CZSGM6400ScfCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmmd_Card" ) ) {
                                dlg = new CZSGM6400GmmdCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcr2g5_Card" ) ) {
                                dlg = new CZSGM6400Gmcr2g5CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmoat4_Card" ) ) {
                                dlg = new CZSGM6400Gmoat4CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmoat5_Card" ) ) {
                                dlg = new CZSGM6400Gmoat5CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmoat6_Card" ) ) {
                                dlg = new CZSGM6400Gmoat6CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcr10gl_Card" ) ) {
                                dlg = new CZSGM6400Gmcr10glCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcrf10gl_Card" ) ) {
                                dlg = new CZSGM6400Gmcrf10glCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmsmx2g5_Card" ) ) {
                                dlg = new CZSGM6400Gmsmx2g5CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmmr4_Card" ) ) {
                                dlg = new CZSGM6400Gmmr4CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmosc_Card" ) ) {
                                dlg = new CZSGM6400GmoscCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmosc100_Card" ) ) {
                                dlg = new CZSGM6400Gmosc100CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmvga_Card" ) ) {
                                dlg = new CZSGM6400GmvgaCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmroadm_Card" ) ) {
                                dlg = new CZSGM6400GmroadmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmdpm_Card" ) ) {
                                dlg = new CZSGM6400GmdpmCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gm10ge10g_Card" ) ) {
                                dlg = new CZSGM6400Gm10ge10gCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gm4ge2g5_Card" ) ) {
                                dlg = new CZSGM6400Gm4ge2g5CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmei80_Card" ) ) {
                                dlg = new CZSGM6400Gmei80CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmvoa40_Card" ) ) {
                                dlg = new CZSGM6400Gmvoa40CardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcr10gFac_Port" ) ) {
                                dlg = new CZSGM6400Gmcr10gFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcr10glFac_Port" ) ) {
                                dlg = new CZSGM6400Gmcr10glFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcr2g5Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmcr2g5FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcrf10gFac_Port" ) ) {
                                dlg = new CZSGM6400Gmcrf10gFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmcrf10glFac_Port" ) ) {
                                dlg = new CZSGM6400Gmcrf10glFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmdcmFac_Port" ) ) {
                                dlg = new CZSGM6400GmdcmFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmftiFac_Port" ) ) {
                                dlg = new CZSGM6400GmftiFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmmr2g5Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmmr2g5FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmbpFac_Port" ) ) {
                                dlg = new CZSGM6400GmbpFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmmd100Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmmd100FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmrbFac_Port" ) ) {
                                dlg = new CZSGM6400GmrbFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmebFac_Port" ) ) {
                                dlg = new CZSGM6400GmebFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmerFac_Port" ) ) {
                                dlg = new CZSGM6400GmerFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmad100Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmad100FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmsmx2g5Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmsmx2g5FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gm10ge10gFac_Port" ) ) {
                                dlg = new CZSGM6400Gm10ge10gFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gm4ge2g5Fac_Port" ) ) {
                                dlg = new CZSGM6400Gm4ge2g5FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmmr4Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmmr4FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmroadmFac_Port" ) ) {
                                dlg = new CZSGM6400GmroadmFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmei80Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmei80FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400Gmvoa40Fac_Port" ) ) {
                                dlg = new CZSGM6400Gmvoa40FacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400GmdpmFac_Port" ) ) {
                                dlg = new CZSGM6400GmdpmFacPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Gr303_Ig" ) ) {
                                // The workflow dialog's constructor takes the frame and the mode
                                // before the context, unlike the config dialogs. It is stored in
                                // workflowDlg rather than dlg, so the listener and template data
                                // below are not applied to it.
                                workflowDlg = new CZSGr303IgWorkflowDialog( frame, getOpType(), context );
                            } else if ( objType.equals( "Gr303CRV" ) ) {
                                dlg = new CZSGr303CRVConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "DSL_Physical" ) ) {
                                // Physical port types take the main frame as owner. None of them
                                // checks parentDialog, unlike the IP, DHCP and VoIP types further
                                // down.
                                dlg = new CZSDSLPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "BondedDsl_Physical" ) ) {
                                dlg = new CZSBondedDSLPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1_Channel" ) ) {
                                dlg = new CZST1ChannelConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1_Physical" ) ) {
                                dlg = new CZST1TDMPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1_Physical" ) ) {
                                dlg = new CZSE1TDMPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "BondedT1_Physical" ) ) {
                                dlg = new CZSBondedT1PortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "BondedE1_Physical" ) ) {
                                dlg = new CZSBondedE1PortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1ATM_Physical" ) ) {
                                dlg = new CZST1ATMPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E1ATM_Physical" ) ) {
                                dlg = new CZSE1ATMPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T1E1_Physical" ) ) {
                                dlg = new CZST1E1PortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T3_Physical" ) ) {
                                dlg = new CZST3TDMPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "SonetOc12_Physical" ) ) {
                                // SonetOc12_Physical and SonetOC3_Physical differ in the case of
                                // their letters, and equals is case-sensitive, so each spelling
                                // must match exactly as written here.
                                dlg = new CZSOC12PortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "SonetOC3_Physical" ) ) {
                                dlg = new CZSOc3SonetPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Adsl_Physical" ) ) {
                                dlg = new CZSADSLPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Olt_Physical" ) ) {
                                dlg = new CZSOltPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OltOnu_Physical" ) ) {
                                dlg = new CZSOltOnuPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ether_Physical" ) ) {
                                dlg = new CZSEthernetPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "E3Unchannelized_Physical" ) ) {
                                dlg = new CZSE3ATMPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "T3Unchannelized_Physical" ) ) {
                                dlg = new CZST3ATMPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Vdsl_Physical" ) ) {
                                dlg = new CZSVDSLPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Onu_Physical" ) ) {
                                dlg = new CZSOnuPhysicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mcm_Port" ) ) {
                                // Port types of the optical cards follow. Oet_Link is the only
                                // link type here, and it has its own dialog next to the Oet_Port
                                // dialog.
                                dlg = new CZSMcmPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mux_Port" ) ) {
                                dlg = new CZSMuxPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Fadm_Port" ) ) {
                                dlg = new CZSFadmPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Dmm_Port" ) ) {
                                dlg = new CZSDmmPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Mcmesc_Port" ) ) {
                                dlg = new CZSMcmescPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Osam_Port" ) ) {
                                dlg = new CZSOsamPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Upsm_Port" ) ) {
                                dlg = new CZSUpsmPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Rsm_Port" ) ) {
                                dlg = new CZSRsmPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Voadm_Port" ) ) {
                                dlg = new CZSVoadmPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Osc_Port" ) ) {
                                dlg = new CZSOscPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ocm2_Port" ) ) {
                                dlg = new CZSOcm2PortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ocm4g_Port" ) ) {
                                dlg = new CZSOcm4gPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ocm10gf_Port" ) ) {
                                dlg = new CZSOcm10gfPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Oet_Port" ) ) {
                                dlg = new CZSOetPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Oet_Link" ) ) {
                                dlg = new CZSOetLinkConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Fc8g_Port" ) ) {
                                dlg = new CZSFc8gPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ATM_Logical" ) ) {
                                dlg = new CZSAtmLogicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AtmVpi" ) ) {
                                dlg = new CZSVpiProfileConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Vpl_AtmEndPoint" ) ) {
                                // The three Vcl endpoint types choose the AAL2, AAL5 or other PVC
                                // dialog for a single selection. A mixed selection whose super
                                // type is AtmEndPoint instead goes to CZSCommonAtmPvcConfigDialog
                                // through the first branch of the chain.
                                dlg = new CZSVplEndPointConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Aal2Vcl_AtmEndPoint" ) ) {
                                dlg = new CZSAal2AtmPvcConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Aal5Vcl_AtmEndPoint" ) ) {
                                dlg = new CZSAal5AtmPvcConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "OtherVcl_AtmEndPoint" ) ) {
                                dlg = new CZSOtherAtmPvcConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ATMCid" ) ) {
                                // When a parent dialog was supplied, it owns the new dialog;
                                // otherwise the main frame does. The same choice repeats in many
                                // branches below for types that can be opened from inside another
                                // dialog.
                                if (parentDialog != null) {
                                dlg = new CZSAtmAal2CidConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSAtmAal2CidConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ATMTrafficDesc" ) ) {
                                // The traffic descriptor and traffic container dialogs are always
                                // owned by the main frame, even when parentDialog is set.
                                dlg = new CZSAtmTfDConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ATMTrafficContainer" ) ) {
                                dlg = new CZSAtmTfCConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Customer" ) ) {
                                dlg = new CZSCustomerConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals("Subscriber")) {
                                // This workflow dialog is not kept in a variable, so dialogInvoked
                                // records that it was shown (as for V52_Ig below).
                                new CZSSubscriberGWDialog(context,frame, getOpType());
                                // Without this flag, the null dlg and workflowDlg would make the
                                // code below show the not-available message on top of the dialog
                                // that was just created.
                                dialogInvoked = true;
                            } else if ( objType.equals( "IpFilterSpec" ) ) {
                                dlg = new CZSIpFilterSpecConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "IpFilterStmt" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSIpFilterStmtConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSIpFilterStmtConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "IpRoutingDomain" ) ) {
                                // Unlike most IP types around it, the routing domain dialog
                                // ignores parentDialog and is always owned by the main frame.
                                dlg = new CZSIpRoutingDomainConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "DHCPLease" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSDHCPLeaseConfigDialog( context, parentDialog, getOpType() );
                                } else {
                                    // Without a parent dialog, this branch uses a newly created
                                    // JDialog as owner instead of the main frame, unlike its IP
                                    // neighbours. That JDialog is not made visible here.
                                    dlg = new CZSDHCPLeaseConfigDialog( context, new JDialog(), getOpType() );
                                }
                            } else if ( objType.equals( "IpCidrRoute" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSIpCidrRouteConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSIpCidrRouteConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "IpDnsResolverHost" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSIpDNSResolverHostConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSIpDNSResolverHostConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Ip_Logical" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSIpLogicalConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSIpLogicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "IpStaticRoute" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSIpStaticRouteConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSIpStaticRouteConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "CommunityName" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSCommunityNameConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSCommunityNameConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "TrapConfig" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSTrapConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSTrapConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "GM6400TrapConfig" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSGM6400TrapConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSGM6400TrapConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MulticastMap" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZSMcastMapConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZSMcastMapConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "AccessList" ) ) {
                                if (parentDialog != null) {
                                    // With a parent dialog, the handler's dialogObject is
                                    // forwarded. From the main frame, the fourth argument is null
                                    // even if a dialogObject was supplied.
                                    dlg = new CZSAccessListConfigDialog( context, parentDialog, getOpType(),dialogObject );
                                }
                                else
                                    dlg = new CZSAccessListConfigDialog( context, frame, getOpType(), null );
                            } else if ( objType.equals( "DHCPServDefault" ) ) {
                                // DHCPServDefault always uses the frame, even when parentDialog is
                                // set, while the DHCP group, subnet and host branches below prefer
                                // parentDialog.
                                dlg = new CZDHCPServerConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "DHCPGroup" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZDHCPGroupConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZDHCPGroupConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "DHCPSubnet" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZDHCPSubnetConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZDHCPSubnetConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "DHCPHost" ) ) {
                                if (parentDialog != null) {
                                    dlg = new CZDHCPHostConfigDialog( context, parentDialog, getOpType() );
                                } else
                                    dlg = new CZDHCPHostConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Operator" ) ) {
                                // Operator and Group administration dialogs are dispatched here
                                // like configuration objects and receive the same mode number.
                                dlg = new CZSOperatorDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Group" ) ) {
                                dlg = new CZSGroupDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Region" ) ) {
                                // Region and SubRegion dialogs come from static factory methods
                                // rather than constructors. Whatever those methods return,
                                // including null, goes into dlg, and a null result produces the
                                // not-available message.
                                dlg = CZSRegionConfigDialog.getDialog( context, frame, getOpType() );
                            } else if ( objType.startsWith( "SubRegion" ) ) {
                                // startsWith accepts any type that begins with 'SubRegion', for
                                // example 'SubRegionX'. Apart from this test and the isBondGroup
                                // test, every test in the chain needs an exact match.
                                dlg = CZSSubRegionConfigDialog.getSubRegionDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ZEdgeBH2A_Device" ) ) {
                                // Device types end in _Device. They take only the frame, so a
                                // device opened from inside another dialog is still owned by the
                                // main window.
                                dlg = new CZZEdgeBH2ADeviceDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ZEdgeH2A_Device" ) ) {
                                dlg = new CZZEdgeH2ADeviceDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "ZEdge6200_Device" ) ) {
                                dlg = new CZZEdge6200DeviceDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "MALC319_Device" )) {
                                    dlg = new CZMALC319DeviceDialog(context,frame, getOpType());
                            
							} else if ( objType.equals( "MALC19_Device" )) {
									dlg = new CZMALC19DeviceDialog(context,frame, getOpType());
							} else if ( objType.equals( "MALC23_Device" )) {
									dlg = new CZMALC23DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx19_Device" )) {           //MXU19
                                    dlg = new CZMalcMx19DeviceDialog(context,frame, getOpType());
                            } else if ( objType.equals( "Mx23_Device" )) {
                                    dlg = new CZMalcMx23DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx3U_Device" )) {             //MX3U
                                    dlg = new CZMalcMx3UDeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u160_Device" )) {           //MX1U160
                                    dlg = new CZMx1u160DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u161_Device" )) {          //MX1U161
                                    dlg = new CZMx1u161DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u162_Device" )) {          //MX1U162
                                    dlg = new CZMx1u162DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u260_Device" )) {          //MX1U260
                                    dlg = new CZMx1u260DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u261_Device" )) {          //MX1U261 
                                    dlg = new CZMx1u261DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u262_Device" )) {          //MX1U262
                                    dlg = new CZMx1u262DeviceDialog(context, frame, getOpType());							
                            } else if ( objType.equals( "Mx1u180_Device" )) {           //MX1U180
                                    dlg = new CZMx1u180DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u280_Device" )) {           //MX1U280
                                    dlg = new CZMx1u280DeviceDialog(context, frame, getOpType());	
                            } else if ( objType.equals( "Mxp160_Device" )) {           //MXP160
                                    dlg = new CZMxp160DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mxp161_Device" )) {          //MXP161
                                    dlg = new CZMxp161DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mxp162_Device" )) {          //MXP162
                                    dlg = new CZMxp162DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mxp260_Device" )) {          //MXP260
                                    dlg = new CZMxp260DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mxp261_Device" )) {          //MXP261 
                                    dlg = new CZMxp261DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mxp262_Device" )) {          //MXP262
                                    dlg = new CZMxp262DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mxp180_Device" )) {           //MXP180
                                    dlg = new CZMxp180DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mxp280_Device" )) {           //MXP280
                                    dlg = new CZMxp280DeviceDialog(context, frame, getOpType());		
                            } else if ( objType.equals( "Mx1u194_Device" )) {           //MX1U194
                                    dlg = new CZMx1u194DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u19410g_Device" )) {          //MX1U19410G
                                    dlg = new CZMx1u19410gDeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u19410gTop_Device" )) {          //MX1U19410Gtop
                                    dlg = new CZMx1u19410gTopDeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u194Top_Device" )) {          //MX1U194top
                                    dlg = new CZMx1u194TopDeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u198_Device" )) {           //MX1U198
                                    dlg = new CZMx1u198DeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u19810g_Device" )) {          //MX1U19810G
                                    dlg = new CZMx1u19810gDeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u19810gTop_Device" )) {          //MX1U19810Gtop
                                    dlg = new CZMx1u19810gTopDeviceDialog(context, frame, getOpType());
                            } else if ( objType.equals( "Mx1u198Top_Device" )) {          //MX1U198Top
                                    dlg = new CZMx1u198TopDeviceDialog(context, frame, getOpType());						
							} else if ( objType.equals( "Raptor723_Device" ) ){
									// The Raptor device dialogs follow the same pattern: context,
									// main frame and current mode.
									dlg = new CZRaptor723DeviceDialog(context, frame, getOpType());
							} else if ( objType.equals( "Raptor719_Device" ) ){
									dlg = new CZRaptor719DeviceDialog(context, frame, getOpType());
							} else if ( objType.equals( "Raptor319_Device" ) ){
									dlg = new CZRaptor319DeviceDialog(context, frame, getOpType());
							} else if ( objType.equals( "Raptor100_Device" ) ){
									dlg = new CZRaptor100DeviceDialog(context, frame, getOpType());	
							} else if ( objType.equals( "MalcRaptorXP_Device" ) ){	
                                    dlg = new CZMalcRaptorXPDeviceDialog(context,frame,getOpType());
							} else if ( objType.equals( "Raptor50_Device" ) ){
									dlg = new CZRaptor50DeviceDialog(context, frame, getOpType());
							} else if ( objType.equals( "ZRG_Device" ) ) {
                                    dlg = new CZZRGDeviceDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "Pots_Physical" ) ||
                                objType.equals( "Ebs_Physical" ) ) {
                                    // Pots_Physical and Ebs_Physical share one port dialog.
                                    dlg = new CZSPotsPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "PotsFxsConfig" ) ) {
                                    dlg = new CZSPotsFxsConfigProfileDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "IsdnBri_Physical" ) ) {
                                    dlg = new CZSIsdnBriPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "S100AT1_Device" ) ) {
                                    dlg = new CZS100AT1DeviceDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "S100AE1_Device" ) ) {
                                    dlg = new CZS100AE1DeviceDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "V52_Ig" ) ) {
                                // The dialog is created but not kept; only dialogInvoked records
                                // it, so no listener or template data reaches it.
                                new CZSV52IgWorkflowDialog( frame, getOpType(), context );
                                dialogInvoked = true;                            
                            } else if ( objType.equals( "V52CPath" ) ) {
                                dlg = new CZSV52CPathConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "V52UserPort" ) ) {
                                dlg = new CZSV52UserPortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals("Ima_PhysicalGroup") ) {
                                dlg = new CZSImaPhysicalGroupConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals("ImaLink") ) {
                                dlg = new CZSImaLinkConfigDialog( context, frame, getOpType() );
                            } else if ( TypeUtils.isBondGroup( objType ) ) {
                                dlg = new CZSBondGroupConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals("RS232_Physical") ) {
                                dlg = new CZSRS232PortConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals("CardGroupEntry") ) {
                                // parentDialog is passed without a null check. When the handler
                                // was built without a parent, the redundancy dialog therefore
                                // receives a null owner.
                                dlg = new CZSCardRedundancyConfigDialog( context, parentDialog, getOpType() );
                            } else if ( objType.equals( "Bridge_Logical" ) ) {
                                dlg = new CZSBridgeLogicalConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals( "BridgeCfgGroup" ) ) {
                                // The template test reads the selected object's own type, not the
                                // local objType that may have been overridden or stripped. A
                                // 'BridgeCfgGroupTemplate' selection therefore opens the template
                                // dialog. A non-template group with no parentDialog leaves dlg
                                // null, and the user sees the not-available message.
                                if ( obj.getObjectType().endsWith("Template") )
                                    dlg = new CZSVlanBridgeCfgGroupTemplateDialog( context, frame, getOpType() );
                                else if (parentDialog != null)
                                    dlg = new CZSVlanBridgeCfgGroupDialog( context, null, parentDialog, getOpType(), null );
                            } else if ( objType.equals( "BridgeCfg" ) ) {
                                // Same template test as for BridgeCfgGroup, but a non-template
                                // config without a parent falls back to the main frame instead of
                                // building nothing.
                                if ( obj.getObjectType().endsWith("Template") )
                                    dlg = new CZSVlanBridgeCfgTemplateModifyDialog( context, frame, getOpType() );
                                else if (parentDialog != null)
                                    dlg = new CZSVlanBridgeCfgModifyDialog( context, parentDialog, getOpType() );
                                else
                                    dlg = new CZSVlanBridgeCfgModifyDialog( context, frame, getOpType() );
                            } else if( objType.equals("McastControlLists") ) {
                                // The multicast control list package dialog is always given
                                // parentDialog as owner, which is null when none was supplied.
                                dlg = new CZSMCastCLModifyPkgDialog( context, parentDialog, getOpType() );
                            } else if( objType.equals("McastControlList") ) {
                                // Stays null unless the owner is one of the two multicast list
                                // dialogs; in that case, the text currently in that owner's name
                                // field is passed on. Both instanceof tests run, so if an owner
                                // matched both, the second assignment would win.
                                String listName = null;
                                if( parentDialog instanceof CZSMCastCLModifyPkgDialog ) {
                                    listName = ((CZSMCastCLModifyPkgDialog) parentDialog ).getNameField().getText();
                                }
                                if( parentDialog instanceof CZSMCastCLDialog ) {
                                    listName = ((CZSMCastCLDialog) parentDialog ).getNameField().getText();
                                }
                                dlg = new CZSMCastCLModDialog( context, parentDialog, getOpType(), listName );
                            }  else if( objType.equals("GponOnuMeProfile") ) {
                                // The ME profile details dialog receives the mode unchanged,
                                // whichever of 0, 2 or 6 is set.
                                dlg = new CZSMeDetailsDialog(context,parentDialog,getOpType() );
                            } else if( objType.equals("GponOnuGenProfile") ) {
                                int opIndex = getOpType();
                                // Modes 0 and 2 open the profile editor with an empty string as
                                // the fourth argument; any other mode opens
                                // CZSGenericDetailsDialog. For example, after setAsDetails,
                                // opIndex is 6, the test fails, and the generic dialog is built.
                                if (opIndex == 0 || opIndex == 2) {
                                    dlg = new CZSGponOnuGenProfileConfigDialog(context,parentDialog,opIndex, "");
                                }
                                else {
                                   dlg = new CZSGenericDetailsDialog(context,parentDialog,getOpType() );
                                }
                            } else if( objType.equals("GponOnuSpecProfile") ) {
                                int opIndex = getOpType();
                                // Only modes 0 and 2 build a dialog here. In details mode dlg
                                // stays null, and the message uses the details-not-available key.
                                if (opIndex == 0 || opIndex == 2) {
                                    dlg = new CZSGponOnuSpecProfileConfigDialog(context,parentDialog,opIndex, "");
                                }
                            } else if( objType.equals("AccessListEntry") ){
                                // Receives dialogObject in place of a mode number, so this dialog
                                // is built the same way whichever setAs method was called.
                                dlg = new CZSAccessEntryConfigDialog(context,parentDialog, dialogObject);
                            } else if( objType.equals("CardGroup") ) {
                                // CardGroup is owned by parentDialog without a fallback to the
                                // frame.
                                dlg = new CZSCardGroupConfigDialog( context, parentDialog, getOpType() );
                            } else if( objType.equals("CardGroupEntry") ) {
                                dlg = new CZSCardGrpEntryConfigDialog( context, parentDialog, getOpType() );
                            } else if( objType.equals("ApsGroupConfig") ) {
                                if (parentDialog != null) {
                                    // SONET APS group and channel dialogs prefer parentDialog and
                                    // fall back to the main frame.
                                    dlg = new CZSonetAPSGroupDialog(context,parentDialog, getOpType() );
                                } else {
                                    dlg = new CZSonetAPSGroupDialog(context,frame, getOpType() );
                                }
                            } else if( objType.equals("ApsChannelConfig") ){
                                if (parentDialog != null) {
                                    dlg = new CZSonetAPSChannelDialog(context,parentDialog, getOpType() );
                                } else {
                                    dlg = new CZSonetAPSChannelDialog(context,frame, getOpType() );
                                }
                            } else if( objType.equals("NatBindings") ) {
                                // NatBindings, IpAliasAddr, IpNetToMedia, IpRip2Config and
                                // SubDataConn pass parentDialog unchecked, so these dialogs are
                                // built with a null owner when the handler has none.
                                dlg = new CZSNatBindingsConfigDialog(context, parentDialog, getOpType());
                            } else if( objType.equals("IpAliasAddr") ) {
                                dlg = new CZSIpAliasDialog(context, parentDialog, getOpType());
                            } else if( objType.equals("IpNetToMedia") ) {
                                dlg = new CZSIpNetToMediaDialog(context, parentDialog, getOpType());
                            } else if( objType.equals("IpRip2Config") ) {
                                dlg = new CZSIpRIP2ConfigDialog(context, parentDialog, getOpType());
                            } else if ( objType.equals("SubDataConn")) {
                                dlg = new CZSSubscriberDataConfigDialog( context, parentDialog, getOpType() );
                            } else if( objType.equals("SubVoiceConn") ) {
                                // The subscriber voice, subscriber port and PAT branches check
                                // parentDialog and use the main frame when it is absent.
                                if (parentDialog != null)
                                    dlg = new CZSSubscriberVoiceConfigDialog( context, parentDialog, getOpType() );
                                else
                                    dlg = new CZSSubscriberVoiceConfigDialog( context, frame, getOpType() );
                            } else if( objType.equals("SubscriberPort") ) {
                                if ( parentDialog != null){
                                    dlg = new CZSubscriberPortDialog( context, parentDialog, getOpType() );
                                } else {                            
                                    dlg = new CZSubscriberPortDialog( context, frame, getOpType() );
                                }
                            } else if( objType.equals("PAT") ) {
                                if ( parentDialog != null){
                                    dlg = new CZSPATConfigDialog( context, parentDialog, getOpType() );
                                } else {                                    
                                    dlg = new CZSPATConfigDialog( context, frame, getOpType() );
                                }    
                            } else if( objType.equals("Ulc_Card") ) {
                                // Ulc_Card is matched here, far from the other cards. Its position
                                // does not matter as long as no earlier branch accepts the same
                                // string.
                                dlg = new CZSULCCardConfigDialog( context, frame, getOpType() );
                            } else if ( objType.equals("AdslConfigProfile")) {
                                // DSL, ADSL, HDSL2, SDSL and SHDSL profile types all open their
                                // dialogs with the main frame as owner.
                                dlg = new CZSADSLConfigProfileDialog( context, frame, getOpType() );
                            } else if ( objType.equals("AdslAlarmProfile")) {
                                dlg = new CZSADSLAlarmProfileDialog( context, frame, getOpType() );
                            } else if ( objType.equals("DslAlarmProfile")) {
                                dlg = new CZSDSLAlarmProfileDialog( context, frame, getOpType() );
                            } else if ( objType.equals("Hdsl2ConfigProfile")) {
                                dlg = new CZSDSLHdsl2ConfigProfileDialog( context, frame, getOpType() );
                            } else if ( objType.equals("SdslConfigProfile")) {
                                dlg = new CZSDSLSdslConfigProfileDialog( context, frame, getOpType() );
                            } else if ( objType.equals("ShdslConfigProfile")) {
                                dlg = new CZSDSLShdslConfigProfileDialog( context, frame, getOpType() );
                            } else if ( objType.equals("Ping")) {
                                // Ping and TraceRoute also go through this handler and receive the
                                // mode number like any config dialog.
                                dlg = new CZSPingDialog( context, frame, getOpType() );
                            } else if (objType.equals("TraceRoute")) {
                                dlg = new CZSTraceRouteDialog( context, frame, getOpType() );
                            } else if (objType.equals("BridgePath")) {
                                // BridgePath is given parentDialog as owner unchecked, which is
                                // null when the handler was built without a parent.
                                dlg = new CZSVlanBridgePathModDialog( context, parentDialog, getOpType() );
                            } else if (objType.equals("VideoSystemConfig")) {
                                if (parentDialog != null) {
                                    dlg = new CZSVideoSystemConfigDialog( context, parentDialog, getOpType() );
                                } else {
                                    dlg = new CZSVideoSystemConfigDialog( context, frame, getOpType() );
                                }
                            } else if (objType.equals("VideoMulticastSource")) {
                                if (parentDialog != null) {
                                    dlg = new CZSVideoMulticastSourceDialog( context, parentDialog, getOpType() );
                                } else {
                                    dlg = new CZSVideoMulticastSourceDialog( context, frame, getOpType() );
                                }
                           } else if (objType.equals("IsdnAlarmProfile")) {
                                // The ISDN alarm profile and ULC config dialogs use the main frame
                                // only.
                                dlg = new CZSIsdnBriAlarmProfileDialog( context, frame, getOpType() );
                          } else if (objType.equals("UlcConfig")) {
                                dlg = new CZSUlcConfigDialog( context, frame, getOpType() );
                          } else if (objType.equals("VoipServer")){
                              // The VoIP-related types from here to PortAccessControl all prefer
                              // parentDialog and fall back to the frame.
                              if (parentDialog != null)
                                dlg = new CZSVoIPServerConfigDialog( context, parentDialog, getOpType() );
                              else
                                dlg = new CZSVoIPServerConfigDialog( context, frame, getOpType() );
                          } else if (objType.equals("MaliciousCaller")){
                              if (parentDialog != null)
                                dlg = new CZSMaliciousCallerConfigDialog( context, parentDialog, getOpType());
                              else
                                dlg = new CZSMaliciousCallerConfigDialog( context, frame, getOpType());
                          } else if (objType.equals("SipDialPlan")){
                              if (parentDialog != null)
                                dlg = new CZSSipDialPlanConfigDialog( context, parentDialog, getOpType() );
                              else
                                dlg = new CZSSipDialPlanConfigDialog( context, frame, getOpType() );
                          } else if (objType.equals("RadiusClient")){
                              if (parentDialog != null)
                                dlg = new CZSRadiusClientConfigDialog( context, parentDialog, getOpType() );
                              else
                                dlg = new CZSRadiusClientConfigDialog( context, frame, getOpType() );
                          } else if (objType.equals("Dscp2Cos")){
                              if (parentDialog != null)
                                dlg = new CZSDscp2CosDialog( context, parentDialog, getOpType() );
                              else
                                dlg = new CZSDscp2CosDialog( context, frame, getOpType() );
                          } else if (objType.equals("PweStdConfig")){
                              if (parentDialog != null)
                                  dlg = new CZSPweStdConfigDialog( context, parentDialog, getOpType() );
                              else
                                  dlg = new CZSPweStdConfigDialog( context, frame, getOpType() );
                          } else if (objType.equals("PortAccessControl")){
                             if (parentDialog != null)
                                 dlg = new CZSPortAccessControlConfigDialog( context, parentDialog, getOpType() );
                             else
                                 dlg = new CZSPortAccessControlConfigDialog( context, frame, getOpType() );
                           } else if (objType.equals("GponTrafficProfile")){
                                if (parentDialog != null)
                                    dlg = new CZSGponTrafficProfileConfigDialog( context, parentDialog, getOpType() );
                                else
                                    dlg = new CZSGponTrafficProfileConfigDialog( context, frame, getOpType() );
                             }  else if (objType.equals("RemoteSwUpgrade")) {
                                // Remote software upgrade and both CPE manager types use the main
                                // frame even when a parent dialog exists.
                                dlg = new CZSRemoteSwUpgradeConfigDialog(context, frame, getOpType());
                             } else if (objType.equals("CpeMgrCfgMgr")) {
                                dlg = new CZSCpeMgrCfgMgrConfigDialog(context, frame, getOpType());
                             } else if (objType.equals("CpeMgrDnldServer")) {
                                dlg = new CZSCpeMgrDnldServerConfigDialog(context, frame, getOpType());
                             } else if ( objType.equals( "MalcXdsl48Port_Card" ) ) {
                                  // More card types appear here, after many non-card branches.
                                  // Like the earlier cards, they use the main frame and the
                                  // current mode.
                                  dlg = new CZSMalcXdsl48PortCardConfigDialog( context, frame, getOpType() );
                              } else if ( objType.equals( "BondedAdsl_Card" ) ) {
                                  dlg = new CZSBondedAdslCardConfigDialog( context, frame, getOpType() );
                              } else if ( objType.equals( "MxBondedAdsl_Card" ) ) {
                                  dlg = new CZSMxBondedAdslCardConfigDialog( context, frame, getOpType() );
                              } else if ( objType.equals( "MxBondedAdslPots_Card" ) ) {
                                  dlg = new CZSMxBondedAdslPotsCardConfigDialog( context, frame, getOpType() );
                              } else if ( objType.equals( "MxBondedBAdsl_Card" ) ) {
                                  dlg = new CZSMxBondedBAdslCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MalcT1E1Ces12Port_Card" ) ) {
                              dlg = new CZSMalcT1E1Ces12PortCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MalcT3Atm4Port_Card" ) ) {
                               dlg = new CZSMalcT3Atm4PortCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MalcE3Atm4Port_Card" ) ) {
                              dlg = new CZSMalcE3Atm4PortCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MalcT1E1Bonded_Card" ) ) {
                                   dlg = new CZSMalcT1E1BondedCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MxT1E1Bonded_Card" ) ) {
                                   dlg = new CZSMxT1E1BondedCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MxUplink2Tg8g_Card" ) ) {
                                     dlg = new CZSMxUplink2Tg8gCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MxUplink8g_Card" ) ) {
                                     dlg = new CZSMxUplink8gCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MxUplink4g_Card" ) ) {
                                dlg = new CZSMxUplink4gCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "MxUplink4gCopper_Card" ) ) {
                                dlg = new CZSMxUplink4gCopperCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "Mx4Gpon_Card" ) ) {
                                // The three GPON card types are different exact strings, so a
                                // 'Mx4NewGpon_Card' selection never reaches the 'Mx4Gpon_Card'
                                // branch.
                                dlg = new CZSMx4GponCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "Mx4NewGpon_Card" ) ) {
                                dlg = new CZSMx4NewGponCardConfigDialog( context, frame, getOpType() );
                           } else if ( objType.equals( "Mx8Gpon_Card" ) ) {
                                  dlg = new CZSMx8GponCardConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "Mx20ActiveEth_Card" ) ) {
                                  dlg = new CZSMx20ActiveEthCardConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "Mx20ActiveEthSingleWide_Card" ) ) {
                                  dlg = new CZSMx20ActiveEthSingleWideCardConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("IsdnSig")) {
                                  if (parentDialog != null)
                                   dlg = new CZSIsdnSigConfigDialog( context, parentDialog, getOpType() );
                                  else
                                   dlg = new CZSIsdnSigConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "GigaMux_Device" ) ) {
                                  // GigaMux, GM6400 and the IPD device types are matched here with
                                  // the same frame-only pattern as the other devices.
                                  dlg = new CZGigaMuxDeviceDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "GM6400_Device" ) ) {
                                  dlg = new CZGM6400DeviceDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "IPD_Device" ) ) {
                                  dlg = new CZIPDDeviceDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "IPD4200_Device" ) ) {
                                  dlg = new CZIPD4200DeviceDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "IPD8000_Device" ) ) {
                                  dlg = new CZIPD8000DeviceDialog( context, frame, getOpType() );
                          } else if ( objType.equals("CesConfig")) {
                                  // CesConfig, GigaMuxImnStaticRoute and GigaMuxExtAlarm prefer
                                  // parentDialog as owner and fall back to the frame.
                                  if (parentDialog != null)
                                  dlg = new CZSCesHostConfigDialog( context, parentDialog, getOpType() );
                                  else
                                  dlg = new CZSCesHostConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("GigaMuxImnStaticRoute")) {
                                  if (parentDialog != null)
                                  dlg = new CZSIMNStaticRouteConfigDialog( context, parentDialog, getOpType() );
                                  else
                                  dlg = new CZSIMNStaticRouteConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("GigaMuxExtAlarm")) {
                                  if (parentDialog != null)
                                  dlg = new CZSSysExternalAlarmInputConfigDialog( context, parentDialog, getOpType() );
                                  else
                                  dlg = new CZSSysExternalAlarmInputConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "VdslAlarmProfile" ) ) {
                              dlg = new CZSVDSLAlarmProfileDialog( context, frame, getOpType() );
                              } else if ( objType.equals( "FmOnly_Device" ) ) {
                                      // FmOnly_Device sits between two VDSL profile branches. Its
                                      // position has no effect because each branch tests a
                                      // different exact string.
                                      dlg = new CZFmOnlyDeviceDialog( context, frame, getOpType() );
                              } else if ( objType.equals( "VdslConfigProfile" ) ) {
                                      dlg = new CZSVDSLConfigProfileDialog( context, frame, getOpType() ); 
                              } else if ( objType.equals( "AlarmFilter" ) ) {
                                  // The alarm filter dialog comes from the fault package but is
                                  // dispatched the same way, with the frame and the mode.
                                  dlg = new CZFSAlarmFilterDialog( context, frame, getOpType() );
                          } else if ( objType.equals("IpSlaCosAction")) {
                              // The IP SLA, STP bind and IUA server types all prefer parentDialog
                              // and fall back to the main frame.
                              if (parentDialog != null)
                              dlg = new CZSIpSlaCosActionConfigDialog( context, parentDialog, getOpType() );
                              else
                              dlg = new CZSIpSlaCosActionConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("IpSlaCosMap")) {
                              if (parentDialog != null)
                              dlg = new CZSIpSlaCosMapConfigDialog( context, parentDialog, getOpType() );
                              else
                              dlg = new CZSIpSlaCosMapConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("IpSlaStaticPath")) {
                              if (parentDialog != null)
                              dlg = new CZSIpSlaStaticPathConfigDialog( context, parentDialog, getOpType() );
                              else
                              dlg = new CZSIpSlaStaticPathConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals( "StpBindConfig")) {
                              if (parentDialog != null)
                              dlg = new CZSStpBindConfigDialog( context, parentDialog, getOpType() );
                              else
                              dlg = new CZSStpBindConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("IuaServer")) {
                              if (parentDialog != null)
                              dlg = new CZSIuaServerConfigDialog( context, parentDialog, getOpType() );
                              else
                              dlg = new CZSIuaServerConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeVoipServer" )) {
                              // The DynOmci types all use the main frame as owner, even when
                              // parentDialog is set.
                              dlg = new CZSDynOmciCpeVoipServerConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeIpServer" )) {
                              dlg = new CZSDynOmciCpeIpServerConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeSipDialPlan" )) {
                              dlg = new CZSDynOmciCpeSipDialPlanConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeVoipFeatures" )) {
                              dlg = new CZSDynOmciCpeVoipFeaturesConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeVoipMedia" )) {
                              dlg = new CZSDynOmciCpeVoipMediaConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeVideo" )) {
                              dlg = new CZSDynOmciCpeVideoConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeVideoAcl" )) {
                              dlg = new CZSDynOmciCpeVideoAclConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpePwe" )) {
                              dlg = new CZSDynOmciCpePweConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeTrafficMgmt" )) {
                              dlg = new CZSDynOmciCpeTrafficMgmtConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeVoipSubscriber" )) {
                              dlg = new CZSDynOmciCpeVoipSubscriberConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpePweSubscriber" )) {
                              dlg = new CZSDynOmciCpePweSubscriberConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeEthSubscriber" )) {
                              dlg = new CZSDynOmciCpeEthSubscriberConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeRfSubscriber" )) {
                              dlg = new CZSDynOmciCpeRfSubscriberConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeIp" )) {
                              dlg = new CZSDynOmciCpeIpConfigDialog( context, frame, getOpType() );
                          } else if ( objType.equals("DynOmciCpeConnection" )) {
                              // This is the last branch. A type that no test above accepts, for
                              // example 'Foo', leaves dlg, workflowDlg and dialogInvoked unset.
                              dlg = new CZSDynOmciCpeConnectionConfigDialog( context, frame, getOpType() );
                          }
                    
                    // The fallback needs all three markers unset. A workflow branch therefore
                    // suppresses the message even though dlg is null, and so does the Subscriber
                    // branch.
                    if ((dlg == null) && (workflowDlg == null) && (dialogInvoked==false)) {
                        // 80 is only the starting capacity, and the buffer grows for longer text.
                        // Example: in view mode, for an object with super type 'Card' and name
                        // 'slot3', the text is the string for 'viewNotAvailable', a space, 'Card',
                        // ' - ', then 'slot3'.
                        StringBuffer errorInfo = new StringBuffer( 80 );
                        errorInfo.append( CZSConfigService.getErrorString( errorStr ) );
                        errorInfo.append(" ");
                        // The message names the first selected object's super type, not the type
                        // that was tried, which may have been an override or a stripped template
                        // name.
                        errorInfo.append( obj.getSuperType());
                        errorInfo.append(" - ");
                        errorInfo.append( obj.getName());
                        
                        // The information box is owned by the service's frame rather than by
                        // parentDialog, even when the request came from a sub-dialog.
                        CZFWOptionDialog.showInfo(  service.getFrame(), errorInfo.toString() );
                    } else if (dlg != null) {
                        // The listener is passed even when it is null, which happens with the
                        // two-argument constructor.
                        dlg.setDialogUpdateListener(dialogUpdateListener);
                        if ( templateData != null ) {
                            
                            // Template values are applied after construction and before setVisible
                            // is called, so the panels already hold them when a modal dialog
                            // appears.
                            dlg.updatePanels(templateData.getEntityData());
                        }
                        // Only modal dialogs are made visible here; for them, setVisible(true)
                        // does not return until the dialog closes. A non-modal dialog is left as
                        // its constructor made it.
                        if ((dlg.isModal())) {
                            dlg.setVisible(true);
                        }    
                                                                
                    }
                    
                } catch ( Exception ex ) {
                    // Logs any exception from reading the selection, building a dialog, setting
                    // the listener or applying template data. The user sees no message for these
                    // failures.
                    CZFWLog.addException( ex );
                }
            }
        });
    }
    
    /**
     * Returns the current mode number when each dialog is built, which happens on the event thread
     * during the posted task.
     */
    private int getOpType()
    {
        return operation;
    }
    
};
