"""git merge driver for build/pending/*.txt: a file leaves a list when either side brought it in.

  git config merge.pending.driver 'python3 build/merge_pending.py %O %A %B'
"""
import sys

base, ours, theirs = sys.argv[1:4]
a = open(ours).read().split()
b = set(open(theirs).read().split())
o = set(open(base).read().split())
# kept: lines both sides still list, plus lines that one side added and the other did not drop
keep = [l for l in a if l in b or l not in o]
keep += [l for l in open(theirs).read().split() if l not in o and l not in set(a)]
open(ours, 'w').write(''.join(l + '\n' for l in keep))
