"""Brings into the build every pending file that compiles now (a fixpoint over the compiler's errors).

  python3 build/bring_in.py [--demote] [part ...]   # default: every part in build/pending/

--demote puts first-commit files in the build that no longer compile back on their pending list.

Compiles the files in the build plus the chosen parts' pending files with kotlinc and javac, drops
the files with errors, and again, until what is left compiles; then takes those files off
build/pending/<part>.txt. Files in the build that fail are printed (they are the caller's to fix).
"""
import os, re, subprocess, sys, tempfile, glob, fcntl, time

# On a shared machine (see /usr/local/bin/mvn there) wait for one of its Maven slots; inner mvn calls reuse it.
if os.path.exists('/tmp/mvnslot.1') and not os.environ.get('MVN_SLOT_HELD'):
    _slot = None
    while _slot is None:
        for i in (1, 2, 3):
            f = open('/tmp/mvnslot.%d' % i, 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                _slot = f
                break
            except OSError:
                f.close()
        else:
            time.sleep(3)
    os.environ['MVN_SLOT_HELD'] = '1'

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = 'src/main/java/'


def sh(cmd, **kw):
    return subprocess.run(cmd, shell=True, text=True, capture_output=True, **kw)


def classpath():
    r = sh('mvn -q -B generate-sources dependency:build-classpath -Dmdep.includeScope=runtime '
           '-Dmdep.outputFile=target/cp.txt')
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    cp = open('target/cp.txt').read().strip().split(':')
    android = glob.glob(os.path.expanduser(
        '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))
    # the R classes as aapt just wrote them (target/classes may hold older ones)
    rsrc = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
    stamp = 'target/r-classes/.stamp'
    if not os.path.exists(stamp) or any(os.path.getmtime(f) > os.path.getmtime(stamp) for f in rsrc):
        sh('rm -rf target/r-classes; mkdir -p target/r-classes')
        open('target/r-files.txt', 'w').write('\n'.join(rsrc))
        r = sh('javac -nowarn -proc:none -d target/r-classes @target/r-files.txt')
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
        open(stamp, 'w').close()
    # the AARs' own jars, not target/classes, which may hold classes of files that are pending again
    aars = sorted(p for p in glob.glob('target/aar-x/*/classes.jar') + glob.glob('target/aar-x/*/libs/*.jar') if '/test-' not in p)
    return ['target/r-classes'] + [p for p in cp if not p.endswith('.aar')] + android + aars


def kotlinc_cp():
    if not os.path.exists('target/kc-cp.txt'):
        os.makedirs('target/kc', exist_ok=True)
        open('target/kc/pom.xml', 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies><dependency>'
            '<groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
            '<version>2.2.21</version></dependency></dependencies></project>')
        r = sh('mvn -q -B -f target/kc/pom.xml dependency:build-classpath -Dmdep.outputFile=%s/target/kc-cp.txt' % ROOT)
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    return open('target/kc-cp.txt').read().strip()


ERR = re.compile(r'^(?:e: )?(?:file://)?([^: ]+\.(?:kt|java)):(\d+):(?:\d+:)? ?(?:error:)? ?(.*)$')


def kotlin_errors(files, cp, out):
    args = os.path.join(out, 'k.args')
    with open(args, 'w') as f:
        f.write('-no-stdlib\n-no-reflect\n-nowarn\n-jvm-target\n17\n-Xnullability-annotations=@android.annotation:ignore\n'
                '-Xnullability-annotations=@libcore.util:ignore\n-d\n%s\n-cp\n%s\n' % (os.path.join(out, 'k'), ':'.join(cp)))
        for p in files:
            f.write(os.path.abspath(p) + '\n')
    r = sh('java -Xmx6g -Xss8m -cp %s org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @%s' % (kotlinc_cp(), args))
    return parse(r.stdout + r.stderr, r.returncode)


def java_errors(files, cp, out):
    if not files:
        return {}, ''
    args = os.path.join(out, 'j.args')
    with open(args, 'w') as f:
        f.write('-nowarn\n-XDshould-stop.ifError=FLOW\n-Xmaxerrs\n100000\n-proc:none\n-implicit:none\n--release\n17\n-d\n%s\n-cp\n%s\n' % (
            os.path.join(out, 'j'), ':'.join(cp + [os.path.join(out, 'k')])))
        for p in files:
            f.write(os.path.abspath(p) + '\n')
    r = sh('javac @%s' % args)
    return parse(r.stdout + r.stderr, r.returncode)


def parse(text, rc):
    errs = {}
    for line in text.splitlines():
        m = ERR.match(line)
        if m and ('error' in line or line.startswith('e: ')):
            p = os.path.relpath(m.group(1), ROOT)
            errs.setdefault(p, []).append(m.group(2) + ': ' + m.group(3))
    if rc and not errs:
        sys.exit('compiler failed without file errors:\n' + text[-5000:])
    return errs, text


def dependents(bad, cand):
    """Candidates that import a dropped file's class, or name it from the same package: they would fail next round."""
    texts = {q: open(q, errors='replace').read() for q in cand - bad}
    todo, out = list(bad), set()
    while todo:
        p = todo.pop()
        d, name = os.path.split(os.path.splitext(p)[0])
        fq = re.compile(r'import %s\b' % re.escape(os.path.relpath(d, SRC).replace(os.sep, '.') + '.' + name))
        word = re.compile(r'\b%s\b' % re.escape(name))
        for q, t in texts.items():
            if q not in out and (fq.search(t) or (os.path.dirname(q) == d and word.search(t))):
                out.add(q)
                todo.append(q)
    return out


def main():
    demote = '--demote' in sys.argv
    sys.argv = [a for a in sys.argv if a != '--demote']
    home = {}
    for p in glob.glob(os.path.join(ROOT, '..', 'shared', 'parts', '*.txt')):
        for line in open(p).read().split():
            home[line] = os.path.basename(p)[:-4]
    parts = sys.argv[1:] or [os.path.basename(p)[:-4] for p in glob.glob('build/pending/*.txt')]
    pending = {}
    for p in glob.glob('build/pending/*.txt'):
        for line in open(p).read().split():
            pending[line] = os.path.basename(p)[:-4]
    allsrc = [os.path.join(d, f) for d, _, fs in os.walk(SRC) for f in fs if f.endswith(('.kt', '.java'))]
    inbuild = [p for p in allsrc if p not in pending]
    cand = set(p for p, part in pending.items() if part in parts and os.path.exists(p))
    cp = classpath()
    out = tempfile.mkdtemp(prefix='bringin-')
    rnd = 0
    while True:
        rnd += 1
        files = inbuild + sorted(cand)
        kerr, _ = kotlin_errors(files, cp, out)
        jerr = {}
        if not kerr:
            jerr, _ = java_errors([f for f in files if f.endswith('.java')], cp, out)
        errs = dict(kerr, **jerr)
        bad_cand = set(errs) & cand
        bad_build = set(errs) - cand
        print('round %d: %d candidates, %d with errors, %d in-build files with errors' % (
            rnd, len(cand), len(bad_cand), len(bad_build)), flush=True)
        if len(bad_cand) < 4:
            for p in sorted(bad_cand):
                print('   ', p, errs[p][0], flush=True)
        if bad_build and demote and all(p in home for p in bad_build):
            # --demote: files of the first commit that broke (after a merge, say) go back to pending
            for p in bad_build:
                print('back to pending:', p)
                pending[p] = home[p]
                with open('build/pending/%s.txt' % home[p], 'a') as f:
                    f.write(p + '\n')
            inbuild = [p for p in inbuild if p not in bad_build]
            cand -= bad_cand
            continue
        if bad_build and not bad_cand:
            for p in sorted(bad_build):
                print(p)
                for e in errs[p][:5]:
                    print('   ', e)
            sys.exit('files in the build do not compile: fix them first; the pending lists are unchanged')
        if not errs:
            break
        # a short chain of single failures: drop what waits on them at once rather than a round each
        cand -= bad_cand | (dependents(bad_cand, cand) if len(bad_cand) <= 5 else set())
    for p in glob.glob('build/pending/*.txt'):
        lines = open(p).read().split()
        keep = [l for l in lines if l not in cand]
        open(p, 'w').write(''.join(l + '\n' for l in keep))
    print('brought in %d files' % len(cand))


if __name__ == '__main__':
    main()
