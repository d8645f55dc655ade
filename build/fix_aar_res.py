"""Rewrites an AAR's copy of res/ so that Debian's aapt (Android 10) takes it (see ../shared/GUIDE.md)."""
import os, re, sys

root = sys.argv[1]
for d, _, files in os.walk(root):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(d, f)
        s = open(p, encoding='utf-8').read()
        o = s
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        s = re.sub(r'<item name="android:lStar"[^>]*>[^<]*</item>', '', s)
        s = re.sub(r'<attr name="android:lStar"[^>]*/>', '', s)
        if os.path.basename(d).startswith('values'):
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)

            def styleable(m):
                seen, out = set(), []
                for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), re.S):
                    t = a.group(0)
                    n = re.search(r'name="([^"]+)"', t).group(1)
                    if n in seen:
                        continue
                    seen.add(n)
                    if n.startswith('android:'):
                        t = re.sub(r'\s+format="[^"]*"', '', t)
                    out.append(t)
                return m.group(1) + '\n'.join(out) + m.group(3)
            s = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, s, flags=re.S)
        if os.path.basename(d).startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
