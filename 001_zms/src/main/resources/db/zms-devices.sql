-- Device kinds other than the MALC 23 (their data, handle and BL classes are in the code): the device, its
-- default template, its shelf template, its fixed card's template and its cards. Made after zms-config.sql,
-- zms-metadata.sql, zms-card.sql, zms-perf.sql and zms-tree.sql, whose MALC 23 rows these copy.

-- The device attributes that some kinds have and the MALC 23 has not: the IP filter transaction timeout
-- (BAN, ZEdge, ZRG device dialogs), the S100A thermostat thresholds (CZSThermoAPanel), the port a ZRG or
-- ZEdge (6200, H2A, BH2A: CSZEdgeDeviceData) is attached to (CSCPEEventProcessor). The code names no MIB object for them: kept in the database.
alter table DEVICE add column if not exists IP_FILTER_TRANSACT_TIMEOUT INTEGER;
alter table DEVICE add column if not exists THERMO_A_LOWER_THOLD INTEGER;
alter table DEVICE add column if not exists THERMO_A_UPPER_THOLD INTEGER;
alter table DEVICE add column if not exists THERMO_B_LOWER_THOLD INTEGER;
alter table DEVICE add column if not exists THERMO_B_UPPER_THOLD INTEGER;
alter table DEVICE add column if not exists ATTACHED_DEVICE_ID INTEGER;
alter table DEVICE add column if not exists ATTACHED_SHELF_ID INTEGER;
alter table DEVICE add column if not exists ATTACHED_CARD_ID INTEGER;
alter table DEVICE add column if not exists ATTACHED_PHYSICAL_ID INTEGER;

-- The kinds (table DEVICE) with the MALC 23 device's attributes, less those a kind's data has not (ATTRS 1:
-- all, 2: no address type, ring source or SELT units, 3: nor the voice bandwidth check). MALC 19 and MALC 319
-- had only their name row: the Raptor 719 and 319 take their metadata (DSMetaOper.bindDeviceMetadata).
create table DEVICE_KIND (OBJECT_NAME VARCHAR(64), ATTRS INTEGER);
insert into DEVICE_KIND (OBJECT_NAME, ATTRS) select trim(OBJECT_NAME), ATTRS from (values
 ('MALC19Device', 1), ('MALC319Device', 1), ('MalcRaptorXPDevice', 1), ('Mx19Device', 1), ('Mx23Device', 1), ('Mx3UDevice', 1),
 ('Mx1u160Device', 1), ('Mx1u161Device', 1), ('Mx1u162Device', 1), ('Mx1u180Device', 1), ('Mx1u260Device', 1), ('Mx1u261Device', 1),
 ('Mx1u262Device', 1), ('Mx1u280Device', 1), ('Mx1uP280Device', 1), ('Mx1u194Device', 1), ('Mx1u194TopDevice', 1),
 ('Mx1u19410gDevice', 1), ('Mx1u19410gTopDevice', 1), ('Mx1u198Device', 1), ('Mx1u198TopDevice', 1), ('Mx1u19810gDevice', 1),
 ('Mx1u19810gTopDevice', 1), ('Mxp160Device', 1), ('Mxp161Device', 1), ('Mxp162Device', 1), ('Mxp180Device', 1), ('Mxp260Device', 1),
 ('Mxp261Device', 1), ('Mxp262Device', 1), ('Mxp280Device', 1), ('Raptor50Device', 1), ('Raptor100Device', 1), ('Raptor319Device', 1),
 ('Raptor719Device', 1), ('Raptor723Device', 1), ('BANDevice', 2), ('S100AE1Device', 2), ('S100AT1Device', 2),
 ('ZEdge6200Device', 3), ('ZEdgeBH2ADevice', 3), ('ZEdgeH2ADevice', 3), ('ZRGDevice', 3)) k (OBJECT_NAME, ATTRS);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
 select k.OBJECT_NAME, m.OBJECT_ATTR, m.INTERFACE_POSITION, m.TABLE_NAME, m.COLUMN_NAME, m.COLUMN_TYPE, m.MIN_VALUE, m.MAX_VALUE,
 case when m.OBJECT_ATTR = 'name' then k.OBJECT_NAME else m.DEFAULT_VALUE end, m.ATTR_SCOPE, m.ATTRIBUTE_OID, m.SERVICE_SCOPE,
 m.ZANY_OBJECT_TYPE, m.POLLABLE, m.SERVICE, m.TEMPLATEABLE, m.ACCESS_TYPE from METADATA m, DEVICE_KIND k
 where m.OBJECT_NAME = 'MALC23Device' and (k.ATTRS = 1 or m.OBJECT_ATTR not in ('deviceAddrType', 'ringSource', 'adslSeltUnits'))
 and (k.ATTRS < 3 or m.OBJECT_ATTR <> 'voiceBandWidthCheck')
 and not exists (select 1 from METADATA e where e.OBJECT_NAME = k.OBJECT_NAME and e.OBJECT_ATTR = m.OBJECT_ATTR);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
 select trim(k.OBJECT_NAME), trim(a.OBJECT_ATTR), a.POS, 'DEVICE', trim(a.COLUMN_NAME), 'INTEGER', '-2147483648', '2147483647', NULL, 1, NULL, 2, 'ZInteger', 0, 'CS', 1, 3
 from (values ('BANDevice', 1), ('ZEdge6200Device', 3), ('ZEdgeH2ADevice', 3), ('ZEdgeBH2ADevice', 3), ('ZRGDevice', 3), ('S100AE1Device', 2), ('S100AT1Device', 2)) k (OBJECT_NAME, ATTRS),
 (values (1, 'ipFilterTransactTimeout', 56, 'IP_FILTER_TRANSACT_TIMEOUT'), (3, 'ipFilterTransactTimeout', 56, 'IP_FILTER_TRANSACT_TIMEOUT'),
 (3, 'attachedDeviceId', 57, 'ATTACHED_DEVICE_ID'), (3, 'attachedShelfId', 58, 'ATTACHED_SHELF_ID'), (3, 'attachedCardId', 59, 'ATTACHED_CARD_ID'),
 (3, 'attachedPhysicalId', 60, 'ATTACHED_PHYSICAL_ID'), (2, 'thermoALowerThold', 56, 'THERMO_A_LOWER_THOLD'), (2, 'thermoAUpperThold', 57, 'THERMO_A_UPPER_THOLD'),
 (2, 'thermoBLowerThold', 58, 'THERMO_B_LOWER_THOLD'), (2, 'thermoBUpperThold', 59, 'THERMO_B_UPPER_THOLD')) a (ATTRS, OBJECT_ATTR, POS, COLUMN_NAME)
 where a.ATTRS = k.ATTRS;
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) select OBJECT_NAME, 'DEVICE_SEQ' from DEVICE_KIND where OBJECT_NAME not in (select OBJECT_NAME from METAKEY);

