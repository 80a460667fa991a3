#!/usr/bin/env bash
# STAND-IN: o banco Oracle do KiBarato, que não se obtém aqui, em PostgreSQL desta máquina.
# Instala o PostgreSQL do Debian se faltar, inicia-o, cria o papel e o banco kibarato (senha kibarato)
# e, só na primeira vez, carrega stubs/schema.sql. O driver em stubs/java liga a ele (conexao.properties).
set -euo pipefail
cd "$(dirname "$0")"
if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
service postgresql start >/dev/null
until pg_isready -q -h localhost; do sleep 1; done
como_postgres() { su postgres -c "psql -q -tA -c \"$1\""; }
if [ -z "$(como_postgres "SELECT 1 FROM pg_roles WHERE rolname = 'kibarato'")" ]; then
	como_postgres "CREATE ROLE kibarato LOGIN PASSWORD 'kibarato'"
fi
if [ -z "$(como_postgres "SELECT 1 FROM pg_database WHERE datname = 'kibarato'")" ]; then
	como_postgres "CREATE DATABASE kibarato OWNER kibarato"
	PGPASSWORD=kibarato psql -q -v ON_ERROR_STOP=1 -h localhost -U kibarato -d kibarato -f schema.sql
fi
