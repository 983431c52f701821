#!/usr/bin/env python3
"""Prepares the Android archives (AARs) that the build depends on, before Maven runs.

Maven resolves every dependency before its first plugin runs, and with the artifact handler in
.mvn/aar-ext it looks for A-V.jar of each AAR. This script reads the dependency tree (POMs only),
downloads the .aar of every node whose POM says <packaging>aar</packaging>, and unpacks beside it:
A-V.jar (the AAR's classes.jar, or an empty jar), A-V-res/ (its res folder), A-V.package (its
manifest package) and A-V.R.txt (its resource symbols), which build/aapt.py reads. Run from the project root: python3 build/aars.py
"""
import os, re, subprocess, sys, tempfile, zipfile, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
DEP = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"


def mvn(args, cwd, check=True):
    r = subprocess.run(["mvn", "-B", "-q" if "-q" in args else "-B"] + [a for a in args if a != "-q"],
                       cwd=cwd, capture_output=True, text=True)
    if check and r.returncode != 0:
        sys.stdout.write(r.stdout[-20000:])
        sys.stderr.write(r.stderr[-5000:])
        raise SystemExit("maven failed: " + " ".join(args))
    return r


def tree_nodes():
    out = os.path.join(tempfile.mkdtemp(), "tree.txt")
    mvn([DEP + ":tree", "-DoutputFile=" + out, "-Dscope=test"], ROOT)
    nodes = set()
    for line in open(out):
        m = re.search(r"([\w.\-]+):([\w.\-]+):([\w]+):([\w.\-]+)(:(\w+))?", line)
        if m:
            nodes.add((m.group(1), m.group(2), m.group(4)))
    return nodes


def base(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}")


def is_aar(g, a, v):
    pom = base(g, a, v) + ".pom"
    return os.path.exists(pom) and "<packaging>aar</packaging>" in open(pom, errors="replace").read()


def main():
    nodes = tree_nodes()
    aars = [n for n in sorted(nodes) if is_aar(*n)]
    todo = [n for n in aars if not os.path.exists(base(*n) + ".aar")]
    if todo:
        tmp = tempfile.mkdtemp()
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
            f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
            for g, a, v in todo)
        open(os.path.join(tmp, "pom.xml"), "w").write(
            "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId>"
            f"<version>1</version><dependencies>{deps}</dependencies></project>")
        mvn([DEP + ":resolve"], tmp)
    for g, a, v in aars:
        b = base(g, a, v)
        if os.path.exists(b + ".package") and os.path.exists(b + ".jar") and os.path.exists(b + ".R.txt"):
            continue
        with zipfile.ZipFile(b + ".aar") as z:
            names = z.namelist()
            if "classes.jar" in names:
                with open(b + ".jar", "wb") as f:
                    f.write(z.read("classes.jar"))
            else:
                zipfile.ZipFile(b + ".jar", "w").close()
            res = b + "-res"
            shutil.rmtree(res, ignore_errors=True)
            for n in names:
                if n.startswith("res/") and not n.endswith("/"):
                    dst = os.path.join(res, n[4:])
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    with open(dst, "wb") as f:
                        f.write(z.read(n))
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            with open(b + ".R.txt", "wb") as f:
                f.write(z.read("R.txt") if "R.txt" in names else b"")
        pkg = re.search(r'package="([^"]+)"', manifest)
        open(b + ".package", "w").write(pkg.group(1) if pkg else "")
    print(f"aars: {len(aars)} android archives ready")


if __name__ == "__main__":
    main()
