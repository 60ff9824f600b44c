#!/usr/bin/env python3
"""Rewrites an AAR's res/ in the forms that aapt 1 (Debian's) reads where it knows only aapt2's.
usage: aapt1-fix.py RES_DIR
- <macro> (aapt2 only): its value goes where a file names it;
- a fraction in <dimen> ("30%"): written as an <item type="dimen" format="fraction">."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
for f in files:
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):  # a macro may name another
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>',
                 r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
