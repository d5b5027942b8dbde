#!/usr/bin/env python3
# Part of build/resgen (see run.sh).
# Minimal layouts (not data-binding ones) holding the views that the code which uses each layout
# looks up by id (findViewById) and the fragment containers it fills.
import re, os, json, sys
exec(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'binding_layouts.py')).read().split('done, skipped = [], []')[0])
done = set(json.load(open(TMP + '/res_binding_layouts.json')))
aar = {k: set(v) for k, v in json.load(open(TMP + '/res_aar_defs.json')).items()}

layout_names = set(re.findall(r'public static final int (\w+)', open(SRC + '/app/resources/LayoutIds.java').read()))
layout_names |= set(json.load(open(TMP + '/res_rrefs.json')).get('layout', []))
layout_names -= done
layout_names -= aar.get('layout', set())

FULL = re.compile(r'^(activity|fragment|activty|screen|dialog_full)')
written = []
for L in sorted(layout_names):
    users, views = code_views(L)
    views = {i: v for i, v in views.items() if not v.startswith('binding:')}
    p = RES + '/layout/%s.xml' % L
    old = open(p).read() if os.path.exists(p) else ''
    if old and 'FrameLayout xmlns' not in old.split('\n')[1] and not old.split('\n')[1].startswith('<!-- Views that'):
        continue  # hand-written or generated before: keep
    h = 'match_parent' if FULL.match(L) else 'wrap_content'
    # BaseActivity makes these around every activity's layout (a second one inside would be found first)
    for i in ('drawer_layout', 'nav_view', 'footer'):
        views.pop(i, None)
    if L.startswith(('activity_', 'activty_')):
        views.pop('toolbar', None)
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Views that %s look up by id. -->' % (', '.join(sorted(os.path.basename(u)[:-5] for u in users)) or 'no code'),
             '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"', '    android:layout_height="%s"' % h,
             '    android:orientation="vertical"']
    if L.startswith(('fragment', 'screen', 'dialog_full')):
        lines.insert(-1, '    android:background="?android:attr/colorBackground"')  # covers a screen below it
    # what the code gives a click listener: a row's bare target holds the row's other views; a bare
    # view, a text or an empty row gets the word that its handler or id names
    clicked = code_clicks(L)
    holder = next((i for i in ('content', 'content_root', 'root') if L.startswith('item_') and i in clicked
                   and views.get(i) == 'android.view.View' and len(views) > 1), None)
    order = sorted(views, key=lambda i: (i != 'toolbar', i))  # a toolbar goes first
    if holder:
        order = [holder] + [i for i in order if i != holder]
    if not views:
        lines[-1] += ' />'
    else:
        lines[-1] += '>'
        for i in order:
            full = views[i]
            if holder and order.index(i) == 1:
                lines[-1] = lines[-1][:-3] + '>'  # the holder's children follow
            ind = '  ' if holder and i != holder else ''
            if full.startswith('nest:'):
                # the view is handed to a class that looks its children up in it
                q = full[5:]
                kids = views_in(files[q], pkgof(files[q]))
                lines += ['  <LinearLayout', '      android:id="@+id/%s"' % i, '      android:layout_width="match_parent"',
                          '      android:layout_height="wrap_content"', '      android:orientation="vertical">']
                for k in sorted(kids):
                    kt = element(kids[k], is_group(kids[k]))
                    if kt == 'com.google.android.material.textfield.TextInputLayout':
                        continue  # written below, around the EditText it decorates
                    lines += ['    <%s' % kt, '        android:id="@+id/%s"' % k, '        android:layout_width="match_parent"',
                              '        android:layout_height="wrap_content" />']
                til = [k for k in sorted(kids) if element(kids[k], True) == 'com.google.android.material.textfield.TextInputLayout']
                if til:
                    # a TextInputLayout holds the field's EditText
                    body = lines[-4 * sum(1 for k in kids if k not in til):]
                    del lines[len(lines) - len(body):]
                    lines += ['    <com.google.android.material.textfield.TextInputLayout', '        android:id="@+id/%s"' % til[0],
                              '        android:layout_width="match_parent"', '        android:layout_height="wrap_content">']
                    lines += ['  ' + b for b in body]
                    lines.append('    </com.google.android.material.textfield.TextInputLayout>')
                lines.append('  </LinearLayout>')
                continue
            tag = element(full, is_group(full))
            if i == holder:
                tag = 'LinearLayout'
            if tag == 'View' and i.startswith(('tv', 'text', 'title', 'txt')):
                tag = 'TextView'
            how = i in clicked and i != holder and wordless(full if tag != 'TextView' else 'android.widget.TextView', False)
            # the word that EDITS (binding_layouts.py) gives the view by its id, else the one its names give
            given = re.findall(r'@string/(\w+)', ' '.join(EDITS.get(L, {}).get(i, {}).get('attrs', [])))
            word = how and tag != 'FrameLayout' and (given[0] if given else word_for(clicked[i], i))
            if word and how == 'view':
                tag = 'Button' if BUTTON_NAME.search(i) else 'TextView'
            is_cont = tag == 'FrameLayout'
            lines.append(ind + '  <%s' % tag)
            lines.append(ind + '      android:id="@+id/%s"' % i)
            lines.append(ind + '      android:layout_width="match_parent"')
            lines.append(ind + '      android:layout_height="%s"' % ('0dp' if is_cont and h == 'match_parent' else bare_height(i) if tag == 'View'
                                                          else drawn_height(full) or 'wrap_content'))
            if is_cont and h == 'match_parent':
                lines.append(ind + '      android:layout_weight="1"')
            if word and how != 'label':
                lines.append(ind + '      android:text="@string/%s"' % word)
            if tag in ('LinearLayout',):
                lines.append(ind + '      android:orientation="vertical"')
            if word and how == 'label':
                lines[-1] += '>'
                lines.append(ind + '    <TextView android:layout_width="match_parent" android:layout_height="wrap_content" android:text="@string/%s" />' % word)
                lines.append(ind + '  </%s>' % tag)
            else:
                lines[-1] += ' />'
        if holder:
            lines.append('  </LinearLayout>')
        lines.append('</LinearLayout>')
    open(p, 'w').write('\n'.join(lines) + '\n')
    written.append((L, len(views), len(users)))
print(len(written), 'layouts;', sum(1 for w in written if w[1]), 'with views;', [w[0] for w in written if not w[2]])
