#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and values/ids.xml) from the given R.java:
each resource that exists under src/main/res keeps the number R.java gives it.
anim, attr and styleable can't be pinned with aapt v1 (attr must be type 0x7f01)."""
import os, re, glob
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(root, 'src/main/res')
rjava = open(os.path.join(root, 'src/main/java/com/melvora/ytky/R.java')).read()
table = {}
for m in re.finditer(r'class (\w+) \{(.*?)\n    \}', rjava, re.S):
    table[m.group(1)] = re.findall(r'public static int (\w+) = (-?\d+);', m.group(2))

def names_in_values(tag):
    found = set()
    for f in glob.glob(os.path.join(res, 'values*/*.xml')):
        if f.endswith(('public.xml', 'ids.xml')):
            continue
        for m in re.finditer(r'<%s\b[^>]*\bname="([^"]+)"' % tag, open(f).read()):
            found.add(m.group(1).replace('.', '_'))
    return found

def files(kind):
    found = set()
    for f in glob.glob(os.path.join(res, kind + '*/*')):
        found.add(os.path.basename(f).split('.')[0])
    return found

with open(os.path.join(res, 'values/ids.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name, _ in table['id']:
        out.write('    <item type="id" name="%s"/>\n' % name)
    out.write('</resources>\n')

exists = {
    'color': names_in_values('color') | files('color'), 'dimen': names_in_values('dimen'),
    'string': names_in_values('string'), 'style': names_in_values('style'),
    'drawable': files('drawable'), 'mipmap': files('mipmap'), 'layout': files('layout'),
    'font': files('font'), 'xml': files('xml'), 'id': {n for n, _ in table['id']},
}
styles = {}
for f in glob.glob(os.path.join(res, 'values*/*.xml')):
    for m in re.finditer(r'<style\b[^>]*\bname="([^"]+)"', open(f).read()):
        styles[m.group(1).replace('.', '_')] = m.group(1)
with open(os.path.join(res, 'values/public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, names in exists.items():
        for name, num in table.get(kind, []):
            if name in names:
                real = styles.get(name, name) if kind == 'style' else name
                out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, real, int(num) & 0xffffffff))
    out.write('</resources>\n')
