#!/usr/bin/env python3
"""Pins the app's resources to the values of the shipped R classes.

usage: res-pins.py BASEDIR OUTDIR

Reads com/prinelix/novel/R.java (and the shipped copies of library R classes that the build takes)
and the resources under src/main/res, and writes OUTDIR/values/public.xml and OUTDIR/values/ids.xml:
every id of R is declared, and every resource that res/ (or an AAR, for the library R copies) defines
is pinned to the value that R gives it, so that the compiled resources and the code agree.
Attributes stay unpinned: aapt 1 requires attr to be the first type."""
import glob, os, re, sys

base, out = sys.argv[1], sys.argv[2]
java = os.path.join(base, 'src/main/java')
APP_R = 'com/prinelix/novel/R.java'
LIB_R = ['androidx/activity/R.java', 'androidx/asynclayoutinflater/R.java']


def read_r(path):
    """(type, field) -> value of one R.java."""
    text = open(path).read()
    values = {}
    for cls in re.finditer(r'public static (?:final )?class (\w+)(?: extends \w+)? \{(.*?)\n    \}', text, re.S):
        typ, body = cls.group(1), cls.group(2)
        if typ == 'ViewIds':
            typ = 'id'
        for name, val in re.findall(r'int (\w+)\s*=\s*(-?\d+);', body) + re.findall(r'^\s*(\w+)\s*=\s*(-?\d+);', body, re.M):
            values[(typ, name)] = int(val)
    # attrs stay unpinned: aapt 1 insists that attr be the first type (0x7f01), where R has 0x7f04
    return {k: v for k, v in values.items() if k[0] not in ('styleable', 'attr')}


def defined_in_res(res):
    """(type, name) of each resource that res/ defines."""
    found = set()
    for d in glob.glob(os.path.join(res, '*')):
        typ = os.path.basename(d).split('-')[0]
        if typ == 'values':
            for f in glob.glob(os.path.join(d, '*.xml')):
                text = open(f).read()
                for tag, name in re.findall(r'<(\w[\w-]*)\s+name="([^"]+)"', text):
                    t = {'declare-styleable': None, 'string-array': 'array', 'integer-array': 'array',
                         'item': None, 'public': None, 'enum': None, 'flag': None}.get(tag, tag)
                    if t:
                        found.add((t, name))
                for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                    found.add((t, name))
                for t, name in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                    found.add((name, t))
        else:
            for f in os.listdir(d):
                found.add((typ, f.split('.')[0]))
    return {(t, n.replace('.', '_')): n for t, n in found}


res = os.path.join(base, 'src/main/res')
have = defined_in_res(res) if os.path.isdir(res) else {}
pins, ids = {}, set()
for rel in LIB_R + [APP_R]:  # the app's R last: its ids win where a shipped library copy differs
    path = os.path.join(java, rel)
    if not os.path.exists(path):
        continue
    for (typ, field), val in read_r(path).items():
        if typ == 'id':
            ids.add(field)
            pins[(typ, field)] = (field, val)
        elif rel == APP_R:
            if (typ, field) in have:
                pins[(typ, field)] = (have[(typ, field)], val)
        else:  # a library's R: its resources come from the AARs
            name = field.replace('_', '.') if typ == 'style' else field
            pins[(typ, field)] = (name, val)

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values/public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (typ, _), (name, val) in sorted(pins.items(), key=lambda kv: kv[1][1]):
        f.write(f'    <public type="{typ}" name="{name}" id="0x{val & 0xffffffff:08x}"/>\n')
    f.write('</resources>\n')
with open(os.path.join(out, 'values/ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(ids):
        f.write(f'    <item type="id" name="{name}"/>\n')
    f.write('</resources>\n')
print(f'res-pins: {len(pins)} pinned, {len(ids)} ids', file=sys.stderr)
