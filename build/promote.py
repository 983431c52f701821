#!/usr/bin/env python3
"""Moves to src/main/java every pending file that compiles together with what is already there.

  python3 build/promote.py             # full run first (src + pending), then settle src
  python3 build/promote.py --settle    # only settle: move files of src/main/java that fail back to pending/

It runs build/errors.py over everything, moves the pending files that had no error to src/main/java, then
compiles src alone and moves each file that fails back to pending/, until src/main/java compiles (Java files
are judged only in rounds where Kotlin compiled, since javac needs this run's Kotlin classes).
Files move with git mv where git tracks them, so history follows them.
"""
import os, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PENDING = "pending/"


def errors(src_only):
    r = subprocess.run(["python3", "build/errors.py"] + (["--src-only"] if src_only else []), cwd=ROOT,
                       capture_output=True, text=True)
    print(r.stdout.strip().splitlines()[-1] if r.stdout.strip() else r.stderr[-2000:])
    if r.returncode:
        sys.exit(r.stderr[-3000:])
    out = os.path.join(ROOT, "target", "errors-src" if src_only else "errors", "all.txt")
    lines = open(out).read().splitlines()
    kotlin_failed = any(l.split(":")[0].endswith(".kt") for l in lines)
    return lines, kotlin_failed


def move(src, dst):
    os.makedirs(os.path.dirname(os.path.join(ROOT, dst)), exist_ok=True)
    tracked = subprocess.run(["git", "ls-files", "--error-unmatch", src], cwd=ROOT, capture_output=True).returncode == 0
    if tracked:
        subprocess.run(["git", "mv", "-k", src, dst], cwd=ROOT, check=True)
    else:
        os.rename(os.path.join(ROOT, src), os.path.join(ROOT, dst))


def sources(base):
    out = []
    for d, _, files in os.walk(os.path.join(ROOT, base)):
        out += [os.path.relpath(os.path.join(d, f), ROOT) for f in files if f.endswith((".kt", ".java"))]
    return out


def main():
    if "--settle" not in sys.argv:
        lines, kotlin_failed = errors(False)
        bad = set(l.split(":")[0] for l in lines)
        if kotlin_failed:
            # javac then checked the Java files against old Kotlin classes, so their errors can't be trusted:
            # the Java files go in, and the settle rounds (where Kotlin compiles) judge them.
            bad = set(f for f in bad if f.endswith(".kt"))
        moved = 0
        for f in sources(PENDING + "src/main/java"):
            if f not in bad:
                move(f, f[len(PENDING):])
                moved += 1
        for f in sources("src/main/java"):
            if f in bad:
                move(f, PENDING + f)
        print(f"promote: {moved} pending files had no error")
    for round in range(60):
        lines, kotlin_failed = errors(True)
        bad = set(l.split(":")[0] for l in lines if l.startswith("src/main/java/"))
        if kotlin_failed:
            bad = set(f for f in bad if f.endswith(".kt"))
        if not bad:
            print(f"promote: src/main/java compiles ({len(sources('src/main/java'))} files)")
            return
        for f in bad:
            move(f, PENDING + f)
        print(f"promote: round {round}: {len(bad)} files back to pending")
    sys.exit("promote: did not settle")


if __name__ == "__main__":
    main()