-- Their templates (DEVICE_TMPL, as the MALC 23's), the default one of each kind that a device added from the
-- tree is made from (CSUnknownDeviceTypeBL.getDeviceDataObject: by type, and by name where the code gives one).
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
 select k.OBJECT_NAME || 'Template', m.OBJECT_ATTR, m.INTERFACE_POSITION, m.TABLE_NAME, m.COLUMN_NAME, m.COLUMN_TYPE, m.MIN_VALUE, m.MAX_VALUE,
 m.DEFAULT_VALUE, m.ATTR_SCOPE, m.ATTRIBUTE_OID, m.SERVICE_SCOPE, m.ZANY_OBJECT_TYPE, m.POLLABLE, m.SERVICE, m.TEMPLATEABLE, m.ACCESS_TYPE
 from METADATA m, DEVICE_KIND k
 where m.OBJECT_NAME = 'MALC23DeviceTemplate' and (k.ATTRS = 1 or m.OBJECT_ATTR not in ('deviceAddrType', 'ringSource', 'adslSeltUnits'))
 and (k.ATTRS < 3 or m.OBJECT_ATTR <> 'voiceBandWidthCheck');
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) select OBJECT_NAME || 'Template', 'TEMPLATE_SEQ' from DEVICE_KIND;
insert into DEVICE_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, ELLIPSOID, BG_COLOR, ZMS_EXISTS, ZMS_CONNECTION_STATUS, PREF_COMM_NAME, MONITOR_ENABLE, ACTIVE, ALT_CONFIG_IP, DEVICE_SUB_TYPE, TYPE, TYPE_STRING)
 select ID, 1, trim(NAME), trim(NAME), 0, trim(KIND) || 'Device', ID, 0, 0, 0, 2, 1, 'public', 1, 1, '0.0.0.0', nullif(trim(SUB_TYPE), ''),
 trim(KIND) || '_DeviceTemplate', 'Root:' || trim(KIND) || 'DeviceTemplate' from (values
 (700, 'BAN', 'BAN Device Default', ''), (701, 'MALC19', 'MALC 19 Device Default', ''), (702, 'MALC319', 'MALC 319 Device Default', ''),
 (703, 'Mx19', 'Mx19 Device Default', ''), (704, 'Mx23', 'Mx23 Device Default', ''), (705, 'Mx3U', 'Mx3U Device Default', ''),
 (706, 'Mx1u160', 'Mx1u160 Device Default', ''), (707, 'Mx1u161', 'Mx1u161 Device Default', ''), (708, 'Mx1u162', 'Mx1u162 Device Default', ''),
 (709, 'Mx1u180', 'Mx1u180 Device Default', ''), (710, 'Mx1u260', 'Mx1u260 Device Default', ''), (711, 'Mx1u261', 'Mx1u261 Device Default', ''),
 (712, 'Mx1u262', 'Mx1u262 Device Default', ''), (713, 'Mx1u280', 'Mx1u280 Device Default', ''), (714, 'Mx1uP280', 'Mx1uP280 Device Default', ''),
 (715, 'Mx1u194', 'Mx1u194_DeviceTemplate', ''), (716, 'Mx1u194Top', 'Mx1u194Top_DeviceTemplate', ''),
 (717, 'Mx1u19410g', 'Mx1u19410g_DeviceTemplate', ''), (718, 'Mx1u19410gTop', 'Mx1u19410gTop_DeviceTemplate', ''),
 (719, 'Mx1u198', 'Mx1u198_DeviceTemplate', ''), (720, 'Mx1u198Top', 'Mx1u198Top_DeviceTemplate', ''),
 (721, 'Mx1u19810g', 'Mx1u19810g_DeviceTemplate', ''), (722, 'Mx1u19810gTop', 'Mx1u19810gTop_DeviceTemplate', ''),
 (723, 'Mxp160', 'Mxp160 Device Default', ''), (724, 'Mxp161', 'Mxp161 Device Default', ''), (725, 'Mxp162', 'Mxp162 Device Default', ''),
 (726, 'Mxp180', 'Mxp180 Device Default', ''), (727, 'Mxp260', 'Mxp260 Device Default', ''), (728, 'Mxp261', 'Mxp261 Device Default', ''),
 (729, 'Mxp262', 'Mxp262 Device Default', ''), (730, 'Mxp280', 'Mxp280 Device Default', ''),
 (731, 'Raptor723', 'Raptor 723a Chassis', 'Raptor723a_Device'), (732, 'Raptor723', 'Raptor 723i Chassis', 'Raptor723i_Device'),
 (733, 'Raptor719', 'Raptor 719a Chassis', 'Raptor719a_Device'), (734, 'Raptor719', 'Raptor 719i Chassis', 'Raptor719i_Device'),
 (735, 'Raptor319', 'Raptor 319a Chassis', 'Raptor319a_Device'), (736, 'Raptor319', 'Raptor 319i Chassis', 'Raptor319i_Device'),
 (737, 'Raptor100', 'Raptor 100a Gshdsl Chassis', ''), (738, 'Raptor50', 'Raptor 50', ''), (739, 'Raptor50', 'Raptor 50 SPLT', ''),
 (740, 'MalcRaptorXP', 'Malc XP 150A', ''), (741, 'MalcRaptorXP', 'Raptor XP 150A', ''),
 (742, 'S100AE1', 'S100AE1 Device Default', ''), (743, 'S100AT1', 'S100AT1 Device Default', ''),
 (744, 'ZEdgeH2A', 'ZEdgeH2A Device Default', ''), (745, 'ZEdgeBH2A', 'ZEdgeBH2A Device Default', ''),
 (746, 'ZEdge6200', 'ZEdge 6200 DS1', 'ZEdge6200Ds1Cas_Device'), (747, 'ZEdge6200', 'ZEdge 6200 EM', 'ZEdge6200Em_Device'),
 (748, 'ZEdge6200', 'ZEdge 6200 FXS', 'ZEdge6200Fxs_Device'),
 (749, 'ZRG', 'ZRG 300', 'ZRG300_Device'), (750, 'ZRG', 'ZRG 350', 'ZRG350_Device'), (751, 'ZRG', 'ZRG 500', 'ZRG500_Device'),
 (752, 'ZRG', 'ZRG 550', 'ZRG550_Device'), (753, 'ZRG', 'ZRG 600 IDU', 'ZRG600idu_Device'), (754, 'ZRG', 'ZRG 600 ODU', 'ZRG600odu_Device'),
 (755, 'ZRG', 'ZRG 700', 'ZRG700_Device'), (756, 'ZRG', 'ZRG 750', 'ZRG750_Device'), (757, 'ZRG', 'ZRG 800 IDU', 'ZRG800idu_Device'),
 (758, 'ZRG', 'ZRG 800 ODU', 'ZRG800odu_Device')) t (ID, KIND, NAME, SUB_TYPE);

