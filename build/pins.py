#!/usr/bin/env python3
"""Rewrites the block of version pins in pom.xml (between PINS BEGIN and PINS END) until the dependency
tree resolves: androidx POMs give hard ranges such as [1.5.0], and Maven keeps the nearest version where
Gradle keeps the highest. Each conflict that Maven reports is pinned at the highest version asked for, or at
the version of its library family. Run from the project root after a dependency change: python3 build/pins.py
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, "pom.xml")
DEP = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
FAMILY = {
    "androidx.compose.ui": "1.10.5", "androidx.compose.foundation": "1.10.5", "androidx.compose.runtime": "1.10.5",
    "androidx.compose.animation": "1.10.5", "androidx.compose.material": "1.10.5",
    "androidx.lifecycle": "2.9.4", "androidx.navigation": "2.9.8", "androidx.room": "2.8.4", "androidx.sqlite": "2.6.2",
    "androidx.activity": "1.12.4", "androidx.fragment": "1.8.9", "androidx.datastore": "1.1.7", "androidx.work": "2.10.3",
}


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.\-]", v)]


def read_pins():
    text = open(POM).read()
    block = text.split("<!-- PINS BEGIN (written by build/pins.py) -->")[1].split("<!-- PINS END -->")[0]
    return {(g, a): v for g, a, v in re.findall(
        r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>", block)}


def write_pins(pins):
    text = open(POM).read()
    head, rest = text.split("<!-- PINS BEGIN (written by build/pins.py) -->")
    _, tail = rest.split("<!-- PINS END -->")
    lines = "".join(f"\n      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>"
                    for (g, a), v in sorted(pins.items()))
    open(POM, "w").write(head + "<!-- PINS BEGIN (written by build/pins.py) -->" + lines + "\n      <!-- PINS END -->" + tail)


def pom_exists(g, a, v):
    return os.path.exists(os.path.join(os.path.expanduser("~/.m2/repository"), *g.split("."), a, v, f"{a}-{v}.pom"))


def raise_to_highest(pins):
    """Gradle's rule: every library at the highest version that anything in the tree asks for (and is served)."""
    out = "/tmp/pins-vtree.txt"
    subprocess.run(["mvn", "-B", DEP + ":tree", "-Dscope=test", "-Dverbose", "-DoutputFile=" + out], cwd=ROOT,
                   capture_output=True, text=True)
    asked, chosen = {}, {}
    for line in open(out):
        m = re.search(r"([\w.\-]+):([\w.\-]+):\w+:([\w.\-]+):\w+", line)
        if not m:
            continue
        g, a, v = m.groups()
        if "omitted for" not in line and "(" not in line.split(g)[0]:
            chosen[(g, a)] = v
        mm = re.search(r"version managed from ([\w.\-]+)", line)
        for cand in [v] + ([mm.group(1)] if mm else []):
            if pom_exists(g, a, cand) and (g, a) not in asked or pom_exists(g, a, cand) and vkey(cand) > vkey(asked[(g, a)]):
                asked[(g, a)] = cand
    changed = False
    for ga, v in asked.items():
        if ga[0].startswith(("org.jetbrains.kotlin", "org.robolectric")) or ga[0] in FAMILY:
            continue
        cur = pins.get(ga, chosen.get(ga))
        if cur and vkey(v) > vkey(cur):
            pins[ga] = v
            print(f"pin {ga[0]}:{ga[1]}:{v} (highest asked)")
            changed = True
    return changed


def main():
    pins = read_pins()
    for _ in range(200):
        r = subprocess.run(["mvn", "-B", DEP + ":tree", "-Dscope=test", "-DoutputFile=/dev/null"], cwd=ROOT,
                           capture_output=True, text=True)
        if r.returncode == 0:
            if raise_to_highest(pins):
                write_pins(pins)
                continue
            print(f"pins: tree resolves with {len(pins)} pins")
            return
        out = r.stdout
        found = re.findall(r"No versions available for ([\w.\-]+):([\w.\-]+):\w+:\[([^\],]+)", out)
        for m in re.findall(r"Could not resolve version conflict among \[(.*?)\]\s*->", out):
            items = re.findall(r"([\w.\-]+):([\w.\-]+):\w+:\[?([\w.\-]+)", m)
            found += items
        if not found:
            sys.stdout.write(out[-5000:])
            raise SystemExit("pins: unresolved, and no conflict to pin")
        for g, a, v in found:
            v = FAMILY.get(g, v)
            old = pins.get((g, a))
            if old is None or vkey(v) > vkey(old):
                pins[(g, a)] = v
                print(f"pin {g}:{a}:{v}")
        write_pins(pins)
    raise SystemExit("pins: gave up")


if __name__ == "__main__":
    main()
