#!/usr/bin/env python3
# Part of build/resgen (see run.sh).
# Menus: items with the ids that the code using each menu looks for.
import re, os, json
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = ROOT + '/src/main/java'; RES = ROOT + '/src/main/res'
TMP = ROOT + '/target'
files = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(root, f); files[p] = open(p, errors='ignore').read()
names = re.findall(r'public static final int (\w+)', open(SRC + '/app/resources/LayoutIds2.java').read())
names += json.load(open(TMP + '/res_rrefs.json')).get('menu', [])
IDX = r'(?:app\.resources\.)?(?:ViewIds|R\.id)\.(\w+)'
for n in sorted(set(names)):
    users = [p for p, t in files.items() if re.search(r'\b(?:LayoutIds2|MenuIds|R\.menu)\.%s\b' % n, t)
             and not p.endswith(('LayoutIds2.java', 'MenuIds.java'))]
    ids = []
    for p in users:
        t = files[p]
        for m in re.finditer(r'(?:getItemId\(\)\s*==\s*' + IDX + r'|' + IDX + r'\s*==\s*\w+\.getItemId\(\)|case\s+' + IDX + r'\s*:|findItem\(\s*' + IDX + r'\s*\))', t):
            i = next(g for g in m.groups() if g)
            if i not in ids:
                ids.append(i)
    # an item that the code finds as a view in the toolbar (after toolbar.inflateMenu(this menu)) is shown as an action
    actions = []
    for p in users:
        t = files[p]
        if re.search(r'inflateMenu\(\s*(?:app\.resources\.)?(?:LayoutIds2|MenuIds|R\.menu)\.%s\s*\)' % n, t):
            for m in re.finditer(r'\w*[Tt]oolbar\w*\.findViewById\(\s*' + IDX + r'\s*\)', t):
                if m.group(1) not in actions:
                    actions.append(m.group(1))
    if actions and any(set(re.findall(r'\b(?:LayoutIds2|MenuIds|R\.menu)\.(\w+)', files[u])) - {n} for u in users):
        ids = actions  # the other ids belong to the file's other menus
    else:
        ids = actions + [i for i in ids if i not in actions]
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<!-- Items that %s look for. -->' % (', '.join(sorted(os.path.basename(u)[:-5] for u in users)) or 'no code'),
           '<menu xmlns:android="http://schemas.android.com/apk/res/android"' + (
               '\n    xmlns:app="http://schemas.android.com/apk/res-auto">' if 'action_search' in ids or actions else '>')]
    for i in ids:
        title = re.sub(r'^action_', '', i).replace('_', ' ')
        extra = ' app:actionViewClass="androidx.appcompat.widget.SearchView" app:showAsAction="always|collapseActionView"' if i == 'action_search' else ''
        if i in actions:
            extra = ' android:icon="@drawable/abc_ic_menu_overflow_material" app:showAsAction="always"'
        out.append('  <item android:id="@+id/%s" android:title="%s"%s />' % (i, title, extra))
    out.append('</menu>')
    path = RES + '/menu/%s.xml' % n
    if os.path.exists(path):
        second = (open(path).read().split('\n') + ['', ''])[1]
        if not (second.startswith('<!-- Items that') or second.startswith('<menu xmlns')):
            continue  # written by hand: keep
    open(path, 'w').write('\n'.join(out) + '\n')
    print(n, ids)