-- Their performance service objects (the device view's system values), as the MALC 23's. The Raptor 723, 719,
-- 319, 100, 50 and the ZEdge 6200 take those of the MALC 23, 19 and 319 (DSMetaOper.bindDeviceMetadata).
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
 select 'PS' || k.OBJECT_NAME, m.OBJECT_ATTR, m.INTERFACE_POSITION, m.TABLE_NAME, m.COLUMN_NAME, m.COLUMN_TYPE, m.MIN_VALUE, m.MAX_VALUE,
 m.DEFAULT_VALUE, m.ATTR_SCOPE, m.ATTRIBUTE_OID, m.SERVICE_SCOPE, m.ZANY_OBJECT_TYPE, m.POLLABLE, m.SERVICE, m.TEMPLATEABLE, m.ACCESS_TYPE
 from METADATA m, DEVICE_KIND k where m.OBJECT_NAME = 'PSMALC23Device'
 and k.OBJECT_NAME not in ('Raptor723Device', 'Raptor719Device', 'Raptor319Device', 'Raptor100Device', 'Raptor50Device', 'ZEdge6200Device');
drop table DEVICE_KIND;

-- The shelf each kind's device insert makes (its adapter's postInsert), with its slot count (CSCardBL.addValidate).
insert into SHELF_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, NUM_SLOTS, SLOTS_USED, TYPE, TYPE_STRING)
 select ID, 1, trim(NAME), trim(NAME), 3, 'Shelf', ID, 0, SLOTS, 0, 'ShelfTemplate', 'Root:ShelfTemplate' from (values
 (760, 'MXK 1U Shelf Default', 1), (761, 'Mx19 Shelf Default', 20), (762, 'Mx23 Shelf Default', 23), (763, 'Mx3U Shelf Default', 3),
 (764, 'MALC 19 Shelf Default', 19), (765, 'MALC 319 Shelf Default', 3), (766, 'Raptor 100 Shelf Default', 1), (767, 'Shelf Default', 1),
 (768, 'BAN Shelf Default', 21), (769, 'S100A Shelf Default', 1), (770, 'ZEdge Shelf Default', 1), (771, 'ZRG Shelf Default', 1)) t (ID, NAME, SLOTS);

