#!/usr/bin/env python3
"""Write the flat Android dependency list into ../pom.xml (between the FLAT-DEPS markers).

Reads the full transitive graph of tools/deps-pom.xml with `dependency:tree -Dverbose` (POMs only),
takes for each group:artifact the HIGHEST version anywhere in the graph (Gradle-like, not Maven's
nearest-wins), drops Kotlin-multiplatform root modules that have an -android/-jvm twin, and types each
entry aar or jar from its POM's <packaging>.  Every entry excludes *:* so Maven never follows the
androidx POMs (which name AARs without <type>aar</type> and use exact version ranges)."""
import os, re, subprocess, sys, urllib.request

here = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(here)
out = os.path.join(root, 'target', 'deps-tree.txt')
os.makedirs(os.path.dirname(out), exist_ok=True)
subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(here, 'deps-pom.xml'),
                'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree', '-Dverbose',
                '-DoutputFile=' + out], check=True)

node = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):([\w.\-\[\],()]+):(compile|runtime)')
vers = {}
for line in open(out):
    m = node.search(line)
    if m and m.group(4) != 'unspecified' and not m.group(4).startswith(('[', '(')):
        vers.setdefault((m.group(1), m.group(2)), set()).add(m.group(4))

def vkey(v):
    parts = re.split(r'[.\-]', v)
    return [(int(p), '') if p.isdigit() else (-1, p) for p in parts]

m2 = os.path.expanduser('~/.m2/repository')


def aar_served(g, a, v):
    url = f"https://repo.maven.apache.org/maven2/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar"
    try:
        return urllib.request.urlopen(urllib.request.Request(url, method='HEAD'), timeout=30).status == 200
    except Exception:
        return False

lines = []
for (g, a), vs in sorted(vers.items()):
    if (g, a) == ('org.jetbrains.kotlin', 'kotlin-stdlib-common'):
        continue  # merged into kotlin-stdlib since Kotlin 1.9.20
    if ((g, a + '-android') in vers or (g, a + '-jvm') in vers) and g != 'com.google.dagger':
        continue  # KMP root module: its classes are in the -android / -jvm artifact
    pom_of = lambda v: f"{m2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    v = max([x for x in vs if os.path.exists(pom_of(x))] or vs, key=vkey)  # the highest that resolved
    pom = pom_of(v)
    pk = 'jar'
    if os.path.exists(pom):
        mm = re.search(r'<packaging>(\w+)</packaging>', open(pom).read())
        if mm and mm.group(1) == 'aar':
            pk = 'aar'
        elif not mm and aar_served(g, a, v):  # Gradle-published POMs may leave the packaging out
            pk = 'aar'
    t = '<type>aar</type>' if pk == 'aar' else ''
    lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                 f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

pomfile = os.path.join(root, 'pom.xml')
text = open(pomfile).read()
start, end = '    <!-- FLAT-DEPS START -->\n', '    <!-- FLAT-DEPS END -->'
i, j = text.index(start) + len(start), text.index(end)
open(pomfile, 'w').write(text[:i] + '\n'.join(lines) + '\n' + text[j:])
print(f'{len(lines)} dependencies written to {pomfile}', file=sys.stderr)
