#!/usr/bin/env python3
# Inputs of the resource generators: what the unpacked AARs define (/tmp/res_aar_defs.json) and
# which R.<type>.<name> the code reads through a project R (/tmp/res_rrefs.json).
import re, glob, os, json, collections
os.chdir(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))))
TMP = os.path.abspath('target')
defs = collections.defaultdict(set)
for d in glob.glob('target/aar/*/res'):
    for sub in os.listdir(d):
        typ = sub.split('-')[0]
        p = os.path.join(d, sub)
        if typ == 'values':
            for f in glob.glob(p + '/*.xml'):
                s = open(f, errors='ignore').read()
                for m in re.finditer(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|declare-styleable|item|fraction|drawable)\b([^>]*)>', s):
                    tag, a = m.groups()
                    n = re.search(r'name="([^"]+)"', a)
                    if not n:
                        continue
                    t = tag
                    if tag == 'item':
                        tt = re.search(r'type="([^"]+)"', a)
                        if not tt:
                            continue
                        t = tt.group(1)
                    if tag in ('string-array', 'integer-array'):
                        t = 'array'
                    if tag == 'declare-styleable':
                        t = 'styleable'
                    defs[t].add(n.group(1))
        else:
            for f in os.listdir(p):
                defs[typ].add(f.split('.')[0])
            if typ in ('layout', 'menu'):
                for f in glob.glob(p + '/*.xml'):
                    for m in re.finditer(r'@\+id/(\w+)', open(f, errors='ignore').read()):
                        defs['id'].add(m.group(1))
json.dump({k: sorted(v) for k, v in defs.items()}, open(TMP + '/res_aar_defs.json', 'w'))
refs = collections.defaultdict(set)
for root, _, fs in os.walk('src/main/java'):
    for f in fs:
        if not f.endswith('.java'):
            continue
        s = open(os.path.join(root, f), errors='ignore').read()
        imp = re.findall(r'^import ([\w.]+)\.R;', s, re.M)
        if imp and imp != ['android']:
            for m in re.finditer(r'(?<![\w.])R\.(\w+)\.(\w+)', s):
                refs[m.group(1)].add(m.group(2))
        for m in re.finditer(r'\b(?:app|com\.prisator\.mapbox|com\.bbenterprise\.myhonda|app\.client\.core\.lib|app\.core\.lib\.main|com\.client\.app\.main)\.R\.(\w+)\.(\w+)', s):
            if m.group(1) != 'styleable':
                refs[m.group(1)].add(m.group(2))
json.dump({k: sorted(v) for k, v in refs.items()}, open(TMP + '/res_rrefs.json', 'w'))
