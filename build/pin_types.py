#!/usr/bin/env python3
"""Writes a public.xml that gives every resource type a fixed type id above 4.

src/main/res/values/public.xml pins the ids the code holds as numbers (attr at type 0x04, as in
androidx/cardview/R.java). Debian's aapt fills the free type ids from 1 upwards with the types that
nothing pins, and aborts unless the first of them is attr; pinning one entry of every other type
keeps ids 1 to 3 free. Usage: pin_types.py OUT_DIR RES_DIR...
"""
import os, re, sys
import xml.etree.ElementTree as ET

out, dirs = sys.argv[1], sys.argv[2:]
VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'declare-styleable': None,
              'eat-comment': None, 'public': None, 'skip': None}
first = {}   # type -> first entry name seen
for d in dirs:
    for sub in sorted(os.listdir(d)):
        kind = sub.split('-')[0]
        for f in sorted(os.listdir(os.path.join(d, sub))):
            path = os.path.join(d, sub, f)
            if kind != 'values':
                first.setdefault(kind, f.split('.')[0])
                continue
            for el in ET.parse(path).getroot():
                tag = el.tag
                t = el.get('type') if tag == 'item' else VALUE_TAGS.get(tag, tag)
                if t and el.get('name'):
                    first.setdefault(t, el.get('name'))
                if tag == 'declare-styleable':
                    for a in el.findall('attr'):
                        first.setdefault('attr', a.get('name'))

pinned = set()
for d in dirs:
    p = os.path.join(d, 'values', 'public.xml')
    if os.path.exists(p):
        for el in ET.parse(p).getroot():
            pinned.add((el.get('type'), int(el.get('id'), 16) >> 16 & 0xff))
used = {i for _, i in pinned}
ids = (i for i in range(5, 0xff) if i not in used)
lines = ['<resources>']
for t in sorted(first):
    if t in {p for p, _ in pinned}:
        continue
    name = first[t].replace('_', '.') if t == 'style' else first[t]
    lines.append(f'    <public type="{t}" name="{name}" id="0x7f{next(ids):02x}0000" />')
lines.append('</resources>')
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
open(os.path.join(out, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
