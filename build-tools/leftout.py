#!/usr/bin/env python3
"""Recomputes pom.xml's left-out list (and the Kotlin @Route class names handed to javac): compiles, leaves
out every file with errors and every file that imports a left-out class, and repeats until the build
compiles. Run from the project root: build-tools/leftout.py [--keep] (--keep starts from the current list)."""
import os, re, subprocess, sys

POM, B = "pom.xml", "target/leftout"
IMP = re.compile(r"^import\s+([\w.]+)", re.M)
ROUTE = re.compile(r"^@Route\b", re.M)


def sources():
    out = {}
    for root in ("src/main/java/", "stubs/"):
        for dp, _, fn in os.walk(root):
            for f in fn:
                if f.endswith((".java", ".kt")):
                    p = os.path.join(dp, f)
                    out[p[len(root):]] = p
    return out


def closure(ex, files):
    fq = {rel[:rel.rindex(".")].replace("/", "."): rel for rel in files}
    imports = {rel: IMP.findall(open(p, errors="ignore").read()) for rel, p in files.items()}
    while True:
        exfq = {k for k, v in fq.items() if v in ex}
        add = {rel for rel, imps in imports.items() if rel not in ex and any(
            ".".join(i.split(".")[:n]) in exfq for i in imps for n in range(2, len(i.split(".")) + 1))}
        if not add:
            return ex
        ex |= add


def write_pom(ex, files):
    s = open(POM).read()
    body = "".join(f'                  <exclude name="{e}"/>\n' for e in sorted(ex))
    s = re.sub(r'(<patternset id="left-out">\n).*?(\s*</patternset>)', lambda m: m.group(1) + body + m.group(2).lstrip("\n"), s, flags=re.S)
    routes = "".join(f"<arg>{rel[:-3].replace('/', '.')}</arg>" for rel, p in sorted(files.items())
                     if rel.endswith(".kt") and rel not in ex and p.startswith("src/") and ROUTE.search(open(p, errors="ignore").read()))
    s = re.sub(r"(<arg>-AAROUTER_MODULE_NAME=app</arg>)(?:<arg>[\w.]+</arg>)*?(<arg>-Xmaxerrs</arg>)", lambda m: m.group(1) + routes + m.group(2), s)
    open(POM, "w").write(s)


def main():
    files = sources()
    ex = set()
    if "--keep" in sys.argv:
        ex = set(re.findall(r'<exclude name="([^"]+)"/>', open(POM).read())) & set(files)
    while True:
        write_pom(ex, files)
        subprocess.run(["rm", "-rf", B + "/classes"])
        out = subprocess.run(["mvn", "-B", "-q", "compile", "-Dbuild.dir=" + os.path.abspath(B)],
                             capture_output=True, text=True).stdout
        if "BUILD FAILURE" not in out and "[ERROR]" not in out:
            print("compiles; left out:", len(ex))
            return
        new = set(re.findall(r"src-build/(\S+?\.(?:kt|java))[:\s]", out)) - ex
        if not new:
            sys.exit("build fails outside the sources:\n" + out[-3000:])
        ex = closure(ex | new, files)
        print("left out:", len(ex), flush=True)


main()
