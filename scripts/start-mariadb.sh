#!/usr/bin/env bash
# Installs MariaDB (Debian's mariadb-server) if missing, starts it, and lets root@localhost log in
# over TCP with the empty password, the defaults that the plug-in writes into conf.yml.
set -e
if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update -q
	apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	service mariadb start >/dev/null
fi
for i in $(seq 1 30); do
	mariadb-admin ping >/dev/null 2>&1 && break
	sleep 1
done
mariadb -e "ALTER USER 'root'@'localhost' IDENTIFIED VIA mysql_native_password USING PASSWORD('') OR unix_socket; FLUSH PRIVILEGES;"
