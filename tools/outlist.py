#!/usr/bin/env python3
"""Keeps README.md's list of files out of the build in step with the compiler.

  python3 tools/outlist.py          compile; move each file that fails into the list; repeat until the build compiles
  python3 tools/outlist.py --reset  the same, starting from an empty list (the list shrinks to what still fails)

Each line says why: the first names the compiler could not resolve in that file, or its first error.
A line whose reason starts with "library copy" stays as it is: that file repeats library code, and the build
uses the library's copy.
"""
import os, re, subprocess, sys

README = 'README.md'
BEGIN, END = '<!-- out-of-build -->', '<!-- /out-of-build -->'
ERROR = re.compile(r'^\[ERROR\] (?:file://)?/\S*?/(?:src/main/java|src-main)/([^:]+):\[?(\d+)[,:]\S* (.*)$')
SYMBOL = re.compile(r'^\s*symbol:\s+\S+ (\S+)')

def read_list():
    text = open(README).read()
    head, rest = text.split(BEGIN + '\n', 1)
    body, tail = rest.split(END, 1)
    entries = {}
    for line in body.splitlines():
        m = re.match(r'- `([^`]+)`: (.*)', line)
        if m:
            entries[m.group(1)] = m.group(2)
    return head, entries, tail

def write_list(head, entries, tail):
    body = ''.join(f'- `{p}`: {why}\n' for p, why in sorted(entries.items()))
    open(README, 'w').write(head + BEGIN + '\n' + body + END + tail)

def class_files():
    found = set()
    for root, _, files in os.walk('target/classes'):
        found.update(os.path.join(root, f) for f in files)
    return found

def library_classes():
    """The classes that the libraries and R put into target/classes, before any source is compiled."""
    subprocess.run(['mvn', '-B', '-o', '-q', 'clean', 'generate-sources'], check=True)
    return class_files()

def failures(baseline):
    # Classes left from an earlier pass would satisfy references to files that are now out of the build.
    for stale in class_files() - baseline:
        os.remove(stale)
    out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
    errors = {}
    last = None
    for line in out.splitlines():
        m = ERROR.match(line)
        if m:
            last = errors.setdefault('src/main/java/' + m.group(1), [])
            last.append(m.group(3))
        elif last is not None and SYMBOL.match(line):
            last.append("Unresolved reference '" + SYMBOL.match(line).group(1) + "'")
    if not errors and 'BUILD SUCCESS' not in out:
        sys.exit('the build failed outside the sources:\n' + '\n'.join(out.splitlines()[-30:]))
    return errors

def reason(messages):
    names = []
    for msg in messages:
        for n in re.findall(r"Unresolved reference '([^']+)'|package (\S+) does not exist", msg):
            n = next((x for x in n if x), '')
            if n not in names:
                names.append(n)
    if names:
        return 'needs ' + ', '.join(f'`{n}`' for n in names[:4]) + (' and more' if len(names) > 4 else '')
    return messages[0].strip()[:120].replace('`', "'")

def main():
    head, entries, tail = read_list()
    entries = {p: why for p, why in entries.items() if os.path.exists(p)}
    if '--reset' in sys.argv:
        entries = {p: why for p, why in entries.items() if why.startswith('library copy')}
    baseline = library_classes()
    while True:
        write_list(head, entries, tail)
        failed = failures(baseline)
        if not failed:
            break
        for path, messages in failed.items():
            if not entries.get(path, '').startswith('library copy'):
                entries[path] = reason(messages)
        print(f'{len(failed)} files failed; {len(entries)} out of the build', flush=True)
    print(f'build compiles; {len(entries)} files out of the build')

if __name__ == '__main__':
    main()