-- Their cards (table CARD, CSCardAdapter or the card's own adapter), with the attributes of the MALC 23 POTS card:
-- its card profile row on the device by shelf and slot (DORVOVAN-CARD-MIB cardProfileTable).
create table CARD_KIND (OBJECT_NAME VARCHAR(64));
insert into CARD_KIND (OBJECT_NAME) select trim(OBJECT_NAME) from (values ('Mx1uFamilyCard'), ('MxBondedAdslCard'), ('MxBondedAdsl72Card'),
 ('MxBondedAdsl72BCard'), ('MxBondedBAdslCard'), ('MxT1E1Pwe24Card'), ('MALC100Adsl2PAnnexBCard'), ('MALC100Adsl2PGigeCard'), ('MALC100GigeCard'),
 ('MALC100GshdslCard'), ('MALC100IpCard'), ('MALC100T1ImaCard'), ('MalcXP150ACard'), ('RaptorXP150ACard'), ('RaptorXP170Card'), ('R50GshdslCard'),
 ('S100AE1Card'), ('S100AT1Card'), ('ZEdge6200Card'), ('ZEdgeBH2ACard'), ('ZEdgeH2ACard'), ('ZRG300Card'), ('ZRG500Card'), ('ZRG600Card'),
 ('ZRG700Card'), ('ZRG800Card')) k (OBJECT_NAME);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
 select k.OBJECT_NAME, m.OBJECT_ATTR, m.INTERFACE_POSITION, m.TABLE_NAME, m.COLUMN_NAME, m.COLUMN_TYPE, m.MIN_VALUE, m.MAX_VALUE,
 m.DEFAULT_VALUE, m.ATTR_SCOPE, m.ATTRIBUTE_OID, m.SERVICE_SCOPE, m.ZANY_OBJECT_TYPE, m.POLLABLE, m.SERVICE, m.TEMPLATEABLE, m.ACCESS_TYPE
 from METADATA m, CARD_KIND k where m.OBJECT_NAME = 'Pots24PortCard';
insert into METAKEY (OBJECT_NAME, KEY_SOURCE) select OBJECT_NAME, 'CARD_SEQ' from CARD_KIND;
drop table CARD_KIND;
-- The card of slot 1 that an Add Device by address reads to name a Raptor 100, Raptor XP or MALC XP template
-- (CSUnknownDeviceTypeBL, AnyCard through the network service): its type and interface type from the card table
-- (DORVOVAN-CARD-MIB cardType, cardSubType), its line type from its profile.
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, ATTRIBUTE_OID, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE)
 select 'AnyCard', OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE,
 case OBJECT_ATTR when 'cardDorvovanType' then 'cardType' when 'cardInterfaceType' then 'cardSubType' else ATTRIBUTE_OID end,
 case when OBJECT_ATTR in ('cardDorvovanType', 'cardInterfaceType') then 3 else SERVICE_SCOPE end, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE
 from METADATA where OBJECT_NAME = 'Pots24PortCard';
