#!/usr/bin/env python3
# Part of build/resgen (see run.sh).
# Minimal layouts (not data-binding ones) holding the views that the code which uses each layout
# looks up by id (findViewById) and the fragment containers it fills.
import re, os, json, sys
exec(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'binding_layouts.py')).read().split('done, skipped = [], []')[0])
done = set(json.load(open('/tmp/res_binding_layouts.json')))
aar = {k: set(v) for k, v in json.load(open('/tmp/res_aar_defs.json')).items()}

files = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(root, f)
            files[p] = open(p, errors='ignore').read()

layout_names = set(re.findall(r'public static final int (\w+)', open(SRC + '/app/resources/LayoutIds.java').read()))
layout_names |= set(json.load(open('/tmp/res_rrefs.json')).get('layout', []))
layout_names -= done
layout_names -= aar.get('layout', set())

IDX = r'(?:app\.resources\.)?(?:ViewIds|R\.id)\.(\w+)'

seen_nav = set()
def views_in(text, pkg):
    imps = imports_of(text)
    found = {}
    for m in re.finditer(r'findViewById\(\s*' + IDX + r'\s*\)', text):
        found.setdefault(m.group(1), None)
    containers = set()
    for m in re.finditer(r'\.(?:a|b|add|replace)\(\s*' + IDX + r'\s*,', text):
        containers.add(m.group(1))
    for m in re.finditer(r'super\(\s*\w+\s*,\s*' + IDX + r'\s*[,)]', text):
        containers.add(m.group(1))
    # navigators held in fields fill their container in this screen
    imps0 = imports_of(text)
    for m in re.finditer(r'^\s+(?:@\w+\s+)*(?:protected |private |public )?([A-Z]\w*)\s+\w+;', text, re.M):
        q = classfile.get(resolve(m.group(1), imps0, pkg))
        if q and q not in seen_nav:
            seen_nav.add(q)
            for n in re.finditer(r'super\(\s*\w+\s*,\s*' + IDX + r'\s*[,)]', open(q, errors='ignore').read()):
                containers.add(n.group(1))
            seen_nav.discard(q)
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?findViewById\(\s*' + IDX + r'\s*\)', text):
        found[m.group(2)] = m.group(1)
    for m in re.finditer(r'\b([A-Z][\w.]*)(?:<[^<>=;]*>)?\s+\w+\s*=\s*[\w.()]*?findViewById\(\s*' + IDX + r'\s*\)', text):
        found.setdefault(m.group(2), m.group(1)) if found.get(m.group(2)) is None else None
        if found.get(m.group(2)) is None:
            found[m.group(2)] = m.group(1)
    for m in re.finditer(r'(?:this\.)?(\w+)\s*=\s*[\w.()]*?findViewById\(\s*' + IDX + r'\s*\)', text):
        if found.get(m.group(2)):
            continue
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^<>=;]*>)?\s+%s\s*[;=]' % re.escape(m.group(1)), text)
        if d:
            found[m.group(2)] = d.group(1)
    for m in re.finditer(r'<([A-Z][\w.]*)>\s*findViewById\(\s*' + IDX + r'\s*\)', text):
        found[m.group(2)] = m.group(1)
    out = {}
    for i, typ in found.items():
        full = resolve(typ, imps, pkg) if typ and typ not in ('View', 'T') else 'android.view.View'
        out[i] = full
    for c in containers:
        if c not in out or out[c] == 'android.view.View':
            out[c] = 'android.widget.FrameLayout'
    return out

FULL = re.compile(r'^(activity|fragment|activty|screen|dialog_full)')
written = []
for L in sorted(layout_names):
    users = [p for p, t in files.items() if re.search(r'\b(?:LayoutIds|R\.layout)\.%s\b' % L, t) and not p.endswith(('/LayoutIds.java', '/DataBinderMapperImpl.java'))]
    views = {}
    for p in users:
        t = files[p]
        pkg = re.search(r'^package ([\w.]+);', t, re.M)
        for i, full in views_in(t, pkg.group(1) if pkg else '').items():
            if views.get(i) in (None, 'android.view.View', 'android.widget.FrameLayout'):
                views[i] = full
    p = RES + '/layout/%s.xml' % L
    old = open(p).read() if os.path.exists(p) else ''
    if old and 'FrameLayout xmlns' not in old.split('\n')[1] and not old.split('\n')[1].startswith('<!-- Views that'):
        continue  # hand-written or generated before: keep
    h = 'match_parent' if FULL.match(L) else 'wrap_content'
    if L.startswith(('activity_', 'activty_')):
        # BaseActivity makes these around the activity's layout
        for i in ('toolbar', 'drawer_layout', 'nav_view', 'footer'):
            views.pop(i, None)
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Views that %s look up by id. -->' % (', '.join(sorted(os.path.basename(u)[:-5] for u in users)) or 'no code'),
             '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"', '    android:layout_height="%s"' % h,
             '    android:orientation="vertical"']
    if not views:
        lines[-1] += ' />'
    else:
        lines[-1] += '>'
        for i in sorted(views):
            full = views[i]
            tag = element(full, is_group(full))
            if tag == 'View' and i.startswith(('tv', 'text', 'title', 'txt')):
                tag = 'TextView'
            is_cont = tag == 'FrameLayout'
            lines.append('  <%s' % tag)
            lines.append('      android:id="@+id/%s"' % i)
            lines.append('      android:layout_width="match_parent"')
            lines.append('      android:layout_height="%s"' % ('0dp' if is_cont and h == 'match_parent' else 'wrap_content'))
            if is_cont and h == 'match_parent':
                lines.append('      android:layout_weight="1"')
            if tag in ('LinearLayout',):
                lines.append('      android:orientation="vertical"')
            lines[-1] += ' />'
        lines.append('</LinearLayout>')
    open(p, 'w').write('\n'.join(lines) + '\n')
    written.append((L, len(views), len(users)))
print(len(written), 'layouts;', sum(1 for w in written if w[1]), 'with views;', [w[0] for w in written if not w[2]])
