-- Seed rows for the client logins: a password history for the other seeded operators (an operator
-- without one is a new operator and must change its password at its first login), and the
-- operator that NetVision logs in as (the user name and password that NetVision.main passes).
insert into PASSWORD_HISTORY (PASSWORD_HISTORY_ID, PASSWORD_HISTORY_GROUP, INSTANCE_KEY, TIMESTAMP, OPERATOR_NAME, PASSWORD, TYPE, TYPE_STRING) values ('102', '1', '102', '0', 'sysadmin', '48a365b4ce1e322a55ae9017f3daf0c0', 'PasswordHistory', 'Root:PasswordHistory');
insert into PASSWORD_HISTORY (PASSWORD_HISTORY_ID, PASSWORD_HISTORY_GROUP, INSTANCE_KEY, TIMESTAMP, OPERATOR_NAME, PASSWORD, TYPE, TYPE_STRING) values ('103', '1', '103', '0', 'css_user', 'c00c5950963c3b72b0e3df0cb71d8cbe', 'PasswordHistory', 'Root:PasswordHistory');
insert into PASSWORD_HISTORY (PASSWORD_HISTORY_ID, PASSWORD_HISTORY_GROUP, INSTANCE_KEY, TIMESTAMP, OPERATOR_NAME, PASSWORD, TYPE, TYPE_STRING) values ('104', '1', '104', '0', 'svcuser', '84c0a0d3ce2f0f9621df8c04012dd726', 'PasswordHistory', 'Root:PasswordHistory');
insert into OPERATOR (OPERATOR_ID, OPERATOR_GROUP, OPERATOR_NAME, OPERATOR_PASSWORD, OPERATOR_STATE, DEFAULT_GROUP, CURRENT_GROUP, BAD_LOGINS, RE_AUTHENTICATE, EXPIRE_PASSWORD, CHANGE_PASSWORD, USER_ADMIN_PERMISSION, REGION_PERMISSION, EQUIPMENT_PERMISSION, RESOURCE_PERMISSION, SUBSCRIBER_PERMISSION, ALARM_PERMISSION, DIAGNOSTICS_PERMISSION, VIEW_ALL_GROUPS, ANY_DAY_ENABLE, ANY_TIME_ENABLE, AUTO_LOGOUT_ENABLE, OSS_USER, INSTANCE_KEY, TIMESTAMP, TYPE, TYPE_STRING) values ('105', '1', '<username>', '34b339799d540a72bf1c408c0e68afdd', '1', '1', '1', '0', '0', '0', '0', '2', '2', '2', '2', '2', '2', '2', '2', '1', '1', '0', '0', '105', '0', 'Operator', 'Root:Operator');
insert into PASSWORD_HISTORY (PASSWORD_HISTORY_ID, PASSWORD_HISTORY_GROUP, INSTANCE_KEY, TIMESTAMP, OPERATOR_NAME, PASSWORD, TYPE, TYPE_STRING) values ('105', '1', '105', '0', '<username>', '34b339799d540a72bf1c408c0e68afdd', 'PasswordHistory', 'Root:PasswordHistory');
-- Devices sit directly in a region or in one of its sub regions; the device adapter lists a region's
-- own devices as those whose sub region ids are 0.
alter table DEVICE add column if not exists SUB_REGION_ID_1 INTEGER default 0;
alter table DEVICE add column if not exists SUB_REGION_ID_2 INTEGER default 0;
alter table DEVICE add column if not exists SUB_REGION_ID_3 INTEGER default 0;
-- The default region's outline, which the map view draws and from which a device added to the region takes its point.
update REGION set POLYGON_POINTS = '42D39.N 71D55.W:42D39.N 71D38.W:42D13.N 71D38.W:42D13.N 71D55.W' where REGION_ID = 1 and (POLYGON_POINTS is null or POLYGON_POINTS = '');
-- An operator session keeps the operator's name, current group, session id and client address (ADSOperatorSessionData), which logout finds it by and the manage users screen shows.
alter table OPERATOR_SESSION add column if not exists OPERATOR_NAME VARCHAR(256);
alter table OPERATOR_SESSION add column if not exists SESSION_ID DOUBLE;
alter table OPERATOR_SESSION add column if not exists CURRENT_GROUP INTEGER;
alter table OPERATOR_SESSION add column if not exists CLIENT_IP_ADDRESS VARCHAR(256);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE) values ('OperatorSession', 'OperatorName', 5, 'OPERATOR_SESSION', 'OPERATOR_NAME', 'VARCHAR(256)', '0', '256', NULL, 1, 2, 'ZString', 0, 'ADS', 0, 3);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE) values ('OperatorSession', 'SessionId', 6, 'OPERATOR_SESSION', 'SESSION_ID', 'DOUBLE', '0', '1.0E300', NULL, 1, 2, 'ZDouble', 0, 'ADS', 0, 3);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE) values ('OperatorSession', 'clientIPAddress', 7, 'OPERATOR_SESSION', 'CLIENT_IP_ADDRESS', 'VARCHAR(256)', '0', '256', NULL, 1, 2, 'ZString', 0, 'ADS', 0, 3);
insert into METADATA (OBJECT_NAME, OBJECT_ATTR, INTERFACE_POSITION, TABLE_NAME, COLUMN_NAME, COLUMN_TYPE, MIN_VALUE, MAX_VALUE, DEFAULT_VALUE, ATTR_SCOPE, SERVICE_SCOPE, ZANY_OBJECT_TYPE, POLLABLE, SERVICE, TEMPLATEABLE, ACCESS_TYPE) values ('OperatorSession', 'CurrentGroup', 8, 'OPERATOR_SESSION', 'CURRENT_GROUP', 'INTEGER', '-2147483648', '2147483647', NULL, 1, 2, 'ZInteger', 0, 'ADS', 0, 3);
-- The default policy's password lengths lie in the range the security policy screen accepts (4 to 30).
update POLICY set PWORD_LEN_MIN = 4, PWORD_LEN_MAX = 30 where POLICY_ID = 1 and PWORD_LEN_MIN = 1 and PWORD_LEN_MAX = 32;
