-- Seed rows for the admin jobs: the roles of the default group and the group roles of sysadmin.
-- GROUP_ROLE_ID and OPERATOR_GROUP_ROLE_ID hold numbers, as the data layer reads and writes every
-- handle id (the role id for a group role, the operator id for an operator group role).
insert into GROUP_ROLE (GROUP_ROLE_ID, GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, TYPE, TYPE_STRING) values ('1', '1', '1', '0', 'GroupRole', 'Root:GroupRole');
insert into GROUP_ROLE (GROUP_ROLE_ID, GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, TYPE, TYPE_STRING) values ('2', '1', '2', '0', 'GroupRole', 'Root:GroupRole');
insert into OPERATOR_GROUP_ROLE (OPERATOR_ID, OPERATOR_GROUP, OPERATOR_GROUP_ROLE_ID, OPERATOR_GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, GROUP_NAME, ROLE_NAME, TYPE, TYPE_STRING) values ('2', '1', '2', '1', '1', '0', 'Default Group', 'Administrator', 'OperatorGroupRole', 'Root:Operator:OperatorGroupRole');
insert into OPERATOR_GROUP_ROLE (OPERATOR_ID, OPERATOR_GROUP, OPERATOR_GROUP_ROLE_ID, OPERATOR_GROUP_ROLE_GROUP, INSTANCE_KEY, TIMESTAMP, GROUP_NAME, ROLE_NAME, TYPE, TYPE_STRING) values ('2', '1', '2', '1', '2', '0', 'Default Group', 'Viewer', 'OperatorGroupRole', 'Root:Operator:OperatorGroupRole');
