"""Puts android:lStar (API 31), which Debian's aapt does not know, back into the R classes' ColorStateListItem."""
import glob, re

for p in glob.glob('target/generated-sources/r/**/R.java', recursive=True):
    s = open(p, encoding='utf-8').read()
    m = re.search(r'int\[\] ColorStateListItem = \{\s*([^}]*)\}', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        continue
    ids = [x.strip() for x in m.group(1).split(',')]
    at = sum(1 for x in ids if int(x, 16) < 0x0101055a)
    ids.insert(at, '0x0101055a')
    s = s[:m.start(1)] + ', '.join(ids) + '\n        ' + s[m.end(1):]
    s = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
               lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= at)) + ';', s)
    s = s.replace('public static final int[] ColorStateListItem = {',
                  'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % at, 1)
    open(p, 'w', encoding='utf-8').write(s)
