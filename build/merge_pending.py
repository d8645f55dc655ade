"""git merge driver for build/pending/*.txt: a file leaves a list when either side brought it in.

  git config merge.pending.driver 'python3 build/merge_pending.py %O %A %B'
"""
import sys

base, ours, theirs = sys.argv[1:4]
o = set(open(base).read().split())
a = open(ours).read().split()
b = open(theirs).read().split()
sa, sb = set(a), set(b)
# kept: lines both sides still list, plus lines that one side added and the other did not drop
keep = [l for l in a if l in sb or l not in o] + [l for l in b if l not in o and l not in sa]
open(ours, 'w').write(''.join(l + '\n' for l in keep))
