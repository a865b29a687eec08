#!/usr/bin/env python3
"""Builds src/main/assets/databases/99_names_duas.db from tools/99_names_duas.sql. Run by hand from
the project root after editing the .sql (then run tools/placeholders.py for the assets it names):

    python3 tools/names_duas_db.py

Standard library only. The file is rebuilt from scratch and written only when its bytes change.
"""
import os
import sqlite3
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SQL = os.path.join(ROOT, 'tools', '99_names_duas.sql')
DB = os.path.join(ROOT, 'src', 'main', 'assets', 'databases', '99_names_duas.db')


def main():
    with open(SQL, encoding='utf-8') as f:
        script = f.read()
    os.makedirs(os.path.dirname(DB), exist_ok=True)
    fd, tmp = tempfile.mkstemp(suffix='.db', dir=os.path.dirname(DB))
    os.close(fd)
    os.remove(tmp)
    try:
        con = sqlite3.connect(tmp)
        con.executescript(script)
        con.commit()
        joined = con.execute('SELECT count(*) FROM names n, phonetics_names p WHERE n.id = p.id').fetchone()[0]
        duas = con.execute('SELECT count(*) FROM duas d, phonetics_duas p WHERE d.id = p.id'
                           ' AND d.id IN (1,3,5,7,8,9,10,11)').fetchone()[0]
        version = con.execute('PRAGMA user_version').fetchone()[0]
        con.execute('VACUUM')
        con.close()
        if (joined, duas, version) != (100, 8, 1):
            raise SystemExit('unexpected content: %d names, %d duas, user_version %d' % (joined, duas, version))
        with open(tmp, 'rb') as f:
            data = f.read()
    finally:
        if os.path.exists(tmp):
            os.remove(tmp)
    old = open(DB, 'rb').read() if os.path.exists(DB) else None
    if old != data:
        with open(DB, 'wb') as f:
            f.write(data)
    print('%s: 100 names, 8 duas, user_version 1 (%d bytes)' % (os.path.relpath(DB, ROOT), len(data)))


if __name__ == '__main__':
    main()
