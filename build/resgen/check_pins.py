import os,re,sys
# Part of build/resgen (see run.sh).
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
R=open(ROOT + '/target/generated-sources/r/app/R.java').read()
r={}
cur=None
for line in R.split('\n'):
    m=re.match(r'\s*public static final class (\w+)',line)
    if m: cur=m.group(1); continue
    m=re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-f]+);',line)
    if m and cur: r[(cur,m.group(1))]=int(m.group(2),16)
types={}
for (t,n),v in r.items(): types.setdefault(t,set()).add(hex(v>>16))
print({t:sorted(s) for t,s in types.items()})
J=ROOT + '/src/main/java/app/resources/'
pins=[('ResourceIds','string'),('ViewIds','id'),('DrawableIds','drawable'),('LayoutIds2','menu'),('AttrIds','array'),('FontIds','font'),('PluralsIds','plurals'),('RawIds','raw'),('LayoutIds','layout'),('ColorResources','color'),('DimenRes','dimen'),('StyleIds','style'),('AppIntegers','integer')]
bad=0;tot=0
for cls,t in pins:
    s=open(J+cls+'.java').read()
    v={}
    for m in re.finditer(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);',s): v[m.group(1)]=int(m.group(2),0)
    for m in re.finditer(r'^\s*(\w+) = (0x[0-9a-fA-F]+|\d+);',s,re.M): v[m.group(1)]=int(m.group(2),0)
    for n,x in v.items():
        tot+=1
        if r.get((t,n))!=x:
            bad+=1
            if bad<15: print('MISMATCH',cls,t,n,hex(x),hex(r.get((t,n),0)))
print('checked',tot,'mismatches',bad)