-- the fixed card a ZRG or ZEdge H2A/BH2A device insert makes on its shelf in slot 1 (CSZRGDeviceAdapter by device
-- subtype, CSZEdgeH2ADeviceAdapter, CSZEdgeBH2ADeviceAdapter), category 3: kept out of the Add Card wizard
insert into CARD_TMPL (TEMPLATE_ID, TEMPLATE_GROUP, TEMPLATE_NAME, TEMPLATE_DESCRIPTION, TEMPLATE_CATEGORY, NAME, INSTANCE_KEY, TIMESTAMP, CARD_SHELF_INDEX, SYS_CARD_SW_ENABLE, SYS_CARD_SW_UPGRADE_ENABLE, CARD_INSERTED, CARD_PROVISION_STATE, SLOTS_REQUIRED, CARD_LINE_TYPE, IS_REDUNDANT, IS_ACTIVE, ATM_CONFIGURATION, ADMIN_STATUS, ADMIN_STATS_ENABLE, CARD_INTERFACE_TYPE, TYPE, TYPE_STRING)
 select ID, 1, trim(NAME), trim(NAME), 3, trim(KIND), ID, 0, 1, 1, 2, 1, 2, 1, 1, 0, 1, 1, 1, 2, 0, trim(KIND) || '_CardTemplate', 'Root:' || trim(KIND) || 'CardTemplate' from (values
 (772, 'ZRG300', 'ZRG 300 Card Default'), (773, 'ZRG500', 'ZRG 500 Card Default'), (774, 'ZRG600', 'ZRG 600 Card Default'),
 (775, 'ZRG700', 'ZRG 700 Card Default'), (776, 'ZRG800', 'ZRG 800 Card Default'), (777, 'ZEdgeH2A', 'ZEdge H2A Card Default'),
 (778, 'ZEdgeBH2A', 'ZEdge BH2A Card Default')) t (ID, KIND, NAME);

-- The Raptor devices as their adapters read them (CSRaptor723/719/319DeviceAdapter, CSRaptorDeviceAdapter
-- viewName): the DEVICE rows of each kind.
create view RAPTOR_723_DEVICE as select * from DEVICE where TYPE = 'Raptor723_Device';
create view RAPTOR_719_DEVICE as select * from DEVICE where TYPE = 'Raptor719_Device';
create view RAPTOR_319_DEVICE as select * from DEVICE where TYPE = 'Raptor319_Device';
create view RAPTOR_DEVICE as select * from DEVICE where TYPE like 'Raptor%';
