#!/usr/bin/env python3
"""Compiles src/main/java together with pending/src/main/java (and stubs/) and writes the errors per file,
grouped by part (shared/parts.tsv), without writing any classes to the build.

  python3 build/errors.py            # everything: src + pending + stubs
  python3 build/errors.py --src-only # what the build compiles: src + stubs
  python3 build/errors.py --out DIR  # write the lists to DIR instead of target/errors

Kotlin first (kotlinc reads the .java sources too), then javac over every .java file, against the libraries
and the Kotlin classes (those of this run when Kotlin compiled, else those of the last Maven build).
Output: target/errors/all.txt (path:line:col: error: message), target/errors/<part>.txt, and a count per part.
At most three runs share the machine at once (each takes about 4 GB).
"""
import fcntl, glob, os, re, shutil, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
KV = "2.2.21"
DEP = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
PLUGINS = ["kotlin-compose-compiler-plugin-embeddable", "kotlin-parcelize-compiler",
           "kotlin-serialization-compiler-plugin-embeddable"]
KOTLIN_ARGS = ["-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xskip-metadata-version-check"]


def jar(a, v=KV, g="org/jetbrains/kotlin"):
    return os.path.join(REPO, g, a, v, f"{a}-{v}.jar")


def run(cmd, **kw):
    return subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True, **kw)


def classpath():
    """The compile class path (compile and provided scopes), made again when pom.xml changes."""
    out = os.path.join(ROOT, "target", "classpath.txt")
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        run(["python3", "build/aars.py"])
        r = run(["mvn", "-B", "-q", DEP + ":build-classpath", "-Dmdep.outputFile=" + out, "-Dmdep.includeScope=compile"])
        if r.returncode:
            sys.exit(r.stdout[-3000:])
    return open(out).read().strip()


def compiler_classpath():
    out = os.path.join(ROOT, "target", "kotlinc-classpath.txt")
    if not os.path.exists(out):
        tmp = os.path.join(ROOT, "target", "kotlinc-pom")
        os.makedirs(tmp, exist_ok=True)
        deps = "".join(f"<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>{a}</artifactId><version>{KV}</version></dependency>"
                       for a in ["kotlin-compiler-embeddable"] + PLUGINS)
        open(os.path.join(tmp, "pom.xml"), "w").write(
            "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version>"
            f"<dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-B", "-q", DEP + ":build-classpath", "-Dmdep.outputFile=" + out], cwd=tmp,
                           capture_output=True, text=True)
        if r.returncode:
            sys.exit(r.stdout[-3000:])
    return open(out).read().strip()


def parts():
    table = []
    for path in [os.path.join(ROOT, "..", "shared", "parts.tsv"), os.path.join(ROOT, "build", "parts.tsv")]:
        if os.path.exists(path):
            for line in open(path).read().splitlines()[1:]:
                folder, part = line.split("\t")[:2]
                table.append((folder.rstrip("/") + "/", part))
            break
    table.sort(key=lambda t: -len(t[0]))
    return table


def part_of(path, table):
    p = path[len("pending/"):] if path.startswith("pending/") else path
    for folder, part in table:
        if p.startswith(folder):
            return part
    return "other"


def slot():
    """Waits for one of three slots, so that parallel runs do not exhaust the memory."""
    os.makedirs("/tmp/tbapp-errors-slots", exist_ok=True)
    while True:
        for i in range(3):
            f = open(f"/tmp/tbapp-errors-slots/{i}", "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def main():
    src_only = "--src-only" in sys.argv
    cp = classpath()
    r = run(["python3", "build/aapt.py", "--classpath", cp])
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-5000:])
    roots = ["src/main/java", "stubs/src/main/java", "target/generated-sources/r"]
    if not src_only:
        roots.insert(1, "pending/src/main/java")
    roots = [d for d in roots if os.path.isdir(os.path.join(ROOT, d))]
    work = os.path.join(ROOT, "target", "errcheck-" + str(os.getpid()))
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    lock = None if src_only else slot()  # the settling runs of promote.py go first
    plugins = [f"-Xplugin={jar(p)}" for p in PLUGINS]
    kt = run(["java", "-Xmx6g", "-Xss8m", "-cp", compiler_classpath(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
              *KOTLIN_ARGS, *plugins, "-cp", cp, "-d", os.path.join(work, "kotlin"), *roots])
    errors = []
    for line in (kt.stdout + kt.stderr).splitlines():
        m = re.match(r"^(?:e: )?(?:file://)?(/?[^:\s]+\.kt):(\d+):(\d+): error: (.*)", line)
        if m:
            path = os.path.relpath(os.path.join(ROOT, m.group(1)), ROOT)
            errors.append(f"{path}:{m.group(2)}:{m.group(3)}: error: {m.group(4)}")
    kotlin_ok = kt.returncode == 0
    if not kotlin_ok and not errors:
        errors.append("kotlin: " + (kt.stdout + kt.stderr)[-2000:].replace("\n", " | "))
    kclasses = os.path.join(work, "kotlin") if kotlin_ok else os.path.join(ROOT, "target", "classes")
    javas = [p for d in roots for p in glob.glob(os.path.join(ROOT, d, "**", "*.java"), recursive=True)]
    listing = os.path.join(work, "java-files.txt")
    open(listing, "w").write("\n".join(javas))
    jv = run(["javac", "-Xmaxerrs", "100000", "-nowarn", "-proc:none", "-encoding", "UTF-8", "--release", "17",
              "-cp", cp + os.pathsep + kclasses, "-d", os.path.join(work, "java"), "@" + listing])
    if lock:
        lock.close()
    for line in (jv.stdout + jv.stderr).splitlines():
        m = re.match(r"^(/[^:]+\.java):(\d+): error: (.*)", line)
        if m:
            errors.append(f"{os.path.relpath(m.group(1), ROOT)}:{m.group(2)}:0: error: {m.group(3)}")
    shutil.rmtree(work, ignore_errors=True)
    out = os.path.join(ROOT, "target", "errors-src" if src_only else "errors")
    if "--out" in sys.argv:
        out = os.path.abspath(sys.argv[sys.argv.index("--out") + 1])
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    open(os.path.join(out, "all.txt"), "w").write("\n".join(errors) + ("\n" if errors else ""))
    table = parts()
    byp = {}
    for e in errors:
        byp.setdefault(part_of(e.split(":")[0], table), []).append(e)
    for part, es in sorted(byp.items()):
        open(os.path.join(out, part + ".txt"), "w").write("\n".join(es) + "\n")
        files = len(set(e.split(":")[0] for e in es))
        print(f"{part:40} {len(es):7} errors in {files:5} files")
    print(f"{'all':40} {len(errors):7} errors in {len(set(e.split(':')[0] for e in errors)):5} files;"
          f" kotlin {'compiled' if kotlin_ok else 'failed'}; written to {os.path.relpath(out, ROOT)}/")


if __name__ == "__main__":
    main()
